/*
 * Declares the binding for the member tab header layout. It holds final references to the root
 * ConstraintLayout, a ComposeView and a TabLayout, plus five bindable variables that a concrete
 * subclass receives through abstract setters. Callers get an instance from an inflate overload,
 * which builds R.layout.viewholder_member_tab, or from bind, which wraps a view already inflated
 * from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The getters return whatever the setters last stored,
 * which is null before the first call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract class for data binding
 */
public abstract class ViewholderMemberTabBinding extends ViewDataBinding {
  /**
   * Root container of the layout; the subclass styles it from the view model's tab state.
   */
  @NonNull
  public final ConstraintLayout headerAndTabs;

  @NonNull
  public final ComposeView headerPartComposeView;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected Integer mMaxDisplayCartCount;

  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected MemberViewModel mViewmodel;

  @Bindable
  protected String mCounterContentDescription;

  /**
   * Stores the three view references once. _localFieldCount goes to the base class, which sizes
   * its table of observed fields from it.
   */
  protected ViewholderMemberTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerAndTabs, ComposeView headerPartComposeView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerAndTabs = headerAndTabs;
    this.headerPartComposeView = headerPartComposeView;
    this.tabLayout = tabLayout;
  }

  /**
   * The parent supplies layout params to the inflated root, and attachToRoot decides whether that
   * root is also added to it.
   */
  @NonNull
  public static ViewholderMemberTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both three-argument paths share one inflation
    // route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMemberTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_member_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent layout
   * params yet.
   */
  @NonNull
  public static ViewholderMemberTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMemberTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMemberTabBinding>inflateInternal(inflater, R.layout.viewholder_member_tab, null, false, component);
  }

  /**
   * The view must be the root of a viewholder_member_tab layout; the result is cast to this type.
   */
  public static ViewholderMemberTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMemberTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderMemberTabBinding)bind(component, view, R.layout.viewholder_member_tab);
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * The setters are abstract, so whether a new value causes a rebind is decided by the subclass.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public Integer getMaxDisplayCartCount() {
    return mMaxDisplayCartCount;
  }

  public abstract void setMaxDisplayCartCount(@Nullable Integer maxDisplayCartCount);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  /**
   * Returns the last value passed to setViewmodel, or null before any call.
   */
  @Nullable
  public MemberViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable MemberViewModel viewmodel);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);
}
