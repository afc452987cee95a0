/*
 * Gives typed access to the 22 child views of the activity_search_news layout and to its
 * ConstraintLayout root. Among those views are a ClearEditTextSearch, two RecyclerViews, a
 * MagicIndicator and a ViewPager. Both inflate overloads inflate the layout and route the result
 * through bind. bind resolves each child by id in a fixed order, then either throws a
 * NullPointerException naming the first id it cannot resolve or passes all 22 views to the private
 * constructor. Because bind checks every view before construction, each public field of a returned
 * binding is non-null.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ClearEditTextSearch;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and assigned once, so an instance stays tied to the one view tree it was
 * built from; inflating again yields a new, separate binding.
 */
public final class ActivitySearchNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgTv;

  @NonNull
  public final TextView cancleSearch;

  @NonNull
  public final ClearEditTextSearch cetSearch;

  /**
   * A nested ConstraintLayout, distinct from the private root even though both share the type.
   */
  @NonNull
  public final ConstraintLayout clIndicator;

  /**
   * Declared as plain View, so any view class under divider_search_result satisfies the lookup.
   */
  @NonNull
  public final View dividerSearchResult;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivAiGuid;

  @NonNull
  public final TextView liveTv;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView newsTv;

  @NonNull
  public final TextView picTv;

  @NonNull
  public final RelativeLayout rlAiSearch;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final RecyclerView rvRelatedWord;

  @NonNull
  public final RecyclerView rvSearchDefault;

  @NonNull
  public final LinearLayout searchComment;

  @NonNull
  public final TextView spTv;

  @NonNull
  public final RelativeLayout speechFloatingLay;

  @NonNull
  public final ImageView speechFloatingTo;

  @NonNull
  public final TextView tvSearchResultTitle;

  @NonNull
  public final ViewPager viewpagerSearch;

  /**
   * Parameters are positional and many share a type (seven are TextView), so a reordered argument
   * list in bind would still compile but store views in the wrong fields.
   */
  private ActivitySearchNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bgTv,
      @NonNull TextView cancleSearch, @NonNull ClearEditTextSearch cetSearch,
      @NonNull ConstraintLayout clIndicator, @NonNull View dividerSearchResult,
      @NonNull ImageButton ibSearch, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivAiGuid, @NonNull TextView liveTv, @NonNull LinearLayout llSearch,
      @NonNull TextView newsTv, @NonNull TextView picTv, @NonNull RelativeLayout rlAiSearch,
      @NonNull RelativeLayout rlSearchResult, @NonNull RecyclerView rvRelatedWord,
      @NonNull RecyclerView rvSearchDefault, @NonNull LinearLayout searchComment,
      @NonNull TextView spTv, @NonNull RelativeLayout speechFloatingLay,
      @NonNull ImageView speechFloatingTo, @NonNull TextView tvSearchResultTitle,
      @NonNull ViewPager viewpagerSearch) {
    this.rootView = rootView;
    this.bgTv = bgTv;
    this.cancleSearch = cancleSearch;
    this.cetSearch = cetSearch;
    this.clIndicator = clIndicator;
    this.dividerSearchResult = dividerSearchResult;
    this.ibSearch = ibSearch;
    this.indicator = indicator;
    this.ivAiGuid = ivAiGuid;
    this.liveTv = liveTv;
    this.llSearch = llSearch;
    this.newsTv = newsTv;
    this.picTv = picTv;
    this.rlAiSearch = rlAiSearch;
    this.rlSearchResult = rlSearchResult;
    this.rvRelatedWord = rvRelatedWord;
    this.rvSearchDefault = rvSearchDefault;
    this.searchComment = searchComment;
    this.spTv = spTv;
    this.speechFloatingLay = speechFloatingLay;
    this.speechFloatingTo = speechFloatingTo;
    this.tvSearchResultTitle = tvSearchResultTitle;
    this.viewpagerSearch = viewpagerSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent-derived layout params and no attaching, so getRoot() must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than parent, which
    // bind needs; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_news, parent, false);
    // addView is called on parent directly, so true needs a non-null parent; the root is attached
    // before bind runs, so a later missing-view exception leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bg_tv;
      TextView bgTv = ViewBindings.findChildViewById(rootView, id);
      if (bgTv == null) {
        break missingId;
      }

      // This id and the two speechFloating ids are camelCase while the rest are snake_case; each
      // field name follows its id, so searches for a view must use the matching style.
      id = R.id.cancleSearch;
      TextView cancleSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancleSearch == null) {
        break missingId;
      }

      id = R.id.cet_search;
      // The generic lookup is cast on assignment, so a view of another class under cet_search
      // throws ClassCastException here instead of reaching the missing-id report.
      ClearEditTextSearch cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.cl_indicator;
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.divider_search_result;
      View dividerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (dividerSearchResult == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_ai_guid;
      ImageView ivAiGuid = ViewBindings.findChildViewById(rootView, id);
      if (ivAiGuid == null) {
        break missingId;
      }

      id = R.id.live_tv;
      TextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.news_tv;
      TextView newsTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTv == null) {
        break missingId;
      }

      id = R.id.pic_tv;
      TextView picTv = ViewBindings.findChildViewById(rootView, id);
      if (picTv == null) {
        break missingId;
      }

      id = R.id.rl_ai_search;
      RelativeLayout rlAiSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlAiSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_related_word;
      // rv_related_word and rv_search_default are both RecyclerViews, so exchanging these two ids
      // would still compile and bind each list to the other field.
      RecyclerView rvRelatedWord = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedWord == null) {
        break missingId;
      }

      id = R.id.rv_search_default;
      RecyclerView rvSearchDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchDefault == null) {
        break missingId;
      }

      id = R.id.search_comment;
      LinearLayout searchComment = ViewBindings.findChildViewById(rootView, id);
      if (searchComment == null) {
        break missingId;
      }

      id = R.id.sp_tv;
      TextView spTv = ViewBindings.findChildViewById(rootView, id);
      if (spTv == null) {
        break missingId;
      }

      id = R.id.speechFloatingLay;
      RelativeLayout speechFloatingLay = ViewBindings.findChildViewById(rootView, id);
      if (speechFloatingLay == null) {
        break missingId;
      }

      id = R.id.speechFloatingTo;
      ImageView speechFloatingTo = ViewBindings.findChildViewById(rootView, id);
      if (speechFloatingTo == null) {
        break missingId;
      }

      id = R.id.tv_search_result_title;
      TextView tvSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_search;
      // This is the last lookup; passing it means all 22 ids resolved.
      ViewPager viewpagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSearch == null) {
        break missingId;
      }

      // The root cast is the one check outside the missing-id path: a root that is not a
      // ConstraintLayout throws ClassCastException even when every child exists.
      return new ActivitySearchNewsBinding((ConstraintLayout) rootView, bgTv, cancleSearch,
          cetSearch, clIndicator, dividerSearchResult, ibSearch, indicator, ivAiGuid, liveTv,
          llSearch, newsTv, picTv, rlAiSearch, rlSearchResult, rvRelatedWord, rvSearchDefault,
          searchComment, spTv, speechFloatingLay, speechFloatingTo, tvSearchResultTitle,
          viewpagerSearch);
    }
    // After a break, id still holds the first unresolved lookup. For example, if bg_tv exists but
    // cancleSearch does not, the message names cancleSearch and no later ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
