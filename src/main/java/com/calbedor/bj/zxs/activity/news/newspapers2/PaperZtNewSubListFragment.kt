/*
 * Shows one ordered sub-list of items in a RecyclerView and links taps to text-to-speech playback
 * run by TextSpeechManager. The list comes from the host ZaoWanPaperZtNewActivity's view model,
 * chosen by the "order" argument, so the fragment only works inside that activity. A tap finds the
 * item in the activity's speakContents and starts speaking from there. The fragment observes
 * TextSpeechManager from onViewCreated until onDestroyView and redraws rows while the activity's
 * playing flag is set.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.entity.NewsSpecialChildLisEntity
import com.api.entity.SpeakContentEntity
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.FragmentPaperZtNewSubListBinding
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.netstate.NetWorkUtil
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.RouterUtils
import java.util.Observable
import java.util.Observer

class PaperZtNewSubListFragment : Fragment(), Observer {
    companion object {
        /**
         * Use this factory: onViewCreated reads the order back from the "order" argument, and
         * without arguments it is null.
         */
        fun newInstance(order: Int): PaperZtNewSubListFragment {
            var args = Bundle();
            args.putInt("order", order)
            var fragment = PaperZtNewSubListFragment();
            fragment.arguments = args;
            return fragment
        }
    }

    private lateinit var mBinding: FragmentPaperZtNewSubListBinding
    /**
     * Filled by findCachedView and emptied in onDestroyView, so views of a destroyed layout are
     * not kept.
     */
    var viewCache = mutableMapOf<Int,View>()
    private var mDatas: List<NewsSpecialChildLisEntity> = listOf()
    fun getDatas(): List<NewsSpecialChildLisEntity> = mDatas
    fun setDatas(datas: List<NewsSpecialChildLisEntity>) {
        this.mDatas = datas
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPaperZtNewSubListBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var order = arguments?.getInt("order")
        // The cast throws if the host is any other activity.
        mDatas = (activity as ZaoWanPaperZtNewActivity).viewModel.getChildListByOrder(order)
        mBinding.playRv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.playRv.adapter = PaperZtNewSubListAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.tv_source -> RouterUtils.openEntity(mDatas[position])
                }
            }

            // A tap is ignored only when this item is already the current entity and playState is
            // "0"; any other tap starts speech again.
            setOnItemClickListener { adapter, view, position ->
                if (!(TextSpeechManager.playState == "0" && TextSpeechManager.currentEntity?.id == mDatas[position].id)) {
                    (activity as ZaoWanPaperZtNewActivity).playing = true
                    var id = mDatas[position].id
                    // Index into speakContents, which can differ from the adapter position; -1 is
                    // passed on as is.
                    var index = findPositionById(id)
                    TextSpeechManager.startSpeak((activity as ZaoWanPaperZtNewActivity).speakContents, index)
                    if (NetWorkUtil.isMobileNetwork(activity)) {
                        (activity as BaseActivity).toggleSpeakControls(true, false)
                    }
                }
            }
        }

        (mBinding.playRv.adapter as PaperZtNewSubListAdapter).setNewData(mDatas)
        // Removed in onDestroyView, so updates only arrive while mBinding holds a live view.
        TextSpeechManager.addObserver(this)

    }

    /**
     * Linear scan where the first matching id wins.
     */
    private fun findPositionById(id: String): Int {
        var speakDatas = (activity as ZaoWanPaperZtNewActivity).speakContents
        for (i in speakDatas.indices) {
            if (speakDatas[i].id == id) {
                return i
            }
        }
        return -1
    }

    override fun update(o: Observable?, arg: Any?) {
        // Notifications do nothing until the activity's playing flag is set.
        if (!(activity as ZaoWanPaperZtNewActivity).playing) return
        when (arg) {
            is String -> {
                // Only these state strings redraw the whole list; any other string is ignored.
                when (arg) {
                    "0", "2", "3", "4" -> mBinding.playRv.adapter?.notifyDataSetChanged()
                    else -> {}
                }
            }

            is Int -> {
                // An Int is sent as a payload to the current entity's row only, so if that entity
                // sits at mDatas index 3, only row 3 rebinds; nothing happens when it is not in
                // this list.
                val s = TextSpeechManager.currentEntity
                s?.let { speakContent ->
                    val index = mDatas.indexOfFirst { it.id == speakContent.id }
                    if (index != -1) {
                        mBinding.playRv.adapter?.notifyItemChanged(index, arg)
                    }
                }
            }
            is SpeakContentEntity -> mBinding.playRv.adapter?.notifyDataSetChanged()
        }



    }

    override fun onDestroyView() {
        super.onDestroyView()
        TextSpeechManager.deleteObserver(this)
        this.clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Null results are not cached, so a missing id is searched again on each call; null is
        // returned when the fragment has no view.
        return viewCache [id] ?: view?.let {
            val view = it.findViewById<View?>(id)
            if ( view != null ) {
                viewCache [id] = view
            }
            view
        }
    }
}
