/*
 * Binding type for the dialog_fragment_seller_add_to_cart layout. It keeps final references to the
 * close icon, the continue button, two images and four text views, plus one bindable value: the
 * SellerAddToCartBottomSheet that supplies labels and visibility. setFragment is abstract so the
 * concrete binding can mark the value dirty and rebind, while getFragment returns the stored
 * field. Every inflate and bind helper resolves to the same layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;

public abstract class DialogFragmentSellerAddToCartBinding extends ViewDataBinding {

  /**
   * Each view field is final and set once in the constructor.
   */
  public final AppCompatImageView bottomSheetCloseButton;

  public final AppCompatButton btnContinueShopping;

  /**
   * headerView and imgSellerLogo are looked up by id only, and no binding expression writes to
   * them, so any image they show comes from code outside these bindings.
   */
  public final ShapeableImageView headerView;

  public final ShapeableImageView imgSellerLogo;

  /**
   * Both its text and its content description come from the fragment's link label.
   */
  public final AppCompatTextView txtGoToCart;

  public final AppCompatTextView txtHeaderTitle;

  /**
   * txtMinimumOrder and txtShippingAmount get text and a boolean visibility, both from the
   * fragment.
   */
  public final AppCompatTextView txtMinimumOrder;

  public final AppCompatTextView txtShippingAmount;

  /**
   * Stays null until setFragment runs; while it is null the bound texts become null and both
   * conditional views get false.
   */
  @Bindable
  protected SellerAddToCartBottomSheet mFragment;

  protected DialogFragmentSellerAddToCartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bottomSheetCloseButton,
      AppCompatButton btnContinueShopping, ShapeableImageView headerView,
      ShapeableImageView imgSellerLogo, AppCompatTextView txtGoToCart,
      AppCompatTextView txtHeaderTitle, AppCompatTextView txtMinimumOrder,
      AppCompatTextView txtShippingAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCloseButton = bottomSheetCloseButton;
    this.btnContinueShopping = btnContinueShopping;
    this.headerView = headerView;
    this.imgSellerLogo = imgSellerLogo;
    this.txtGoToCart = txtGoToCart;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtMinimumOrder = txtMinimumOrder;
    this.txtShippingAmount = txtShippingAmount;
  }

  /**
   * The implementation records the change and requests a rebind so the views refresh.
   */
  public abstract void setFragment(SellerAddToCartBottomSheet fragment);

  public SellerAddToCartBottomSheet getFragment() {
    return mFragment;
  }

  /**
   * Uses the default binding component; root supplies layout params and is the parent only when
   * attachToRoot is true.
   */
  public static DialogFragmentSellerAddToCartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSellerAddToCartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFragmentSellerAddToCartBinding>inflateInternal(inflater, R.layout.dialog_fragment_seller_add_to_cart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static DialogFragmentSellerAddToCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSellerAddToCartBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogFragmentSellerAddToCartBinding>inflateInternal(inflater, R.layout.dialog_fragment_seller_add_to_cart, null, false, component);
  }

  /**
   * Expects a view inflated from this layout and casts the library's result to this type.
   */
  public static DialogFragmentSellerAddToCartBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSellerAddToCartBinding bind(View view, Object component) {
    return (DialogFragmentSellerAddToCartBinding)bind(component, view, R.layout.dialog_fragment_seller_add_to_cart);
  }
}
