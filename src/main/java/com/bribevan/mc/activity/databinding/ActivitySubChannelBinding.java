/*
 * Binds activity_sub_channel, a LinearLayout root holding a GenericTitle title bar, a ViewPager
 * and a MagicIndicator, to typed fields. The inflate overloads inflate the layout and pass it to
 * bind. bind finds the three children in order, throws a NullPointerException naming the first
 * missing one, and casts the root only when all three are present.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySubChannelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MagicIndicator sIndicator;
    public final GenericTitle sTitleBar;
    public final ViewPager sViewPager;

    /**
     * Private, so only bind builds an instance, and it passes only non-null views.
     */
    private ActivitySubChannelBinding(LinearLayout rootView, GenericTitle sTitleBar, ViewPager sViewPager, MagicIndicator sIndicator) {
        this.rootView = rootView;
        this.sTitleBar = sTitleBar;
        this.sViewPager = sViewPager;
        this.sIndicator = sIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySubChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root stays detached until the caller adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the result, and attaching happens below. attachToParent
        // true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_sub_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubChannelBinding bind(@NonNull View rootView) {
        // i tracks the id being searched, so the exception can name the missing view.
        int i = 2131296827;
        GenericTitle sTitleBar = (GenericTitle) ViewBindings.findChildViewById(rootView, 2131296827);
        if (sTitleBar != null) {
            i = 2131297381;
            ViewPager sViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, 2131297381);
            if (sViewPager != null) {
                i = R.id.magic_indicator;
                MagicIndicator sIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
                if (sIndicator != null) {
                    // The cast to LinearLayout throws ClassCastException if the root is another
                    // kind of view.
                    return new ActivitySubChannelBinding((LinearLayout) rootView, sTitleBar, sViewPager, sIndicator);
                }
            }
        }
        // Reached when the title bar, pager or indicator lookup returned null. i holds that step's
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
