/*
 * Stores each favourite in two tables kept in step: a Collect4Show row for display and a
 * Collect4Upload row holding what is sent to the server. The facade methods write each change to
 * both inner managers. Display queries read only the show table, and upload serializes the upload
 * table to JSON and posts it. The singleton's private constructor builds both inner managers into
 * static fields. Paged and full loads run on an async session and report through a CallBack from
 * that session's thread.
 */
package com.calbedor.bj.zxs.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.api.CallBack;
import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.stringservice.SetCollectMultApi;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.dao.Collect4ShowDao;
import com.calbedor.bj.zxs.dao.Collect4UploadDao;
import com.calbedor.bj.zxs.utils.GsonUtils;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CollectDataManager {
    private static Collect4ShowManager showManager;
    private static Collect4UploadManager uploadManager;

    private static class Holder {
        private static CollectDataManager instance = new CollectDataManager();
    }

    private CollectDataManager() {
        showManager = new Collect4ShowManager();
        uploadManager = new Collect4UploadManager();
    }

    public static CollectDataManager getInstance() {
        return Holder.instance;
    }

    public void deleteByKey(String url){
        showManager.deleteByKey(url);
        uploadManager.deleteByKey(url);
    }

    /**
     * Both rows are written with insertOrReplace, so saving a key that is already stored
     * overwrites its row instead of adding a second one.
     */
    public void save(Collect4Show collect4Show, Collect4Upload collect4Upload) {
        showManager.save(collect4Show);
        uploadManager.save(collect4Upload);
    }


    public boolean isCollected(@NonNull String newsId){
        return showManager.isCollected(newsId);
    }

    /**
     * Each table is emptied synchronously and then refilled through a queued transaction, so the
     * tables can still be empty right after this returns.
     */
    public void saveAll(List<Collect4Show> collect4Shows, List<Collect4Upload> collect4Uploads) {
        showManager.replaceAll(collect4Shows);
        uploadManager.replaceAll(collect4Uploads);
    }

    public void queryShows(final CallBack<List<Collect4Show>> callBack) {
        showManager.queryShows(callBack);
    }

    public void queryShowsPage(int curPage, @NonNull final CallBack<List<Collect4Show>> callBack){
        showManager.queryShowsPage(curPage,callBack);
    }

    public void upload() {
        List<Collect4Upload> uploadInfos = getUploads();
        // Nothing is posted when getUploads returns null on failure or returns an empty list.
        if (uploadInfos != null && uploadInfos.size() > 0) {
            String json = GsonUtils.toCollectJson(uploadInfos);
            postCollects(json);
        }
    }

    /**
     * 上传到服务器
     */
    private void postCollects(String messages) {
        new SetCollectMultApi(AppApplication.getInstance()).setCollectMulti(AppConstant.ACCOUNT_NAME, messages, "Y");
    }


    @Nullable
    public List<Collect4Upload> getUploads() {
        return uploadManager.getAll();
    }


    private class Collect4UploadManager extends BaseDao<Collect4Upload> {

        public void deleteByKey(String key) {
            // Deletes with SQL straight away; entities already loaded in the session's identity
            // scope are not detached.
            session.getCollect4UploadDao().queryBuilder()
                    .where(Collect4UploadDao.Properties.Id.eq(key))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        public void save(Collect4Upload collect4Upload) {
            session.getCollect4UploadDao().insertOrReplace(collect4Upload);
        }

        public List<Collect4Upload> getAll() {
            return queryAll(Collect4Upload.class);
        }

        public void replaceAll(List<Collect4Upload> uploadInfos) {
            deleteAll(Collect4Upload.class);
            insertInTx(uploadInfos);
        }

    }


    private class Collect4ShowManager extends BaseDao<Collect4Show> {

        public void deleteByKey(String url) {
            session.getCollect4ShowDao().queryBuilder()
                    .where(Collect4ShowDao.Properties.id.eq(url))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }

        public void save(Collect4Show collect4Show) {
            session.getCollect4ShowDao().insertOrReplace(collect4Show);
        }

        public boolean isCollected(String newsId) {
            List<Collect4Show> list=session.getCollect4ShowDao().queryBuilder().where(
                    Collect4ShowDao.Properties.id.eq(newsId)
            ).list();
            // True when at least one show row has an id equal to newsId.
            return list!=null && list.size()>0?true:false;
        }

        @SuppressWarnings("unchecked")
        public void queryShows(final CallBack<List<Collect4Show>> callBack) {
            AsyncSession asyncSession = session.startAsyncSession();
            // The listener is set before the load is queued, so the completion cannot be missed.
            // Both callbacks are skipped when callBack is null.
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully() && callBack != null) {
                        callBack.onSuccess((List<Collect4Show>) operation.getResult());
                    } else if (operation.isFailed() && callBack != null) {
                        // Any failure is reported with the NO_DATA code and the operation's
                        // throwable.
                        callBack.onError(new ApiException(operation.getThrowable(), FactoryException.NO_DATA, ""));
                    }
                }
            });
            asyncSession.loadAll(Collect4Show.class);

        }

        @SuppressWarnings("unchecked")
        public void queryShowsPage(int curPage, @NonNull final CallBack<List<Collect4Show>> callBack) {
            AsyncSession asyncSession = session.startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully() ) {
                        callBack.onSuccess((List<Collect4Show>) operation.getResult());
                    } else if (operation.isFailed()) {
                        callBack.onError(new ApiException(operation.getThrowable(), FactoryException.NO_DATA, ""));
                    }
                }
            });
            // Rows in another language are kept only by an id pattern. When textFont equals
            // THEME_JIAN, the id must not contain "ft"; otherwise it must contain it.
            WhereCondition whereJian = AppConstant.THEME_JIAN.equals(AppApplication.textFont)
                    ?new WhereCondition.PropertyCondition(Collect4ShowDao.Properties.id, "NOT LIKE ?", "%ft%")
                    :Collect4ShowDao.Properties.id.like("%ft%");
            QueryBuilder<Collect4Show> builder = session.queryBuilder(Collect4Show.class);
            // Pages are 1-based with 20 rows each, highest dbId first: curPage 3 skips 40 rows and
            // returns rows 41 to 60. A row passes when its language equals textFont, or when it is
            // in another language and its id passes the pattern above.
            asyncSession.queryList(builder.whereOr(
                    Collect4ShowDao.Properties.language.eq(AppApplication.textFont),
                    builder.and(Collect4ShowDao.Properties.language.notEq(AppApplication.textFont), whereJian)
            ).offset((curPage - 1) * 20).limit(20)
                    .orderDesc(Collect4ShowDao.Properties.dbId)
                    .build());
        }

        public void replaceAll(List<Collect4Show> collect4Shows) {
            // Uses the same delete-then-queued-insert order as the upload manager's replaceAll.
            deleteAll(Collect4Show.class);
            insertInTx(collect4Shows);
        }
    }

    /** Every saved favourite, newest first. */
    public List<Collect4Show> getAllData() {
        // Reads through DaoManager's session directly rather than through an inner manager, and
        // runs on the calling thread.
        return DaoManager.getInstance().getSession().getCollect4ShowDao().queryBuilder()
                .orderDesc(Collect4ShowDao.Properties.dbId)
                .list();
    }
}
