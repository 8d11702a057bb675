/*
 * Gives typed access to the item_mto_checkbox_layout views: a ConstraintLayout named rootLayout
 * and a ComposeView for the checkbox section. It also holds one bindable MTOOptionsUiModel. Both
 * views are public final fields, so callers reach the ComposeView directly to give it content. All
 * static inflate and bind methods resolve to ViewDataBinding's inflateInternal or bind with this
 * layout resource, taking DataBindingUtil's default component when none is given. setModel is
 * abstract and left to the subclass.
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

public abstract class ItemMtoCheckboxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView sectionCheckboxButtonView;

  /**
   * The options model a caller attaches to this row. getModel returns it as last set, or null
   * before any set.
   */
  @Bindable
  protected MTOOptionsUiModel mModel;

  protected ItemMtoCheckboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ComposeView sectionCheckboxButtonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.sectionCheckboxButtonView = sectionCheckboxButtonView;
  }

  public abstract void setModel(@Nullable MTOOptionsUiModel model);

  @Nullable
  public MTOOptionsUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMtoCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMtoCheckboxLayoutBinding>inflateInternal(inflater, R.layout.item_mto_checkbox_layout, null, false, component);
  }

  @NonNull
  public static ItemMtoCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; when attachToRoot is true, the root view is also added to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoCheckboxLayoutBinding>inflateInternal(inflater, R.layout.item_mto_checkbox_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoCheckboxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoCheckboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMtoCheckboxLayoutBinding)bind(component, view, R.layout.item_mto_checkbox_layout);
  }
}
