/*
 * Gives typed access to the views of the ztp_activity_home layout and holds the HomeViewModel
 * variable that layout declares. The static inflate overloads build a new view tree from the
 * layout and bind it, while bind wraps a tree that is already inflated. All of them go through
 * ViewDataBinding, which returns the concrete subclass, so callers only work with this abstract
 * type. The view reference is set once in the constructor; the view model is read through
 * getViewModel and changed only through the abstract setViewModel.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.HomeViewModel;

public abstract class ZtpActivityHomeBinding extends ViewDataBinding {
  /**
   * Container view located by its id during binding; it is final and non-null, so it stays valid
   * for the whole life of the binding.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected HomeViewModel mViewModel;

  protected ZtpActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpActivityHomeBinding>inflateInternal(inflater, R.layout.ztp_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZtpActivityHomeBinding>inflateInternal(inflater, R.layout.ztp_activity_home, null, false, component);
  }

  public static ZtpActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZtpActivityHomeBinding)bind(component, view, R.layout.ztp_activity_home);
  }
}
