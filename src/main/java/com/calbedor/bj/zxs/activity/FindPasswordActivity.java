package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.usercenter.LoginApi;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.databinding.ActivityFindPasswordBinding;
import com.calbedor.bj.zxs.activity.user.UserAreaChangeActivity;
import com.calbedor.bj.zxs.activity.user.UserCancellationAccountActivity;
import com.calbedor.bj.zxs.activity.user.UserFindPasswordTwoActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;

/**
 * 找回密码第一步：手机号和短信验证码。验证通过后进入 UserFindPasswordTwoActivity 设置新密码
 * （forgetpwd），那一页成功后关闭本页。以 nextType = NEXT_TYPE 打开时（注销账号前的身份验证），
 * 验证通过后进入 UserCancellationAccountActivity。
 */
public class FindPasswordActivity extends BaseActivity {

    /** "nextType" extra: verify the phone before cancelling the account. */
    public static final String NEXT_TYPE = "cancellation";

    private ActivityFindPasswordBinding binding;
    private String areaCode = "86";
    private boolean forCancellation;
    private CountDownTimer timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFindPasswordBinding.inflate(getLayoutInflater(), contentContainer, true);
        setStatusBarStyle(1);
        forCancellation = NEXT_TYPE.equals(getIntent().getStringExtra("nextType"));
        binding.title.setTitleText(getString(forCancellation ? R.string.cancellation_account : R.string.find_pwd));
        binding.title.setCanBack(true);
        if (forCancellation) {
            // The account's own number, stored as "86-13800001111" or without the prefix.
            String phone = SharePreferences.getUserPhone(this, "");
            if (TextUtils.isEmpty(phone)) {
                phone = (String) SharePreferences.getUserBindPhone(this, "");
            }
            if (!TextUtils.isEmpty(phone)) {
                String[] parts = phone.split("-");
                if (parts.length > 1) {
                    areaCode = parts[0];
                    phone = parts[1];
                }
                binding.etUsername.setText(phone);
                binding.tvLoginAreacode.setText("+" + areaCode);
            }
        }
        binding.llLoginAreacode.setOnClickListener(v ->
                startActivityForResult(new Intent(this, UserAreaChangeActivity.class), UserLoginActivity.REQUEST_CODE_AREA));
        binding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                binding.phoneError.setVisibility(View.GONE);
            }
        });
        binding.btnFindPsw.setOnClickListener(v -> sendCheckCode());
        binding.btnRegister.setOnClickListener(v -> verifyCheckCode());
    }

    private boolean phoneValid() {
        String phone = binding.etUsername.getText().toString();
        return "86".equals(areaCode) ? Utils.isPhoneNumber(phone) : phone.length() >= 1;
    }

    private String account() {
        return areaCode + "-" + binding.etUsername.getText().toString();
    }

    /** 发送验证码，60 秒内按钮不可再点 */
    private void sendCheckCode() {
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.net_error);
            return;
        }
        if (!phoneValid()) {
            binding.phoneError.setVisibility(View.VISIBLE);
            ToastUtils.showMessageRes(R.string.enter_correct_phone);
            return;
        }
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnFindPsw.setClickable(false);
                binding.btnFindPsw.setText(millisUntilFinished / 1000 + getString(R.string.get_identify_code_again));
            }

            @Override
            public void onFinish() {
                binding.btnFindPsw.setClickable(true);
                binding.btnFindPsw.setText(R.string.get_identify_code);
            }
        }.start();
        binding.etPsw.requestFocus();
        new LoginApi().fetchTaskCode(account(), new CallBack<String>() {
            @Override
            public void onSuccess(String code) {
                ToastUtils.showMessageRes(R.string.send_msgcode_success);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showMessageRes(R.string.send_msgcode_fail);
            }
        });
    }

    /** 校验验证码，通过后进入下一步 */
    private void verifyCheckCode() {
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.net_error);
            return;
        }
        if (!phoneValid()) {
            binding.phoneError.setVisibility(View.VISIBLE);
            ToastUtils.showMessageRes(R.string.enter_correct_phone);
            return;
        }
        final String checkCode = binding.etPsw.getText().toString();
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtils.showMessageRes(R.string.msgcode);
            return;
        }
        final String account = account();
        new LoginApi().requestVerification(this, account, checkCode, forCancellation ? "1" : "", new CallBack<BaseUserEntity>() {
            @Override
            public void onSuccess(BaseUserEntity result) {
                if (forCancellation) {
                    startActivity(new Intent(FindPasswordActivity.this, UserCancellationAccountActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(FindPasswordActivity.this, UserFindPasswordTwoActivity.class);
                    intent.putExtra("userName", account);
                    intent.putExtra("checkCode", checkCode);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showMessage(e.getCode() == FactoryException.SERVER_MESSAGE ? e.getDisplayMessage() : getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == UserLoginActivity.REQUEST_CODE_AREA && data != null) {
            areaCode = data.getStringExtra("areacode");
            binding.mobilephoneOwnership.setText(data.getStringExtra("area") + " +" + areaCode);
            binding.tvLoginAreacode.setText("+" + areaCode);
        }
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }
}
