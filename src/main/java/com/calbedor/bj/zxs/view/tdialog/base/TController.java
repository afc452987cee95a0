package com.calbedor.bj.zxs.view.tdialog.base;

import android.content.DialogInterface;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbedor.bj.zxs.view.tdialog.listener.OnBindViewListener;
import com.calbedor.bj.zxs.view.tdialog.listener.OnViewClickListener;

/**
 * The settings of one TDialog, filled by its Builder (through TParams) and read when it shows.
 */
public class TController<A extends TBaseAdapter> {
    private FragmentManager fragmentManager;
    private int layoutRes;
    private int height;
    private int width;
    private float dimAmount = 0.2f;
    private int gravity = Gravity.CENTER;
    private String tag = "TDialog";
    private int[] ids;
    private boolean cancelable = true;
    private int animStyle;
    private OnViewClickListener onViewClickListener;
    private OnBindViewListener onBindViewListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private A adapter;
    private TBaseAdapter.OnAdapterItemClickListener adapterItemClickListener;
    private int orientation = LinearLayoutManager.VERTICAL;

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public int getGravity() {
        return gravity;
    }

    public String getTag() {
        return tag;
    }

    public int[] getIds() {
        return ids;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getAnimStyle() {
        return animStyle;
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public OnBindViewListener getOnBindViewListener() {
        return onBindViewListener;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public A getAdapter() {
        return adapter;
    }

    public TBaseAdapter.OnAdapterItemClickListener getAdapterItemClickListener() {
        return adapterItemClickListener;
    }

    public int getOrientation() {
        return orientation;
    }

    /** What a Builder collects; apply copies it onto a dialog's controller. */
    public static class TParams<A extends TBaseAdapter> {
        public FragmentManager fragmentManager;
        public int layoutRes;
        public int height;
        public int width;
        public float dimAmount = 0.2f;
        public int gravity = Gravity.CENTER;
        public String tag = "TDialog";
        public int[] ids;
        public boolean cancelable = true;
        public int animStyle;
        public OnViewClickListener onViewClickListener;
        public OnBindViewListener onBindViewListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public A adapter;
        public TBaseAdapter.OnAdapterItemClickListener adapterItemClickListener;
        public int listLayoutRes;
        public int orientation = LinearLayoutManager.VERTICAL;

        public void apply(TController<A> controller) {
            controller.fragmentManager = fragmentManager;
            controller.layoutRes = layoutRes != 0 ? layoutRes : listLayoutRes;
            controller.height = height;
            controller.width = width;
            controller.dimAmount = dimAmount;
            controller.gravity = gravity;
            controller.tag = tag;
            controller.ids = ids;
            controller.cancelable = cancelable;
            controller.animStyle = animStyle;
            controller.onViewClickListener = onViewClickListener;
            controller.onBindViewListener = onBindViewListener;
            controller.onDismissListener = onDismissListener;
            controller.adapter = adapter;
            controller.adapterItemClickListener = adapterItemClickListener;
            controller.orientation = orientation;
        }
    }
}
