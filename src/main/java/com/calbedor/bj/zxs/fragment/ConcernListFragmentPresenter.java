/*
 * Loads the concern (followed media) list and the concern news feed for a ConcernListFragment,
 * handing results back through callbacks. loadConcerns chooses where the concern list comes from:
 * the local store, the logged-in user's server list, or the server's default list. loadNewsList
 * and loadAllNews each call it, push the list into the fragment's header, and then request news.
 * loadAllNews also builds the comma-joined mediaUniqueIds that requestNews sends. Because
 * loadMoreNews reuses that stored string, paging reflects the ids from the most recent
 * loadAllNews.
 */
package com.calbedor.bj.zxs.fragment;

import android.content.Context;

import com.api.HttpCallback;
import com.api.entity.ConCernEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetNewsListApi;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.db.MyConcernDataManager;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.UserCenter;

import java.util.List;

/**
 * 关注列表的Presenter
 */
public class ConcernListFragmentPresenter {

    ConcernListFragment fragment;
    String channelCode;
    String channelType;
    /**
     * Comma-joined media ids of the current concerns. It starts empty, is rebuilt by loadAllNews
     * and is sent with every requestNews call.
     */
    String mediaUniqueIds = "";

    public ConcernListFragmentPresenter(ConcernListFragment fragment, String channelCode, String channelType) {
        this.fragment = fragment;
        this.channelCode = channelCode;
        this.channelType = channelType;
    }

    /**
     * reqType tells the caller where the list came from: 0 for the server's default list, 1 for
     * the user's own list (from the server or the local store). An error with reqType 1 comes from
     * the user's server list.
     */
    public interface ResultCallback<T> {
        void onSuccess2(int reqType, T data);

        void onError(int reqType, ApiException e);
    }

    /**
     * Fetches the default concern list with caching on. Both success and failure report reqType 0.
     */
    private void fetchConcernList(Context context, String appLang, ResultCallback callback) {
        GetNewsListApi getNewsListApi = new GetNewsListApi(context);
        getNewsListApi.setCacheEnabled(true);
        getNewsListApi.getDefaultConcernList(appLang, new HttpCallback<List<ConCernEntity>>() {
            @Override
            public void onSuccess(List<ConCernEntity> data) {
                callback.onSuccess2(0, data);
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(0, e);
            }
        });
    }

    /**
     * With isLoadAll, only the local store and the default list are consulted, never the user's
     * server list. Otherwise a logged-in user's server list is tried first. A logged-out user gets
     * the local store, and an empty store falls back to the default list.
     */
    public void loadConcerns(Context context, String appLang, boolean isLoadAll, ResultCallback<List<ConCernEntity>> callback) {
        if (isLoadAll) {
            List<ConCernEntity> dataEntities = MyConcernDataManager.getInstance().loadAllLocal();
            if (dataEntities.isEmpty()) {
                // Unlike fetchConcernList, this default-list request does not enable caching.
                GetNewsListApi getNewsListApi = new GetNewsListApi(context);
                getNewsListApi.getDefaultConcernList(appLang, new HttpCallback<List<ConCernEntity>>() {
                    @Override
                    public void onSuccess(List<ConCernEntity> data) {
                        callback.onSuccess2(0, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(0, e);
                    }
                });
            } else {
                callback.onSuccess2(1, dataEntities);
            }
        } else {
            if (UserCenter.instance.isLogin()) {
                String userId = UserCenter.instance.getUserId2();
                GetNewsListApi get = new GetNewsListApi(context);
                get.getConcernList(userId, new HttpCallback<List<ConCernEntity>>() {
                    @Override
                    public void onSuccess(List<ConCernEntity> data) {
                        // A null or empty server list is treated as "no concerns", so the default
                        // list is shown instead.
                        if (data != null && !data.isEmpty())
                            callback.onSuccess2(1, data);
                        else
                            fetchConcernList(context, appLang, callback);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // NO_DATA counts as an empty list and falls back to the default list. Any
                        // other error goes to the caller with reqType 1.
                        if (e.getCode() == FactoryException.NO_DATA)
                            fetchConcernList(context, appLang, callback);
                        else
                            callback.onError(1, e);
                    }
                });
            } else {
                List<ConCernEntity> entities = MyConcernDataManager.getInstance().loadAllLocal();
                if (entities.isEmpty()) {
                    fetchConcernList(context, appLang, callback);
                } else {
                    callback.onSuccess2(1, entities);
                }
            }
        }
    }

    /**
     * Uses the local-or-default concern list for the header, then requests channel news without
     * the media id string. If updateHeadData or the request setup throws, it falls back to
     * loadAllNews.
     */
    public void loadNewsList(BaseListFragment.GetDataCallBack callback) {

        final String lang = LocaleUtils.getAppLanguage();
        loadConcerns(fragment.getContext(), lang, true, new ResultCallback<List<ConCernEntity>>() {
            @Override
            public void onSuccess2(int reqType, List<ConCernEntity> data) {
                try {
                    fragment.updateHeadData(reqType, data);
                    GetNewsListApi getNewsListApi = new GetNewsListApi(fragment.getContext());
                    getNewsListApi.getConcernNewsList(channelCode, lang, channelType, new HttpCallback<List<NewsListEntity>>() {
                        @Override
                        public void onSuccess(List<NewsListEntity> data) {
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(ApiException e) {
                            callback.onError(e);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    loadAllNews(callback);
                }
            }

            @Override
            public void onError(int reqType, ApiException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Uses the login-aware concern list, rebuilds mediaUniqueIds from it, updates the header and
     * requests the first news page.
     */
    public void loadAllNews(final BaseListFragment.GetDataCallBack callback) {
        // 加载所有
        loadConcerns(fragment.getContext(), LocaleUtils.getAppLanguage(), false, new ResultCallback<List<ConCernEntity>>() {
            @Override
            public void onSuccess2(int reqType, List<ConCernEntity> data) {
                try {
                    // Reset first so repeated loads do not keep appending ids.
                    mediaUniqueIds = "";
                    for (ConCernEntity entity : data) {
                        mediaUniqueIds = mediaUniqueIds + "," + entity.getCnsMediaUnique();
                    }
                    // Drops the leading comma: ids "a" and "b" give ",a,b", which becomes "a,b".
                    // With an empty list the string stays empty and substring(1) throws. The catch
                    // below then reports that as an ApiException.
                    mediaUniqueIds = mediaUniqueIds.substring(1);
                    fragment.updateHeadData(reqType, data);
                    // dragType 1 is the first-page request, which is also the only case that
                    // enables caching in requestNews.
                    requestNews(fragment.getHeadType(), 1, channelCode, channelType, null, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(new ApiException(e));
                }
            }

            @Override
            public void onError(int reqType, ApiException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Requests a page of concern news using the stored mediaUniqueIds. itemList carries the items
     * already shown, for the paging request. Caching is on only when dragType is 1.
     */
    public void requestNews(int headType, int dragType, String channelCode, String channelType,
                            List<NewsListEntity> itemList, final BaseListFragment.GetDataCallBack callback) {
        GetNewsListApi getNewsListApi = new GetNewsListApi(fragment.getContext());

        getNewsListApi.setCacheEnabled(dragType == 1);
        getNewsListApi.getConcernNewsPage(headType, dragType, channelCode, channelType, mediaUniqueIds, itemList, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }

    public String getMediaUniqueIds() {
        return mediaUniqueIds;
    }

    /**
     * Pages with the fragment's current head type and the mediaUniqueIds from the last
     * loadAllNews. Those ids stay empty if loadAllNews has not succeeded yet.
     */
    public void loadMoreNews(int dragType, List<NewsListEntity> itemList, BaseListFragment.GetDataCallBack callback) {
        requestNews(fragment.getHeadType(), dragType, channelCode, channelType, itemList, callback);
    }

}
