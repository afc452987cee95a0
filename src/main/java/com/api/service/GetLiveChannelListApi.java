/*
 * Fetches a live-channel response for a channel type and flattens its sections into one display
 * list. loadLiveChannels sets a per-type cache key only when caching is already on, requests in
 * the current language, and passes the response through buildLiveList. Each non-empty section is
 * preceded by a header item with a localized title. Its entries are retagged with a classify value
 * that marks their kind.
 */
package com.api.service;

import android.content.Context;

import com.api.CallBack;
import com.api.entity.LiveChannelListEntity;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

public class GetLiveChannelListApi extends BaseApi {

  /**
   * Classify tags written into items: header rows get headClassify, live and highlight items get
   * largeClassify, series items get topicClassify, and past-review items get reviewClassify.
   */
  public static String topicClassify = "zbzt";
  public static String largeClassify = "zbKindLarge";
  public static String headClassify = "zbKindHead";
  public static String reviewClassify = "zbKindReview";

  private String languageUrlPattern = "getLiveChannelList?language=%s";

  public GetLiveChannelListApi(Context context) {
    super(context);
  }

  public void loadLiveChannels(final int channelType,final CallBack<List<LiveListEntity>> callBack) {
    final String language = LocaleUtils.getLanguage();
    // The key is set only if caching is already on. Type 1 keeps the key NewsLiveListFragment
    // reads, for example "getLiveChannelList?language=en"; any other type gets its own entry,
    // "getLiveChannelList?language=en&channelType=2".
    if (isCacheEnabled()) {
      setCacheKey(String.format(languageUrlPattern, language) + (channelType == 1 ? "" : "&channelType=" + channelType));
    }
    subscribe(service.getLiveChannelList(channelType, language), new CallBack<LiveChannelListEntity>() {
      @Override public void onSuccess(LiveChannelListEntity channelListEntity) {
        // The raw response is never handed to the caller; only the flattened list is.
        List<LiveListEntity> list = buildLiveList(channelListEntity,channelType);
        callBack.onSuccess(list);
      }

      @Override public void onError(ApiException ex) {
        callBack.onError(ex);
      }
    });
  }

  /**
   * Sections are added in a fixed order: live, wonderful review, series, past review. A null or
   * empty section is skipped along with its header. Items are modified in place. For example, 2
   * live, 0 review highlights, 1 series and 3 past items with channelType 1 give header, 2,
   * header, 1, header, 3, which is 10 entries. With channelType 2 the last header is dropped,
   * leaving 9.
   */
  public List<LiveListEntity> buildLiveList(LiveChannelListEntity listEntity,int channelType){
    List<LiveListEntity> list = new ArrayList<>();

    //直播
    List<LiveListEntity> lives = listEntity.getLive();
    if (lives != null && lives.size() > 0) {
      LiveListEntity objLabel = new LiveListEntity();
      objLabel.setClassify(headClassify);
      objLabel.setTitle(context.getString(R.string.zb_live));
      for (int i = 0,size = lives.size(); i < size; i++) {
        lives.get(i).setClassify(largeClassify);
      }
      list.add(objLabel);
      list.addAll(lives);
    }

    //精彩回顾
    List<LiveListEntity> wonderfuls = listEntity.getWonderfulreview();
    if (wonderfuls != null && wonderfuls.size() > 0) {
      LiveListEntity objLabel = new LiveListEntity();
      objLabel.setClassify(headClassify);
      objLabel.setTitle(context.getString(R.string.zb_wonderful_review));
      for (int i = 0,size= wonderfuls.size(); i < size; i++) {
        wonderfuls.get(i).setClassify(largeClassify);
      }
      list.add(objLabel);
      list.addAll(wonderfuls);
    }

    //专题系列
    List<LiveListEntity> zts = listEntity.getLivetopic();
    if (zts != null && zts.size() > 0) {
      LiveListEntity objLabel = new LiveListEntity();
      objLabel.setClassify(headClassify);
      objLabel.setTitle(context.getString(R.string.zb_series));
      for (int i = 0,size = zts.size(); i < size; i++) {
        zts.get(i).setClassify(topicClassify);
      }
      list.add(objLabel);
      list.addAll(zts);
    }

    //往期回顾
    List<LiveListEntity> reviewList = listEntity.getReview();
    if (reviewList != null && reviewList.size() > 0) {
      // Only channel type 1 gets a header for past reviews. For other types, review items follow
      // the previous section directly.
      if (channelType == 1) {
        LiveListEntity objLabel = new LiveListEntity();
        objLabel.setClassify(headClassify);
        objLabel.setTitle(context.getString(R.string.zb_past_review));
        list.add(objLabel);
      }
      for (int i = 0, size = reviewList.size(); i < size; i++) {
        reviewList.get(i).setClassify(reviewClassify);
      }
      list.addAll(reviewList);
    }
    return list;
  }
}
