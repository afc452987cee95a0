/*
 * Computes how many lines a TextView's text would occupy at a given pixel width by laying it out
 * with a StaticLayout that uses the view's paint and spacing settings. getDisplayedLineCount
 * removes compound padding from the width, then uses StaticLayout.Builder on API 23 and up or the
 * older constructor below that. The count is then capped by the view's maxLines when a limit is
 * set.
 */
package com.calbedor.bj.zxs.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

/**
 * 利用StaticLayout计算TextView按给定宽度显示的行数,
 * 行数超过最大行数时取最大行数.
 */
public class TextViewLinesUtil {

    /**
     * The old constructor takes the spacing multiplier before the extra spacing, while the
     * builder's setLineSpacing takes extra first; the final argument is the ellipsized width.
     */
    private static StaticLayout createStaticLayout(TextView view, int linesWidth) {
        return new StaticLayout(
                view.getText(), 0, view.getText().length(),
                view.getPaint(),
                linesWidth,
                Layout.Alignment.ALIGN_NORMAL,
                view.getLineSpacingMultiplier(),
                view.getLineSpacingExtra(),
                view.getIncludeFontPadding(),
                view.getEllipsize(),
                linesWidth);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static StaticLayout createStaticLayoutApi23(TextView view, int linesWidth) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                view.getText(), 0, view.getText().length(),
                view.getPaint(),
                linesWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .setBreakStrategy(view.getBreakStrategy())
                .setHyphenationFrequency(view.getHyphenationFrequency())
                .setMaxLines(view.getMaxLines() == -1 ? Integer.MAX_VALUE : view.getMaxLines());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(view.getJustificationMode());
        }

        // Ellipsizing is applied only when the view has no key listener.
        if (view.getEllipsize() != null && view.getKeyListener() == null) {
            builder.setEllipsize(view.getEllipsize())
                    .setEllipsizedWidth(linesWidth);
        }
        return builder.build();
    }

    public static int getDisplayedLineCount(TextView view, int widthPx) {
        // Compound padding covers padding plus drawables; for example, 600 px with 20 px on each
        // side leaves 560 px for the text.
        int linesWidth = widthPx - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// Android 6.0及以上, 优先使用StaticLayout.Builder.
            staticLayout = createStaticLayoutApi23(view, linesWidth);
        } else {
            staticLayout = createStaticLayout(view, linesWidth);
        }

        int calcLines = staticLayout.getLineCount();
        // With 5 laid-out lines and maxLines 3, the result is 3; with maxLines -1, it is 5.
        int maxLines = view.getMaxLines();
        // Returns the smaller of the laid-out count and getMaxLines(), when a line limit is set.
        return maxLines < 0 || maxLines > calcLines ? calcLines : maxLines;
    }

}
