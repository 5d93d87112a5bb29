/*
 * newInstance stores the page address in the arguments, and onCreateView reads it back. It then
 * either shows the notice view or builds a WebView in code, enables JavaScript and loads the page
 * inside the fragment. onDestroyView detaches and destroys that WebView before unbinding, and
 * skips this when none was made.
 */
package com.GarsaFen.vc.ui.mine.cs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GarsaFen.vc.R;

/**
 * One customer-service page of 客服中心: the service's web page, or the "no network" notice when it
 * has no address.
 */
public class CsContactServiceFragment extends Fragment {
    FrameLayout flContent;
    RelativeLayout rlMessageNetNol;
    private Unbinder unbinder;
    private WebView webView;

    public static CsContactServiceFragment newInstance(String url) {
        CsContactServiceFragment fragment = new CsContactServiceFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cs_fragment_contact_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Missing arguments and a null or empty address both lead to the notice.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (TextUtils.isEmpty(url)) {
            rlMessageNetNol.setVisibility(View.VISIBLE);
        } else {
            webView = new WebView(inflater.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // an outside browser.
            webView.setWebViewClient(new WebViewClient());
            flContent.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.loadUrl(url);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // The WebView is taken out of its parent before destroy, and the field is nulled
            // afterwards so the destroyed view is never used again.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        // unbinder is always set by then, because bind runs in onCreateView before either branch.
        unbinder.unbind();
    }
}
