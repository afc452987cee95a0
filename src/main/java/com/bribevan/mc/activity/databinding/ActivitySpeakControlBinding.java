/*
 * Binds the activity_speak_control layout to typed fields, so callers reach its seventeen child
 * views and its root without calling findViewById themselves. Both inflate overloads inflate the
 * layout and pass the root to bind. Code that already holds an inflated root can call bind
 * directly. bind looks up every required child in a fixed order and stops at the first one that is
 * absent, so an instance exists only when all children were found and the root is a
 * ConstraintLayout. Every field is final and set once in the private constructor, so the binding
 * holds no state that changes later.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;

/**
 * Implements ViewBinding, so generic code can take any binding and call getRoot without knowing
 * which layout it wraps.
 */
public final class ActivitySpeakControlBinding implements ViewBinding {
    public final Button button;
    public final ImageButton imageButtonOne;
    public final ImageButton imageButtonThree;
    public final ImageButton imageButtonTwo;
    public final ImageView imageView;
    public final View overlayView;
    /**
     * Kept private and exposed only through getRoot, which narrows the type to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final SeekBar seekBar;
    public final View spacerView;
    public final TextView textEighth;
    public final TextView textFifth;
    public final TextView textFirst;
    public final TextView textFourth;
    public final TextView textSecond;
    public final TextView textSeventh;
    public final TextView textSixth;
    public final TextView textThird;
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to build an instance, and every argument is already checked
     * to be non-null. The parameter order (root, button, overlay, image buttons, image, seek bar,
     * spacer, texts, pager) differs from the field order, so the call in bind must follow this
     * signature.
     */
    private ActivitySpeakControlBinding(ConstraintLayout rootView, Button button, View overlayView, ImageButton imageButtonOne, ImageButton imageButtonTwo, ImageButton imageButtonThree, ImageView imageView, SeekBar seekBar, View spacerView, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth, ViewPager viewPager) {
        this.rootView = rootView;
        this.button = button;
        this.overlayView = overlayView;
        this.imageButtonOne = imageButtonOne;
        this.imageButtonTwo = imageButtonTwo;
        this.imageButtonThree = imageButtonThree;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.spacerView = spacerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was handed to bind; on the inflate path that is the newly inflated
        // layout view.
        return this.rootView;
    }

    @NonNull
    public static ActivitySpeakControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root stays detached until the
        // caller adds getRoot() to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpeakControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so LayoutInflater returns the layout root
        // rather than the parent, and bind receives the right view. A non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_speak_control, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true, parent must be
        // non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpeakControlBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up, so a null result at any step leaves the exception
        // below with the exact missing id.
        int i = 2131296437;
        // findChildViewById searches below rootView, not rootView itself. The cast throws
        // ClassCastException if a view with this id exists but is not a Button.
        Button button = (Button) ViewBindings.findChildViewById(rootView, 2131296437);
        if (button != null) {
            i = 2131296664;
            View overlayView = ViewBindings.findChildViewById(rootView, 2131296664);
            if (overlayView != null) {
                i = 2131296857;
                ImageButton imageButtonOne = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296857);
                if (imageButtonOne != null) {
                    i = 2131296858;
                    ImageButton imageButtonTwo = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296858);
                    if (imageButtonTwo != null) {
                        i = 2131296859;
                        ImageButton imageButtonThree = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296859);
                        if (imageButtonThree != null) {
                            i = 2131297024;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131297024);
                            if (imageView != null) {
                                i = 2131297829;
                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, 2131297829);
                                if (seekBar != null) {
                                    i = 2131297922;
                                    View spacerView = ViewBindings.findChildViewById(rootView, 2131297922);
                                    if (spacerView != null) {
                                        i = 2131298063;
                                        TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, 2131298063);
                                        if (textFirst != null) {
                                            // Same pattern, with the id read from R.id. The field
                                            // name textSecond does not match the resource name
                                            // tvCollection.
                                            i = R.id.tvCollection;
                                            TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCollection);
                                            if (textSecond != null) {
                                                i = 2131298108;
                                                TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, 2131298108);
                                                if (textThird != null) {
                                                    i = 2131298112;
                                                    TextView textFourth = (TextView) ViewBindings.findChildViewById(rootView, 2131298112);
                                                    if (textFourth != null) {
                                                        i = 2131298116;
                                                        TextView textFifth = (TextView) ViewBindings.findChildViewById(rootView, 2131298116);
                                                        if (textFifth != null) {
                                                            i = 2131298118;
                                                            TextView textSixth = (TextView) ViewBindings.findChildViewById(rootView, 2131298118);
                                                            if (textSixth != null) {
                                                                i = 2131298123;
                                                                TextView textSeventh = (TextView) ViewBindings.findChildViewById(rootView, 2131298123);
                                                                if (textSeventh != null) {
                                                                    i = 2131298129;
                                                                    TextView textEighth = (TextView) ViewBindings.findChildViewById(rootView, 2131298129);
                                                                    if (textEighth != null) {
                                                                        i = 2131298483;
                                                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, 2131298483);
                                                                        if (viewPager != null) {
                                                                            // The root is cast only after all seventeen lookups
                                                                            // succeed. A root that is not a ConstraintLayout
                                                                            // therefore throws ClassCastException only when
                                                                            // every child is present.
                                                                            return new ActivitySpeakControlBinding((ConstraintLayout) rootView, button, overlayView, imageButtonOne, imageButtonTwo, imageButtonThree, imageView, seekBar, spacerView, textFirst, textSecond, textThird, textFourth, textFifth, textSixth, textSeventh, textEighth, viewPager);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. Example: if button and overlayView are found but
        // imageButtonOne is not, i still holds the third id, and getResourceName turns it into the
        // package:type/name text of the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
