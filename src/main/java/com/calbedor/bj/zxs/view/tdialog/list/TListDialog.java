/*
 * Builds and configures a dialog whose content is a list in a RecyclerView. The nested Builder
 * writes every setting into one TController.TParams object. build() creates a fresh TListDialog
 * and copies those params into its controller with apply. When the dialog sets up its views,
 * initRecyclerView reads the adapter, orientation and item-click listener back from that
 * controller and wires them into the layout's RecyclerView. Once an adapter is set, the layout
 * must contain a RecyclerView with id recycler_view.
 */
package com.calbedor.bj.zxs.view.tdialog.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.tdialog.TDialog;
import com.calbedor.bj.zxs.view.tdialog.base.BaseDialogFragment;
import com.calbedor.bj.zxs.view.tdialog.base.TBaseAdapter;
import com.calbedor.bj.zxs.view.tdialog.base.TController;
import com.calbedor.bj.zxs.view.tdialog.listener.OnBindViewListener;
import com.calbedor.bj.zxs.view.tdialog.listener.OnViewClickListener;

public class TListDialog extends TDialog {

    /**
     * Runs after the base dialog's own setup. When no adapter was given it does nothing, so a
     * layout without a list needs no recycler_view.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initRecyclerView(View view) {
        super.initRecyclerView(view);
        if (controller.getAdapter() != null) {
            RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
            if (recycler_view != null) {
                // The adapter is given this dialog before it is attached, so it holds the dialog
                // reference by the time items are bound.
                controller.getAdapter().setTDialog(this);
                // The orientation comes from the second argument of setItemLayout. The final false
                // keeps items in normal, non-reversed order.
                recycler_view.setLayoutManager(new LinearLayoutManager(view.getContext(), controller.getOrientation(), false));
                recycler_view.setAdapter(controller.getAdapter());
                // Forces a full bind of the adapter's current data right after attaching.
                controller.getAdapter().notifyDataSetChanged();
                // The listener is passed on only when one was set, so the adapter's own listener
                // is not replaced with null.
                if (controller.getAdapterItemClickListener() != null) {
                    controller.getAdapter().setOnAdapterItemClickListener(controller.getAdapterItemClickListener());
                }
            } else {
                // An adapter without a recycler_view in the layout is a configuration error,
                // reported with a message that asks for that id.
                throw new IllegalArgumentException("自定义列表xml布局,请设置RecyclerView的控件id为recycler_view");
            }
        }
    }

    public static class Builder {

        /**
         * Every setter writes here and build() applies it. Calling build() twice applies the same
         * params, including the same adapter instance, to two dialogs.
         */
        TController.TParams params;

        public Builder(FragmentManager fragmentManager) {
            params = new TController.TParams<>();
            params.fragmentManager = fragmentManager;
        }

        /**
         *  设置布局，注意：
         *          自定义列表布局时，布局里必须要有一个Recyclerview且id为recycler_view
         * @param layoutRes 布局
         * @return Builder
         */
        public Builder setLayoutId(@LayoutRes int layoutRes) {
            params.layoutRes = layoutRes;
            return this;
        }

        /**
         *  设置高
         * @param height 高
         * @return Builder
         */
        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        /**
         *  设置宽
         * @param width 宽
         * @return Builder
         */
        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        /**
         * 设置宽度百分比
         * @param activity 上下文
         * @param percent 	百分比
         *                  <pre>
         *  0.1 表示 10%
         *                  </pre>
         *
         * @return Builder
         */
        public Builder setWidthPercent(Activity activity, float percent) {
            // Turns a fraction of the screen width into pixels, truncated toward zero: a
            // 1080-pixel screen and 0.8 give 864. It overwrites setWidth, and whichever is called
            // last wins.
            params.width = (int) (BaseDialogFragment.getScreenWidth(activity) * percent);
            return this;
        }

        /**
         * 设置高度百分比
         * @param activity 上下文
         * @param percent 	百分比
         *                  <pre>
         *  0.1 表示 10%
         *                  </pre>
         *
         * @return Builder
         */
        public Builder setHeightPercent(Activity activity, float percent) {
            // Works like setWidthPercent but on the screen height: 1920 times 0.5 gives 960. It
            // overwrites setHeight.
            params.height = (int) (BaseDialogFragment.getScreenHeight(activity) * percent);
            return this;
        }

        /**
         * The argument is stored as the params' cancelable flag.
         */
        public Builder setCancelable(boolean isCancelOutside) {
            params.cancelable = isCancelOutside;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            params.dimAmount = dimAmount;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            params.animStyle = animStyle;
            return this;
        }

        public Builder setTag(String tag) {
            params.tag = tag;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            params.onViewClickListener = listener;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            params.onBindViewListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            params.onDismissListener = listener;
            return this;
        }

        public <A extends TBaseAdapter> Builder setAdapter(A adapter) {
            params.adapter = adapter;
            return this;
        }

        /**
         * The first argument is stored as listLayoutRes and the second as orientation, which
         * initRecyclerView later hands to LinearLayoutManager.
         */
        public Builder setItemLayout(@LayoutRes int vertical, int horizontal) {
            params.listLayoutRes = vertical;
            params.orientation = horizontal;
            return this;
        }

        public Builder setItemIds(int... ids) {
            params.ids = ids;
            return this;
        }

        public Builder setOnItemClickListener(TBaseAdapter.OnAdapterItemClickListener listener) {
            params.adapterItemClickListener = listener;
            return this;
        }

        public TListDialog build() {
            TListDialog listDialog = new TListDialog();
            // Copies the collected params into the new dialog's controller, which initRecyclerView
            // reads later.
            params.apply(listDialog.controller);
            return listDialog;
        }
    }
}
