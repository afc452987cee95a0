/*
 * Requests feedback categories for the script theme the user has chosen.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.FeedbackEntity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

import java.util.List;

/**
 * 获取用户反馈类型
 */

public class GetFeedbackCategory extends BaseApi {

  public GetFeedbackCategory(Context context) {
    super(context);
  }

  public void loadFeedbackCategories(CallBack<List<FeedbackEntity>> back) {
    // THEME_FAN is the default. THEME_JIAN is used only when AppApplication.textFont equals it
    // exactly.
    String theme = AppConstant.THEME_FAN;
    if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
      theme = AppConstant.THEME_JIAN;
    }
    subscribe(service.getFeedbackCategories(theme), back);
  }
}
