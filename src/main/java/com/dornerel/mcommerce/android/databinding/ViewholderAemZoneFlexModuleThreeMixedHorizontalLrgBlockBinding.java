/*
 * Declares the three card bindings, the Compose header and the two bindable variables of the
 * three-card horizontal block layout, plus static ways to get a binding for it. The inflate and
 * bind overloads hand the layout resource to the library, which builds the concrete binding.
 * Subclasses supply the setters that store the model and listener and schedule a rebind.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding extends ViewDataBinding {
  /**
   * Included card binding for its own part of the layout; assigned once in the constructor.
   */
  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardOne;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardThree;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardTwo;

  /**
   * Header hosted in a ComposeView; subclasses set its visibility from the model.
   */
  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Written by setModel and read by the subclass when it binds.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * Written by setListener and handed on to each card by the subclass.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount tells the library how many observed local fields the subclass tracks.
   */
  protected ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ViewholderAemZoneFlexModuleCardBinding cardOne,
      ViewholderAemZoneFlexModuleCardBinding cardThree, ViewholderAemZoneFlexModuleCardBinding cardTwo,
      ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  /**
   * Uses the library's default binding component. attachToRoot decides whether the inflated view
   * is added to root.
   */
  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false to the overload below, so the caller must add the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The result of the library's bind is cast to this type.
    return (ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block);
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the listener and request a rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setModel(@Nullable AEMZoneUiModel Model);
}
