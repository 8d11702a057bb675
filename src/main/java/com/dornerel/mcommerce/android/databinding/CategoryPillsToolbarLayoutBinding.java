/*
 * Declares the views and bindable variables of the category_pills_toolbar_layout layout and the
 * static ways to get a binding for it. Views arrive once through the constructor and stay final.
 * The three variables are written only by a subclass's setters and read back by the getters. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding helpers, which build the concrete binding for
 * the layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class CategoryPillsToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatImageView imgCart;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgSellerLogo;

  @NonNull
  public final Toolbar sellerProductToolBar;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final TextView tvL3Heading;

  /**
   * Used by the subclass as the cart icon's content description.
   */
  @Bindable
  protected String mCounterContentDescription;

  /**
   * The subclass reads its cart count LiveData to fill the cart badge.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * The subclass reads its seller logo and category name.
   */
  @Bindable
  protected SellerProductCategoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass may register; the subclass shown
   * passes 3.
   */
  protected CategoryPillsToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clToolbar, AppCompatImageView imgCart,
      AppCompatImageView imgSearch, AppCompatImageView imgSellerLogo, Toolbar sellerProductToolBar,
      AppCompatTextView tvCartCount, TextView tvL3Heading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.imgCart = imgCart;
    this.imgSearch = imgSearch;
    this.imgSellerLogo = imgSellerLogo;
    this.sellerProductToolBar = sellerProductToolBar;
    this.tvCartCount = tvCartCount;
    this.tvL3Heading = tvL3Heading;
  }

  /**
   * Implementations must store the value and schedule a rebind; the getters below only return the
   * stored field.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setViewModel(@Nullable SellerProductCategoryViewModel viewModel);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public SellerProductCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryPillsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryPillsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryPillsToolbarLayoutBinding>inflateInternal(inflater, R.layout.category_pills_toolbar_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root view is not attached anywhere.
   */
  @NonNull
  public static CategoryPillsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryPillsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryPillsToolbarLayoutBinding>inflateInternal(inflater, R.layout.category_pills_toolbar_layout, null, false, component);
  }

  @NonNull
  public static CategoryPillsToolbarLayoutBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryPillsToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CategoryPillsToolbarLayoutBinding)bind(component, view, R.layout.category_pills_toolbar_layout);
  }
}
