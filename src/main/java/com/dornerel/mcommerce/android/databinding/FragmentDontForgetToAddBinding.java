/*
 * Declares the typed view holder for the fragment_dont_forget_to_add layout: fifteen view
 * references, three nullable view-model variables, and static factories that inflate or bind that
 * layout through the data-binding runtime. Every inflate and bind overload ends in a
 * ViewDataBinding helper with the same fixed layout id. The setters are abstract and the getters
 * only read protected fields. A variable must therefore be assigned through its setter for
 * anything on screen to react.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentDontForgetToAddBinding extends ViewDataBinding {
  /**
   * View references are final and are assigned exactly once in the constructor, so they stay fixed
   * for the binding's life. The annotations promise callers a non-null view.
   */
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView btnToolbarClose;

  @NonNull
  public final Barrier buttonLayoutBarrier;

  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final ConstraintLayout clCheckoutFlow;

  @NonNull
  public final CoordinatorLayout coordDftaLayout;

  @NonNull
  public final Guideline glForCouponCode;

  @NonNull
  public final AppCompatButton placeOrderButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDfta;

  @NonNull
  public final AppCompatTextView serviceFeeLabel;

  @NonNull
  public final Group subtotalGroup;

  @NonNull
  public final AppCompatTextView subtotalLabel;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final AppCompatTextView tvDftaTitle;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected MarketplaceViewModel mCartViewModel;

  @Bindable
  protected DftaViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register
   * listeners in. The view arguments are stored one-to-one into the fields of the same name.
   */
  protected FragmentDontForgetToAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, AppCompatImageView btnToolbarClose, Barrier buttonLayoutBarrier,
      AppCompatButton checkoutButton, ConstraintLayout clCheckoutFlow,
      CoordinatorLayout coordDftaLayout, Guideline glForCouponCode,
      AppCompatButton placeOrderButton, ProgressBar progressBar, RecyclerView rvDfta,
      AppCompatTextView serviceFeeLabel, Group subtotalGroup, AppCompatTextView subtotalLabel,
      AppCompatTextView subtotalText, AppCompatTextView tvDftaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnToolbarClose = btnToolbarClose;
    this.buttonLayoutBarrier = buttonLayoutBarrier;
    this.checkoutButton = checkoutButton;
    this.clCheckoutFlow = clCheckoutFlow;
    this.coordDftaLayout = coordDftaLayout;
    this.glForCouponCode = glForCouponCode;
    this.placeOrderButton = placeOrderButton;
    this.progressBar = progressBar;
    this.rvDfta = rvDfta;
    this.serviceFeeLabel = serviceFeeLabel;
    this.subtotalGroup = subtotalGroup;
    this.subtotalLabel = subtotalLabel;
    this.subtotalText = subtotalText;
    this.tvDftaTitle = tvDftaTitle;
  }

  /**
   * The body is supplied by the subclass, and the annotation allows null. Callers should use this
   * setter rather than writing mMainViewModel, which would skip dirty marking.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setCartViewModel(@Nullable MarketplaceViewModel cartViewModel);

  @Nullable
  public MarketplaceViewModel getCartViewModel() {
    return mCartViewModel;
  }

  public abstract void setViewModel(@Nullable DftaViewModel viewModel);

  @Nullable
  public DftaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default DataBindingComponent from DataBindingUtil. When attachToRoot is
   * false, the root only supplies layout parameters and the inflated view stays detached.
   */
  @NonNull
  public static FragmentDontForgetToAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight to inflateInternal together with this layout's id. A
   * null component is permitted.
   */
  @NonNull
  @Deprecated
  public static FragmentDontForgetToAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDontForgetToAddBinding>inflateInternal(inflater, R.layout.fragment_dont_forget_to_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view receives no parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDontForgetToAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDontForgetToAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDontForgetToAddBinding>inflateInternal(inflater, R.layout.fragment_dont_forget_to_add, null, false, component);
  }

  /**
   * Wraps an already-inflated view instead of inflating a new one. The layout id passed on is
   * fixed, so the view is expected to come from fragment_dont_forget_to_add.
   */
  public static FragmentDontForgetToAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDontForgetToAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDontForgetToAddBinding)bind(component, view, R.layout.fragment_dont_forget_to_add);
  }
}
