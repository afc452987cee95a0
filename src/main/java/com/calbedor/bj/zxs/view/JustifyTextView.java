/*
 * Draws its own text line by line from the TextView's layout breaks. Wrapped lines are stretched
 * to the full view width, while lines ending in a newline and the last line are drawn
 * left-aligned. onDraw hands wrapped lines to drawJustifiedLine, which places characters one at a
 * time; both use baselineY, which onDraw advances by one line height per line.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;

/*
*两端对齐的textview
*/
public class JustifyTextView extends ChangeSizeTextview {

    // text view自身宽度
    private int viewWidth;
    // 当前行基线的y坐标
    private int baselineY;

    /**
     * A line that starts with these two spaces counts as indented, and the indent is drawn at its
     * natural width.
     */
    public static final String INDENT = "  ";

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        baselineY = 0;
        // The first baseline sits one text size below the top. Each later line adds textHeight:
        // the font height rounded up, times the spacing multiplier, plus the extra spacing. A
        // 38-pixel font height with multiplier 1.2 and no extra gives 45 after truncation.
        baselineY += getTextSize();
        Layout layout = getLayout();
        // Without a layout yet, nothing is drawn.
        if (layout == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int textHeight = (int) (Math.ceil(fontMetrics.descent - fontMetrics.ascent));
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout
                .getSpacingAdd());

        for(int lineNum =0;lineNum < layout.getLineCount();lineNum++) {
            int lineStart = layout.getLineStart(lineNum);
            int lineEnd = layout.getLineEnd(lineNum);

            float width = StaticLayout.getDesiredWidth(text,lineStart,lineEnd,getPaint());
            String line = text.substring(lineStart, lineEnd);//每一行的字符串数据
            boolean needScale = lineNum < layout.getLineCount() - 1;//当前行不是最后一行
            if (needScale){
                if (isWrappedLine(line)){
                    drawJustifiedLine(canvas,lineStart,line,width);
                } else {
                    canvas.drawText(line,0,baselineY,paint);
                }
            } else {
                canvas.drawText(line,0, baselineY, paint);
            }
            baselineY += textHeight;
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float width) {
        float charOffset = 0;
        boolean hasIndent = hasIndent(lineStart, line);
        if (hasIndent) {
            canvas.drawText(INDENT, charOffset, baselineY, getPaint());
            charOffset += StaticLayout.getDesiredWidth(INDENT, getPaint());
            line = line.substring(INDENT.length());
        }
        int d = line.length() - 1;
        int start = 0;
        // Two leading ideographic spaces are drawn as one block at natural width and skipped by
        // the spacing loop below.
        if (line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
            String substring = line.substring(0, 2);
            float chardistance = StaticLayout.getDesiredWidth(substring, getPaint());
            canvas.drawText(substring, charOffset, baselineY, getPaint());
            charOffset += chardistance;
            start = 2;
        }
        // Spreads the missing width evenly over the gaps between characters. With viewWidth 300, a
        // natural width of 280 and 11 characters, d is 10 and each character is followed by 2
        // extra pixels.
        float average =  (viewWidth - width) / d;
        for (int i = start;i < line.length();i++) {
            String charAt = String.valueOf(line.charAt(i));
            float charDistance = StaticLayout.getDesiredWidth(charAt, getPaint());
            canvas.drawText(charAt, charOffset, baselineY, getPaint());
            charOffset += (average + charDistance);
        }

    }

    private boolean hasIndent(int lineStart, String line) {
        // A line needs more than three characters as well as two leading spaces, so a line holding
        // only the indent is not treated as indented.
        if (line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ') {
            return true;
        }
        return false;
    }

    /*
    *有换行符就不为true。因此true是两端对齐
    */
    private boolean isWrappedLine(String line){
        //空的line和有换行符的line 都不为true
        if (line == null || line.length() == 0){
            return false;
        } else if (line.charAt(line.length() - 1) == '\n'){
            return false;
        } else {
            return true;
        }
    }

}
