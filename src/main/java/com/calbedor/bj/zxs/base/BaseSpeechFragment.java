/*
 * An Observer base for lazily loaded news-list fragments that redraws the speech indicator and
 * title style on the rows currently on screen. Each notification passed to update becomes a call
 * to refreshSpeakState, either forcing all indicators off or letting the current speech item
 * animate. refreshSpeakState resolves each visible row to an entity, and for an "rddlf"/"topdoclb"
 * row it picks one item from the row's sub-list using per-row SharedPreferences. It then compares
 * that entity with TextSpeechManager's current entity and keyword. Subclasses must set
 * recyclerView, adapter and listId for anything to be drawn.
 */
package com.calbedor.bj.zxs.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.NewsListEntity;
import com.api.entity.SpeakContentEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.SpeakAnimView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class BaseSpeechFragment extends BaseLazyFragment implements Observer {

    protected RecyclerView recyclerView;
    public NewsListAdapter adapter;
    public String listId;

    @Override
    public void update(Observable observable, Object type) {
        // Strings other than "0", "1" and "2", and any other argument type including null, change
        // nothing.
        if (type instanceof String) {
            switch ((String) type) {
                case "1":
                    // "1" and "2" both pass true, which turns off every visible indicator whatever
                    // the current entity is.
                    refreshSpeakState(true);
                    break;
                case "0":
                    refreshSpeakState(false);
                    break;
                case "2":
                    refreshSpeakState(true);
                    break;
            }

        }else if(type instanceof SpeakContentEntity){
            // A new SpeakContentEntity recomputes with matching allowed, so the row whose id
            // equals the manager's current entity starts animating.
            refreshSpeakState(false);
        }
    }

    public void refreshSpeakState(boolean enforceStopSpeak) {
        if (adapter != null && adapter.getData().size() > 0 && recyclerView != null) {
            // The cast requires a LinearLayoutManager. With nothing on screen both positions are
            // -1 (NO_POSITION), and the single pass is dropped by the header check below.
            int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition();
            for (int i = firstPosition; i <= lastPosition; i++) {
                // Adapter positions count header rows, so the header count is subtracted to get a
                // data index. For example, with one header, position 3 reads item 2, and header
                // rows give negative indexes and are skipped.
                if ((i - adapter.getHeaderLayoutCount()) >= 0) {
                    View view = recyclerView.getLayoutManager().findViewByPosition(i);
                    if (view != null) {
                        SpeakAnimView speakAnim = view.findViewById(R.id.speak_anim);
                        ImageView iv_speak = (ImageView) view.findViewById(R.id.iv_logo_speak);
                        NewsListEntity newsListEntity = (NewsListEntity) adapter.getItem(i - adapter.getHeaderLayoutCount());
                        // Rows that are null or flagged isEcns keep whatever views they already
                        // have.
                        if (newsListEntity != null && !newsListEntity.isEcns()) {
                            if ("rddlf".equals(newsListEntity.getClassify())) {
                                if("topdoclb".equals(newsListEntity.getDlfType())){
                                    List<NewsListEntity> list = newsListEntity.getDlfList();
                                    if (list != null && list.size() != 0) {
                                        // The preferences name includes the row id, so each rddlf
                                        // row keeps its own cache. If the stored fresh time equals
                                        // the entity's freshTime, the cached last_local_index
                                        // chooses the sub-item; otherwise the first sub-item is
                                        // used.
                                        SharedPreferences pref = AppApplication.getInstance()
                                                .getSharedPreferences("level_0_news_cache-" + newsListEntity.getId(), Context.MODE_PRIVATE);
                                        String lastFreshTime = pref.getString("last_fresh_time", "");
                                        if (lastFreshTime != null && lastFreshTime.equals(newsListEntity.getFreshTime())) {
                                            int lastIndex = pref.getInt("last_local_index", 0);
                                            newsListEntity = list.get(lastIndex);
                                        } else {
                                            newsListEntity = list.get(0);
                                        }
                                    } else {
                                        // A null or empty sub-list skips this row entirely.
                                        continue;
                                    }
                                }

                            }
                            if (speakAnim != null && iv_speak != null) {
                                if (isSpeakable(newsListEntity)) {
                                    SpeakContentEntity currentEntity = TextSpeechManager.INSTANCE.getCurrentEntity();
                                    // && binds tighter than ||, so this is true when the keyword
                                    // is "SEARCH_LIST", or when a non-null keyword equals this
                                    // fragment's listId.
                                    boolean isAllOrSearch = "SEARCH_LIST".equals(TextSpeechManager.INSTANCE.getKeyword()) ||
                                            TextSpeechManager.INSTANCE.getKeyword() != null &&
                                                    TextSpeechManager.INSTANCE.getKeyword().equals(listId);
                                    // The animation shows only when stopping isn't forced, the
                                    // session belongs to this list or to search, and the ids
                                    // match.
                                    if (!enforceStopSpeak && isAllOrSearch && currentEntity != null && newsListEntity.getId().equals(currentEntity.getId())) {
                                        speakAnim.start();
                                        speakAnim.setVisibility(View.VISIBLE);
                                        iv_speak.setVisibility(View.GONE);
                                    } else {
                                        speakAnim.stop();
                                        speakAnim.setVisibility(View.GONE);
                                        iv_speak.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Rows that can't be spoken hide both the animation and the
                                    // static speak icon.
                                    speakAnim.stop();
                                    speakAnim.setVisibility(View.GONE);
                                    iv_speak.setVisibility(View.GONE);
                                }
                                // Title styling runs only for rows that have both speak views.
                                applyTitleStyle(view, newsListEntity);
                            }else{
                               // Rows lacking either speak view only react when they are "zddlf",
                               // by redrawing their nested list.
                               if("zddlf".equals(newsListEntity.getClassify())){
                                   RecyclerView mRecyclerView = view.findViewById(R.id.dlf_recyclerView);
                                   if(mRecyclerView != null){
                                       mRecyclerView.getAdapter().notifyDataSetChanged();
                                   }
                               }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * 新闻列表是否需要显示语音图标
     * @param entity  新闻对象
     * @return  是否需要显示音频图标
     */
    private boolean isSpeakable(NewsListEntity entity) {
        // Only the THEME_JIAN text font shows speech icons. The entity also needs content or an
        // audio URL, and classify must be "zw" or "zwsp".
        if (!AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            return false;
        }
        if (entity == null){
            return false;
        }
        String classify = entity.getClassify();
        if (StringUtil.isEmpty(entity.getContent())
                && StringUtil.isEmpty(entity.getAudioUrl())){
            return false;
        }
        return "zw".equals(classify)|| "zwsp".equals(classify);
    }

    /**
     * 已读文章标题使用已读样式
     */
    private void applyTitleStyle(View view, NewsListEntity mNormals) {
        // Five title ids are tried in order and the first one found is styled; a row with none of
        // them is left unstyled.
        TextView tv_title = view.findViewById(R.id.small_description_title);
        if (tv_title == null) {
            tv_title = view.findViewById(R.id.large_title);
        }
        if (tv_title == null) {
            tv_title = view.findViewById(R.id.single_image_title);
        }
        if (tv_title == null) {
            tv_title = view.findViewById(R.id.images_title);
        }
        if (tv_title == null) {
            tv_title = view.findViewById(R.id.two_images_title);
        }
        if (tv_title == null) {
            return;
        }
        if (ReadRecordUtil.isRead(mNormals.getId())) {
            // The single-argument setTextAppearance exists from API 23; older devices use the
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                tv_title.setTextAppearance(R.style.ListTitleRead);
            } else {
                tv_title.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                tv_title.setTextAppearance(R.style.ListTitleNormal);
            } else {
                tv_title.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }
    }
}
