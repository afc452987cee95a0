/*
 * Binds activity_subcribe, a LinearLayout root with a title row, icons, a RadioGroup, six
 * RadioButtons and a RecyclerView, to typed fields. The inflate overloads inflate the layout and
 * hand it to bind, which looks up thirteen children in a fixed order and throws a
 * NullPointerException naming the first missing one. The binding only stores references.
 * Listeners, adapters and checked state are left to the code that uses it.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivitySubcribeBinding implements ViewBinding {
    /**
     * The six RadioButton fields are found by their own ids. Whether they are children of
     * pChoiceGroup is decided by the layout, not by this binding.
     */
    public final RadioButton cnsChoice;
    public final RadioButton dfChoice;
    public final RadioButton ecnsChoice;
    public final ImageView ecnsIcon;
    public final RadioButton hmChoice;
    public final RecyclerView listRecycler;
    public final RelativeLayout titleLayout;
    public final RadioButton mineChoice;
    /**
     * Holds the radiogroup_dy view. Its checked-id logic depends on the RadioButtons the layout
     * places inside it.
     */
    public final RadioGroup pChoiceGroup;
    public final RadioButton qxChoice;
    public final ImageView settingIcon;
    private final LinearLayout rootView;
    /**
     * Found under the id onback. The field name does not follow the resource name.
     */
    public final ImageView titleIcon;
    public final TextView titleText;

    /**
     * Private, so bind is the only source of instances, and every argument is non-null. The
     * argument order differs from the field declaration order.
     */
    private ActivitySubcribeBinding(LinearLayout rootView, ImageView settingIcon, TextView titleText, RelativeLayout titleLayout, ImageView ecnsIcon, ImageView titleIcon, RadioGroup pChoiceGroup, RadioButton cnsChoice, RadioButton dfChoice, RadioButton ecnsChoice, RadioButton hmChoice, RadioButton mineChoice, RadioButton qxChoice, RecyclerView listRecycler) {
        this.rootView = rootView;
        this.settingIcon = settingIcon;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.ecnsIcon = ecnsIcon;
        this.titleIcon = titleIcon;
        this.pChoiceGroup = pChoiceGroup;
        this.cnsChoice = cnsChoice;
        this.dfChoice = dfChoice;
        this.ecnsChoice = ecnsChoice;
        this.hmChoice = hmChoice;
        this.mineChoice = mineChoice;
        this.qxChoice = qxChoice;
        this.listRecycler = listRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySubcribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached. The caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubcribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_subcribe, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubcribeBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so the exception reports the id that returned null.
        int i = R.id.detail_setting;
        ImageView settingIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.detail_setting);
        if (settingIcon != null) {
            i = R.id.detail_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_title);
            if (titleText != null) {
                // ActivitySubChannelBinding looks up the same numeric id as a GenericTitle.
                // Lookups run per root, so here the view behind it only has to be a
                // RelativeLayout.
                i = 2131296827;
                RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296827);
                if (titleLayout != null) {
                    i = R.id.iv_ecns_zhandian;
                    ImageView ecnsIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ecns_zhandian);
                    if (ecnsIcon != null) {
                        i = R.id.onback;
                        ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.onback);
                        if (titleIcon != null) {
                            i = R.id.radiogroup_dy;
                            RadioGroup pChoiceGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radiogroup_dy);
                            if (pChoiceGroup != null) {
                                i = R.id.rbt_cns;
                                RadioButton cnsChoice = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbt_cns);
                                if (cnsChoice != null) {
                                    i = R.id.rbt_df;
                                    RadioButton dfChoice = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbt_df);
                                    if (dfChoice != null) {
                                        i = R.id.rbt_ecns;
                                        RadioButton ecnsChoice = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbt_ecns);
                                        if (ecnsChoice != null) {
                                            i = R.id.rbt_hm;
                                            RadioButton hmChoice = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbt_hm);
                                            if (hmChoice != null) {
                                                i = R.id.rbt_mine;
                                                RadioButton mineChoice = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbt_mine);
                                                if (mineChoice != null) {
                                                    i = R.id.rbt_qx;
                                                    RadioButton qxChoice = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbt_qx);
                                                    if (qxChoice != null) {
                                                        i = R.id.rv_right;
                                                        // The last required child. A found view that is not
                                                        // a RecyclerView fails the cast with
                                                        // ClassCastException.
                                                        RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_right);
                                                        if (listRecycler != null) {
                                                            // The root is cast to LinearLayout only after all
                                                            // thirteen children are found.
                                                            return new ActivitySubcribeBinding((LinearLayout) rootView, settingIcon, titleText, titleLayout, ecnsIcon, titleIcon, pChoiceGroup, cnsChoice, dfChoice, ecnsChoice, hmChoice, mineChoice, qxChoice, listRecycler);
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
        // Reached when any lookup returned null. Example: if every view through rbt_hm is found
        // but rbt_mine is not, i holds rbt_mine's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
