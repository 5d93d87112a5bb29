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

import io.reactivex.q;

import java.util.List;

import okhttp3.b0;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 商品相关接口（搜索、详情、商品列表、购物车等）。
 */
public interface ProductApi {

    /**
     * URL paths are case-sensitive and are sent exactly as written. type/showActivityList and the
     * Type/... endpoints differ in that letter, so do not normalize them.
     */
    @POST("goods/recommendList")
    q<HttpResult<List<ProductListBean.GoodsBean>>> getRecommendList(@Body b0 req);

    @POST("type/showActivityList")
    q<HttpResult<ProductListBean>> getActivityList(@Body b0 req);

    /**
     * Same path as getGoodsDetail. The data is parsed into ProductDetailBean here and into
     * ProductDetailsEntity there, so both types must follow any change to that response.
     */
    @POST("goods/goods_detail")
    q<HttpResult<ProductDetailBean>> getGoodsDetailInfo(@Body b0 req);

    @POST("goods/packList")
    q<HttpResult<ProductDetailComposeBean>> getPackList(@Body b0 req);

    @POST("Type/GetBigTypeList")
    q<HttpResult<List<MainSortBigTypeEntity>>> getBigTypeList(@Body b0 req);

    @POST("Type/GetSmallTypeList")
    q<HttpResult<List<MainSortProductListEntity>>> getSmallTypeList(@Body b0 req);

    @POST("Type/GetSmallSearchType")
    q<HttpResult<List<SelectListEntity>>> getSmallSearchType(@Body b0 req);

    @POST("Type/showProductListBySeckill")
    q<HttpResult<SpikeListBean>> getSeckillProductList(@Body b0 req);

    @POST("Type/showProductListByType")
    q<HttpResult<ProductListBean>> getProductListByType(@Body b0 req);

    @POST("Type/showProductListBySearch")
    q<HttpResult<ProductListBean>> searchProductList(@Body b0 req);

    @POST("find_medicine/searchResult")
    q<HttpResult<List<SearchDrugBean>>> searchDrugs(@Body b0 req);

    @POST("Type/showProductBySearch")
    q<HttpResult<List<ResProductSreachEntity>>> showProductBySearch(@Body b0 req);

    /**
     * The data is typed Object: only success or failure matters, as for the other update and
     * delete calls.
     */
    @POST("home/clearSearchKeywrods")
    q<HttpResult<Object>> clearSearchKeywords(@Body b0 req);

    @POST("home/searchResult")
    q<HttpResult<List<SearchContentNotifyEntity>>> searchHomeResult(@Body b0 req);

    @POST("home/getUserLocation")
    q<HttpResult<MainHomeLocationBean>> getUserLocation(@Body b0 req);

    @POST("home/getSearchRecord")
    q<HttpResult<SearchRecommondContentEntity>> getSearchRecord(@Body b0 req);

    @POST("mine/memberCardList")
    q<HttpResult<List<MyCardEntity>>> getMemberCardList(@Body b0 req);

    @POST("goods/updateReplaceGoods")
    q<HttpResult<Object>> updateReplaceGoods(@Body b0 req);

    @POST("mine/deleteRecord")
    q<HttpResult<Object>> deleteRecord(@Body b0 req);

    @POST("db_control/scoreList")
    q<HttpResult<ScorceItemEntity>> getScoreList(@Body b0 req);

    @POST("mine/deletecollection")
    q<HttpResult<Object>> deleteCollection(@Body b0 req);

    @POST("mine/collection")
    q<HttpResult<List<MyCollectItem>>> getCollection(@Body b0 req);

    /**
     * Shares goods/goods_detail with getGoodsDetailInfo. Pick the method by the bean the screen
     * needs.
     */
    @POST("goods/goods_detail")
    q<HttpResult<ProductDetailsEntity>> getGoodsDetail(@Body b0 req);

    @POST("goods/goods_point")
    q<HttpResult<ProductDetailsScoreEntity>> getGoodsPoint(@Body b0 req);

    @POST("Type/spinkListShow")
    q<HttpResult<List<SpinkListShow>>> getSpinkList(@Body b0 req);

    @POST("mine/browsingHistory")
    q<HttpResult<List<MyRecordItem>>> getBrowsingHistory(@Body b0 req);

    @POST("mine/myCoupon")
    q<HttpResult<List<CounponEntity>>> getMyCoupons(@Body b0 req);

    @POST("goods/cartOfExchangeStatus")
    q<HttpResult<ProductPromotionsSumBean>> getCartExchangeStatus(@Body b0 req);

    @POST("goods/showReplaceList")
    q<HttpResult<ProductPromotionsBean>> getReplaceList(@Body b0 req);

    /**
     * Same path as getProductEvaluationList, but this one expects a single object and that one a
     * list. The data must have the shape of the method used.
     */
    @POST("mine/productEvaluation")
    q<HttpResult<ProductCommentBean>> getProductEvaluation(@Body b0 req);

    /**
     * Reads the same endpoint's data as a list of GoodsItemCommentItem.
     */
    @POST("mine/productEvaluation")
    q<HttpResult<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>>> getProductEvaluationList(@Body b0 req);
}
