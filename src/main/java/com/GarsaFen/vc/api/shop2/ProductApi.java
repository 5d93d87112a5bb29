/*
 * Declares the Retrofit endpoints for goods browsing, search, product detail, and the user's
 * collection, history, coupon, card and score lists. Every method posts one caller-built
 * RequestBody to a path relative to the Retrofit base URL. Each returns an RxJava Observable of
 * HttpResult, so only the payload type differs between calls. Retrofit generates the
 * implementation, and building the Observable sends nothing: the HTTP request runs only when it is
 * subscribed. The interface names no request fields, so each caller must put everything the server
 * needs into the body.
 */
package com.GarsaFen.vc.api.shop2;

import com.GarsaFen.vc.network.HttpResult;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 商品相关接口（搜索、详情、商品列表、购物车等）。
 */
public interface ProductApi {

    /**
     * Returns the recommended goods as a bare list of ProductListBean.GoodsBean. The activity,
     * type and search listings below return the whole ProductListBean wrapper instead.
     */
    @POST("goods/recommendList")
    Observable<HttpResult<List<ProductListBean.GoodsBean>>> getRecommendList(@Body RequestBody req);

    @POST("type/showActivityList")
    Observable<HttpResult<ProductListBean>> getActivityList(@Body RequestBody req);

    /**
     * Uses the same goods/goods_detail path as getGoodsDetail further down. Here the response is
     * decoded into ProductDetailBean and there into ProductDetailsEntity, so callers pick the
     * method whose result type they need.
     */
    @POST("goods/goods_detail")
    Observable<HttpResult<ProductDetailBean>> getGoodsDetailInfo(@Body RequestBody req);

    @POST("goods/packList")
    Observable<HttpResult<ProductDetailComposeBean>> getPackList(@Body RequestBody req);

    /**
     * The three Type/Get* calls return lists of category entities. The interface takes no path or
     * query parameters, so which parent type a query is for can only travel inside the request
     * body.
     */
    @POST("Type/GetBigTypeList")
    Observable<HttpResult<List<MainSortBigTypeEntity>>> getBigTypeList(@Body RequestBody req);

    @POST("Type/GetSmallTypeList")
    Observable<HttpResult<List<MainSortProductListEntity>>> getSmallTypeList(@Body RequestBody req);

    @POST("Type/GetSmallSearchType")
    Observable<HttpResult<List<SelectListEntity>>> getSmallSearchType(@Body RequestBody req);

    /**
     * The seckill listing returns a single SpikeListBean, while getSpinkList at Type/spinkListShow
     * returns a list of SpinkListShow. They are separate endpoints with separate result types.
     */
    @POST("Type/showProductListBySeckill")
    Observable<HttpResult<SpikeListBean>> getSeckillProductList(@Body RequestBody req);

    @POST("Type/showProductListByType")
    Observable<HttpResult<ProductListBean>> getProductListByType(@Body RequestBody req);

    @POST("Type/showProductListBySearch")
    Observable<HttpResult<ProductListBean>> searchProductList(@Body RequestBody req);

    @POST("find_medicine/searchResult")
    Observable<HttpResult<List<SearchDrugBean>>> searchDrugs(@Body RequestBody req);

    @POST("Type/showProductBySearch")
    Observable<HttpResult<List<ResProductSreachEntity>>> showProductBySearch(@Body RequestBody req);

    /**
     * Calls typed HttpResult<Object> carry no typed payload, so callers can only act on the
     * wrapper itself. These include clearing keywords, replacing goods, and deleting records or
     * collections.
     */
    @POST("home/clearSearchKeywrods")
    Observable<HttpResult<Object>> clearSearchKeywords(@Body RequestBody req);

    @POST("home/searchResult")
    Observable<HttpResult<List<SearchContentNotifyEntity>>> searchHomeResult(@Body RequestBody req);

    @POST("home/getUserLocation")
    Observable<HttpResult<MainHomeLocationBean>> getUserLocation(@Body RequestBody req);

    @POST("home/getSearchRecord")
    Observable<HttpResult<SearchRecommondContentEntity>> getSearchRecord(@Body RequestBody req);

    @POST("mine/memberCardList")
    Observable<HttpResult<List<MyCardEntity>>> getMemberCardList(@Body RequestBody req);

    @POST("goods/updateReplaceGoods")
    Observable<HttpResult<Object>> updateReplaceGoods(@Body RequestBody req);

    @POST("mine/deleteRecord")
    Observable<HttpResult<Object>> deleteRecord(@Body RequestBody req);

    @POST("db_control/scoreList")
    Observable<HttpResult<ScorceItemEntity>> getScoreList(@Body RequestBody req);

    @POST("mine/deletecollection")
    Observable<HttpResult<Object>> deleteCollection(@Body RequestBody req);

    @POST("mine/collection")
    Observable<HttpResult<List<MyCollectItem>>> getCollection(@Body RequestBody req);

    @POST("goods/goods_detail")
    Observable<HttpResult<ProductDetailsEntity>> getGoodsDetail(@Body RequestBody req);

    @POST("goods/goods_point")
    Observable<HttpResult<ProductDetailsScoreEntity>> getGoodsPoint(@Body RequestBody req);

    @POST("Type/spinkListShow")
    Observable<HttpResult<List<SpinkListShow>>> getSpinkList(@Body RequestBody req);

    @POST("mine/browsingHistory")
    Observable<HttpResult<List<MyRecordItem>>> getBrowsingHistory(@Body RequestBody req);

    @POST("mine/myCoupon")
    Observable<HttpResult<List<CounponEntity>>> getMyCoupons(@Body RequestBody req);

    @POST("goods/cartOfExchangeStatus")
    Observable<HttpResult<ProductPromotionsSumBean>> getCartExchangeStatus(@Body RequestBody req);

    @POST("goods/showReplaceList")
    Observable<HttpResult<ProductPromotionsBean>> getReplaceList(@Body RequestBody req);

    /**
     * mine/productEvaluation is declared twice. The response has to match the chosen type: a
     * single ProductCommentBean object here, and a list of comment items in the next method.
     */
    @POST("mine/productEvaluation")
    Observable<HttpResult<ProductCommentBean>> getProductEvaluation(@Body RequestBody req);

    @POST("mine/productEvaluation")
    Observable<HttpResult<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>>> getProductEvaluationList(@Body RequestBody req);
}
