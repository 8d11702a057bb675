/*
 * Gives typed access to the views of the out-of-stock cart item layout and holds three values that
 * layout binds to: a view model, a position and a product. The static inflate and bind methods
 * produce an instance for R.layout.viewholder_cart_item_outofstock, and the constructor fixes each
 * view reference in a final field. The setters are abstract, leaving it to a subclass how values
 * are stored and which views refresh, while the getters read the protected fields back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class ViewholderCartItemOutofstockBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCartRootNoStock;

  @NonNull
  public final AppCompatButton ctaViewSimilar;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivRemoveCartItemCard;

  @NonNull
  public final UMASlideToRevealLayout slideToRefresh;

  @NonNull
  public final AppCompatTextView tvCartMtoEdit;

  @NonNull
  public final MiddleMultilineTextView tvProductDescription;

  @NonNull
  public final AppCompatTextView tvProductStatus;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewWashShade;

  @NonNull
  public final View viewWhiteShade;

  /**
   * Named mainActivityViewModel here, so its accessors are setMainActivityViewModel and
   * getMainActivityViewModel, unlike the setViewModel pair on ViewholderCartItemBinding.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  /**
   * Primitive int, so getPosition returns 0 until a position is assigned.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mProduct;

  /**
   * Receives each view found in the inflated layout. All fields are final, so a binding stays tied
   * to one view tree.
   */
  protected ViewholderCartItemOutofstockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCartRootNoStock, AppCompatButton ctaViewSimilar,
      AppCompatImageView ivProduct, AppCompatImageView ivRemoveCartItemCard,
      UMASlideToRevealLayout slideToRefresh, AppCompatTextView tvCartMtoEdit,
      MiddleMultilineTextView tvProductDescription, AppCompatTextView tvProductStatus,
      View viewDivider, View viewWashShade, View viewWhiteShade) {
    // Must run first, as Java requires, handing the component, root view and local field count to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCartRootNoStock = clCartRootNoStock;
    this.ctaViewSimilar = ctaViewSimilar;
    this.ivProduct = ivProduct;
    this.ivRemoveCartItemCard = ivRemoveCartItemCard;
    this.slideToRefresh = slideToRefresh;
    this.tvCartMtoEdit = tvCartMtoEdit;
    this.tvProductDescription = tvProductDescription;
    this.tvProductStatus = tvProductStatus;
    this.viewDivider = viewDivider;
    this.viewWashShade = viewWashShade;
    this.viewWhiteShade = viewWhiteShade;
  }

  /**
   * Passes the default component from DataBindingUtil to the four-argument form. With attachToRoot
   * false, the parent only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static ViewholderCartItemOutofstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemOutofstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderCartItemOutofstockBinding)ViewDataBinding.<ViewholderCartItemOutofstockBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_outofstock, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, returning a detached view.
   */
  @NonNull
  public static ViewholderCartItemOutofstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemOutofstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderCartItemOutofstockBinding)ViewDataBinding.<ViewholderCartItemOutofstockBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_outofstock, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated viewholder_cart_item_outofstock layout. The cast in
   * the two-argument form relies on that.
   */
  public static ViewholderCartItemOutofstockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemOutofstockBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderCartItemOutofstockBinding)bind(component, view, R.layout.viewholder_cart_item_outofstock);
  }

  /**
   * Like the other setters, abstract; the getter below returns the field, which is null until
   * something assigns it.
   */
  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }
}
