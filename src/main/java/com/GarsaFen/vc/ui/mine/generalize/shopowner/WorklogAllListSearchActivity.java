/*
 * Lets the user edit a search keyword and pick a date range, then hands both back to the calling
 * screen as the activity result. initView fills the keyword field, the range label and term from
 * the launching Intent. selectTime opens a bottom dialog with two date wheels that writes the
 * chosen range into tvRiqi as "start至end". The confirm button and the keyboard search action both
 * split that label back into begintime and endtime. compareDate is the ordering test used both to
 * build the wheels and to check a choice, and ButterKnife binds the views in onCreate before
 * initView runs.
 */
package com.GarsaFen.vc.ui.mine.generalize.shopowner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.wheelview.DateRangeUtils;
import com.GarsaFen.vc.views.wheelview.ListWheelAdapter;
import com.GarsaFen.vc.views.wheelview.WheelView;
import com.lorriria.lib.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能：按关键字和日期范围搜索
 */
public class WorklogAllListSearchActivity extends AppCompatActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    /**
     * Range bounds passed in by the caller and rewritten on confirm; an empty string means no
     * range is chosen.
     */
    private String begintime="";
    private String endtime="";
    /**
     * Earliest date the wheels offer, recomputed on each selectTime call from whether term is set.
     */
    private String startTime;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    /**
     * Copies the caller's extras into the form. A missing begintime leaves the label empty, so
     * tvRiqi is empty exactly when no range is active, and the result handlers rely on that.
     */
    private void initView(){
         etContent.setText(getIntent().getStringExtra("keyword"));
         begintime=getIntent().getStringExtra("begintime");
         endtime=getIntent().getStringExtra("endtime");
        term = getIntent().getStringExtra("term");
         tvRiqi.setText(TextUtils.isEmpty(begintime)?"":begintime+"至"+endtime);
         // Puts the cursor after any prefilled keyword instead of at its start.
         etContent.setSelection(etContent.getText().toString().length());
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searching from the keyboard returns the keyword and, like the confirm button,
                // the begintime and endtime split from the range label.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent=new Intent();
                    intent.putExtra("keyword",etContent.getText().toString());
                    String riqi=tvRiqi.getText().toString();
                    intent.putExtra("begintime",TextUtils.isEmpty(riqi)?"":riqi.split("至")[0]);
                    intent.putExtra("endtime",TextUtils.isEmpty(riqi)?"":riqi.split("至")[1]);
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }
                return false;
            }
        });
        // The watcher is attached after the prefilled text is set, so the clear icon's first state
        // comes from the layout; after that it shows only while the field holds text.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    imgDelete.setVisibility(View.VISIBLE);
                }else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    private String term;

    /**
     * Builds a new full-width bottom dialog on every tap of the date label. The wheel list runs
     * day by day from startTime to today, both wheels start on today, and OK writes the range only
     * when the end is not before the start.
     */
    private void selectTime(){
        final Dialog dialog=new Dialog(this, R.style.AlertNoActionBar);
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_wheel_date, null);
        dialog.setContentView(inflate);
        dialog.show();
        WindowManager.LayoutParams attributes=dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        attributes.width=getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(attributes);
        WheelView wheelView1=inflate.findViewById(R.id.wheelView1);
        WheelView wheelView2=inflate.findViewById(R.id.wheelView2);
        inflate.findViewById(R.id.tv_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1. Single-digit months and days get a leading
        // zero to match the yyyy-MM-dd pattern, so month 3 and day 7 become -03-07.
        int month=calendar.get(Calendar.MONTH)+1;
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        // With no term the range starts at a fixed earliest date; with a term it starts on the
        // first of the current month.
        if (TextUtils.isEmpty(term)){
            startTime="2020-01-01";
        }else {
            startTime=year+"-"+(month<10?"0"+month:month)+"-"+"01";
        }
        String endTime=year+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day);
        String beginTime=year+"-"+(month<10?"0"+month:month)+"-"+"01";
        // True when the start is on or before today. With a term set and today being the first of
        // the month, start equals today and the wheels get a single day.
        if (!compareDate(startTime,endTime)){
            final List<String> list = DateRangeUtils.getDateRange(startTime, endTime);
            wheelView1.setViewAdapter(new ListWheelAdapter(this,list));
            wheelView2.setViewAdapter(new ListWheelAdapter(this,list));
            // Both wheels preselect the last entry, which is today's date.
            wheelView1.setCurrentItem(list.size()-1);
            wheelView2.setCurrentItem(list.size()-1);
            inflate.findViewById(R.id.tv_ok_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // compareDate is true when the second wheel's date is before the first's, so a
                    // reversed range only shows a toast and keeps the dialog open. Equal dates
                    // pass and give a one-day range.
                    if (compareDate(list.get(wheelView1.getCurrentItem()),list.get(wheelView2.getCurrentItem()))){
                        ToastUtils.showToast("结束日期不能小于开始日期");
                    }else {
                        // The 至 separator written here is what the confirm and search handlers
                        // split on.
                        tvRiqi.setText(list.get(wheelView1.getCurrentItem())+"至"+list.get(wheelView2.getCurrentItem()));
                        dialog.dismiss();
                    }
                }
            });
        }else {
            // When the start lies after today no wheels are filled, and OK just closes the dialog
            // and leaves the label as it was.
            inflate.findViewById(R.id.tv_ok_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Returns true only when date2 falls strictly before date1 as yyyy-MM-dd days. Equal dates and
     * unparseable input both give false, so a bad string counts as correctly ordered.
     */
    public boolean compareDate(String date1, String date2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = dateFormat.parse(date1);
            Date dt2 = dateFormat.parse(date2);
            if (dt2.before(dt1)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worklog_all_list_search);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * A single handler for all five clickable views, dispatched by view id and wired through the
     * generated binding.
     */
    @OnClick({R.id.tv_quxiao,R.id.img_delete,R.id.tv_riqi,R.id.tv_chongzhi,R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quxiao:
                finish();
                break;
            // Clearing the text also hides this icon through the text watcher.
            case R.id.img_delete:
                etContent.setText("");
                break;
            case R.id.tv_riqi:
                selectTime();
                break;
            // Reset clears the keyword and the range in place without returning. The empty label
            // then makes a later confirm send an empty begintime and endtime.
            case R.id.tv_chongzhi:
                etContent.setText("");
                tvRiqi.setText("");
                break;
            case R.id.tv_queding:
                Intent intent=new Intent();
                intent.putExtra("keyword",etContent.getText().toString());
                // A non-empty label is split on 至 into its two halves. An empty label sends empty
                // strings, not the values received at start.
                if (!TextUtils.isEmpty(tvRiqi.getText().toString())){
                    begintime=tvRiqi.getText().toString().split("至")[0];
                    endtime=tvRiqi.getText().toString().split("至")[1];
                }else {
                    begintime="";
                    endtime="";
                }
                intent.putExtra("begintime",begintime);
                intent.putExtra("endtime",endtime);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
