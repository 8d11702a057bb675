/*
 * Declares the reschedule-link-expired layout's title view and its RescheduleLinkExpiredViewModel
 * variable. The overloads that take no component delegate to ones that take it, which create or
 * wrap a view of fragment_reschedule_link_expired. The model lives in mViewModel and is read by
 * getViewModel. It is assigned only through the abstract setViewModel that an implementing class
 * supplies.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel;

@SuppressWarnings("unused")
public abstract class FragmentRescheduleLinkExpiredBinding extends ViewDataBinding {
  /**
   * Non-null and final; set once from the constructor argument.
   */
  @NonNull
  public final TextView title;

  /**
   * Bindable, so its change notifications can drive rebinds; it is null until a model is set.
   */
  @Bindable
  protected RescheduleLinkExpiredViewModel mViewModel;

  /**
   * Only subclasses call this, passing the title view located in the inflated hierarchy.
   */
  protected FragmentRescheduleLinkExpiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static FragmentRescheduleLinkExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRescheduleLinkExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root now or left for the caller
    // to add.
    return ViewDataBinding.<FragmentRescheduleLinkExpiredBinding>inflateInternal(inflater, R.layout.fragment_reschedule_link_expired, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRescheduleLinkExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRescheduleLinkExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<FragmentRescheduleLinkExpiredBinding>inflateInternal(inflater, R.layout.fragment_reschedule_link_expired, null, false, component);
  }

  public static FragmentRescheduleLinkExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRescheduleLinkExpiredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast expects one built from
    // fragment_reschedule_link_expired.
    return (FragmentRescheduleLinkExpiredBinding)bind(component, view, R.layout.fragment_reschedule_link_expired);
  }

  @Nullable
  public RescheduleLinkExpiredViewModel getViewModel() {
    // May return null when no model has been set.
    return mViewModel;
  }

  /**
   * The implementing class decides how the model is stored and observed.
   */
  public abstract void setViewModel(@Nullable RescheduleLinkExpiredViewModel viewModel);
}
