/*
 * Holds the twelve views of the vaccines_list_fragment layout that other code can reach: two
 * recycler views, four text views, two guidelines, a continue button and its frame, a section
 * layout and a scroll view. It also holds two bindable variables, a handler and a view model. The
 * static inflate and bind overloads pass DataBindingUtil's default component when none is given
 * and reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * Subclasses implement setHandler and setViewModel and store the values read by getHandler and
 * getViewModel.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccinesListFragHandler;
import com.dornerel.pharmacy.viewmodel.VaccinesListViewModel;

public abstract class VaccinesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final FrameLayout continueButtonLayout;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are attached, and this
   * class attaches neither.
   */
  @NonNull
  public final RecyclerView covidRecyclerView;

  @NonNull
  public final ConstraintLayout covidSection;

  @NonNull
  public final AppCompatTextView instructionsTextView;

  @NonNull
  public final AppCompatTextView or;

  /**
   * A ConstraintLayout Guideline draws nothing; other views in the layout can be constrained to
   * it.
   */
  @NonNull
  public final Guideline quarterGuide;

  /**
   * A second list, kept apart from covidRecyclerView; each needs its own adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * NestedScrollView lets its content scroll while taking part in nested scrolling with scrolling
   * children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline threeQuarterGuide;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView vaccineSelectionTextView;

  /**
   * Null until a subclass setter stores a handler; getHandler only returns this field.
   */
  @Bindable
  protected VaccinesListFragHandler mHandler;

  /**
   * Null until setViewModel stores one; getViewModel only returns this field.
   */
  @Bindable
  protected VaccinesListViewModel mViewModel;

  /**
   * Views come in as constructor arguments in a fixed order, and several share a type (two
   * RecyclerViews, four AppCompatTextViews, two Guidelines), so a caller that swaps two of them
   * still compiles but assigns the wrong views.
   */
  protected VaccinesListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton continueButton, FrameLayout continueButtonLayout,
      RecyclerView covidRecyclerView, ConstraintLayout covidSection,
      AppCompatTextView instructionsTextView, AppCompatTextView or, Guideline quarterGuide,
      RecyclerView recyclerView, NestedScrollView scrollView, Guideline threeQuarterGuide,
      AppCompatTextView titleTextView, AppCompatTextView vaccineSelectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.continueButtonLayout = continueButtonLayout;
    this.covidRecyclerView = covidRecyclerView;
    this.covidSection = covidSection;
    this.instructionsTextView = instructionsTextView;
    this.or = or;
    this.quarterGuide = quarterGuide;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.threeQuarterGuide = threeQuarterGuide;
    this.titleTextView = titleTextView;
    this.vaccineSelectionTextView = vaccineSelectionTextView;
  }

  public abstract void setHandler(@Nullable VaccinesListFragHandler handler);

  @Nullable
  public VaccinesListFragHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable VaccinesListViewModel viewModel);

  @Nullable
  public VaccinesListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static VaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.vaccines_list_fragment, root, attachToRoot, component) 
   *  instead.
   */
  @NonNull
  @Deprecated
  public static VaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccinesListFragmentBinding>inflateInternal(inflater, R.layout.vaccines_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent layout params are applied.
   */
  @NonNull
  public static VaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.vaccines_list_fragment, null, false, component) 
   *  instead.
   */
  @NonNull
  @Deprecated
  public static VaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VaccinesListFragmentBinding>inflateInternal(inflater, R.layout.vaccines_list_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated from vaccines_list_fragment instead of inflating a new
   * one.
   */
  @NonNull
  public static VaccinesListFragmentBinding bind(@NonNull View view) {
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
  public static VaccinesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for this
    // layout id.
    return (VaccinesListFragmentBinding)bind(component, view, R.layout.vaccines_list_fragment);
  }
}
