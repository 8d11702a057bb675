/*
 * Declares the abstract binding for the fragment_seller_landing layout. It keeps final references
 * to twelve views and four bindable variable fields, with getters that return those fields
 * directly and abstract setters left to a subclass. The static inflate and bind factories all end
 * in ViewDataBinding's inflateInternal or bind with R.layout.fragment_seller_landing, using the
 * default binding component unless one is passed in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentSellerLandingBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the views the subclass has
   * mapped and cast.
   */
  @NonNull
  public final View bgViewSearchCart;

  @NonNull
  public final ComposeView cvMkpSellerHeader;

  @NonNull
  public final AppCompatImageView imgCart;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgSellerBanner;

  @NonNull
  public final AppCompatImageView imgSellerLogo;

  @NonNull
  public final MotionLayout parentLayoutSellerLanding;

  @NonNull
  public final RecyclerView rvSellerLanding;

  @NonNull
  public final View toolBar;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * The bindable fields are protected so that subclass setters can store new values; the getters
   * below return them without starting a rebind.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected OnClick mOnClickListener;

  @Bindable
  protected SellerLandingViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots a subclass
   * may register.
   */
  protected FragmentSellerLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgViewSearchCart, ComposeView cvMkpSellerHeader, AppCompatImageView imgCart,
      AppCompatImageView imgClose, AppCompatImageView imgSearch, AppCompatImageView imgSellerBanner,
      AppCompatImageView imgSellerLogo, MotionLayout parentLayoutSellerLanding,
      RecyclerView rvSellerLanding, View toolBar, AppCompatTextView tvCartCount,
      UMAProgressDialog umaProgressDialog) {
    // The base constructor runs first; the view fields are then copied in the order the parameters
    // list them.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgViewSearchCart = bgViewSearchCart;
    this.cvMkpSellerHeader = cvMkpSellerHeader;
    this.imgCart = imgCart;
    this.imgClose = imgClose;
    this.imgSearch = imgSearch;
    this.imgSellerBanner = imgSellerBanner;
    this.imgSellerLogo = imgSellerLogo;
    this.parentLayoutSellerLanding = parentLayoutSellerLanding;
    this.rvSellerLanding = rvSellerLanding;
    this.toolBar = toolBar;
    this.tvCartCount = tvCartCount;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Setters are abstract so that the subclass can mark its own dirty bits and request a rebind,
   * while the getters here only read fields.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  public abstract void setViewmodel(@Nullable SellerLandingViewModel viewmodel);

  @Nullable
  public SellerLandingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSellerLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component, so callers
    // without a custom component avoid the deprecated form.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<FragmentSellerLandingBinding>inflateInternal(inflater, R.layout.fragment_seller_landing, null, false, component);
  }

  @NonNull
  public static FragmentSellerLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, attachToRoot decides whether the inflated view is added to that parent.
    return ViewDataBinding.<FragmentSellerLandingBinding>inflateInternal(inflater, R.layout.fragment_seller_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerLandingBinding bind(@NonNull View view) {
    // Uses the default component, like the matching inflate overloads.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind for this layout id to the landing binding
    // type.
    return (FragmentSellerLandingBinding)bind(component, view, R.layout.fragment_seller_landing);
  }
}
