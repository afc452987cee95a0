/*
 * Shows a single-choice grid of AI perspectives in a dialog and reports the chosen one through
 * selectResult when confirm is tapped. The caller passes the list in the constructor and must
 * assign selectResult before confirm is pressed, because it is lateinit. The selection is kept in
 * each entity's select flag. The click handler flips those flags on the same entity objects the
 * caller passed, and the nested adapter redraws each row from them.
 */
package com.calbedor.bj.zxs.view.dialog

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.AiPerspectiveEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.tdialog.base.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_ai_perspective_select.view.*

@NBSInstrumented
class AiPerspectiveSelectDialog(
    perspectives: List<AiPerspectiveEntity> = emptyList(),
    modeTip: String = ""

) : BaseDialogFragment() {

    private var perspectives = perspectives
    var modeTip = modeTip
    lateinit var selectResult: (AiPerspectiveEntity?) -> Void
    // Item gap in pixels, converted from 6dp and used for all four sides of each cell.
    val itemSpacing = UIUtils.dip2px(6f)

    // The perspectives and selectResult come only from the caller: a dialog the system makes again has neither, so it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    // Integer math, so a 1080px-wide screen gives an 864px dialog.
    override fun getDialogWidth() = ScreenUtil.getScreenWidth() * 4 / 5

    override fun getDialogDimAmount() = 0.5f

    override fun getLayoutResId() = R.layout.dialog_ai_perspective_select

    override fun getCustomTitle() = null
    override fun initViews(view: View) {
        view.rv_perspective.let { rv ->
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = itemSpacing
                    outRect.right = itemSpacing
                    // Vertical margins are a third larger than horizontal ones: an itemSpacing of
                    // 18px gives 24px top and bottom. Neighbouring cells each add their own
                    // margin, so the gap between two cells is twice these values.
                    outRect.top = itemSpacing * 4 / 3
                    outRect.bottom = itemSpacing * 4 / 3
                }
            })
            val adapter = AiPerspectiveSelectAdapter()
            rv.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                // 单选：取消原选中项，点击的不是原选中项时选中它
                val selectedOrNull: AiPerspectiveEntity? = perspectives.firstOrNull { it.select }
                // Example: with item 2 selected, tapping 2 clears it and leaves nothing selected,
                // while tapping 4 clears 2 and selects 4. When nothing was selected, index is -1,
                // so position never matches it and the tap selects.
                val index = perspectives.indexOfFirst { it == selectedOrNull }
                selectedOrNull?.let {
                    selectedOrNull.select = false
                }
                adapter.notifyItemChanged(index)
                if (position != index) {
                    perspectives[position].select = true
                    adapter.notifyItemChanged(position)
                }
            }
            adapter.setNewData(perspectives)
        }

        view.tv_confirm.setOnClickListener {
            // Passes null when no item is selected.
            selectResult.invoke(perspectives.firstOrNull { it.select })
        }

        // Puts a fixed disclaimer line below the caller's tip.
        view.tv_modetip.setText("$modeTip \n 不代表示例平台立场")
    }

    class AiPerspectiveSelectAdapter : BaseQuickAdapter<AiPerspectiveEntity, BaseViewHolder>(R.layout.dialog_ai_perspective_select_item) {
        override fun convert(helper: BaseViewHolder, item: AiPerspectiveEntity) {
            val tvPerspective = helper.getView<TextView>(R.id.tv_perspective)
            tvPerspective.text = item.name
            // isSelected switches the view's selected state. The text colour of unselected items
            // follows the skin's night mode.
            if (item.select) {
                tvPerspective.isSelected = true
                tvPerspective.setTextColor(Color.WHITE)
            } else {
                tvPerspective.isSelected = false
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    tvPerspective.setTextColor(Color.parseColor("#B5C8D4"))
                } else {
                    tvPerspective.setTextColor(Color.parseColor("#333333"))
                }
            }
        }
    }
}
