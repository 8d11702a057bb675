/*
 * Abstract binding for the modifier item layout, exposing its RecyclerView and a bindable model.
 * Every static inflate and bind method resolves to the same layout resource, either inflating a
 * new view tree or wrapping one that already exists. Overloads without a component pass the
 * default component. A subclass supplies setModel, and getModel reads the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMtoModifierLayoutBinding extends ViewDataBinding {
  public final RecyclerView modifiersRv;

  @Bindable
  protected MTOModifiersUiModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The RecyclerView
   * arrives already resolved from the view tree.
   */
  protected ItemMtoModifierLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView modifiersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifiersRv = modifiersRv;
  }

  @NonNull
  public static ItemMtoModifierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMtoModifierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoModifierLayoutBinding>inflateInternal(inflater, R.layout.item_mto_modifier_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoModifierLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMtoModifierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemMtoModifierLayoutBinding>inflateInternal(inflater, R.layout.item_mto_modifier_layout, null, false, component);
  }

  public static ItemMtoModifierLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoModifierLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemMtoModifierLayoutBinding)bind(component, view, R.layout.item_mto_modifier_layout);
  }

  public abstract void setModel(@Nullable MTOModifiersUiModel Model);

  @Nullable
  public MTOModifiersUiModel getModel() {
    // Returns null until a model has been set.
    return mModel;
  }
}
