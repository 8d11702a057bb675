/*
 * Declares the binding for the item_available_frequency layout: a single UMARadioButton plus five
 * bindable variables, a frequency, a model, a position, a total size and a MainActivityViewModel.
 * Each getter returns the last value stored in its field, while the setters are abstract and left
 * to a concrete subclass. Callers obtain an instance through the static inflate and bind methods,
 * which use the default binding component unless one is given.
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

import com.gg.uma.feature.subscriptions.model.AvailableFrequency;
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency;
import com.dornerel.coreui.customviews.UMARadioButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ItemAvailableFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final UMARadioButton rbWeeklyCandence;

  @Bindable
  protected SnsFrequency mFrequency;

  @Bindable
  protected AvailableFrequency mModel;

  /**
   * Boxed Integer rather than int so position and total size can be null until they are set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mTotalSize;

  @Bindable
  protected MainActivityViewModel mViewModel;

  protected ItemAvailableFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMARadioButton rbWeeklyCandence) {
    // The radio button is the only view exposed; it is final and assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbWeeklyCandence = rbWeeklyCandence;
  }

  public abstract void setFrequency(@Nullable SnsFrequency frequency);

  @Nullable
  public SnsFrequency getFrequency() {
    return mFrequency;
  }

  public abstract void setModel(@Nullable AvailableFrequency model);

  @Nullable
  public AvailableFrequency getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTotalSize(@Nullable Integer totalSize);

  @Nullable
  public Integer getTotalSize() {
    return mTotalSize;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAvailableFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailableFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_available_frequency and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemAvailableFrequencyBinding>inflateInternal(inflater, R.layout.item_available_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvailableFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailableFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAvailableFrequencyBinding>inflateInternal(inflater, R.layout.item_available_frequency, null, false, component);
  }

  @NonNull
  public static ItemAvailableFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailableFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_available_frequency.
    return (ItemAvailableFrequencyBinding)bind(component, view, R.layout.item_available_frequency);
  }
}
