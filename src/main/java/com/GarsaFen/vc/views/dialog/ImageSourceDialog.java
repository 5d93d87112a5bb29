/*
 * Bottom sheet that lets the user pick the camera or the photo library as an image source,
 * reported as an int code through OnImageSourceSelectListener. The base constructor binds the
 * views. showDialog attaches click handling before showing. Each tap notifies the listener first
 * and then dismisses the dialog.
 */
package com.GarsaFen.vc.views.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.R;

public class ImageSourceDialog extends BottomDialog2 implements View.OnClickListener {

    /**
     * These are public so callers can relabel the options after construction, because bindViews
     * has already run in the base constructor.
     */
    public TextView cancelView;
    OnImageSourceSelectListener listener;
    public TextView shotView;
    public TextView photosView;
    public ImageSourceDialog(Activity activity) {
        super(activity, R.style.AlertNoActionBar, R.layout.pop_select_image);
    }

    @Override
    protected void bindViews(View contentView) {
        cancelView   = (TextView) contentView.findViewById(R.id.tv_pop_cancel);
        shotView   = (TextView) contentView.findViewById(R.id.tv_select_pic_from_shot);
        photosView   = (TextView) contentView.findViewById(R.id.tv_select_pic_from_photos);

    }

    @Override
    protected void setupData() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    protected void setListeners() {
        if (cancelView != null)
            cancelView.setOnClickListener(this);
        if (shotView != null) {
            shotView.setOnClickListener(this);
        }
        if (photosView != null) {
            photosView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The camera entry sends 200 and the library entry sends 100; the listener runs before the
        // dismiss below.
        switch (v.getId()) {
            case R.id.tv_pop_cancel:
                dismiss();
                break;
            case R.id.tv_select_pic_from_shot:
                if (listener != null) {
                    listener.onImageSourceSelected(200);
                }
                break;
            case R.id.tv_select_pic_from_photos:
                if (listener != null) {
                    listener.onImageSourceSelected(100);
                }
                break;
            default:
                break;
        }
        // This runs after every branch, so any tap handled here closes the dialog.
        dismiss();
    }

    public void setOnImageSourceSelectListener(OnImageSourceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Alias that stores the same single listener; a later call to either setter replaces it.
     */
    public void setOnSourceSelectedListener(OnImageSourceSelectListener listener) {
        setOnImageSourceSelectListener(listener);
    }

    /**
     * Plain show skips setListeners, so no option would respond to taps; this path wires them
     * first.
     */
    public void showDialog() {
        showWithSetup();
    }

    public interface OnImageSourceSelectListener {
        void onImageSourceSelected(int sourceType);
    }
}
