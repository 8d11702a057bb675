/*
 * Declares the typed handle for the search_layout layout. It exposes fifteen non-null view
 * references, among them an EditText, several image views, text views and linear layouts, a
 * ScrollView and a RecyclerView, plus one bindable SearchViewModel. A subclass supplies the views
 * through the protected constructor in its exact parameter order and implements setViewModel. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or the base bind
 * keyed by the search_layout resource, filling in DataBindingUtil's default component when none is
 * given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.SearchViewModel;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout constraintBadge;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageScanBtn;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final LinearLayout llRecentList;

  @NonNull
  public final LinearLayout llSearchActions;

  @NonNull
  public final LinearLayout llSearchButtons;

  @NonNull
  public final RelativeLayout llSearchLayout;

  @NonNull
  public final TextView recentText;

  @NonNull
  public final RecyclerView rvRecentList;

  @NonNull
  public final ScrollView termsLayout;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final AppCompatTextView tvTotalItemCount;

  /**
   * Nullable; getViewModel returns whatever was last stored here, which is null until a model is
   * set.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Parameters are positional and several share a type (three ImageView, three LinearLayout, two
   * TextView), so swapping two of them still compiles but attaches the wrong view to a field.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout constraintBadge, EditText editSearch, ImageView imageBack, ImageView imageCancel,
      ImageView imageScanBtn, AppCompatImageView ivCart, LinearLayout llRecentList,
      LinearLayout llSearchActions, LinearLayout llSearchButtons, RelativeLayout llSearchLayout,
      TextView recentText, RecyclerView rvRecentList, ScrollView termsLayout,
      TextView tvCancelSearch, AppCompatTextView tvTotalItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBadge = constraintBadge;
    this.editSearch = editSearch;
    this.imageBack = imageBack;
    this.imageCancel = imageCancel;
    this.imageScanBtn = imageScanBtn;
    this.ivCart = ivCart;
    this.llRecentList = llRecentList;
    this.llSearchActions = llSearchActions;
    this.llSearchButtons = llSearchButtons;
    this.llSearchLayout = llSearchLayout;
    this.recentText = recentText;
    this.rvRecentList = rvRecentList;
    this.termsLayout = termsLayout;
    this.tvCancelSearch = tvCancelSearch;
    this.tvTotalItemCount = tvTotalItemCount;
  }

  /**
   * Subclasses decide whether storing a new model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads either end here or at the two-argument variant, and both fix the
    // layout to search_layout.
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller is responsible for adding the binding's root view
    // to a hierarchy.
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, null, false, component);
  }

  public static SearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated search_layout, since bind looks the binding
    // up by that resource.
    return (SearchLayoutBinding)bind(component, view, R.layout.search_layout);
  }
}
