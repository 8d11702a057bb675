/*
 * Declares the view field and the bindable model for the smart basket layout, which holds one
 * compose view. Static inflate and bind factories create or attach the concrete binding for
 * viewholder_aem_zone_smart_basket. The overloads without a component use DataBindingUtil's
 * default component. Subclasses implement setModel, and getModel returns whatever was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneSmartBasketBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView smartBasketComposeView;

  /**
   * Holds the model stored by the subclass's setModel; getModel reads it back.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  protected ViewholderAemZoneSmartBasketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView smartBasketComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartBasketComposeView = smartBasketComposeView;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderAemZoneSmartBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmartBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<ViewholderAemZoneSmartBasketBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_smart_basket, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneSmartBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmartBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new view is not attached anywhere.
    return ViewDataBinding.<ViewholderAemZoneSmartBasketBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_smart_basket, null, false, component);
  }

  public static ViewholderAemZoneSmartBasketBinding bind(@NonNull View view) {
    // Attaches using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneSmartBasketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout; the cast relies on the view
    // having come from it.
    return (ViewholderAemZoneSmartBasketBinding)bind(component, view, R.layout.viewholder_aem_zone_smart_basket);
  }
}
