/*
 * Abstract binding for the select-store layout. It exposes the store logo, arrow, root
 * RelativeLayout and store-name views, plus two bindable variables: a click listener and a
 * change-store view model. The subclass implements the setters, and the getters return whatever
 * was last stored. The static inflate and bind overloads all resolve to ViewDataBinding helpers
 * with R.layout.layout_select_store, using the default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutSelectStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDashboardStoreLogo;

  @NonNull
  public final AppCompatImageView ivStoreListRightArrow;

  @NonNull
  public final RelativeLayout rootChangeStore;

  @NonNull
  public final AppCompatTextView tvDashboardStoreName;

  /**
   * Both bindable fields stay null until their setters run; the subclass's click handler does
   * nothing while either one is null.
   */
  @Bindable
  protected OnClick mChangeStoreClickListener;

  @Bindable
  protected ChangeStoreViewModel mChangeStoreViewModel;

  /**
   * The subclass passes the layout root as rootChangeStore, so this field is both the root view
   * and the area that takes the click.
   */
  protected LayoutSelectStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDashboardStoreLogo, AppCompatImageView ivStoreListRightArrow,
      RelativeLayout rootChangeStore, AppCompatTextView tvDashboardStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDashboardStoreLogo = ivDashboardStoreLogo;
    this.ivStoreListRightArrow = ivStoreListRightArrow;
    this.rootChangeStore = rootChangeStore;
    this.tvDashboardStoreName = tvDashboardStoreName;
  }

  public abstract void setChangeStoreClickListener(
      @Nullable OnClick changeStoreClickListener);

  @Nullable
  public OnClick getChangeStoreClickListener() {
    return mChangeStoreClickListener;
  }

  public abstract void setChangeStoreViewModel(
      @Nullable ChangeStoreViewModel changeStoreViewModel);

  @Nullable
  public ChangeStoreViewModel getChangeStoreViewModel() {
    return mChangeStoreViewModel;
  }

  @NonNull
  public static LayoutSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root view to a parent.
    return ViewDataBinding.<LayoutSelectStoreBinding>inflateInternal(inflater, R.layout.layout_select_store, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so layout params on the root element are not resolved until the caller
    // adds the view.
    return ViewDataBinding.<LayoutSelectStoreBinding>inflateInternal(inflater, R.layout.layout_select_store, null, false, component);
  }

  public static LayoutSelectStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_select_store for the cast to hold.
    return (LayoutSelectStoreBinding)bind(component, view, R.layout.layout_select_store);
  }
}
