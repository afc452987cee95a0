/*
 * Keeps the user's followed media accounts (ConCernEntity rows keyed by CnsMediaUnique) in the
 * local greenDAO table and keeps them in step with the server through GetNewsListApi. When the
 * user is logged in (UserCenter.isLogin), follow state comes from the server, and toggleConcern
 * changes local rows only after the server call succeeds. When the user is logged out, the local
 * table alone decides. Changes are posted on the default EventBus: ConcernChangeEvent plus
 * ConcernItemChangeEvent after a single toggle, and ConcernRefreshData after a whole-list refresh
 * or clear. List reads for the UI run on the RxJava io scheduler and are delivered on the Android
 * main thread.
 */
package com.calbedor.bj.zxs.db;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.api.HttpCallback;
import com.api.entity.ConCernEntity;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.dao.ConCernEntityDao;
import com.calbedor.bj.zxs.event.ConcernChangeEvent;
import com.calbedor.bj.zxs.event.ConcernItemChangeEvent;
import com.calbedor.bj.zxs.event.ConcernRefreshData;
import com.calbedor.bj.zxs.presenter.PointsManager;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserCenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 我的关注 数据处理方式
 */
public class MyConcernDataManager extends BaseDao<ConCernEntity> {

    String logTag = "MyConcernDataManager";

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private MyConcernDataManager() {
    }

    /**
     * Initialization-on-demand holder: the JVM builds the instance once, on the first getInstance
     * call, without explicit locking.
     */
    private static class Holder {
        private static MyConcernDataManager instance = new MyConcernDataManager();
    }

    public static MyConcernDataManager getInstance() {
        return Holder.instance;
    }

    /**
     * Runs inside Observable.create on the io thread for loadConcernsAsync and emits a single list
     * of every local row.
     */
    private void emitConcernList(final ObservableEmitter<List<ConCernEntity>> e) throws Exception {

        List<ConCernEntity> list = loadAllLocal();
        e.onNext(list);

    }

    /**
     * The coarse ConcernChangeEvent goes first, then ConcernItemChangeEvent with the entity whose
     * state changed, so subscribers can reload a whole list or just one row.
     */
    private void postConcernEvents(ConCernEntity entity) {
        EventBus.getDefault().post(new ConcernChangeEvent());
        EventBus.getDefault().post(new ConcernItemChangeEvent(entity));
    }


    private void showNetError() {
        ToastUtils.showMessageRes(R.string.net_error_tips);
    }

    private void emitConcernPage(int pageIndex, int pageSize, final ObservableEmitter<List<ConCernEntity>> e) throws Exception {
        // Pages start at 1 and the offset is (pageIndex - 1) * pageSize. With size 20, page 1
        // reads rows 0–19 and page 3 reads rows 40–59, with the highest Id first.
        List<ConCernEntity> list = DaoManager2.getConcernDao().queryBuilder().orderDesc(ConCernEntityDao.Properties.Id).offset((pageIndex - 1) * pageSize).limit(pageSize).list();
        e.onNext(list);
    }

    //新增关注
    private void followOnServer(ConCernEntity entity, final HttpCallback<Boolean> listener) {
        // Adapts the String callback of addConcern to a Boolean one. Any success reports true and
        // the response body is ignored. A null listener just drops the result.
        GetNewsListApi api = new GetNewsListApi(AppApplication.getContext());
        api.addConcern(UserCenter.INSTANCE.getUserId2(), entity, new HttpCallback<String>() {
            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onSuccess(String bool) {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    /**
     * toggleConcern calls this only after a server-confirmed follow. Logged-out local follows earn
     * no points.
     */
    private void awardFollowPoints(ConCernEntity entity) {
        PointsManager.reportAction(entity.getCnsMediaUnique(), PointsManager.PointsActionType.SUBSCRIBE, AppApplication.getContext());
    }

    //取消关注
    private void unfollowOnServer(ConCernEntity entity, final HttpCallback<Boolean> listener) {
        // Mirror of followOnServer for cancelConcern, with the same true-on-any-success mapping.
        GetNewsListApi api = new GetNewsListApi(AppApplication.getContext());
        api.cancelConcern(UserCenter.INSTANCE.getUserId2(), entity, new HttpCallback<String>() {
            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onSuccess(String bool) {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            }
        });
    }

    /**
     * Sets the entity's isAlreadyConcerned flag and reports the same value to listener. When
     * logged in, the value comes from getConcernStatus, and a failed request leaves the entity
     * unchanged. When logged out, the value is whether a local row with the same CnsMediaUnique
     * exists.
     */
    public void refreshConcernStatus(final ConCernEntity entity, final HttpCallback<Boolean> listener) {
        if (UserCenter.INSTANCE.isLogin()) {
            GetNewsListApi api = new GetNewsListApi(AppApplication.getContext());
            api.getConcernStatus(entity.getCnsMediaUnique(), new HttpCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isConcerned) {
                    entity.setIsAlreadyConcerned(isConcerned);
                    listener.onSuccess(isConcerned);
                }

                @Override
                public void onError(ApiException e) {
                    listener.onError(e);
                }
            });
        } else {
            boolean concerned = isConcernedLocally(entity);
            entity.setIsAlreadyConcerned(concerned);
            listener.onSuccess(concerned);
        }
    }

    /**
     * Marks the entity as followed even when it is already stored. A duplicate CnsMediaUnique
     * returns before insert, so this path adds at most one row per media id. FollowTime is set to
     * the current epoch milliseconds, as a string, just before insert. Exceptions from the query
     * or insert are printed and not rethrown.
     */
    public void saveConcern(ConCernEntity entity) {
        try {
            entity.setIsAlreadyConcerned(true);
            if (isConcernedLocally(entity)) return; // 已存在，不再重复保存
            entity.setFollowTime(System.currentTimeMillis() + "");
            boolean isSuccess = insert(entity);
            if (isSuccess) {
                entity.setIsAlreadyConcerned(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Counts matching rows instead of loading them; any count above zero means followed.
     */
    public boolean isConcernedLocally(ConCernEntity entity) {
        long count = DaoManager2.getConcernDao().queryBuilder().where(ConCernEntityDao.Properties.CnsMediaUnique.eq(entity.getCnsMediaUnique())).count();
        return count > 0;
    }

    //将本地关注同步到服务器，并保存服务器返回的已关注项
    public void refreshFromServer() {
        // Reads all local rows off the main thread and uploads them with syncConcernList. It then
        // saves the followed items the server returns. Existing rows stay, because saveConcern
        // skips duplicates. ConcernRefreshData is posted only when the upload succeeds.
        loadConcernsAsync(new HttpCallback<List<ConCernEntity>>() {
            @Override
            public void onSuccess(List<ConCernEntity> list) {
                GetNewsListApi api = new GetNewsListApi(AppApplication.getContext());
                api.syncConcernList(UserCenter.INSTANCE.getUserId2(), list, new HttpCallback<List<ConCernEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(List<ConCernEntity> list) {
                        for (ConCernEntity entity : list) {
                            // A followStatus of "0" marks an item the server reports as followed;
                            // updateConcernFlags reads it the same way.
                            if ("0".equals(entity.getFollowStatus())) {
                                saveConcern(entity);
                            }
                        }
                        EventBus.getDefault().post(new ConcernRefreshData());
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                // 刷新失败，忽略本次刷新，保持现有数据
            }
        });
    }

    /**
     * Only acts for logged-in users. It replaces the whole local table with the server list, then
     * posts ConcernRefreshData. A failed request leaves local data untouched and posts nothing.
     */
    public void refreshConcernList() {
        if (UserCenter.INSTANCE.isLogin()) {
            GetNewsListApi api = new GetNewsListApi(AppApplication.getContext());
            api.getConcernList(UserCenter.INSTANCE.getUserId2(), new HttpCallback<List<ConCernEntity>>() {

                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(List<ConCernEntity> list) {
                    syncToLocal(list);
                    EventBus.getDefault().post(new ConcernRefreshData());
                }
            });
        }
    }

    /**
     * Deletes every row before re-inserting, so the table ends up matching list, except that
     * repeated media ids collapse to the first, because saveConcern skips them. An empty list
     * clears the table. Each saved entity also gets its flag set to true and a fresh followTime.
     */
    public void syncToLocal(List<ConCernEntity> list) {
        long startMills = System.currentTimeMillis();
        DaoManager2.getConcernDao().deleteAll();
        for (ConCernEntity entity : list) {
            saveConcern(entity);
        }
        String logLoadDataConsumeMills = "将服务器数据同步到本地" + (System.currentTimeMillis() - startMills);
    }

    /**
     * Checks that the row exists, then deletes the row returned by findByMediaUnique. That lookup
     * uses unique(), which throws if several rows share the id; the exception is printed.
     */
    public void deleteLocalIfConcerned(ConCernEntity entity) {
        try {
            if (isConcernedLocally(entity)) {
                DaoManager2.getConcernDao().delete(findByMediaUnique(entity.getCnsMediaUnique()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips follow state. In every success path the local table changes first, then events are
     * posted, then listener.onSuccess runs, so anyone rereading the table sees the new state. When
     * logged in, a failure shows the network-error toast, changes nothing locally and forwards the
     * error.
     */
    public void toggleConcern(final ConCernEntity entity, final HttpCallback<ConCernEntity> listener) {
        if (UserCenter.INSTANCE.isLogin()) {
            // When logged in, the branch depends on the entity's cached flag, set for example by
            // refreshConcernStatus or updateConcernFlags, so the flag must be current. When logged
            // out, the branch depends on whether a local row exists.
            if (entity.isAlreadyConcerned()) {
                getInstance().unfollowOnServer(entity, new HttpCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        getInstance().removeLocal(entity);
                        postConcernEvents(entity);
                        //取关成功
                        if (listener != null) {
                            listener.onSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        showNetError();
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                });
            } else {
                getInstance().followOnServer(entity, new HttpCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        getInstance().saveConcern(entity);
                        postConcernEvents(entity);
                        //关注成功
                        if (listener != null) {
                            listener.onSuccess(entity);
                        }
                        // Follows are recorded through recordType3 here and in the logged-out
                        // branch, but points are awarded only on this server-confirmed path.
                        OperationUtil.recordType3("", entity.getCnsMediaUnique());
                        awardFollowPoints(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        showNetError();
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                });
            }
        } else {
            if (!getInstance().isConcernedLocally(entity)) {
                getInstance().saveConcern(entity);
                OperationUtil.recordType3("", entity.getCnsMediaUnique());
                postConcernEvents(entity);
                if (listener != null) {
                    listener.onSuccess(entity);
                }
            } else {
                getInstance().removeLocal(entity);
                postConcernEvents(entity);
                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        }
    }

    /**
     * Sets isAlreadyConcerned on each item of a list. When logged in, "0" in followStatus gives
     * true and anything else, including null, gives false. When logged out, only items with a
     * local row are set to true; the others keep their existing flag. A null list is ignored.
     */
    public void updateConcernFlags(List<ConCernEntity> list) {
        if (list == null) return;
        try {
            if (UserCenter.INSTANCE.isLogin()) {
                for (ConCernEntity entity : list) {
                    entity.setIsAlreadyConcerned("0".equals(entity.getFollowStatus()));
                }
            } else {
                for (ConCernEntity entity : list) {
                    if (isConcernedLocally(entity)) {
                        entity.setIsAlreadyConcerned(true);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empties the table and posts ConcernRefreshData so list screens reload.
     */
    public void clearLocalConcerns() {
        DaoManager2.getConcernDao().deleteAll();
        EventBus.getDefault().post(new ConcernRefreshData());
    }

    /**
     * Deletes the matching row by the same CnsMediaUnique equality findByMediaUnique uses, then
     * clears the entity's flag whether or not a row existed. If an exception is thrown before that
     * last step, the flag is left unchanged.
     */
    public void removeLocal(ConCernEntity entity) {
        try {
            if (isConcernedLocally(entity)) {
                WhereCondition cnsAppUnique = new WhereCondition.PropertyCondition(ConCernEntityDao.Properties.CnsMediaUnique, "=?", entity.getCnsMediaUnique());

                ConCernEntity gn = DaoManager2.getConcernDao().queryBuilder().where(cnsAppUnique).unique();
                DaoManager2.getConcernDao().delete(gn);
            }
            entity.setIsAlreadyConcerned(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on the calling thread, with the highest Id first; loadConcernsAsync wraps it for the io
     * scheduler.
     */
    public List<ConCernEntity> loadAllLocal() {
        return DaoManager2.getConcernDao().queryBuilder().orderDesc(ConCernEntityDao.Properties.Id).list();
    }

    @SuppressLint("CheckResult")
    public void loadConcernsAsync(final HttpCallback<List<ConCernEntity>> cb) {
        // The query runs on Schedulers.io and cb.onSuccess runs on the main thread. Only
        // cb.onSuccess is wired to the stream.
        Observable.<List<ConCernEntity>>create(e -> emitConcernList(e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb::onSuccess);
    }

    /**
     * Returns null when no row matches; unique() throws if more than one does.
     */
    public ConCernEntity findByMediaUnique(String mediaUnique) {
        return DaoManager2.getConcernDao().queryBuilder().where(ConCernEntityDao.Properties.CnsMediaUnique.eq(mediaUnique)).unique();
    }


    @SuppressLint("CheckResult")
    public void loadPageAsync(final int page, final @NonNull HttpCallback<List<ConCernEntity>> listener) {
        // Page size is fixed at 20 and pages start at 1, as in emitConcernPage. The query runs on
        // io and listener.onSuccess runs on the main thread.
        final int pageSize = 20;
        Observable.<List<ConCernEntity>>create(e -> emitConcernPage(page, pageSize, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ConCernEntity>>() {
                    @Override
                    public void accept(List<ConCernEntity> list) {
                        listener.onSuccess(list);
                    }
                });
    }
}
