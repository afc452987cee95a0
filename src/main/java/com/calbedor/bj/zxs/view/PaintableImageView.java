/*
 * An image view the user can draw over by touch, either with red lines or by pixelating the
 * picture along the finger's path. Each touch from press to release becomes one LineInfo of the
 * selected type, kept in a list. onDraw repaints every stored line over the image on each redraw,
 * so undo only drops the last entry and invalidates. Mosaic strokes fill 30-pixel grid cells with
 * the image color at each cell's corner, using a grid and a per-redraw flag array built at the
 * first mosaic draw. A listener is told whether any stroke remains to undo.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持画笔功能的ImageView
 */
public class PaintableImageView extends AppCompatImageView {

    /**
     * Told true when a stroke starts and, after each undo, whether any strokes remain.
     */
    public interface CanStillWithdrawListener {
        void onCanWithdrawChanged(boolean canStill);
    }

    // 画笔的粗细
    private static final float strokeWidth = 5;
    // 马赛克笔刷的大小
    private static final int mosaicSize = 30;

    /**
     * Read only when a stroke starts, so changing it affects new strokes, not ones already drawn.
     */
    private LineInfo.LineType lineType = LineInfo.LineType.NormalLine;

    // 画笔
    private Paint linePaint = new Paint();

    // 画马赛克时，使用的bitmap画笔
    private Paint mosaicPaint = new Paint();

    // 画笔信息数组
    private List<LineInfo> lines = new ArrayList<>();

    // 当前的画笔信息
    private LineInfo currentLine;

    // 标记ImageView的区域被分隔为多少行（rows）*多少列（columns）
    // 每个区域的大小为mosaicSize*mosaicSize
    private int gridRows;
    /**
     * Stays 0, with mosaicFlags null, until initMosaicGrid runs, which keeps the reset loop in
     * onDraw from touching the array.
     */
    private int gridColumns;

    // 标记ImageView上每个区域（grid）是否被处理过
    private boolean[][] mosaicFlags;

    /**
     * Captured together with the bitmap; its bounds are used to scale view points to bitmap
     * pixels.
     */
    private Drawable drawable;

    // ImageView的背景图
    private Bitmap bitmap;

    // 监听是否可以继续“回退”的回调
    private CanStillWithdrawListener withdrawListener;

    public PaintableImageView(Context context) {
        super(context);

        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(strokeWidth);
    }

    public PaintableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(strokeWidth);
    }

    public PaintableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 设置使用哪一种线条做画笔
     *
     * @param lineType 线条类型
     */
    public void setLineType(LineInfo.LineType lineType) {
        this.lineType = lineType;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke starts on every press and joins the list at once, so it is drawn
                // while the finger moves.
                currentLine = new LineInfo(lineType);
                currentLine.addPoint(new PointInfo(x, y));
                lines.add(currentLine);
                // 我们每开始新画一条线，就通知可以withdraw操作
                withdrawListener.onCanWithdrawChanged(true);
                invalidate();
                // Returning true claims the gesture so MOVE and UP events keep arriving; this case
                // expects a withdraw listener to have been set.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Relies on the currentLine created by the preceding DOWN.
                currentLine.addPoint(new PointInfo(x, y));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                currentLine.addPoint(new PointInfo(x, y));
                invalidate();
                // The release adds the last point, then lets View.onTouchEvent process the event
                // as well.
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 重绘笔痕之前，我们需要把本次重绘处理过的格子都重置为初始状态，也就是未处理状态
        for (int row = 0; row < gridRows; row++) {
            for (int col = 0; col < gridColumns; col++) {
                // Flags are cleared on every redraw because the whole canvas is repainted, so a
                // cell painted last time must be painted again.
                mosaicFlags[row][col] = false;
            }
        }
        // 开始重绘笔痕
        for (LineInfo line : lines) {
            // Lines are replayed oldest first, so later strokes paint over earlier ones.
            if (line.getType() == LineInfo.LineType.NormalLine) {
                drawNormalLine(canvas, line);
            } else if (line.getType() == LineInfo.LineType.MosaicLine) {
                drawMosaicLine(canvas, line);
            }
        }
    }

    /**
     * 画一条“马赛克”轨迹
     *
     * @param canvas 画布
     * @param line   轨迹信息
     */
    private void drawMosaicLine(Canvas canvas, LineInfo line) {
        // The grid is set up at the first mosaic draw, using the view's size at that moment.
        if (bitmap == null) {
            initMosaicGrid();
        }

        // With no drawable, or one that is not a BitmapDrawable, bitmap stays null, the mosaic
        // stroke is skipped and the setup is tried again on the next draw.
        if (bitmap == null) {
            // 没有ImageView的背景图就无法进行马赛克操作
            return;
        }

        // 对轨迹上的每个点，绘制它所在的格子以及上下相邻的两个格子
        for (PointInfo point : line.getPoints()) {
            // Subtracting 1 puts a point on a cell's lower or right edge into that cell: y 60
            // gives row 1, y 61 gives row 2, and y 0 still gives row 0 because the cast truncates
            // toward zero.
            int row = (int) ((point.y - 1) / mosaicSize);
            int col = (int) ((point.x - 1) / mosaicSize);

            // The cell and those directly above and below are painted, so the brush is 90 px tall
            // and 30 px wide.
            drawMosaicCell(canvas, row, col);
            drawMosaicCell(canvas, row - 1, col);
            drawMosaicCell(canvas, row + 1, col);
        }
    }

    /**
     * 在指定位置绘制一个“马赛克”格子
     *
     * @param canvas 画布
     * @param row    格子的所在行
     * @param col    格子的所在列
     */
    private void drawMosaicCell(Canvas canvas, int row, int col) {
        // Cells outside the grid are ignored, and a flagged cell is not painted twice in one
        // redraw, even where strokes cross.
        if (row >= 0 && row < gridRows && col >= 0 && col < gridColumns && !mosaicFlags[row][col]) {
            // 计算该格子左上角顶点的X轴坐标和Y轴坐标，方便在这里取色
            int xInView = col * mosaicSize;
            int yInView = row * mosaicSize;
            // 取该顶点在bitmap中的颜色作为画笔颜色
            int[] pixel = viewToBitmapPixel(xInView, yInView);
            // The whole cell takes the single image color under its top-left corner.
            mosaicPaint.setColor(bitmap.getPixel(pixel[0], pixel[1]));
            // 用该颜色填充整个格子，并将他标记为“已处理”
            canvas.drawRect(xInView, yInView, (col + 1) * mosaicSize, (row + 1) * mosaicSize, mosaicPaint);
            mosaicFlags[row][col] = true;
        }
    }

    /**
     * 将View中的坐标换算为bitmap中的像素坐标（限制在bitmap范围内）
     */
    private int[] viewToBitmapPixel(int x, int y) {
        // Inverting the image matrix maps view coordinates, less padding, back to drawable
        // coordinates.
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] pt = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(pt);
        // Drawable bounds can differ from the bitmap size; a 2000-px-wide bitmap with 1000-px
        // bounds gives sx 2.
        float sx = bitmap.getWidth() / (float) drawable.getBounds().width();
        float sy = bitmap.getHeight() / (float) drawable.getBounds().height();
        // Clamping keeps the pixel inside the bitmap for corners over areas the image does not
        // cover, so getPixel gets valid coordinates.
        int bx = Math.min(Math.max((int) (pt[0] * sx), 0), bitmap.getWidth() - 1);
        int by = Math.min(Math.max((int) (pt[1] * sy), 0), bitmap.getHeight() - 1);
        return new int[]{bx, by};
    }

    /**
     * 渲染画笔信息（普通的线条）
     *
     * @param canvas 画布
     * @param lineInfo 画笔信息
     */
    private void drawNormalLine(Canvas canvas, LineInfo lineInfo) {
        // A stroke of a single point, such as a tap, draws nothing.
        if (lineInfo.getPoints().size() <= 1) {
            return;
        }
        // 依次连接相邻的两个点
        for (int index = 0; index < lineInfo.getPoints().size() - 1; index++) {
            PointInfo start = lineInfo.getPoints().get(index);
            PointInfo end = lineInfo.getPoints().get(index + 1);
            canvas.drawLine(start.x, start.y, end.x, end.y, linePaint);
        }
    }

    /**
     * 初始化马赛克网格：标记ImageView被切割的总行列数，并将每个格子都初始化为“未处理”状态
     */
    private void initMosaicGrid() {
        drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        try{
            // Only bitmap drawables support the mosaic; any other type is logged and leaves bitmap
            // null.
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }catch(ClassCastException e) {
          e.printStackTrace();
          return;
        }
        // Rounding up counts a partial last cell: a width of 100 gives 4 columns. The top-left
        // pixel of every cell, up to 90, stays inside the view.
        gridColumns = (int) Math.ceil(getWidth() / (double) mosaicSize);
        gridRows = (int) Math.ceil(getHeight() / (double) mosaicSize);
        // New flags start false, meaning every cell is unpainted.
        mosaicFlags = new boolean[gridRows][gridColumns];
    }

    /**
     * 回退上一步
     */
    public void undo() {
        // Removes the newest stroke of either type; an empty list does nothing and sends no
        // notification.
        if (lines.size() > 0) {
            lines.remove(lines.size() - 1);
            // 每撤销一次，都会通知外面，还能不能继续撤销（判断是否还有“痕迹”在屏幕上）
            withdrawListener.onCanWithdrawChanged(lines.size() > 0);
            invalidate();
        }
    }

    /**
     * 设置监听是否可以回退的事件
     *
     * @param listener
     */
    public void setCanStillWithdrawListener(CanStillWithdrawListener listener) {
        // Needs to be set before the first touch or undo, since both notify it.
        withdrawListener = listener;
    }
}
