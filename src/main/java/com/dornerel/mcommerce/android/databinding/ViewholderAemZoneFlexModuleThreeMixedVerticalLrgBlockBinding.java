/*
 * Describes a view holder layout consisting of a header ComposeView and three cards, each card a
 * sub-binding of one shared card layout. Static inflate and bind factories tie this class to a
 * single layout resource and return a concrete binding. The card fields and header view arrive
 * through the constructor and are final. A model and a click listener are held as bindable fields
 * with plain getters, while storing them is left to abstract setters that a subclass fills in.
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

public abstract class ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding extends ViewDataBinding {
  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardOne;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardThree;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardTwo;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @Bindable
  protected AEMZoneUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Takes child bindings and the header view already found in the inflated tree; _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding(Object _bindingComponent,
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
   * Left abstract so an implementation can record the change and schedule a rebind; getModel just
   * returns whatever was last stored, possibly null.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Falls back to the default binding component; when attachToParent is false the root gets
    // layout params from parent without being added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block, parent, attachToParent, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than creating a new one, using the
   * default component.
   */
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block);
  }
}
