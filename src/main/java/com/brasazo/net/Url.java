/*
 * Holds the endpoint addresses used by the networking layer as plain string constants, with no
 * request logic. Each API constant joins HOST with a service path. HOST is read once, when the
 * class initializes, from the system property brasazo.host, with a built-in default. Because these
 * are static final fields computed at class load, setting that property after the class is first
 * touched changes nothing.
 */
package com.brasazo.net;

/**
 * Every member is a public static final String and there is no instance state, so the class is
 * only read through its static fields.
 */
public class Url {

    /*host*/
    public static final String HOST = System.getProperty("brasazo.host", "https://api.shopapp.example");
    /**
     * The web page addresses come from this fixed base, not from HOST, so they stay the same
     * whatever brasazo.host is set to. The base already holds the '#' route marker, so the
     * constants below only append a page path after it.
     */
    public static final String WEB = "https://www.shopapp.example/web/#/pages";
    /**
     * Each page constant is WEB plus one page path, for example WEB + "/am/seam" gives the base
     * followed by /am/seam.
     */
    public static final String WEB_MS = WEB + "/msInfo/index";
    public static final String WEB_AM = WEB + "/am/seam";
    public static final String WEB_OPERATION = WEB + "/operation/index";

    /*登录*/
    public static final String SMS = HOST + "/hs-thirdservice/sms/sendSmsCode";
    /**
     * Registration, login and the four password endpoints below share the /hs-member/lr service
     * prefix under HOST.
     */
    public static final String REG = HOST + "/hs-member/lr/register";
    public static final String LOGIN = HOST + "/hs-member/lr/login";
    /**
     * Real-name submission sits under the member path rather than the /lr prefix used by login and
     * registration.
     */
    public static final String REAL_NAME = HOST + "/hs-member/member/realname/sub";
    /*忘记密码*/
    public static final String FORGET_LOGIN_PWD = HOST + "/hs-member/lr/forgetLoginPassword";
    /**
     * Each password kind has a pair of endpoints: forget for recovery and revise for changing it.
     * The pair exists once for the login password and once for the pay password.
     */
    public static final String REVISE_LOGIN_PWD = HOST + "/hs-member/lr/reviseLoginPassword";
    public static final String FORGET_PAY_PWD = HOST + "/hs-member/lr/forgetPayPassword";
    public static final String REVISE_PAY_PWD = HOST + "/hs-member/lr/revisePayPassword";

    /*轮播图*/
    public static final String BANNER = HOST + "/hs-market/banner/selectInfo";

    /*商城分类*/
    public static final String MALL_NAV = HOST + "/hs-product/category/list/app";
    /*商城秒杀*/
    public static final String MALL_SECKILL = HOST + "/hs-product/product/shop/home/flashPromotion";
    /*乐享秒杀*/
    public static final String SECKILL_LIST = HOST + "/hs-product/product/shop/home/flashPromotion/product/list";
    /*商城优选*/
    public static final String MALL_PRODUCT = HOST + "/hs-product/prodTag/product/list/tag/home";
    /*商城热销更多*/
    public static final String MALL_HOT_MORE = HOST + "/hs-product/prodTag/product/list/tag";

    /*获取用户信息*/
    public static final String GET_USER_INFO = HOST + "/hs-member/member/get";
    /*修改用户信息*/
    public static final String REVISE_USER_INFO = HOST + "/hs-member/member/info/update";

    /*获取余额*/
    public static final String GET_BALANCE = HOST + "/hs-member/memberAccount/balance/get";
    /*获取钻石*/
    public static final String GET_JEWEL = HOST + "/hs-member/memberAccount/jewel/get";
    /*获取收益*/
    public static final String GET_PROFIT = HOST + "/hs-member/memberAccount/profitBalance/get";
    /*资金收益流水*/
    public static final String LOG_LIST = HOST + "/hs-member/app/memberAccountLog/log/list";
    /*获取金豆*/
    public static final String GET_GOLD = HOST + "/hs-member/memberAccount/gold/get";

    /*福袋任务包,获取任务数量*/
    public static final String GET_TASK_COUNT = HOST + "/hs-member/memberTaskPackageCount/get";
    /*增加任务数量*/
    public static final String ADD_TASK = HOST + "/hs-member/memberTaskPackageCount/add";
    /*任务包列表*/
    public static final String PKG_CONVERT = HOST + "/hs-member/member/taskPackage/list";
    /*任务包详情*/
    public static final String PKG_INFO = HOST + "/hs-member/member/taskPackage/info";
    /*已使用福袋*/
    public static final String PKG_USED = HOST + "/hs-member/member/taskPackage/hold/list";
    /*激活福袋*/
    public static final String ACTIVE_PKG = HOST + "/hs-member/memberTaskPackage/active";

    /*激活信息*/
    public static final String GET_ACTIVE = HOST + "/hs-member/memberActive/get";

    /*注销账号*/
    public static final String LOG_OUT = HOST + "/hs-member/member/accountCancellation";

    /*获取团队用户*/
    public static final String TEAM_USER = HOST + "/hs-member/member/team/curmember/get";
    /*获取团队列表*/
    public static final String TEAM_LIST = HOST + "/hs-member/member/team/direct/list";
    /*获取团队活跃信息*/
    public static final String TEAM_ACTIVE = HOST + "/hs-member/member/active/info/curmember/get";
    /*获取团队成长值*/
    public static final String TEAM_GROWTH = HOST + "/hs-member/member/growthvalue/info/curmember/get";

    /*领取钻石*/
    public static final String GET_REWARD = HOST + "/hs-member/member/task/jewel";

    /*签到*/
    public static final String SIGNIN = HOST + "/hs-member/memberWangkaSignLog/supplementarySignature";

    /*goldTask*/
    public static final String GOLD_TASK = HOST + "/hs-member/memberGoldActivityCount/memberCompleteTheGoldTask";

    /*轮盘是否转*/
    public static final String IS_LOTTERY = HOST + "/hs-member/memberLottery/check";
    /*抽奖*/
    public static final String LOTTERY = HOST + "/hs-member/memberLottery/lottery";
    /*抽奖记录*/
    public static final String SCROLL_LOTTERY = HOST + "/hs-member/memberLottery/roll/record/get";

    /*协议*/
    public static final String GET_AGREE = HOST + "/hs-system/agreeOnConfig/getAgreeOnConfigByType";

    /*获取说明*/
    public static final String GET_EXPLAIN = HOST + "/hs-system/explainText/getExplainTextByType";

    /*分享获取海报链接*/
    public static final String SHARE_URL = HOST + "/hs-member/share/getShareUrl";

    /*获取广告配置*/
    public static final String AD_CONFIG = HOST + "/hs-thirdservice/advertiChannelConfig/list/app";

    /*利润转余额*/
    public static final String PROFIT_TO_BALANCE = HOST + "/hs-member/memberAccount/profitBalanceWithdrawalBalance";

    /**
     * Latest notice, served by the same market service as BANNER.
     */
    public static final String LAST_NOTICE = HOST + "/hs-market/notice/last/get";

    /*商品信息*/
    public static final String GOODS_INFO = HOST + "/hs-product/product/page/app";

    /*商品详情*/
    public static final String GOODS_DETALIS = HOST + "/hs-product/product/prodInfo/id";

    /*商品数量*/
    public static final String GOODS_NUM = HOST + "/hs-member/shopCartItem/prod_count";

    /*购物车信息*/
    public static final String CART_INFO = HOST + "/hs-member/shopCartItem/info";

    /*购物车列表*/
    public static final String SHOPPING_CART = HOST + "/hs-product/shopCartItem/ShopCartItemVO/list";

    /*回购*/
    public static final String REPUR_CHASE = HOST + "/hs-member/taskPackageOrder/repurChase";

    /*失效商品*/
    public static final String CART_FAIL_INFO = HOST + "/hs-member/shopCartItem/expiry_prod_list";

    /*会员卡开卡*/
    public static final String CREATE_VIP_CARD = HOST + "/hs-member/wangkaOrder/createWangKaOrder";

    /*会员卡添加开卡次数*/
    public static final String ADD_VIP_CARD = HOST + "/hs-member/memberWangkaCount/addMemberWangkaCount";

    /*文件上传签名*/
    public static final String OSS_SIGN = HOST + "/hs-thirdservice/file/policy";

}
