package com.core;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131755042;

        public static final int authority_provider = 2131755050;
        public static final int app_name_en = 2131755043;
        public static final int dialog_progress_text = 2131755080;

        private string() {}
    }

    public static final class drawable {
        public static final int permission_bg = 2131166014;
        public static final int permission_btn_normal = 2131166015;
        public static final int permission_btn_pressed = 2131166016;
        public static final int permission_btn_selector = 2131166017;
        public static final int permission_icon_calendar = 2131166018;
        public static final int permission_icon_camera = 2131166019;
        public static final int permission_icon_contacts = 2131166020;
        public static final int permission_icon_location = 2131166021;
        public static final int permission_icon_micro = 2131166022;
        public static final int permission_icon_phone = 2131166023;
        public static final int permission_icon_sensors = 2131166024;
        public static final int permission_icon_sms = 2131166025;
        public static final int permission_icon_storage = 2131166026;
        public static final int permission_item_left = 2131166027;
        public static final int permission_item_right = 2131166028;

        public static final int progress_bg = 2131166029;
        public static final int selector_btn = 2131166058;

        public static final int dialog_bg = 2131165305;
        public static final int btn_main = 2131165288;
        public static final int btn_pressed = 2131165289;
        public static final int message_bg = 2131165988;
        public static final int progress_ring = 2131166030;

        public static final int res_check = 2131166048;
        public static final int res_uncheck = 2131166049;
        public static final int progress_web = 2131166037;

        public static final int ic_eye_close = 2131165341;
        public static final int ic_eye_open = 2131165342;

        public static final int switch_thumb = 2131166076;
        public static final int switch_track_close = 2131166077;
        public static final int switch_track_open = 2131166078;
        public static final int switch_track_selector = 2131166079;
        public static final int toast_bg = 2131166082;

        private drawable() {}
    }

    public static final class color {

        public static final int transparent = 2131034954;
        public static final int whiteTranslucent = 2131034975;
        public static final int blackTranslucent = 2131034156;

        public static final int colorSmsSend = 2131034187;
        public static final int colorSmsText = 2131034188;

        public static final int pressed = 2131034897;
        public static final int green = 2131034266;
        public static final int colorProgress = 2131034185;
        public static final int colorProgressBg = 2131034186;
        public static final int colorAccent = 2131034176;
        public static final int red = 2131034913;

        public static final int blue = 2131034158;
        public static final int black = 2131034155;
        public static final int toast_text_color = 2131034951;

        public static final int colorHint = 2131034179;
        public static final int colorPrimary = 2131034182;
        public static final int colorPrimaryLight = 2131034184;
        public static final int colorPrimaryDark = 2131034183;
        public static final int white = 2131034974;

        private color() {}
    }

    public static final class attr {

        public static final int state = 2130904172;
        public static final int res_check = 2130904100;
        public static final int res_uncheck = 2130904101;

        public static final int left_top_radius = 2130903854;
        public static final int right_top_radius = 2130904104;
        public static final int radius = 2130904086;
        public static final int left_bottom_radius = 2130903853;
        public static final int right_bottom_radius = 2130904103;

        public static final int rv_divider_res = 2130904109;

        public static final int padding_height = 2130904011;
        public static final int padding_width = 2130904012;

        public static final int btnTouched = 2130903185;
        public static final int circleGreen = 2130903254;
        public static final int aspect = 2130903098;
        public static final int arrowGreenUp = 2130903094;
        public static final int line = 2130903858;
        public static final int btnNormal = 2130903184;
        public static final int circleRed = 2130903257;
        public static final int circleNormal = 2130903255;
        public static final int arrowRedUp = 2130903096;

        private attr() {}
    }

    public static final class style {
        public static final int FullScreenTransparentDialog = 2131820838;
        public static final int PermissionActivityTheme = 2131820862;
        public static final int KeepLiveTheme = 2131820840;
        public static final int TransparentDialog = 2131821287;
        public static final int FloatWindowTransparentDialog = 2131820837;
        public static final int TransparentTheme = 2131821289;

        private style() {}
    }

    public static final class layout {

        public static final int dialog_permission = 2131427431;
        public static final int view_floating = 2131427903;
        public static final int dialog_message = 2131427430;
        public static final int dialog_progress = 2131427433;

        public static final int dialog_debug = 2131427420;
        public static final int item_permission_info = 2131427468;
        public static final int dialog_count_down = 2131427419;
        public static final int dialog_input = 2131427428;

        private layout() {}
    }

    public static final class id {

        public static final int statusbarutil_translucent_view = 2131232659;

        public static final int scroll = 2131232565;
        public static final int layoutRoot = 2131232173;
        public static final int tvTitle = 2131232805;
        public static final int tvContent = 2131232751;
        public static final int ivIcon = 2131231061;
        public static final int tvConfirm = 2131232750;
        public static final int table = 2131232668;
        public static final int tvCancel = 2131232746;

        public static final int btnNext = 2131230850;

        public static final int etContent = 2131230963;
        public static final int btnClear = 2131230844;

        public static final int statusbarutil_fake_status_bar_view = 2131232658;
        public static final int lockWidth = 2131232227;
        public static final int square = 2131232646;

        public static final int lockHeight = 2131232226;

        public static final int layout = 2131232169;
        public static final int tvName = 2131232781;
        public static final int btnClose = 2131230845;
        public static final int ivLine = 2131231065;

        public static final int confirm = 2131230890;
        public static final int tvLog = 2131232776;
        public static final int tablePermission = 2131232669;

        private id() {}
    }

    public static final class anim {
        public static final int modal_in = 2130772038;
        public static final int modal_out = 2130772039;
        public static final int alpha_in = 2130771980;
        public static final int alpha_out = 2130771981;
        public static final int scale_alpha_in = 2130772043;
        public static final int scale_alpha_out = 2130772044;

        private anim() {}
    }

    public static final class styleable {

        public static final int[] LockPatternView = {
                R.attr.arrowGreenUp, R.attr.arrowRedUp, R.attr.aspect, R.attr.btnNormal,
                R.attr.btnTouched, R.attr.circleGreen, R.attr.circleNormal, R.attr.circleRed,
                R.attr.line
        };
        public static final int LockPatternView_arrowGreenUp = 0;
        public static final int LockPatternView_arrowRedUp = 1;
        public static final int LockPatternView_aspect = 2;
        public static final int LockPatternView_btnNormal = 3;
        public static final int LockPatternView_btnTouched = 4;
        public static final int LockPatternView_circleGreen = 5;
        public static final int LockPatternView_circleNormal = 6;
        public static final int LockPatternView_circleRed = 7;
        public static final int LockPatternView_line = 8;

        public static final int[] MRecyclerView = {
                R.attr.rv_divider_res
        };

        public static final int MRecyclerView_rv_divider_res = 0;

        public static final int[] CheckView = {
                R.attr.res_check, R.attr.res_uncheck, R.attr.state
        };
        public static final int CheckView_res_check = 0;
        public static final int CheckView_res_uncheck = 1;
        public static final int CheckView_state = 2;

        public static final int[] CornerImage = {
                R.attr.left_bottom_radius, R.attr.left_top_radius, R.attr.radius, R.attr.right_bottom_radius, R.attr.right_top_radius
        };

        public static final int CornerImage_left_bottom_radius = 0;

        public static final int CornerImage_left_top_radius = 1;

        public static final int CornerImage_radius = 2;

        public static final int CornerImage_right_bottom_radius = 3;

        public static final int CornerImage_right_top_radius = 4;

        private styleable() {}
    }
}
