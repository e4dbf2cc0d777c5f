package com.brasazo;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int btn_text = 2130903186;
        public static final int title_text = 2130904334;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorBg = 2131034177;
        public static final int colorGradient = 2131034178;
        public static final int colorHint = 2131034179;
        public static final int colorLoading = 2131034180;
        public static final int colorPrimary = 2131034182;
        public static final int colorPrimaryLight = 2131034184;
        public static final int colorProgress = 2131034185;
        public static final int colorProgressBg = 2131034186;
        public static final int colorSmsSend = 2131034187;
        public static final int colorSmsText = 2131034188;

        private color() {
        }
    }

    public static final class drawable {
        public static final int banner_fg = 2131165273;
        public static final int bg_group_title_text = 2131165279;
        public static final int bg_lottery = 2131165280;
        public static final int bg_pay = 2131165281;
        public static final int bg_search = 2131165282;
        public static final int btn_gold = 2131165287;
        public static final int btn_search = 2131165294;
        public static final int btn_share_save = 2131165295;
        public static final int btn_share_wechat = 2131165296;
        public static final int card_black_r12 = 2131165297;
        public static final int card_black_r8 = 2131165298;
        public static final int card_vip = 2131165299;
        public static final int gradient_g_t = 2131165332;
        public static final int gradient_g_w = 2131165333;
        public static final int gradient_t = 2131165334;
        public static final int gradient_t_t = 2131165335;
        public static final int gradient_w = 2131165336;
        public static final int gradient_w_w = 2131165337;
        public static final int gradient_w_w_y035 = 2131165338;
        public static final int horizontal_gradient = 2131165339;
        public static final int ic_rating = 2131165352;
        public static final int icon_head = 2131165354;
        public static final int img_hot_stay1 = 2131165355;
        public static final int img_hot_stay2 = 2131165356;
        public static final int img_hot_stay3 = 2131165357;
        public static final int img_hot_stay4 = 2131165358;
        public static final int img_id_back = 2131165359;
        public static final int img_id_front = 2131165360;
        public static final int img_id_hand = 2131165361;
        public static final int img_life1 = 2131165362;
        public static final int img_life2 = 2131165363;
        public static final int img_lottery_arrow1 = 2131165364;
        public static final int img_lottery_arrow2 = 2131165365;
        public static final int img_lottery_bg = 2131165366;
        public static final int img_lottery_btn = 2131165367;
        public static final int img_lottery_content_bottom = 2131165368;
        public static final int img_lottery_content_left = 2131165369;
        public static final int img_lottery_lucky = 2131165370;
        public static final int img_lottery_one = 2131165371;
        public static final int img_lottery_plate_big = 2131165372;
        public static final int img_lottery_plate_small = 2131165373;
        public static final int img_lottery_thanks = 2131165374;
        public static final int img_lottery_three = 2131165375;
        public static final int img_lottery_title = 2131165376;
        public static final int img_lottery_two = 2131165377;
        public static final int img_recom1 = 2131165378;
        public static final int img_recom2 = 2131165379;
        public static final int img_share1 = 2131165380;
        public static final int img_share2 = 2131165381;
        public static final int img_share3 = 2131165382;
        public static final int key_del = 2131165386;
        public static final int keyboard_pressed = 2131165387;
        public static final int keyboard_round = 2131165388;
        public static final int keyboard_selector = 2131165389;
        public static final int layer_gradient = 2131165834;
        public static final int loading_r12 = 2131165835;
        public static final int loading_r8 = 2131165836;
        public static final int oval_loading = 2131166012;
        public static final int oval_white = 2131166013;
        public static final int progress_sale_green = 2131166031;
        public static final int progress_sale_red = 2131166032;
        public static final int progress_task_completed = 2131166033;
        public static final int progress_task_incomplete = 2131166034;
        public static final int progress_team = 2131166035;
        public static final int progress_team_bg = 2131166036;
        public static final int pwd_point_black = 2131166038;
        public static final int pwd_point_gray = 2131166039;
        public static final int rect_323643_r5 = 2131166040;
        public static final int rect_3890e8_r8 = 2131166041;
        public static final int rect_7c_stroke = 2131166042;
        public static final int rect_black_stroke = 2131166043;
        public static final int rect_black_stroke_r20 = 2131166044;
        public static final int rect_gradient_r10 = 2131166045;
        public static final int rect_primary_r5 = 2131166046;
        public static final int rect_white_r10 = 2131166047;
        public static final int round_025eff = 2131166050;
        public static final int round_22c6ff = 2131166051;
        public static final int round_b2b6b7 = 2131166052;
        public static final int round_black_stroke = 2131166053;
        public static final int round_gradient = 2131166054;
        public static final int round_primary = 2131166055;
        public static final int round_white_t4d = 2131166056;
        public static final int round_white_tcc = 2131166057;

        private drawable() {
        }
    }

    public static final class id {
        public static final int allCheck = 2131230801;
        public static final int banner = 2131230824;
        public static final int bannerFg = 2131230825;
        public static final int bannerIr = 2131230826;
        public static final int bgCard = 2131230834;
        public static final int btnDel = 2131230846;
        public static final int btnExit = 2131230847;
        public static final int btnLogin = 2131230848;
        public static final int btnMain = 2131230849;
        public static final int btnOk = 2131230851;
        public static final int btnOneKey = 2131230852;
        public static final int btnReg = 2131230853;
        public static final int btnSms = 2131230854;
        public static final int calenderView = 2131230859;
        public static final int elBalance = 2131230952;
        public static final int elGold = 2131230953;
        public static final int elJewel = 2131230954;
        public static final int elProfit = 2131230955;
        public static final int etAuthCode = 2131230962;
        public static final int etId = 2131230964;
        public static final int etName = 2131230965;
        public static final int etPhone = 2131230966;
        public static final int etPwd = 2131230967;
        public static final int etPwdConfirm = 2131230968;
        public static final int etPwdNew = 2131230969;
        public static final int etPwdOld = 2131230970;
        public static final int etShareCode = 2131230971;
        public static final int etView = 2131230972;
        public static final int eyeActive = 2131230976;
        public static final int eyeDiamond = 2131230977;
        public static final int eyeGold = 2131230978;
        public static final int gtHot = 2131231013;
        public static final int gtLife = 2131231014;
        public static final int gtRecommend = 2131231015;
        public static final int idBack = 2131231030;
        public static final int idFront = 2131231031;
        public static final int idHand = 2131231032;
        public static final int ivArrow = 2131231050;
        public static final int ivAuthState = 2131231051;
        public static final int ivAwards = 2131231052;
        public static final int ivBack = 2131231053;
        public static final int ivBtn = 2131231054;
        public static final int ivCamera = 2131231055;
        public static final int ivCart = 2131231056;
        public static final int ivCenter = 2131231057;
        public static final int ivCheck = 2131231058;
        public static final int ivClose = 2131231059;
        public static final int ivHead = 2131231060;
        public static final int ivIcon = 2131231061;
        public static final int ivImage = 2131231062;
        public static final int ivLeft = 2131231063;
        public static final int ivLevel = 2131231064;
        public static final int ivLine = 2131231065;
        public static final int ivNow = 2131231066;
        public static final int ivPic = 2131231067;
        public static final int ivRight = 2131231068;
        public static final int ivSave = 2131231069;
        public static final int ivService = 2131231070;
        public static final int ivTop = 2131231071;
        public static final int ivUrl = 2131231072;
        public static final int ivWatch = 2131231073;
        public static final int ivWechat = 2131231074;
        public static final int key0 = 2131231096;
        public static final int key1 = 2131231097;
        public static final int key2 = 2131231098;
        public static final int key3 = 2131231099;
        public static final int key4 = 2131231100;
        public static final int key5 = 2131231101;
        public static final int key6 = 2131231102;
        public static final int key7 = 2131231103;
        public static final int key8 = 2131231104;
        public static final int key9 = 2131231105;
        public static final int keyConfirm = 2131231106;
        public static final int keyDelete = 2131231107;
        public static final int keyboard = 2131231108;
        public static final int layoutCj = 2131232170;
        public static final int layoutMore = 2131232171;
        public static final int layoutRight = 2131232172;
        public static final int layoutRoot = 2131232173;
        public static final int layoutZj = 2131232174;
        public static final int llActive = 2131232189;
        public static final int llAddress = 2131232190;
        public static final int llAgreement = 2131232191;
        public static final int llAuth = 2131232192;
        public static final int llBalance = 2131232193;
        public static final int llBirth = 2131232194;
        public static final int llCard = 2131232195;
        public static final int llCheck = 2131232196;
        public static final int llCompany = 2131232197;
        public static final int llCompleted = 2131232198;
        public static final int llDiamond = 2131232199;
        public static final int llEmail = 2131232200;
        public static final int llGoing = 2131232201;
        public static final int llGold = 2131232202;
        public static final int llHead = 2131232203;
        public static final int llLogOut = 2131232204;
        public static final int llMore = 2131232205;
        public static final int llMoreSeckill = 2131232206;
        public static final int llNickName = 2131232207;
        public static final int llPay = 2131232208;
        public static final int llPhone = 2131232209;
        public static final int llPrivacy = 2131232210;
        public static final int llProfit = 2131232211;
        public static final int llPwdLogin = 2131232212;
        public static final int llPwdPay = 2131232213;
        public static final int llSearch = 2131232214;
        public static final int llSex = 2131232215;
        public static final int llSignIn = 2131232216;
        public static final int llStock = 2131232217;
        public static final int llWebView = 2131232218;
        public static final int mFragment = 2131232228;
        public static final int navBar = 2131232463;
        public static final int noticeView = 2131232481;
        public static final int pager = 2131232494;
        public static final int progress = 2131232511;
        public static final int progressBar = 2131232512;
        public static final int pwd1 = 2131232517;
        public static final int pwd2 = 2131232518;
        public static final int pwd3 = 2131232519;
        public static final int pwd4 = 2131232520;
        public static final int pwd5 = 2131232521;
        public static final int pwd6 = 2131232522;
        public static final int quickBar = 2131232523;
        public static final int rlShare = 2131232537;
        public static final int rootView = 2131232539;
        public static final int rvBankCard = 2131232544;
        public static final int rvCart = 2131232545;
        public static final int rvGoods = 2131232546;
        public static final int rvHot = 2131232547;
        public static final int rvLeGou = 2131232548;
        public static final int rvLife = 2131232549;
        public static final int rvLottery = 2131232550;
        public static final int rvOrder = 2131232551;
        public static final int rvProduct = 2131232552;
        public static final int rvRecommend = 2131232553;
        public static final int rvSeckill = 2131232554;
        public static final int rvService = 2131232555;
        public static final int rvStay = 2131232556;
        public static final int rvTop = 2131232557;
        public static final int rvTrade = 2131232558;
        public static final int tabCard = 2131232665;
        public static final int tabPay = 2131232667;
        public static final int taskProgress = 2131232685;
        public static final int titleBar = 2131232708;
        public static final int tvAcitveTotal = 2131232736;
        public static final int tvActive = 2131232737;
        public static final int tvActiveTime = 2131232738;
        public static final int tvAddress = 2131232739;
        public static final int tvArea = 2131232740;
        public static final int tvAuthState = 2131232741;
        public static final int tvBalance = 2131232742;
        public static final int tvBirth = 2131232743;
        public static final int tvBrief = 2131232744;
        public static final int tvBtn = 2131232745;
        public static final int tvCancel = 2131232746;
        public static final int tvCard = 2131232747;
        public static final int tvChangeLogin = 2131232748;
        public static final int tvClear = 2131232749;
        public static final int tvConfirm = 2131232750;
        public static final int tvContent = 2131232751;
        public static final int tvCycle = 2131232752;
        public static final int tvDate = 2131232753;
        public static final int tvDesc = 2131232754;
        public static final int tvDiamond = 2131232755;
        public static final int tvDirectMemberNum = 2131232756;
        public static final int tvDirectRealNameNum = 2131232757;
        public static final int tvDiscount = 2131232758;
        public static final int tvDistance = 2131232759;
        public static final int tvEmail = 2131232760;
        public static final int tvEndTime = 2131232761;
        public static final int tvEndTime2 = 2131232762;
        public static final int tvExplain = 2131232763;
        public static final int tvFrogetPwd = 2131232764;
        public static final int tvGold = 2131232765;
        public static final int tvGrowthValueToday = 2131232766;
        public static final int tvGrowthValueTotal = 2131232767;
        public static final int tvGrowthValueYesterday = 2131232768;
        public static final int tvHoldNum = 2131232769;
        public static final int tvId = 2131232770;
        public static final int tvIntegral = 2131232771;
        public static final int tvJewelNum = 2131232772;
        public static final int tvLevel = 2131232773;
        public static final int tvLevelName = 2131232774;
        public static final int tvLevelName2 = 2131232775;
        public static final int tvLogin = 2131232777;
        public static final int tvMall = 2131232778;
        public static final int tvMemberActive = 2131232779;
        public static final int tvMoney = 2131232780;
        public static final int tvName = 2131232781;
        public static final int tvNickName = 2131232782;
        public static final int tvNum = 2131232783;
        public static final int tvOk = 2131232784;
        public static final int tvOpen = 2131232785;
        public static final int tvOriPrice = 2131232786;
        public static final int tvPercent = 2131232787;
        public static final int tvPhone = 2131232788;
        public static final int tvPreNickname = 2131232789;
        public static final int tvPrePhone = 2131232790;
        public static final int tvPrice = 2131232791;
        public static final int tvProfit = 2131232792;
        public static final int tvRealNameStatus = 2131232793;
        public static final int tvReward = 2131232794;
        public static final int tvRight = 2131232795;
        public static final int tvScore = 2131232796;
        public static final int tvSex = 2131232797;
        public static final int tvSoldNum = 2131232798;
        public static final int tvStart = 2131232799;
        public static final int tvState = 2131232800;
        public static final int tvSurplusDay = 2131232801;
        public static final int tvSurplusJewelNum = 2131232802;
        public static final int tvTaskNum = 2131232803;
        public static final int tvTeamActive = 2131232804;
        public static final int tvTitle = 2131232805;
        public static final int tvTodayReward = 2131232806;
        public static final int tvType = 2131232807;
        public static final int tvVal = 2131232808;
        public static final int tvVal2 = 2131232809;
        public static final int tvVerName = 2131232810;
        public static final int tvVipCard = 2131232811;
        public static final int tvVipGrade = 2131232812;
        public static final int tvVipGrade2 = 2131232813;
        public static final int vpShare = 2131232842;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_address_list = 2131427356;
        public static final int activity_auth = 2131427357;
        public static final int activity_auth_completed = 2131427358;
        public static final int activity_balance = 2131427359;
        public static final int activity_balance_details = 2131427360;
        public static final int activity_bank_card = 2131427361;
        public static final int activity_cart = 2131427362;
        public static final int activity_code_login = 2131427363;
        public static final int activity_diamond = 2131427364;
        public static final int activity_email = 2131427365;
        public static final int activity_empower = 2131427366;
        public static final int activity_forget_login_pwd = 2131427367;
        public static final int activity_forget_pay_pwd = 2131427368;
        public static final int activity_gold = 2131427369;
        public static final int activity_gold_details = 2131427370;
        public static final int activity_goods_details = 2131427371;
        public static final int activity_id = 2131427372;
        public static final int activity_launcher = 2131427373;
        public static final int activity_le_gou = 2131427374;
        public static final int activity_lottery = 2131427375;
        public static final int activity_main = 2131427376;
        public static final int activity_modify_address = 2131427377;
        public static final int activity_modify_login_pwd = 2131427378;
        public static final int activity_modify_pay_pwd = 2131427379;
        public static final int activity_new_address = 2131427380;
        public static final int activity_nick_name = 2131427381;
        public static final int activity_order_confirm = 2131427382;
        public static final int activity_order_list = 2131427383;
        public static final int activity_pkg_active = 2131427384;
        public static final int activity_pkg_details = 2131427385;
        public static final int activity_profit = 2131427386;
        public static final int activity_profit_details = 2131427387;
        public static final int activity_pwd_login = 2131427388;
        public static final int activity_reg = 2131427389;
        public static final int activity_seckill = 2131427390;
        public static final int activity_setting = 2131427391;
        public static final int activity_share = 2131427392;
        public static final int activity_signin = 2131427393;
        public static final int activity_signin_explain = 2131427394;
        public static final int activity_task_hall = 2131427395;
        public static final int activity_team = 2131427396;
        public static final int activity_user_info = 2131427397;
        public static final int activity_vip_card = 2131427398;
        public static final int activity_wallet = 2131427399;
        public static final int activity_web = 2131427400;
        public static final int dialog_active_select = 2131427418;
        public static final int dialog_lottery = 2131427429;
        public static final int dialog_privacy = 2131427432;
        public static final int dialog_pwd = 2131427434;
        public static final int dialog_task_active = 2131427435;
        public static final int fragment_home = 2131427436;
        public static final int fragment_mall = 2131427437;
        public static final int fragment_me = 2131427438;
        public static final int fragment_recycler = 2131427439;
        public static final int fragment_share = 2131427440;
        public static final int fragment_stay = 2131427441;
        public static final int item_bank_card = 2131427442;
        public static final int item_cart = 2131427443;
        public static final int item_convert = 2131427444;
        public static final int item_expandable_group = 2131427445;
        public static final int item_gold_child = 2131427446;
        public static final int item_home_quick_bar = 2131427447;
        public static final int item_hot_stay = 2131427448;
        public static final int item_jewel_child = 2131427449;
        public static final int item_le_gou = 2131427450;
        public static final int item_life = 2131427451;
        public static final int item_lottery = 2131427452;
        public static final int item_mall_goods = 2131427453;
        public static final int item_mall_order = 2131427454;
        public static final int item_mall_product = 2131427455;
        public static final int item_mall_quick_bar = 2131427456;
        public static final int item_me_college = 2131427457;
        public static final int item_me_service = 2131427458;
        public static final int item_me_top = 2131427459;
        public static final int item_me_trade = 2131427460;
        public static final int item_nav_le_gou = 2131427461;
        public static final int item_nav_main = 2131427462;
        public static final int item_nav_order = 2131427463;
        public static final int item_nav_stay = 2131427464;
        public static final int item_nav_task_hall = 2131427465;
        public static final int item_nav_team = 2131427466;
        public static final int item_pay = 2131427467;
        public static final int item_recommend = 2131427469;
        public static final int item_seckill = 2131427470;
        public static final int item_seckill_zone = 2131427471;
        public static final int item_stay = 2131427472;
        public static final int item_team = 2131427473;
        public static final int item_used = 2131427474;
        public static final int item_vip_card = 2131427475;
        public static final int view_group_title = 2131427904;
        public static final int view_id_card = 2131427905;
        public static final int view_id_hand = 2131427906;
        public static final int view_main_button = 2131427907;
        public static final int view_more = 2131427908;
        public static final int view_num_keyboard = 2131427909;
        public static final int view_title_bar = 2131427910;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_launcher = 2131558400;
        public static final int btn_balance = 2131558401;
        public static final int btn_cart_buy = 2131558402;
        public static final int btn_cart_del = 2131558403;
        public static final int btn_cashout = 2131558404;
        public static final int btn_nothing = 2131558405;
        public static final int btn_seckill = 2131558406;
        public static final int ic_active = 2131558408;
        public static final int ic_add = 2131558409;
        public static final int ic_alcoholic = 2131558410;
        public static final int ic_ali = 2131558411;
        public static final int ic_arrow_black = 2131558412;
        public static final int ic_arrow_down = 2131558413;
        public static final int ic_arrow_gray = 2131558414;
        public static final int ic_arrow_left = 2131558415;
        public static final int ic_arrow_right = 2131558416;
        public static final int ic_auth = 2131558417;
        public static final int ic_auth_check = 2131558418;
        public static final int ic_auth_code = 2131558419;
        public static final int ic_auth_state1 = 2131558420;
        public static final int ic_auth_state2 = 2131558421;
        public static final int ic_back = 2131558422;
        public static final int ic_back_main = 2131558423;
        public static final int ic_back_white = 2131558424;
        public static final int ic_balance = 2131558425;
        public static final int ic_balance2 = 2131558426;
        public static final int ic_buqian = 2131558427;
        public static final int ic_cart_checked = 2131558428;
        public static final int ic_cart_uncheck = 2131558429;
        public static final int ic_checked = 2131558430;
        public static final int ic_copy = 2131558431;
        public static final int ic_cosmetics = 2131558432;
        public static final int ic_diamond = 2131558433;
        public static final int ic_diamond_big = 2131558434;
        public static final int ic_draw_close = 2131558435;
        public static final int ic_experience = 2131558436;
        public static final int ic_fruit = 2131558437;
        public static final int ic_fuwutixing = 2131558438;
        public static final int ic_gold = 2131558439;
        public static final int ic_gold_big = 2131558440;
        public static final int ic_goods_cart = 2131558441;
        public static final int ic_goods_home = 2131558442;
        public static final int ic_goods_serve = 2131558443;
        public static final int ic_health = 2131558444;
        public static final int ic_heart = 2131558445;
        public static final int ic_id_check = 2131558446;
        public static final int ic_id_upload = 2131558447;
        public static final int ic_invite = 2131558448;
        public static final int ic_keyboard_arrow = 2131558449;
        public static final int ic_kitchen = 2131558450;
        public static final int ic_launcher = 2131558451;
        public static final int ic_level1 = 2131558452;
        public static final int ic_level2 = 2131558453;
        public static final int ic_level3 = 2131558454;
        public static final int ic_level4 = 2131558455;
        public static final int ic_level5 = 2131558456;
        public static final int ic_life = 2131558457;
        public static final int ic_location = 2131558458;
        public static final int ic_me_school = 2131558459;
        public static final int ic_me_serice = 2131558460;
        public static final int ic_me_trade = 2131558461;
        public static final int ic_mianfuwufei = 2131558462;
        public static final int ic_more = 2131558463;
        public static final int ic_notice = 2131558464;
        public static final int ic_oil = 2131558465;
        public static final int ic_order_mall = 2131558466;
        public static final int ic_order_stay = 2131558467;
        public static final int ic_order_tour = 2131558468;
        public static final int ic_phone = 2131558469;
        public static final int ic_profit = 2131558470;
        public static final int ic_profit2 = 2131558471;
        public static final int ic_pwd = 2131558472;
        public static final int ic_rights = 2131558473;
        public static final int ic_search = 2131558474;
        public static final int ic_service = 2131558475;
        public static final int ic_service_auth = 2131558476;
        public static final int ic_service_bank_card = 2131558477;
        public static final int ic_service_contact = 2131558478;
        public static final int ic_service_handbook = 2131558479;
        public static final int ic_service_proxy = 2131558480;
        public static final int ic_service_setting = 2131558481;
        public static final int ic_service_square = 2131558482;
        public static final int ic_service_wallet = 2131558483;
        public static final int ic_share = 2131558484;
        public static final int ic_share_code = 2131558485;
        public static final int ic_shopping = 2131558486;
        public static final int ic_social = 2131558487;
        public static final int ic_stock = 2131558488;
        public static final int ic_task = 2131558489;
        public static final int ic_tea = 2131558490;
        public static final int ic_team = 2131558491;
        public static final int ic_time = 2131558492;
        public static final int ic_tour = 2131558493;
        public static final int ic_training_high = 2131558494;
        public static final int ic_training_middle = 2131558495;
        public static final int ic_training_new = 2131558496;
        public static final int ic_travel = 2131558497;
        public static final int ic_uncheck = 2131558498;
        public static final int ic_user = 2131558499;
        public static final int ic_user_active = 2131558500;
        public static final int ic_vip_number = 2131558501;
        public static final int ic_vip_signin = 2131558502;
        public static final int ic_vip_task = 2131558503;
        public static final int ic_wallet = 2131558504;
        public static final int ic_watch = 2131558505;
        public static final int ic_wechat = 2131558506;
        public static final int ic_youhuiquan = 2131558507;
        public static final int ic_zhuanshukefu = 2131558508;
        public static final int img_auth = 2131558509;
        public static final int logo_big = 2131558510;
        public static final int logo_small = 2131558511;
        public static final int nav_home = 2131558512;
        public static final int nav_home_clicked = 2131558513;
        public static final int nav_mall = 2131558514;
        public static final int nav_mall_clicked = 2131558515;
        public static final int nav_me = 2131558516;
        public static final int nav_me_clicked = 2131558517;
        public static final int nav_stay = 2131558518;
        public static final int nav_stay_clicked = 2131558519;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755042;
        public static final int auth_text1 = 2131755047;
        public static final int auth_text2 = 2131755048;
        public static final int auth_text3 = 2131755049;
        public static final int copyright = 2131755075;

        private string() {
        }
    }

    public static final class style {
        public static final int EditInfoLine = 2131820834;
        public static final int InputLayout = 2131820839;
        public static final int LauncherTheme = 2131820841;
        public static final int PwdLine = 2131820878;
        public static final int SettingLine = 2131820896;
        public static final int Theme_BrasaZo = 2131821113;
        public static final int UserInfoLine = 2131821290;

        private style() {
        }
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a GroupTitle.
         * <p>Includes the following attributes:</p>
         * <table>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #GroupTitle_title_text com.brasazo:title_text}</code></td><td></td></tr>
         * </table>
         */
        public static final int[] GroupTitle = {2130904334};
        /**
         * <p>This symbol is the offset where the {@link com.brasazo.R.attr#title_text}
         * attribute's value can be found in the {@link #GroupTitle} array.
         *
         * @attr name com.brasazo:title_text
         */
        public static final int GroupTitle_title_text = 0;
        public static final int[] MainButton = {2130903186};
        /**
         * <p>This symbol is the offset where the {@link com.brasazo.R.attr#btn_text}
         * attribute's value can be found in the {@link #MainButton} array.
         *
         * @attr name com.brasazo:btn_text
         */
        public static final int MainButton_btn_text = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951618;
        public static final int file_provider_resource = 2131951619;
        public static final int network_security_config = 2131951624;

        private xml() {
        }
    }
}
