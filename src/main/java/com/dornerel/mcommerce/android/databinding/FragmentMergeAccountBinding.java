/*
 * Declares the typed binding for the fragment_merge_account layout. Final fields hold the views
 * located in that layout, including the binding of an included header, and three bindable
 * variables hold a click listener, a view model and a fragment. The static inflate and bind
 * factories build an instance from a LayoutInflater or from an already inflated view, passing the
 * data binding library's default component when none is given. A concrete subclass implements the
 * three setters and supplies the located views to the constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mergeaccount.ui.MergeAccountFragment;
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract so that a layout-specific subclass can track which inputs changed. Callers obtain
 * instances through the static factories below rather than by constructing one.
 */
public abstract class FragmentMergeAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMaContinue;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Barrier maBottomBarrier;

  @NonNull
  public final AppCompatTextView maHeader;

  /**
   * Holds the binding object of the included header layout rather than a plain view, so the header
   * keeps its own bindings and variables.
   */
  @NonNull
  public final MergeAccountHeaderBinding maHeaderLayout;

  @NonNull
  public final AppCompatTextView maSubHeader;

  @NonNull
  public final AppCompatTextView maViewMore;

  @NonNull
  public final UMAProgressDialog machingMemberProgressBar;

  @NonNull
  public final RecyclerView rvAccounts;

  /**
   * Written only through the abstract setters, so the subclass can mark the change and schedule a
   * rebind. Each getter returns whatever was last set, or null before any set.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MergeAccountViewModel mViewModel;

  @Bindable
  protected MergeAccountFragment mFragment;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks. The views arrive
   * already found in the inflated hierarchy and are stored unchanged.
   */
  protected FragmentMergeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMaContinue, ConstraintLayout clRoot, Barrier maBottomBarrier,
      AppCompatTextView maHeader, MergeAccountHeaderBinding maHeaderLayout,
      AppCompatTextView maSubHeader, AppCompatTextView maViewMore, UMAProgressDialog machingMemberProgressBar,
      RecyclerView rvAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMaContinue = btnMaContinue;
    this.clRoot = clRoot;
    this.maBottomBarrier = maBottomBarrier;
    this.maHeader = maHeader;
    this.maHeaderLayout = maHeaderLayout;
    this.maSubHeader = maSubHeader;
    this.maViewMore = maViewMore;
    this.machingMemberProgressBar = machingMemberProgressBar;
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

  public abstract void setFragment(@Nullable MergeAccountFragment fragment);

  @Nullable
  public MergeAccountFragment getFragment() {
    return mFragment;
  }

  /**
   * Convenience overload that uses the default binding component. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_merge_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMergeAccountBinding>inflateInternal(inflater, R.layout.fragment_merge_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_merge_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMergeAccountBinding>inflateInternal(inflater, R.layout.fragment_merge_account, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. It uses the default
   * component and the fragment_merge_account layout id.
   */
  public static FragmentMergeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMergeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMergeAccountBinding)bind(component, view, R.layout.fragment_merge_account);
  }
}
