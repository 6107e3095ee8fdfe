package nl.galralix.foundation;

public final class R {
    private R() {}

    public static final class font {
        public static final int manrope_regular = 2131296261;
        public static final int nunito_bold = 2131296263;
        public static final int nunito_light = 2131296264;
        public static final int nunito_medium = 2131296265;
        public static final int nunito_regular = 2131296266;
        public static final int roboto_black = 2131296268;
        public static final int roboto_black_italic = 2131296269;
        public static final int roboto_bold = 2131296270;
        public static final int roboto_bold_italic = 2131296271;
        public static final int roboto_italic = 2131296273;
        public static final int roboto_light = 2131296274;
        public static final int roboto_light_italic = 2131296275;
        public static final int roboto_medium = 2131296276;
        public static final int roboto_medium_italic = 2131296277;
        public static final int roboto_regular = 2131296279;
        private font() {}
    }
}
