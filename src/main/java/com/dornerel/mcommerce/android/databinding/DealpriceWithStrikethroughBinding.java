/*
 * Declares the view fields and the bindable deal model for the deal price layout with a
 * struck-through regular price. It also offers static factories that either inflate that layout or
 * wrap a view that is already inflated. Each overload without a component argument forwards to one
 * that takes DataBindingUtil's default component, and that one calls ViewDataBinding to create the
 * concrete binding. The model setter is abstract so the concrete binding can mark itself dirty
 * when the model changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class DealpriceWithStrikethroughBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dealPriceLayout;

  @NonNull
  public final AppCompatTextView tvDealPrice;

  @NonNull
  public final AppCompatTextView tvDealPriceStrike;

  /**
   * Read by getModel and written by the subclass setter; it is null until setModel is called.
   */
  @Bindable
  protected DealUiModel mModel;

  /**
   * The three views arrive already resolved by the subclass and are stored in this parameter
   * order.
   */
  protected DealpriceWithStrikethroughBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dealPriceLayout, AppCompatTextView tvDealPrice,
      AppCompatTextView tvDealPriceStrike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealPriceLayout = dealPriceLayout;
    this.tvDealPrice = tvDealPrice;
    this.tvDealPriceStrike = tvDealPriceStrike;
  }

  public abstract void setModel(@Nullable DealUiModel model);

  @Nullable
  public DealUiModel getModel() {
    return mModel;
  }

  public static DealpriceWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root view is returned unattached, and the parent is used only
    // for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealpriceWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealpriceWithStrikethroughBinding>inflateInternal(inflater, R.layout.dealprice_with_strikethrough, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root's layout parameters have no parent to be resolved against,
   * and the caller must attach the view itself.
   */
  public static DealpriceWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealpriceWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DealpriceWithStrikethroughBinding>inflateInternal(inflater, R.layout.dealprice_with_strikethrough, null, false, component);
  }

  /**
   * Passes this layout's id along, so the view is expected to be the root of
   * dealprice_with_strikethrough.
   */
  public static DealpriceWithStrikethroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealpriceWithStrikethroughBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DealpriceWithStrikethroughBinding)bind(component, view, R.layout.dealprice_with_strikethrough);
  }
}
