// Stand-in for lib-zxing (not served / can't run here): the camera scan screen shows the given layout, but
// there is no camera: it reports the camera init failure and never scans anything.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;

    public static CaptureFragment newInstance(int layoutId) {
        CaptureFragment fragment = new CaptureFragment();
        Bundle args = new Bundle();
        args.putInt("layout_id", layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) { analyzeCallback = callback; }

    public void setCameraInitCallBack(CameraInitCallBack callBack) { cameraInitCallBack = callBack; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt("layout_id") : 0;
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraInitCallBack != null) cameraInitCallBack.callBack(new Exception("no camera"));
    }
}
