// Stand-in for xtooltip (it.sephiroth, not served by the registry): which touches close a tooltip.
package it.sephiroth.android.library.xtooltip;

public final class ClosePolicy {
    private final boolean inside;

    private ClosePolicy(boolean inside) {
        this.inside = inside;
    }

    public boolean inside() {
        return inside;
    }

    public static final class Builder {
        private boolean inside;

        public Builder inside(boolean value) {
            inside = value;
            return this;
        }

        public ClosePolicy build() {
            return new ClosePolicy(inside);
        }
    }
}
