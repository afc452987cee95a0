package com.bribevan.mc.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bribevan.mc.utils.FileUtil;

/**
 * 版权
 *
 */
public class CopyRightActivity extends BaseActivity{

	private ImageButton returnBtn;
	private TextView copyrightContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.copyright);
		
		returnBtn = (ImageButton) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				finish();
			}
		});
		
		copyrightContent = (TextView) findViewById(R.id.copyrightContent);
		// The asset is read through FileUtil on the UI thread and shown as it is.
		String content = FileUtil.getFromAssets(this.getApplicationContext(), "copyright");
		copyrightContent.setText(content);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}
}
