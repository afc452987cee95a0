/*
 * Shows text cut to a maximum number of lines. When the text is cut it ends with an ellipsis, and
 * it is followed by a clickable suffix drawn as a rounded pill with an icon. setOriginalText
 * measures the text with StaticLayout at the width from setLayoutWidth, trims it until the text,
 * ellipsis and suffix fit in maxLines, and then sets the result. applySuffixSpan rebuilds the
 * suffix span whenever the suffix text, its colour or the pill colour changes, so those setters
 * must run before setOriginalText; text already set keeps the old span objects. A tap on the
 * suffix calls the LookMoreClickListener.
 */
package com.calbedor.bj.zxs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class TextViewWithSuffix extends AppCompatTextView {
    private static final String TAG = ExpandableTextView.class.getSimpleName();
    /**
     * Single horizontal ellipsis character, appended when the text was cut.
     */
    public static final String ELLIPSIS = new String(new char[]{'\u2026'});
    private static final String defaultSuffix = " 查看更多》";
    private static final int defaultMaxLines = 3;
    boolean ready = false;
    private int maxLines = defaultMaxLines;
    private int lookMoreBgColor;
    /**
     * Total width including padding, used only for measuring text; it stays 0 until setLayoutWidth
     * is called, and the view's own measured width is never read here.
     */
    private int layoutWidth = 0;
    private String openSuffix = defaultSuffix;
    @Nullable
    private SpannableString suffixSpan;
    private SpannableStringBuilder shownText;
    /**
     * True when the shown text is shorter than the original; it decides between an ellipsis and a
     * single space before the suffix.
     */
    private boolean truncated;
    private int suffixColor;

    public TextViewWithSuffix(Context context) {
        super(context);
        init();
    }

    public TextViewWithSuffix(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewWithSuffix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each call creates a new builder, so later appends never change the sequence passed in.
     */
    private SpannableStringBuilder copyToBuilder(@NonNull CharSequence msg) {
        return new SpannableStringBuilder(msg);
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply view alpha without drawing into an offscreen
        // buffer first.
        return false;
    }
    private Layout buildLayout(SpannableStringBuilder builder) {
        // The line-breaking width is the layout width minus horizontal padding, and both branches
        // use the view's paint, line spacing and font padding flag, so lines break as they would
        // with the view's own settings.
        final int width = layoutWidth - getPaddingLeft() - getPaddingRight();
        // StaticLayout.Builder exists only from API 23; older versions take the same settings
        // through the constructor.
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(
                    builder,
                    0,
                    builder.length(),
                    getPaint(),
                    width
            );
            layoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            layoutBuilder.setIncludePad(getIncludeFontPadding());
            layoutBuilder.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
            return layoutBuilder.build();
        } else {
            return new StaticLayout(
                    builder,
                    getPaint(),
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(),
                    getLineSpacingExtra(),
                    getIncludeFontPadding()
            );
        }
    }

    /**
     * Counts only characters from 0x20 to 0x7E, space included; every other character, such as CJK
     * text or the ellipsis, is skipped. Null or empty input gives 0. Example: "ab 中" gives 3.
     */
    private int countPrintableChars(CharSequence s) {
        int printable = 0;
        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (ch < 0x20 || ch > 0x7E) {
                    continue;
                }
                printable++;
            }
        }
        return printable;
    }

    private void init() {
        // Default suffix colour, replaced through setOpenSuffixColor.
        suffixColor = Color.parseColor("#F23030");
        // A ClickableSpan only receives taps when the TextView has a movement method that handles
        // them.
        setMovementMethod(OverLinkMovementMethod.getInstance());
        // buildLayout reads this flag, so measuring uses the same font padding as drawing.
        setIncludeFontPadding(false);
        // lookMoreBgColor is still 0 here. setLookMoreBgColor rebuilds the span with its colour.
        applySuffixSpan();
    }
    @NBSInstrumented
    public class RoundBackgroundColorSpan extends ReplacementSpan {
        private int backgroundColor;
        private int textColor;

        public RoundBackgroundColorSpan(int backgroundColor, int textColor) {
            super();
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reports only the measured text width and leaves fm unchanged, so the line keeps the
            // height that comes from the paint.
            return (int) paint.measureText(text, start, end);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint is shared with the rest of the line, so its colour is saved and restored
            // after the pill is drawn.
            int oldColor = paint.getColor();
            paint.setColor(backgroundColor);
            // The rectangle spans the full line height from top to bottom, runs 10 pixels past the
            // text, and has a corner radius of 8.
            RectF rect = new RectF(x, top, x + (int) paint.measureText(text, start, end) + 10, bottom);
            canvas.drawRoundRect(rect, 8, 8, paint);
            paint.setColor(textColor);
            // The final character of the range is left out here; the bitmap below is drawn in its
            // place.
            canvas.drawText(text, start, end - 1, x, y, paint);
            paint.setColor(oldColor);
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.next_white);
            RectF dstF = new RectF();
            // The icon is a square 4 pixels larger than the text size. Example: text size 30 gives
            // size 34; with top 0 and bottom 60, baseTop is 30 - 17 = 13 and realTop is 13 + 3 =
            // 16, so the icon covers 16 to 50.
            int size = (int) paint.getTextSize() + 4;
            // The left edge is where the omitted last character would have started.
            int left = (int) (x + (int) paint.measureText(text, start, end - 1)) ;
            int baseTop = (top + bottom) / 2;
            baseTop = baseTop - size / 2;
            int realTop = baseTop + size / 10;
            dstF.set(left, realTop, left + size, realTop + size);
            canvas.drawBitmap(bitmap, null, dstF, paint);
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    private void applySuffixSpan() {
        // A null or empty suffix clears the span, which makes setOriginalText leave the suffix
        // out.
        if(TextUtils.isEmpty(openSuffix)){
            suffixSpan = null;
            return;
        }
        suffixSpan = new SpannableString(openSuffix);
        // With dip set to true the suffix is 11 density-independent pixels, whatever the view's
        // text size.
        suffixSpan.setSpan(new AbsoluteSizeSpan(11,true),0,openSuffix.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The pill uses whatever lookMoreBgColor holds when the span is built, and its text is
        // drawn white.
        RoundBackgroundColorSpan colorSpan = new RoundBackgroundColorSpan(lookMoreBgColor, Color.parseColor("#FFFFFF"));
        suffixSpan.setSpan(colorSpan,0,openSuffix.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget);
                if (lookMoreClickListener != null) {
                    lookMoreClickListener.onLookMore();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(suffixColor);
                ds.setUnderlineText(false);
            }
        };
        // The inclusive end means text inserted directly after the suffix would join the clickable
        // range.
        suffixSpan.setSpan(clickableSpan, 0, openSuffix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    
    /**
     * Read only while measuring, so it must be set before setOriginalText.
     */
    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }
    public void setLookMoreBgColor(int lookMoreBgColor) {
        this.lookMoreBgColor = lookMoreBgColor;
        applySuffixSpan();
    }
    LookMoreClickListener lookMoreClickListener;

    public void setLookMoreClickListener(LookMoreClickListener lookMoreClickListener) {
        this.lookMoreClickListener = lookMoreClickListener;
    }

    public interface LookMoreClickListener {
        void onLookMore();
    }
    @Override
    public void setMaxLines(int maxLines) {
        // A copy is kept because setOriginalText reads the limit; -1 there means the text is shown
        // untrimmed and without the suffix.
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
        applySuffixSpan();
    }
    public void setOpenSuffixColor(@ColorInt int color) {
        suffixColor = color;
        applySuffixSpan();
    }

    /**
     * Cuts the text at the end of the last allowed line, then appends the ellipsis and suffix and
     * removes one character per pass until everything fits. The result ends with the ellipsis if
     * cut, or a space if not, followed by the suffix.
     */
    public void setOriginalText(CharSequence charSequence) {
        truncated = false;
        shownText = new SpannableStringBuilder();
        int maxLines = this.maxLines;
        SpannableStringBuilder builder = copyToBuilder(charSequence);
        if (maxLines == -1) {
            shownText = builder;
        } else {
            Layout layout = buildLayout(builder);
            // Lines are counted for the full text without a suffix; even when this fits, the
            // suffix can still push it over, which the loop below handles.
            truncated = layout.getLineCount() > maxLines;
            if (!truncated) {
                shownText = copyToBuilder(charSequence);
            } else {
                // getLineEnd of line maxLines - 1 is the offset just past the last allowed line.
                // Example: maxLines 3 with lines ending at 20, 41 and 60 gives endPos 60.
                int endPos = layout.getLineEnd(maxLines - 1);
                if (charSequence.length() <= endPos) {
                    shownText = copyToBuilder(charSequence);
                } else {
                    shownText = copyToBuilder(charSequence.subSequence(0, endPos));
                }
            }
            SpannableStringBuilder indexBuilder = copyToBuilder(shownText);
            if (truncated) {
                indexBuilder = indexBuilder.append(ELLIPSIS);
            }
            if (suffixSpan != null) {
                indexBuilder.append(suffixSpan);
            }
            layout = buildLayout(indexBuilder);
            // drop one character at a time until text, ellipsis and suffix fit
            while (layout.getLineCount() > maxLines) {
                // Each pass keeps one character fewer of the original; when shownText is empty the
                // loop stops even if the layout is still too tall.
                int lastSpace = shownText.length() - 1;
                if (lastSpace == -1) {
                    break;
                }
                // Any trimming here counts as a cut, so the ellipsis is shown even if the first
                // layout fitted.
                truncated = true;
                if (charSequence.length() <= lastSpace) {
                    shownText = copyToBuilder(charSequence);
                } else {
                    shownText = copyToBuilder(charSequence.subSequence(0, lastSpace));
                }
                indexBuilder = copyToBuilder(shownText).append(ELLIPSIS);
                if (suffixSpan != null) {
                    indexBuilder.append(suffixSpan);
                }
                layout = buildLayout(indexBuilder);
            }
            int indexOfOriginalText = shownText.length();
            // A further cut is computed from printable ASCII counts: offset = 1 + printable
            // characters in the next suffix-length slice of the original - printable characters in
            // the suffix. Example: the default suffix has 1 such character (its leading space); a
            // next slice of 6 ASCII letters gives 1 + 6 - 1 = 6, so six more characters go, while
            // a slice of CJK text gives 0 and nothing is removed.
            if (suffixSpan != null && indexOfOriginalText >= 0 && charSequence.length() > indexOfOriginalText) {
                int extraOffset = 1;
                int extraEnd = Math.min(indexOfOriginalText + suffixSpan.length(), charSequence.length());
                CharSequence extra = charSequence.subSequence(indexOfOriginalText, extraEnd);
                extraOffset = extraOffset + countPrintableChars(extra);
                extraOffset = extraOffset - countPrintableChars(suffixSpan);
                if (extraOffset > 0) {
                    indexOfOriginalText = Math.max(0, indexOfOriginalText - extraOffset);
                }
                shownText = copyToBuilder(charSequence.subSequence(0, indexOfOriginalText));
            }
            if(truncated) {
                shownText.append(ELLIPSIS);
            } else {
                // Uncut text gets a space in place of the ellipsis, separating it from the suffix.
                shownText.append(" ");
            }
            if (suffixSpan != null) {
                shownText.append(suffixSpan);
            }
        }
        setText(shownText);
        // The view's own click listener is replaced by one that only reports to the
        // instrumentation hooks.
        super.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            NBSActionInstrumentation.onClickEventExit();
        });
    }
}
