/*
 * A ListAdapter that also gives each row position a header view and a long header id, which
 * DishesAdapter takes from the row's parent_id.
 */
package com.calbedor.bj.zxs.zhandian.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);
    long getHeaderId(int position);
}
