package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning.RouteplanningActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetGoodShopEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.PhoneUtils;
import com.lorriria.lib.util.ToastUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.DecimalFormat;

import net.idik.lib.slimadapter.SlimAdapter;

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {


    @BindView(R.id.content)
    ScrollView content;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_bottom)
    TextView tv_address_bottom;
    @BindView(R.id.ll_jifendixian)
    LinearLayout ll_jifendixian;
    @BindView(R.id.cb_jifendixian)
    CheckBox cb_jifendixian;
    private BottomDialog storeDialog;
    private SlimAdapter adapter;
    /**
     * Holds the flag "1" or "0". setBottomAddress treats "1" as delivery.
     */
    private String is_delivery = "1";
    private String use_point = "1";

    /**
     * Returns true when the current local time lies inside [begin, end], with both ends counted.
     * If begin is not before end, the window is taken to cross midnight. Equal begin and end count
     * as crossing, so they cover the whole day.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        boolean result = false;
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        // All three Time values start from the same instant, and only hour and minute are
        // replaced. The bounds therefore keep the current seconds, so with an end of 14:00 the
        // moment 14:00:37 still counts as inside.
        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = beginHour;
        startTime.minute = beginMin;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;
        //跨天的特殊情况（比如22:00-8:00）
        if (!startTime.before(endTime)) {
            // The start is moved back one day, so for 22:00-8:00 this checks yesterday 22:00 to
            // today 8:00. A time of 05:00 passes and 12:00 fails.
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime);
            Time startTimeInThisDay = new Time();
            // This covers the evening side of the same window. For 22:00-8:00 it is today 22:00,
            // so 23:30 passes this check even though it failed the first one.
            startTimeInThisDay.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTimeInThisDay)) {
                result = true;
            }
        } else {
            //普通情况(比如 8:00 - 14:00)
            result = !now.before(startTime) && !now.after(endTime);
        }
        return result;
    }

    /**
     * Shows the points-deduction row only when points parses to an integer above zero. A value
     * that does not parse as an integer throws here.
     */
    private void jifendixian(String points, String availablePoints) {
        if (!TextUtils.isEmpty(points) && Integer.parseInt(points) > 0) {
            ll_jifendixian.setVisibility(View.VISIBLE);
            cb_jifendixian.setText("可用" + points + "积分抵" + availablePoints + "元");
        } else {
            ll_jifendixian.setVisibility(View.GONE);
            // Only this hidden branch writes use_point. Showing the row leaves use_point at
            // whatever it held before.
            use_point = "0";
        }

    }


    /**
     * Quantity editor capped by the item's inventory. An inventory of 0 or less means no cap:
     * typing is not clamped, and the add button never stops.
     */
    private void modificationNum(GoodsListBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout ll_minus = (LinearLayout) view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        EditText et_quantity = (EditText) view.findViewById(R.id.et_quantity);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView img_minus = (ImageView) view.findViewById(R.id.img_minus);
        ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Calling setText inside afterTextChanged runs this watcher again with the new
                // text. A rewritten value then falls to the else branch, which updates the icons.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // The minimum is 1. Typing "0" becomes "1".
                    if ("0".equals(editable.toString())) {
                        et_quantity.setText("1");
                    } else if (Integer.parseInt(editable.toString()) > item.getInventory() && item.getInventory() > 0) {
                        et_quantity.setText("" + item.getInventory());
                    } else {
                        if ("1".equals(editable.toString())) {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                        } else {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                        }
                        if (Integer.parseInt(editable.toString()) == item.getInventory()) {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                        } else {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    // Keeps the cursor at the end after a rewrite or a button step.
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    // With empty text both icons are greyed, and the minus, add and confirm
                    // handlers all do nothing.
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (!"1".equals(et_quantity.getText().toString())) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) - 1));
                    }
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (Integer.parseInt(et_quantity.getText().toString()) != item.getInventory()) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) + 1));
                    }
                }
            }
        });
        // Set after the watcher is registered, so the starting quantity is clamped and the icons
        // match it when the dialog opens.
        et_quantity.setText("" + item.getQuantity());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // Only a changed quantity is written back and triggers changeGoodsNums.
                    // Confirming the same value just closes the dialog.
                    if (Integer.parseInt(et_quantity.getText().toString()) != item.getQuantity()) {
                        item.setQuantity(Integer.parseInt(et_quantity.getText().toString()));
                        changeGoodsNums();
                    }
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * 点击编辑数量（上限为 numMax）
     */
    private void modificationNum2(GoodsListBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout ll_minus = (LinearLayout) view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        EditText et_quantity = (EditText) view.findViewById(R.id.et_quantity);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView img_minus = (ImageView) view.findViewById(R.id.img_minus);
        ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if ("0".equals(editable.toString())) {
                        et_quantity.setText("1");
                    } else if (Integer.parseInt(editable.toString()) > item.getNumMax()) {
                        et_quantity.setText("" + item.getNumMax());
                    } else {
                        if ("1".equals(editable.toString())) {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                        } else {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                        }
                        if (Integer.parseInt(editable.toString()) == item.getNumMax()) {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                        } else {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (!"1".equals(et_quantity.getText().toString())) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) - 1));
                    }
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (Integer.parseInt(et_quantity.getText().toString()) != item.getNumMax()) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) + 1));
                    }
                }
            }
        });
        // Set after the watcher so the initial value is clamped to numMax and the icons are set.
        et_quantity.setText("" + item.getNumNow());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // Written back even when unchanged, and the whole list is then refreshed.
                    item.setNumNow(Integer.parseInt(et_quantity.getText().toString()));
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 修改自提电话页面
     */
    private void modificationPhone(SeparateListBean separateListBean, TextView tv) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_sub_change_phone, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        EditText et_quantity = (EditText) view.findViewById(R.id.et_quantity);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        et_quantity.setText(separateListBean.getShop_info().getQhphone());
        // Puts the cursor after the existing number.
        et_quantity.setSelection(separateListBean.getShop_info().getQhphone().length());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) && et_quantity.getText().toString().length() == 11) {
                    tv.setText(et_quantity.getText().toString());
                    separateListBean.getShop_info().setQhphone(et_quantity.getText().toString());
                    dialog.dismiss();
                } else {
                    ToastUtils.showToast("请输入正确的手机号");
                }

            }
        });
    }

    /**
     * 设置底部地址栏，配送时随滚动显示或隐藏
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setBottomAddress(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_address_bottom.setText(text);

            if ("1".equals(is_delivery)) {
                content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        Rect scrollBounds = new Rect();
                        content.getHitRect(scrollBounds);
                        // getLocalVisibleRect returns false once tvAddress has scrolled fully out
                        // of view. The bottom copy is shown only then.
                        if (tvAddress.getLocalVisibleRect(scrollBounds)) {
                            // Visibility is changed only on a transition, not on every scroll
                            // event.
                            if (tv_address_bottom.getVisibility() == View.VISIBLE) {
                                tv_address_bottom.setVisibility(View.GONE);
                            }
                        } else {
                            if (tv_address_bottom.getVisibility() == View.GONE) {
                                tv_address_bottom.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            } else {
                content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    }
                });
            }

        } else {
            content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                }
            });
        }
    }

    /**
     * Posts through a Handler bound to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread. The 100 ms delay gives the view's window time
     * to be ready, because a soft-input request made too early can be ignored.
     */
    public static void showKeyBoard(Context context, final View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    view.requestFocus();
                    imm.showSoftInput(view, 0);
                }
            }
        }, 100);
    }

    /**
     * Matches the whole string, so "12" and "3.50" pass while "", "-1" and " 7" fail. A null
     * argument throws.
     */
    public static boolean isNumber(String string) {

        String regEx = "^[0-9]+(.[0-9]+)?$";//判断是否包含小数点的数字正则表达式
        if (string.matches(regEx)) {
            return true;
        }
        return false;
    }

    /**
     * Formats to exactly two decimals, so "5" gives "5.00" and "3.456" gives "3.46". Null or empty
     * input returns "". Text that is not a number makes parseDouble throw.
     */
    public static String string2double(String aStr) {
        if (TextUtils.isEmpty(aStr)) {
            return "";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            double db = Double.parseDouble(aStr);
            return df.format(db);
        }
    }

    /**
     * The dialog and all its views are bound to the entity passed on the first call. Later calls
     * only show the same dialog again and ignore their argument.
     */
    private void showShop(GetGoodShopEntity shopEntity) {
        if (storeDialog == null) {
            storeDialog = new BottomDialog(this, R.layout.product_detail_store_dialog, Gravity.BOTTOM);
            storeDialog.findViewById(R.id.iv_product_store_close).setOnClickListener(v -> storeDialog.dismiss());
            TextView tv_product_store_title = (TextView) storeDialog.findViewById(R.id.tv_product_store_title);
            TextView tv_product_store_address = (TextView) storeDialog.findViewById(R.id.tv_product_store_address);
            TextView tv_product_store_phone = (TextView) storeDialog.findViewById(R.id.tv_product_store_phone);
            RecyclerView rv_product_store_img = (RecyclerView) storeDialog.findViewById(R.id.rv_product_store_img);
            RecyclerView rv_product_store_card = (RecyclerView) storeDialog.findViewById(R.id.rv_product_store_card);
            // The image group is hidden when the list is null or empty.
            storeDialog.findViewById(R.id.g_product_store_img).setVisibility(shopEntity.getStoreImg() != null && !shopEntity.getStoreImg().isEmpty() ? View.VISIBLE : View.GONE);
            // The qualification group is hidden when the list is null or empty.
            storeDialog.findViewById(R.id.g_product_store_card).setVisibility(shopEntity.getStoreQualifications() != null && !shopEntity.getStoreQualifications().isEmpty() ? View.VISIBLE : View.GONE);
            tv_product_store_title.setText(shopEntity.getStoreName());
            tv_product_store_address.setText(shopEntity.getStoreAddress());
            tv_product_store_phone.setText(shopEntity.getPhone());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_product_store_img.setLayoutManager(layoutManager);
            rv_product_store_img.setAdapter(new StoreImgAdapter(shopEntity.getStoreImg()));
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
            layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_product_store_card.setLayoutManager(layoutManager2);
            rv_product_store_card.setAdapter(new StoreImgAdapter2(shopEntity.getStoreQualifications()));
            tv_product_store_address.setOnClickListener(v -> {
                // Opens route planning to the store's coordinates, with its address and name as
                // labels.
                RouteplanningActivity.StatrtUp(new LatLng(shopEntity.getLatitude(), shopEntity.getLongitude()), shopEntity.getStoreAddress(), shopEntity.getStoreName());
            });
            tv_product_store_phone.setOnClickListener(v -> {
                // Dashes are removed before dialing, so "123-456" is dialed as "123456".
                PhoneUtils.dial(this, shopEntity.getPhone().replace("-", ""));
            });
        } else {
            storeDialog.show();
        }
    }

}
