/*
 * Exposes typed references to the views of the aisle feedback layout and a bindable
 * MyListViewModel slot, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * the same layout resource, and uses the default binding component when none is given. Subclasses
 * supply the setter that stores the view model and schedules a rebind; the getter here only reads
 * the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentAisleFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final UMANavigationToolbar toolBar;

  @NonNull
  public final Toolbar toolbarListTools;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Stays null until setViewmodel is called; subclasses assign it, and getViewmodel returns it
   * with no fallback.
   */
  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views come from
   * the subclass's mapped view array and are stored unchanged in final fields.
   */
  protected FragmentAisleFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, UMANavigationToolbar toolBar, Toolbar toolbarListTools,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.toolBar = toolBar;
    this.toolbarListTools = toolbarListTools;
    this.umaProgressDialog = umaProgressDialog;
  }

  public static FragmentAisleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAisleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentAisleFeedbackBinding>inflateInternal(inflater, R.layout.fragment_aisle_feedback, root, attachToRoot, component);
  }

  public static FragmentAisleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAisleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned views are detached and carry no parent
    // layout parameters.
    return ViewDataBinding.<FragmentAisleFeedbackBinding>inflateInternal(inflater, R.layout.fragment_aisle_feedback, null, false, component);
  }

  public static FragmentAisleFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAisleFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_aisle_feedback; the layout id selects
    // which binding type is built.
    return (FragmentAisleFeedbackBinding)bind(component, view, R.layout.fragment_aisle_feedback);
  }

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);
}
