// Stand-in for the Facebook SDK: Facebook sign-in and events need Facebook's servers; event parameter names.
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";
    public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";
    public static final String EVENT_PARAM_CONTENT_TYPE = "fb_content_type";

    private AppEventsConstants() {
    }
}
