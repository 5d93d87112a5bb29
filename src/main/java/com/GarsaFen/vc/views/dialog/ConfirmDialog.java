/*
 * Shows a confirm dialog with up to two buttons. The title, message, button labels, listeners and
 * divider options are stored by setters and applied once, in onCreate. Callers configure the
 * dialog before it is first shown. onCreate then picks the layout, finds the views, runs
 * updateViews for text and visibility, wires the clicks and notifies showListener. Every
 * set...Button alias routes into setNoButton or setYesButton.
 */
package com.GarsaFen.vc.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.GarsaFen.vc.R;

public class ConfirmDialog extends Dialog {
    private CharSequence title;
    private String message;
    private String yesText;
    private String noText;
    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;
    private Button yesButton;
    private Button noButton;
    private TextView titleView;
    private TextView messageView;
    /**
     * -1 means no custom layout, so onCreate uses the default dialog layout. A replacement layout
     * must contain every id that initViews looks up, or the later calls on those views throw
     * NullPointerException.
     */
    @LayoutRes
    int layoutRes = -1;
    private Drawable background = null;
    /**
     * -1 marks the color and size fields as unset, so updateViews leaves the layout's own styling
     * in place.
     */
    private int titleColor = -1;
    private float titleSize = -1;
    private int messageColor = -1;
    private float messageSize = -1;
    private boolean showMessage = true;
    private boolean showTitle = true;
    private boolean showLine = true;
    OnShowListener showListener;
    private View horizontalLine;
    private View verticalLine;
    public ConfirmDialog(Context context) {
        super(context, R.style.MyAppDialog);
    }
    private void initViews(){
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        LinearLayout ll_dialog_bg = (LinearLayout) findViewById(R.id.ll_app_dialog_bg);
        horizontalLine = findViewById(R.id.hor_line);
        verticalLine = findViewById(R.id.ver_line);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutRes == -1)
            setContentView(R.layout.app_dialog_layout);
        else
            setContentView(layoutRes);
        // Touches outside the dialog no longer cancel it; this call does not change the back key.
        setCanceledOnTouchOutside(false);
        initViews();
        updateViews();
        setListeners();
        // This fires from onCreate, so only when the dialog is first created, not on each later
        // show.
        if (null != showListener){
            showListener.onShow(ConfirmDialog.this);
        }
    }

    /**
     * Only stores the title and does not call the superclass, so the window title stays untouched.
     * The text reaches titleView when updateViews runs in onCreate.
     */
    @Override
    public void setTitle(@Nullable CharSequence title) {
        this.title = title;
    }

    private void setListeners(){
        // Neither handler dismisses the dialog, so a listener that wants it closed must call
        // dismiss itself. A null listener makes the tap do nothing.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null)
                    yesListener.onYesClick();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null)
                    noListener.onNoClick();
            }
        });
    }

    public void setNoButton(@Nullable String text,
                            @Nullable OnNoClickListener onNoClickListener) {
        // A null label keeps the earlier label, but the listener is always replaced, even by null.
        if (text != null)
            this.noText = text;
        this.noListener = onNoClickListener;
    }

    public void setYesButton(@Nullable String text,
                             @Nullable OnYesClickListener onYesClickListener) {
        if (text != null)
            this.yesText = text;
        this.yesListener = onYesClickListener;
    }

    /**
     * Runs only from onCreate, so setter calls made after creation do not reach the views through
     * this class.
     */
    private void updateViews() {
        if (null != title) {
            titleView.setText(title);
            if (titleColor != -1)
                titleView.setTextColor(titleColor);
            if (titleSize != -1)
                titleView.setTextSize(titleSize);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (message != null) {
            messageView.setText(message);
            if (messageColor != -1)
                titleView.setTextColor(messageColor);
            if (messageSize != -1)
                titleView.setTextSize(messageSize);
        }
        if (showMessage && message != null && !"".equals(message))
            messageView.setVisibility(View.VISIBLE);
        else
            messageView.setVisibility(View.GONE);
        // This check decides the title's final visibility and overrides the VISIBLE set above: an
        // empty title, or showTitle false, hides it.
        if (showTitle && title != null && !"".equals(title))
            titleView.setVisibility(View.VISIBLE);
        else
            titleView.setVisibility(View.GONE);
        // showLine controls only the vertical divider; the horizontal one keeps the layout's
        // setting.
        if (showLine)
            verticalLine.setVisibility(View.VISIBLE);
        else
            verticalLine.setVisibility(View.GONE);

        // A button is hidden unless it has a non-empty label, so with no setYesButton or
        // setNoButton call both buttons are GONE.
        if (yesText != null && !"".equals(yesText)) {
            yesButton.setText(yesText);
            yesButton.setVisibility(View.VISIBLE);
        } else
            yesButton.setVisibility(View.GONE);
        if (noText != null && !"".equals(noText)) {
            noButton.setText(noText);
            noButton.setVisibility(View.VISIBLE);
        } else
            noButton.setVisibility(View.GONE);
        if(background != null){
            horizontalLine.setBackground(background);
            verticalLine.setBackground(background);
        }
    }

    public interface OnYesClickListener {
        void onYesClick();
    }

    /**
     * These let callers name listeners by cancel or confirm; any instance is accepted wherever a
     * no or yes listener is expected.
     */
    public interface OnCancelClickListener extends OnNoClickListener {
    }

    public interface OnConfirmClickListener extends OnYesClickListener {
    }

    /**
     * Each alias forwards its arguments unchanged, so setNoButton's null-label rule holds for all
     * of them.
     */
    public void setLeftButton(String text, OnNoClickListener l) { setNoButton(text, l); }

    public void setCancelButton(String text, OnNoClickListener l) { setNoButton(text, l); }

    public void setNegativeButton(String text, OnNoClickListener l) { setNoButton(text, l); }

    public void setNoOnClickListener(String text, OnNoClickListener l) { setNoButton(text, l); }

    public void setRightButton(String text, OnYesClickListener l) { setYesButton(text, l); }

    public void setConfirmButton(String text, OnYesClickListener l) { setYesButton(text, l); }

    public void setPositiveButton(String text, OnYesClickListener l) { setYesButton(text, l); }

    public void setYesOnClickListener(String text, OnYesClickListener l) { setYesButton(text, l); }

    /** false hides the left (no) button, as an empty label does. */
    public void setShowLeftButton(boolean show) { if (!show) noText = ""; }

    public interface OnNoClickListener {
        void onNoClick();
    }

    public interface OnShowListener {
        void onShow(ConfirmDialog dialog);
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setShowLine(boolean  showLine){
        this.showLine = showLine;
    }
}
