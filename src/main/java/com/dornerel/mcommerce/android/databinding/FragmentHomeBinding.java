/*
 * Wraps the view tree inflated from the fragment_home layout. It gives typed, non-null handles to
 * the header, cart, search, banner, shimmer and list views, plus holders for the variables the
 * layout's expressions read. Callers get an instance from a static inflate method, which inflates
 * the layout and builds the binding, or from bind, which attaches to a view tree already inflated
 * from that layout. The variable setters are abstract, so a concrete subclass decides how setting
 * a variable refreshes the views. The getters only return the last value stored in the matching
 * protected field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.uimodel.EventsUiData;
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;
import com.gg.uma.feature.zones.ui.AemPriorityBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Extending ViewDataBinding gives this class its root view and the machinery that re-evaluates
 * layout expressions after a variable changes.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AemPriorityBanner aemPriorityBanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clHomeHeader;

  @NonNull
  public final ConstraintLayout exitInstoreModeBtn;

  @NonNull
  public final ImageView exitInstoreModeIc;

  @NonNull
  public final TextView exitInstoreModeTxt;

  @NonNull
  public final View headerComposeTooltipFocus;

  @NonNull
  public final ComposeView homeHeaderComposeView;

  @NonNull
  public final ComposeView ismEntryHeaderContent;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final ShimmerContainer shimmerView;

  /**
   * Holds the binding of an included layout rather than a view, so the search views inside it are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutGlobalSearchBinding svGlobalInclude;

  @NonNull
  public final AppCompatTextView tvCartCount;

  /**
   * Each bindable variable stays null until its setter runs. The getters read these fields
   * directly, so they report null for anything not yet set.
   */
  @Bindable
  protected ChangeStoreViewModel mChangeStoreViewModel;

  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected EventsUiData mEvent;

  @Bindable
  protected HomeFragment mHomeFragment;

  /**
   * A boxed Boolean allows a third, null state, so any layout expression or caller that unboxes it
   * must handle null.
   */
  @Bindable
  protected Boolean mIsProfileApiLoading;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected Boolean mShowReEntryAnimation;

  @Bindable
  protected HomeViewModel mViewmodel;

  /**
   * Takes every view reference from the caller and stores each in its final field once, so the
   * references stay fixed for the binding's lifetime.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AemPriorityBanner aemPriorityBanner, AppBarLayout appbar,
      ConstraintLayout clHomeHeader, ConstraintLayout exitInstoreModeBtn, ImageView exitInstoreModeIc,
      TextView exitInstoreModeTxt, View headerComposeTooltipFocus,
      ComposeView homeHeaderComposeView, ComposeView ismEntryHeaderContent,
      AppCompatImageView ivCart, AppCompatImageView ivUserAvatar, RecyclerView rvHome,
      ShimmerContainer shimmerView, LayoutGlobalSearchBinding svGlobalInclude,
      AppCompatTextView tvCartCount) {
    // The base constructor must run before the fields are assigned; it records the root view and
    // sets up tracking for the given count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aemPriorityBanner = aemPriorityBanner;
    this.appbar = appbar;
    this.clHomeHeader = clHomeHeader;
    this.exitInstoreModeBtn = exitInstoreModeBtn;
    this.exitInstoreModeIc = exitInstoreModeIc;
    this.exitInstoreModeTxt = exitInstoreModeTxt;
    this.headerComposeTooltipFocus = headerComposeTooltipFocus;
    this.homeHeaderComposeView = homeHeaderComposeView;
    this.ismEntryHeaderContent = ismEntryHeaderContent;
    this.ivCart = ivCart;
    this.ivUserAvatar = ivUserAvatar;
    this.rvHome = rvHome;
    this.shimmerView = shimmerView;
    this.svGlobalInclude = svGlobalInclude;
    this.tvCartCount = tvCartCount;
  }

  /**
   * Abstract, so storing the value, notifying observers and scheduling a view refresh all happen
   * in the concrete subclass; the same holds for each setter below.
   */
  public abstract void setChangeStoreViewModel(@Nullable ChangeStoreViewModel changeStoreViewModel);

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public abstract void setEvent(@Nullable EventsUiData event);

  public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

  public abstract void setIsProfileApiLoading(@Nullable Boolean isProfileApiLoading);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setShowReEntryAnimation(@Nullable Boolean showReEntryAnimation);

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  public ChangeStoreViewModel getChangeStoreViewModel() {
    return mChangeStoreViewModel;
  }

  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public EventsUiData getEvent() {
    return mEvent;
  }

  public HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  public Boolean getIsProfileApiLoading() {
    return mIsProfileApiLoading;
  }

  public OnClick getListener() {
    return mListener;
  }

  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public Boolean getShowReEntryAnimation() {
    return mShowReEntryAnimation;
  }

  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates without a parent, so the root view stays detached and takes no layout parameters from
   * a container. The caller must add it to a view hierarchy.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component that inflateInternal hands to the new binding;
   * the non-deprecated overloads fill it in with DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, which is the form a fragment's onCreateView usually needs.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_home instead of inflating a new one, using the
   * default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to produce, and the cast relies on the view
    // having come from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
