/*
 * Static entry points for catalogue, search, product detail, promotion and personal-list requests.
 * Each method builds a parameter map with the inherited buildParams, adding the caller's map when
 * one is given, and serializes it to a JSON RequestBody via JsonBodies. It then takes the matching
 * Observable from the shared ProductApi proxy and hands it, with the callback, to
 * SeaApiUtils.toSubscribe. Wrapper names often differ from the ProductApi method they call, so the
 * endpoint is identified by the proxy call. Nothing is returned; results reach callers only
 * through the callback.
 */
package com.GarsaFen.vc.api.shop2;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.activitys.detail.ProductCommentBean;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailBean;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailComposeBean;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsBean;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsSumBean;
import com.GarsaFen.vc.ui.mainfragment.home.MainHomeLocationBean;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortBigTypeEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortProductListEntity;
import com.GarsaFen.vc.ui.mine.myCollect.MyCollectItem;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponEntity;
import com.GarsaFen.vc.ui.mine.myRecord.MyRecordItem;
import com.GarsaFen.vc.ui.mine.my_card.MyCardEntity;
import com.GarsaFen.vc.ui.mine.score.ScorceItemEntity;
import com.GarsaFen.vc.ui.product.SpikeListBean;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailsScoreEntity;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
import com.GarsaFen.vc.ui.product.entitiy.SpinkListShow;
import com.GarsaFen.vc.ui.search.SearchDrugBean;
import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ShopApi extends RequestSigner {

    /**
     * Built once at class initialisation from the HttpManager singleton and shared by every method
     * below; its type is ProductApi, not a service named after this class.
     */
    private static final ProductApi api = HttpManager.getInstance().getApiService(ProductApi.class);

    public static void getMyCards(IHttpCallback<List<MyCardEntity>> callback) {
        // Takes no map: the body comes solely from buildParams(), as it does for the four methods
        // that follow.
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getMemberCardList(requestBody), callback);
    }

    /**
     * Issues clearSearchKeywords; the callback is typed Object, so no structured payload is
     * decoded.
     */
    public static void postEmpty(IHttpCallback<Object> callback) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.clearSearchKeywords(requestBody), callback);
    }

    public static void getSearchRecommend(IHttpCallback<SearchRecommondContentEntity> callback) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getSearchRecord(requestBody), callback);
    }

    public static void getSortBigTypes(IHttpCallback<List<MainSortBigTypeEntity>> callback) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getBigTypeList(requestBody), callback);
    }

    /**
     * getSpinkList returns List<SpinkListShow> with no map, while getSpikeList below posts a map
     * to getSeckillProductList and decodes a SpikeListBean.
     */
    public static void getSpinkList(IHttpCallback<List<SpinkListShow>> callback) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getSpinkList(requestBody), callback);
    }

    /**
     * The caller's map goes through buildParams(map) to getUserLocation, and the answer is a
     * single MainHomeLocationBean.
     */
    public static void getHomeLocation(IHttpCallback<MainHomeLocationBean> callback, Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getUserLocation(requestBody), callback);
    }

    /**
     * getProductList, getProductListPage and getProductListSorted all decode ProductListBean but
     * call different endpoints (searchProductList, getActivityList and getProductListByType), so a
     * change to ProductListBean affects all three.
     */
    public static void getProductList(IHttpCallback<ProductListBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.searchProductList(requestBody), callback);
    }

    public static void getSpikeList(IHttpCallback<SpikeListBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getSeckillProductList(requestBody), callback);
    }

    public static void getProductListPage(IHttpCallback<ProductListBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getActivityList(requestBody), callback);
    }

    /**
     * Reads getCartExchangeStatus into ProductPromotionsSumBean; further down, getPromotions reads
     * getReplaceList into ProductPromotionsBean and postGoodsAction posts to updateReplaceGoods.
     */
    public static void getPromotionsSum(IHttpCallback<ProductPromotionsSumBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getCartExchangeStatus(requestBody), callback);
    }

    /**
     * Returns bare GoodsBean items, the nested type of ProductListBean, from getRecommendList
     * rather than a whole ProductListBean.
     */
    public static void getGoodsList(IHttpCallback<List<ProductListBean.GoodsBean>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getRecommendList(requestBody), callback);
    }

    /**
     * Two detail lookups exist: this one decodes ProductDetailsEntity from getGoodsDetail, while
     * getProductDetail near the end decodes ProductDetailBean from getGoodsDetailInfo.
     */
    public static void getProductDetails(IHttpCallback<ProductDetailsEntity> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getGoodsDetail(requestBody), callback);
    }

    public static void getProductScore(IHttpCallback<ProductDetailsScoreEntity> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getGoodsPoint(requestBody), callback);
    }

    /**
     * Posts the caller's map to searchHomeResult and yields SearchContentNotifyEntity items.
     */
    public static void getSearchNotify(IHttpCallback<List<SearchContentNotifyEntity>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.searchHomeResult(requestBody), callback);
    }

    /**
     * getBrowseRecords and getCollections read the two personal lists; the matching removals are
     * postProductAction, which calls deleteRecord, and postCartAction, which calls
     * deleteCollection.
     */
    public static void getBrowseRecords(IHttpCallback<List<MyRecordItem>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getBrowsingHistory(requestBody), callback);
    }

    public static void getCollections(IHttpCallback<List<MyCollectItem>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getCollection(requestBody), callback);
    }

    public static void postProductAction(IHttpCallback<Object> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.deleteRecord(requestBody), callback);
    }

    public static void postCartAction(IHttpCallback<Object> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.deleteCollection(requestBody), callback);
    }

    /**
     * Coupons come back as a list, while getScoreDetail below decodes a single ScorceItemEntity
     * from getScoreList.
     */
    public static void getCoupons(IHttpCallback<List<CounponEntity>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getMyCoupons(requestBody), callback);
    }

    public static void getScoreDetail(IHttpCallback<ScorceItemEntity> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getScoreList(requestBody), callback);
    }

    /**
     * Comments come in two shapes: this returns a flat list of GoodsItemCommentItem from
     * getProductEvaluationList, while getProductComments below returns one ProductCommentBean from
     * getProductEvaluation.
     */
    public static void getGoodsComments(IHttpCallback<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getProductEvaluationList(requestBody), callback);
    }

    public static void searchDrugs(IHttpCallback<List<SearchDrugBean>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.searchDrugs(requestBody), callback);
    }

    /**
     * getSelectList and getSortProducts both call small-type endpoints: getSmallSearchType yields
     * SelectListEntity items and getSmallTypeList yields MainSortProductListEntity items.
     */
    public static void getSelectList(IHttpCallback<List<SelectListEntity>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getSmallSearchType(requestBody), callback);
    }

    public static void getSortProducts(IHttpCallback<List<MainSortProductListEntity>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getSmallTypeList(requestBody), callback);
    }

    /**
     * searchProducts calls showProductBySearch, which is separate from getProductList
     * (searchProductList) and getSearchNotify (searchHomeResult); each decodes its own result
     * type.
     */
    public static void searchProducts(IHttpCallback<List<ResProductSreachEntity>> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.showProductBySearch(requestBody), callback);
    }

    public static void getProductListSorted(IHttpCallback<ProductListBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getProductListByType(requestBody), callback);
    }

    public static void postGoodsAction(IHttpCallback<Object> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.updateReplaceGoods(requestBody), callback);
    }

    public static void getPromotions(IHttpCallback<ProductPromotionsBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getReplaceList(requestBody), callback);
    }


    public static void getProductComments(IHttpCallback<ProductCommentBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getProductEvaluation(requestBody), callback);
    }


    public static void getProductDetail(IHttpCallback<ProductDetailBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getGoodsDetailInfo(requestBody), callback);
    }

    /**
     * Reads getPackList into ProductDetailComposeBean, alongside getProductDetail and
     * getProductComments as the requests that return detail beans from the activitys.detail
     * package.
     */
    public static void getProductDetailCompose(IHttpCallback<ProductDetailComposeBean> callback , Map<String, String> map) {
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getPackList(requestBody), callback);
    }



}
