/*
 * Abstract data binding for the layout_cart_savings_v2 layout. It holds that layout's three text
 * views and four bindable variables: a sub value, a savings label, a savings value, and a nullable
 * Boolean that the subclass reads to choose how the savings value is formatted. Subclasses
 * implement the setters, and the getters return the last stored value or null. The static inflate
 * and bind factories resolve the layout resource and delegate to ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutCartSavingsV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCartSavings;

  @NonNull
  public final AppCompatTextView tvCartSavingsValue;

  @NonNull
  public final AppCompatTextView tvSubValue;

  @Bindable
  protected String mCartSubValue;

  @Bindable
  protected String mCartSaving;

  /**
   * Boxed and nullable; the shown subclass unboxes it with safeUnbox, so null behaves like false.
   */
  @Bindable
  protected Boolean mShowNegativeValue;

  /**
   * The subclass formats this value into tvCartSavingsValue, while it sets mCartSaving on
   * tvCartSavings unchanged.
   */
  @Bindable
  protected String mCartSavingValue;

  /**
   * The subclass passes these views already cast from its bindings array.
   */
  protected LayoutCartSavingsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCartSavings, AppCompatTextView tvCartSavingsValue,
      AppCompatTextView tvSubValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCartSavings = tvCartSavings;
    this.tvCartSavingsValue = tvCartSavingsValue;
    this.tvSubValue = tvSubValue;
  }

  public abstract void setCartSubValue(@Nullable String cartSubValue);

  @Nullable
  public String getCartSubValue() {
    return mCartSubValue;
  }

  public abstract void setCartSaving(@Nullable String cartSaving);

  @Nullable
  public String getCartSaving() {
    return mCartSaving;
  }

  public abstract void setShowNegativeValue(@Nullable Boolean showNegativeValue);

  @Nullable
  public Boolean getShowNegativeValue() {
    return mShowNegativeValue;
  }

  public abstract void setCartSavingValue(@Nullable String cartSavingValue);

  @Nullable
  public String getCartSavingValue() {
    return mCartSavingValue;
  }

  @NonNull
  public static LayoutCartSavingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component, which is passed through to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LayoutCartSavingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCartSavingsV2Binding>inflateInternal(inflater, R.layout.layout_cart_savings_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartSavingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartSavingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCartSavingsV2Binding>inflateInternal(inflater, R.layout.layout_cart_savings_v2, null, false, component);
  }

  public static LayoutCartSavingsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout and casts the result to this type.
   */
  @Deprecated
  public static LayoutCartSavingsV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCartSavingsV2Binding)bind(component, view, R.layout.layout_cart_savings_v2);
  }
}
