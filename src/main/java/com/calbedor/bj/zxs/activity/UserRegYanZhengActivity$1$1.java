/*
 * Receives the reply to the send-code request made by the activity's click listener, stores the
 * server's code when sending worked, and tells the user by toast whether it did.
 */
package com.calbedor.bj.zxs.activity;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.ToastFactory;

import org.json.JSONObject;

@NBSInstrumented
class UserRegYanZhengActivity$1$1 implements CallBackResponseContent {
    final com.calbedor.bj.zxs.activity.UserRegYanZhengActivity$1 listener;

    UserRegYanZhengActivity$1$1(UserRegYanZhengActivity$1 listener) {
        this.listener = listener;
    }

    @Override
    public void getResponseContent(String result) throws Exception {
        JSONObject object = NBSJSONObjectInstrumentation.init(result);
        // Success needs the JSON field "success" to be exactly the string "true"; if the field is
        // missing, getString throws, and the exception leaves this method since it declares
        // Exception.
        if (object.getString("success").equals("true")) {
            String code = object.getString("code");
            // The returned code is kept on the activity in yanzhengma.
            listener.outer.yanzhengma = code;
            ToastFactory.getToast(listener.outer, "验证码发送成功").show();
        } else {
            ToastFactory.getToast(listener.outer, "验证码发送失败").show();
        }
    }

    @Override
    public void getFailContent(String result) {
        ToastFactory.getToast(listener.outer, "验证码发送失败").show();
    }
}
