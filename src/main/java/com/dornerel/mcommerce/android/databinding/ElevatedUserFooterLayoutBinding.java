/*
 * Binds the footer layout, a continue button and a skip-step text view, to a footer UI model and a
 * container view model. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the elevated_user_footer_layout resource. When no component is
 * given, the default component from DataBindingUtil is used. The getters return protected fields.
 * Those fields are written by the subclass's setter implementations, which also schedule the
 * rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ElevatedUserFooterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton elevatedUserContinueBtn;

  @NonNull
  public final AppCompatTextView elevatedUserFooterSkipStep;

  @Bindable
  protected ElevatedUserFooterModel mUiModel;

  @Bindable
  protected ElevatedUserContainerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The two view
   * references are stored as-is, so whatever the caller passes in is what app code gets through
   * these public fields.
   */
  protected ElevatedUserFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton elevatedUserContinueBtn, AppCompatTextView elevatedUserFooterSkipStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedUserContinueBtn = elevatedUserContinueBtn;
    this.elevatedUserFooterSkipStep = elevatedUserFooterSkipStep;
  }

  @NonNull
  public static ElevatedUserFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. This keeps the four-argument overload as the
    // single place that names the layout resource for this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElevatedUserFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElevatedUserFooterLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ElevatedUserFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElevatedUserFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated footer is not added to any parent.
    // The caller must attach it.
    return ViewDataBinding.<ElevatedUserFooterLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_footer_layout, null, false, component);
  }

  @NonNull
  public static ElevatedUserFooterLayoutBinding bind(@NonNull View view) {
    // Wraps an already-inflated view. The view is expected to come from
    // elevated_user_footer_layout for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElevatedUserFooterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ElevatedUserFooterLayoutBinding)bind(component, view, R.layout.elevated_user_footer_layout);
  }

  @Nullable
  public ElevatedUserFooterModel getUiModel() {
    return mUiModel;
  }

  /**
   * Implementations must store the model in mUiModel and request a rebind, because getUiModel only
   * reads the field.
   */
  public abstract void setUiModel(@Nullable ElevatedUserFooterModel uiModel);

  @Nullable
  public ElevatedUserContainerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ElevatedUserContainerViewModel viewModel);
}
