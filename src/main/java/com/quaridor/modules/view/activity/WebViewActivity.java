/*
 * Shows, in an in-app WebView, the address passed in the launch bundle under "url", and closes
 * when the back image is tapped.
 */
package com.quaridor.modules.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.utils.StartActivityUtils;

/**
 * 显示UIHelper.toWebViewActivity传入的url
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Looked up in initView, so it is null until that hook has run.
     */
    private WebView webView;

    @Override
    public int getContentResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The address comes from the launching intent's extras under the key "url".
        webView.loadUrl(StartActivityUtils.getBundleStringValue(this, "url"));
    }

    @Override
    public void initListener() {
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, which returns to whatever launched it.
                finish();
            }
        });
    }
}
