/*
 * Handles the reply to the code-check request sent by UserRegYanZhengActivity$4. When the JSON
 * field "success" is the string "true", it opens UserSettingPswActivity with the phone number as
 * "userName" and the typed code as "yanzhengma", then closes this activity. Otherwise it shows a
 * wrong-code toast.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.ToastFactory;

@NBSInstrumented
class UserRegYanZhengActivity$4$1 implements CallBackResponseContent {
    final com.calbedor.bj.zxs.activity.UserRegYanZhengActivity$4 listener;

    UserRegYanZhengActivity$4$1(UserRegYanZhengActivity$4 listener) {
        this.listener = listener;
    }

    @Override
    public void getResponseContent(String result) throws Exception {
        if (NBSJSONObjectInstrumentation.init(result).getString("success").equals("true")) {
            Intent intent = new Intent(listener.outer, UserSettingPswActivity.class);
            intent.putExtra("userName", listener.outer.phonenum);
            // Both extras are copied into the intent before finish() runs, so they hold what the
            // user entered while the activity was still open.
            intent.putExtra("yanzhengma", listener.outer.m_yanzhengma.getText().toString());
            listener.outer.finish();
            listener.outer.startActivity(intent);
        } else {
            ToastFactory.getToast(UserRegYanZhengActivity.instance, "验证码错误").show();
        }
    }

    @Override
    public void getFailContent(String result) {
        ToastFactory.getToast(UserRegYanZhengActivity.instance, "网络繁忙" + result.toString()).show();
    }
}
