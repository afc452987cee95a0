/*
 * Binds a video group row made of a header and a grid of four video slots. The header holds a text
 * title or a title image plus a "more" link, and the slots are filled from the entity's dlf list
 * one page of four at a time. bindVideoItem resets the shared pageIndex and calls bindHeader,
 * which sets up the header, draws the first page through showPage and, when the list holds more
 * than four entries, wires a change button that steps through whole pages. showPage either hands a
 * four-entry sublist to bindFourItems or blanks every slot with clearSlots. Taps on the header
 * open the group's link, and taps on a slot's picture or title open NewsZwDetailsActivity for that
 * entry.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;

import java.util.List;

public class VideoFourTimeItemProvider extends BaseNewsItemProvider {
    @Override
    public int layout() {
        return R.layout.item_video_list_group_child;
    }

    @Override
    public int viewType() {
        return 25;
    }

    public VideoFourTimeItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsListEntity o, int position) {
        bindVideoItem(holder, (NewsListEntity) o, position);
    }

    public void bindVideoItem(BaseViewHolder holder, NewsListEntity entity, int position) {
        // pageIndex is one field for the whole provider; each row's change button keeps its own
        // page and copies it there before drawing. Each bind starts again at the first four
        // entries.
        pageIndex = 0;
        // bindHeader draws page 0 straight away, so the reset above has to come first.
        bindHeader(holder, entity);
        updateDividerVisibility(holder, entity, position, R.id.view_divider);
    }

    /**
     * Written by the change buttons of every row bound by this provider and read by showPage; its
     * value counts only between being set and the showPage call that follows.
     */
    private int pageIndex = 0;
    private void bindHeader(BaseViewHolder holder, NewsListEntity entity) {
        String showMore = entity.getDlfShowMore();
        // Only the exact string "yes" shows the "more" link, with its text taken from the get_more
        // string resource.
        int visibility = "yes".equals(showMore) ? View.VISIBLE : View.GONE;
        if (visibility == View.VISIBLE) {
            holder.setText(R.id.rightTitle, activity.getResources().getString(R.string.get_more)).setGone(R.id.rightTitle, true);
        } else {
            holder.setGone(R.id.rightTitle, false);
        }
        // A title image takes precedence over the text title; when one is set, the text title is
        // hidden whatever dlfShowTitle says.
        if (!StringUtil.isEmpty(entity.getDlfTitleImg())) {
            holder.setGone(R.id.title, false).setGone(R.id.titleImg, true);
            ImageView titleImg = holder.getView(R.id.titleImg);
            ViewGroup.LayoutParams layoutParams = titleImg.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth();
            // Here the ratio is width over height, because the width is divided by it: a ratio of
            // 2.0 on a 1080 px screen gives 540 px. A ratio that is missing, not a number or not
            // above 0 leaves the height to the picture.
            float v = 0;
            try {
                v = Float.parseFloat(entity.getDlfTitleImgRatio());
            } catch (NullPointerException | NumberFormatException e) {
            }
            // A null or non-numeric ratio is caught above and leaves v at 0, which lands in the
            // WRAP_CONTENT case.
            layoutParams.height = v > 0 ? (int) (layoutParams.width / v) : ViewGroup.LayoutParams.WRAP_CONTENT;
            titleImg.setLayoutParams(layoutParams);
            GlideHelper.loadImageNoAnimate(activity, entity.getDlfTitleImg(), titleImg);
        } else {
            String showTitle = entity.getDlfShowTitle();
            // Only the exact string "no" hides the text title; null or any other value shows it
            // with dlfTitle.
            if ("no".equals(showTitle)) {
                holder.setGone(R.id.title, false).setGone(R.id.titleImg, false);
            } else {
                holder.setGone(R.id.title, true)
                        .setText(R.id.title, entity.getDlfTitle()).setGone(R.id.titleImg, false);
            }
        }
        List<NewsListEntity> dlfList = entity.getDlfList();
        View tvRefresh = holder.getView(R.id.tvChange);
        // With fewer than four entries showPage clears the four slots.
        showPage(holder, dlfList);
        // Four or fewer entries fit on one page, so the change button is hidden and gets no
        // listener in this branch.
        if (dlfList.size() <= 4) {
            tvRefresh.setVisibility(View.GONE);
        } else {
            tvRefresh.setVisibility(View.VISIBLE);
            // Integer division keeps only whole pages: 10 entries give 2 pages, and the 9th and
            // 10th entries are never shown.
            int pageCount = dlfList.size() / 4;
            // A one-element array lets the listener below change this row's page; each bind makes
            // a new array, so a rebound row starts again at page 0.
            final int[] rowPage = {0};
            tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // This row's own page, incremented, then modulo: with pageCount 2 the index
                    // goes 0, 1, 0, 1 on successive taps.
                    rowPage[0] = (rowPage[0] + 1) % pageCount;
                    pageIndex = rowPage[0];
                    showPage(holder, dlfList);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // The "more" link, the text title and the title image all open the same link through
        // openHmActivity.
        holder.getView(R.id.rightTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openHmActivity(entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openHmActivity(entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.titleImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openHmActivity(entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void openHmActivity(NewsListEntity entity) {
        // Passes the whole group entity, not a single slot entry, to RouterUtils with the flag
        // false.
        RouterUtils.openDlfLinkWithHistory(activity, entity, false);
    }

    /**
     * Draws the page named by pageIndex; because it reads the shared field, callers set that field
     * first.
     */
    private void showPage(BaseViewHolder holder, List<NewsListEntity> dlfList) {
        // Only whole pages of four are drawn. A page that would run past the list end is skipped,
        // and the slots are cleared.
        if ((pageIndex * 4 + 4) > dlfList.size()) {
            clearSlots(holder);
            return;
        }
        // subList is a view over dlfList covering the page's four entries, for example indexes 4
        // to 7 for page 1.
        List<NewsListEntity> subList = dlfList.subList(pageIndex * 4,
                pageIndex * 4 + 4);
        bindFourItems(holder, subList);
    }

    /**
     * Blanks every slot so a recycled holder shows none of the titles, durations or pictures of a
     * row bound earlier, and taps on the empty slots do nothing.
     */
    private void clearSlots(BaseViewHolder holder) {
        int[] textIds = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,
                R.id.videoDuration1, R.id.videoDuration2, R.id.videoDuration3, R.id.videoDuration4};
        for (int id : textIds) {
            holder.setText(id, "");
            holder.getView(id).setOnClickListener(null);
        }
        int[] imageIds = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4};
        for (int id : imageIds) {
            ImageView iv = holder.getView(id);
            // The placehold16_9 drawable replaces any picture left in the view.
            iv.setImageResource(R.drawable.placehold16_9);
            iv.setOnClickListener(null);
        }
    }

    /**
     * The sublist needs at least four entries for the four gets; showPage only passes a full page
     * of four.
     */
    private void bindFourItems(BaseViewHolder holder, List<NewsListEntity> subList) {
        final NewsListEntity entity0 = subList.get(0);
        final NewsListEntity entity1 = subList.get(1);
        final NewsListEntity entity2 = subList.get(2);
        final NewsListEntity entity3 = subList.get(3);
        holder.setText(R.id.tv1, entity0.getTitle())
                .setText(R.id.tv2, entity1.getTitle())
                .setText(R.id.tv3, entity2.getTitle())
                .setText(R.id.tv4, entity3.getTitle());
        ImageView ivImg1 = holder.getView(R.id.iv1);
        ImageView ivImg2 = holder.getView(R.id.iv2);
        ImageView ivImg3 = holder.getView(R.id.iv3);
        ImageView ivImg4 = holder.getView(R.id.iv4);
        GlideHelper.loadImageWithPlaceholder(activity, entity0.getPicture(), R.drawable.placehold16_9, ivImg1);
        GlideHelper.loadImageWithPlaceholder(activity, entity1.getPicture(), R.drawable.placehold16_9, ivImg2);
        GlideHelper.loadImageWithPlaceholder(activity, entity2.getPicture(), R.drawable.placehold16_9, ivImg3);
        GlideHelper.loadImageWithPlaceholder(activity, entity3.getPicture(), R.drawable.placehold16_9, ivImg4);
        holder.setText(R.id.videoDuration1, entity0.getVideoDuration());
        holder.setText(R.id.videoDuration2, entity1.getVideoDuration());
        holder.setText(R.id.videoDuration3, entity2.getVideoDuration());
        holder.setText(R.id.videoDuration4, entity3.getVideoDuration());
        // Each slot's picture and its title open the same entry, so eight listeners cover four
        // entries; binding replaces whatever listeners a recycled view had.
        holder.getView(R.id.iv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openDetailActivity(entity0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.iv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openDetailActivity(entity1);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.iv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openDetailActivity(entity2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.iv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openDetailActivity(entity3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openDetailActivity(entity0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openDetailActivity(entity1);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openDetailActivity(entity2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.getView(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                openDetailActivity(entity3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void openDetailActivity(NewsListEntity entity) {
        // Each field travels as a string-keyed extra, so whatever reads this intent has to use the
        // same keys.
        Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("title", entity.getTitle());
        intent.putExtra("classify", entity.getClassify());
        intent.putExtra("source", entity.getSource());
        intent.putExtra("content", entity.getContentForDetail());
        intent.putExtra("topicId", entity.getTopicId());
        intent.putExtra("topicName", entity.getTopicName());
        intent.putExtra("pubtime", entity.getPubtime());
        intent.putExtra("expicture", entity.getExpicture());
        intent.putExtra("exid", entity.getExid());
        intent.putExtra("cmid", entity.getCmid());
        intent.putExtra("cmtp", entity.getCmtp());
        intent.putExtra("shareUrl", entity.getShareUrl());
        intent.putExtra("picture", entity.getPicture());
        // The posterImg extra carries the entity's app search image, not its picture.
        intent.putExtra("posterImg", entity.getAppImgSearch());
        activity.startActivity(intent);
    }
}
