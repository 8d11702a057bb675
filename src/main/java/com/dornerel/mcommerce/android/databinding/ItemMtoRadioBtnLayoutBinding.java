/*
 * Declares the binding for a radio-button row layout, with a ConstraintLayout and a ComposeView
 * reachable as fields and one bindable options model. The static inflate and bind methods create
 * or attach the binding for R.layout.item_mto_radio_btn_layout. Each of them funnels into
 * ViewDataBinding.inflateInternal or bind with a component, and the overloads that take none pass
 * DataBindingUtil.getDefaultComponent(). Storing the model is left to the subclass's setModel, and
 * getModel just returns the protected field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMtoRadioBtnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView sectionRadioButtonView;

  /**
   * The field is protected so the subclass setter can write it; getModel reads it back.
   */
  @Bindable
  protected MTOOptionsUiModel mModel;

  protected ItemMtoRadioBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ComposeView sectionRadioButtonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.sectionRadioButtonView = sectionRadioButtonView;
  }

  @NonNull
  public static ItemMtoRadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMtoRadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoRadioBtnLayoutBinding>inflateInternal(inflater, R.layout.item_mto_radio_btn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoRadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMtoRadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the view is inflated on its own.
    return ViewDataBinding.<ItemMtoRadioBtnLayoutBinding>inflateInternal(inflater, R.layout.item_mto_radio_btn_layout, null, false, component);
  }

  public static ItemMtoRadioBtnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoRadioBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is asked for this layout id, and its result is cast to this type, so the view must come
    // from this layout.
    return (ItemMtoRadioBtnLayoutBinding)bind(component, view, R.layout.item_mto_radio_btn_layout);
  }

  public abstract void setModel(@Nullable MTOOptionsUiModel model);

  @Nullable
  public MTOOptionsUiModel getModel() {
    return mModel;
  }
}
