/*
 * Settings row view: the constructor inflates a layout with a title and a secondary text into
 * itself, then applies styled attributes for a start icon and the title text. setText and
 * setTextMore later replace either text.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bilibili.magicasakura.widgets.TintRelativeLayout;
import com.bribevan.mc.activity.R;

public class SettingItemView extends TintRelativeLayout {

    private TextView titleView;
    private TextView moreView;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this, true);
        titleView = findViewById(R.id.titleView);
        moreView = findViewById(R.id.more);

        //获取自定义属性数组
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        try {
            //获取左侧图标
            int startid = typedArray.getResourceId(0, 0);
            if (startid != 0) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(startid, 0, 0, 0);
            }
            String text = typedArray.getString(1);
            // A missing or empty attribute leaves whatever text the inflated layout already
            // supplied.
            if (!TextUtils.isEmpty(text)) {
                titleView.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute throws.
            typedArray.recycle();
        }

    }


    public void setText(String text) {
        titleView.setText(text);
    }

    public void setTextMore(String textMore) {
        moreView.setText(textMore);
    }
}
