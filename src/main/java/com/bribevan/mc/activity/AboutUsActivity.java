package com.bribevan.mc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

public class AboutUsActivity extends BaseActivity {
    private ImageButton returnBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_us);
        returnBtn = (ImageButton) findViewById(R.id.returnBtn);
        returnBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
                // Called after finish() so that closing uses tran_next_out for the leaving screen
                // and no animation (0) for the one shown again.
                AboutUsActivity.this.overridePendingTransition(0, R.anim.tran_next_out);
            }
        });
        TextView tvTextView = (TextView) findViewById(R.id.about_banquan);
        tvTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutUsActivity.this, CopyRightActivity.class));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
