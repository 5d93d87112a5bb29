/*
 * Turns cart screen actions into requests on ShoppingTrolleyActMode and reports the results back
 * to IShoppingTrolleyActView. Each public method builds a string parameter map and hands the
 * model's Observable to $subScriber together with an HttpSubscriber2. On success it calls the
 * matching view method, but only while iView is non-null, and errors go to HttpSubscriber2's own
 * onError. Add and delete then refresh the cart count through getCartNum. getCartNum posts the
 * result on the default EventBus instead of calling the view.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.IView2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingTrolleyActPresenter extends MartianPersenter<IShoppingTrolleyActView,ShoppingTrolleyActMode>{

        public ShoppingTrolleyActPresenter(IShoppingTrolleyActView view) {
            super(view);
        }

        /**
         * Builds the ShoppingTrolleyActMode that every request method here reaches through the
         * model field.
         */
        @Override
        protected ShoppingTrolleyActMode createModel() {
            return new ShoppingTrolleyActMode();
        }


        /**
         * Values go as given with no check on quantity, e.g. ("88", "3", "1") sends
         * {commodityID=88, quantity=3, cart_type=1}.
         */
        public void compileCommodityQuantityPresenter(String commodityID, String quantity, String cart_type) {
            Map<String, String> map = new HashMap<>();
            map.put("commodityID", commodityID);
            map.put("quantity", quantity);
            map.put("cart_type", cart_type);
            $subScriber(model.compileCommodityQuantityModel(map), new HttpSubscriber2<Object>() {

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(Object var) {
                    if (iView != null) {
                        iView.compileCommodityQuantityView();
                    }
                }
            });
        }

        public void changeToCart(String good_id, String cart_type) {
            Map<String, String> map = new HashMap<>();
            // This request names the item goods_id, where the other item requests use commodityID.
            map.put("goods_id", good_id);
            map.put("cart_type", cart_type);
            $subScriber(model.changeToCart(map), new HttpSubscriber2<Object>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(Object var) {
                    if (iView != null) {
                        iView.changeToCart();
                    }
                }
            });
        }

        /**
         * 请求购物车列表
         */

        public void cartListPresenter() {
            $subScriber(model.cartListMode(), new HttpSubscriber2<ShoppingTrolleyEntity>() {

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(ShoppingTrolleyEntity info) {
                    // super.onNext runs first so HttpSubscriber2 sees the entity before the view;
                    // only the two list requests call it.
                    super.onNext(info);
                    if (iView != null) {
                        iView.cartListView(info);
                    }
                }
            });
        }


        /**
         * 根据用户请求添加到用户购物车
         */
        public void AddtoShoppingCartPresenter(String commodityInfo, String cart_type){
            Map<String, String> map = new HashMap<>();
            map.put("commodityInfo", commodityInfo);
            // The key is cartType here, not cart_type as in the other requests; commodityInfo is
            // one string sent as is.
            map.put("cartType", cart_type);
            $subScriber(model.cartAddToShoppingCarModel(map), new HttpSubscriber2<Object>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(Object var) {
                    if (iView != null) {
                        // The view callback runs first, then getCartNum starts a separate count
                        // request; both sit inside the null check, so no count refresh happens
                        // once iView is null.
                        iView.AddtoShoppingCart();
                        getCartNum();

                    }
                }
            });
        }

        /**
         * 删除商品
         */

        public void deleteCommodityPresenter(String commodityID, String cart_type) {
            Map<String, String> map = new HashMap<>();
            map.put("commodityID", commodityID);
            map.put("cart_type", cart_type);
            $subScriber(model.deleteCommodityModel(map), new HttpSubscriber2<Object>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(Object var) {
                    if (iView != null) {
                        iView.deleteCommodity();
                        // As with adding, the count refresh follows the view callback and is
                        // skipped when iView is null.
                        getCartNum();
                    }
                }
            });
        }


        /**
         * 获取购物车推荐商品
         *
         * */

        public void requestRecommdPresenter(){
            Map<String,String> map = new HashMap<>();
            // The fixed type value "2" is the only parameter sent; with no onError override here,
            // failures get HttpSubscriber2's default handling and the view hears nothing.
            map.put("type","2");

            $subScriber(model.recommdGoodsModel(map), new HttpSubscriber2<List<RecommendDIY.Recommend>>() {
                @Override
                public void onNext(List<RecommendDIY.Recommend> recommend) {
                    if (iView != null) {
                        iView.getResRecommndView(recommend);
                    }
                }
            });
        }

        /**
         * 选中或者非选中购物车商品
         * */

        public void selectCartStatePresenter(String commodityID, String state, String cart_type) {
            Map<String,String> map = new HashMap<>();
            map.put("commodityID", commodityID);
            // The selection state travels under the key type, e.g. ("12", "1", "0") gives
            // {commodityID=12, type=1, cart_type=0}.
            map.put("type", state);
            map.put("cart_type", cart_type);
            $subScriber(model.selectCartStateModel(map), new HttpSubscriber2<Object>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    IView2 view = iView;
                }

                @Override
                public void onNext(Object var) {

                    if (iView != null) {
                        iView.selectCartState();
                    }
                }
            });
        }

        /**
         * 切换商品
         * */

        public void updateReplaceGoods(String productid, String activeId, String type) {
            Map<String,String> map = new HashMap<>();
            map.put("productid",productid);
            map.put("activeId",activeId);
            // is_delete is always "1" for this request whatever the caller passes; productid,
            // activeId and type go as given.
            map.put("is_delete","1");
            map.put("type",type);
            $subScriber(model.updateReplaceGoods(map), new HttpSubscriber2<Object>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);

                }

                @Override
                public void onNext(Object var) {

                    if (iView != null) {
                        iView.updateReplaceGoods();
                    }
                }
            });
        }

        public void btoccartList() {
            $subScriber(model.btoccartList(), new HttpSubscriber2<ShoppingTrolleyEntity>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(ShoppingTrolleyEntity var) {
                    // Same order as cartListPresenter: HttpSubscriber2 sees the entity before the
                    // view's btoccartList receives it.
                    super.onNext(var);
                    if (iView != null) {
                        iView.btoccartList(var);
                    }
                }
            });
        }


    /**
     * 获取购物车数量
     *
     * */

    public void getCartNum(){
        $subScriber(model.getCartNum(), new HttpSubscriber2<ProductCartNumBean>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(ProductCartNumBean var) {

                // The count goes to the default EventBus rather than to iView, so it reaches
                // whatever subscribers are registered for ProductCartNumBean even when no view is
                // attached.
                EventBus.getDefault().post(var);

            }
        });
    }

    }
