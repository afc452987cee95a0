package com.bribevan.mc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.xmlparser.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/** The logged-in user's QR code (the user centre's qrcodeimg) with his name. */
public class MyQrCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        ImageView code = new ImageView(this);
        layout.addView(name);
        layout.addView(code);
        setContentView(layout);
        UserInfo user = MyApp.loginInfo == null ? null : MyApp.loginInfo.getUserInfo();
        if (user == null) {
            finish();
            return;
        }
        name.setText(user.getUserName());
        if (user.getQrcodeimg() != null && user.getQrcodeimg().length() > 0) {
            ImageLoader.getInstance().displayImage(user.getQrcodeimg(), code);
        }
    }
}
