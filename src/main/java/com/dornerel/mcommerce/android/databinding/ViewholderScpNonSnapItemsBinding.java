/*
 * Gives typed access to the views of the viewholder_scp_non_snap_items layout and to the three
 * variables its binding expressions read: position, product and view model. Callers get an
 * instance from inflate or bind, set data through the abstract setters that a concrete subclass
 * implements, and read it back through the getters. It shares much of its view set with the
 * cart-item binding but has no substitution, stepper, listener or flag variables.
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
import androidx.legacy.widget.Space;

import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.UMACouponScpView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderScpNonSnapItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPriceLayoutScp;

  @NonNull
  public final ConstraintLayout clSnapViewItem;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout flSnapItemOverlay;

  @NonNull
  public final AppCompatImageView ivRemoveSnapItemCard;

  @NonNull
  public final AppCompatImageView ivSnapProductImage;

  @NonNull
  public final UMACouponScpView offer;

  @NonNull
  public final UMASlideToRevealLayout slideToRefresh;

  /**
   * An androidx.legacy Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAgeRestricted;

  @NonNull
  public final AppCompatTextView tvApproxTitle;

  @NonNull
  public final MiddleMultilineTextView tvCartDescription;

  @NonNull
  public final AppCompatTextView tvCartTitlePrice;

  @NonNull
  public final AppCompatTextView tvEachPrice;

  @NonNull
  public final AppCompatTextView tvProp;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  /**
   * Primitive int, so getPosition returns 0 until setPosition is called; mProduct and mViewModel
   * stay null until their setters run.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected MainActivityViewModel mViewModel;

  protected ViewholderScpNonSnapItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPriceLayoutScp, ConstraintLayout clSnapViewItem,
      View dividerLine, FrameLayout flSnapItemOverlay, AppCompatImageView ivRemoveSnapItemCard,
      AppCompatImageView ivSnapProductImage, UMACouponScpView offer,
      UMASlideToRevealLayout slideToRefresh, Space space, AppCompatTextView tvAgeRestricted,
      AppCompatTextView tvApproxTitle, MiddleMultilineTextView tvCartDescription,
      AppCompatTextView tvCartTitlePrice, AppCompatTextView tvEachPrice, AppCompatTextView tvProp,
      AppCompatTextView tvStrikePrice) {
    // Java requires this call before the field stores. The base keeps the root and sizes its table
    // of listeners for observed values from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPriceLayoutScp = clPriceLayoutScp;
    this.clSnapViewItem = clSnapViewItem;
    this.dividerLine = dividerLine;
    this.flSnapItemOverlay = flSnapItemOverlay;
    this.ivRemoveSnapItemCard = ivRemoveSnapItemCard;
    this.ivSnapProductImage = ivSnapProductImage;
    this.offer = offer;
    this.slideToRefresh = slideToRefresh;
    this.space = space;
    this.tvAgeRestricted = tvAgeRestricted;
    this.tvApproxTitle = tvApproxTitle;
    this.tvCartDescription = tvCartDescription;
    this.tvCartTitlePrice = tvCartTitlePrice;
    this.tvEachPrice = tvEachPrice;
    this.tvProp = tvProp;
    this.tvStrikePrice = tvStrikePrice;
  }

  /**
   * The concrete subclass implements each setter and writes the matching protected field; each
   * getter only returns that field.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setProduct(ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under root with the default component. Root supplies the layout params,
   * and attachToRoot should be false when the container, such as a RecyclerView, adds the view
   * itself.
   */
  @NonNull
  public static ViewholderScpNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the other overloads pass
   * DataBindingUtil.getDefaultComponent(), which is null unless one was registered.
   */
  @NonNull
  @Deprecated
  public static ViewholderScpNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderScpNonSnapItemsBinding>inflateInternal(inflater, R.layout.viewholder_scp_non_snap_items, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderScpNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderScpNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_ attributes are not applied as layout
    // params.
    return ViewDataBinding.<ViewholderScpNonSnapItemsBinding>inflateInternal(inflater, R.layout.viewholder_scp_non_snap_items, null, false, component);
  }

  public static ViewholderScpNonSnapItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderScpNonSnapItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a viewholder_scp_non_snap_items hierarchy, and the cast relies
    // on the binding resolved for that layout id being this type.
    return (ViewholderScpNonSnapItemsBinding)bind(component, view, R.layout.viewholder_scp_non_snap_items);
  }
}
