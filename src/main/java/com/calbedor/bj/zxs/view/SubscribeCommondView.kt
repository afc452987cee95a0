/*
 * Shows a horizontal strip of recommended channels under a title, with a "more" link, and opens a
 * channel when one is tapped. setData refills a shared item list and builds a new adapter whose
 * click handler passes the tapped item to openEntity. openEntity turns the item's type into a
 * category number and a code. If SubscribeDataManager already holds that channel, MainActivityZD
 * starts at once. Otherwise the category list is fetched behind a loading dialog, cached by
 * category, and searched by cname before launching.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.CallBack
import com.api.entity.NewsListEntity
import com.api.entity.SubscribeEntity
import com.api.exception.ApiException
import com.api.service.GetAreaNamesApi
import com.api.service.GetCnsProductNames
import com.api.service.GetOsMdchannelList
import com.api.service.GetQiaoxNames
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.HMActivity
import com.calbedor.bj.zxs.activity.MainActivityZD
import com.calbedor.bj.zxs.activity.SubcribeActivity
import com.calbedor.bj.zxs.adapter.SiteRecomRvAdapter
import com.calbedor.bj.zxs.utils.SubscribeDataManager
import com.calbedor.bj.zxs.utils.UIUtils

/**
 * 横向的订阅推荐列表，点击条目打开对应频道
 */
class SubscribeCommondView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null

    private var adapter: SiteRecomRvAdapter? = null

    /**
     * Backing list handed to every adapter; setData clears and refills it in place rather than
     * replacing it.
     */
    private var entities = mutableListOf<NewsListEntity>()

    init {
        // With a non-null parent the inflater attaches the layout and returns that parent, so
        // rootView is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_news_list_zddlf, this)

        val linearLayoutManager = LinearLayoutManager(context)
        // Horizontal orientation makes the recommended items scroll sideways in one row.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        rootView?.findViewById<RecyclerView>(R.id.horizontal_recyclerView)?.layoutManager =
            linearLayoutManager
        rootView?.findViewById<View>(R.id.view_divider_bottom)?.visibility = View.GONE
        rootView?.findViewById<TextView>(R.id.tv_more)?.setOnClickListener {
            // Passes 2 to SubcribeActivity.newIntent; what 2 selects is decided inside that
            // activity.
            context.startActivity(SubcribeActivity.newIntent(context, 2))
        }
    }


    /**
     * Can be called again on the same view: the items are replaced and a fresh adapter and click
     * listener are installed each time.
     */
    fun setData(data: NewsListEntity) {
        entities.clear()
        entities.addAll(data.dlfList)

        // Adds the 5dp spacing only when the RecyclerView has no decoration yet, so repeated
        // setData calls don't stack extra gaps; the !! throws if the RecyclerView is not found.
        if(rootView?.findViewById<RecyclerView>(R.id.horizontal_recyclerView)?.itemDecorationCount!!<=0){
            val decoration = DlfItemDecoration()
            decoration.setSpacing(UIUtils.dp2px(context,5f))
            rootView?.findViewById<RecyclerView>(R.id.horizontal_recyclerView)?.addItemDecoration(decoration)
        }

        // Only the exact string "yes" picks the layout with a summary and passes true; null or any
        // other value gives the layout without a summary.
        if ("yes" == data.dlfShowSummary) {
            adapter = SiteRecomRvAdapter(R.layout.item_news_list_site_recom, entities, true)
        } else {
            adapter = SiteRecomRvAdapter(R.layout.item_news_list_site_recom_nosummary, entities, false)
        }

        rootView?.findViewById<TextView>(R.id.tv_dy_recom)?.text = data.dlfTitle

        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The cast allows a null item, and a null item is ignored, so a tap with no item
                // behind it does nothing.
                val subscribeEntity = adapter.getItem(position) as NewsListEntity?
                if (subscribeEntity != null) {
                    openEntity(subscribeEntity)
                }
            }
        }

        rootView?.findViewById<RecyclerView>(R.id.horizontal_recyclerView)?.adapter = adapter
        adapter?.setNewData(entities)

    }

    /**
     * Example: type "qx" sets code "qiaox" and category 2, looks up the cached channel and, on a
     * miss, fetches through GetQiaoxNames.
     */
    private fun openEntity(subscribeEntity: NewsListEntity) {
        var shouyeCode = ""
        var type = 0
        // Items of type "hm" open HMActivity with just their cname and skip the cache lookup
        // entirely.
        if ("hm" == subscribeEntity.type) {
            val intent = Intent(context, HMActivity::class.java)
            intent.putExtra("cname", subscribeEntity.cname)
            context.startActivity(intent)
        } else {
            if ("df" == subscribeEntity.type) {
                shouyeCode = "difang"
                type = 0
            } else if ("qx" == subscribeEntity.type) {
                shouyeCode = "qiaox"
                type = 2
            } else if ("zxcp" == subscribeEntity.type) {
                shouyeCode = "cnsproduct"
                type = 3
            } else if ("hm" == subscribeEntity.type) {
                shouyeCode = "huamei"
                type = 1
            } else {
                // Any type not listed ends here without opening anything.
                return
            }

            // Cache lookup by cname within the chosen category; null means this category's list
            // must be fetched first.
            val entity = SubscribeDataManager.getInstance().findEntity(subscribeEntity.cname, type)
            if (entity == null) {

                // The dialog cannot be cancelled by the user, so it closes only when onSuccess or
                // onError calls cancel.
                val loadingDialog = LoadingDialog.Builder(context).setCancelable(false).create()
                loadingDialog.show()
                val finalType = type
                val finalShouyeCode = shouyeCode
                val callback = object : CallBack<List<SubscribeEntity>> {

                    override fun onSuccess(result: List<SubscribeEntity>) {
                        loadingDialog.cancel()
                        // The whole fetched list is stored under the category, so the next tap in
                        // that category finds its channel through findEntity and skips the
                        // request.
                        SubscribeDataManager.getInstance().saveByType(result, finalType)
                        var detailEntity: SubscribeEntity? = null
                        // The first entry whose cname matches wins; if none matches, no screen
                        // opens, although the list is still cached.
                        for (tempEntity in result) {
                            if (subscribeEntity.cname == tempEntity.cname) {
                                detailEntity = tempEntity
                                break
                            }
                        }
                        if (detailEntity != null) {
                            val intent = Intent(context, MainActivityZD::class.java)
                            intent.putExtra("shouye", detailEntity.name)
                            intent.putExtra("shouye_cname", detailEntity.cname)
                            intent.putExtra("shouye_fname", detailEntity.fname)
                            val manager = SubscribeDataManager.getInstance()
                            val filterEntity = manager.homeEntity
                            // is_shouye is "yes" only when this channel's cname equals that of the
                            // manager's home entity, otherwise "no".
                            if (filterEntity.cname == detailEntity.cname) {
                                intent.putExtra("is_shouye", "yes")
                            } else {
                                intent.putExtra("is_shouye", "no")
                            }
                            intent.putExtra("shouye_code", finalShouyeCode)
                            context.startActivity(intent)
                        }
                    }

                    override fun onError(apiException: ApiException) {
                        // On failure the dialog closes and nothing else happens: no message and no
                        // navigation.
                        loadingDialog.cancel()
                    }
                }
                // The category number picks the request: 0 area names, 1 the channel list from
                // GetOsMdchannelList, 2 qiaox names, 3 product names.
                when (finalType) {
                    0 ->
                        GetAreaNamesApi(context).fetchAreaNames(callback)
                    1 ->
                        GetOsMdchannelList(context).getMdchannelList(callback)
                    2 ->
                        GetQiaoxNames(context).getQiaoxNames(callback)
                    3 ->
                        GetCnsProductNames(context).fetchProductNames(callback)
                }
            } else {
                // Cache hit: launches with the same extras as the fetched path, but without
                // showing a dialog or making a request.
                val intent = Intent(context, MainActivityZD::class.java)
                intent.putExtra("shouye", entity.name)
                intent.putExtra("shouye_cname", entity.cname)
                intent.putExtra("shouye_fname", entity.fname)
                val manager = SubscribeDataManager.getInstance()
                val filterEntity = manager.homeEntity
                if (filterEntity.cname == subscribeEntity.cname) {
                    intent.putExtra("is_shouye", "yes")
                } else {
                    intent.putExtra("is_shouye", "no")
                }
                intent.putExtra("shouye_code", shouyeCode)
                context.startActivity(intent)
            }
        }
    }

}
