package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract binding class for generated layout fragment_seller_l3.
 *
 * Manages view integration between XML id definitions and UI view items. It implements data
 * binding logic, which is used as communication between data's containers(models) and views in UI.
 */
public abstract class FragmentSellerL3Binding extends ViewDataBinding {
  /**
   * App bar of the screen.
   */
  public final AppBarLayout appbar;

  /**
   * Area to see filter and sort option.
   */
  public final ConstraintLayout clFilterSort;

  /**
   * Toolbar container.
   */
  public final ConstraintLayout clToolbar;

  /**
   * Holder of the cart count badge, shown only while the cart has items.
   */
  public final FrameLayout containerCartCount;

  /**
   * Coordinator layout of the screen.
   */
  @Nullable
  public final CoordinatorLayout coordinatorSellerL3;

  /**
   * Collapsing toolbar layout.
   */
  public final CollapsingToolbarLayout ctlSellerL3;

  /**
   * Cart image icon.
   */
  public final AppCompatImageView imgCart;

  /**
   * Filter and sort icon.
   */
  public final AppCompatImageView imgFilterSort;

  /**
   * Search image icon.
   */
  public final AppCompatImageView imgSearch;

  /**
   * Seller logo.
   */
  public final AppCompatImageView imgSellerLogo;

  /**
   * Loading progress indicator.
   */
  public final UMAProgressDialog progressBarLoading;

  /**
   * Recycler view which displays the seller's products.
   */
  public final RecyclerView rvSellerProduct;

  /**
   * Recycler view which displays the shelf list.
   */
  public final RecyclerView rvShelfList;

  /**
   * Compose view to render horizontal product card.
   */
  public final ComposeView sellerHorizontalProductComposeView;

  /**
   * Top app bar to place the title.
   */
  public final Toolbar sellerL3Toolbar;

  /**
   * Cart item count.
   */
  public final AppCompatTextView tvCartCount;

  /**
   * Title heading.
   */
  public final AppCompatTextView tvL3Heading;

  /**
   * Results text.
   */
  public final AppCompatTextView tvResults;

  /**
   * Cart content description. It is read through the getter and written only by the subclass
   * setter, which decides whether a rebind follows.
   */
  @Bindable
  protected String mCounterContentDescription;

  /**
   * Click listener. It stays null until setListener() is called.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Activity-wide view model, kept separate from the screen's own mViewModel.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * Screen view model for the seller L3 page.
   */
  @Bindable
  protected SellerL3ViewModel mViewModel;

  /**
   * An Instance of {@link FragmentSellerL3Binding}.
   */
  protected FragmentSellerL3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout clFilterSort, ConstraintLayout clToolbar,
      FrameLayout containerCartCount, CoordinatorLayout coordinatorSellerL3, CollapsingToolbarLayout ctlSellerL3,
      AppCompatImageView imgCart, AppCompatImageView imgFilterSort, AppCompatImageView imgSearch,
      AppCompatImageView imgSellerLogo, UMAProgressDialog progressBarLoading,
      RecyclerView rvSellerProduct, RecyclerView rvShelfList,
      ComposeView sellerHorizontalProductComposeView, Toolbar sellerL3Toolbar,
      AppCompatTextView tvCartCount, AppCompatTextView tvL3Heading, AppCompatTextView tvResults) {
    // _localFieldCount comes from the subclass and sets how many observable fields the base class
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clFilterSort = clFilterSort;
    this.clToolbar = clToolbar;
    this.containerCartCount = containerCartCount;
    // This is the only view field marked @Nullable, so callers must null-check it before use.
    this.coordinatorSellerL3 = coordinatorSellerL3;
    this.ctlSellerL3 = ctlSellerL3;
    this.imgCart = imgCart;
    this.imgFilterSort = imgFilterSort;
    this.imgSearch = imgSearch;
    this.imgSellerLogo = imgSellerLogo;
    this.progressBarLoading = progressBarLoading;
    this.rvSellerProduct = rvSellerProduct;
    this.rvShelfList = rvShelfList;
    this.sellerHorizontalProductComposeView = sellerHorizontalProductComposeView;
    // This field is the platform android.widget.Toolbar, not the AppCompat or Material toolbar.
    // Any code that casts or configures it has to use the platform API.
    this.sellerL3Toolbar = sellerL3Toolbar;
    this.tvCartCount = tvCartCount;
    this.tvL3Heading = tvL3Heading;
    this.tvResults = tvResults;
  }

  /**
   * Inflates the layout with the default binding component and returns a constructed
   * {@link FragmentSellerL3Binding}.
   *
   * @param inflater     - Inflater used to inflate the generated layout.
   * @param root         - Optional parent view of the inflated layout.
   * @param attachToRoot - Whether the inflated layout is attached to root.
   */
  public static FragmentSellerL3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component, so adapters registered there also apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component and returns a constructed
   * {@link FragmentSellerL3Binding}.
   *
   * @param inflater     - Inflater used to inflate the generated layout.
   * @param root         - Optional parent view of the inflated layout.
   * @param attachToRoot - Whether the inflated layout is attached to root.
   * @param component    - Object component of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSellerL3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id ties this binding to fragment_seller_l3. root may be null, in which case
    // attachToRoot has no effect.
    return ViewDataBinding.<FragmentSellerL3Binding>inflateInternal(inflater, R.layout.fragment_seller_l3, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the default binding component and returns a constructed {@link
   * FragmentSellerL3Binding}.
   *
   * @param inflater  - Inflater used to inflate the generated layout.
   */
  public static FragmentSellerL3Binding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component and returns a constructed {@link
   * FragmentSellerL3Binding}.
   *
   * @param inflater  - Inflater used to inflate the generated layout.
   * @param component - Object component of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSellerL3Binding inflate(LayoutInflater inflater, Object component) {
    // With a null parent the inflater ignores the layout params of the root XML element. The
    // caller must set them when adding the view to a container.
    return ViewDataBinding.<FragmentSellerL3Binding>inflateInternal(inflater, R.layout.fragment_seller_l3, null, false, component);
  }

  /**
   * Binds an already inflated {@link View view} with the default binding component and returns a
   * constructed {@link FragmentSellerL3Binding}.
   *
   * @param view - Root view of the inflated layout.
   */
  public static FragmentSellerL3Binding bind(View view) {
    // The view must be the root of fragment_seller_l3, or the cast in bind(View, Object) fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated {@link View view} with the given binding component and returns a
   * constructed {@link FragmentSellerL3Binding}.
   *
   * @param view      - Root view of the inflated layout.
   * @param component - Object component of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSellerL3Binding bind(View view, Object component) {
    // The cast assumes the layout id resolves to this binding's implementation.
    return (FragmentSellerL3Binding)bind(component, view, R.layout.fragment_seller_l3);
  }

  /**
   * Content description of the cart.
   *
   * @return String
   */
  public String getCounterContentDescription() {
    // Returns null until setCounterContentDescription() is called.
    return mCounterContentDescription;
  }

  /**
   * Content description of the cart.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  /**
   * Returns the click listener.
   *
   * @return OnClick
   */
  public OnClick getListener() {
    // Returns null until setListener() is called. Callers must check for null before dispatching
    // clicks.
    return mListener;
  }

  /**
   * Sets the click listener.
   */
  public abstract void setListener(@Nullable OnClick listener);

  /**
   * Returns the main activity view model.
   *
   * @return MainActivityViewModel
   */
  public MainActivityViewModel getMainViewModel() {
    // Returns null until setMainViewModel() is called.
    return mMainViewModel;
  }

  /**
   * Sets the main activity view model.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  /**
   * Returns the seller L3 view model.
   *
   * @return SellerL3ViewModel
   */
  public SellerL3ViewModel getViewModel() {
    // Returns null until setViewModel() is called.
    return mViewModel;
  }

  /**
   * Sets the seller L3 view model.
   */
  public abstract void setViewModel(@Nullable SellerL3ViewModel viewModel);
}
