package com.calbedor.bj.zxs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

/**
 * Full-screen dialog for editing the two server addresses stored under "dw_realm" and
 * "user_realm". Confirming restarts the app.
 */
public class SetIPDialog extends Dialog {
    private final View layoutView;

    public SetIPDialog(final Context context) {
        super(context, R.style.Dialog_FullScreen);
        layoutView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_setip, null);
        setContentView(layoutView);
        final EditText newsEdit = findViewById(R.id.et_setip_news);
        final EditText userEdit = findViewById(R.id.et_setip_user);

        // The third argument is the same test preset that the tv_test_news and tv_test_user
        // buttons set below. Keep them matching.
        newsEdit.setText(UserConfigurationUtils.b(AppApplication.getContext(), "dw_realm", "https://dw-test.portal.example/"));
        userEdit.setText(UserConfigurationUtils.b(AppApplication.getContext(), "user_realm", "http://203.0.113.10:8181/usercenter/api/user/"));
        // The preset buttons only fill in the fields. Nothing is stored until OK is pressed.
        findViewById(R.id.tv_test_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                newsEdit.setText("https://dw-test.portal.example/");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.tv_formal_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                newsEdit.setText("https://dw.portal.example/");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.tv_test_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                userEdit.setText("http://203.0.113.10:8181/usercenter/api/user/");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.tv_formal_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                userEdit.setText("https://appuser.portal.example/usercenter/api/user/");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The text is only trimmed, with no format check, so whatever was typed is stored.
                String news = newsEdit.getText().toString().trim();
                String user = userEdit.getText().toString().trim();
                UserConfigurationUtils.a(AppApplication.getContext(), "dw_realm", news);
                UserConfigurationUtils.a(AppApplication.getContext(), "user_realm", user);
                Intent intent = new Intent(context, SplashActivity.class);
                // NEW_TASK is required when the given context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                AppManager.getInstance().finishAllActivities();
                // Both values must already be written by the calls above. System.exit ends the
                // process, so the dismiss() and onClickEventExit() below never run.
                System.exit(0);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
