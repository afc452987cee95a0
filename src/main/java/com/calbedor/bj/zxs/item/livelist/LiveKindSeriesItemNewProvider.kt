/*
 * Renders one multi-type list row that shows a set of series tags in a flexbox and, below them, a
 * horizontal strip of up to ten entries for the selected tag, followed by a "more" footer. convert
 * creates one tag view per entry in the row's zbSeriesList and gives each a
 * SeriesTagClickListener. Clicking an unselected tag calls selectTag to move the selection, then
 * loadSeriesList, which reuses the tag's own cached entries or fetches them, and finally
 * fillAdapter, which refills the strip. Selection lives in each entity's zbSeriesTagSelect flag,
 * so a rebind of the same data restores the chosen tag. The footer opens a channel list for the
 * selected tag.
 */
package com.calbedor.bj.zxs.item.livelist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.HttpCallback
import com.api.entity.LiveListEntity
import com.api.exception.ApiException
import com.api.service.GetLiveListApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bribevan.mc.activity.R
import com.google.android.flexbox.FlexboxLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.LiveChannelListActivity
import com.calbedor.bj.zxs.aop.PrintMethodTime
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.ext.startLiveActivity
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import org.jetbrains.anko.margin

@NBSInstrumented
class LiveKindSeriesItemNewProvider : BaseItemProvider<LiveListEntity, BaseViewHolder>() {

    /**
     * Built once, from mContext as it stands when the provider is constructed, and shared by every
     * tag load this provider makes.
     */
    private val liveListApi = GetLiveListApi(mContext)

    override fun layout(): Int {
        return R.layout.item_news_series_live_list
    }

    /**
     * View type that ties rows to this provider, so it must not clash with the other providers
     * registered on the same adapter.
     */
    override fun viewType(): Int {
        return 10
    }

    @PrintMethodTime
    override fun convert(helper: BaseViewHolder, data: LiveListEntity, position: Int) {
        helper.itemView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            NBSActionInstrumentation.onClickEventExit()
        }

        val zbSeriesList = data.zbSeriesList
        // A row with no series entries leaves its tags and strip unbound.
        if (zbSeriesList.isNullOrEmpty()) return

        val flexBoxLayout = helper.getView<FlexboxLayout>(R.id.mFlexBoxLayout)
        flexBoxLayout.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            NBSActionInstrumentation.onClickEventExit()
        }

        val rv = helper.getView<RecyclerView>(R.id.mRv)
        // Each bind installs a fresh adapter, so strip entries never carry over from another row.
        rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val seriesAdapter = SeriesLiveItemAdapter()
        rv.adapter = seriesAdapter

        // Tag i must be child i of the flexbox, because selectTag looks views up with
        // getChildAt(i).
        flexBoxLayout.removeAllViews()
        zbSeriesList.forEachIndexed { index, liveListEntity ->
            val tv = LayoutInflater.from(mContext).inflate(R.layout.item_series_live_tag, null) as TextView
            tv.text = liveListEntity.title
            flexBoxLayout.addView(tv)
            val lp = tv.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is set after addView, because the tag is inflated without a parent and
            // only gets layout params once it is added; it is 5dp on every side.
            lp.margin = UIUtils.dip2px(mContext, 5f)
            tv.setOnClickListener(SeriesTagClickListener(liveListEntity, this, flexBoxLayout, index, zbSeriesList, seriesAdapter))
            // If several entries are flagged, each one refills the strip in turn, so the last
            // flagged tag's entries are the ones shown.
            if (liveListEntity.zbSeriesTagSelect) {
                tv.isSelected = true
                fillAdapter(seriesAdapter, liveListEntity)
            } else {
                tv.isSelected = false
            }
        }

        val tvMoreView = LayoutInflater.from(mContext).inflate(R.layout.item_series_live_item_more, null)
        // The -1 index appends the footer after the strip items, and it is re-added each bind
        // because the adapter is new.
        seriesAdapter.addFooterView(tvMoreView, -1, LinearLayout.HORIZONTAL)
        tvMoreView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        tvMoreView.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        tvMoreView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Uses the last selected tag, which matches what the strip shows; if no tag is
            // selected, the click does nothing.
            zbSeriesList
                    .lastOrNull { it.zbSeriesTagSelect }
                    ?.apply {
                        openChannelList(mContext, this)
                    }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * A tag's entries are requested from the network only when it has none cached. The request
     * asks for page 1 with size 10 for the tag's id. Otherwise the cached list is returned at
     * once, with no dialog. The loading dialog is shown only when the context is a BaseActivity.
     */
    private fun loadSeriesList(liveListEntity: LiveListEntity, resultCallBack: HttpCallback<List<LiveListEntity>>) {
        val mContext = mContext as? BaseActivity
        val zbSeriesList = liveListEntity.zbSeriesList
        if (zbSeriesList == null || zbSeriesList.size == 0) {
            mContext?.showLoadingDialog()
            liveListApi.getLiveList(1, 10, "", "", liveListEntity.id, LocaleUtils.getLocale(), object : HttpCallback<List<LiveListEntity>> {
                override fun onSuccess(result: List<LiveListEntity>) {
                    mContext?.hideLoadingDialog()
                    resultCallBack.onSuccess(result)
                }

                override fun onError(e: ApiException?) {
                    e?.printStackTrace()
                    mContext?.hideLoadingDialog()
                    resultCallBack.onError(e)
                }

            })
        } else {
            resultCallBack.onSuccess(zbSeriesList)
        }
    }

    private fun openChannelList(context: Context, entity: LiveListEntity) {
        val intent = Intent(context, LiveChannelListActivity::class.java)
        intent.putExtra("title", entity?.title )
        intent.putExtra("zbtopic", entity.id)
        intent.putExtra("isZbList", true)
        intent.putExtra("shareTitle", entity.shareTitle)
        intent.putExtra("shareUrl", entity.shareUrl)
        intent.putExtra("shrPic", entity.shrPic)
        intent.putExtra("isFromLiveReview", true)
        context.startActivity(intent)
    }

    private fun fillAdapter(adapter: SeriesLiveItemAdapter, item: LiveListEntity) {
        // Shows at most the final ten entries. For example, 15 entries display indices 5 through
        // 14, and a null list clears the strip.
        adapter.setNewData(item.zbSeriesList.orEmpty().takeLast(10))
    }

    private fun selectTag(flexBoxLayout: FlexboxLayout, index: Int, zbSeriesList: List<LiveListEntity>) {
        // Updates both the view state and the entity flags, so exactly one tag (the one at index)
        // stays selected after a rebind.
        for (i in 0 until zbSeriesList.size) {
            val tvSelect = flexBoxLayout.getChildAt(i) as TextView
            tvSelect.isSelected = i == index
            zbSeriesList[i].zbSeriesTagSelect = i == index
        }
    }

    @NBSInstrumented
    inner class SeriesLiveItemAdapter : BaseQuickAdapter<LiveListEntity, BaseViewHolder>(R.layout.item_series_live_item) {
        /**
         * Binds one strip entry, showing its picture with a 16:9 placeholder and its title;
         * tapping the entry opens the live screen for it.
         */
        override fun convert(helper: BaseViewHolder, item: LiveListEntity?) {
            val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
            val mIv = helper.getView<ImageView>(R.id.mIv)

            item?.apply {
                GlideHelper.loadImageWithPlaceholder(mContext, picture, R.drawable.placehold16_9, mIv)
                mTvTitle.text = title
                helper.itemView.setOnClickListener {
                    NBSActionInstrumentation.onClickEventEnter(it)
                    mContext.startLiveActivity(this)
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
        }
    }

    companion object {
        /**
         * Holds the provider and this row's views explicitly, so one click acts only on the row it
         * was created for.
         */
        private class SeriesTagClickListener(val entity: LiveListEntity,
                                             val provider: LiveKindSeriesItemNewProvider,
                                             val flexBoxLayout: FlexboxLayout,
                                             val index: Int,
                                             private val zbSeriesList: List<LiveListEntity>,
                                             private val seriesAdapter: SeriesLiveItemAdapter)
            : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view)
                // an already selected tag does nothing
                if (!entity.zbSeriesTagSelect) {
                    // The selection moves before the load, so the tag highlights at once even
                    // while the request is running.
                    provider.selectTag(flexBoxLayout, index, zbSeriesList)
                    provider.loadSeriesList(entity, object : HttpCallback<List<LiveListEntity>> {
                        override fun onSuccess(result: List<LiveListEntity>?) {
                            // Caching the result on the entity means the next click on this tag
                            // skips the network.
                            entity.zbSeriesList = result
                            provider.fillAdapter(seriesAdapter, entity)
                        }

                        override fun onError(e: ApiException?) {
                            ToastUtils.showMessageRes(R.string.net_error_tips)
                            // On failure the selection falls back to the first tag and shows
                            // whatever that tag has cached, which may be nothing.
                            provider.selectTag(flexBoxLayout, 0, zbSeriesList)
                            provider.fillAdapter(seriesAdapter, zbSeriesList[0])
                        }
                    })
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

}
