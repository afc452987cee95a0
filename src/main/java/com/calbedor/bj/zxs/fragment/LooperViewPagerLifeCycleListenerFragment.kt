/*
 * Forwards the fragment's create, start, resume, pause, stop and destroy callbacks to one optional
 * LooperViewPagerLifecycleListener, so a pager can follow the host screen's lifecycle. A callback
 * reaches the listener only while one is registered, and onDestroyView is not forwarded.
 */
package com.calbedor.bj.zxs.fragment

import android.app.Fragment
import android.os.Bundle
import com.calbedor.bj.zxs.listener.LooperViewPagerLifecycleListener

/**
 * 通过空的Fragment监听LoopViewPager的生命周期
 */
class LooperViewPagerLifeCycleListenerFragment : Fragment() {

    /**
     * Holds at most one listener; registering again replaces the previous one.
     */
    var lifecycleListener: LooperViewPagerLifecycleListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun registerListener(listener: LooperViewPagerLifecycleListener) {
        this.lifecycleListener = listener
    }

    fun clearListener() {
        this.lifecycleListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reaches the listener only if it was registered before the fragment is created.
        lifecycleListener?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        lifecycleListener?.onStart()
    }

    override fun onResume() {
        super.onResume()
        lifecycleListener?.onResume()
    }

    override fun onPause() {
        super.onPause()
        lifecycleListener?.onPause()
    }

    override fun onStop() {
        super.onStop()
        lifecycleListener?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleListener?.onDestroy()
    }

}
