/*
 * Declares the binding for fragment_see_all_savings. Its public fields hold the header, the
 * total-count text, the close buttons, the container and the savings RecyclerView, and its
 * protected model and viewmodel fields are written by the setters in
 * FragmentSeeAllSavingsBindingImpl. Instances are created only through the static inflate and bind
 * methods, and all of them resolve to that one layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel;
import com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSeeAllSavingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnCloseLarge;

  @NonNull
  public final RecyclerView rvSeeAllSavingsEvent;

  @NonNull
  public final AppCompatTextView tvSavingsHeader;

  @NonNull
  public final RelativeLayout tvSeeAllContainer;

  @NonNull
  public final AppCompatTextView tvTotalSavingsCount;

  /**
   * Holds the value last passed to setModel; getModel returns it as is and may return null.
   */
  @Bindable
  protected BottomSheetUiModel mModel;

  @Bindable
  protected SeeAllViewModel mViewmodel;

  /**
   * _localFieldCount is passed to the superclass as the number of observable slots;
   * FragmentSeeAllSavingsBindingImpl passes 2.
   */
  protected FragmentSeeAllSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatButton btnCloseLarge, RecyclerView rvSeeAllSavingsEvent,
      AppCompatTextView tvSavingsHeader, RelativeLayout tvSeeAllContainer,
      AppCompatTextView tvTotalSavingsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCloseLarge = btnCloseLarge;
    this.rvSeeAllSavingsEvent = rvSeeAllSavingsEvent;
    this.tvSavingsHeader = tvSavingsHeader;
    this.tvSeeAllContainer = tvSeeAllContainer;
    this.tvTotalSavingsCount = tvTotalSavingsCount;
  }

  public abstract void setModel(@Nullable BottomSheetUiModel model);

  @Nullable
  public BottomSheetUiModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable SeeAllViewModel viewmodel);

  @Nullable
  public SeeAllViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSeeAllSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, using the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentSeeAllSavingsBinding>inflateInternal(inflater, R.layout.fragment_see_all_savings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeeAllSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container supplies layout parameters for
    // the root view.
    return ViewDataBinding.<FragmentSeeAllSavingsBinding>inflateInternal(inflater, R.layout.fragment_see_all_savings, null, false, component);
  }

  public static FragmentSeeAllSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_see_all_savings; the layout id tells
    // the superclass which binding to build.
    return (FragmentSeeAllSavingsBinding)bind(component, view, R.layout.fragment_see_all_savings);
  }
}
