/*
 * Loads the phone country-code list for the current locale language and flattens it into one
 * indexed list. Common regions come first, under index "#" with the header "常用", followed by every
 * region grouped under its initial. The request runs on the io scheduler and passes through
 * ResultFilter before conversion; the result is delivered on the main thread. The chain is bound
 * to the activity's DESTROY event, so no callback arrives after the activity is destroyed. Errors
 * that are not already ApiException are converted by FactoryException.toApiException.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;

import com.api.CallBack;
import com.api.ResultFilter;
import com.api.entity.CityEntity;
import com.api.entity.PhoneAttrEntity;
import com.api.entity.UserAreaEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GetPhoneAttributionApi extends BaseApi {
    public GetPhoneAttributionApi(Context context) {
        super(context);
    }

    @SuppressLint("CheckResult")
    public void getPhoneAttribution(final CallBack<UserAreaEntity> callBack){
        String language = LocaleUtils.getLanguage();
        // The context is cast to RxAppCompatActivity, so this class must be built with such an
        // activity; any other Context throws ClassCastException when this method runs.
        service.getPhoneAttribution(language)
                .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResultFilter())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The cast assumes ResultFilter emits a PhoneAttrEntity.
                        return toUserAreaEntity((PhoneAttrEntity) o);
                    }

                    // 常用地区在前，其余按首字母分组
                    public UserAreaEntity toUserAreaEntity(PhoneAttrEntity phoneAttrEntity) throws Exception {
                        List<CityEntity> cityList = new ArrayList<>();
                        // getCommon() and getAll() must be non-null, and an empty list just skips
                        // its section. Null entries are skipped in the common loop but not in the
                        // loop over all regions.
                        if (phoneAttrEntity.getCommon().size() > 0) {
                            for (PhoneAttrEntity.AllEntity.CountriesEntity commonEntity : phoneAttrEntity.getCommon()) {
                                if (commonEntity == null) {
                                    continue;
                                }
                                CityEntity cityEntity = new CityEntity();
                                // Every common entry shares the "#" index and the "常用" header,
                                // which keeps them together ahead of the lettered groups. For
                                // example, common [CN] and all [{A: [AU]}] yield [CN(#, 常用), AU(A,
                                // A)].
                                cityEntity.setBaseIndexTag("#");
                                cityEntity.setSuspensionTag("常用");
                                cityEntity.setCode(commonEntity.getCode());
                                cityEntity.setCountry(commonEntity.getCountry());
                                cityList.add(cityEntity);
                            }
                        }
                        if (phoneAttrEntity.getAll().size() > 0) {
                            for (PhoneAttrEntity.AllEntity allEntity : phoneAttrEntity.getAll()) {
                                for (PhoneAttrEntity.AllEntity.CountriesEntity countriesEntity : allEntity.getCountries()) {
                                    CityEntity cityEntity = new CityEntity();
                                    // Both the index tag and the header tag take the group's
                                    // initials, so the sidebar letter and the group header match.
                                    cityEntity.setBaseIndexTag(allEntity.getInitials());
                                    cityEntity.setCode(countriesEntity.getCode());
                                    cityEntity.setSuspensionTag(allEntity.getInitials());
                                    cityEntity.setCountry(countriesEntity.getCountry());
                                    cityList.add(cityEntity);
                                }
                            }
                        }
                        return new UserAreaEntity(phoneAttrEntity.getTitle(), cityList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        deliver((UserAreaEntity) o);
                    }

                    public void deliver(UserAreaEntity userAreaEntity) throws Exception {
                        callBack.onSuccess(userAreaEntity);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) {
                        // With a null callback, errors are dropped.
                        if (callBack == null) {
                            return;
                        }
                        // An ApiException passes through as is; any other Throwable is converted
                        // first.
                        if (e instanceof ApiException) {
                            callBack.onError((ApiException) e);
                        } else {
                            callBack.onError(FactoryException.toApiException(e));
                        }
                    }
                });
    }
}
