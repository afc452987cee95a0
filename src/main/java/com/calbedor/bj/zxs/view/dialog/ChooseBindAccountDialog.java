/*
 * A modal dialog that shows two accounts side by side (head image, nickname and credits) and asks
 * the user to keep one. setBindData must be called before the dialog is first shown, because
 * onCreate calls initViews, which reads the login and search users from bindData at once. The two
 * check listeners keep the choice exclusive: checking one view unchecks the other, and
 * accountView1 is checked first. Submit passes whether accountView2 is checked to the listener and
 * then closes the dialog. The back key and outside touches do not close it.
 */
package com.calbedor.bj.zxs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.api.entity.CheckBeforeBindEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.view.ChooseBindAccountView;

public class ChooseBindAccountDialog extends Dialog {

    private TextView hintText,cancelButton,submitButton;
    private ChooseBindAccountView accountView1,accountView2;

    private OnSubmitListener submitListener;
    /**
     * Read only in initViews, so it must be non-null before onCreate runs.
     */
    private CheckBeforeBindEntity.DataBean bindData;

    public interface OnSubmitListener {
        void onSubmitClick(boolean isKeepAccount2);
    }

    public ChooseBindAccountDialog(@NonNull Context context, OnSubmitListener listener) {
        super(context, R.style.custom_dialog_style);
        this.submitListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_choose_account_to_bind);
        // With both disabled, the cancel and submit buttons are the only ways to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();

    }

    private void initViews(){
        hintText = (TextView)findViewById(R.id.tv_hint);
        accountView1 = (ChooseBindAccountView)findViewById(R.id.accountView1);
        accountView2 = (ChooseBindAccountView)findViewById(R.id.accountView2);
        cancelButton = (TextView)findViewById(R.id.cancel);
        submitButton = (TextView)findViewById(R.id.submit);

        //头像，名字，积分
        accountView1.setHead(bindData.getUserLogin().getHeadImg());
        accountView1.setName(bindData.getUserLogin().getNickName());
        // The points text is the credits value followed by the integration string resource.
        accountView1.setTvPoints(bindData.getUserLogin().getCredits()+getContext().getResources().getString(R.string.integration));
        accountView2.setHead(bindData.getUserSearch().getHeadImg());
        accountView2.setName(bindData.getUserSearch().getNickName());
        accountView2.setTvPoints(bindData.getUserSearch().getCredits()+getContext().getResources().getString(R.string.integration));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Without a listener, submit neither reports nor dismisses; only cancel closes the
                // dialog.
                if( submitListener != null ){
                    submitListener.onSubmitClick(accountView2.isChecked());
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Each view unchecks the other when it becomes checked. setCheckEnable(false) is applied
        // to the newly checked view and setCheckEnable(true) to the other.
        accountView1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ){
                    accountView1.setCheckEnable(false);
                    accountView2.setCheckEnable(true);
                    accountView2.setChecked(false);
                }
            }
        });

        accountView2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ){
                    accountView2.setCheckEnable(false);
                    accountView1.setCheckEnable(true);
                    accountView1.setChecked(false);
                }
            }
        });

        // Makes accountView1 the default choice; it is set after both listeners are registered.
        accountView1.setChecked(true);

    }

    public void setBindData(CheckBeforeBindEntity.DataBean bindData) {
        this.bindData = bindData;
    }
}
