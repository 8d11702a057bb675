/*
 * Binds the viewholder_cart_edit_search_v2 layout, which has a legal alert (alertDugLegal), a
 * past-purchases button and a search bar. It also declares four bindable inputs: button
 * visibility, disclaimer text, disclaimer visibility and a click handler. Callers inflate or bind,
 * then push values through the abstract setters. The concrete subclass implements those setters to
 * store the field and schedule a rebind. The getters return the last values set, and any of them
 * may be null; the visibility inputs are boxed Booleans, so null is a state distinct from false.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.UMAAlert;
import com.dornerel.coreui.customviews.searchbar.UmaSearchBar;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartEditSearchV2Binding extends ViewDataBinding {
  @NonNull
  public final UMAAlert alertDugLegal;

  @NonNull
  public final AppCompatButton ctaPastPurchases;

  @NonNull
  public final UmaSearchBar umaSearchBar;

  /**
   * Controls whether ctaPastPurchases is shown; the subclass passes the value, null included, to a
   * visibility adapter.
   */
  @Bindable
  protected Boolean mIsPastPurchaseVisible;

  /**
   * Text placed into alertDugLegal on rebind.
   */
  @Bindable
  protected String mDugWADisclaimer;

  /**
   * Read when the button is clicked rather than at bind time, so replacing it takes effect on the
   * next click without rewiring the button.
   */
  @Bindable
  protected OnClick mOnClickListener;

  /**
   * Visibility for alertDugLegal, passed to the same visibility adapter as mIsPastPurchaseVisible.
   */
  @Bindable
  protected Boolean mDugWADisclaimerVisibility;

  protected ViewholderCartEditSearchV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAAlert alertDugLegal, AppCompatButton ctaPastPurchases,
      UmaSearchBar umaSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDugLegal = alertDugLegal;
    this.ctaPastPurchases = ctaPastPurchases;
    this.umaSearchBar = umaSearchBar;
  }

  @NonNull
  public static ViewholderCartEditSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload inflates the layout by its
    // resource id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartEditSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartEditSearchV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_edit_search_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartEditSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartEditSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartEditSearchV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_edit_search_v2, null, false, component);
  }

  @NonNull
  public static ViewholderCartEditSearchV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartEditSearchV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The library matches the layout id to this binding, and the cast narrows the ViewDataBinding
    // result.
    return (ViewholderCartEditSearchV2Binding)bind(component, view, R.layout.viewholder_cart_edit_search_v2);
  }

  @Nullable
  public Boolean getIsPastPurchaseVisible() {
    return mIsPastPurchaseVisible;
  }

  @Nullable
  public String getDugWADisclaimer() {
    return mDugWADisclaimer;
  }

  @Nullable
  public Boolean getDugWADisclaimerVisibility() {
    return mDugWADisclaimerVisibility;
  }

  public abstract void setIsPastPurchaseVisible(@Nullable Boolean IsPastPurchaseVisible);

  public abstract void setDugWADisclaimer(@Nullable String DugWADisclaimer);

  /**
   * This is the binding variable setter, not View.setOnClickListener, and it takes the app's
   * OnClick type.
   */
  public abstract void setOnClickListener(@Nullable OnClick OnClickListener);

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Like the other setters, the implementation stores the value and sets its own dirty bit, so
   * only the alert's visibility is reapplied.
   */
  public abstract void setDugWADisclaimerVisibility(@Nullable Boolean DugWADisclaimerVisibility);
}
