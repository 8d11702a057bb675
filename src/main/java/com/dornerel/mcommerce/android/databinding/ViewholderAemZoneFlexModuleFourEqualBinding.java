/*
 * Declares the typed handle for the four-equal-card flex module layout. It exposes four card
 * sub-bindings and a header ComposeView as final fields, and it holds the model and click listener
 * that a concrete subclass turns into view state. Callers get an instance from inflate or bind,
 * then call setModel and setListener. The getters return only the last values those setters
 * stored.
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

public abstract class ViewholderAemZoneFlexModuleFourEqualBinding extends ViewDataBinding {
  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardFour;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardOne;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardThree;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardTwo;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Written by the subclass's setModel and read back unchanged by getModel; it is null until a
   * model is set.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * The concrete subclass calls this with views it has already resolved from the inflated layout;
   * _localFieldCount is passed to ViewDataBinding, which uses it for observed-field tracking.
   */
  protected ViewholderAemZoneFlexModuleFourEqualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewholderAemZoneFlexModuleCardBinding cardFour,
      ViewholderAemZoneFlexModuleCardBinding cardOne, ViewholderAemZoneFlexModuleCardBinding cardThree,
      ViewholderAemZoneFlexModuleCardBinding cardTwo, ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  /**
   * Implementations must store the value in mModel and schedule a rebind, because getModel reads
   * only that field.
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

  /**
   * Convenience overload that supplies the default binding component and delegates to the
   * four-argument inflate.
   */
  @NonNull
  public static ViewholderAemZoneFlexModuleFourEqualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this module's layout resource through ViewDataBinding, which creates the binding for
   * that layout; root and attachToRoot behave as they do in LayoutInflater.inflate.
   */
  @Deprecated
  @NonNull
  public static ViewholderAemZoneFlexModuleFourEqualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleFourEqualBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_four_equal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleFourEqualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new root is left detached and gets no layout params
   * from a parent.
   */
  @Deprecated
  @NonNull
  public static ViewholderAemZoneFlexModuleFourEqualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleFourEqualBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_four_equal, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ViewholderAemZoneFlexModuleFourEqualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by layout id, so view must be the root of
   * viewholder_aem_zone_flex_module_four_equal; the cast narrows the base result to this type.
   */
  @Deprecated
  public static ViewholderAemZoneFlexModuleFourEqualBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAemZoneFlexModuleFourEqualBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_four_equal);
  }
}
