/*
 * Binds the quick_basket_label_viewholder layout, a LinearLayout container holding one text label,
 * to a single ProductModel variable. The inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.quick_basket_label_viewholder. They use
 * DataBindingUtil's default component unless one is passed. setLabel is abstract so the subclass
 * can mark the binding dirty and schedule a rebind, and getLabel returns the stored model, which
 * is null before the first set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class QuickBasketLabelViewholderBinding extends ViewDataBinding {
  /**
   * Root of the layout, taken from slot 0 of the mapped bindings.
   */
  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final AppCompatTextView qcsLabel;

  /**
   * Its aisle name is what the binding pass writes into qcsLabel; a null label clears the text.
   */
  @Bindable
  protected ProductModel mLabel;

  /**
   * The base class records the component, root and observed-field count before the two views are
   * stored.
   */
  protected QuickBasketLabelViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout labelContainer, AppCompatTextView qcsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelContainer = labelContainer;
    this.qcsLabel = qcsLabel;
  }

  @NonNull
  public static QuickBasketLabelViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickBasketLabelViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view without a parent.
    return ViewDataBinding.<QuickBasketLabelViewholderBinding>inflateInternal(inflater, R.layout.quick_basket_label_viewholder, null, false, component);
  }

  @NonNull
  public static QuickBasketLabelViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickBasketLabelViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<QuickBasketLabelViewholderBinding>inflateInternal(inflater, R.layout.quick_basket_label_viewholder, root, attachToRoot, component);
  }

  public static QuickBasketLabelViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBasketLabelViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout's id and casts it to this type.
    return (QuickBasketLabelViewholderBinding)bind(component, view, R.layout.quick_basket_label_viewholder);
  }

  /**
   * The implementation marks the binding dirty and requests a rebind, so a new model updates the
   * label.
   */
  public abstract void setLabel(@Nullable ProductModel label);

  @Nullable
  public ProductModel getLabel() {
    return mLabel;
  }
}
