/*
 * Declares the binding for a deals category row holding one UMAChip, pillName. Its static inflate
 * methods build view_holder_row_deals_category, optionally into a parent, and bind attaches to an
 * existing view. The overloads without a component forward DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

/**
 * No bindable variables; the chip is the only exposed view.
 */
public abstract class ViewHolderRowDealsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final UMAChip pillName;

  protected ViewHolderRowDealsCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAChip pillName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the chip reference is fixed for the binding's life.
    this.pillName = pillName;
  }

  @NonNull
  public static ViewHolderRowDealsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRowDealsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ViewHolderRowDealsCategoryBinding>inflateInternal(inflater, R.layout.view_holder_row_deals_category, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderRowDealsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRowDealsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, which gives a detached view.
    return ViewDataBinding.<ViewHolderRowDealsCategoryBinding>inflateInternal(inflater, R.layout.view_holder_row_deals_category, null, false, component);
  }

  public static ViewHolderRowDealsCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderRowDealsCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of binding an existing view against this layout id.
    return (ViewHolderRowDealsCategoryBinding)bind(component, view, R.layout.view_holder_row_deals_category);
  }
}
