/*
 * Shows a web page whose address comes from the "LINKURL" intent extra, with JavaScript enabled.
 * Pressing back always opens MainActivity and closes this screen.
 */
package com.GarsaFen.vc.ui.publicpage.advertactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.mvp.MartianPersenter;

public class AdverInfoActivity  extends BaseActivity {
    /**
     * Filled by AdverInfoActivity_ViewBinding.
     */
    @BindView(R.id.webview) WebView webView;

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_adver_info);
        Intent intent = getIntent();
        // When the extra is missing or empty, nothing is loaded and the WebView stays blank.
        if(intent != null && !TextUtils.isEmpty(intent.getStringExtra("LINKURL"))) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(intent.getStringExtra("LINKURL"));
        }
    }

    @Override
    protected MartianPersenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onBackPressed() {
        // The empty lambda adds no extras to the MainActivity intent.
        ActivityLauncher.startActivity(MainActivity.class, (intent) -> {
        });
        finish();
    }
}
