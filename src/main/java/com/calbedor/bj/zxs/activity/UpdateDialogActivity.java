package com.calbedor.bj.zxs.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.databinding.DialogVersionUpdateBinding;
import com.calbedor.bj.zxs.app.AppConstant;

/**
 * 更新弹窗：MainActivity 收到 OnUpdateDialogEvent 后打开。文字来自 update_box，GetUpBoxMsgApi 存在
 * AppConstant：USER_NAME 标题，USER_ID 说明，USER_EXTRA_4 更新按钮文字，USER_EXTRA_5 下载地址
 * （USER_EXTRA_1、USER_EXTRA_2 是关闭事件的文字和地址）。更新按钮用浏览器打开下载地址，关闭按钮关闭弹窗。
 */
public class UpdateDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogVersionUpdateBinding binding = DialogVersionUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(false);
        if (!TextUtils.isEmpty(AppConstant.USER_NAME)) {
            binding.groupNameText.setText(AppConstant.USER_NAME);
        }
        binding.versionDescriptionText.setText(AppConstant.USER_ID);
        if (!TextUtils.isEmpty(AppConstant.USER_EXTRA_4)) {
            binding.updateButton.setText(AppConstant.USER_EXTRA_4);
        }
        binding.updateButton.setOnClickListener(v -> {
            String url = AppConstant.USER_EXTRA_5;
            if (!TextUtils.isEmpty(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "无法打开下载地址", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            finish();
        });
        binding.cancelButton.setOnClickListener(v -> finish());
    }
}
