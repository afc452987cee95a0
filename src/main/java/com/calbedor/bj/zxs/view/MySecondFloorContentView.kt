/*
 * Shows a swipeable banner of news and ad items inside a second-floor panel and reports the
 * panel's total height to its MySecondFloorView parent once laid out. Construction inflates the
 * layout, creates the GetSecondFloorApi service and shows cached items first, while loadNetData
 * later fetches fresh items and rebinds. The isShowNetData flag is shared by both callbacks so a
 * cache result arriving late never replaces network data. Tapping an ad item routes it by link
 * type through openAdTarget, and any other item opens through RouterUtils.
 */
package com.calbedor.bj.zxs.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.api.HttpCallback
import com.api.entity.NewsListEntity
import com.api.entity.SecondFloorEntity
import com.api.entity.SplashAdEntity
import com.api.exception.ApiException
import com.api.service.GetSecondFloorApi
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.EventActivity
import com.calbedor.bj.zxs.activity.LiveActivity
import com.calbedor.bj.zxs.activity.news.NewsZTActivity
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity
import com.calbedor.bj.zxs.activity.news.newspapers.ZaoWanPaperZtActivity
import com.calbedor.bj.zxs.activity.news.newspapers2.ZaoWanPaperZtNewActivity
import com.calbedor.bj.zxs.activity.ztnew.NewsZtNewActivity
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.log.d
import com.calbedor.bj.zxs.utils.RouterUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import net.lucode.hackware.magicindicator.buildins.UIUtil

class MySecondFloorContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Assigned in initViews during init, so the non-null assertion in bindData holds after
     * construction, provided the inflated layout contains the banner id.
     */
    var mBanner: Banner<NewsListEntity, SecondFloorAdapter>? = null
    var mAdapter: SecondFloorAdapter? = null
    /**
     * Set only by a successful network load; the cache callback checks it and skips binding, so
     * the two loads may finish in either order.
     */
    var isShowNetData = false
    val service: GetSecondFloorApi

    init {
        // Attaching to this view must happen before initViews, because every findViewById there
        // searches the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_second_floor_content, this)
        // Created before initViews because initViews starts the cache read through it.
        service = GetSecondFloorApi(context)
        initViews()

    }

    private fun initViews() {
        mBanner = this.findViewById(R.id.banner)
        val ivTop: ImageView = this.findViewById(R.id.iv_top)
        val ivDown: ImageView = this.findViewById(R.id.iv_down)
        val tvRefresh: TextView = this.findViewById(R.id.tv_fresh)
        // Deferred until after the first layout pass, when the three views have measured heights;
        // run earlier, their heights would read as 0 and the reported panel height would be too
        // small.
        post { updateSecondFloorHeight(this, ivTop, tvRefresh, ivDown) }
        // A cache miss only logs, and the banner stays empty until loadNetData succeeds.
        service.getSecondFloorFromCache(object : HttpCallback<List<NewsListEntity>> {
            override fun onError(e: ApiException?) {
                d("没有获取到缓存数据")
            }

            override fun onSuccess(result: List<NewsListEntity>) {
                if (isShowNetData) {
                    return
                }
                bindData(result)
            }
        })
    }

    /**
     * Adds the fixed top offset, the computed banner height and the measured heights of the top
     * image, refresh text and bottom image, then hands the truncated total to the parent view.
     */
    private fun updateSecondFloorHeight(
        view: MySecondFloorContentView,
        ivTop: ImageView,
        tvRefresh: TextView,
        ivDown: ImageView
    ) {
        val topOffset = UIUtil.dip2px(view.context, 42.0)
        // banner item height: a 9:16 portrait of the usable screen width
        val bannerHeight =
            (UIUtil.getScreenWidth(view.context) - UIUtil.dip2px(view.context, 70.0)) * 1.0f / 9 * 16
        // Example at density 3 on a 1080px-wide screen: topOffset is 126px, and the banner is
        // (1080 - 210) / 9 * 16 ≈ 1546.7px. The cast below throws if the parent is not a
        // MySecondFloorView.
        val floorHeight = topOffset + ivTop.height + bannerHeight + tvRefresh.height + ivDown.height
        (view.parent as MySecondFloorView).setSecondFloorHeight(floorHeight.toInt())
    }

    /**
     * 加载网络数据
     */
    fun loadNetData() {
        // On success the flag is set before binding, so a cache result that arrives afterwards is
        // ignored; on failure whatever the cache showed stays on screen.
        service.getSecondFloor(object :
            HttpCallback<List<NewsListEntity>> {
            override fun onSuccess(result: List<NewsListEntity>) {
                isShowNetData = true
                bindData(result)
            }

            override fun onError(e: ApiException) {
                e.printStackTrace()
                d("二楼网络数据获取失败")
            }
        })
    }

    /**
     * 加载网络数据和缓存数据都会调用到这里
     */
    fun bindData(list: List<NewsListEntity>) {
        // Each call builds a new adapter, so the previous list is dropped rather than merged.
        mAdapter = SecondFloorAdapter(list)
        mBanner!!.setAdapter(mAdapter).setBannerGalleryEffect(20, 15)
        // The banner jumps to index 1 only when a second item exists; with zero or one item it
        // keeps its default position.
        if (list.size > 1) {
            mBanner?.setCurrentItem(1)
        }
    }

    /**
     * Binds each item's picture and optional ad label, and decides what a tap opens.
     */
    class SecondFloorAdapter(data: List<NewsListEntity>) :
        BannerAdapter<NewsListEntity, BannerViewHolder>(data) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return BannerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_banner_second_floor, parent, false)
            )
        }

        override fun onBindView(holder: BannerViewHolder, data: NewsListEntity, position: Int, size: Int) {
            GlideHelper.loadImageWithPlaceholder(holder.itemView.context, data.picture, R.drawable.icon_zxw_default_bg_big, holder.image)
            // The label shows only for ad items whose titleStyle is non-empty and not "no"; an
            // unrecognised style still shows the label, but translateLinkType gives it empty text.
            if (data.isAd()) {
                if (TextUtils.isEmpty(data.titleStyle) || "no" == data.titleStyle) {
                    holder.adIconType.visibility = View.GONE
                } else {
                    holder.adIconType.visibility = View.VISIBLE
                    holder.adIconType.text = translateLinkType(data.titleStyle)
                }
            } else {
                holder.adIconType.visibility = View.GONE
            }
            // A non-ad tap casts the item's context to Activity for RouterUtils, so this throws if
            // the banner is hosted under a non-Activity context.
            holder.itemView.setOnClickListener label@{ v: View? ->
                if (data.isAd()) {
                    // Only classify, isLink and title are copied into the entity that openAdTarget
                    // reads.
                    val splashAdEntity = SplashAdEntity()
                    splashAdEntity.linkType = data.classify
                    splashAdEntity.link = data.isLink
                    splashAdEntity.newsTitle = data.title
                    openAdTarget(holder.itemView.context, splashAdEntity)
                    return@label
                }

                val context = holder.itemView.context
                RouterUtils.openNewsList(context as Activity, data)
            }
        }

        /**
         * Maps the four known style keys to their display labels; any other key gives an empty
         * string.
         */
        private fun translateLinkType(linkType: String): String {
            var linkType = linkType
            when (linkType) {
                "ad" -> {
                    linkType = "广告"
                }
                "promote" -> {
                    linkType = "推广"
                }
                "planning" -> {
                    linkType = "策划"
                }
                "activity" -> {
                    linkType = "活动"
                }
                else -> {
                    linkType = ""
                }
            }
            return linkType
        }

        /**
         * Dispatches on linkType: a null or empty type, or "noJump", does nothing. The "ad" and
         * "browser" branches start their own intents, while the other known types only pick a
         * target that gets the shared extras at the end. Unknown types leave target null, so
         * nothing opens.
         */
        private fun openAdTarget(context: Context, splashAdEntity: SplashAdEntity) {
            val linkType = splashAdEntity.linkType ?: return
            var target: Intent? = null
            val newsTitle = splashAdEntity.newsTitle
            val link = splashAdEntity.link
            if ("" == linkType) {
                return
            }
            if ("ad" == linkType) {
                // 直接打开url
                if (link.isNullOrEmpty()) {
                    return
                }
                if (link.contains("chinanews")) {
                    if (link.startsWith("jump:")) {
                        val uri = Uri.parse(link.replace("jump:", ""))
                        val intent1 = Intent(Intent.ACTION_VIEW, uri)
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent1)
                    } else {
                        // 直接打开url
                        val intent1 = Intent(context, NewsZTWebActivity::class.java)
                        intent1.putExtra("isLinked", link)
                        intent1.putExtra("id", link)
                        intent1.putExtra("title", newsTitle)
                        context.startActivity(intent1)
                    }
                } else {
                    val intent1 = Intent(Intent.ACTION_VIEW)
                    intent1.data = Uri.parse(link)
                    context.startActivity(intent1)
                }
            } else if ("content" == linkType || "pictures" == linkType
                || "zwsp" == linkType || "video" == linkType
            ) {
                // These four content types share one detail screen and differ only by the classify
                // extra added below.
                target = Intent(context, NewsZwDetailsActivity::class.java)
            } else if ("live" == linkType) {
                target = Intent(context, LiveActivity::class.java)
            } else if ("topic" == linkType) {
                target = Intent(context, NewsZTActivity::class.java)
                // The newer topic screen is chosen only when the entity's flag equals "yes".
                if ("yes" == splashAdEntity.getIsAiTopic()) {
                    target = Intent(context, NewsZtNewActivity::class.java)
                }
            } else if ("hotnewszy" == linkType) {
                if ("yes" == splashAdEntity.isAIDateTopic) {
                    target = Intent(context, ZaoWanPaperZtNewActivity::class.java)
                } else {
                    target = Intent(context, ZaoWanPaperZtActivity::class.java)
                }
            } else if ("duiba" == linkType) {
                target = Intent(context, EventActivity::class.java)
                target.putExtra("isLinked", link)
            } else if ("browser" == linkType) {
                //打开浏览器，即系统外部打开
                val browser = link?.replace("jump:", "")
                // Returns when the link is null or becomes empty after "jump:" is stripped; like
                // the "ad" branch, it skips the shared extras.
                if (TextUtils.isEmpty(browser)) {
                    return
                }
                val uri = Uri.parse(browser)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
                return
            } else if ("application" == linkType) {
                target = Intent(context, NewsZTWebActivity::class.java)
                target.putExtra("isLinked", link)
            } else if ("program" == linkType) {
                target = Intent(context, NewsZTWebActivity::class.java)
                target.putExtra("isLinked", link)
            } else if ("noJump" == linkType) {
                //不做跳转
                return
            }
            // Each target chosen above gets the link as "id", the link type as "classify" and the
            // title before it is started.
            if (target != null) {
                target.putExtra("id", link)
                target.putExtra("classify", linkType)
                target.putExtra("title", newsTitle)
                context.startActivity(target)
            }
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image: ImageView = view.findViewById(R.id.image)
        var adIconType: TextView = view.findViewById(R.id.tv_ad_icon_type)
    }
}
