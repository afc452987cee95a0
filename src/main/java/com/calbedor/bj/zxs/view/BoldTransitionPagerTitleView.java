/*
 * Pager title for a MagicIndicator navigator that switches the title to bold once a tab is more
 * than half entered, and back to the default typeface once it is more than half left. The base
 * class's own enter, leave, select and deselect handling still runs first in each callback.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Typeface;

import com.calbedor.bj.zxs.utils.RomUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BoldTransitionPagerTitleView extends SimplePagerTitleView {
    public BoldTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Selection and deselection only delegate; the typeface is driven by the enter and leave
     * progress callbacks alone.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Once enterPercent passes the halfway point, the title switches to bold.
        if (enterPercent > 0.5) {
            // When RomUtil.needCheckTypeface() is true, the current typeface is compared by
            // reference, so setTypeface runs only if the title is not already DEFAULT_BOLD.
            // Otherwise it is set on every enter callback past the midpoint; at exactly 0.5
            // nothing changes.
            if (RomUtil.needCheckTypeface()) {
                Typeface font = this.getTypeface();
                if (font != Typeface.DEFAULT_BOLD) {
                    setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else
                setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Once leavePercent passes the halfway point, the title switches back to the normal
        // typeface.
        if (leavePercent > 0.5) {
            // This mirrors onEnter: the reference check skips setTypeface when the title already
            // uses DEFAULT. Without the check, the typeface is reapplied on each leave callback
            // above 0.5.
            if (RomUtil.needCheckTypeface()) {
                Typeface font = this.getTypeface();
                if (font != Typeface.DEFAULT) {
                    setTypeface(Typeface.DEFAULT);
                }
            } else
                setTypeface(Typeface.DEFAULT);
        }
    }
}
