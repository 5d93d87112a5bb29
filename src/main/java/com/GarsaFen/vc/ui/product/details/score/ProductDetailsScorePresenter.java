/*
 * getProductDetailsPresenter hands the loaded product to the view. requestUserInfo only writes
 * memberScore to preferences and never calls the view. Neither request depends on the other.
 * Neither subscriber overrides onError, so failures get HttpSubscriber2's default handling.
 */
package com.GarsaFen.vc.ui.product.details.score;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.http.HttpSubscriber2;

/** Loads a points product for its detail screen and refreshes the stored member points. */
public class ProductDetailsScorePresenter extends MartianPersenter<IProductDetailsScoreView, ProductDetailsScoreModel> {

    public ProductDetailsScorePresenter(IProductDetailsScoreView view) {
        super(view);
    }

    @Override
    protected ProductDetailsScoreModel createModel() {
        return new ProductDetailsScoreModel();
    }

    public void getProductDetailsPresenter(String goodsId) {
        $subScriber(model.getProductDetails(goodsId), new HttpSubscriber2<ProductDetailsScoreEntity>() {
            @Override
            public void onNext(ProductDetailsScoreEntity entity) {
                // The view may have gone before the reply arrives.
                if (iView != null) {
                    iView.getProductDetails(entity);
                }
            }
        });
    }

    /** The redeem check reads the points from R.string.memberScore, so they are stored there. */
    public void requestUserInfo() {
        $subScriber(model.getUserInfo(), new HttpSubscriber2<ResUserInfoEntity>() {
            @Override
            public void onNext(ResUserInfoEntity entity) {
                // Stored as the string the reply gave, so a later read sees the points from this
                // latest fetch.
                SpUtils.putString2(R.string.memberScore, entity.memberScore);
            }
        });
    }
}
