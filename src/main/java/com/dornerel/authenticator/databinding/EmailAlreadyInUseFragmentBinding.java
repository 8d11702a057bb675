/*
 * Abstract binding for the email_already_in_use_fragment layout. It holds the fragment and the
 * view model that the layout reads and returns them through getters. The setters are left to the
 * implementing binding, which also schedules the view update. The static inflate and bind
 * overloads are how callers get an instance: the ones without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the longer forms, which hand this layout's
 * id to ViewDataBinding.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

public abstract class EmailAlreadyInUseFragmentBinding extends ViewDataBinding {
  /**
   * Read at click time by the back-image handler, so a new fragment takes effect without redrawing
   * any view.
   */
  @Bindable
  protected com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment mFragment;

  /**
   * The implementation observes this in slot 0, so emailId and whole-object change notifications
   * refresh the detail text.
   */
  @Bindable
  protected com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; the implementation passes 1, for the view
   * model.
   */
  protected EmailAlreadyInUseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment fragment);

  @Nullable
  public com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel viewModel);

  @Nullable
  public com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.<EmailAlreadyInUseFragmentBinding>inflateInternal(inflater, R.layout.email_already_in_use_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<EmailAlreadyInUseFragmentBinding>inflateInternal(inflater, R.layout.email_already_in_use_fragment, null, false, component);
  }

  public static EmailAlreadyInUseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailAlreadyInUseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout, using the given component,
    // and casts it to this type.
    return (EmailAlreadyInUseFragmentBinding)bind(component, view, R.layout.email_already_in_use_fragment);
  }
}
