package com.example.controler.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.example.controler.R;

/**
 * The user agreement, shown before a device not yet activated goes on to the activation steps.
 * The next step opens only when the agreement box is ticked.
 */
public class AgreementActivity extends ToolBarActivity {

    WebView webView;
    CheckBox agreementBox;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initViewAndData() {
        // The agreement page ships with the app in its assets.
        webView.loadUrl("file:///android_asset/agreement.html");
    }

    public void onViewClicked() {
        if (!agreementBox.isChecked()) {
            showToast("请先阅读并同意用户协议");
            return;
        }
        readyGoThenKill(CollectorActivity.class);
    }
}
