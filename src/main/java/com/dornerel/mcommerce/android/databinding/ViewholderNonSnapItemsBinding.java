/*
 * Binds the viewholder_non_snap_items layout. It exposes fifteen final view references for a
 * product card, together with three bindable variables: a position, a ProductModel and a
 * MainActivityViewModel. Instances come from the inflate overloads, or from bind on an existing
 * view. Every overload lacking a component argument forwards to the one taking
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the implementation decides
 * whether a variable affects the views; the getters only read back the protected fields the
 * setters store.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.UMACouponView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderNonSnapItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPriceLayout;

  @NonNull
  public final ConstraintLayout clSnapViewItem;

  /**
   * Typed as a plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout flSnapItemOverlay;

  @NonNull
  public final AppCompatImageView ivRemoveSnapItemCard;

  @NonNull
  public final AppCompatImageView ivSnapProductImage;

  /**
   * The implementation ties this view's visibility to the view model's isToShowOfferText check for
   * the current product.
   */
  @NonNull
  public final UMACouponView offer;

  @NonNull
  public final UMASlideToRevealLayout slideToRefresh;

  @NonNull
  public final AppCompatTextView tvAgeRestricted;

  @NonNull
  public final AppCompatTextView tvApproxTitle;

  @NonNull
  public final AppCompatTextView tvProp;

  @NonNull
  public final MiddleMultilineTextView tvSnapDescription;

  @NonNull
  public final AppCompatTextView tvSnapPricePerQuantity;

  @NonNull
  public final AppCompatTextView tvSnapTitlePrice;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  /**
   * A plain int that defaults to 0. The implementation stores it without marking anything dirty,
   * so changing it alone never redraws the card.
   */
  @Bindable
  protected int mPosition;

  /**
   * Null until setProduct is called. The implementation still passes null to its product helper
   * functions in that case.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * Null until set. The implementation asks it about offers only when it is non-null, and
   * otherwise leaves the offer flag false.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Each view argument goes to the matching final field. The parameter order must match the order
   * of the casts in the implementation's constructor, or views land in the wrong fields.
   */
  protected ViewholderNonSnapItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPriceLayout, ConstraintLayout clSnapViewItem, View dividerLine,
      FrameLayout flSnapItemOverlay, AppCompatImageView ivRemoveSnapItemCard,
      AppCompatImageView ivSnapProductImage, UMACouponView offer, UMASlideToRevealLayout slideToRefresh,
      AppCompatTextView tvAgeRestricted, AppCompatTextView tvApproxTitle, AppCompatTextView tvProp,
      MiddleMultilineTextView tvSnapDescription, AppCompatTextView tvSnapPricePerQuantity,
      AppCompatTextView tvSnapTitlePrice, AppCompatTextView tvStrikePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPriceLayout = clPriceLayout;
    this.clSnapViewItem = clSnapViewItem;
    this.dividerLine = dividerLine;
    this.flSnapItemOverlay = flSnapItemOverlay;
    this.ivRemoveSnapItemCard = ivRemoveSnapItemCard;
    this.ivSnapProductImage = ivSnapProductImage;
    this.offer = offer;
    this.slideToRefresh = slideToRefresh;
    this.tvAgeRestricted = tvAgeRestricted;
    this.tvApproxTitle = tvApproxTitle;
    this.tvProp = tvProp;
    this.tvSnapDescription = tvSnapDescription;
    this.tvSnapPricePerQuantity = tvSnapPricePerQuantity;
    this.tvSnapTitlePrice = tvSnapTitlePrice;
    this.tvStrikePrice = tvStrikePrice;
  }

  /**
   * Abstract, so each concrete binding decides whether a new position triggers any view update.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ViewholderNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderNonSnapItemsBinding>inflateInternal(inflater, R.layout.viewholder_non_snap_items, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ViewholderNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderNonSnapItemsBinding>inflateInternal(inflater, R.layout.viewholder_non_snap_items, null, false, component);
  }

  /**
   * The view must come from the viewholder_non_snap_items layout, because the component overload
   * passes that fixed layout id.
   */
  public static ViewholderNonSnapItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderNonSnapItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderNonSnapItemsBinding)bind(component, view, R.layout.viewholder_non_snap_items);
  }
}
