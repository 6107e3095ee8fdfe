package nl.galralix.sdelements;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int account_circle = 2131230840;
        public static final int airplane = 2131230843;
        public static final int bed = 2131230858;
        public static final int category_icons = 2131230913;
        public static final int checkmark = 2131230914;
        public static final int globe = 2131231068;
        public static final int ic_filters = 2131231255;
        public static final int info_icon = 2131231511;
        public static final int map_marker = 2131231529;
        public static final int map_marker_with_cross = 2131231532;
        public static final int outlined_heart = 2131231609;
        public static final int person = 2131231616;
        public static final int play = 2131231623;
        public static final int stock_image = 2131231682;
        private drawable() {}
    }
}
