/*
 * Declares the binding for the fragment_last_order_mvvm layout: final references to its views and
 * two included layouts, plus two bindable variables, a fragment and a PurchaseHistoryViewModel.
 * The static inflate and bind factories create or attach the binding through ViewDataBinding using
 * that layout resource; concrete subclasses implement the two setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM;
import com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel;

public abstract class FragmentLastOrderMvvmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final View dealsTooltipBg;

  /**
   * emptyMessage and searchLayoutHeader are bindings of included layouts, not plain views, so
   * their own views are reached through them.
   */
  @NonNull
  public final EmptyviewMvvmBinding emptyMessage;

  @NonNull
  public final ImageView imgAnimate;

  @NonNull
  public final View modifyOrderText;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchLayoutHeaderMvvmBinding searchLayoutHeader;

  /**
   * Both variables are protected and written only through the abstract setters, which subclasses
   * implement to trigger rebinding.
   */
  @Bindable
  protected LastOrderLandingFragmentMVVM mFragment;

  @Bindable
  protected PurchaseHistoryViewModel mViewModel;

  protected FragmentLastOrderMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout3, View dealsTooltipBg, EmptyviewMvvmBinding emptyMessage,
      ImageView imgAnimate, View modifyOrderText, ProgressBar progressBarLoading,
      RecyclerView recyclerView, SearchLayoutHeaderMvvmBinding searchLayoutHeader) {
    // The local field count is forwarded unchanged; it sizes how many observable fields the
    // subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.dealsTooltipBg = dealsTooltipBg;
    this.emptyMessage = emptyMessage;
    this.imgAnimate = imgAnimate;
    this.modifyOrderText = modifyOrderText;
    this.progressBarLoading = progressBarLoading;
    this.recyclerView = recyclerView;
    this.searchLayoutHeader = searchLayoutHeader;
  }

  @NonNull
  public static FragmentLastOrderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastOrderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps the result in this binding type, attaching it
    // to the given parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentLastOrderMvvmBinding>inflateInternal(inflater, R.layout.fragment_last_order_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastOrderMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastOrderMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentLastOrderMvvmBinding>inflateInternal(inflater, R.layout.fragment_last_order_mvvm, null, false, component);
  }

  public static FragmentLastOrderMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastOrderMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast assumes the view came from
    // fragment_last_order_mvvm.
    return (FragmentLastOrderMvvmBinding)bind(component, view, R.layout.fragment_last_order_mvvm);
  }

  @Nullable
  public LastOrderLandingFragmentMVVM getFragment() {
    return mFragment;
  }

  @Nullable
  public PurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the value and typically request a rebind; null is allowed for either
   * variable.
   */
  public abstract void setFragment(
      @Nullable LastOrderLandingFragmentMVVM fragment);

  public abstract void setViewModel(
      @Nullable PurchaseHistoryViewModel viewModel);
}
