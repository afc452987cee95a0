package com.calbedor.bj.zxs.adapter;

import android.content.Context;

import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.view.DragGrid;

import java.util.List;

/**
 * The user's channels in the channel editor's drag grid (a tap moves one to the other grid, a drag
 * reorders them); the rows and edits are those of the other grid's adapter.
 */
public class DragAdapter extends XinWenChannelOtherAdapter implements DragGrid.ExchangeAdapter {

    public DragAdapter(Context context, List<XinWenChannelItem> channelList) {
        super(context, channelList);
    }

    /**
     * Moves the channel dragged from dragPosition to dropPosition.
     */
    public void exchange(int dragPosition, int dropPosition) {
        XinWenChannelItem dragItem = channelList.remove(dragPosition);
        channelList.add(dropPosition, dragItem);
        isListChanged = true;
        notifyDataSetChanged();
    }
}
