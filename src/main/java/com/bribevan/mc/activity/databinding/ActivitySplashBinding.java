/*
 * Binds the activity_splash layout, whose root is a RelativeLayout, to typed fields for its image,
 * video, gif, text and container views. The inflate overloads inflate the layout and hand the root
 * to bind, and bind can also be called on a root that is already inflated. bind checks twelve
 * children in a fixed order and throws a NullPointerException naming the first missing one. It
 * stores the root twice, as rootView and as containerLayout.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ResizableImageView;

public final class ActivitySplashBinding implements ViewBinding {
    public final TextView adIconTypeText;
    public final TextView bottomInfoText;
    public final ImageView bottomImage;
    public final RelativeLayout bottomTextContainer;
    /**
     * Typed as ResizableImageView, so the view behind ac_image in this layout must be that class,
     * or the cast in bind throws ClassCastException.
     */
    public final ResizableImageView contentImage;
    /**
     * The same object as rootView. bind fills it from the root, not from a child lookup, so it can
     * never cause the missing-view exception.
     */
    public final RelativeLayout containerLayout;
    public final ImageView gifImage;
    public final RelativeLayout logoLayout;
    public final ImageView muteIcon;
    /**
     * Reached through getRoot. It refers to the same object as the public containerLayout field.
     */
    private final RelativeLayout rootView;
    public final TextView tasksText;
    public final FrameLayout videoGifLayout;
    public final VideoView videoView;
    public final TextView wifiPreloadText;

    /**
     * Private, so instances come only from bind. The root appears both first and as the
     * containerLayout argument, so the two fields stay identical.
     */
    private ActivitySplashBinding(RelativeLayout rootView, ResizableImageView contentImage, VideoView videoView, ImageView gifImage, ImageView bottomImage, ImageView muteIcon, TextView tasksText, RelativeLayout logoLayout, RelativeLayout bottomTextContainer, RelativeLayout containerLayout, TextView adIconTypeText, TextView bottomInfoText, FrameLayout videoGifLayout, TextView wifiPreloadText) {
        this.rootView = rootView;
        this.contentImage = contentImage;
        this.videoView = videoView;
        this.gifImage = gifImage;
        this.bottomImage = bottomImage;
        this.muteIcon = muteIcon;
        this.tasksText = tasksText;
        this.logoLayout = logoLayout;
        this.bottomTextContainer = bottomTextContainer;
        this.containerLayout = containerLayout;
        this.adIconTypeText = adIconTypeText;
        this.bottomInfoText = bottomInfoText;
        this.videoGifLayout = videoGifLayout;
        this.wifiPreloadText = wifiPreloadText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the returned view equal to the layout root even when attaching.
        // Attaching is then done with addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // With attachToParent true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each step stores the id in i before its lookup, so the final exception reports the id
        // that returned null.
        int i = R.id.ac_image;
        // The lookup covers only the descendants of rootView. A found view of the wrong class
        // fails the cast with ClassCastException instead of being reported as missing.
        ResizableImageView contentImage = (ResizableImageView) ViewBindings.findChildViewById(rootView, R.id.ac_image);
        if (contentImage != null) {
            i = R.id.ac_video;
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, R.id.ac_video);
            if (videoView != null) {
                i = R.id.ac_video_gif_image;
                ImageView gifImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ac_video_gif_image);
                if (gifImage != null) {
                    i = R.id.imageview_bottom;
                    ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_bottom);
                    if (bottomImage != null) {
                        i = R.id.iv_mute;
                        ImageView muteIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mute);
                        if (muteIcon != null) {
                            i = R.id.my_tasks_view;
                            TextView tasksText = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_tasks_view);
                            if (tasksText != null) {
                                i = R.id.rl_botton_logo;
                                RelativeLayout logoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_botton_logo);
                                if (logoLayout != null) {
                                    i = R.id.rl_image_bottom_text_container;
                                    RelativeLayout bottomTextContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_image_bottom_text_container);
                                    if (bottomTextContainer != null) {
                                        // The root is cast here, midway through the chain, so a
                                        // root that is not a RelativeLayout throws
                                        // ClassCastException before the last four children are
                                        // checked.
                                        RelativeLayout containerLayout = (RelativeLayout) rootView;
                                        i = R.id.tv_ad_icon_type;
                                        TextView adIconTypeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ad_icon_type);
                                        if (adIconTypeText != null) {
                                            i = R.id.tv_image_bottom_info;
                                            TextView bottomInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_image_bottom_info);
                                            if (bottomInfoText != null) {
                                                i = R.id.video_gif_lay;
                                                FrameLayout videoGifLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.video_gif_lay);
                                                if (videoGifLayout != null) {
                                                    i = R.id.wifi_pre_load;
                                                    TextView wifiPreloadText = (TextView) ViewBindings.findChildViewById(rootView, R.id.wifi_pre_load);
                                                    if (wifiPreloadText != null) {
                                                        // containerLayout is passed both as the root and as
                                                        // the containerLayout field.
                                                        return new ActivitySplashBinding(containerLayout, contentImage, videoView, gifImage, bottomImage, muteIcon, tasksText, logoLayout, bottomTextContainer, containerLayout, adIconTypeText, bottomInfoText, videoGifLayout, wifiPreloadText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the twelve lookups returned null. Example: if every view up to
        // iv_mute is found but my_tasks_view is not, i holds my_tasks_view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
