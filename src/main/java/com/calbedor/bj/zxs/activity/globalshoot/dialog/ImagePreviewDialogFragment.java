package com.calbedor.bj.zxs.activity.globalshoot.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 全屏查看一张图片（例如认证材料的示例图），点一下关闭。
 */
public class ImagePreviewDialogFragment extends DialogFragment {

    private int imageResId;

    public ImagePreviewDialogFragment() {
    }

    public ImagePreviewDialogFragment(int imageResId) {
        Bundle args = new Bundle();
        args.putInt("imageResId", imageResId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageResId = requireArguments().getInt("imageResId");
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(imageResId);
        image.setOnClickListener(v -> dismiss());
        return image;
    }
}
