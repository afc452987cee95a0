/*
 * Loads points-center data from the user center. fetchCenterInfo sends the credits request and the
 * task-list request together and merges both replies into one entity for the caller.
 * loadTaskConfig fetches only the task list and copies some task conditions into static
 * AppConstant fields. Both run through BaseUserApi.request, the second on the application context.
 */
package com.api.usercenter;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.IntegralCenterAllInfoEntity;
import com.api.entity.IntegralCenterHeadEntity;
import com.api.entity.IntegralCenterItemEntity;
import com.api.entity.IntegralCenterListEntity;
import com.api.exception.ApiException;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

/**
 * 获取积分中心数据
 */
public class GetPonitsCenterInfoApi extends BaseUserApi {

    public void fetchCenterInfo(Context context, CallBack<IntegralCenterAllInfoEntity> callBack) {
        // zip emits once, after both requests have replied; if either fails, the combined call
        // fails and the caller gets onError.
        request(context, Observable.zip(userService.getCredits(AppConstant.ACCOUNT_TOKEN), userService.getCreditsTaskList(AppConstant.ACCOUNT_TOKEN),
                        new BiFunction<IntegralCenterHeadEntity, IntegralCenterListEntity, IntegralCenterAllInfoEntity>() {
                            private IntegralCenterAllInfoEntity combineInfo(IntegralCenterHeadEntity headEntity, IntegralCenterListEntity listEntity) {
                                IntegralCenterAllInfoEntity allInfo = new IntegralCenterAllInfoEntity();
                                // The merged entity asks for relogin if either reply does.
                                if(headEntity.isIsRelogin() || listEntity.isIsRelogin()) {
                                    allInfo.setIsRelogin(true);
                                }
                                // Only the merged value goes through UserCenterResultFilter in
                                // request, not the two replies, and this line always sets its
                                // success flag.
                                allInfo.setSuccess(true);
                                allInfo.setHeadEntity(headEntity);
                                allInfo.setListEntity(listEntity);
                                return allInfo;
                            }

                            @Override
                            public IntegralCenterAllInfoEntity apply(
                                    IntegralCenterHeadEntity headEntity, IntegralCenterListEntity listEntity) throws Exception {
                                return combineInfo(headEntity, listEntity);
                            }
                        }), new CallBack<IntegralCenterAllInfoEntity>() {
                        @Override
                        public void onSuccess(IntegralCenterAllInfoEntity bean) {
                            callBack.onSuccess(bean);
                        }

                        @Override
                        public void onError(ApiException t) {
                            callBack.onError(t);
                        }
                    });
    }

    public void loadTaskConfig() {
        request(AppApplication.getInstance(), userService.getCreditsTaskList(AppConstant.ACCOUNT_TOKEN), new CallBack<IntegralCenterListEntity>() {
            @Override
            public void onSuccess(IntegralCenterListEntity listEntity) {
                List<IntegralCenterItemEntity> list = listEntity.getList();
                // Each condition is parsed as an int: a watchLive condition "30" sets TIMEOUT_30
                // to 30, and other task codes are skipped. A non-numeric condition makes parseInt
                // throw, and request routes that to the empty onError below.
                for (IntegralCenterItemEntity entity : list) {
                    if ("watchLive".equals(entity.getTaskCode())) {
                        AppConstant.TIMEOUT_30 = Integer.parseInt(entity.getCondition());
                    } else if ("listen".equals(entity.getTaskCode())) {
                        AppConstant.PAGE_SIZE_10 = Integer.parseInt(entity.getCondition());
                    } else if ("playVideo".equals(entity.getTaskCode())) {
                        AppConstant.PAGE_SIZE_20 = Integer.parseInt(entity.getCondition());
                    }
                }
            }

            // Failures are ignored, so the constants keep whatever values they held before.
            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
