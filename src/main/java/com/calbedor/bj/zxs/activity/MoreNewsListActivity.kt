package com.calbedor.bj.zxs.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.fragment.news.NewsOtherListFragment
import com.calbedor.bj.zxs.view.GenericTitle

/**
 * “更多”新闻列表：type 选列表（editor 编辑推荐，tj 推荐，subChannel 子频道 content 的新闻），
 * 标题按简繁体取 name 或 fname；列表由 NewsOtherListFragment 加载、刷新、翻页。
 */
class MoreNewsListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContentLayout(R.layout.activity_more_news_list)
        setStatusBarStyle(1)
        val title = findViewById<GenericTitle>(R.id.title)
        val name = intent.getStringExtra("name") ?: ""
        val fname = intent.getStringExtra("fname") ?: ""
        title?.setTitleText(if (AppConstant.JIAN == AppApplication.textFont) name else fname)
        title?.setCanBack(true)
        if (savedInstanceState == null) {
            val fragment = NewsOtherListFragment()
            val args = Bundle()
            // NewsOtherListFragment sends "cname" as the list kind and "channel" as the sub channel.
            args.putString("cname", intent.getStringExtra("type") ?: "")
            args.putString("channel", intent.getStringExtra("content") ?: "")
            fragment.arguments = args
            supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commit()
        }
    }

    override fun isSimpleSpeakMode(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, type: String, name: String, fname: String) {
            openList(activity, type, name, fname, "", "")
        }

        @JvmStatic
        fun start(activity: Activity, type: String, name: String?, fname: String?, content: String?) {
            openList(activity, type, name, fname, content, "")
        }

        @JvmStatic
        fun startWithChannel(activity: Activity, type: String, name: String, fname: String, content: String) {
            openList(activity, type, name, fname, content, "")
        }

        @JvmStatic
        fun openList(context: Context, type: String, name: String?, fname: String?, content: String?, homeListCname: String?) {
            val intent = Intent(context, MoreNewsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            intent.putExtra("fname", fname)
            intent.putExtra("content", content)
            intent.putExtra("homeListCname", homeListCname)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
