package com.bribevan.mc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bribevan.mc.application.MyApp;

/**
 * An event's page: the first URL of the "eventDetail" extra in a web view. An event that needs a
 * login sends a user who is not logged in to the login screen first.
 */
public class EventDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("needLogin", false) && MyApp.loginInfo == null) {
            startActivity(new Intent(this, CenterLoginActivity.class));
            finish();
            return;
        }
        String[] urls = intent.getStringArrayExtra("eventDetail");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        if (urls != null && urls.length > 0 && urls[0] != null) {
            webView.loadUrl(urls[0]);
        }
    }
}
