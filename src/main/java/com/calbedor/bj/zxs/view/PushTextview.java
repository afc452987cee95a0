/*
 * Shows a text followed by a four-character gray label, laid out against the view's own width.
 * setContent stores the text and, once the view has been attached, refreshContent lays it out.
 * While the width is still 0, refreshContent reposts retryRunnable and falls back to blankText
 * after enough retries. setRealContent measures the bare text with a StaticLayout built from the
 * view's own text settings, then places the label on the last line when that line is clearly
 * shorter than the first, and on a new line otherwise. A change to a new positive width redoes the
 * layout.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Locale;

public class PushTextview extends TintTextView {

    /**
     * Counts retries for this instance and is only ever incremented. After 11 retries, every
     * later zero-width pass also sets blankText.
     */
    private int retryCount = 0;
    /**
     * Text without the label; when it is null, refreshContent returns without changing anything.
     */
    private String content;
    /**
     * Set on the first attach and never cleared, so only the first attach triggers a refresh;
     * setContent called before that only stores the text.
     */
    private boolean attached;
    /**
     * Line count of the bare content from the last layout, read by buildMoreSuffix.
     */
    private int lineCount;
    /**
     * Taken from the current width whenever it is positive; size changes refresh the content.
     */
    private int availableWidth;
    public static final String blankText = "                                                                                                                                                                                                                                                                                                                           ";

    /**
     * Posted to the view's message queue while the width is 0. It goes through setContent, so the
     * attach check applies again.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            retryCount = retryCount + 1;
            setContent(content);
        }
    };

    public PushTextview(Context context) {
        this(context, null);
    }

    public PushTextview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!attached) {
                    refreshContent();
                }
                attached = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change to a different positive width redoes the layout; a height change alone
        // keeps the current text.
        if (attached && w > 0 && w != oldw) {
            refreshContent();
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (attached) {
            refreshContent();
        }
    }

    private void refreshContent() {
        if (content == null) {
            return;
        }
        if (getWidth() > 0) {
            availableWidth = getWidth();
        }
        // availableWidth keeps the last positive width, so a view that later reports width 0 still
        // lays out with the old value.
        if (availableWidth <= 0) {
            if (retryCount > 10) {
                setText(blankText);
            }
            // 宽度为0时稍后重试，重试多次后先显示空白文本
            post(retryRunnable);
        } else {
            // Cancels any retry still queued, so it cannot redo the layout after this pass.
            removeCallbacks(retryRunnable);
            setRealContent(availableWidth);
        }
    }

    private String buildMoreSuffix(boolean suffixInLine) {
        // Single-line text always gets the label on a new line, while multi-line text gets it
        // after a space when its last line is short. Both forms end with the same four-character
        // label, which the span below depends on.
        return lineCount <= 1 ? String.format(Locale.getDefault(),
                "\n %s", "点击查看") : String.format(Locale.getDefault(),
                suffixInLine ? " %s" : "\n %s", "点击查看");
    }

    public void setRealContent(int realWidth) {
        // Compound padding is subtracted here. E.g. width 1080 with padding 30 per side and no
        // drawables gives 1020.
        final int availableWidth = realWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();

        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = createLayoutApi23(availableWidth);
        } else {
            staticLayout = createLegacyLayout(availableWidth);
        }

        // Counts the lines of the content alone; the label is not part of this layout.
        lineCount = staticLayout.getLineCount();

        boolean lastLineNoToFull = false;
        if (lineCount > 1) {
            int firstLineStart = staticLayout.getLineStart(0);
            int firstLineEnd = staticLayout.getLineEnd(0);
            int lastLineStart = staticLayout.getLineStart(lineCount - 1);
            int lastLineEnd = staticLayout.getLineEnd(lineCount - 1);
            // Compares character counts, not pixels. For example, a 20-character first line and a
            // 15-character last line give 15 < 16, so the label goes inline; a 16-character last
            // line puts it on a new line.
            if (lastLineEnd - lastLineStart < firstLineEnd - firstLineStart - 4) {
                lastLineNoToFull = true;
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        spannableStringBuilder.append(buildMoreSuffix(lastLineNoToFull));
        // The span covers exactly the last 4 characters, which are the label, and draws them gray,
        // without underline and at 12 dp.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.GRAY);
                //去掉下划线
                ds.setUnderlineText(false);
                ds.setTextSize(DensityUtil.dp2px(12));
            }

        }, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private StaticLayout createLayoutApi23(int realWidth) {
        // Copies the TextView's alignment, spacing, padding, break and hyphenation settings.
        // getMaxLines returns -1 when no limit is set, and that becomes Integer.MAX_VALUE here.
        StaticLayout.Builder staticLayoutBuilder = StaticLayout.Builder.obtain(content, 0,
                content.length(), getPaint(), realWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .setBreakStrategy(getBreakStrategy())
                .setHyphenationFrequency(getHyphenationFrequency())
                .setMaxLines(getMaxLines() == -1 ? Integer.MAX_VALUE : getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            staticLayoutBuilder.setJustificationMode(getJustificationMode());
        }

        // Ellipsizing is applied only when the text has no key listener, with the ellipsized width
        // equal to the layout width.
        if (getEllipsize() != null && getKeyListener() == null) {
            staticLayoutBuilder.setEllipsize(getEllipsize()).setEllipsizedWidth(realWidth);
        }
        return staticLayoutBuilder.build();
    }

    private StaticLayout createLegacyLayout(int realWidth) {
        // Same paint, width, spacing and ellipsizing as above, but this constructor takes no break
        // strategy, hyphenation, text direction or max lines.
        return new StaticLayout(content, 0,
                content.length(), getPaint(), realWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(),
                getIncludeFontPadding(), getEllipsize(), realWidth);
    }
}
