/*
 * Holds the six views of quick_basket_banner_layout together with four bindable variables: a click
 * listener, a banner UI model, a MyListViewModel and an empty-cart flag. The static inflate and
 * bind factories resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.quick_basket_banner_layout. When no component is given, they fill in DataBindingUtil's
 * default one. Setters are abstract so the subclass decides how each change marks dirty state and
 * schedules a rebind. Each getter returns the stored field, which is null until the matching
 * setter runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class QuickBasketBannerLayoutBinding extends ViewDataBinding {
  /**
   * Root of the layout, taken from slot 0 of the mapped bindings.
   */
  @NonNull
  public final CardView quickBasketBanner;

  @NonNull
  public final ConstraintLayout quickBasketContainer;

  @NonNull
  public final AppCompatTextView quickBasketCta;

  @NonNull
  public final AppCompatTextView quickBasketSubtitle;

  @NonNull
  public final AppCompatTextView quickBasketTitle;

  @NonNull
  public final RecyclerView rvQuickBascket;

  /**
   * Written only through the subclass's setter and read back by getListener.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Written only through the subclass's setter and read back by getUiModel.
   */
  @Bindable
  protected ProductBannerListUiModel mUiModel;

  /**
   * The subclass also observes this object, so its property changes can trigger a rebind.
   */
  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Boxed, so it may be null; the binding pass reads null as false.
   */
  @Bindable
  protected Boolean mIsFromEmptyCart;

  /**
   * The base class records the component, the root and the observed-field count, and the six views
   * are stored as final fields in the order given.
   */
  protected QuickBasketBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView quickBasketBanner, ConstraintLayout quickBasketContainer,
      AppCompatTextView quickBasketCta, AppCompatTextView quickBasketSubtitle,
      AppCompatTextView quickBasketTitle, RecyclerView rvQuickBascket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickBasketBanner = quickBasketBanner;
    this.quickBasketContainer = quickBasketContainer;
    this.quickBasketCta = quickBasketCta;
    this.quickBasketSubtitle = quickBasketSubtitle;
    this.quickBasketTitle = quickBasketTitle;
    this.rvQuickBascket = rvQuickBascket;
  }

  @NonNull
  public static QuickBasketBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickBasketBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view without a parent.
    return ViewDataBinding.<QuickBasketBannerLayoutBinding>inflateInternal(inflater, R.layout.quick_basket_banner_layout, null, false, component);
  }

  @NonNull
  public static QuickBasketBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickBasketBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<QuickBasketBannerLayoutBinding>inflateInternal(inflater, R.layout.quick_basket_banner_layout, root, attachToRoot, component);
  }

  public static QuickBasketBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBasketBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout's id and casts it to this type.
    return (QuickBasketBannerLayoutBinding)bind(component, view, R.layout.quick_basket_banner_layout);
  }

  /**
   * The subclass shown only stores the listener; it sets no dirty bit and requests no rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * The subclass shown only stores the model, so setting it does not refresh any view.
   */
  public abstract void setUiModel(@Nullable ProductBannerListUiModel uiModel);

  @Nullable
  public ProductBannerListUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * The implementation also registers the view model for change notifications at local field 0.
   */
  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Null is accepted and is treated as false when the views are bound.
   */
  public abstract void setIsFromEmptyCart(@Nullable Boolean isFromEmptyCart);

  @Nullable
  public Boolean getIsFromEmptyCart() {
    return mIsFromEmptyCart;
  }
}
