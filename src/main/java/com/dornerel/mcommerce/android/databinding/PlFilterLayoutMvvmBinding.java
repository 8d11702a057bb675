/*
 * Exposes five views of the pl_filter_layout_mvvm layout as final fields and holds three bindable
 * variables: a BaseProductListFragment, a BaseProductListViewModel and an int visibility. Their
 * setters are abstract, so a subclass stores each value and decides how it reaches the views. The
 * getters only return the stored fields. The inflate overloads fetch
 * DataBindingUtil.getDefaultComponent() when none is given and then call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads do the same for a view
 * that is already inflated.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.BaseProductListFragment;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;

public abstract class PlFilterLayoutMvvmBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat dealsToggle;

  @NonNull
  public final LinearLayout dealsToggleContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final AppCompatImageView imgFilterSort;

  @NonNull
  public final TextView tvResults;

  /**
   * Null until setFragment runs; getFragment returns whatever was last stored.
   */
  @Bindable
  protected BaseProductListFragment mFragment;

  @Bindable
  protected BaseProductListViewModel mViewModel;

  /**
   * A plain int, so it reads 0 until setVisibility stores another value.
   */
  @Bindable
  protected int mVisibility;

  /**
   * Unlike PlFilterLayoutBinding, no parent layout reference is taken; only the five child views
   * are passed in.
   */
  protected PlFilterLayoutMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat dealsToggle, LinearLayout dealsToggleContainer, LinearLayout filterContainer,
      AppCompatImageView imgFilterSort, TextView tvResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsToggle = dealsToggle;
    this.dealsToggleContainer = dealsToggleContainer;
    this.filterContainer = filterContainer;
    this.imgFilterSort = imgFilterSort;
    this.tvResults = tvResults;
  }

  /**
   * Implementations must write mFragment and request a rebind for expressions that use it to
   * update.
   */
  public abstract void setFragment(@Nullable BaseProductListFragment Fragment);

  public abstract void setViewModel(@Nullable BaseProductListViewModel ViewModel);

  /**
   * Takes a primitive int, so there is no null case, unlike the other two setters.
   */
  public abstract void setVisibility(int Visibility);

  @Nullable
  public BaseProductListFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  public int getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false yields an unattached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads do the inflation; the others only supply the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pl_filter_layout_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are taken from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pl_filter_layout_mvvm, null, false, component);
  }

  public static PlFilterLayoutMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PlFilterLayoutMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from pl_filter_layout_mvvm.
    return (PlFilterLayoutMvvmBinding)bind(component, view, R.layout.pl_filter_layout_mvvm);
  }
}
