/*
 * Holds the two views of the vaccine_scheduler_home_fragment layout that other code can reach, a
 * frame container and a step progress view, along with the bindable view model, and offers static
 * inflate and bind entry points. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin that takes an Object, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The subclass
 * VaccineSchedulerHomeFragmentBindingImpl supplies setViewModel and the logic that pushes view
 * model values into the step progress view.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.StepProgressView;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerHomeViewModel;

public abstract class VaccineSchedulerHomeFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the Impl takes it from slot 2 of the mapped view array, the
   * only slot found by its id.
   */
  @NonNull
  public final FrameLayout pharmacyFragmentContainer;

  @NonNull
  public final StepProgressView stepProgressView;

  /**
   * Protected so the Impl's setViewModel can store it; getViewModel only returns it, so it is null
   * until a view model is set.
   */
  @Bindable
  protected VaccineSchedulerHomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks; the Impl passes 2,
   * the stepper visibility LiveData and the view model itself.
   */
  protected VaccineSchedulerHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout pharmacyFragmentContainer, StepProgressView stepProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pharmacyFragmentContainer = pharmacyFragmentContainer;
    this.stepProgressView = stepProgressView;
  }

  public abstract void setViewModel(@Nullable VaccineSchedulerHomeViewModel viewModel);

  @Nullable
  public VaccineSchedulerHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static VaccineSchedulerHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.vaccine_scheduler_home_fragment, root, attachToRoot, component) 
   *  instead.
   */
  @NonNull
  @Deprecated
  public static VaccineSchedulerHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineSchedulerHomeFragmentBinding>inflateInternal(inflater, R.layout.vaccine_scheduler_home_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no parent layout params are applied to
   * the root view.
   */
  @NonNull
  public static VaccineSchedulerHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.vaccine_scheduler_home_fragment, null, false, component) 
   *  instead.
   */
  @NonNull
  @Deprecated
  public static VaccineSchedulerHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VaccineSchedulerHomeFragmentBinding>inflateInternal(inflater, R.layout.vaccine_scheduler_home_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static VaccineSchedulerHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component) 
   *  instead.
   */
  @NonNull
  @Deprecated
  public static VaccineSchedulerHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for this
    // layout id.
    return (VaccineSchedulerHomeFragmentBinding)bind(component, view, R.layout.vaccine_scheduler_home_fragment);
  }
}
