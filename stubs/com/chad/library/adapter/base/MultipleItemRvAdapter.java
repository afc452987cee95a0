// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): an adapter whose view types are
// bound by registered BaseItemProviders (layout, convert, click); getViewType() picks the type of an item.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;
    private SparseArray<BaseItemProvider> mItemProviders;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Subclasses call this once their own fields are set: registers the providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            mItemProviders.valueAt(i).mData = mData;
        }
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? getViewType(item) : -255;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mItemProviders.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider for view type " + viewType);
        }
        provider.mContext = parent.getContext();
        return createBaseViewHolder(parent, provider.layout());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mItemProviders.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
    }

    /** Row clicks go to the adapter's listeners when set, else to the row's provider. */
    @SuppressWarnings("unchecked")
    @Override
    protected void bindViewClickListener(final BaseViewHolder holder) {
        if (holder == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (position < 0 || position >= mData.size()) {
                return;
            }
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, v, position);
                return;
            }
            BaseItemProvider provider = mItemProviders.get(holder.getItemViewType());
            if (provider != null) {
                provider.mData = mData;
                provider.onClick(holder, mData.get(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (position < 0 || position >= mData.size()) {
                return false;
            }
            if (getOnItemLongClickListener() != null) {
                return getOnItemLongClickListener().onItemLongClick(this, v, position);
            }
            BaseItemProvider provider = mItemProviders.get(holder.getItemViewType());
            return provider != null && provider.onLongClick(holder, mData.get(position), position);
        });
    }
}
