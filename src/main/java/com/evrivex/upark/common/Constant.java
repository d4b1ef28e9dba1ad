/*
 * Gathers constants the app shares, grouped in nested static classes: endpoint paths joined to a
 * server root, key strings, integer request, result, lock and error codes, database file names and
 * payment channel names. The two hosts come from system properties, which are read once when the
 * class is first initialized, so setting a property later has no effect on them. Nothing here
 * holds state, except that the strings in PATH and PAY are not final.
 */
package com.evrivex.upark.common;

public class Constant {

    /**
     * Each endpoint field is a path that begins with a slash and is appended unchanged to the
     * port-qualified root, so the root must carry neither a trailing slash nor a port of its own.
     */
    public static class URL {
        // A system property points both hosts elsewhere, such as at a test server on this machine.
        public static final String ROOT = System.getProperty("upark.root", "https://203.0.113.63");
        /**
         * getUrl never reads this host, so it gets no port and no endpoint path from this class.
         */
        public static final String WEB = System.getProperty("upark.web", "https://203.0.113.10");
        /**
         * Appends port 40001 to the root during class initialization, so a root value R yields
         * R:40001 and every endpoint built by getUrl shares that one port.
         */
        public static final String ALPHER = ROOT+":40001";

        /**
         * Plain concatenation with no separator or check: getUrl(validator) gives the root, then
         * :40001, then /common/validator, and a null argument puts the text null at the end.
         */
        public static String getUrl(String url) {
            return ALPHER + url;
        }


        public static final String validator = "/common/validator";//登录
        public static final String checkCode = "/common/checkCode";//验证码
        public static final String registerAdd = "/terminal/registerAdd";//注册
        public static final String resetPwd = "/terminal/resetPwd";

        public static final String loginCheck = "/terminal/loginCheck";

        public static final String logout = "/terminal/logout";

        public static final String getParkByCar = "/terminal/getParkByCar";//查車记录

        public static final String getCurrentParking = "/terminal/getCurrentParking";//当前车记录

        public static final String enterCarInfo = "/terminal/enterCarInfo";//添加车及绑定

        public static final String checkCarInfo = "/terminal/checkCarInfo";//查询车信息是否存在

        public static final String couponAmount = "/terminal/couponAmount";//计算抵扣卷

        /**
         * Paths under /common, /terminal, /ping and /payment all go to the same root and port; the
         * prefix is only part of the path string.
         */
        public static final String couponCharge = "/ping/couponCharge";

        public static final String couponParkRecord = "/terminal/couponParkRecord";//查駐車抵扣卷

        public static final String getAllCoupons = "/terminal/getAllCoupons";//查看一个用户所有的优惠券

        public static final String transferCID = "/terminal/transferCID";//传clientid

        public static final String mvCoupon = "/terminal/mvCoupon";

        public static final String appUserCharge = "/payment/appUserCharge";

        public static final String charge = "/terminal/charge";

        public static final String shareRecord = "/terminal/shareRecord";

        public static final String profile = "/terminal/profile";

        public static final String changePwd = "/terminal/changePwd";

        public static final String opRecord = "/terminal/opRecord";

        public static final String destineCheck = "/terminal/destineCheck";
        public static final String destineCommit = "/terminal/destineCommit";
        public static final String letCommit = "/terminal/letCommit";
        public static final String getAreaProperty = "/terminal/getAreaProperty";
        public static final String getPropertyByCity = "/terminal/getPropertyByCity";
        public static final String getCRSF = "/terminal/getCRSF";
        /**
         * 得到锁的信息
         */
        public static final String userLock = "/terminal/userLock";
        /**
         * The field name differs from the path's last segment; getUrl appends the value
         * /terminal/getMobile, not anything derived from the field name.
         */
        public static final String mobile = "/terminal/getMobile";

        public static final String setOrderCar = "/terminal/setOrderCar";

        public static final String relieveCar = "/terminal/relieveCar";

        public static final String getOrderCar = "/terminal/getOrderCar";

        public static final String userBindLock = "/terminal/userBindLock";

        public static final String orderLockNew = "/terminal/orderLockNew";

        public static final String lockStatusChange = "/terminal/lockStatusChange";

        public static final String cancelOrderLock = "/terminal/cancelOrderLock";

        public static final String getOrderById = "/terminal/getOrderById";

        public static final String uploadLockStatus = "/terminal/uploadLockStatus";

        public static final String impower = "/terminal/impower";

        public static final String impowerList = "/terminal/impowerList";

        public static final String impowerCancel = "/terminal/impowerCancel";

        public static final String serviceCharge = "/ping/serviceCharge";

        public static final String feedback = "/terminal/feedback";//意见反馈

        public static final String newsList = "/terminal/newsList";// 热点资讯

        public static final String serviceFee = "/ping/serviceFee";


        public static final String cancelOrder = "/terminal/cancelOrder";


        /**
         * Uses an underscore where the other paths use camel case; keep the string as it is, since
         * getUrl sends it unchanged.
         */
        public static final String extendOrder = "/terminal/order_extended"; // 延时支付

        public static final String orderpayCharge = "/ping/orderpayCharge";

    }

    /**
     * Each value is the literal key string, so changing a value rather than a field name makes
     * reads look under a new key and miss anything saved under the old one.
     */
    public static class SP {
        public static final String SP_AUTO_DOWNLOAD = "SP_AUTO_DOWNLOAD";
        public static final String SP_CLIENT_ID = "SP_CLIENT_ID";
        public static final String SP_IS_LOGIN = "SP_IS_LOGIN";


        public static final String SP_USERTOKEN = "SP_USERTOKEN";

        public static final String SP_USERTOKEN_TIME = "SP_USERTOKEN_TIME";


        public static final String SP_USER_CRSF_TIME = "SP_USER_CRSF_TIME";
        public static final String SP_USER_USE_LOCK = "SP_USER_USE_LOCK";
        public static final String SP_USER_FIRST_GET_LOCKS = "SP_USER_FIRST_GET_LOCKS";
        public static final String SP_USER_KEY = "SP_USER_KEY";
        public static final String SP_USER_PHONE = "SP_USER_PHONE";

        public static final String SHOW_INDOOR_TIP = "SHOW_INDOOR_TIP";
        public static final String SHOW_DOWN_DIALOG = "SHOW_DOWN_DIALOG";
        public static final String SHOW_UP_DIALOG = "SHOW_UP_DIALOG";
        /**
         * The key string reads SHOW_NITIFY, not the field name, and it is that string any lookup
         * uses.
         */
        public static final String SHOW_NOTIFY = "SHOW_NITIFY";


        public static final String SP_SHOW_OPEN_GPS = "SP_SHOW_OPEN_GPS";
        public static final String SP_SHOW_STOP_POP = "SP_SHOW_STOP_POP";
        public static final String SP_SHOW_BOOK_POP = "SP_SHOW_BOOK_POP";

        public static final String SP_VERSION_37 = "SP_VERSION_37";
        public static final String SP_USER_WEBSOCKET = "SP_USER_WEBSOCKET";


        public static final String SP_COOKIE = "SP_COOKIE";//cookie

        public static final String SP_COOKIE_CRSF = "SP_COOKIE_CRSF";//crsf

        public static final String SP_COOKIE_XSRF_TOKEN = "SP_COOKIE_XSRF_TOKEN";//Cookie中token

        public static final String SP_COOKIE_laravel_session = "SP_COOKIE_laravel_session";//Cookie中laravel_session

        public static final String SP_STATISTICS = "SP_STATISTICS";
        public static final String BACK_TO_MAP="BACK_TO_MAP";
    }

    /**
     * Two integer codes, 5 and 4, compared by exact value; neither appears among the request or
     * result codes below.
     */
    public static class LOCK {
        public static final int RISE = 5;
        public static final int DOWN = 4;
    }


    /**
     * All 23 request codes are distinct, running from 6 to 255, so one switch over a request code
     * can give each its own case; check the list before adding a value.
     */
    public static class REQUSER {
        public static final int REQUSET_LOGIN = 6;
        public static final int REQUSET_SELECT_CAR = 8;
        public static final int REQUSET_SEARCH = 9;
        public static final int REQUSET_NEARBY = 16;
        public static final int REQUSET_USERCENTER = 17;
        public static final int REQUSET_ADD_CAR = 18;
        public static final int REQUSET_ADD_CAR_CHOICE = 19;
        public static final int REQUSET_PAY_VIEW = 20;
        public static final int REQUSET_VIEW_COUPON = 21;
        public static final int REQUSET_CHARGE = 22;
        public static final int REQUSET_OPEN_BLUETOOTH = 23;
        public static final int REQUSET_CHOICE_PARKING = 252;

        public static final int REQUEST_CODE_PAYMENT = 255;

        public static final int REQUEST_PERSON = 244;

        public static final int REQUEST_VIEW_BOOK_PAID = 251;

        public static final int REQUSET_VIEW_ORDER_LOCK = 253;

        public static final int REQUSET_VIEW_PARKING_DETAIL = 241;

        public static final int REQUSET_LOGIN_PAY = 150;

        //订单预约
        public static final int REQUEST_CHOICE = 243;
        public static final int REQUEST_ORDER_LOCK = 242;

        public static final int REQUSET_VIEW_MAP = 254;

        public static final int REQ_ENABLE_BT = 245;
        public static final int REQUSET_SIGN_UP = 247;

    }

    /**
     * Some values repeat ones in REQUSER, such as 245 and 247, which matters only where a request
     * code and a result code are compared with each other.
     */
    public static class RESULT {
        public static final int RESULT_LOGOUT_SUCCESS = 245;

        public static final int RESULT_NEARBY_CLICK = 243;

        public static final int RESULT_NEARBY_NAVI = 244;

        public static final int RESULT_COUPON_CHANGE = 232;

        public static final int RESULT_PARKING_CAR_CHANGE = 248;

        public static final int RESULT_PARKING_CAR_NO = 161;

        public static final int RESULT_SIGN_UP = 247;

        public static final int RESULT_SEARCH = 242;

        public static final int RESULT_SIGN_UP_INIT = 246;

        public static final int RESULT_ORDER_LOCK_NO = 253;
        public static final int RESULT_ORDER_LOCK_CANCEL = 251;
        /**
         * Equal to RESULT_ORDER_LOCK_NO, so a receiver cannot tell these two apart, and a switch
         * cannot list both as separate cases.
         */
        public static final int RESULT_ORDER_LOCK_OUT = 253;
        /**
         * 1 matches the platform's Activity.RESULT_FIRST_USER and differs from RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        public static final int RESULT_CODE_SELECTED = 1;
        public static final int RESULT_ORDER_LOCK_CAR_IN = 254;
        public static final int RESULT_VIEW_PARKING_DETAIL_PAY_SUCCESS = 241; // 支付成功
        public static final int RESULT_ORDER_LOCK_EXPIRE = 252; // 预约失效

    }

    /**
     * File name strings; all four differ, and renaming one points at a different file name rather
     * than carrying existing data over.
     */
    public static class DB {
        public static final String DB_NAME = "SELF.db";
        public static final String IMPOWERED = "IMPOWERED.db";
        public static final String PARK_INFO = "PARK_INFO.db";
        public static final String ORDER_LOCK = "ORDER_LOCK.db";
    }

    /**
     * Extra key strings: the value, not the field name, is the key, and casing and style vary
     * between values, so refer to a key by its field rather than retyping the string.
     */
    public static class KEY {

        public static final String EXTRA_LICENCE_PLATE = "licence_plate";//车牌为key
        public static final String EXTRA_BOUND = "EXTRA_BOUND";

        public static final String TIME_STAMP = "timestamp";
        public static final String ROUTE_PLAN_NODE = "routePlanNode";
        /**
         * The field says LAT but the key string is ROUTE_LAT.
         */
        public static final String EXTRA_LAT = "ROUTE_LAT";
        public static final String EXTRA_IS_SELECTED = "extra_is_selected";
        public static final String EXTRA_IS_ORDER = "extra_is_order";
        public static final String EXTRA_SIGN_IN_PHONE = "EXTRA_SIGN_IN_PHONE";
        public static final String EXTRA_SIGN_IN_PWD = "EXTRA_SIGN_IN_PWD";
        public static final String SIGN_UP_PHONE = "SIGN_UP_PHONE";
        public static final String SIGN_UP_PWD = "SIGN_UP_PWD";
        public static final String EXTRA_JOB = "EXTRA_JOB";
        public static final String EXTRA_ADDRESS = "extra_address";
        public static final String EXTRA_LEAD_VIEW = "EXTRA_LEAD_VIEW";
        public static final String EXTRA_POI_INFO = "EXTRA_POI_INFO";
        public static final String EXTRA_DETAIL_VIEW = "EXTRA_DETAIL_VIEW";
        public static final String EXTRA_CAR_NUM = "EXTRA_CAR_NUM";
        public static final String EXTRA_CAR_INIT = "EXTRA_CAR_INIT";
        public static final String EXTRA_NEARBY_LOCATION_NAME = "EXTRA_NEARBY_LOCATION_NAME";
        public static final String EXTRA_SHOW_PASS = "EXTRA_SHOW_PASS";
        public static final String EXTRA_NEARBY_PROPERY_NAME = "EXTRA_NEARBY_PROPERY_NAME";
        public static final String EXTRA_SEARCH_PROPERY_NAME = "EXTRA_SEARCH_PROPERY_NAME";
        public static final String EXTRA_SEARCH_POI_LAT = "EXTRA_SEARCH_POI_LAT";
        public static final String EXTRA_PARKING_INFO = "EXTRA_PARKING_INFO";
        public static final String EXTRA_PARK_INFO = "extra_park_info";
        public static final String EXTRA_COUPON_ENTITY = "EXTRA_COUPON_ENTITY";
        public static final String EXTRA_STOP_AMOUNT = "EXTRA_STOP_AMOUNT";
        public static final String EXTRA_STOP_TIME = "EXTRA_STOP_TIME";

        public static final String EXTRA_USERLOCK = "EXTRA_USERLOCK";
        public static final String NAVIGATION_START_ARRAY = "NAVIGATION_START_ARRAY";
        public static final String NAVIGATION_END_ARRAY = "NAVIGATION_END_ARRAY";

        public static final String EXTRA_ORDER_APPLY_INFO = "extra_order_apply_info";
        public static final String EXTRA_ORDER_ID = "extra_order_id";
        public static final String EXTRA_ORDER_APPLY_INFO_PAGE = "EXTRA_ORDER_APPLY_INFO_PAGE";

        public static final String DEVICE_CURRENT_STATUS = "DEVICE_CURRENT_STATUS";
        public static final String DEVICE_STATUS = "DEVICE_STATUS";
        public static final String DEVICE_EXCEPTION = "DEVICE_EXCEPTION";
        public static final String EXTRA_VIEW_CAR_TASK = "EXTRA_VIEW_CAR_TASK";

        /**
         * This key contains a space.
         */
        public static final String UNIQUE_KEY = "unique key";

        public static final String EXTRA_SELECTED_LICENSE_PLATE = "extra_selected_license_plate";
        public static final String EXTRA_SELECTED_CAR_ID = "extra_selected_car_id";
    }

    /**
     * All seven codes differ: 0, 1 and 99 are small codes, 404 and 500 match HTTP status numbers,
     * and -1 and -99 are negative, outside the range of the others.
     */
    public static class ERROR {

        public final static int NO_INTERNET = -1;

        public final static int SUCCESS = 0;

        public final static int WORRONG_ID_OR_PWD = 1;

        public final static int LOGIN_EXPIRE = 99;

        public final static int GET_CRSF_FAILED = -99;
        //404错误
        public final static int PAGE_NOT_FOUND = 404;
        //crsf Token已无效，请刷新此页后再次提交
        public final static int CRSFTOKEN_EXPIRE = 500;

    }


    public static class PATH {
        /**
         * ROOT here is a plain folder name, not a host; the field is public and not final, so any
         * assignment changes it for every later reader.
         */
        public static String ROOT = "UPARK";
    }

    public static class PAY {
        /**
         * Payment channel strings; like PATH.ROOT these are not final and can be reassigned at run
         * time.
         */
        public static String PAY_ALIPAY = "alipay";
        public static String PAY_WXPAY = "wx";
    }

}
