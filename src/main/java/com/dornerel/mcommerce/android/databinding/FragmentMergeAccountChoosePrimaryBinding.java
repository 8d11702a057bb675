/*
 * Declares the typed binding for the fragment_merge_account_choose_primary layout. Final fields
 * hold its root, its continue button, three header texts, an account list and the binding of an
 * included merge_account_header. Three bindable variables hold a click listener, the shared
 * MergeAccountViewModel type and a MergeAccountChoosePrimaryFragment, and they are written only
 * through setters that a subclass implements. Static inflate and bind factories create an instance
 * from a LayoutInflater or from an existing view, falling back to the data binding library's
 * default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mergeaccount.ui.MergeAccountChoosePrimaryFragment;
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract so that a layout-specific subclass supplies the located views and implements the
 * setters. Callers use the static factories below.
 */
public abstract class FragmentMergeAccountChoosePrimaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatButton cpContinueBtn;

  @NonNull
  public final AppCompatTextView cpPrimaryHeader;

  @NonNull
  public final AppCompatTextView cpPrimarySubHeader;

  @NonNull
  public final AppCompatTextView cpPrimarySubRecommendation;

  /**
   * Holds the binding of the included header layout, not a plain view, so the header keeps its own
   * bindings.
   */
  @NonNull
  public final MergeAccountHeaderBinding primaryHeaderLayout;

  @NonNull
  public final RecyclerView rvAccounts;

  /**
   * Changed only through the abstract setters, which lets the subclass record the change. Each
   * getter returns the last value set, or null before any set.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MergeAccountViewModel mViewModel;

  @Bindable
  protected MergeAccountChoosePrimaryFragment mFragment;

  /**
   * _localFieldCount is how many observables the subclass tracks. The views are passed in already
   * found in the inflated hierarchy and stored unchanged.
   */
  protected FragmentMergeAccountChoosePrimaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, AppCompatButton cpContinueBtn,
      AppCompatTextView cpPrimaryHeader, AppCompatTextView cpPrimarySubHeader,
      AppCompatTextView cpPrimarySubRecommendation, MergeAccountHeaderBinding primaryHeaderLayout,
      RecyclerView rvAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.cpContinueBtn = cpContinueBtn;
    this.cpPrimaryHeader = cpPrimaryHeader;
    this.cpPrimarySubHeader = cpPrimarySubHeader;
    this.cpPrimarySubRecommendation = cpPrimarySubRecommendation;
    this.primaryHeaderLayout = primaryHeaderLayout;
    this.rvAccounts = rvAccounts;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MergeAccountViewModel viewModel);

  @Nullable
  public MergeAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable MergeAccountChoosePrimaryFragment fragment);

  @Nullable
  public MergeAccountChoosePrimaryFragment getFragment() {
    return mFragment;
  }

  /**
   * Overload that passes the default binding component. With attachToRoot true, the inflated view
   * is added to root.
   */
  @NonNull
  public static FragmentMergeAccountChoosePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_merge_account_choose_primary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMergeAccountChoosePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMergeAccountChoosePrimaryBinding>inflateInternal(inflater, R.layout.fragment_merge_account_choose_primary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentMergeAccountChoosePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_merge_account_choose_primary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMergeAccountChoosePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMergeAccountChoosePrimaryBinding>inflateInternal(inflater, R.layout.fragment_merge_account_choose_primary, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentMergeAccountChoosePrimaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMergeAccountChoosePrimaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view using the fragment_merge_account_choose_primary
    // layout id and casts it to this type.
    return (FragmentMergeAccountChoosePrimaryBinding)bind(component, view, R.layout.fragment_merge_account_choose_primary);
  }
}
