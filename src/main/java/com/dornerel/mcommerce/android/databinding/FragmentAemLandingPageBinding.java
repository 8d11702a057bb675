/*
 * Exposes typed references to the views of the fragment_aem_landing_page layout, among them a
 * collapsing toolbar, cart and search icons, a recycler view, several Compose host views and one
 * nested binding. It also declares nine variables marked @Bindable, held in protected fields. A
 * concrete subclass fills them through the abstract setters, and the getters here return whatever
 * was last stored. The inflate and bind factories resolve the layout resource and hand back the
 * subclass instance typed as this class.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract, so the setters declared below only take effect through a concrete subclass that
 * implements them.
 */
public abstract class FragmentAemLandingPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout cartContainer;

  /**
   * ComposeView is an Android view that hosts Jetpack Compose content, so what appears inside it
   * is supplied through its own content API rather than through fields of this binding.
   */
  @NonNull
  public final ComposeView flashComposeView;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgCart;

  @NonNull
  public final AppCompatImageView imgCartLandingPage;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgSearchLandingPage;

  /**
   * This field is a binding for an included layout, so that layout's views are reached through its
   * fields rather than directly on this class.
   */
  @NonNull
  public final OrderStatusStickyItemBinding layoutFlashMarketing;

  @NonNull
  public final CoordinatorLayout mainParentLayout;

  @NonNull
  public final RecyclerView rvAemLanding;

  @NonNull
  public final AppCompatTextView subtitleTV;

  @NonNull
  public final AppCompatImageView titleIV;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final LinearLayoutCompat titlesLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView toolbarTitleImageView;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvCartCountLandingPage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ComposeView viewAnchorLinks;

  /**
   * Each bindable field starts null and has no setter body here; the abstract setters are the only
   * methods in this class meant to change them.
   */
  @Bindable
  protected MainActivity mActivity;

  @Bindable
  protected AemLandingPageViewModel mAemLandingPageViewModel;

  @Bindable
  protected AEMZoneUiModel mAemZoneUiModel;

  /**
   * A plain String rather than an observable value, so the content description changes only when
   * its setter is called again.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected FlashV2ViewModel mFlashViewModel;

  @Bindable
  protected AemLandingPageFragment mFragment;

  /**
   * The two flags are boxed Booleans, so null (never set) is a distinct state from false.
   */
  @Bindable
  protected Boolean mIsDoorDashFlow;

  @Bindable
  protected Boolean mIsFromDugFlow;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * Each view reference is stored in the order given; the nested binding arrives already
   * constructed and is kept as is.
   */
  protected FragmentAemLandingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, AppCompatImageView back,
      ConstraintLayout cartContainer, ComposeView flashComposeView,
      ComposeView horizontalProductCardComposeView, AppCompatImageView imgBack,
      ShapeableImageView imgBanner, AppCompatImageView imgCart, AppCompatImageView imgCartLandingPage,
      AppCompatImageView imgSearch, AppCompatImageView imgSearchLandingPage,
      OrderStatusStickyItemBinding layoutFlashMarketing, CoordinatorLayout mainParentLayout,
      RecyclerView rvAemLanding, AppCompatTextView subtitleTV, AppCompatImageView titleIV,
      AppCompatTextView titleTV, LinearLayoutCompat titlesLayout, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, AppCompatTextView toolbarTitle,
      AppCompatImageView toolbarTitleImageView, AppCompatTextView tvCartCount,
      AppCompatTextView tvCartCountLandingPage, AppCompatTextView tvTitle,
      ComposeView viewAnchorLinks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.back = back;
    this.cartContainer = cartContainer;
    this.flashComposeView = flashComposeView;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.imgBack = imgBack;
    this.imgBanner = imgBanner;
    this.imgCart = imgCart;
    this.imgCartLandingPage = imgCartLandingPage;
    this.imgSearch = imgSearch;
    this.imgSearchLandingPage = imgSearchLandingPage;
    this.layoutFlashMarketing = layoutFlashMarketing;
    this.mainParentLayout = mainParentLayout;
    this.rvAemLanding = rvAemLanding;
    this.subtitleTV = subtitleTV;
    this.titleIV = titleIV;
    this.titleTV = titleTV;
    this.titlesLayout = titlesLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImageView = toolbarTitleImageView;
    this.tvCartCount = tvCartCount;
    this.tvCartCountLandingPage = tvCartCountLandingPage;
    this.tvTitle = tvTitle;
    this.viewAnchorLinks = viewAnchorLinks;
  }

  /**
   * None of these setters has a body in this class; until a subclass implementation stores a
   * value, the matching getter returns null.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  public abstract void setAemLandingPageViewModel(
      @Nullable AemLandingPageViewModel aemLandingPageViewModel);

  public abstract void setAemZoneUiModel(@Nullable AEMZoneUiModel aemZoneUiModel);

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public abstract void setFlashViewModel(@Nullable FlashV2ViewModel flashViewModel);

  public abstract void setFragment(@Nullable AemLandingPageFragment fragment);

  public abstract void setIsDoorDashFlow(@Nullable Boolean isDoorDashFlow);

  public abstract void setIsFromDugFlow(@Nullable Boolean isFromDugFlow);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  /**
   * Returns the stored reference without copying it or checking it.
   */
  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public AemLandingPageViewModel getAemLandingPageViewModel() {
    return mAemLandingPageViewModel;
  }

  @Nullable
  public AEMZoneUiModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @Nullable
  public FlashV2ViewModel getFlashViewModel() {
    return mFlashViewModel;
  }

  @Nullable
  public AemLandingPageFragment getFragment() {
    return mFragment;
  }

  /**
   * May be null even when false was never intended, since no default is assigned.
   */
  @Nullable
  public Boolean getIsDoorDashFlow() {
    return mIsDoorDashFlow;
  }

  @Nullable
  public Boolean getIsFromDugFlow() {
    return mIsFromDugFlow;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Inflates with the default component and no parent container.
   */
  @NonNull
  public static FragmentAemLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAemLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated root detached.
    return ViewDataBinding.<FragmentAemLandingPageBinding>inflateInternal(inflater, R.layout.fragment_aem_landing_page, null, false, component);
  }

  @NonNull
  public static FragmentAemLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAemLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to root during inflation.
    return ViewDataBinding.<FragmentAemLandingPageBinding>inflateInternal(inflater, R.layout.fragment_aem_landing_page, root, attachToParent, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static FragmentAemLandingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAemLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so it must come from a view inflated from
    // fragment_aem_landing_page.
    return (FragmentAemLandingPageBinding)bind(component, view, R.layout.fragment_aem_landing_page);
  }
}
