/*
 * Lets the user score and review each item of one order, and also rate the delivery, then sends
 * everything in one request. bindEvent reads the order id, the item list and the O2O flag from the
 * intent, asks the presenter for delivery and product labels, and builds one list row per item.
 * Each row's views write score, text, anonymity, chosen labels and uploaded photo URLs straight
 * into that item's entity. Delivery feedback lives in the activity's own fields delivery_appraise,
 * delivery_labels and strings, driven by two toggles and seven label boxes. On submit the entities
 * are checked and packed into a map for the presenter, whose commit callbacks close the screen;
 * photos go through takeSuccess, which depends on selectImage having recorded the row that opened
 * the picker.
 */
package com.GarsaFen.vc.ui.mine.evaluation;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.BaseTakePhotoActivity;
import com.GarsaFen.vc.common.util.PickerBuilder;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog3;
import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.GarsaFen.vc.views.OssUploader;
import com.GarsaFen.vc.views.RoundImageView;
import com.GarsaFen.vc.views.dialog.ImageSourceDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter does the requests and reports back through the IAddEvaluationView methods
 * overridden below: commitSuccess, commitError, commitSuccessB2C, productLables and
 * deliveryLabels.
 */
public class AddEvaluationActivity extends BaseTakePhotoActivity<AddEvaluationPresenter> implements IAddEvaluationView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.img_rider_icon)
    RoundImageView imgRiderIcon;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_manyi)
    TextView tvManyi;
    @BindView(R.id.ll_manyi)
    LinearLayout llManyi;
    @BindView(R.id.tv_bumanyi)
    TextView tvBumanyi;
    @BindView(R.id.ll_bumanyi)
    LinearLayout llBumanyi;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * tv1 to tv7 are the seven delivery-label boxes; their text comes from satisfaction or
     * unsatisfaction when a toggle is chosen, and showLabelledBoxes hides any box left without
     * text.
     */
    @BindView(R.id.tv_1)
    CheckBox tv1;
    @BindView(R.id.tv_2)
    CheckBox tv2;
    @BindView(R.id.tv_3)
    CheckBox tv3;
    @BindView(R.id.tv_4)
    CheckBox tv4;
    @BindView(R.id.tv_5)
    CheckBox tv5;
    @BindView(R.id.tv_6)
    CheckBox tv6;
    @BindView(R.id.tv_7)
    CheckBox tv7;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.list_commodity)
    EasyRecyclerView listCommodity;
    @BindView(R.id.tv_pingjiatitle)
    TextView tv_pingjiatitle;
    @BindView(R.id.ll_rider)
    LinearLayout llRider;//骑手信息
    /**
     * Photo layout of the row that last opened the image picker; takeSuccess reads both it and its
     * tag, so selectImage must set it before a picker result arrives.
     */
    IadImageSelectLayout iadImageSelectLayout;
    /**
     * True for O2O orders, and bindEvent defaults it to true when the intent has no "isO2O" extra.
     * It decides star-dependent versus fixed product labels, rider versus express header, and
     * which presenter submit method runs.
     */
    private boolean isO2O;
    /**
     * Both lists stay null until deliveryLabels gets a non-null entity; the toggle handlers check
     * for null, so a tap before the data arrives just leaves all seven boxes hidden.
     */
    private List<DeliveryLabelsEntity.SatisfactionBean> satisfaction;//满意
    private List<DeliveryLabelsEntity.UnsatisfactionBean> unsatisfaction;//不满意

    /**
     * Entities passed in through the intent; each row's listeners write the user's input into its
     * entity, and the submit case reads the same entities back from the adapter.
     */
    List<AddEvaluationEntity> addEvaluation;
    String orderId;
    /**
     * Built only when the intent list is present and non-empty, otherwise it stays null.
     */
    private SlimAdapter adapter;
    String delivery_appraise = ""; //配送评价：1是满意，2是不满意
    /**
     * Comma-joined text of the checked delivery boxes, rebuilt from strings by set_delivery_labels
     * and reset by uncheck.
     */
    String delivery_labels = ""; //配送标签
    /**
     * Texts of the checked delivery boxes in the order they were checked; delivery_labels is
     * derived from it.
     */
    List<String> strings = new ArrayList<>();

    /**
     * Left empty; the layout is set in onCreate and all listeners in bindEvent.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Treats milSecond as seconds since the epoch and multiplies by 1000 for Date, so 90 becomes
     * 90000 ms. The formatter is created with the default locale and time zone on each call.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond * 1000);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the @BindView ids in the inflated layout, so the content view
        // has to be set first.
        setContentView(R.layout.activity_add_evaluation);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("发表评价");
        // A missing extra leaves addEvaluation null, and then no adapter is built below.
        addEvaluation = (List<AddEvaluationEntity>) getIntent().getSerializableExtra("addEvaluation");
        orderId = getIntent().getStringExtra("orderid");
        isO2O = getIntent().getBooleanExtra("isO2O", true);
        // Both requests go out before the list exists; their answers arrive in deliveryLabels and
        // productLables. The type argument is "1" for O2O and "2" otherwise.
        presenter.deliveryLabels(orderId,isO2O?"1":"2");
        presenter.productLables(orderId,isO2O?"1":"2");
        if (addEvaluation != null && addEvaluation.size() > 0) {
            // Each row's views carry its AddEvaluationEntity as tag, so listeners that only get a
            // view, such as MyOnTextWatcher, MyOnStarTouchListener2 and the anonymous box, find
            // the entity of the row currently bound to that view.
            adapter = SlimAdapter.create().
                    register(R.layout.item_add_evaluation, new SlimInjector<AddEvaluationEntity>() {
                        public void onInject(final AddEvaluationEntity data, IViewInjector holder) {
                            ImageView iv_comdity_image = holder.findViewById(R.id.iv_comdity_image);
                            // The URL is normalized before loading, and the same placeholder image
                            // covers both loading and failure.
                            ImageOptions options = ImageOptions.from(StringUtils2.normalizeUrl(data.image));
                            options.setPlaceholder(R.mipmap.zhanwei2);
                            options.setError(R.mipmap.zhanwei2);
                            ImageLoader2.load(AddEvaluationActivity.this,iv_comdity_image,options);


                            // The tag is set before setChecked, so a listener left from an earlier
                            // binding of this recycled view writes to the current entity. The box
                            // shows "1" as checked and any other value as unchecked, and writes
                            // "1" or "0" back.
                            CheckBox cb_see = holder.findViewById(R.id.cb_see);
                            holder.tag(R.id.cb_see, data);
                            if ("1".equals(data.isAnonymous)) {
                                cb_see.setChecked(true);
                            } else {
                                cb_see.setChecked(false);
                            }
                            cb_see.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                AddEvaluationEntity tag = (AddEvaluationEntity) buttonView.getTag();
                                if (isChecked) {
                                    tag.isAnonymous = "1";
                                } else {
                                    tag.isAnonymous = "0";
                                }
                            });
                            // Kept on the entity so the submit case can focus this row's editor
                            // when its text is missing.
                            data.editText = holder.findViewById(R.id.et_evaluation_content);
                            FlowLayout flowLayout = holder.findViewById(R.id.flowLayout);
                            flowLayout.setMaxLine(5);
                            // For non-O2O orders the chips are fixed per item and built from
                            // goods_labels, which productLables fills before rebinding the rows.
                            // O2O rows get their chips from MyOnStarTouchListener instead, rebuilt
                            // on every rating change.
                            if(!isO2O) {
                                if (!TextUtils.isEmpty(data.goods_labels)) {
                                    flowLayout.setVisibility(View.VISIBLE);
                                    flowLayout.removeAllViews();
                                    // Text without a comma takes the else branch and yields a
                                    // single chip; "fast,fresh" yields the chips "fast" and
                                    // "fresh". The split keeps any spaces after commas inside the
                                    // chip text.
                                    if(data.goods_labels.indexOf(",") != -1){
                                        String[] split = data.goods_labels.split(",");
                                        for (String s : split) {
                                            // Each chip is a CheckBox with its check mark removed
                                            // and its look given by the background. Checking turns
                                            // the text red and records the label on the entity
                                            // through set_goods_labels; unchecking reverses both.
                                            CheckBox textView = new CheckBox(AddEvaluationActivity.this);
                                            textView.setTextSize(12);
                                            textView.setText(s);
                                            textView.setButtonDrawable(null);
                                            textView.setBackgroundResource(R.drawable.evaluate_button);
                                            textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                    if (isChecked) {
                                                        textView.setTextColor(Color.parseColor("#EB322C"));
                                                    } else {
                                                        textView.setTextColor(Color.parseColor("#27221F"));
                                                    }
                                                    set_goods_labels(data,textView.getText().toString(),isChecked);

                                                }
                                            });
                                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            // 6 dp above and 8 dp to the right, converted to
                                            // pixels for the screen density.
                                            layoutParams2.setMargins(0, DisplayUtil.dip2px(AddEvaluationActivity.this, 6), DisplayUtil.dip2px(AddEvaluationActivity.this, 8), 0);
                                            textView.setLayoutParams(layoutParams2);
                                            flowLayout.addView(textView);
                                        }
                                    }else{
                                        CheckBox textView = new CheckBox(AddEvaluationActivity.this);
                                        textView.setTextSize(12);
                                        textView.setText(data.goods_labels);
                                        textView.setButtonDrawable(null);
                                        textView.setBackgroundResource(R.drawable.evaluate_button);
                                        textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                if (isChecked) {
                                                    textView.setTextColor(Color.parseColor("#EB322C"));
                                                } else {
                                                    textView.setTextColor(Color.parseColor("#27221F"));
                                                }
                                                set_goods_labels(data,textView.getText().toString(),isChecked);

                                            }
                                        });
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams2.setMargins(0, DisplayUtil.dip2px(AddEvaluationActivity.this, 6), DisplayUtil.dip2px(AddEvaluationActivity.this, 8), 0);
                                        textView.setLayoutParams(layoutParams2);
                                        flowLayout.addView(textView);
                                    }
                                }else{
                                    flowLayout.setVisibility(View.GONE);
                                }
                            }

                            TextView tv_pingjia = holder.findViewById(R.id.tv_pingjia);
                            // These tags tie the rating bar, editor and photo layout to the
                            // current entity; MyOnStarTouchListener2, MyOnTextWatcher and
                            // takeSuccess read the entity back from them.
                            holder.tag(R.id.cBRatingBar, data);
                            holder.tag(R.id.et_evaluation_content, data);
                            holder.tag(R.id.idsl_photo_layout, data);
                            MaterialRatingBar cBRatingBar = holder.findViewById(R.id.cBRatingBar);

                            // Non-O2O rows only record score and caption, while O2O rows also swap
                            // the chips for those of the chosen star count.
                            if(!isO2O) {
                                cBRatingBar.setOnRatingChangeListener(new MyOnStarTouchListener2(cBRatingBar, tv_pingjia));
                            }else{
                                cBRatingBar.setOnRatingChangeListener(new MyOnStarTouchListener(cBRatingBar, tv_pingjia,flowLayout,data));
                            }

                            // The listener is registered first, so a rating change made by this
                            // default of 5 reaches it, writing source "5" and, for O2O rows,
                            // showing the five-star chips.
                            cBRatingBar.setRating(5f);
                            EditText et_evaluation_content = holder.findViewById(R.id.et_evaluation_content);
                            // Every keystroke copies the full text into the tagged entity's
                            // content, which is what submit reads.
                            et_evaluation_content.addTextChangedListener(new MyOnTextWatcher(et_evaluation_content));
                            IadImageSelectLayout idsl_photo_layout = holder.findViewById(R.id.idsl_photo_layout);
                            idsl_photo_layout.setLayoutListener(new IadImageSelectLayout.ImageSelectListener() {
                                @Override
                                public void delImage(int position) {
                                    // The deleted preview's URL goes with it; a photo still
                                    // uploading has none yet.
                                    data.imageUrl.keySet().retainAll(idsl_photo_layout.getImageSelectAdapterImageData());
                                }

                                @Override
                                public void selectImage() {
                                    ImageSourceDialog  imageSourceDialog = new ImageSourceDialog(AddEvaluationActivity.this);
                                    // The request code handed back by the dialog is passed on to
                                    // the picker unchanged.
                                    imageSourceDialog.setOnImageSourceSelectListener(requestCode -> {
                                        // Up to five images per item. With 2 already shown the
                                        // picker allows 3 more.
                                        List<String> imageData = idsl_photo_layout.getImageSelectAdapterImageData();
                                        // count stays 1 only when the layout reports no list at
                                        // all.
                                        int count = 1;
                                        if (imageData != null) {
                                            count = 5 - imageData.size();
                                        }
                                        PickerBuilder builder = PickerBuilder.create2();
                                        builder.setRequestCode(requestCode);
                                        builder.setUseAspectRatio(true);
                                        builder.setCrop(false);
                                        // Cropping is off, and the pick count caps how many images
                                        // can be chosen in one pass.
                                        builder.setPickCount(count);
                                        builder.pickPhoto(getTakePhoto());
                                    });
                                    imageSourceDialog.showWithSetup();
                                    // Remembered so that takeSuccess knows which row the chosen
                                    // photos belong to.
                                    iadImageSelectLayout = idsl_photo_layout;
                                }
                            });


                            // Touch filter for the rating bar. Down events pass through, every
                            // move is swallowed so dragging does not change the rating, and on
                            // lift the event passes only if the finger moved less than 10 px, so a
                            // tap still rates. For example, down at x 40 and up at x 45 gives 5
                            // and the tap counts; up at x 80 gives 40 and is swallowed.
                            cBRatingBar.setOnTouchListener(new View.OnTouchListener() {
                                private float downXValue;

                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
//                              Get the x value of the touched point
                                        downXValue = event.getX();

                                        return false;
                                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                        return true;
                                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
//                              Get the x value of the point lifted
                                        float currentX = event.getX();
                                        // Stays -1 when the finger lifts at the same x, which is
                                        // below 10 and so counts as a tap.
                                        float lengthOfMove = -1;

//                              Check if move to left or to right
                                        if (currentX < downXValue) {
                                            // The distance is taken as an absolute value, so drags
                                            // to the left and to the right are treated alike.
                                            lengthOfMove = downXValue - currentX;
                                        }
                                        else if (currentX > downXValue) {
                                            lengthOfMove = currentX - downXValue;
                                        }
//                              Set the sensitive of the movement
                                        if (lengthOfMove < 10) {
                                            return false;
                                        } else {
                                            return true;
                                        }
                                    }
                                    // Other actions, such as cancel, reach the bar unchanged.
                                    return false;
                                }
                            });
                        }
                    });

            // Turns off vertical scrolling in the list's own layout manager.
            listCommodity.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            listCommodity.setAdapter(adapter);
        }
        // Each box adds or removes its current text in strings. The text is read at the moment the
        // check changes, so uncheck has to clear checks before it clears texts.
        tv1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                set_delivery_labels(tv1.getText().toString(),isChecked);
            }
        });

        tv2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                set_delivery_labels(tv2.getText().toString(),isChecked);
            }
        });

        tv3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                set_delivery_labels(tv3.getText().toString(),isChecked);

            }
        });
        tv4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                set_delivery_labels(tv4.getText().toString(),isChecked);
            }
        });
        tv5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                set_delivery_labels(tv5.getText().toString(),isChecked);

            }
        });
        tv6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                set_delivery_labels(tv6.getText().toString(),isChecked);

            }
        });
        tv7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                set_delivery_labels(tv7.getText().toString(),isChecked);

            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_submit,
            R.id.ll_manyi, R.id.ll_bumanyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Submission stops at the first row that fails and sends nothing. A default text is
            // written only into the request object, never into the entity.
            case R.id.tv_submit://提交评价
                // Rows come from the adapter's data, which holds the same entities the row
                // listeners write to.
                List<?> data = adapter.getData();
                Map<String, String> map = new HashMap<>();
                map.put("orderid", orderId);
                List<AddEvaluationEntityReq> reqs = new ArrayList<>();

                // delivery_appraise is sent as "" when neither toggle is chosen; delivery_labels
                // is "" after any toggle tap until a box is checked again.
                map.put("delivery_appraise", delivery_appraise);
                map.put("delivery_labels", delivery_labels);
                map.put("delivery_content", etContent.getText().toString());
                for (int i = 0, size = data.size(); i < size; i++) {
                    AddEvaluationEntity entity = (AddEvaluationEntity) data.get(i);
                    AddEvaluationEntityReq entityReq = new AddEvaluationEntityReq();
                    entityReq.goodsid = entity.goodsid;
                    entityReq.isAnonymous = entity.isAnonymous;
                    entityReq.source = entity.source;
                    entityReq.content = entity.content;

                    // imageUrl gets a value only when an upload succeeds, so a photo still
                    // uploading has no URL in this list.
                    entityReq.imageUrl = JsonUtils.toJson(new ArrayList<>(entity.imageUrl.values()));//转为json格式
                    // goods_labels2 holds the comma-joined selected chips, not the offered labels
                    // in goods_labels.
                    entityReq.goods_labels = entity.goods_labels2;
                    // Empty text passes only with a score of exactly "5", and the request then
                    // carries the default text. Any other score shows a toast, focuses this row's
                    // editor and aborts. This check runs before the score check, so a row missing
                    // both reports the missing text first.
                    if (TextUtils.isEmpty(entityReq.content)) {                     //如果评价为空
                        if("5".equals(entityReq.source)){  //评分为5 默认好评
                            entityReq.content = "非常好";
                        }else{
                            ToastUtils.showToast("请您填写商品评价内容");
                            showKeyBoard(entity.editText);
                            return;
                        }
                    }


                    if (TextUtils.isEmpty(entityReq.source)) {     //必须要有评分
                        ToastUtils.showToast("请给评价打分");
                        return;
                    }

                    reqs.add(entityReq);
                }
                // All per-item requests go as a single JSON string under "commit", next to the
                // order and delivery fields.
                map.put("commit", JsonUtils.toJson(reqs));
                showLoading();
                // Both calls get the same map; commitSuccess, commitSuccessB2C and commitError
                // each dismiss the loading started here.
                if (isO2O) {
                    presenter.addEvaluationPresenter(map);
                }else{
                    presenter.addEvaluationPresenter2(map);
                }
                break;
            // The two toggles work as a radio pair that can also be cleared. Tapping the chosen
            // one again resets it to "" and hides the labels and text field, while tapping the
            // other one switches. uncheck runs first in every case, so label checks and
            // delivery_labels never carry over from the previous choice.
            case R.id.ll_manyi:
                uncheck();
                if ("1".equals(delivery_appraise)) {
                    llManyi.setBackgroundResource(R.drawable.circle_f7f7f7_15dp2);
                    tvManyi.setTextColor(Color.parseColor("#1A1A1A"));
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    if (isO2O) {
                        tvShuoming.setVisibility(View.GONE);
                    }
                    etContent.setVisibility(View.GONE);
                    delivery_appraise="";
                } else {
                    llManyi.setBackgroundResource(R.drawable.circle_fcf0f0_15dp);
                    tvManyi.setTextColor(Color.parseColor("#DB4026"));
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    if (isO2O) {
                        tvShuoming.setVisibility(View.GONE);
                    }
                    etContent.setVisibility(View.VISIBLE);
                    // Switching from "2" repaints the other toggle as unselected here, since
                    // nothing else touches it on this tap.
                    if ("2".equals(delivery_appraise)) {
                        llBumanyi.setBackgroundResource(R.drawable.circle_f7f7f7_15dp2);
                        tvBumanyi.setTextColor(Color.parseColor("#1A1A1A"));
                    }
                    // Boxes are filled in list order. Sizes 1 to 6 fill that many boxes and the
                    // rest keep the empty text uncheck gave them; a longer list shows only its
                    // first seven labels, so 9 labels fill tv1 to tv7 and drop the last two.
                    if (satisfaction != null && satisfaction.size() > 0) {
                        if (satisfaction.size() == 1) {
                            tv1.setText(satisfaction.get(0).getDelivery_labels());
                        } else if (satisfaction.size() == 2) {
                            tv1.setText(satisfaction.get(0).getDelivery_labels());
                            tv2.setText(satisfaction.get(1).getDelivery_labels());
                        } else if (satisfaction.size() == 3) {
                            tv1.setText(satisfaction.get(0).getDelivery_labels());
                            tv2.setText(satisfaction.get(1).getDelivery_labels());
                            tv3.setText(satisfaction.get(2).getDelivery_labels());
                        } else if (satisfaction.size() == 4) {
                            tv1.setText(satisfaction.get(0).getDelivery_labels());
                            tv2.setText(satisfaction.get(1).getDelivery_labels());
                            tv3.setText(satisfaction.get(2).getDelivery_labels());
                            tv4.setText(satisfaction.get(3).getDelivery_labels());
                        } else if (satisfaction.size() == 5) {
                            tv1.setText(satisfaction.get(0).getDelivery_labels());
                            tv2.setText(satisfaction.get(1).getDelivery_labels());
                            tv3.setText(satisfaction.get(2).getDelivery_labels());
                            tv4.setText(satisfaction.get(3).getDelivery_labels());
                            tv5.setText(satisfaction.get(4).getDelivery_labels());
                        } else if (satisfaction.size() == 6) {
                            tv1.setText(satisfaction.get(0).getDelivery_labels());
                            tv2.setText(satisfaction.get(1).getDelivery_labels());
                            tv3.setText(satisfaction.get(2).getDelivery_labels());
                            tv4.setText(satisfaction.get(3).getDelivery_labels());
                            tv5.setText(satisfaction.get(4).getDelivery_labels());
                            tv6.setText(satisfaction.get(5).getDelivery_labels());
                        } else {
                            tv1.setText(satisfaction.get(0).getDelivery_labels());
                            tv2.setText(satisfaction.get(1).getDelivery_labels());
                            tv3.setText(satisfaction.get(2).getDelivery_labels());
                            tv4.setText(satisfaction.get(3).getDelivery_labels());
                            tv5.setText(satisfaction.get(4).getDelivery_labels());
                            tv6.setText(satisfaction.get(5).getDelivery_labels());
                            tv7.setText(satisfaction.get(6).getDelivery_labels());
                        }
                    }
                    // Must run after the texts are set, because it hides boxes by their text; with
                    // no label list all seven stay hidden.
                    showLabelledBoxes();
                    // Set last, because the branch above tests the previous value.
                    delivery_appraise="1";
                }
                break;
            // Mirror of the ll_manyi case, using unsatisfaction and the value "2". Unlike that
            // case, tvShuoming is made visible here for O2O orders.
            case R.id.ll_bumanyi:
                uncheck();
                if ("2".equals(delivery_appraise)) {
                    llBumanyi.setBackgroundResource(R.drawable.circle_f7f7f7_15dp2);
                    tvBumanyi.setTextColor(Color.parseColor("#1A1A1A"));
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    if (isO2O) {
                        tvShuoming.setVisibility(View.GONE);
                    }
                    etContent.setVisibility(View.GONE);
                    delivery_appraise="";
                } else {
                    llBumanyi.setBackgroundResource(R.drawable.circle_fcf0f0_15dp);
                    tvBumanyi.setTextColor(Color.parseColor("#DB4026"));
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    if (isO2O) {
                        tvShuoming.setVisibility(View.VISIBLE);
                    }
                    etContent.setVisibility(View.VISIBLE);
                    if ("1".equals(delivery_appraise)) {
                        llManyi.setBackgroundResource(R.drawable.circle_f7f7f7_15dp2);
                        tvManyi.setTextColor(Color.parseColor("#1A1A1A"));
                    }
                    // Same fill rule as for satisfaction: up to seven labels, in list order.
                    if (unsatisfaction != null && unsatisfaction.size() > 0) {
                        if (unsatisfaction.size() == 1) {
                            tv1.setText(unsatisfaction.get(0).getDelivery_labels());
                        } else if (unsatisfaction.size() == 2) {
                            tv1.setText(unsatisfaction.get(0).getDelivery_labels());
                            tv2.setText(unsatisfaction.get(1).getDelivery_labels());
                        } else if (unsatisfaction.size() == 3) {
                            tv1.setText(unsatisfaction.get(0).getDelivery_labels());
                            tv2.setText(unsatisfaction.get(1).getDelivery_labels());
                            tv3.setText(unsatisfaction.get(2).getDelivery_labels());
                        } else if (unsatisfaction.size() == 4) {
                            tv1.setText(unsatisfaction.get(0).getDelivery_labels());
                            tv2.setText(unsatisfaction.get(1).getDelivery_labels());
                            tv3.setText(unsatisfaction.get(2).getDelivery_labels());
                            tv4.setText(unsatisfaction.get(3).getDelivery_labels());
                        } else if (unsatisfaction.size() == 5) {
                            tv1.setText(unsatisfaction.get(0).getDelivery_labels());
                            tv2.setText(unsatisfaction.get(1).getDelivery_labels());
                            tv3.setText(unsatisfaction.get(2).getDelivery_labels());
                            tv4.setText(unsatisfaction.get(3).getDelivery_labels());
                            tv5.setText(unsatisfaction.get(4).getDelivery_labels());
                        } else if (unsatisfaction.size() == 6) {
                            tv1.setText(unsatisfaction.get(0).getDelivery_labels());
                            tv2.setText(unsatisfaction.get(1).getDelivery_labels());
                            tv3.setText(unsatisfaction.get(2).getDelivery_labels());
                            tv4.setText(unsatisfaction.get(3).getDelivery_labels());
                            tv5.setText(unsatisfaction.get(4).getDelivery_labels());
                            tv6.setText(unsatisfaction.get(5).getDelivery_labels());
                        } else {
                            tv1.setText(unsatisfaction.get(0).getDelivery_labels());
                            tv2.setText(unsatisfaction.get(1).getDelivery_labels());
                            tv3.setText(unsatisfaction.get(2).getDelivery_labels());
                            tv4.setText(unsatisfaction.get(3).getDelivery_labels());
                            tv5.setText(unsatisfaction.get(4).getDelivery_labels());
                            tv6.setText(unsatisfaction.get(5).getDelivery_labels());
                            tv7.setText(unsatisfaction.get(6).getDelivery_labels());
                        }
                    }
                    showLabelledBoxes();
                    delivery_appraise="2";
                }
                break;
        }
    }


    @Override
    protected AddEvaluationPresenter createPresenter() {
        return new AddEvaluationPresenter(this);
    }

    /**
     * Only hides the loading; the screen stays open with all input kept, so the user can submit
     * again.
     */
    @Override
    public void commitError() {
        dismissLoading();
    }

    /**
     * RESULT_OK tells the caller the review was sent, and the string event lets subscribers on the
     * default EventBus refresh their review lists. finish() only schedules closing, so the post
     * after it still goes out.
     */
    @Override
    public void commitSuccess() {
        dismissLoading();
        setResult(RESULT_OK);
        finish();
        EventBus.getDefault().post("refresh_evaluation_List");
    }

    /**
     * Variant of commitSuccess that takes a coupon list. The coupons go into a MainDialog3, and
     * the result, finish and refresh event happen only when that dialog is dismissed.
     */
    @Override
    public void commitSuccessB2C(List<PopUpsEntity.CouponBean.CouponsListBean> couponBeans) {
        dismissLoading();
        MainDialog3 popUpsDialog = new MainDialog3(this, couponBeans);
        popUpsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post("refresh_evaluation_List");
            }
        });
    }

    /**
     * Fills each item entity with the labels for its goods id: the plain label string, and one
     * label string for each star count. Every entity is compared with every entry, so if one goods
     * id appears twice the later entry wins. The rows are then rebound so non-O2O chips appear; a
     * null or empty list leaves the rows as they were.
     */
    @Override
    public void productLables(List<ProductLablesEntity> list) {

        if (list == null || list.size() == 0) {
            return;
        }
        for (AddEvaluationEntity addEvaluationEntity : addEvaluation) {
            for (ProductLablesEntity productLablesEntity : list) {
                if(addEvaluationEntity.goodsid.equals(productLablesEntity.getGoodsId())){
                    addEvaluationEntity.goods_labels=productLablesEntity.getName();
                    addEvaluationEntity.one_star=productLablesEntity.getOne_star();
                    addEvaluationEntity.two_star=productLablesEntity.getTwo_star();
                    addEvaluationEntity.three_star=productLablesEntity.getThree_star();
                    addEvaluationEntity.four_star=productLablesEntity.getFour_star();
                    addEvaluationEntity.five_star=productLablesEntity.getFive_star();
                }
            }

        }
        adapter.updateData(addEvaluation);
    }

    /**
     * Sets up the header of the delivery section and stores both label lists for the toggles. For
     * O2O orders, type 1 hides the rider block, and other types show avatar, name and, when
     * present, the delivery time. For other orders the block always shows the express name with a
     * fixed icon and no time.
     */
    @Override
    public void deliveryLabels(DeliveryLabelsEntity entity) {
        if (entity == null) {
            return;
        }
        if (isO2O) {
            tv_pingjiatitle.setText("您对骑手满意吗？");
            tvSendTime.setVisibility(View.VISIBLE);
            if (entity.getType() == 1) {
                llRider.setVisibility(View.GONE);
            } else {
                llRider.setVisibility(View.VISIBLE);

                ImageOptions options = ImageOptions.from(StringUtils2.normalizeUrl(entity.getHeadImage()));
                options.setPlaceholder(R.mipmap.fxm2_qishou);
                ImageLoader2.load(this,imgRiderIcon,options);//骑手头像

                tvRiderName.setText(entity.getDelivery_name());//骑手名字

                if(!TextUtils.isEmpty(entity.getDelivery_time())) {
                    // delivery_time is a string of seconds since the epoch; getDateToString scales
                    // it to milliseconds before formatting.
                    tvSendTime.setText(getDateToString(Long.parseLong(entity.getDelivery_time()), "yyyy-MM-dd HH:mm"));//配送时间
                }
            }
        } else {
            llRider.setVisibility(View.VISIBLE);
            tv_pingjiatitle.setText("您对快递满意吗？");
            tvSendTime.setVisibility(View.GONE);
            tvRiderName.setText(entity.getExpress_name());
            imgRiderIcon.setImageResource(R.mipmap.dw_kuaidipingjia);
        }
        satisfaction = entity.getSatisfaction();//满意
        unsatisfaction = entity.getUnsatisfaction();//不满意

    }

    /**
     * Focus is requested before showSoftInput because the keyboard attaches to the focused view.
     * If no input service is available, nothing happens.
     */
    public void showKeyBoard(View editTextView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            editTextView.requestFocus();
            imm.showSoftInput(editTextView,0);
        }
    }

    /**
     * Static, so it holds no activity reference; it finds the entity through the editor's tag each
     * time, which follows rebinding.
     */
    private static class MyOnTextWatcher implements TextWatcher {
        View view;

        public MyOnTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Copies the whole text, not just the changed part, so content always matches the editor.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ((AddEvaluationEntity) view.getTag()).content = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Rating listener for non-O2O rows that stores the score as a whole-number string in source
     * and sets the caption. The cast truncates, so 4.5 gives "4" but matches no caption and keeps
     * the old one; 0 gives "0" with no caption.
     */
    private static class MyOnStarTouchListener2 implements MaterialRatingBar.OnRatingChangeListener {
        TextView textView;
        View view;

        public MyOnStarTouchListener2(View view, TextView textView) {
            this.view = view;
            this.textView = textView;
        }

        @Override
        public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
            AddEvaluationEntity tag = (AddEvaluationEntity) view.getTag();
            tag.source = String.valueOf((int) rating);
            if (rating == 1) {
                textView.setText("非常差");
            } else if (rating == 2) {
                textView.setText("差");
            } else if (rating == 3) {
                textView.setText("一般");
            } else if (rating == 4) {
                textView.setText("好");
            } else if (rating == 5) {
                textView.setText("非常好");
            }

        }


    }

    /**
     * Rating listener for O2O rows, non-static because it creates CheckBoxes with the activity as
     * context and calls set_goods_labels. Each change first clears the row's chosen labels and
     * goods_labels2. It then shows the chips for the new star count from one_star to five_star, or
     * hides the area when that string is empty.
     */
    private class MyOnStarTouchListener implements MaterialRatingBar.OnRatingChangeListener {
        TextView textView;
        FlowLayout flowLayout;
        View view;
        AddEvaluationEntity data;


        public MyOnStarTouchListener(View view, TextView textView, FlowLayout flowLayout, AddEvaluationEntity data) {
            this.view = view;
            this.textView = textView;
            this.flowLayout = flowLayout;
            this.data = data;

        }

        @Override
        public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
            // For a freshly bound row, tag and data are the same entity; source is written through
            // the tag and the labels through data.
            AddEvaluationEntity tag = (AddEvaluationEntity) view.getTag();
            String s = "";
            tag.source = String.valueOf((int) rating);
            if (rating == 1) {
                textView.setText("非常差");
                s = data.one_star;
            } else if (rating == 2) {
                textView.setText("差");
                s = data.two_star;
            } else if (rating == 3) {
                textView.setText("一般");
                s = data.three_star;
            } else if (rating == 4) {
                textView.setText("好");
                s = data.four_star;
            } else if (rating == 5) {
                textView.setText("非常好");
                s = data.five_star;
            }
            // Cleared before the chips are rebuilt, because the old chips are removed and their
            // checks would otherwise stay counted.
            data.goods_labels2 = "";
            data.goods_labels_select.clear();
            if (!TextUtils.isEmpty(s)) {
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.removeAllViews();
                if(s.indexOf(",") != -1) {
                    String[] split = s.split(",");
                    for (String s2 : split) {
                        CheckBox textView = new CheckBox(AddEvaluationActivity.this);
                        textView.setTextSize(12);
                        textView.setText(s2);
                        textView.setButtonDrawable(null);
                        textView.setBackgroundResource(R.drawable.evaluate_button);
                        textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    textView.setTextColor(Color.parseColor("#EB322C"));
                                } else {
                                    textView.setTextColor(Color.parseColor("#27221F"));
                                }
                                set_goods_labels(data,textView.getText().toString(),isChecked);

                            }
                        });
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.setMargins(0, DisplayUtil.dip2px(AddEvaluationActivity.this, 6), DisplayUtil.dip2px(AddEvaluationActivity.this, 8), 0);
                        textView.setLayoutParams(layoutParams2);
                        flowLayout.addView(textView);
                    }
                } else{
                        CheckBox textView = new CheckBox(AddEvaluationActivity.this);
                        textView.setTextSize(12);
                        textView.setText(s);
                        textView.setButtonDrawable(null);
                        textView.setBackgroundResource(R.drawable.evaluate_button);
                        textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    textView.setTextColor(Color.parseColor("#EB322C"));
                                } else {
                                    textView.setTextColor(Color.parseColor("#27221F"));
                                }
                                set_goods_labels(data,textView.getText().toString(),isChecked);

                            }
                        });
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.setMargins(0, DisplayUtil.dip2px(AddEvaluationActivity.this, 6), DisplayUtil.dip2px(AddEvaluationActivity.this, 8), 0);
                        textView.setLayoutParams(layoutParams2);
                        flowLayout.addView(textView);
                    }
                }else{
                flowLayout.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Runs when the picker returns. The paths are shown before uploading; onFail then removes
     * exactly this batch, and onSuccess maps each local path to its uploaded URL on the row's
     * entity. It relies on selectImage having set iadImageSelectLayout.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        List<String> imageData = iadImageSelectLayout.getImageSelectAdapterImageData();
        List<String> tempData = new ArrayList<>();
        for (TImage image : images) {
            String path = image.getCompressPath();
            // Falls back to the original file when no compressed copy exists.
            if (TextUtils.isEmpty(path)) {
                path = image.getOriginalPath();
            }
            tempData.add(path);
            imageData.add(path);
        }
        OssUploader.getInstance(new OssUploader.UploadCallback() {
            @Override
            public void onFail() {
                imageData.removeAll(tempData);
                iadImageSelectLayout.setImageData(imageData);
                ToastUtils.showToast("图片上传失败");
                dismissLoading();
            }

            @Override
            public void onSuccess(List<String> imagePaths) {
                AddEvaluationEntity tag = (AddEvaluationEntity) iadImageSelectLayout.getTag();
                for (int i = 0; i < imagePaths.size(); i++) {
                    // Pairs results by index, so imagePaths must come back in the same order and
                    // count as tempData.
                    tag.imageUrl.put(tempData.get(i), imagePaths.get(i));
                }
                // A photo deleted while it uploaded is not sent.
                tag.imageUrl.keySet().retainAll(iadImageSelectLayout.getImageSelectAdapterImageData());
                dismissLoading();
            }
        }).uploadImages("comment", tempData);
        // Runs right after the upload starts, so the new previews show while it is in progress.
        iadImageSelectLayout.setImageData(imageData);
    }
    /**
     * Keeps goods_labels_select as the checked chips in check order and rebuilds goods_labels2
     * from it. With "fast" then "fresh" checked, the list prints "[fast, fresh]" and stripping the
     * brackets leaves "fast, fresh". Unchecking removes the first matching entry.
     */
    private void set_goods_labels(AddEvaluationEntity data,String str, boolean isChecked) {
        if (isChecked) {
            data.goods_labels_select.add(str);
        } else {
            int i = data.goods_labels_select.indexOf(str);
            if (i != -1) {
                data.goods_labels_select.remove(str);
            }
        }
        data.goods_labels2 =data.goods_labels_select.toString().replace("[","").replace("]","");
    }
    /**
     * Same scheme for the delivery boxes, using strings and delivery_labels; for example, "a" and
     * "b" checked give "a, b".
     */
    private void set_delivery_labels(String str, boolean isChecked) {
        if (isChecked) {
            strings.add(str);
        } else {
            int i = strings.indexOf(str);
            if (i != -1) {
                strings.remove(str);
            }
        }
        delivery_labels = strings.toString().replace("[","").replace("]","");
    }

    /**
     * Unchecks before clearing the text, so each checked box's listener still reads its label and
     * removes it from strings; delivery_labels is then reset to "".
     */
    private void uncheck(){
        tv1.setChecked(false);
        tv2.setChecked(false);
        tv3.setChecked(false);
        tv4.setChecked(false);
        tv5.setChecked(false);
        tv6.setChecked(false);
        tv7.setChecked(false);
        tv1.setText("");
        tv2.setText("");
        tv3.setText("");
        tv4.setText("");
        tv5.setText("");
        tv6.setText("");
        tv7.setText("");
        delivery_labels = "";
    }

    /**
     * Shows only boxes that received a label; it is called after the toggle handlers fill the
     * texts.
     */
    private void showLabelledBoxes() {
        for (CheckBox box : new CheckBox[]{tv1, tv2, tv3, tv4, tv5, tv6, tv7}) {
            box.setVisibility(TextUtils.isEmpty(box.getText()) ? View.GONE : View.VISIBLE);
        }
    }
}
