/*
 * Opens the address from the "zwUrl" extra in a WebView with JavaScript and DOM storage on, hides
 * the font size and collect buttons, and finishes on the home button. Its WebViewClient sends
 * links ending in ".mp4" or ".m3u8" to VideoPlayer1 when there is network, and shows a progress
 * dialog from the start of each page load until it finishes.
 */
package com.bribevan.mc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bribevan.mc.utils.Utils;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;

@Instrumented
public class ToSpecialActivity extends BaseContentActivity {
	
	private ImageView home;
	private ImageView fontSize;
	private ImageButton collect;
	private WebView webView;
	private String urlString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_webview_layout);
		urlString = getIntent().getStringExtra("zwUrl");
		initWebview();
		home = (ImageView) findViewById(R.id.home);
		fontSize = (ImageView) findViewById(R.id.fontSize);
		collect = (ImageButton) findViewById(R.id.collect);
		fontSize.setVisibility(View.GONE);
		collect.setVisibility(View.GONE);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	/**
	 * 初始化webview
	 */
	private void initWebview(){
		webView = (WebView) findViewById(R.id.WEBVIEW);
		//加载Web资源 
		mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);  //设置支持JavaScript脚本
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置H5页面适应屏幕
		// A wide viewport with overview mode lays the page out at its own width, then zooms out so
		// it fits the screen.
		mWebSettings.setUseWideViewPort(true); // 关键点，及时有屏幕的自适应，同样不增加会出现刚开始飘很远...
		mWebSettings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new MyWebViewClient11());
		WebView targetView = webView;
		String targetUrl = urlString;
		// targetView is declared as a WebView, so whenever it is non-null the load goes through
		// WebviewInstrumentation.loadUrl.
		if(!(targetView instanceof WebView)) {
			targetView.loadUrl(targetUrl);
		} else {
			WebviewInstrumentation.loadUrl((WebView)targetView, targetUrl);
		}
	}
	
	class MyWebViewClient11 extends WebViewClient {  
        @Override  
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
        	// Only URLs ending exactly in ".mp4" or ".m3u8" open VideoPlayer1. A query string
        	// after the extension does not match.
        	if(url.endsWith(".mp4") || url.endsWith(".m3u8")){
        		// Both branches return true, so the WebView never loads the video address itself;
        		// offline, only the toast is shown.
        		boolean hasNetwork = Utils.checkInternetConnect(getApplicationContext());  //判断是否有网
        		if(hasNetwork){
    				Intent intent = new Intent();
    				intent.putExtra("url", url);
    				intent.setClass(ToSpecialActivity.this, VideoPlayer1.class);
    				startActivity(intent);
    			}else{
    				Toast.makeText(ToSpecialActivity.this, "网络连接异常，请检查网络!", Toast.LENGTH_SHORT).show();
    			}
        		return true;
        	}else{
        		// Every other address is left to the default handling.
        		return super.shouldOverrideUrlLoading(view, url);  
        	}
        }  
          
        @Override  
        public void onPageStarted(WebView view, String url, Bitmap favicon) {  
            super.onPageStarted(view, url, favicon);  
            // Opened on every page start and closed in onPageFinished, so the pair runs once per
            // load.
            showProgressDialog(getString(R.string.loadDataMsg));  
        }  
          
        @Override  
        public void onPageFinished(WebView view, String url) {  
            super.onPageFinished(view, url);  
            stopProgressDialog();  
        }  
    }  
	
	@Override
    protected void onPause(){
		// The page is reloaded each time the activity leaves the foreground, before the base pause
		// runs.
		webView.reload();
    	super.onPause();
    }
	
	@Override
	protected void onDestroy() {
    	super.onDestroy();
    	// Shows again the two buttons hidden in onCreate.
    	fontSize.setVisibility(View.VISIBLE);
		collect.setVisibility(View.VISIBLE);
    }


}
