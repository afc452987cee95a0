package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bribevan.mc.activity.R;

/**
 * A text view that shows at most maxLines lines of its original text, the last cut short with an
 * "open" link; tapping the link shows the whole text (with a "close" link when asked for), and the
 * callback hears of each switch.
 */
public class ExpandableTextView extends AppCompatTextView {
    private CharSequence originalText = "";
    private int maxLinesClosed;
    private int initWidth;
    private boolean hasAnimation;
    private boolean showCloseSuffix = true;
    private int openSuffixColor = Color.parseColor("#538EFF");
    private boolean opened;
    private OpenAndCloseCallback openAndCloseCallback;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (maxLinesClosed == 0) {
            maxLinesClosed = Integer.MAX_VALUE;
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /** The width the text is laid out in, known before the view is measured. */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLinesClosed = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setShowCloseSuffix(boolean showCloseSuffix) {
        this.showCloseSuffix = showCloseSuffix;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        this.openAndCloseCallback = callback;
    }

    public void setOriginalText(CharSequence text) {
        this.originalText = text == null ? "" : text;
        opened = false;
        show();
    }

    /** Opens or closes the text and tells the callback. */
    public void switchOpenClose(boolean open) {
        restoreOpenState(open);
        if (openAndCloseCallback != null) {
            if (open) {
                openAndCloseCallback.onOpen();
            } else {
                openAndCloseCallback.onClose();
            }
        }
    }

    /** Shows the text opened or closed, as a recycled row had it, without telling the callback. */
    public void restoreOpenState(boolean open) {
        opened = open;
        show();
    }

    private void show() {
        int width = initWidth > 0 ? initWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        SpannableStringBuilder text = new SpannableStringBuilder(originalText);
        Layout layout = width > 0 ? new StaticLayout(originalText, getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(),
                getIncludeFontPadding()) : null;
        if (layout == null || layout.getLineCount() <= maxLinesClosed) {
            setTextInner(text);
            return;
        }
        if (opened) {
            if (showCloseSuffix) {
                appendLink(text, getContext().getString(R.string.j_close), false);
            }
        } else {
            String suffix = "..." + getContext().getString(R.string.j_open);
            float suffixWidth = getPaint().measureText(suffix);
            int lastLine = maxLinesClosed - 1;
            int start = layout.getLineStart(lastLine);
            int end = layout.getLineEnd(lastLine);
            while (end > start && getPaint().measureText(originalText, start, end) + suffixWidth > width) {
                end--;
            }
            while (end > start && originalText.charAt(end - 1) == '\n') {
                end--;
            }
            text = new SpannableStringBuilder(originalText.subSequence(0, end)).append("...");
            appendLink(text, getContext().getString(R.string.j_open), true);
        }
        setTextInner(text);
    }

    private void appendLink(SpannableStringBuilder text, String link, final boolean open) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchOpenClose(open);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(openSuffixColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Puts the built text into the view; subclasses colour parts of it first. */
    public void setTextInner(SpannableStringBuilder spannableStringBuilder) {
        setText(spannableStringBuilder);
    }

    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }
}
