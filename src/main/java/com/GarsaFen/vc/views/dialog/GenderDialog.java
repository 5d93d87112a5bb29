/*
 * Bottom sheet offering man, woman and unknown choices, reporting the chosen one as a number
 * through OnGenderSelectListener. The base constructor inflates the layout and calls bindViews.
 * showWithSetup then makes this object the click handler of each view that was found.
 */
package com.GarsaFen.vc.views.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.GarsaFen.vc.R;

public class GenderDialog extends BottomDialog2 implements View.OnClickListener {


    View cancelView;
    OnGenderSelectListener listener;
    View womanView;
    View manView;
    View unknownView;
    public GenderDialog(Activity activity) {
        super(activity, R.style.AlertNoActionBar, R.layout.pop_select_gener);
    }

    @Override
    protected void bindViews(View contentView) {
        cancelView   = contentView.findViewById(R.id.tv_pop_cancel);
        womanView   = contentView.findViewById(R.id.tv_woman);
        manView   = contentView.findViewById(R.id.tv_man);
        unknownView = contentView.findViewById(R.id.tv_unknown);
    }

    @Override
    protected void setupData() {

    }



    @Override
    protected void setListeners() {
        // findViewById returns null for ids absent from the layout, so those views are skipped.
        if (cancelView != null)
            cancelView.setOnClickListener(this);
        if (manView != null) {
            manView.setOnClickListener(this);
        }
        if (womanView != null) {
            womanView.setOnClickListener(this);
        }
        if (unknownView != null) {
            unknownView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Man sends 1, woman 2 and unknown 3. Picking one does not dismiss the dialog; only cancel
        // does, so the listener must close it if that is wanted.
        switch (v.getId()) {
            case R.id.tv_pop_cancel:
                dismiss();
                break;
            case R.id.tv_man:
                // The listener is read at tap time, so it may be set any time before the user
                // taps.
                if (listener != null) {
                    listener.onGenderSelected(1);
                }
                break;
            case R.id.tv_woman:
                if (listener != null) {
                    listener.onGenderSelected(2);
                }
                break;
            case R.id.tv_unknown:
                if (listener != null) {
                    listener.onGenderSelected(3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /**
     * Receives 1, 2 or 3, as mapped in onClick.
     */
    public interface OnGenderSelectListener {
        void onGenderSelected(int gender);
    }

    public void setOnGenderSelectListener(OnGenderSelectListener listener) {
        this.listener = listener;
    }
}
