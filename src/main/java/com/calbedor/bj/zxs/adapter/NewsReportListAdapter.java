/*
 * Shows report types as a single-choice checkbox list in which at most one row is selected,
 * tracked by selectedPosition. Tapping a row toggles it, refreshes the previously selected row so
 * its box clears, and reports the new state to an optional listener. selectPosition lets callers
 * set the selection from code.
 */
package com.calbedor.bj.zxs.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.api.entity.ReportTypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * @Desc: 新闻举报类型列表适配
 */
@NBSInstrumented
public class NewsReportListAdapter extends BaseQuickAdapter<ReportTypeEntity, BaseViewHolder> {
    public NewsReportListAdapter() {
        super(R.layout.item_news_report_list);
    }

    /**
     * Adapter position of the checked row, or -1 when none is checked. convert checks a row's box
     * only when its position equals this value.
     */
    private int selectedPosition = -1;

    private void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeEntity item) {
        helper.setText(R.id.tv_title, item.getName());
        CheckBox checkBox = helper.getView(R.id.checkbox_complain);

        checkBox.setChecked(selectedPosition == helper.getAdapterPosition());

        helper.itemView.setOnClickListener((View v) -> onRowClick(helper, checkBox, v));
    }

    private void onRowClick(BaseViewHolder helper, CheckBox checkBox, View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        int lastPosition = selectedPosition;
        if (lastPosition != -1) {
            // The refresh of the old row is posted so that it runs after this handler, and the old
            // box clears when that row rebinds.
            helper.itemView.post(() -> refreshItem(lastPosition));
        }

        // Example: with row 2 selected, tapping row 5 refreshes row 2, selects 5 and reports (5,
        // true). Tapping row 5 again sets the selection to -1 and reports (5, false).
        if (checkBox.isChecked()) {
            selectedPosition = -1;
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
            selectedPosition = helper.getAdapterPosition();
        }

        if (listener!=null)
            listener.onCheckedChanged(helper.getAdapterPosition(), checkBox.isChecked());
        NBSActionInstrumentation.onClickEventExit();
    }

    public void selectPosition(int position) {
        // Selecting the current position again does nothing; otherwise both the old and new rows
        // are rebound.
        if (selectedPosition!=position){
            int lastPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(lastPosition);
            notifyItemChanged(position);
        }
    }

    private OnCheckedChangeListener listener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int position, boolean isChecked);
    }
}
