/*
 * Runs an authentication screen whose radio group switches between a PerAuthenFragment and an
 * OrgAuthenFragment, both built from an XmAuthOption fetched from XmApiService. onCreate sets up
 * the status bar and layout, wires the close button and radio listener, then starts the fetch. On
 * success, setupFragments creates both fragments and adds them once. After that, onAuthTypeChanged
 * only shows one fragment and hides the other. Radio changes made before the fetch succeeds are
 * ignored.
 */
package com.calbedor.bj.zxs.activity.globalshoot.activity.authen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.api.entity.XmAuthOption
import com.api.xmservice.XmApiService
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ActivityUserAuthenBinding
import com.gyf.barlibrary.ImmersionBar
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.base.BaseFragment

class UserAuthenActivity : BaseActivity() {

    lateinit var binding: ActivityUserAuthenBinding
    /**
     * Index 0 holds PerAuthenFragment and index 1 holds OrgAuthenFragment, and onAuthTypeChanged
     * relies on that order. It is assigned only in setupFragments, so check isInitialized before
     * reading it.
     */
    lateinit var fragments: List<BaseFragment>

    fun isImmersionEnabled(): Boolean {
        return true
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar
            .with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        binding = ActivityUserAuthenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            ivClose.setOnClickListener {
                onBackClicked(it)
            }
            radioType.setOnCheckedChangeListener { radioGroup, i ->
                onAuthTypeChanged(radioGroup, i)
            }
        }
        initAuthOption()

    }

    private fun initAuthOption() {
        showLoading("")
        // The block runs only while the activity is at least resumed. It suspends if the activity
        // drops below that state.
        lifecycleScope.launchWhenResumed {
            // A failed request and a failed cast to XmAuthOption both land in onFailure, which
            // only shows a toast. In that case fragments stays uninitialised and radio changes do
            // nothing.
            runCatching {
                XmApiService.instance.getAuthOptions().transform() as XmAuthOption
            }.onSuccess {
                hideLoadingDialog()
                setupFragments(it)
            }.onFailure {
                Toast.makeText(baseContext, "获取配置信息失败，请重试！", Toast.LENGTH_SHORT).show()
                hideLoadingDialog()
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAuthTypeChanged(radioGroup: RadioGroup, i: Int) {
        // This guard covers radio clicks made before the options arrive, or after a failed fetch.
        if (!::fragments.isInitialized) return
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // An id that matches neither button leaves the transaction empty, but it is still
        // committed.
        when (i) {
            R.id.rb_org -> {
                transaction.show(fragments[1])
                transaction.hide(fragments[0])
            }
            R.id.rb_per -> {
                transaction.show(fragments[0])
                transaction.hide(fragments[1])
            }
        }
        transaction.commit()
    }

    private fun setupFragments(option: XmAuthOption) {
        fragments = listOf(PerAuthenFragment(option), OrgAuthenFragment(option))
        // Both fragments share one container and are toggled with show/hide rather than replaced.
        // Each one therefore keeps its view and state when the user switches.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fl_container, fragments[0])
            add(R.id.fl_container, fragments[1])
            show(fragments[0])
            hide(fragments[1])
        }.commit()
    }

}
