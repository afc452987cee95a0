package com.calbedor.bj.zxs.view.tdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calbedor.bj.zxs.view.tdialog.base.BaseDialogFragment;
import com.calbedor.bj.zxs.view.tdialog.base.BindViewHolder;
import com.calbedor.bj.zxs.view.tdialog.base.TController;
import com.calbedor.bj.zxs.view.tdialog.listener.OnBindViewListener;
import com.calbedor.bj.zxs.view.tdialog.listener.OnViewClickListener;

/**
 * A dialog made from a layout by a Builder: the bind listener fills its views, and a click on any of
 * the views named with addOnClickListener goes to the view-click listener with the dialog.
 */
public class TDialog extends BaseDialogFragment {
    protected TController controller = new TController();

    /** The Builder's layout and listeners live only in the shown dialog: one the system makes again has none, so it closes. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutResId() {
        return controller.getLayoutRes();
    }

    @Override
    protected void initViews(View view) {
        final BindViewHolder holder = new BindViewHolder(view);
        int[] ids = controller.getIds();
        if (ids != null && controller.getOnViewClickListener() != null) {
            for (int id : ids) {
                View child = holder.getView(id);
                if (child != null) {
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.getOnViewClickListener().onViewClick(holder, v, TDialog.this);
                        }
                    });
                }
            }
        }
        if (controller.getOnBindViewListener() != null) {
            controller.getOnBindViewListener().onBindView(holder);
        }
        initRecyclerView(view);
    }

    /** Where a list dialog sets up its list; a plain dialog has none. */
    protected void initRecyclerView(View view) {
    }

    @Override
    public int getDialogWidth() {
        return controller.getWidth();
    }

    @Override
    public int getDialogHeight() {
        return controller.getHeight();
    }

    @Override
    public float getDialogDimAmount() {
        return controller.getDimAmount();
    }

    @Override
    public int getDialogGravity() {
        return controller.getGravity();
    }

    @Override
    public int getDialogAnimRes() {
        return controller.getAnimStyle();
    }

    @Override
    public boolean isCancelableOutside() {
        return controller.isCancelable();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (controller.getOnDismissListener() != null) {
            controller.getOnDismissListener().onDismiss(dialog);
        }
    }

    public TDialog show() {
        show(controller.getFragmentManager(), controller.getTag());
        return this;
    }

    public static class Builder {
        private final TController.TParams params = new TController.TParams();

        public Builder(FragmentManager fragmentManager) {
            params.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            params.layoutRes = layoutRes;
            return this;
        }

        /** The width as a share of the screen's, e.g. 0.8f for 80%. */
        public Builder setScreenWidthAspect(Activity activity, float aspect) {
            params.width = (int) (getScreenWidth(activity) * aspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            params.dimAmount = dimAmount;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            params.ids = ids;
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

        @SuppressWarnings("unchecked")
        public TDialog create() {
            TDialog dialog = new TDialog();
            params.apply(dialog.controller);
            return dialog;
        }
    }
}
