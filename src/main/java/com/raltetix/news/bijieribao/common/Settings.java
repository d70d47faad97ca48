/*
 * Central table of fixed configuration for the app. It holds server endpoint URLs grouped by
 * feature (news columns, merchants and coupons, points mall and payment, activities and
 * volunteering, user accounts, comments, article services), plus a few identifiers and size
 * limits, and some mutable static slots for screen metrics and storage paths. Many URLs are chosen
 * by a conditional on DEBUG. Because DEBUG and the strings are literals, each such field is a
 * compile-time constant that javac folds and copies into every class that reads it, so a changed
 * value takes effect there only after those readers are recompiled. A few fields are built by
 * concatenating onto BASE_URL or BASE_ORDER_URL, but most spell out their full host, so moving a
 * host means editing each literal separately. The non-final fields hold only default values here
 * and form state shared across the whole process.
 */
package com.raltetix.news.bijieribao.common;

/**
 * Has only static members and declares no constructor, so the compiler supplies a public
 * no-argument one; nothing needs an instance, and members are read as Settings.NAME.
 */
public class Settings {

    /**
     * As a static final boolean set from a literal, this is a constant variable, so every "DEBUG ?
     * a : b" below is a constant expression whose unused branch is dropped at compile time. With
     * the value true each field takes its first string. In many of these fields the two strings
     * are identical, so flipping this flag changes only the fields whose branches differ.
     */
    public static final boolean DEBUG = true;

    /**
     * Upper size bound paired with SAVE_SIZE_MIN; the current values keep MIN below MAX (100 <
     * 200), which any code treating them as a range relies on.
     */
    public static final int SAVE_SIZE_MAX = 200;
    /**
     * Lower bound of the pair; changing it to 200 or more would invert or collapse the range
     * formed with SAVE_SIZE_MAX.
     */
    public static final int SAVE_SIZE_MIN = 100;

    /**
     * The same four-digit string is also written literally inside COLUMNS_URL, ABOUT_URL,
     * VOLUNTEERTYPE, REGISTER_H5, REGISTER_WITHBIND_H5 and GET_PRO_VER_URL rather than
     * concatenated from this field, so changing NID alone leaves those URLs on the old value.
     */
    public static final String NID = "2107";
    /**
     * Holds the same value as NID and YAN_BIAN_RENT_CODE, but as a separate literal; the three are
     * equal only because they are written that way, and nothing in the class keeps them in step.
     */
    public static final String RENT_CODE = "2107";

    /**
     * Bare scheme and host with no trailing slash, so a path appended to it has to begin with "/".
     * It is not switched by DEBUG and has the same text as TBASE_USERINFO_URL.
     */
    public static final String DEFAULT_IMAGE_DOWLOAD_URL = "https://ui.news.example";

    /**
     * Root for the values built below by concatenation (COLUMNS_URL, ABOUT_URL, COLUMN_NEWS_URL,
     * SERVICE_COLUMN_URL, FILE_UPLOAD_URL). Because those use "+" on constants, they are constants
     * too and follow any edit here on recompilation. LOADING_NEWS_URL and
     * INTERACTIVE_SUBMIT_WRIGHT repeat this host as literals and do not follow it.
     */
    public static final String BASE_URL =
            DEBUG ? "http://site.news.example:9008" : "http://site.news.example:9008";
    //订单接口
    public static final String BASE_ORDER_URL =
            DEBUG ? "https://api.news.example" : "https://api.news.example";

    /**
     * Host-only base without a trailing slash, identical in text to LOADIMG_URL; a relative path
     * appended to either needs its own leading "/".
     */
    public static final String NEWS_CONTENT_OR_PHOTO_URL = DEBUG ? "https://cms.news.example" : "https://cms.news.example";

    // 频道信息
    public static final String COLUMNS_URL = BASE_URL + "/UserData/2107/Column.xml";

    public static final String ABOUT_URL = BASE_URL + "/UserData/2107/Site.xml";

    /**
     * Already carries a query string, so further parameters are appended with "&" rather than "?".
     * Its full text equals LOADING_NEWS_URL, which is written out as a literal instead.
     */
    public static final String COLUMN_NEWS_URL = BASE_URL + "/api/Column?format=xml";

    /**
     * Built the same way as COLUMN_NEWS_URL and also ending in "?format=xml", so added parameters
     * follow the same "&" rule.
     */
    public static final String SERVICE_COLUMN_URL = BASE_URL + "/api/ServiceColumn?format=xml";

    public static final String FILE_UPLOAD_URL = BASE_URL + "/api/FileService/FileUpload?format=xml";

    /**
     * Same host as BASE_URL but port 9005 instead of 9008, written as a full literal, so neither
     * BASE_URL nor DEBUG affects it.
     */
    public static final String INTERACTIVE_SUBMIT_WRIGHT = "http://site.news.example:9005/api/Mobile/SubmitDraft?format=xml";

    /**
     * Default city name as a literal; DEFAULT_CITY_CODE is a separate literal, and nothing in this
     * class ties the name to the code.
     */
    public static final String DEFAULT_CITY = "毕节";

    /**
     * Lives on the vote host, like HOTACTIVITY_URL, SILDER_URL, SIGNPOST_URL and the My...Activity
     * endpoints, none of which are built from SILDER_BASICURL or any other base constant.
     */
    public static final String CITY_ACTIVITY = DEBUG ? "https://vote.news.example/api/CityActivity" :
            "https://vote.news.example/api/CityActivity";

    /**
     * Shares host and "/api/" prefix with CITY_ACTIVITY; only the final segment differs.
     */
    public static final String HOTACTIVITY_URL = DEBUG ? "https://vote.news.example/api/HotActivity" :
            "https://vote.news.example/api/HotActivity";

    // 零售商列表接口
    public static final String SHOP_SEARCH = DEBUG ? "https://api.news.example/api/Merchant/QueryMerchants" :
            "https://api.news.example/api/Merchant/QueryMerchants";

    // 商户列表
    public static final String SQUARE_SHOP_LIST_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryMerchants" :
            "https://api.news.example/api/Merchant/QueryMerchants";


    // 零售商图片列表接口
    public static final String SHOP_PHOTO_LIST_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryShowImages" :
            "https://api.news.example/api/Merchant/QueryShowImages";

    // 零售商获取优惠券接口
    public static final String SHOP_COUPON_GET_URL = DEBUG ? "http://webapi.news.example/api/Merchant/PostCoupon/" :
            "http://webapi.news.example/api/Merchant/PostCoupon/";

    // 零售商点击优惠券接口
    public static final String SHOP_COUPON_URL = DEBUG ? "http://webapi.news.example/api/Merchant/GetSalesPromotion" :
            "http://webapi.news.example/api/Merchant/GetSalesPromotion";

    // 用户获取优惠券 区域信息接口

    public static final String SHOP_USER_COUPON_URL = DEBUG ? "http://webapi.news.example/api/Merchant/GetSalesPromotionById/" :
            "http://webapi.news.example/api/Merchant/GetSalesPromotionById/";


    /**
     * Ends with "/", so an identifier appended directly becomes the last path segment, e.g.
     * "…/Enshrine/" + "15" gives "…/Enshrine/15".
     */
    public static final String SHOP_GET_URL = DEBUG ? "https://api.news.example/api/Merchant/Enshrine/" :
            "https://api.news.example/api/Merchant/Enshrine/";

    // 用户获取优惠券接口(新)
    public static final String SHOP_USER_SALES_COUPON_URL = DEBUG ? "http://webapi.news.example/api/Merchant/GetUserSalesPromotion" :
            "http://webapi.news.example/api/Merchant/GetUserSalesPromotion";

    //请求优惠券 订单接口
    public static final String REQUEST_ORDER_BASEURL = DEBUG ?
            "https://web.news.example/" : "https://web.news.example/";

    // 零售商设置收藏接口
    public static final String SHOP_SET_URL = DEBUG ? "https://api.news.example/api/Merchant/Enshrine/" :
            "https://api.news.example/api/Merchant//Enshrine/";


    // 零售商点击赠送次数详情接口
    public static final String SHOP_COUNT_URL = DEBUG ? "https://api.news.example/api/Merchant/GetEnshrineCount" :
            "https://api.news.example/api/Merchant/GetEnshrineCount";

    // 零售商移除收藏接口
    public static final String SHOP_DELETE_LIST_URL = DEBUG ? "https://api.news.example/api/Merchant/Enshrine/delete" :
            "https://api.news.example/api/Merchant/Enshrine/delete";

    // 零售商详情
    public static final String SHOP_DATA_ITEM_URL = DEBUG ? "https://api.news.example/api/Merchant/GetMerchantDetail" :
            "https://api.news.example/api/Merchant/GetMerchantDetail";

    // 零售商发表评论接口
    public static final String PUBLISH_COMMENT_URL = DEBUG ? "https://api.news.example/api/Merchant/Comment/" :
            "https://api.news.example/api/Merchant/Comment/";

    // 零售商获取评论接口
    public static final String PUBLISH_COMMENTLIST_URL = DEBUG ? "http://webapi.news.example/api/Merchant/GetComments/1" :
            "http://webapi.news.example/api/Merchant/GetComments/1";


    // 零售商我的评论列表
    public static final String PUBLISH_MYCOMMENT_URL = DEBUG ? "http://webapi.news.example/api/Merchant/GetComments" :
            "http://webapi.news.example/api/Merchant/GetComments";


    // 商城商家
    public static final String MERCHANTNEW_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryMerchantsNew" :
            "https://api.news.example/api/Merchant/QueryMerchantsNew";

    // 商城商家
    public static final String TAOSHOP_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryMerchantsNew" :
            "https://api.news.example/api/Merchant/QueryMerchantsNew";


    // 零售商获取商户名字接口 新
    public static final String SHOP_DATA_URL = DEBUG ? "https://api.news.example/api/Merchant/GetMerchantsByUser" :
            "https://api.news.example/api/Merchant/GetMerchantsByUser";


    // 商城首页
    public static final String TAOCITY_URL = DEBUG ? "https://api.news.example/api/Merchant/Index" :
            "https://api.news.example/api/Merchant/Index";

    // 搜索历史
    public static final String TAOSEACHCITY_URL = DEBUG ? "https://api.news.example/api/Merchant/SercherHistorys" :
            "https://api.news.example/api/Merchant/SercherHistorys";

    // 积分商城列表接口
    public static final String INTEGRAL_URL = DEBUG ? "https://api.news.example/api/User/QueryIntegralCommodity" :
            "https://api.news.example/api/User/QueryIntegralCommodity";

    // 积分商城订单列表接口

    public static final String INTEGRALORDER_URL = DEBUG ? "https://api.news.example/api/User/QueryMyIntegralOrders" :
            "https://api.news.example/api/User/QueryMyIntegralOrders";

    // 兑换订单的生成订单号接口
    public static final String GERINTREGERORDER_URL = DEBUG ? "https://api.news.example/api/User/GenerateIntegralOrders" :
            "https://api.news.example/api/User/GenerateIntegralOrders";

    // 兑换订单详情
    public static final String DUIHUANG_DETAIL = DEBUG ? "https://api.news.example/api/User/GetOrderDetail" :
            "https://api.news.example/api/User/GetOrderDetail";

    // 点击兑换之前去生成订单号接口
    public static final String ORDERID_URL = DEBUG ? "https://api.news.example/api/Pay/GenerateOrders" :
            "https://api.news.example/api/Pay/GenerateOrders";

    // 请求数据接口
    public static final String ORDERPAYDETAIL_URL = DEBUG ? "https://api.news.example/api/Pay/GetOrderPayDetail" :
            "https://api.news.example/api/Pay/GetOrderPayDetail";

    // 兑换支付密码接口
    public static final String PREPAY_URL = DEBUG ? "https://api.news.example/api/Pay/PrePay" :
            "https://api.news.example/api/Pay/PrePay";


    // 商品兑换请求数据接口
    public static final String PAYDETAIL_URL = DEBUG ? "https://api.news.example/api/Pay/GetOrderPayDetail" :
            "https://api.news.example/api/Pay/GetOrderPayDetail";

    // 用户支付明细
    public static final String SHOP_PayDetail_URL = DEBUG ? "https://api.news.example/api/Pay/QueryPayOrderPayDetailsByUserID" :
            "https://api.news.example/api/Pay/QueryPayOrderPayDetailsByUserID";

    // 商品兑换结果接口
    public static final String RES_URL = DEBUG ? "https://api.news.example/api/Pay/GetOrderPayResult" :
            "https://api.news.example/api/Pay/GetOrderPayResult";

    // 积分商城详情
    public static final String DITYDETAIL_URL = DEBUG ? "https://api.news.example/api/User/GetIntegralCommodityDetail" :
            "https://api.news.example/api/User/GetIntegralCommodityDetail";


    // 更新时间戳
    public static final String TIME_STATEMP_URL = DEBUG ? "https://api.news.example/api/Newspaper/GetUpdateTimeStamp" :
            "https://api.news.example/api/Newspaper/GetUpdateTimeStamp";

    // 互动提交修改接口
    public static final String INTERACTIVE_SUBMIT_UPDATA = DEBUG ? "http://webapi.news.example/api/User/UpdateFact" :
            "http://webapi.news.example/api/User/UpdateFact";


    // 收藏评论列表请求接口
    public static final String USERCOLLECT_URL = DEBUG ? "https://api.news.example/api/User/GetUserCollectCount" :
            "https://api.news.example/api/User/GetUserCollectCount";


    // 评论消息列表接口
    public static final String COMMENTWITHME_URL = DEBUG ? "https://api.news.example/api/User/QueryCommentWithMe/" :
            "https://api.news.example/api/User/QueryCommentWithMe/";

    // 签到接口
    public static final String IMGSIGN_URL = DEBUG ? "https://api.news.example/api/User/SignIn" :
            "https://api.news.example/api/User/SignIn";

    // 获取今日是否签到接口
    public static final String TODAYINTEGRAL_URL = DEBUG ? "https://api.news.example/api/User/GetUserToDayIntegral" :
            "https://api.news.example/api/User/GetUserToDayIntegral";

    // 上传头像的接口
    public static final String USERAVATAR_URL = DEBUG ? "https://api.news.example/api/User/UploadUserAvatar" :
            "https://api.news.example/api/User/UploadUserAvatar";

    // 用户详细信息
    public static final String GET_USER_URL = DEBUG ? "https://api.news.example/api/User/GetUserinfoByToken" :
            "https://api.news.example/api/User/GetUserinfoByToken";

    // 附近商户
    public static final String SHOP_NEARBY = DEBUG ? "https://api.news.example/api/Merchant/QueryMerchants" :
            "https://api.news.example/api/Merchant/QueryMerchants";

    /**
     * Numeric identifier kept as a String, so it joins onto WEATHER_URL by plain concatenation
     * with no number formatting.
     */
    public static final String DEFAULT_CITY_CODE = "101260701";

    public static final String WEATHER_URL = DEBUG ? "https://api.news.example/api/Region/GetWeather?Id=" :
            "https://api.news.example/api/Region/GetWeather?Id=";

    // 分类信息列表
    public static final String SORTLISTBY_URL = DEBUG ? "https://api.news.example/api/ClassifiedAds/QueryPage" :
            "https://api.news.example/api/ClassifiedAds/QueryPage";

    /**
     * Mutable, non-final static that starts at the int default 0 and is not set in this class.
     * Whatever assigns it has to run before its readers, and integer division by it while it is
     * still 0 throws ArithmeticException.
     */
    public static int DISPLAY_WIDTH;
    /**
     * Same lifecycle as DISPLAY_WIDTH: 0 until assigned at run time, then shared by every reader
     * in the process.
     */
    public static int DISPLAY_HEIGHT;
    /**
     * Also 0 until assigned; subtracting it from DISPLAY_HEIGHT before either is set yields 0, not
     * a usable height.
     */
    public static int STATUS_BAR_HEIGHT;

    // 获取分享图
    public static final String LOADIMG_URL = DEBUG ? "https://cms.news.example" :
            "https://cms.news.example";

    // 文章列表
    public static final String NEW_LIST_DATA = DEBUG ? "https://web.news.example/api/Article/List" :
            "https://web.news.example/api/Article/List";

    // 文章列表
    public static final String YANBIAN_NEW_LIST_DATA = DEBUG ? "https://web.news.example/api/Article/ListYanBian" :
            "https://web.news.example/api/Article/ListYanBian";

    // 实时跟新
    public static final String LASTUPDATE_NEWS_URL = DEBUG ? "https://web.news.example/api/Article/GetClassifyLastPostDate" :
            "https://web.news.example/api/Article/GetClassifyLastPostDate";

    // 实时跟新
    public static final String LASTUPDATE_URL = DEBUG ? "https://web.news.example/api/Article/GetClassifyLastUpdateDate" :
            "https://web.news.example/api/Article/GetClassifyLastUpdateDate";


    /**
     * Its text equals BASE_URL + "/api/Column?format=xml", the value of COLUMN_NEWS_URL, but it is
     * a standalone literal, so editing BASE_URL will not move it.
     */
    public static final String LOADING_NEWS_URL = DEBUG ? "http://site.news.example:9008/api/Column?format=xml" :
            "http://site.news.example:9008/api/Column?format=xml";

    /**
     * A complete URL with its query already fixed, so any extra parameter needs "&". The Nid value
     * inside is a literal copy of NID, not a reference to it.
     */
    public static final String VOLUNTEERTYPE = DEBUG ? "https://web.news.example/api/Article/Classify?Nid=2107&TypeId=23" :
            "https://web.news.example/api/Article/Classify?Nid=2107&TypeId=23";

    // 我收藏的活动
    public static final String MYCOLLCTIONACTIVITY_URL = DEBUG ? "https://vote.news.example/api/MyColleActivity" :
            "https://vote.news.example/api/MyColleActivity";

    // 参加的活动
    public static final String PARTACTIVITYP_URL = DEBUG ? "https://vote.news.example/api/MyParActivity" :
            "https://vote.news.example/api/MyParActivity";


    /**
     * Shares the webapi host with BASE_SQUARE_URL and BASE_USERINFO_URL but repeats it literally
     * instead of building on either.
     */
    public static final String AUTHORIZED_URL = DEBUG ? "http://webapi.news.example/api/BindAccount" :
            "http://webapi.news.example/api/BindAccount";


    /**
     * Host-only base with no trailing slash; BASE_USERINFO_URL holds exactly the same text as a
     * separate field.
     */
    public static final String BASE_SQUARE_URL = DEBUG ? "http://webapi.news.example" :
            "http://webapi.news.example";

    // 咨询获取城市接口
    public static final String SQUARE_CITY_LIST_URL = DEBUG ? "http://webapi.news.example/api/Region/GetAll" :
            "http://webapi.news.example/api/Region/GetAll";

    // 获取地址名字
    public static final String SQUARE_CITYNAME_URL = DEBUG ? "http://webapi.news.example/api/Region/Get?address=" :
            "http://webapi.news.example/api/Region/Get?address=";

    // 获取商品详情页面
    public static final String INFO_DATA_ITEM_URL = DEBUG ? "https://api.news.example/api/ClassifiedAds/GetClassifiedDetail" :
            "https://api.news.example/api/ClassifiedAds/GetClassifiedDetail";

    // 分类信息分享页面
    public static final String INFO_SHARE = DEBUG ? "http://share.news.example/ClassifiedAds-view-" :
            "http://share.news.example/ClassifiedAds-view-";

    /**
     * Same text as BASE_SQUARE_URL; a path appended to it needs a leading "/" because the base has
     * no trailing slash.
     */
    public static final String BASE_USERINFO_URL = DEBUG ? "http://webapi.news.example" :
            "http://webapi.news.example";

    /**
     * Despite the similar name, this is a different host from BASE_USERINFO_URL; its text matches
     * DEFAULT_IMAGE_DOWLOAD_URL.
     */
    public static final String TBASE_USERINFO_URL = DEBUG ? "https://ui.news.example" :
            "https://ui.news.example";

    // 咨询获取所有分类
    public static final String SQUARE_COLIMN_URL = DEBUG ? "http://webapi.news.example/api/Classify/GetClassify" :
            "http://webapi.news.example/api/Classify/GetClassify";

    // 咨询获取所有分类
    public static final String SQUARE_CLASSIFY_GET = DEBUG ? "https://api.news.example/api/Classify/QueryClassify" :
            "https://api.news.example/api/Classify/QueryClassify";

    // 咨询获取所有分类
    public static final String SORTCLAIFY_URL = DEBUG ? "https://api.news.example/api/Classify/QueryClassify" :
            "https://api.news.example/api/Classify/QueryClassify";

    // 咨询信息列表
    public static final String SQUARE_INFO_LIST_URLPP = DEBUG ? "http://webapi.news.example/api/ClassifiedAds/GetPage" :
            "http://webapi.news.example/api/ClassifiedAds/GetPage";

    // 咨询信息列表
    public static final String SQUARE_INFO_LIST_URL = DEBUG ? "https://api.news.example/api/ClassifiedAds/QueryPage" :
            "https://api.news.example/api/ClassifiedAds/QueryPage";

    // 积分规则页面
    public static final String USERCOIN_URL = DEBUG ? "https://ui.news.example/Activity/UserNewCoinDetails/" :
            "https://ui.news.example/Activity/UserNewCoinDetails/";

    // 积分规则页面
    public static final String USERCOINTASK_URL = DEBUG ? "https://ui.news.example/Activity/UserCoinDetails/" :
            "https://ui.news.example/Activity/UserCoinDetails/";

    // 服务项列表接口
    public static final String SERVICELINK = DEBUG ? "https://web.news.example/api/ServiceLinkApi/GetServiceLinkTypeList" :
            "https://web.news.example/api/ServiceLinkApi/GetServiceLinkTypeList";

    // 服务项详情
    public static final String SERVICE_URL = DEBUG ? "https://ui.news.example/api/ServiceLinkApi/GetService" :
            "https://ui.news.example/api/ServiceLinkApi/GetService";

    // 服务项主页接口
    public static final String LINKAPI_URL = DEBUG ? "https://web.news.example/api/GovWindowLinkApi/GetGovWindowTypeList" :
            "https://web.news.example/api/GovWindowLinkApi/GetGovWindowTypeList";

    // 服务项主页提交爆料接口提交接口
    public static final String ARTICLE_APPLY = DEBUG ? "https://web.news.example//api/Article/ApplyArticle" :
            "https://web.news.example//api/Article/ApplyArticle";

    // 服务项主页提获取爆料响应数量接口
    public static final String USER_TONS_URL = DEBUG ? "http://webapi.news.example/api/User/GetCheckUid" :
            "http://webapi.news.example/api/User/GetCheckUid";


    // 爆料新闻列表
    public static final String REBELLION_HISTORY_LIST = DEBUG ? "https://web.news.example/api/Article/GetMyApplyList" :
            "https://web.news.example/api/Article/GetMyApplyList";

    // 获取筛选分类项列表
    public static final String LINKAPI_URL_GRID = DEBUG ? "https://web.news.example//api/GovWindowLinkApi/GetClassifyNew" :
            "https://web.news.example//api/GovWindowLinkApi/GetClassifyNew";

    // 获取筛选分类项列表
    public static final String LINKAPI_URL_LIST = DEBUG ? "https://web.news.example//api/GovWindowLinkApi/GetServiceAriticleTypeListNew" :
            "https://web.news.example//api/GovWindowLinkApi/GetServiceAriticleTypeListNew";

    // 获取服务项列表
    public static final String APILIST = DEBUG ? "https://web.news.example/api/GovWindowLinkApi/GetGovList" :
            "https://web.news.example/api/GovWindowLinkApi/GetGovList";

    // 活动列表
    public static final String SILDER_URL = DEBUG ? "https://vote.news.example/api/SilderActivity" :
            "https://vote.news.example/api/SilderActivity";

    public static final String SILDER_BASICURL = DEBUG ? "https://vote.news.example/" :
            "https://vote.news.example/";

    // 活动报名
    public static final String SIGNPOST_URL = DEBUG ? "https://vote.news.example/Activity/SignActivityPost" :
            "https://vote.news.example/Activity/SignActivityPost";

    // 新活动
    public static final String NEEDHELP = DEBUG ? "https://api.news.example/api/VolunteerActivity/GetVolunteerActivityList" :
            "https://api.news.example/api/VolunteerActivity/GetVolunteerActivityList";

    // 我的志愿活动
    public static final String VCOLLECTION = DEBUG ? "https://api.news.example/api/VolunteerActivity/GetMyVolunteerActivityList" :
            "https://api.news.example/api/VolunteerActivity/GetMyVolunteerActivityList";

    // 注册页面
    public static final String REGISTER_H5 = DEBUG ? "https://api.news.example/m/register.html?for=register&Nid=2107&DeviceKey=" :
            "https://api.news.example/m/register.html?for=register&Nid=2107&DeviceKey=";

    // 绑定登陆页面
    public static final String REGISTER_WITHBIND_H5 = DEBUG ? "https://api.news.example/m/register.html?for=regwithbind&Nid=2107&DeviceKey=" :
            "https://api.news.example/m/register.html?for=regwithbind&Nid=2107&DeviceKey=";


    // 登陆
    public static final String LOGIN_URL = DEBUG ? "https://api.news.example/api/Auth/CheckUserPWD" :
            "https://api.news.example/api/Auth/CheckUserPWD";

    // 地理编码
    public static final String MAP_GOOGLE_URL = DEBUG ? "http://maps.googleapis.com/maps/api/geocode/json" :
            "http://maps.googleapis.com/maps/api/geocode/json";

    /**
     * Uses port 85 on its own host, written into the literal; no other constant in the class
     * points at this host.
     */
    public static final String ACTION_URL = DEBUG ? "http://stats.news.example:85/Action" :
            "http://stats.news.example:85/Action";


    // 注册
    public static final String REGISTER_URL = DEBUG ? "https://api.news.example/api/User/Register" :
            "https://api.news.example/api/User/Register";

    // 积分规则
    public static final String ACTIVITYRULE_URL = DEBUG ? "https://ui.news.example/Activity/rules/" :
            "https://ui.news.example/Activity/rules/";

    // 检查三方平台获取用户信息
    public static final String CHECK_THREE_PLATFORM = DEBUG ? "https://api.news.example/api/Auth/CheckAccessToken" :
            "https://api.news.example/api/Auth/CheckAccessToken";

    // 绑定三方平台
    public static final String BIND_THIRD_PLATFORM = DEBUG ? "https://api.news.example/api/Auth/BindThirdApp" :
            "https://api.news.example/api/Auth/BindThirdApp";

    // 绑定手机号
    public static final String RELATE_PHONE_NUMBER = DEBUG ? "https://api.news.example/api/Auth/RelatePhoneNumber" :
            "https://api.news.example/api/Auth/RelatePhoneNumber";


    // 注册
    public static final String RESIGIST_URL = DEBUG ? "https://api.news.example/api/User/Register" :
            "https://api.news.example/api/User/Register";

    // 获取验证码
    public static final String VERIFICATIONCODE_URL = DEBUG ? "http://webapi.news.example/api/GetCaptcha" :
            "http://webapi.news.example/api/GetCaptcha";

    /**
     * Requests GetRegisterPhoneCode. The CheckPhoneCode path used by REGISTER_STEP2 also backs
     * MDOIFY_GETCHAHGEPASSWORD_URL, and the two fields hold identical text.
     */
    public static final String REGISTER_REG = DEBUG ? "https://api.news.example/api/User/GetRegisterPhoneCode" :
            "https://api.news.example/api/User/GetRegisterPhoneCode";

    // 检查手机号
    public static final String REGISTER_STEP2 = DEBUG ? "https://api.news.example/api/User/CheckPhoneCode" :
            "https://api.news.example/api/User/CheckPhoneCode";

    // 修改密码状态
    public static final String MDOIFY_GETCHAHGEPASSWORD_URL = DEBUG ? "https://api.news.example/api/User/CheckPhoneCode" :
            "https://api.news.example/api/User/CheckPhoneCode";

    // 修改密码
    public static final String MDOIFY_CHAHGEPASSWORD_URL = DEBUG ? "https://api.news.example/api/User/ChangePassword" :
            "https://api.news.example/api/User/ChangePassword";

    // 注销
    public static final String LOGOUT_URL = DEBUG ? "http://webapi.news.example/api/LoginOut" :
            "http://webapi.news.example/api/LoginOut";


    // 修改编辑接口
    public static final String PERSONAL_URL = DEBUG ? "https://api.news.example/api/User/Update" :
            "https://api.news.example/api/User/Update";

    // 修改编辑接口
    public static final String USERUPDATE_URL = DEBUG ? "https://api.news.example/api/User/Update" :
            "https://api.news.example/api/User/Update";

    //生成邀请码接口请求地址
    public static final String APPLYINVITE_URL = DEBUG ? "https://api.news.example/api/User/ApplyInviteCode" :
            "https://api.news.example/api/User/ApplyInviteCode";

    // 邀请结果
    public static final String INVITERESULT_URL = DEBUG ? "https://api.news.example/api/User/QueryInviteResult" :
            "https://api.news.example/api/User/QueryInviteResult";


    // 发表评论接口
    public static final String ADDCOMMENT_URL = DEBUG ? "https://api.news.example/api/Merchant/Comment/" :
            "https://api.news.example/api/Merchant/Comment/";

    // 获取氛围评论评论数
    public static final String COUPON_COMMENT_URL = DEBUG ? "http://webapi.news.example/api/Merchant/GetCommentsCount" :
            "http://webapi.news.example/api/Merchant/GetCommentsCount";

    // 获取氛围评论评论数
    public static final String COUPON_COMMENT_USER_URL = DEBUG ? "https://ui.news.example/api/CommentApi/GetCommentsCountByUser" :
            "https://ui.news.example/api/CommentApi/GetCommentsCountByUser";

    // 他人对我的评论
    public static final String GET_OTHER_MYCOMMENT_URL = DEBUG ? "https://ui.news.example/api/CommentApi/GetOtherForMyComment" :
            "https://ui.news.example/api/CommentApi/GetOtherForMyComment";

    /**
     * 优惠券相关接口
     */
    //商户信息列表接口
    public static final String COUPON_DATA_URL =
            DEBUG ? "http://webapi.news.example/api/Merchant/GetCoupon" :
                    "http://webapi.news.example/api/Merchant/GetCoupon";


    // 取消优惠券接口
    public static final String COUPON_DELETE_LIST_URL =
            DEBUG ? "http://webapi.news.example/api/Merchant/CanecelCoupon/" :
                    "http://webapi.news.example/api/Merchant/CanecelCoupon/";

    // 优惠券收藏数
    public static final String COUPON_COUNT_URL =
            DEBUG ? "http://webapi.news.example/api/Merchant/GetEnshrineCountBySalesPromotion" :
                    "http://webapi.news.example/api/Merchant/GetEnshrineCountBySalesPromotion";

    // 用户订单列表
    public static final String COUPON_COUNT_LIST_URL = DEBUG ? "https://api.news.example/api/Pay/QueryUserOrders" :
            "https://api.news.example/api/Pay/QueryUserOrders";

    // 发表评论列表接口
    public static final String GET_MYCOMMENT_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryCommentsByUser" :
            "https://api.news.example/api/Merchant/QueryCommentsByUser";

    //更多评论接口指向
    public static final String MOREPINLUN_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryCommentsByUser" :
            "https://api.news.example/api/Merchant/QueryCommentsByUser";

    /**
     * 意见反馈接口
     */
    public static final String FEEDBACK_URL = DEBUG ? "http://webapi.news.example/api/PostFeedBack" :
            "http://webapi.news.example/api/PostFeedBack";

    /**
     * 意见反馈接口
     */
    public static final String FEEDBAK_URL_POST = DEBUG ? "https://api.news.example/api/Feedback/Post" :
            "https://api.news.example/api/Feedback/Post";

    /**
     * 商城接口
     */
    //地址接口
    public static final String QUERYADDRESS_URL = DEBUG ? "https://api.news.example/api/User/QueryAddress" :
            "https://api.news.example/api/User/QueryAddress";
    //关注列表
    public static final String QUERYFAVOURITEMWECHANT_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryFavoriteMerchants" :
            "https://api.news.example/api/Merchant/QueryFavoriteMerchants";

    // 关注商品列表
    public static final String QUERYFAVITEPRO_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryFavoriteProduct" :
            "https://api.news.example/api/Merchant/QueryFavoriteProduct";

    //地址编辑接口
    public static final String CREATERESS_URL = DEBUG ? "https://api.news.example/api/User/Address/" :
            "https://api.news.example/api/User/Address/";

    // 商户评论列表
    public static final String SHANGHU_GET = DEBUG ? "https://api.news.example/api/Merchant/QueryComments" :
            "https://api.news.example/api/Merchant/QueryComments";

    // 商户评论列表
    public static final String QUERY_COMMENTURL = DEBUG ? "https://api.news.example/api/Merchant/QueryComments" :
            "https://api.news.example/api/Merchant/QueryComments";

    /**
     * 活动报名支付接口
     */
    public static final String SIGNUPID_URL = DEBUG ? "https://api.news.example/api/ActivityPay/GenerateOrders" :
            "https://api.news.example/api/ActivityPay/GenerateOrders";

    /**
     * One of three ActivityPay endpoints (GenerateOrders, PrePay, GetOrderPayResult). Their final
     * segments mirror ORDERID_URL, PREPAY_URL and RES_URL under /api/Pay/, with only the
     * controller segment different.
     */
    public static final String SIGNUPPAY_URL = DEBUG ? "https://api.news.example/api/ActivityPay/PrePay" :
            "https://api.news.example/api/ActivityPay/PrePay";

    // 结果
    public static final String SIGNUPRES_URL = DEBUG ? "https://api.news.example/api/ActivityPay/GetOrderPayResult" :
            "https://api.news.example/api/ActivityPay/GetOrderPayResult";


    /**
     * Holds the literal "{Token}" and "{OrderIdx}" placeholders instead of values, so the string
     * carries no real values until a caller replaces both. It shares its path with
     * DUIHUANG_DETAIL, which has no query part.
     */
    public static final String GETORDETDETA_URL = DEBUG ? "https://api.news.example/api/User/GetOrderDetail?Token={Token}&OrderIdx={OrderIdx}" :
            "https://api.news.example/api/User/GetOrderDetail?Token={Token}&OrderIdx={OrderIdx}";

    public static final String VOLUNTEERSTATU = DEBUG ? "https://api.news.example/api/VolunteerActivity/GetVolunteerActivityStatus" :
            "https://api.news.example/api/VolunteerActivity/GetVolunteerActivityStatus";


    /**
     * Same text as VOLUNTEER_DETAIL; the two fields are independent, so editing one leaves the
     * other unchanged.
     */
    public static final String VOLUNTEERDETAILS = DEBUG ? "https://api.news.example/api/VolunteerActivity/GetVolunteerActivityDetail" :
            "https://api.news.example/api/VolunteerActivity/GetVolunteerActivityDetail";

    /**
     * Duplicate value of VOLUNTEERDETAILS, kept under a second name.
     */
    public static final String VOLUNTEER_DETAIL = DEBUG ? "https://api.news.example/api/VolunteerActivity/GetVolunteerActivityDetail" :
            "https://api.news.example/api/VolunteerActivity/GetVolunteerActivityDetail";

    /**
     * Whatever the field name suggests, it points at the ActivityApplyPersonSave path under
     * VolunteerActivity.
     */
    public static final String ADDMODIFY = DEBUG ? "https://api.news.example/api/VolunteerActivity/ActivityApplyPersonSave" :
            "https://api.news.example/api/VolunteerActivity/ActivityApplyPersonSave";
    /**
     * Points at ApplyEndVolunteerActivity on the same VolunteerActivity prefix.
     */
    public static final String VOLUNTEREND = DEBUG ? "https://api.news.example/api/VolunteerActivity/ApplyEndVolunteerActivity" :
            "https://api.news.example/api/VolunteerActivity/ApplyEndVolunteerActivity";

    /**
     * Its path, GetApplyPersonDetail, sits beside ADDMODIFY's ActivityApplyPersonSave under the
     * same prefix.
     */
    public static final String ENROLMENTDETAILS = DEBUG ? "https://api.news.example/api/VolunteerActivity/GetApplyPersonDetail" :
            "https://api.news.example/api/VolunteerActivity/GetApplyPersonDetail";

    /**
     * Points at ApplyPersonNotePublish; the field name says nothing about the path, so trace it by
     * value.
     */
    public static final String RELEASE =
            DEBUG ? "https://api.news.example/api/VolunteerActivity/ApplyPersonNotePublish" :
                    "https://api.news.example/api/VolunteerActivity/ApplyPersonNotePublish";

    /**
     * Identical in text to COMMENTWITHME_URL, including the trailing "/" that makes it a prefix
     * for an appended segment.
     */
    public static final String QUERYCOMMENTOTHER_URL =
            DEBUG ? "https://api.news.example/api/User/QueryCommentWithMe/" :
                    "https://api.news.example/api/User/QueryCommentWithMe/";

    /**
     * Same value as UPDATEPASSWORD_URL, while MDOIFY_CHAHGEPASSWORD_URL targets a different path,
     * ChangePassword.
     */
    public static final String MDOIFY_PASSWORD_URL = DEBUG ? "https://api.news.example/api/User/UpdatePassword" :
            "https://api.news.example/api/User/UpdatePassword";

    /**
     * Duplicate of MDOIFY_PASSWORD_URL's UpdatePassword path.
     */
    public static final String UPDATEPASSWORD_URL = DEBUG ? "https://api.news.example/api/User/UpdatePassword" :
            "https://api.news.example/api/User/UpdatePassword";

    // 商品搜索
    public static final String TAOSHLIST_URL = DEBUG ? "https://api.news.example/api/Merchant/QueryProductsSeach" :
            "https://api.news.example/api/Merchant/QueryProductsSeach";

    // 商户评论列表
    public static final String METHOD_CHANTURL = DEBUG ? "https://api.news.example/api/Merchant/QueryComments" :
            "https://api.news.example/api/Merchant/QueryComments";

    // 专题详情
    public static final String TAO_TSMAIL_HLIFE_XCH_URL = DEBUG ? "https://api.news.example/api/Merchant/GetSujectsDatail" :
            "https://api.news.example/api/Merchant/GetSujectsDatail";

    // 首次抢购

    public static final String FIRSTGrabProd_URL = DEBUG ? "https://api.news.example/api/Merchant/GrabProducts" :
            "https://api.news.example/api/Merchant/GrabProducts";


    // 热门推荐
    public static final String HOTMENSD_URL = DEBUG ? "https://api.news.example/api/Merchant/GetHotRecommend" :
            "https://api.news.example/api/Merchant/GetHotRecommend";

    // 商品搜索
    public static final String TAOSHOP_SO =
            DEBUG ? "https://api.news.example/api/Merchant/QueryProductsSeach" : "https://api.news.example/api/Merchant/QueryProductsSeach";

    // 抢购商品
    public static final String QIANG_CITY_URL =
            DEBUG ? "https://api.news.example/api/Merchant/GrabProducts" : "https://api.news.example/api/Merchant/GrabProducts";

    // 获取物品详情
    public static final String DINGDAN_URL =
            DEBUG ? "https://api.news.example/api/Merchant/GetSalesPromotionsDetail" : "https://api.news.example/api/Merchant/GetSalesPromotionsDetail";


    //获取相关频道新闻数据
    public static final String GET_PRO_VER_URL = DEBUG ? "http://webapi.news.example/api/Newspaper/Get/2107?JSON=TRUE" :
            "http://webapi.news.example/api/Newspaper/Get/2107?JSON=TRUE";

    // 报纸分组信息
    public static final String PAPERIDMESS_URL = DEBUG ? "https://api.news.example/api/Newspaper/GetNewspaperGroup" :
            "https://api.news.example/api/Newspaper/GetNewspaperGroup";

    /**
     * Article list on the ui host. NEW_LIST_DATA uses the same /api/Article/List path on the web
     * host, so the two differ in value.
     */
    public static final String ARTICLE_LIST_GET =
            DEBUG ? "https://ui.news.example/api/Article/List" : "https://ui.news.example/api/Article/List";
    /**
     * Same text as NEWCOLUMN_URL; VOLUNTEERTYPE is this path with a fixed query appended.
     */
    public static final String ARTICLE_CLASSIFY_GET =
            DEBUG ? "https://web.news.example/api/Article/Classify" : "https://web.news.example/api/Article/Classify";
    /**
     * On the ui host, like ARTICLE_LIST_GET, while most neighbouring Article endpoints use the web
     * host.
     */
    public static final String ARTICLE_IMAGES =
            DEBUG ? "https://ui.news.example/api/Article/GetArticleForImages" : "https://ui.news.example/api/Article/GetArticleForImages";
    /**
     * Served by the Article controller on the web host; both DEBUG branches are the same string.
     */
    public static final String GET_QINIU_TOKEN =
            DEBUG ? "https://web.news.example//api/Article/GetQiniuInfo" : "https://web.news.example//api/Article/GetQiniuInfo";
    /**
     * Identical text to DELETECOLLECTION_URL; either name reaches DeleteCollection.
     */
    public static final String CANCEL_COLLECT =
            DEBUG ? "https://web.news.example/api/Article/DeleteCollection" : "https://web.news.example/api/Article/DeleteCollection";
    /**
     * Same value as SUBCOMMENT_NEWURL, so both names post to one endpoint.
     */
    public static final String ARTICLE_COMMENT_POST =
            DEBUG ? "https://web.news.example/api/Article/Comment" : "https://web.news.example/api/Article/Comment";
    /**
     * Duplicate of ARTICLE_COMMENT_POST.
     */
    public static final String SUBCOMMENT_NEWURL =
            DEBUG ? "https://web.news.example/api/Article/Comment" : "https://web.news.example/api/Article/Comment";
    public static final String ARTICLE_DETAIL =
            DEBUG ? "https://web.news.example/api/Article/GetArticle/" : "https://web.news.example/api/Article/GetArticle/";
    /**
     * Targets PostCollection; ISCOLLECTION_URL and DELETECOLLECTION_URL share its Article prefix.
     */
    public static final String COLLECTION_URL =
            DEBUG ? "https://web.news.example/api/Article/PostCollection" : "https://web.news.example/api/Article/PostCollection";
    /**
     * Same path as COMMENTAPI_URL but on the ui host; both end in "/", so an identifier is
     * appended.
     */
    public static final String ARTICLE_COMMENTS_GET =
            DEBUG ? "https://ui.news.example/api/CommentApi/GetComments/" : "https://ui.news.example/api/CommentApi/GetComments/";
    /**
     * Shares the ui host and CommentApi controller with ARTICLE_COMMENTS_GET and likewise ends in
     * "/" for an appended segment.
     */
    public static final String ARTICLE_COMMENTS_COUNT_GET =
            DEBUG ? "https://ui.news.example/api/CommentApi/GetCommentsCount/" : "https://ui.news.example/api/CommentApi/GetCommentsCount/";
    /**
     * Web-host twin of ARTICLE_COMMENTS_GET; choosing between them selects the host, not the path.
     */
    public static final String COMMENTAPI_URL =
            DEBUG ? "https://web.news.example/api/CommentApi/GetComments/" : "https://web.news.example/api/CommentApi/GetComments/";
    /**
     * Also ends in "/", but the path is GetCommentList rather than GetComments.
     */
    public static final String LATESTCOMMENTAPI_URL =
            DEBUG ? "https://web.news.example/api/CommentApi/GetCommentList/" : "https://web.news.example/api/CommentApi/GetCommentList/";
    /**
     * Prefix ending in "/", so an identifier is appended after GetLayarList.
     */
    public static final String OPENCOMMENT =
            DEBUG ? "https://web.news.example/api/CommentApi/GetLayarList/" : "https://web.news.example/api/CommentApi/GetLayarList/";

    /**
     * Has no trailing slash, unlike the CommentApi prefixes above, so appending a segment would
     * need its own "/".
     */
    public static final String USERCOLLECTION_URL =
            DEBUG ? "https://web.news.example/api/Article/QueryUserCollections" : "https://web.news.example/api/Article/QueryUserCollections";
    /**
     * Points at ClassifyDetail on the Article controller of the web host.
     */
    public static final String YINGTAN_ZWH_CLASSIFY =
            DEBUG ? "https://web.news.example/api/Article/ClassifyDetail" : "https://web.news.example/api/Article/ClassifyDetail";

    public static final String SHOP_SHARE = DEBUG ? "http://share.news.example/shop-view-" : "http://share.news.example/shop-view-";

    /**
     * PostShare on the Article controller; although it is declared on one line, both DEBUG
     * branches hold the same string, as in its neighbours.
     */
    public static final String POSTSHARE_URL = DEBUG ? "https://web.news.example/api/Article/PostShare" : "https://web.news.example/api/Article/PostShare";
    /**
     * The path text is PostArticleZambia on the Article controller, and no other field here
     * carries it.
     */
    public static final String PRAISE_URL = DEBUG ? "https://web.news.example/api/Article/PostArticleZambia" : "https://web.news.example/api/Article/PostArticleZambia";
    /**
     * Second field with CANCEL_COLLECT's exact value.
     */
    public static final String DELETECOLLECTION_URL =
            DEBUG ? "https://web.news.example/api/Article/DeleteCollection" : "https://web.news.example/api/Article/DeleteCollection";
    /**
     * IsCollection sits beside PostCollection and DeleteCollection under the same Article prefix.
     */
    public static final String ISCOLLECTION_URL =
            DEBUG ? "https://web.news.example/api/Article/IsCollection" : "https://web.news.example/api/Article/IsCollection";
    /**
     * Differs from FEEDBACK_URL (PostFeedBack) and FEEDBAK_URL_POST (api host, Feedback/Post).
     * Three distinct feedback-named endpoints exist, so pick by value.
     */
    public static final String FEEDBACK_URL_POST =
            DEBUG ? "http://webapi.news.example/api/Feedback" : "http://webapi.news.example/api/Feedback";
    /**
     * Despite its name, it points at Device/SaveDetailInfo rather than any Feedback path.
     */
    public static final String FEEDBACKS_URL =
            DEBUG ? "https://api.news.example/api/Device/SaveDetailInfo" : "https://api.news.example/api/Device/SaveDetailInfo";
    /**
     * Ui-host copy of the TouchNews path that TOUCHNEW_URL holds on the web host.
     */
    public static final String ARTICLE_TOUCHNEWS_GET =
            DEBUG ? "https://ui.news.example/api/Article/TouchNews" : "https://ui.news.example/api/Article/TouchNews";
    public static final String APPLYBACK_URL = BASE_ORDER_URL + "/api/Pay/Order/";
    public static final String FIND_PASSWORD_URL = BASE_ORDER_URL + "/api/User/ForgetPassword";
    /**
     * Third copy of the same literal as NID and RENT_CODE; if one changes, the other two have to
     * be updated by hand.
     */
    public static final String YAN_BIAN_RENT_CODE = "2107";
    /**
     * From here to the news block, fields are plain literals with no DEBUG conditional, so the
     * flag has no effect on them.
     */
    public static final String YANBIAN_MY_ZWH = "https://web.news.example/api/Article/YanBianFollowClassify";

    // 我关注的新闻首页
    public static final String YINGTAN_MY_ZWH = "https://web.news.example/api/Article/GetMyFollowClassify";

    // 添加关注
    public static final String YINGTAN_ADD_FOLLOW = "https://web.news.example/api/GovWindowLinkApi/AddFollow/";

    // 取消关注
    public static final String YINGTAN_REMOVE_FOLLOW = "https://web.news.example/api/GovWindowLinkApi/RemoveFollow/";

    // 服务大厅
    public static final String YINGTAN_SERVICE_HALL = "https://web.news.example/api/ServiceLinkApi/Index";

    // 添加提交生活信息
    public static final String YINGTAN_LIFE_SUBMIT = "https://api.news.example/api/ClassifiedAds/LifePepsiPost";

    // 生活信息首页列表
    public static final String YINGTAN_LIFE = "https://api.news.example/api/ClassifiedAds/GetLifePepsiHomeList";

    // 添加提交生活分类
    public static final String YINGTAN_LIFE_CLASSIFY = "https://api.news.example/api/Merchant/QueryClassify";

    // 我提交的
    public static final String YINGTAN_MY_SUBMIT = "https://api.news.example/api/ClassifiedAds/GetMyLifePepsiList";

    /**
     * 新闻接口
     */
    // 新闻列表接口
    public static final String NEWCOLUMN_URL =
            DEBUG ? "https://web.news.example/api/Article/Classify" : "https://web.news.example/api/Article/Classify";
    // 搜索热词接口
    public static final String SEARCH_HOT_NEWS =
            DEBUG ? "https://web.news.example/api/Article/GetSearchKeys" : "https://web.news.example/api/Article/GetSearchKeys";
    // 搜索新闻接口
    public static final String SEARCH_ALL_NEWS =
            DEBUG ? "https://web.news.example/api/Article/SearchArticle" : "https://web.news.example/api/Article/SearchArticle";
    // 最近审阅
    public static final String TOUCHNEW_URL =
            DEBUG ? "https://web.news.example/api/Article/TouchNews" : "https://web.news.example/api/Article/TouchNews";
    // 最近审阅列表
    public static final String TOUCHNEW_URLS =
            DEBUG ? "https://web.news.example/api/Article/TouchNewsList" : "https://web.news.example/api/Article/TouchNewsList";
    // 关注频道
    public static final String SUBJECTLIST_URL =
            DEBUG ? "https://web.news.example/api/Article/SubjectList" : "https://web.news.example/api/Article/SubjectList";
    //获取已关注政务行频道和服务行频道
    public static final String YINGTAN_MAIN =
            DEBUG ? "https://web.news.example/api/Article/Index" : "https://web.news.example/api/Article/Index";
    //频道列表
    public static final String YINGTAN_ZWH_MORE =
            DEBUG ? "https://web.news.example/api/Article/IndexMore" : "https://web.news.example/api/Article/IndexMore";
    //政务热线
    public static final String YINGTAN_LEADER_LIST =
            DEBUG ? "https://web.news.example/api/Leader/GetLeaderList" : "https://web.news.example/api/Leader/GetLeaderList";
    // 留言板
    public static final String YINGTAN_WLWZ_URL =
            DEBUG ? "https://board.news.example/mobile?isshowbar=false&PaperGroupID=8673" : "https://board.news.example/mobile?isshowbar=false&PaperGroupID=8673";

    /**
     * Mutable path slot that starts as an empty string. Nothing in this class assigns it, so its
     * value comes from whatever code sets it at run time and is shared process-wide.
     */
    public static String TEMP_PATH = "";
    /**
     * Same pattern as TEMP_PATH: non-final and initially empty.
     */
    public static String CACHE_PATH = "";
    /**
     * Initially empty and reassignable at run time, like the other path slots.
     */
    public static String RESERVE_PATH = "";
    /**
     * Reassignable like the other path fields; it holds its empty initial value until set.
     */
    public static String APK_SAVE = "";

    /**
     * Includes the leading dot, so it is appended straight to a base name: "photo" +
     * PICTURE_TEMP_EXTENSION gives "photo.tmp". Unlike the path fields, it is final.
     */
    public static final String PICTURE_TEMP_EXTENSION = ".tmp";

    /**
     * Declared apart from the other path fields but follows the same rule: a non-final static that
     * stays empty until assigned.
     */
    public static String DOWNLOAD_PATH = "";

}
