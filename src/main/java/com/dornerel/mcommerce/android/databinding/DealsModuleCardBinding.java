/*
 * Declares the binding for the deals_module_card layout. It exposes the card and its image view
 * plus two bindable variables, an OnClick listener and a DealUiModel, whose setters a subclass
 * must implement. The static inflate and bind methods create or attach the layout, and those
 * without a component argument forward the default component to the deprecated overloads.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class DealsModuleCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDealsModule;

  @NonNull
  public final AppCompatImageView ivDealsModule;

  /**
   * These fields are returned as they are by the getters, and only the subclass setters assign
   * them.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DealUiModel mModel;

  protected DealsModuleCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CardView cvDealsModule,
      @NonNull AppCompatImageView ivDealsModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDealsModule = cvDealsModule;
    this.ivDealsModule = ivDealsModule;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable DealUiModel model);

  @Nullable
  public DealUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static DealsModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the card's root stays detached and has no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<DealsModuleCardBinding>inflateInternal(inflater, R.layout.deals_module_card, null, false, component);
  }

  @NonNull
  public static DealsModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root; the binding is returned in both cases.
    return ViewDataBinding.<DealsModuleCardBinding>inflateInternal(inflater, R.layout.deals_module_card, root, attachToRoot, component);
  }

  @NonNull
  public static DealsModuleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsModuleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view inflated from deals_module_card; the cast relies on that layout id
    // mapping to this binding type.
    return (DealsModuleCardBinding)bind(component, view, R.layout.deals_module_card);
  }
}
