/*
 * A row view for picking an account to bind. It inflates its layout into itself and exposes
 * setters for an avatar, a name, a points text and a check box. All three constructors run
 * initView, so the child views are found before any setter is called. The setters only forward to
 * those children.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.RequestOptions;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;

/**
 * Description: 选择绑定账号页面子view
 */
public class ChooseBindAccountView extends ConstraintLayout {

    private ImageView headImage;
    private TextView nameView;
    private TextView pointsView;
    private CheckBox checkBox;

    public ChooseBindAccountView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseBindAccountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseBindAccountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // attachToRoot is true, so the inflated views become children of this layout. The params
        // make it full width and wrap height, and a parent may replace them when it adds the view.
        LayoutInflater.from(context).inflate(R.layout.layout_item_choose_bind_account, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        headImage = findViewById(R.id.iv_head);
        nameView = findViewById(R.id.tv_name);
        pointsView = findViewById(R.id.tv_points);
        // The check box id comes from a library's R class, not the app's.
        checkBox = findViewById(com.lihang.R.id.checkbox);
    }


    public void setHead(String url) {
        // Glide loads the image cropped to a circle and shows the minehead drawable until it
        // arrives.
        GlideHelper.loadImage(getContext(), url, RequestOptions.placeholderOf(R.drawable.minehead).circleCrop(), headImage);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setTvPoints(String points) {
        pointsView.setText(points);
    }

    public void setChecked(boolean b) {
        checkBox.setChecked(b);
    }

    public void setCheckEnable(boolean b) {
        // Blocks taps from toggling the box, while setChecked can still change it.
        checkBox.setClickable(b);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // The listener fires for user taps and for setChecked calls.
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
