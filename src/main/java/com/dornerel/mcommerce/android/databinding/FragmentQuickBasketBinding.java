/*
 * Gives typed access to the layout fragment_quick_basket. Eleven views are exposed as final
 * fields, set once by the constructor; one of them, qcsStickyCta, is an included layout's binding.
 * Five bindable variables (a QuickBasketFragment, a QuickBasketViewModel, a MainActivityViewModel,
 * a counter description string and a MyListViewModel) live in protected fields. Their setters are
 * abstract, so a subclass decides how storing one marks views dirty, while each getter returns the
 * stored field. Every static inflate and bind form ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this same layout id, and the shorter forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentQuickBasketBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView qcSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView qcTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView qcsBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView qcsCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView qcsCartCount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qcsContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qcsHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView qcsList;

  /**
   * An included layout's binding rather than a plain view; like the other fields, it is handed in
   * already built and never reassigned.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding qcsStickyCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView suggestionClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQscOption;

  @Bindable
  protected com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment mFragment;

  @Bindable
  protected com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel mQuickBasketViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected String mCounterContentDescription;

  /**
   * Typed as a MyListViewModel and held apart from mQuickBasketViewModel; each has its own setter
   * and getter.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  /**
   * _localFieldCount is passed on to the parent class as the number of observable slots. The view
   * arguments are stored without checks in declaration order.
   */
  protected FragmentQuickBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView qcSubtitle,
      androidx.appcompat.widget.AppCompatTextView qcTitle,
      androidx.appcompat.widget.AppCompatImageView qcsBack,
      androidx.appcompat.widget.AppCompatImageView qcsCart,
      androidx.appcompat.widget.AppCompatTextView qcsCartCount,
      androidx.constraintlayout.widget.ConstraintLayout qcsContainer,
      androidx.constraintlayout.widget.ConstraintLayout qcsHeader,
      androidx.recyclerview.widget.RecyclerView qcsList,
      com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding qcsStickyCta,
      androidx.appcompat.widget.AppCompatImageView suggestionClose,
      androidx.appcompat.widget.AppCompatTextView tvQscOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qcSubtitle = qcSubtitle;
    this.qcTitle = qcTitle;
    this.qcsBack = qcsBack;
    this.qcsCart = qcsCart;
    this.qcsCartCount = qcsCartCount;
    this.qcsContainer = qcsContainer;
    this.qcsHeader = qcsHeader;
    this.qcsList = qcsList;
    this.qcsStickyCta = qcsStickyCta;
    this.suggestionClose = suggestionClose;
    this.tvQscOption = tvQscOption;
  }

  /**
   * Abstract: storing the fragment, and any rebind that follows, are left to the subclass.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment fragment);

  @Nullable
  public com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment getFragment() {
    return mFragment;
  }

  public abstract void setQuickBasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewModel);

  @Nullable
  public com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel getQuickBasketViewModel() {
    return mQuickBasketViewModel;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument form.
   */
  @NonNull
  public static FragmentQuickBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static FragmentQuickBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always bound to fragment_quick_basket. root only
    // supplies layout parameters and, with attachToRoot true, the parent the view is added to, as
    // with LayoutInflater.
    return ViewDataBinding.<FragmentQuickBasketBinding>inflateInternal(inflater, R.layout.fragment_quick_basket, root, attachToRoot, component);
  }

  /**
   * Shortest form: no parent, not attached, default component.
   */
  @NonNull
  public static FragmentQuickBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the new view gets no parent layout parameters and is not
    // attached; the caller must add it.
    return ViewDataBinding.<FragmentQuickBasketBinding>inflateInternal(inflater, R.layout.fragment_quick_basket, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating one, again with the default
   * component.
   */
  public static FragmentQuickBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_quick_basket.
    return (FragmentQuickBasketBinding)bind(component, view, R.layout.fragment_quick_basket);
  }
}
