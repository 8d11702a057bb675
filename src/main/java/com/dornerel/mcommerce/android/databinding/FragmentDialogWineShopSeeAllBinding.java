/*
 * Declares the typed view references and bindable variables for the
 * fragment_dialog_wine_shop_see_all layout, plus static ways to obtain a binding for it. The
 * inflate overloads either inflate under an optional parent or inflate detached, and bind wraps an
 * already inflated view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Getters return
 * the protected fields as last stored, while the setters are abstract, so a subclass such as
 * FragmentDialogWineShopSeeAllBindingImpl decides which stored values mark views dirty and get
 * rebound.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone;
import com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentDialogWineShopSeeAllBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once from the subclass constructor, which locates them
   * in the inflated layout.
   */
  @NonNull
  public final RecyclerView aemList;

  @NonNull
  public final View bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatTextView bottomSheetSubTitle;

  @NonNull
  public final AppCompatTextView bottomSheetTitle;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  /**
   * Bindable variables are written only through the subclass setters and stay null until set.
   */
  @Bindable
  protected HandleFetchAEMZone.ScreenName mHandleFetchAEMZoneScreenName;

  @Bindable
  protected Boolean mIsNewPCVineCellarCardEnabled;

  @Bindable
  protected ProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected WineBottomSheetUiModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass may register for change
   * callbacks; the view arguments are stored as given.
   */
  protected FragmentDialogWineShopSeeAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView aemList, View bottomSheetClose, View bottomSheetHead,
      AppCompatTextView bottomSheetSubTitle, AppCompatTextView bottomSheetTitle,
      ComposeView horizontalProductCardComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemList = aemList;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetSubTitle = bottomSheetSubTitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
  }

  @NonNull
  public static FragmentDialogWineShopSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWineShopSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with the given parent and attach choice and returns the binding for it.
    return ViewDataBinding.<FragmentDialogWineShopSeeAllBinding>inflateInternal(inflater, R.layout.fragment_dialog_wine_shop_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogWineShopSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWineShopSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentDialogWineShopSeeAllBinding>inflateInternal(inflater, R.layout.fragment_dialog_wine_shop_see_all, null, false, component);
  }

  public static FragmentDialogWineShopSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogWineShopSeeAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view hierarchy that was already inflated from this layout, casting the result to
    // this type.
    return (FragmentDialogWineShopSeeAllBinding)bind(component, view, R.layout.fragment_dialog_wine_shop_see_all);
  }

  @Nullable
  public HandleFetchAEMZone.ScreenName getHandleFetchAEMZoneScreenName() {
    return mHandleFetchAEMZoneScreenName;
  }

  /**
   * Abstract so the subclass controls whether storing the screen name schedules a rebind.
   */
  public abstract void setHandleFetchAEMZoneScreenName(
      @Nullable HandleFetchAEMZone.ScreenName handleFetchAEMZoneScreenName);

  @Nullable
  public Boolean getIsNewPCVineCellarCardEnabled() {
    return mIsNewPCVineCellarCardEnabled;
  }

  public abstract void setIsNewPCVineCellarCardEnabled(
      @Nullable Boolean isNewPCVineCellarCardEnabled);

  @Nullable
  public ProductListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable ProductListener listener);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public WineBottomSheetUiModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract; the subclass decides which parts of the layout a new view model refreshes.
   */
  public abstract void setViewModel(@Nullable WineBottomSheetUiModel viewModel);
}
