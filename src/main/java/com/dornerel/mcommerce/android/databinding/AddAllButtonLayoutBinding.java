/*
 * Declares the binding for the add_all_button_layout layout, exposing its CardView and Button as
 * fields. Its fragment and view-model variables are readable here, but their setters are left
 * abstract for a concrete subclass. Instances come from the static inflate and bind methods, which
 * all pass this layout id to ViewDataBinding; the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM;
import com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel;

public abstract class AddAllButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView addLastOrderLayout;

  @NonNull
  public final Button btnAddLastOrder;

  /**
   * The bindable variables can be read through getters but only changed through the abstract
   * setters, so the subclass decides how a change schedules a rebind.
   */
  @Bindable
  protected LastOrderLandingFragmentMVVM mFragment;

  @Bindable
  protected PurchaseHistoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks.
   */
  protected AddAllButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addLastOrderLayout, Button btnAddLastOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLastOrderLayout = addLastOrderLayout;
    this.btnAddLastOrder = btnAddLastOrder;
  }

  public abstract void setFragment(@Nullable LastOrderLandingFragmentMVVM Fragment);

  @Nullable
  public LastOrderLandingFragmentMVVM getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable PurchaseHistoryViewModel ViewModel);

  @Nullable
  public PurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddAllButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, following LayoutInflater's usual
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddAllButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddAllButtonLayoutBinding>inflateInternal(inflater, R.layout.add_all_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddAllButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddAllButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with no parent and does not attach.
    return ViewDataBinding.<AddAllButtonLayoutBinding>inflateInternal(inflater, R.layout.add_all_button_layout, null, false, component);
  }

  @NonNull
  public static AddAllButtonLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddAllButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddAllButtonLayoutBinding)bind(component, view, R.layout.add_all_button_layout);
  }
}
