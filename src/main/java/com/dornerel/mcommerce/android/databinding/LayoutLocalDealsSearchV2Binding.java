/*
 * Declares the views and bindable variables of the version 2 local deals search layout. It also
 * provides static inflate and bind factories for R.layout.layout_local_deals_search_v2. Callers
 * get an instance from a factory and then assign listener, data and view model through the
 * abstract setters, which a subclass must implement to mark bindings dirty. The getters return the
 * stored fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Each view field is final and set once in the constructor from the views the subclass located.
 */
public abstract class LayoutLocalDealsSearchV2Binding extends ViewDataBinding {
  @NonNull
  public final View dummyView;

  @NonNull
  public final AppCompatEditText etLocalSearchV2;

  @NonNull
  public final AppCompatImageView ivCancelV2;

  @NonNull
  public final AppCompatImageView ivScanBarcode;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout localSearchViewContainerV2;

  @NonNull
  public final AppCompatTextView tvLocal;

  @NonNull
  public final AppCompatTextView tvLocalSearchCancel;

  /**
   * Read by the subclass's click handling; protected so the subclass setter can assign it.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected LocalDealsSearchUiModel mData;

  @Bindable
  protected DealsAllViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class, telling it how many observed fields the subclass
   * registers.
   */
  protected LayoutLocalDealsSearchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View dummyView, AppCompatEditText etLocalSearchV2, AppCompatImageView ivCancelV2,
      AppCompatImageView ivScanBarcode, AppCompatImageView ivSearch,
      ConstraintLayout localSearchViewContainerV2, AppCompatTextView tvLocal,
      AppCompatTextView tvLocalSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyView = dummyView;
    this.etLocalSearchV2 = etLocalSearchV2;
    this.ivCancelV2 = ivCancelV2;
    this.ivScanBarcode = ivScanBarcode;
    this.ivSearch = ivSearch;
    this.localSearchViewContainerV2 = localSearchViewContainerV2;
    this.tvLocal = tvLocal;
    this.tvLocalSearchCancel = tvLocalSearchCancel;
  }

  /**
   * Abstract so the subclass can store the value and schedule a rebind; the getter below only
   * returns the stored field.
   */
  public abstract void setListener(@Nullable OnClick listener);

  public OnClick getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable LocalDealsSearchUiModel data);

  public LocalDealsSearchUiModel getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable DealsAllViewModel viewModel);

  public DealsAllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutLocalDealsSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_local_deals_search_v2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the v2 layout and, when attachToRoot is true, adds it to root; component is taken
    // as Object and passed on unchanged.
    return ViewDataBinding.<LayoutLocalDealsSearchV2Binding>inflateInternal(inflater, R.layout.layout_local_deals_search_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocalDealsSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_local_deals_search_v2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutLocalDealsSearchV2Binding>inflateInternal(inflater, R.layout.layout_local_deals_search_v2, null, false, component);
  }

  @NonNull
  public static LayoutLocalDealsSearchV2Binding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutLocalDealsSearchV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class for this layout id; the cast holds only if the view
    // was inflated from that layout.
    return (LayoutLocalDealsSearchV2Binding)bind(component, view, R.layout.layout_local_deals_search_v2);
  }
}
