/*
 * Lays out a text-left, image-right item: a title block (rl_title), an image block (rl_image) and
 * a source row (ll_source). On each measure pass it measures all children, records the title
 * height and the space left of the image, and then rewrites ll_source's RelativeLayout rules. The
 * source row goes beside the image under the title, at the bottom beside the image, or full width
 * below the image or the title. The heights and widths are gathered in child order, so rl_title
 * and rl_image must come before ll_source in the layout. If they do not, ll_source is placed using
 * zero values.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.utils.UIUtils;

/**
 * 左字右图
 */
public class RightImgViewGroup extends RelativeLayout {
    public RightImgViewGroup(Context context) {
        super(context);
    }

    public RightImgViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightImgViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RightImgViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentW = MeasureSpec.getSize(widthMeasureSpec);
        int parentH = MeasureSpec.getSize(heightMeasureSpec);

        RightImgViewGroup childLayout = this;
        // Children are measured first so their measured sizes can be read in the loop below.
        childLayout.measureChildren(widthMeasureSpec, heightMeasureSpec);

        int ltH = 0; // title最大高度
        int imgH = 0; // 图片高度
        int ltW = 0; // 图片左侧可用宽度

        int childs = childLayout.getChildCount();
        for (int i = 0; i < childs; i++) {
            View c = childLayout.getChildAt(i);// 获取子View
            if (c.getVisibility() == View.GONE) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                continue;
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) c.getLayoutParams();
            // 是标题
            if (c.getId() == R.id.rl_title) {
                ltH = c.getMeasuredHeight();// 如果不需要处理height这里可去除,需要动态改变引用尺寸才需要处理
                // Adds 5dp of spacing to the title height before it is compared with the image
                // height.
                ltH = ltH + UIUtils.dip2px(getContext(), 5f);
                continue;
            }
            // 是视频或图片
            else if (c.getId() == R.id.rl_image) {
                imgH = c.getMeasuredHeight();// 如果不需要处理height这里可去除,需要动态改变引用尺寸才需要处理
                // ltW is the width left of the image inside the padding, for example 1080 - 360 -
                // 16 - 16 = 688.
                ltW = parentW - c.getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
                continue;
            } else if (c.getId() == R.id.ll_source) {
                ViewGroup areaGroup = (ViewGroup) c; // 强转为ViewGroup
                int areaWidth = 0;
                int areaIndexCount = areaGroup.getChildCount();

                for (int j = 0; j < areaIndexCount; j++) {
                    View sc = areaGroup.getChildAt(j);
                    if (sc.getVisibility() == View.GONE)
                        continue;

                    ViewGroup.MarginLayoutParams sParams = (ViewGroup.MarginLayoutParams) sc.getLayoutParams();
                    // Sums each visible child's width plus its left and right margins, so those
                    // children must carry MarginLayoutParams.
                    areaWidth += sc.getMeasuredWidth() + sParams.rightMargin
                            + sParams.leftMargin;
                }
                // ll_source
                resetRules(params);
                // Case choice, with imgH 200: the threshold is (200 / 5) * 3 = 120. A title of 150
                // puts the source under the title, a title of 100 puts it at the bottom beside the
                // image, and a title above 200 puts it full width under the title.
                if (ltH <= imgH) {
                    // 标题区域可以显示下
                    if (areaWidth < ltW) {
                        // 如果标题高度比图片高度的60%还要高,就显示到标题底部
                        if (ltH > (imgH / 5) * 3) {
                            // 在图片左侧
                            params.addRule(RelativeLayout.LEFT_OF, R.id.rl_image);
                            // 在标题下
                            params.addRule(RelativeLayout.BELOW, R.id.rl_title);
                            // 设置source宽度
                            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        } else {
                            // 在图片左侧
                            params.addRule(RelativeLayout.LEFT_OF, R.id.rl_image);
                            // 靠底部
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            // 取消在指定视图下面
                            params.addRule(RelativeLayout.BELOW, 0);
                            // 设置source宽度
                            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        }
                        // In both side-by-side cases the source row's right edge lines up with the
                        // title's.
                        params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.rl_title);
                    } else { // 来源区域在图片左侧显示不下
                        // A zero subject clears LEFT_OF, so the row spans the full width below the
                        // image.
                        params.addRule(RelativeLayout.LEFT_OF, 0);
                        params.addRule(RelativeLayout.BELOW, R.id.rl_image);
                        // 设置source宽度
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    }

                } else { // 图片高度小于标题高度
                    params.addRule(RelativeLayout.LEFT_OF, 0);
                    params.addRule(RelativeLayout.BELOW, R.id.rl_title);
                    // 设置source宽度
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                }

            }
            // Runs after each child that reaches this point, so the final pass uses ll_source's
            // new rules.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * removeRule needs API 17 or later.
     */
    private void resetRules(RelativeLayout.LayoutParams lp) {
        lp.removeRule(RelativeLayout.LEFT_OF);
        lp.removeRule(RelativeLayout.BELOW);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.removeRule(RelativeLayout.ALIGN_RIGHT);
    }
}
