/*
 * Shows the answer to a text query. start puts the query into the intent extras, and onCreate
 * reads it back and asks AiQueryViewModel to fetch the answer. The activity then collects the view
 * model's state to switch between its loading, error and answer views. Tapping the answer text or
 * its title passes the current result's classify, title and id to RouterUtils.openNewsList.
 */
package com.calbedor.bj.zxs.activity.airesult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.api.entity.NewsListEntity
import com.bumptech.glide.Glide
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityAiQueryResultBinding
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.ext.launchWhenCreatedActivity
import com.calbedor.bj.zxs.utils.RouterUtils
import kotlinx.coroutines.flow.collectLatest

class AiQueryResultActivity : BaseActivity() {
    private lateinit var mViewModel: AiQueryViewModel
    private var query: String = ""
    lateinit var binding: ActivityAiQueryResultBinding

    companion object {
        /**
         * The query travels under the "query" key, and onCreate reads it back with that same key,
         * so both places must keep the same string.
         */
        fun start(context: Context, query: String) {
            val intent = Intent(context, AiQueryResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString("query", query)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun isSwipeBackEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDefaultStatusBar()
        binding = ActivityAiQueryResultBinding.inflate(layoutInflater)
        setView(binding.root)
        mViewModel = ViewModelProvider(this)[AiQueryViewModel::class.java]

        binding.ivClose.setOnClickListener { finish() }
        // If the activity starts without extras, query stays empty and is still sent to the view
        // model.
        intent?.extras?.let {
            query = it.getString("query", "")
        }
        // ViewModelProvider gives back the same view model after a configuration change, but this
        // call runs on every onCreate, so a rotation sends the request again.
        mViewModel.queryAnswer(query)
        listenViewModel()
        binding.tvLink.setOnClickListener { openNewsDetail() }
        binding.tvContent.setOnClickListener { openNewsDetail() }
        Glide.with(this).asGif().load(R.drawable.icon_ai_logo2_gif).into(binding.ivLogo)
    }

    /**
     * Reads the state at the moment of the tap. Before a successful answer arrives, result is
     * null, so the entity goes out with null classify, title and id.
     */
    private fun openNewsDetail() {
        val entity = NewsListEntity()
        entity.classify = mViewModel.state.value.result?.classify
        entity.title = mViewModel.state.value.result?.title
        entity.id = mViewModel.state.value.result?.id
        RouterUtils.openNewsList(this, entity)
    }

    // Switches between the loading, error and answer views for each new state
    private fun listenViewModel() {
        launchWhenCreatedActivity {
            // state is a StateFlow, so collecting it first delivers the current value, which
            // starts as loading. After that it delivers each new value that is not equal to the
            // previous one.
            mViewModel.state.collectLatest { state ->
                if (state.isLoading) {
                    binding.llLoading.visibility = View.VISIBLE
                    Glide.with(this@AiQueryResultActivity).load(R.drawable.icon_ai_log_gif2).into(binding.ivAiLogo)
                    Glide.with(this@AiQueryResultActivity).load(R.drawable.icon_ai_loading).into(binding.ivLoading)
                    binding.llError.visibility = View.GONE
                } else {
                    binding.llLoading.visibility = View.GONE
                    if (state.isSuccess) {
                        binding.llError.visibility = View.GONE
                        binding.tvContent.text = state.result?.answer
                        binding.tvLink.text = state.result?.title
                    } else {
                        binding.llError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
