/*
 * Declares the binding for the cart disclaimer row: a single text view plus two bindable inputs,
 * an MTO-cart flag and a marketplace view model. The setters are abstract and the getters return
 * the protected fields. Static helpers inflate the layout or bind to a view that is already
 * inflated.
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

import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDisclaimerCartv2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCartDisclaimer;

  /**
   * These fields are written by the subclass setters, which also mark them dirty and request a
   * rebind.
   */
  @Bindable
  protected Boolean mIsMTOCart;

  @Bindable
  protected MarketplaceViewModel mViewModel;

  protected ViewholderDisclaimerCartv2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvCartDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCartDisclaimer = tvCartDisclaimer;
  }

  public abstract void setIsMTOCart(@Nullable Boolean isMTOCart);

  @Nullable
  public Boolean getIsMTOCart() {
    return mIsMTOCart;
  }

  public abstract void setViewModel(@Nullable MarketplaceViewModel viewModel);

  @Nullable
  public MarketplaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderDisclaimerCartv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then the same path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDisclaimerCartv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through viewholder_disclaimer_cartv2. The result is attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ViewholderDisclaimerCartv2Binding>inflateInternal(inflater, R.layout.viewholder_disclaimer_cartv2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDisclaimerCartv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDisclaimerCartv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewholderDisclaimerCartv2Binding>inflateInternal(inflater, R.layout.viewholder_disclaimer_cartv2, null, false, component);
  }

  @NonNull
  public static ViewholderDisclaimerCartv2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderDisclaimerCartv2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from viewholder_disclaimer_cartv2. The cast expects the
    // binding for that layout to be this type.
    return (ViewholderDisclaimerCartv2Binding)bind(component, view, R.layout.viewholder_disclaimer_cartv2);
  }
}
