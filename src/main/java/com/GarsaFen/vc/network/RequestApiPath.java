/*
 * Collects the server addresses the app calls. Three fields hold absolute URLs on their own hosts.
 * Every other field is a relative endpoint path with no leading slash, written as segments
 * separated by slashes. The paths fall into parallel families by first segment, such as order/,
 * b2c_order/, ng_order/ and integral_order/, so one feature can have several distinct endpoints.
 * Several names share an identical path, and some segments differ only in letter case, so the
 * string value, not the name, decides which endpoint is hit.
 */
package com.GarsaFen.vc.network;

/**
 * As interface fields, every entry is implicitly public, static and final, so callers read them as
 * RequestApiPath.NAME and none can be reassigned at run time.
 */
public interface RequestApiPath {
    /**
     * host
     */
    String A_BASE_URL="https://api.pharmacy.example/index.php/api/";
    /**
     * Unlike the paths below, this field and BASE_IMAGE_URL are complete absolute URLs on their
     * own hosts, so appending them to A_BASE_URL would not form a valid address.
     */
    String A_BASE_URL_H5="https://h5.pharmacy.example/";
    /**
     * Paths carry no leading slash and A_BASE_URL ends in one, so plain concatenation yields the
     * base followed by user/login with exactly one separator.
     */
    String USER_LOGIN = "user/login";
    String USER_REGISTER = "user/register";
    String USER_VERIFICATION_CODE = "user/verificationCode";
    String GET_VERSION = "version/require";
    String USER_SEND_VERIFICATION_CODE = "user/sendVerificationCode";
    String MODIFY_PSW = "mine/modifyPsw";
    /**
     * The first segment is Mine here but mine in neighbouring paths; the casing is part of the
     * string sent, so normalising it changes the requested path.
     */
    String MINE_SHOW_MINE = "Mine/showMine";
    String GET_ALIPAY_USERINFO = "pay/getAlipayUserinfo";
    String GET_ALIPAY_SIGN = "pay/getAlipaySign";
    String MINE_UPDATE_USER_INFO = "mine/updateUserInfo";
    String MINE_USER_INFO = "mine/userInfo";
    String BASE_IMAGE_URL = "https://img.pharmacy.example/";
    String MINE_MY_COUPON = "mine/myCoupon";
    String MODIFY_ADDRESS = "Mine/modifyAddress";
    String DEL_ADDRESS = "Mine/delAddress";
    String HOME_CS_SERVICE_URL = "service/csServiceUrl";
    String HOME_CURRENT_SERVICE = "shop/currentService";
    /**
     * A path may have more than two segments; this one nests three levels under the base.
     */
    String GET_ADVERT_DATA = "app/v1/system/advertList";
    String GET_ADVERT_NEW = "base_config/getOpenAds";
    /**
     * GET_WEL_DATA and GET_GUIDE_DATA hold the same path, so both names reach one endpoint, and
     * editing one leaves the other unchanged.
     */
    String GET_WEL_DATA = "app/v1/activity/config/get";
    String GET_GUIDE_DATA = "app/v1/activity/config/get";
    String ADD_INVOICE = "cart/addInvoice";
    String CANCEL_AFTERSALE = "order/cancelAftersale";
    /**
     * The _B2C variants point to a b2c_-prefixed controller with the same action name:
     * CANCEL_AFTERSALE uses order/cancelAftersale, while this one uses
     * b2c_after_sale/cancelAftersale.
     */
    String CANCEL_AFTERSALE_B2C = "b2c_after_sale/cancelAftersale";
    String MINE_PRODUCT_EVALUATION = "mine/productEvaluation";
    /**
     * Same path as MINE_PRODUCT_EVALUATION.
     */
    String PRODUCT_COMMENT = "mine/productEvaluation";
    String MINE_SUBMIT_EVALUATION = "mine/submitEvaluation";
    String MINE_SEE_THE_EVALUATION = "mine/seeTheEvaluation";
    String MINE_MY_EVALUATION = "mine/myEvaluation";
    String MINE_MY_EVALUATION_COMPLETED = "mine/myEvaluationCompleted";
    String COMPILE_COMMODITY_QUANTITY = "cart/compileCommodityQuantity";
    String PRODUCT_COMPOSE = "goods/packList";
    String CAR_LIST = "cart/cartList";
    /**
     * Lower-case and camel-case names such as this one are constants exactly like the upper-case
     * ones.
     */
    String btoccartList = "cart/btoccartList";
    String DELETE_COMMODITY = "cart/deleteCommodity";
    String SELECT_CAR_STATE = "cart/selectCartState";
    String selectAddress = "cart/selectAddress";
    String changeToCart = "cart/changeToCart";
    String COUPONS_LIST = "cart/couponsList";
    /**
     * Same value as GOODS_GOODS_DETAIL further down.
     */
    String PRODUCT_DETAIO = "goods/goods_detail";
    String SUBMIT_ORDER = "place_an_order/submitOrder";
    String preOrderInfoDelivery = "place_an_order/preOrderInfoDelivery";
    String preOrderInfoPickup = "place_an_order/preOrderInfoPickup";
    String BINGD_MEMBER_CARD = "db_control/bindMemberCard";
    /**
     * Shares the action bindMemberCard with BINGD_MEMBER_CARD but sits under a different
     * controller, so the two are separate endpoints.
     */
    String MEMBER_BIND_CARD = "membercard/bindMemberCard";
    String CART_ADD_TO_SHOPPING_CART = "cart/AddtoShoppingCart";
    String MINE_MSGS_LIST = "mine/msgsList";
    String GET_ORDER_STATE = "cart/getOrderState";
    String MINE_MSG_NUMS = "mine/msgNums";
    String MINE_MSG_READ = "mine/msgRead";
    String GET_PAY_INFORMATION = "pay/getPayInformation";
    String popUps = "pay/popUps";
    String MINE_BROWSING_HISTORY = "mine/browsingHistory";
    /**
     * The offline_store paths differ only in their action, so GET_SHOP, listAll and listHaveStock
     * each name a separate listing.
     */
    String GET_SHOP = "offline_store/listHaveStockWithPickup";
    String listAll = "offline_store/listAll";
    String listHaveStock = "offline_store/listHaveStock";
    String REFUND_CASE = "Refund/refundCase";
    String ORDER_RECEIVE = "order/receive";
    String DELETE_INVOICE = "cart/deleteInvoice";
    String GET_INVOICELIST = "cart/getInvoiceList";
    String GET_SPINK_LIST = "Type/showProductListBySeckill";
    String HOME_SHOW_ACTIVITY = "home/showHomeActivity";
    String HOME_SHOW_HOME = "home/showHome";
    String HOME_RECOMMEND = "home/recommend";
    String HOME_ADVISORTY_SEARCH = "home/advisortySearch";
    String HOME_ADVISORTY_B2C_SEARCH = "b2c_home/advisortySearch";
    String MINE_MSG_ADVISORTY_DETAILS = "home/advisortyDetails";
    String MINE_MSG_ADVISORTY_B2C_DETAILS = "b2c_home/advisortyDetails";
    String MINE_COLLECTION = "mine/collection";
    String MINE_DELETE_COLLECTION = "mine/deletecollection";
    String HOME_RECOMMEND1 = "home/recommend1";
    /**
     * Same path as ngHomeRecommend further down, despite the HOME_ prefix on the name.
     */
    String HOME_RECOMMEND2 = "ng_home/recommend";
    String ORDER_LIST = "order/list";
    String ORDER_REFUND = "order/refund";
    String ORDER_CANCEL = "order/cancel";
    /**
     * Cancel exists in three families: ORDER_CANCEL under order/, this one under b2c_order/, and
     * ngOrdercancel under ng_order/.
     */
    String ORDER_CANCEL_B2C = "b2c_order/cancel";
    String ORDER_DETAILS = "order/details";
    String ORDER_DETAILS_B2C = "b2c_order/info";
    String ORDER_CANCEL2 = "order/cancelRequest";
    String ORDER_DELETE = "order/deleteOrder";
    String CONFIRM_INTEGRAL_GOODS = "order/confirmIntegralGoods";
    String EXCHANGE_STORES = "shop/exchangeStores";
    String exchangeStore = "mine/ExchangeStores";
    String TYPE_SHOW_PRODUCT_LIST_TYPE = "Type/showProductListByType";
    String TYPE_SHOW_PRODUCT_LIST_SEARCH = "Type/showProductListBySearch";
    String TYPE_GET_BIG_TYPE_LIST = "Type/GetBigTypeList";
    String TYPE_GET_SMALL_TYPE_LIST = "Type/GetSmallTypeList";
    String TYPE_GET_SMALL_SEARCH_TYPE = "Type/GetSmallSearchType";
    String TYPE_SHOW_PRODUCT_BY_SEARCH = "Type/showProductBySearch";
    String TYPE_SPINK_LIST_SHOW = "Type/spinkListShow";
    String ORDER_INFORMATION = "cart/orderInformation";
    /**
     * Same path as POINTS_HOT_CITY.
     */
    String ADDRESS_CITY_LIST = "company/listAll";
    String ADDRESS_LIST = "Mine/addressList";
    String GET_COUPONS = "cart/getCoupons";
    String GET_ORDER_COUPONS = "cart/getOrderCoupons";
    String PRODUCT_CHANGE = "goods/showReplaceList";
    String PRODUCT_PROROMOTION = "type/showActivityList";
    String PRODUCT_PROROMOTION_SUM = "goods/cartOfExchangeStatus";
    String PRODUCT_CHANGE_CHECK = "goods/updateReplaceGoods";
    /**
     * Same path as PRODUCT_CHANGE_CHECK just above.
     */
    String updateReplaceGoods = "goods/updateReplaceGoods";
    String DISEASE_SEARCH = "find_medicine/findSymptom";
    String DRUG_SORT_INFO = "find_medicine/getCategoryInfo";
    String GET_ORDER_PAY_STATE = "pay/getOrderPayState";
    /**
     * Pay state has two routes, GET_ORDER_PAY_STATE under pay/ and this one under union_pay/;
     * GET_PAY_INFORMATION and GET_PAY_INFORMATION1 split the same way.
     */
    String GET_ORDER_PAY_STATE1 = "union_pay/getPayStatus";
    String GET_ORDER_PAY_REMAINING_TIME = "pay/getOrderPayRemainingTime";
    String MEMBER_CARD_LIST = "membercard/cardList";
    /**
     * This is not the same as MEMBER_CARD_LIST: this one is mine/memberCardList, while that one is
     * membercard/cardList.
     */
    String memberCardList = "mine/memberCardList";
    String HOME_GET_LOCATION = "home/getUserLocation";
    String HOME_WHATCOLOR = "home/whatColor";
    String HOME_GET_SEARCH_RECORD = "home/getSearchRecord";
    String HOME_CLEAR_SEARCH_KEYWRODS = "home/clearSearchKeywrods";
    String PRODUCT_RECOMMENDS = "goods/recommendList";
    String ORDER_INFO_PATIENT_LIST = "patient/patientList"; // 病患信息
    String ORDER_INFO_QUESTION = "base_config/getUserAllergyQuestion";
    String ORDER_PEOPLE_HISTORY = "patient/patientParam"; // 过敏史 特定参数信息
    String ORDER_PEOPLE_INFO = "patient/getPatient";
    String ORDER_ADD_EDITOR_PEOPLE = "patient/modifyPatient";
    String ORDER_DELETE_PEOPLE = "patient/deletePatient";
    String ORDER_INFO_DISEASE = "hos/getDiseaseList";
    String submitOrderB2C = "b2c_order/submitOrder";
    String preOrderB2C = "b2c_order/preOrder";
    String ORDER_EXCHAANGE_GOODS = "order/exchangeGoods";
    String DRUG_DISEASE_SORT = "find_medicine/getSymptom";
    String DRUG_DISEASE_INFO = "find_medicine/getRecommendInfo";
    String HOME_SEARCH_RESULT = "home/searchResult";
    String HOME_SEARCH_DRUG = "find_medicine/searchResult";
    String DRUG_GET_PROMISE = "find_medicine/getPromise";
    String preOrder = "integral_order/preOrder";//积分商城订单确认
    String AUDIT = "home/audit";
    String INTEGRAL_ORDER_LIST = "order/integralOrderlist";  //积分商城订单列表
    String INTEGRAL_ORDER_DETAILS = "order/integralOrderDetails";  //积分商城订单详情
    /**
     * Java names are case-sensitive, so submitOrder here and SUBMIT_ORDER above are distinct
     * constants with different controllers, integral_order/ versus place_an_order/.
     */
    String submitOrder = "integral_order/submitOrder";//提交订单
    String INTEGRAL_SUBMIT_ORDER = "cart/integralSubmitOrder";  //积分商城提交订单 订单确认
    String GET_PAY_INFORMATION1 = "union_pay/getPayInformation";
    String orderReminders = "order/reminderOrder";

    /**
     *积分商城接口
     */
    String POINTS_GOODS_LIST ="point_goods/homePointGoods";//商品列表
    String POINTS_GOODS_SEARCH ="point_goods/pointGoodsList";//商品搜索列表
    String POINTS_GOODS_DETAIL ="point_goods/pointGoodsDetail";//商品详情
    /**
     * Same path as ADDRESS_CITY_LIST.
     */
    String POINTS_HOT_CITY ="company/listAll";//热门城市
    /**
     * The shipping/ address paths are separate from the Mine/ address ones, such as ADDRESS_LIST
     * and DEL_ADDRESS.
     */
    String POINTS_ADDRESS_LIST ="shipping/addressList";//地址列表
    String POINTS_ADDRESS_EDIT ="shipping/addAddress";//地址编辑
    String POINTS_ADDRESS_DELETE ="shipping/delAddress";//删除地址
    String POINTS_AFTER_LIST ="integral_after_sale/afterSaleRecord";//售后记录
    String POINTS_LOGISTICS_INFO ="shipping/getExpress";//物流信息





    String GOODS_GOODS_POINT = "goods/goods_point";
    String GOODS_GOODS_DETAIL = "goods/goods_detail";
    String mainVideoDetailGoods = "goods/videoGoodsList";
    String mainVideoList = "video/videoList";
    String HOME_COUPONS_IS_POPUP_INTERFACE = "home_Coupons/isPopupInterface";//首页优惠券是否存在
    String HOME_COUPONS_OLD_USER_COUPONS_STATUS = "home_Coupons/oldUserCouponsStatus";//首页优惠券获取
    String HOME_COUPONS_OLD_USER_COUPONS_RECEIVE = "home_Coupons/oldUserCouponsReceive";//首页优惠券领取
    String couponsCenter = "day_coupons/popCouponslist";


    String MINE_DELETE_RECORD = "mine/deleteRecord";
    String MINE_SCORE_LIST = "db_control/scoreList";
    String bindingState = "set/bindingState";
    String binding = "set/binding";
    String unbind = "set/unbind";
    String telephone = "set/telephone";
    String GET_MEMBER_CARD_LIST = "db_control/getMemberCardERPListNew";


    //ng
    String ngPreOrderInfoPickup = "ng_place_an_order/preOrderInfoPickup";//确认订单页面信息

    String ngbecomeCompanyStaff = "nei_gou/becomeCompanyStaff";//内购卡成为员工
    String isAuthentication = "nei_gou/isAuthentication";//前置判断内购卡是否认证
    String isOpen = "nei_gou/isOpen";//内购卡是否开启
    String partTimeJobDistribution = "distribution/partTimeJobDistribution";//兼职分销云端发放
    String partTimeDistributionDetail = "distribution/partTimeDistributionDetail";
    String applyDistributionDetail = "distribution/applyDistributionDetail";//申请分销详情
    String applyRecord = "distribution/applyRecord";//分销申请记录
    String editorDistribution = "distribution/editorDistribution";//申请分销编辑
    String deleteApply = "distribution/deleteApply";//申请分销删除
    String isDistributor = "distribution/isDistributor";//是否填写申请分销资料
    String promoteMineInfo = "distribution/distributionDetail";//分销个人信息
    String promoteCoupon = "distribution/allMyCoupon";//我的所有优惠券和自己的
    String promoteToGive = "distribution/couponSend";//推广优惠券赠送
    String recordList = "distribution/recordList";//推广分销申请记录
    /**
     * Same path as myExtensionMobile below.
     */
    String promotePhone = "distribution/myExtensionMobile";//手机推广记录
    String promotePhoneSearch = "distribution/searchUsers";//搜索用户
    String promoteVerify = "distribution/isCompanyStaff";//分销申请验证是否是公司员工
    String promoteQrCode = "distribution/myCode";//分销申请二维码
    String registerMember = "distribution/registerMember";
    String storeRegisterOrders = "distribution/storeRegisterOrders";
    String storeUserList = "distribution/storeUserList";

    /**
     * These delivery getters and getDeliveryFinish all sit under distribution/ but use unrelated
     * action names, so the Java name gives no hint of the path.
     */
    String getDeliveryPendingList = "distribution/distributionOrderList";//配送分销待配送列表
    String getDeliveryAllList = "distribution/allDistributionOrderList";//配送分销订单列表
    String getDeliveryDetailList = "distribution/moneyDetails";//配送分销订单详情列表
    String getDeliveryFinish = "distribution/sureDelivery";//配送分销完成订单
    String myStoreExtensionMobile = "distribution/myStoreExtensionMobile";//门店自主分销手机门店列表
    String myExtensionMobile = "distribution/myExtensionMobile"; //门店自主分销手机列表

    String getCoupons = "order_task/getCoupons";//积分商城结算优惠券列表
    String getPayment = "base_config/getPayment";//积分商城结算支付方式

    String jidan_preOrder = "order_task/preOrder";//鸡蛋兑换b2c
    String jidan_submitOrder = "order_task/submitOrder";//鸡蛋兑换b2c
    String getPromise = "set/getPromise"; //获取承诺费用
    String promiseList = "set/promiseList";//承诺费用列表
    String isCouponCertification = "share_send_coupon/isShareDistributor";//是否认证
    String toCouponCertification = "share_send_coupon/authAction";
    String getShareResult = "share_send_coupon/shareSendCoupons";//获取优惠券列表
    String getShareInfo = "share_send_coupon/disDetail";//获取分销信息
    String getUserRealInfo = "user/getUserRealInfo";
    String saveUserRealInfo = "user/saveUserRealInfo";
    String msgsAllRead = "mine/msgsAllRead";
    String confirmReceiptB2C = "b2c_order/confirmReceipt";
    String cancelList = "refund/cancelList";
    String cancelOrder = "integral_order/cancelOrder";//取消积分商城订单
    String confirmReceipt = "integral_order/confirmReceipt";//确认收货
    String fillExpressSn = "integral_order/fillExpressSn";
    String fillExpressSnB2C = "b2c_order/fillExpressSn";
    String integralOrderDetails = "integral_order/info";
    String orderList = "integral_order/orderList";
    String integralCancelList = "refund/integralCancelList";
    String cancelAftersale = "integral_after_sale/cancelAftersale";
    String goodsStatusRefund = "integral_after_sale/goodsStatusRefund";
    /**
     * Named as the b2c counterpart of goodsStatusRefund, yet its action is refundCase, the same
     * last segment as REFUND_CASE under a different controller.
     */
    String goodsStatusRefundb2c = "b2c_after_sale/refundCase";
    String exchangeAndRefund = "integral_after_sale/exchangeAndRefund";
    String exchangeAndRefundB2C = "b2c_after_sale/exchangeGoods";
    String getDevFee = "shipping/getDevFee";
    String sendInfo = "mine/sendInfo";
    String myPrizeList = "mine/myPrize";//积分抽奖详情
    String getCartNum = "cart/getCartNumber";//获取购物车商品数

    /**
     * o2o
     */
    String getAfterSalesGoods="order/getAfterSalesGoods";
    String changeAddress="Mine/changeAddress";
    String updateEpidemicInfo="epidemic_register/register";
    String getEpidemicInfo="epidemic_register/index";
    String deleteEpidemicInfo="epidemic_register/delete";
    //预约抽奖
    String registerList = "Charge_Free/registerList";//查看预约商品列表o2o
    String activityDetail ="Charge_Free/activityDetail";//查看预约商品详情o2o
    /**
     * The b2c variants of the preceding pair use the B2c_Charge_Free controller, with that casing,
     * and the same action names.
     */
    String registerList2 = "B2c_Charge_Free/registerList";//查看预约商品列表b2c
    String activityDetail2 ="B2c_Charge_Free/activityDetail";//查看预约商品详情b2c

    /**
     * b2c菜单列表
     */
    String bcHomeTab="b2c_home/showHomeDiscountsType";
    String bcHomeTabList="b2c_home/showHomeDiscountsList";
    String bcHomeBanner="b2c_home/showHome";
    String bcHomePromotions="b2c_home/showHomeActivity";
    String cancelAccount="user/cancelAccount";//注销账号
    String completeUserInfo="user/completeUserInfo";
    String setCheckIn = "mine/addSign";//签到
    String ngHomeBanner = "ng_home/showHome";//首页banner
    String ngHomeDiscount = "ng_home/homeActivityGoodsList";//首页限时抢购
    /**
     * Same path as HOME_RECOMMEND2.
     */
    String ngHomeRecommend = "ng_home/recommend";
    String ngHomeAds="ng_home/showHomeActivity";
    String ngListAll="ng_offline_store/listAll";//自提门店列表
    String ngCompileCommodityQuantity="ng_cart/compileCommodityQuantity";//购物车增减加
    String ngDeleteCommodity="ng_cart/deleteCommodity";//购物车删除
    String ngOrderList="ng_order/orderList";//订单列表
    String ngOrderdetails="ng_order/details";//订单详情
    String cancelAccountValidate="user/cancelAccountValidate";
    String getShipList = "shipping/getShipList";//获取配送方式
    String getCheckStatus = "mine/signStatus";//签到状态
    String ngCartList="ng_cart/cartList";//购物车列表
    String ngSubmitOrder="ng_place_an_order/submitOrder";//订单提交
    String ngAddtoShoppingCart="ng_cart/AddtoShoppingCart";//加入购物车
    String ngOrdercancel="ng_order/cancel";//取消订单
    String ngSelectCartState="ng_cart/selectCartState";//选择购物车列表
    String ngPromotionsList="ng_goods/showActivityList";//限时特价和满减列表
    String ngPromotionsNum="ng_goods/cartOfExchangeStatus";//限时特价个数
    String ngDetailInfo="ng_goods/goodsDetail";//详情
    String ngGoodsListByType = "ng_goods/showProductListByType";//分类列表
    String ngGoodsSearch = "ng_goods/searchResult";//搜索列表
    String ngGoodsListBySearch = "ng_goods/showProductListBySearch";//搜索产品列表
    String ngSearchHistory = "ng_home/getSearchRecord";//搜索记录
    String ngSearchHistoryDelete = "ng_home/clearSearchKeywrods";//清除搜索记录
    String productLables="mine/productLables";//分类列表
    String deliveryLabels="mine/deliveryLabels";//门店分类列表
    String btocsubmitEvaluation="mine/btocsubmitEvaluation";
    String btocproductLables="mine/btocproductLables";//分类列表
    String btocdeliveryLabels="mine/btocdeliveryLabels";//门店分类列表
    String getPopUpWindows="base_config/getPopUpWindows";
    String checkInInfo = "mine/showSign";
    String getMineRed = "mine/signBonusRecord";
    String afterSaleLogsB2C = "b2c_after_sale/afterSaleRecord";
    /**
     * Uses order/ with an action name that differs from its b2c counterpart above, so the two
     * cannot be derived from each other.
     */
    String afterSaleLogs = "order/afterSalesRecordList";
    String orderRecordingO2O = "order/getOrderOperationForUser";
    String orderRecordingB2C = "b2c_order/getOrderOperationForUser";
    String combineOrderList = "order/combineOrderList";
    /**
     * The trailing 2 marks the b2c_order counterpart of combineOrderList; the action name is the
     * same.
     */
    String combineOrderList2 = "b2c_order/combineOrderList";

}
