/*
 * Exposes the bogoAddTwo and bogoTitle text views of the bogo_product_redesign layout and holds
 * two bindable values, a promo description and a visibility flag, that
 * BogoProductRedesignBindingImpl applies to those views. Instances come from the inflate overloads
 * or from bind on an already inflated view. The overloads without a component pass the default
 * component on.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BogoProductRedesignBinding extends ViewDataBinding {
  @NonNull
  public final TextView bogoAddTwo;

  @NonNull
  public final TextView bogoTitle;

  @Bindable
  protected String mPromoDescription;

  @Bindable
  protected Boolean mIsVisible;

  /**
   * Both views are stored once; the subclass passes 0 for _localFieldCount since it observes no
   * fields.
   */
  protected BogoProductRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bogoAddTwo, TextView bogoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bogoAddTwo = bogoAddTwo;
    this.bogoTitle = bogoTitle;
  }

  public abstract void setPromoDescription(@Nullable String PromoDescription);

  @Nullable
  public String getPromoDescription() {
    return mPromoDescription;
  }

  public abstract void setIsVisible(@Nullable Boolean IsVisible);

  /**
   * Null until setIsVisible is called, and the subclass hands that null to the visibility adapter
   * unchanged.
   */
  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BogoProductRedesignBinding>inflateInternal(inflater, R.layout.bogo_product_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BogoProductRedesignBinding>inflateInternal(inflater, R.layout.bogo_product_redesign, null, false, component);
  }

  public static BogoProductRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BogoProductRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this binding type, and the result is cast to it.
    return (BogoProductRedesignBinding)bind(component, view, R.layout.bogo_product_redesign);
  }
}
