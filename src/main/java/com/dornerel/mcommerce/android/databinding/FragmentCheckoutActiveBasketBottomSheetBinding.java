/*
 * Base binding for the fragment_checkout_active_basket_bottom_sheet layout. It exposes seven of
 * its views as public final fields and holds a CheckoutActiveBasketViewModel variable whose setter
 * a subclass supplies. Instances come from inflate, which builds the view tree through
 * ViewDataBinding.inflateInternal, or from bind on a view that is already inflated. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentCheckoutActiveBasketBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnGotoCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headerBasketImage;

  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActiveBaskets;

  @NonNull
  public final android.view.View seperatingLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBasketDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBottomSheetHeader;

  /**
   * Null until the subclass setter stores a model; getViewModel returns the field directly.
   */
  @Bindable
  protected com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel mViewModel;

  /**
   * Views are passed by position, and several share a type. Swapping two AppCompatTextView
   * arguments here or in the subclass call would still compile but would bind the wrong views, so
   * the order must match the subclass's call.
   */
  protected FragmentCheckoutActiveBasketBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnGotoCart,
      androidx.appcompat.widget.AppCompatImageView headerBasketImage,
      android.widget.TextView ivClose,
      androidx.recyclerview.widget.RecyclerView rvActiveBaskets,
      android.view.View seperatingLine,
      androidx.appcompat.widget.AppCompatTextView tvBasketDescription,
      androidx.appcompat.widget.AppCompatTextView tvBottomSheetHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoCart = btnGotoCart;
    this.headerBasketImage = headerBasketImage;
    this.ivClose = ivClose;
    this.rvActiveBaskets = rvActiveBaskets;
    this.seperatingLine = seperatingLine;
    this.tvBasketDescription = tvBasketDescription;
    this.tvBottomSheetHeader = tvBottomSheetHeader;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckoutActiveBasketBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so callers that configured none get the same result as with
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckoutActiveBasketBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutActiveBasketBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_checkout_active_basket_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutActiveBasketBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false through the overload below, so the
    // caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutActiveBasketBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutActiveBasketBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_checkout_active_basket_bottom_sheet, null, false, component);
  }

  public static FragmentCheckoutActiveBasketBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutActiveBasketBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects which binding is
    // built.
    return (FragmentCheckoutActiveBasketBottomSheetBinding)bind(component, view, R.layout.fragment_checkout_active_basket_bottom_sheet);
  }
}
