/*
 * Runs keyword searches for news and for live items, drops entries the caller already holds, and
 * reshapes the results for list display. Both searches report an empty server result as a NO_DATA
 * error. News results are filtered in place and, when present, the hm list gets a trailing
 * "horizontalMore" marker item. Live results expand each "zbdlf" group into header, member and
 * footer rows. Caching is turned off in the constructor.
 */
package com.api.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.SearchListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.exception.HttpTimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */

public class GetSearchListApi extends BaseApi{
    public GetSearchListApi(Context context){
        super(context);
        setCacheEnabled(false);
    }
    public void getSearchList(int offset, String siteId, String lang, @NonNull final String keyword, final List<NewsListEntity> dealNewList, final CallBack<SearchListEntity<NewsListEntity>> callBack){
        subscribe(service.searchNews(offset,siteId,lang,keyword),new CallBack<SearchListEntity<NewsListEntity>>() {
            @Override
            public void onSuccess(SearchListEntity<NewsListEntity> entity) {
                // getList() must be non-null. An empty list becomes a NO_DATA error instead of a
                // success.
                if(entity.getList().size() <= 0){
                    callBack.onError(FactoryException.toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
                }else {
                    // filterNewsList rebuilds entity.getList() in place, so the entity passed to
                    // onSuccess carries the filtered list.
                    filterNewsList(entity.getList(), dealNewList, keyword);
                    // The marker is appended only when the hm list has items. For example, hm [a,
                    // b] becomes [a, b, horizontalMore].
                    if(entity.getHmList() != null && entity.getHmList().size() > 0){
                        NewsListEntity newsListEntity= new NewsListEntity();
                        newsListEntity.setClassify("horizontalMore");
                        entity.getHmList().add(newsListEntity);
                    }
                    callBack.onSuccess(entity);
                }
            }

            @Override
            public void onError(ApiException ex) {
                callBack.onError(ex);
            }
        });
    }

    public void  getLiveSearchList(int offset,String siteId, @NonNull final String keyword, final List<LiveListEntity> dealLiveList, final CallBack<List<LiveListEntity>> callBack){
        subscribe(service.searchLive(offset,"live",siteId,keyword),new CallBack<SearchListEntity<LiveListEntity>>() {
            @Override
            public void onSuccess(SearchListEntity<LiveListEntity> entity) {
                List<LiveListEntity> list = new ArrayList<>();

                List<LiveListEntity> newsEntityList = entity.getList();
                // Emptiness is checked before duplicates are removed. If every item is filtered
                // out below, onSuccess still runs with an empty list.
                if(newsEntityList.size() <= 0){
                    callBack.onError(FactoryException.toApiException(new HttpTimeException(HttpTimeException.NO_DATA)));
                    return;
                }
                for(LiveListEntity tmpEntity : newsEntityList){
                    // Matching uses LiveListEntity's equals, and a null dealLiveList skips the
                    // check.
                    if(dealLiveList != null && dealLiveList.contains(tmpEntity)){
                        continue;
                    }
                    String classify = tmpEntity.getClassify();
                    // A "zbdlf" group becomes one header, its members, then one footer. For
                    // example, a group with 2 members yields 4 rows: zbdlfhead, member, member,
                    // zbdlffooter. The header takes its title from dlfTitle and copies the share
                    // fields.
                    if("zbdlf".equals(classify)){
                        LiveListEntity headerEntity = new LiveListEntity();
                        headerEntity.classify = "zbdlfhead";
                        headerEntity.title = tmpEntity.dlfTitle;
                        headerEntity.totalNum = tmpEntity.totalNum;
                        headerEntity.liveTopicId = tmpEntity.liveTopicId;
                        headerEntity.id = tmpEntity.id;
                        headerEntity.shareTitle = tmpEntity.shareTitle;
                        headerEntity.shareUrl = tmpEntity.shareUrl;
                        headerEntity.shrPic = tmpEntity.shrPic;
                        list.add(headerEntity);
                        // getDlfList() must be non-null for a "zbdlf" item. Each member is
                        // relabelled with the group's classify.
                        List<LiveListEntity> liveDlfEntityList = tmpEntity.getDlfList();
                        for(LiveListEntity dlfEntity : liveDlfEntityList){
                            dlfEntity.classify = classify;
                            list.add(dlfEntity);
                        }
                        LiveListEntity footerEntity = new LiveListEntity();
                        footerEntity.classify = "zbdlffooter";
                        list.add(footerEntity);
                    }else {
                        // Only items outside a group get the search keyword set on them.
                        tmpEntity.setSearchTxt(keyword);
                        list.add(tmpEntity);
                    }
                }
                callBack.onSuccess(list);
            }

            @Override
            public void onError(ApiException ex) {
                callBack.onError(ex);
            }
        });
    }

    private void filterNewsList(List<NewsListEntity> newsEntityList, List<NewsListEntity> dealNewList, String keyword){
        // The entries are copied and the original list cleared, so the loop can refill the same
        // list object that the caller's entity holds.
        List<NewsListEntity> tmpNewsList = new ArrayList<>();
        tmpNewsList.addAll(newsEntityList);
        newsEntityList.clear();
        for(NewsListEntity tmpEntity : tmpNewsList){
            if(dealNewList != null && dealNewList.contains(tmpEntity)){
                continue;
            }
            // Entries without a classify are dropped along with the already-held duplicates.
            if (tmpEntity.getClassify() == null){
                continue;
            }
            // Each surviving entry goes to processEntity together with the list being rebuilt and
            // the keyword.
            processEntity(newsEntityList,tmpEntity, keyword);
        }
    }
}
