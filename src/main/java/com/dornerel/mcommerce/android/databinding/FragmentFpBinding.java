/*
 * Declares the binding type for the fragment_fp layout. It holds the layout's button, its scroll
 * view and three included-layout bindings as public final fields, and it keeps eight bindable
 * variables that the layout's expressions read. The static inflate and bind overloads create an
 * instance from a LayoutInflater or from an existing view, and each one ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_fp. The getters
 * return the stored variables, while the setters are abstract, so the concrete binding decides
 * which changes mark views dirty and schedule a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel;
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract, so a subclass supplies the setter bodies and the binding pass; the view and include
 * fields below are filled once, in the constructor.
 */
public abstract class FragmentFpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final LayoutFpSubscribedUserBinding layoutFpSubscribedUser;

  @NonNull
  public final LayoutNewFpUnsubscribedUserBinding layoutFpUnsubscribedUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Each bindable variable starts as null and is replaced only through its matching abstract
   * setter; the getters just hand back the current value.
   */
  @Bindable
  protected FPDialogueUIModel mDialogueModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected PhoneLineFPUiModel mModel;

  @Bindable
  protected FPDialogueUIModel mNoOffersModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mToolbarVisibility;

  @Bindable
  protected FPViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * in the view and include references after it has mapped the inflated hierarchy.
   */
  protected FragmentFpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetStarted, LayoutFpSubscribedUserBinding layoutFpSubscribedUser,
      LayoutNewFpUnsubscribedUserBinding layoutFpUnsubscribedUser, NestedScrollView scrollView,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.layoutFpSubscribedUser = layoutFpSubscribedUser;
    this.layoutFpUnsubscribedUser = layoutFpUnsubscribedUser;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, so callers
    // never need to pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_fp and adds it to root only when attachToRoot is true; the
    // generic call returns the binding already typed as this class.
    return ViewDataBinding.<FragmentFpBinding>inflateInternal(inflater, R.layout.fragment_fp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentFpBinding>inflateInternal(inflater, R.layout.fragment_fp, null, false, component);
  }

  public static FragmentFpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_fp, because
    // ViewDataBinding.bind is asked for the binding of that layout id.
    return (FragmentFpBinding)bind(component, view, R.layout.fragment_fp);
  }

  @Nullable
  public FPDialogueUIModel getDialogueModel() {
    return mDialogueModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @Nullable
  public PhoneLineFPUiModel getModel() {
    return mModel;
  }

  @Nullable
  public FPDialogueUIModel getNoOffersModel() {
    return mNoOffersModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public Boolean getToolbarVisibility() {
    return mToolbarVisibility;
  }

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Some implementations store the value and request a rebind, so a change to a variable shows in
   * the views only after the next binding pass.
   */
  public abstract void setDialogueModel(@Nullable FPDialogueUIModel dialogueModel);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  public abstract void setModel(@Nullable PhoneLineFPUiModel model);

  public abstract void setNoOffersModel(@Nullable FPDialogueUIModel noOffersModel);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setToolbarVisibility(@Nullable Boolean toolbarVisibility);

  public abstract void setViewModel(@Nullable FPViewModel viewModel);
}
