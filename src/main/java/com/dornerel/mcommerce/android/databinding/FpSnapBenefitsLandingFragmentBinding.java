package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Binding for fp_snap_benefits_landing_fragment. It holds the header layout, the included tool_bar
 * binding and three bindable variables: listener, position and view model.
 */
public abstract class FpSnapBenefitsLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fpSnapHeaderLayout;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected FPSnapBenefitsLandingViewModel mViewModel;

  /**
   * The included layout is exposed as its own binding, so its variables are set through this field
   * rather than on a View.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * _localFieldCount counts observed objects; the implementation passes 2, one for the toolbar and
   * one for the view model.
   */
  protected FpSnapBenefitsLandingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fpSnapHeaderLayout, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpSnapHeaderLayout = fpSnapHeaderLayout;
    this.toolbar = toolbar;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Integer rather than int, so position may be null.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable FPSnapBenefitsLandingViewModel viewModel);

  @Nullable
  public FPSnapBenefitsLandingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot follows LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} that automatically grabs default
   * component from {@link DataBindingUtil#getDefaultComponent()}
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FpSnapBenefitsLandingFragmentBinding>inflateInternal(inflater, R.layout.fp_snap_benefits_landing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other
   * {@link #inflate(LayoutInflater)} that automatically grabs default
   * component from {@link DataBindingUtil#getDefaultComponent()}
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<FpSnapBenefitsLandingFragmentBinding>inflateInternal(inflater, R.layout.fp_snap_benefits_landing_fragment, null, false, component);
  }

  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding bind(@NonNull View view) {
    // The view must be the root inflated from fp_snap_benefits_landing_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use the other
   * {@link #bind(View)} that automatically grabs default
   * component from {@link DataBindingUtil#getDefaultComponent()}
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FpSnapBenefitsLandingFragmentBinding)bind(component, view, R.layout.fp_snap_benefits_landing_fragment);
  }
}
