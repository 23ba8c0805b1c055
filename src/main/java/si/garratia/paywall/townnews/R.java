package si.garratia.paywall.townnews;

public final class R {
    public static final class color {
        public static final int townnews_background = 2131624163;
        public static final int townnews_button = 2131624164;
        public static final int townnews_button_selected = 2131624165;
        public static final int townnews_button_text = 2131624166;
        public static final int townnews_button_text_loading = 2131624167;
        public static final int townnews_cancel_selected = 2131624168;
        public static final int townnews_edit_text_line = 2131624169;
        public static final int townnews_error = 2131624170;
        public static final int townnews_hint_text = 2131624171;
        public static final int townnews_main_text = 2131624172;
    }

    public static final class dimen {
        public static final int town_news_clear_text_right_padding = 2131427524;
        public static final int town_news_clear_text_top_margin = 2131427525;
        public static final int town_news_edit_text_bottom_padding = 2131427526;
        public static final int town_news_edit_text_right_padding = 2131427527;
        public static final int townnews_button_topbottom_padding = 2131427528;
        public static final int townnews_cancel_text = 2131427529;
        public static final int townnews_cancel_top_margin = 2131427530;
        public static final int townnews_error = 2131427531;
        public static final int townnews_main_padding = 2131427532;
        public static final int townnews_progress_right_margin = 2131427533;
        public static final int townnews_text = 2131427534;
        public static final int townnews_title = 2131427535;
        public static final int townnews_topbotom_margin = 2131427536;
    }

    public static final class drawable {
        public static final int clear_text = 2130837706;
        public static final int clear_text_selected = 2130837707;
        public static final int town_news_cancel_selector = 2130838106;
        public static final int town_news_clear_image_selector = 2130838107;
        public static final int town_news_login_button_selector = 2130838108;
        public static final int town_news_text_field = 2130838109;
    }

    public static final class id {
        public static final int townNewsCancel = 2131755364;
        public static final int townNewsError = 2131755363;
        public static final int townNewsLoginButton = 2131755361;
        public static final int townNewsPassword = 2131755359;
        public static final int townNewsPasswordClear = 2131755360;
        public static final int townNewsProgress = 2131755362;
        public static final int townNewsTitle = 2131755356;
        public static final int townNewsUsername = 2131755357;
        public static final int townNewsUsernameClear = 2131755358;
    }

    public static final class layout {
        public static final int paywall_dialog = 2130903176;
    }

    public static final class string {
        public static final int app_name = 2131296904;
        public static final int townnews_authentication_required = 2131297234;
        public static final int townnews_cancel = 2131297235;
        public static final int townnews_hint_password = 2131297236;
        public static final int townnews_hint_username = 2131297237;
        public static final int townnews_invalid_username_or_password = 2131297238;
        public static final int townnews_login = 2131297239;
    }

    public static final class style {
        public static final int TownNewsDialog = 2131493185;
    }
}
