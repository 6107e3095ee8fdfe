// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served by the registry): whether one or several rows may be open.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single,
        Multiple
    }
}
