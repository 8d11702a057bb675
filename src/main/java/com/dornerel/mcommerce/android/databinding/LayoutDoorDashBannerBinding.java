/*
 * Declares the view handles and the bindable OrderConfirmationViewModel slot for the banner layout
 * and leaves setViewModel to a subclass. Every static inflate overload ends in inflateInternal
 * with R.layout.layout_door_dash_banner, while bind wraps a view that is already inflated. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(); the
 * deprecated ones let the caller pass their own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

public abstract class LayoutDoorDashBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonOrder;

  @NonNull
  public final AppCompatImageView imageViewDoorDash;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewSubTitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final View viewBackground;

  /**
   * Kept in the base class so getViewModel works for any subclass. Only the subclass's
   * setViewModel writes it.
   */
  @Bindable
  protected OrderConfirmationViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will use. The
   * view arguments are taken from the subclass's mapped bindings array, and none may be null.
   */
  protected LayoutDoorDashBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonOrder, AppCompatImageView imageViewDoorDash,
      AppCompatTextView textViewDescription, AppCompatTextView textViewSubTitle,
      AppCompatTextView textViewTitle, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOrder = buttonOrder;
    this.imageViewDoorDash = imageViewDoorDash;
    this.textViewDescription = textViewDescription;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
    this.viewBackground = viewBackground;
  }

  public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

  @Nullable
  public OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static LayoutDoorDashBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoorDashBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDoorDashBannerBinding>inflateInternal(inflater, R.layout.layout_door_dash_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDoorDashBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoorDashBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDoorDashBannerBinding>inflateInternal(inflater, R.layout.layout_door_dash_banner, null, false, component);
  }

  /**
   * The view must be the root of this layout. bind(component, view, layoutId) looks up the binding
   * for that layout id, and the result is cast to this type.
   */
  public static LayoutDoorDashBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoorDashBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDoorDashBannerBinding)bind(component, view, R.layout.layout_door_dash_banner);
  }
}
