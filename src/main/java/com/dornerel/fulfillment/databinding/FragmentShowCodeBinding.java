/*
 * Declares the typed view references and the three bindable variables of the fragment_show_code
 * layout, plus static inflate and bind methods for it. A subclass passes every mapped view to the
 * constructor and implements the three setters. The getters here return whatever was last stored
 * in the protected fields, or null before any set. Included layouts appear as their own binding
 * objects, not as plain views.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class FragmentShowCodeBinding extends ViewDataBinding {
  /**
   * Public final view fields are assigned once by the constructor and give callers direct, typed
   * access to the layout's views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierBag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView codeFourTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView codeOneTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView codeThreeTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView codeTwoTextView;

  /**
   * ComposeView host inside this layout, so Compose content can be set on it from code.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView foodItemView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView2;

  /**
   * This field and the other two binding-typed fields below hold the bindings of included layouts,
   * so their inner views are reached through those objects.
   */
  @NonNull
  public final com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding layoutEndemicGAMBanner;

  @NonNull
  public final com.dornerel.andzonecomponent.databinding.RoktAdViewBinding layoutRoktBanner;

  @NonNull
  public final androidx.core.widget.NestedScrollView layoutScrollView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sorryForDelayText;

  @NonNull
  public final com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBinding waitLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView weWillBeText;

  /**
   * Protected backing fields for the three variables, written by the subclass setters.
   * mShowShimmer is a boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mShowShimmer;

  @Bindable
  protected com.dornerel.andzonecomponent.model.AdsUIModel mAemZoneUiModel;

  @Bindable
  protected com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel mViewModel;

  /**
   * Stores each mapped view as given; _localFieldCount tells ViewDataBinding how many observables
   * the subclass will register.
   */
  protected FragmentShowCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrierBag,
      androidx.appcompat.widget.AppCompatTextView codeFourTextView,
      androidx.appcompat.widget.AppCompatTextView codeOneTextView,
      androidx.appcompat.widget.AppCompatTextView codeThreeTextView,
      androidx.appcompat.widget.AppCompatTextView codeTwoTextView,
      androidx.compose.ui.platform.ComposeView foodItemView,
      androidx.appcompat.widget.AppCompatImageView imageView2,
      com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding layoutEndemicGAMBanner,
      com.dornerel.andzonecomponent.databinding.RoktAdViewBinding layoutRoktBanner,
      androidx.core.widget.NestedScrollView layoutScrollView,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout,
      androidx.appcompat.widget.AppCompatTextView sorryForDelayText,
      com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBinding waitLayout,
      androidx.appcompat.widget.AppCompatTextView weWillBeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBag = barrierBag;
    this.codeFourTextView = codeFourTextView;
    this.codeOneTextView = codeOneTextView;
    this.codeThreeTextView = codeThreeTextView;
    this.codeTwoTextView = codeTwoTextView;
    this.foodItemView = foodItemView;
    this.imageView2 = imageView2;
    this.layoutEndemicGAMBanner = layoutEndemicGAMBanner;
    this.layoutRoktBanner = layoutRoktBanner;
    this.layoutScrollView = layoutScrollView;
    this.parentLayout = parentLayout;
    this.sorryForDelayText = sorryForDelayText;
    this.waitLayout = waitLayout;
    this.weWillBeText = weWillBeText;
  }

  /**
   * Implemented by the subclass; getShowShimmer returns only what is held in mShowShimmer.
   */
  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  /**
   * Setter for the ads zone model, implemented by the subclass; the getter below reads
   * mAemZoneUiModel.
   */
  public abstract void setAemZoneUiModel(@Nullable com.dornerel.andzonecomponent.model.AdsUIModel aemZoneUiModel);

  @Nullable
  public com.dornerel.andzonecomponent.model.AdsUIModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  /**
   * Setter for the ShowCodeViewModel, implemented by the subclass like the other two.
   */
  public abstract void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel viewModel);

  @Nullable
  public com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShowCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentShowCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_show_code; root supplies the layout params, and attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<FragmentShowCodeBinding>inflateInternal(inflater, R.layout.fragment_show_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentShowCodeBinding>inflateInternal(inflater, R.layout.fragment_show_code, null, false, component);
  }

  public static FragmentShowCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the resulting binding to this type.
    return (FragmentShowCodeBinding)bind(component, view, R.layout.fragment_show_code);
  }
}
