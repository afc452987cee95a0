/*
 * Click handler for code verification. It posts the activity's phonenum as userName and the
 * current text of m_yanzhengma as checkCode to AppConstant.VERIFYCHECKCODE.
 * UserRegYanZhengActivity$4$1 then decides from the reply whether to move on to password setting.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

@NBSInstrumented
class UserRegYanZhengActivity$4 implements View.OnClickListener { final UserRegYanZhengActivity outer;
    UserRegYanZhengActivity$4(UserRegYanZhengActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userName", outer.phonenum);
        // The code is read at click time, so it is whatever the user typed just before tapping.
        params.addBodyParameter("checkCode", outer.m_yanzhengma.getText().toString());
        XutilsRequestUtil.requestParamsData(params, AppConstant.VERIFYCHECKCODE, new UserRegYanZhengActivity$4$1(this));
        NBSEventTraceEngine.onClickEventExit();
    }
}
