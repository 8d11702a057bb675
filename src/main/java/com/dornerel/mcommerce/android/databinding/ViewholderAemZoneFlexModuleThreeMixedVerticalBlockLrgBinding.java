/*
 * Describes a view holder layout built from a header ComposeView and three cards, each card a
 * sub-binding of the same card layout. The static inflate and bind factories tie this class to one
 * layout resource and return a concrete binding. The card fields and the header view come in
 * through the constructor and are final. A model and a click listener are kept as bindable fields
 * and read through plain getters, while storing them is left to a subclass, which in the companion
 * implementation also marks the binding dirty so the cards get refreshed.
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

public abstract class ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding extends ViewDataBinding {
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
   * Receives child bindings and the header view that were already located in the inflated tree;
   * _localFieldCount passes on to the base class how many observed fields this binding tracks.
   */
  protected ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding(Object _bindingComponent,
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
   * Abstract so the subclass can record the change and schedule a rebind; getModel only returns
   * the last value stored, which may be null until a model is set.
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
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent false the inflated root takes its
    // layout params from parent but is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg, parent, attachToParent, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg);
  }
}
