/*
 * Fetches related search suggestions for a keyword in the current locale's language, then writes
 * the keyword onto each result. Caching is turned off for this instance in the constructor.
 */
package com.api.service;

import android.content.Context;

import com.api.ResultFilter;
import com.api.entity.HmSearchRelatedEntity;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetHmListApi extends BaseApi {

  public GetHmListApi(Context context) {
    super(context);
    setCacheEnabled(false);
  }

  public Observable<List<HmSearchRelatedEntity>> searchRelated(final String keyword) {
    // An empty keyword returns Observable.empty() without making a request. A null keyword throws
    // here.
    if (keyword.length() <= 0) {
      return Observable.empty();
    }
    return service.searchHmRelated(keyword, LocaleUtils.getLanguage())
        .subscribeOn(Schedulers.io())
        .map(new ResultFilter<List<HmSearchRelatedEntity>>())
        .map(new Function<List<HmSearchRelatedEntity>, List<HmSearchRelatedEntity>>() {
          @Override
          public List<HmSearchRelatedEntity> apply(List<HmSearchRelatedEntity> list)
              throws Exception {
            // Mutates the entities in place, so callers get the same list with setSearchTxt
            // applied to every item.
            for (int i = 0, len = list.size(); i < len; i++) {
              list.get(i).setSearchTxt(keyword);
            }
            return list;
          }
        });
  }
}
