/*
 * Fetches the channel list from the service, merges it into the channels stored through
 * ChannelManager and saves the merged list. Both public entry points share buildChannelObservable,
 * which runs the request on the io scheduler and unwraps it with ResultFilter. When the context is
 * an RxAppCompatActivity, that observable is also tied to the activity's DESTROY event.
 * loadChannelList merges on the io thread and hands the merged list to the callback on the main
 * thread, converting errors to ApiException. refreshChannelList only merges and saves, and drops
 * any error.
 */
package com.api.service;

import android.annotation.SuppressLint;
import android.content.Context;

import com.api.CallBack;
import com.api.ResultFilter;
import com.api.entity.ChannelEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.db.ChannelManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetChannelListApi extends BaseApi {
    public GetChannelListApi(Context context) {
        super(context);
    }

    @SuppressLint("CheckResult")
    public void loadChannelList(CallBack<List<ChannelEntity>> callBack) {
        // The merge runs before observeOn, so the database read and save stay on the io thread and
        // only the callback runs on the main thread.
        buildChannelObservable()
                .map(GetChannelListApi::mergeWithLocalChannels)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess,thr -> dispatchError(callBack,thr));
    }

    /**
     * 本地栏目不为空，移除已存在列表中不包含在请求列表中的栏目，然后循环更新本地栏目，最后保存并返回
     */
    private static ArrayList mergeWithLocalChannels(List<ChannelEntity> data) throws Exception {
        // 数据处理（操作数据库）
        ArrayList<ChannelEntity> list = ChannelManager.getInstance().getAll();
        // contains and indexOf below compare with ChannelEntity.equals, so matching a stored
        // channel to a server channel depends on how that method is defined.
        if (list.size() > 0) {
            /*
             * 本地栏目不为空，找出已存在列表中不包含在请求列表中的栏目
             * */
            Iterator<ChannelEntity> it = list.iterator();
            // After this loop, list holds only stored channels that the server still returns, in
            // their stored order; with empty data it ends up empty.
            while (it.hasNext()) {
                if (!data.contains(it.next())) {
                    it.remove();
                }
            }

        /*
         * 循环更新本地栏目
         * */
            for (int i = 0; i < data.size(); i++) {
                ChannelEntity entity = data.get(i);
                // A new channel is inserted at its server index when that index falls inside the
                // current list, otherwise appended. For example, local [A, C] and data [A, B, C]:
                // B is missing at i = 1 and the size is 2, so it goes to index 1, giving [A, B,
                // C].
                if (!list.contains(entity)) {
                    //以新的为准，插入整个对象
                    if (list.size() > i) {
                        list.add(i, entity);
                    } else {
                        list.add(entity);
                    }

                } else {
                    //只更新name、fname、content、image和isNew，其他的还是用原来的
                    ChannelEntity t = list.get(list.indexOf(data.get(i)));
                    // Updating the stored object in place keeps every field not set here, such as
                    // the click state it was first saved with.
                    t.setName(entity.getName());
                    t.setFname(entity.getFname());
                    t.setContent(entity.getContent());
                    t.setImage(entity.getImage());
                    t.setIsNew(entity.getIsNew());
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                /*
                 *   本地无栏目，存储时全部为可点击状态
                 * */
                data.get(i).setIsClick(true);
            }
            // list came back empty from getAll here, so after addAll it holds exactly the server
            // entries in server order.
            list.addAll(data);
        }

        // The same list is saved and returned in both branches, so the callback receives exactly
        // what was stored.
        ChannelManager.getInstance().saveChannels(list);
        return list;
    }

    /**
     * An ApiException passes through unchanged; any other Throwable is converted by
     * FactoryException.toApiException, so onError receives an ApiException in both cases.
     */
    private static void dispatchError(CallBack callBack, Throwable throwable) throws Exception {
        if(throwable instanceof ApiException){
            callBack.onError((ApiException) throwable);
        } else {
            callBack.onError(FactoryException.toApiException(throwable));
        }
    }


    @SuppressLint("CheckResult")
    public void refreshChannelList(){

        // There is no observeOn here, so saveChannelList runs on the io thread. A failed request
        // goes to ignoreError, leaves the stored channels as they were and reports nothing to any
        // caller.
        buildChannelObservable().subscribe(lists-> saveChannelList(lists), throwable -> ignoreError(throwable));

    }

    /**
     * Applies the same merge as mergeWithLocalChannels: it drops stale stored channels, inserts
     * new ones at their server index and refreshes name, fname, content, image and isNew on
     * existing ones. It then saves the result without returning it.
     */
    private static void saveChannelList(List<ChannelEntity> data) throws Exception {
        // 数据处理（操作数据库）
        ArrayList<ChannelEntity> list = ChannelManager.getInstance().getAll();
        if (list.size() > 0) {
            /*
             * 本地栏目不为空，找出已存在列表中不包含在请求列表中的栏目
             * */
            Iterator<ChannelEntity> it = list.iterator();
            while (it.hasNext()) {
                if (!data.contains(it.next())) {
                    it.remove();
                }
            }

            /*
             * 循环更新本地栏目
             * */
            for (int i = 0; i < data.size(); i++) {
                ChannelEntity entity = data.get(i);
                if (!list.contains(entity)) {
                    //以新的为准，插入整个对象
                    if (list.size() > i) {
                        list.add(i, entity);
                    } else {
                        list.add(entity);
                    }

                } else {
                    //只更新name、fname、content、image和isNew，其他的还是用原来的
                    ChannelEntity t = list.get(list.indexOf(data.get(i)));
                    t.setName(entity.getName());
                    t.setFname(entity.getFname());
                    t.setContent(entity.getContent());
                    t.setImage(entity.getImage());
                    t.setIsNew(entity.getIsNew());
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                /*
                 *   本地无栏目，存储时全部为可点击状态
                 * */
                data.get(i).setIsClick(true);
            }
            list.addAll(data);
        }

        ChannelManager.getInstance().saveChannels(list);
    }

    private Observable<List<ChannelEntity>> buildChannelObservable(){
        // Each call builds a new chain from service.getChannelList(). Binding to
        // ActivityEvent.DESTROY disposes it when the activity is destroyed; with any other context
        // type it is not bound to a lifecycle.
        Observable<List<ChannelEntity>> observable = service.getChannelList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new ResultFilter<List<ChannelEntity>>());
        if(context instanceof RxAppCompatActivity){
            observable = observable.compose(((RxAppCompatActivity)context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        return observable;
    }

    /**
     * Error consumer for refreshChannelList; it has an empty body, so a failed refresh leaves no
     * trace.
     */
    private static void ignoreError(Throwable e) throws Exception {
    }
}
