/*
 * Shows the agreement page bundled in the app's assets in a WebView, loaded through the
 * instrumentation wrapper instead of calling loadUrl directly, with a back button that finishes
 * the activity. It gets portrait orientation, push dialogs and night overlay from BaseActivity.
 */
package com.bribevan.mc.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;

@Instrumented
public class CenterAgreementActivity extends BaseActivity{
	private ImageButton returnBtn;
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_agreement);
		returnBtn=(ImageButton)findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webView=(WebView)findViewById(R.id.webView);
		WebviewInstrumentation.loadUrl(webView, "file:///android_asset/agreement.html");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
