/*
 * Holds the views of the layout_checkout_mto_unavailable_items layout and one bindable
 * UnavailableItemsViewModel. The views are a header, a description, an item list, a review-order
 * button, a dismiss text and a handle view. The inflate overloads build the view tree from that
 * layout and bind wraps an existing tree; both return this type. Its concrete subclass maps
 * view-model properties onto the views when setViewModel is called, and getViewModel only returns
 * the field that setViewModel stores.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.checkout.viewmodel.UnavailableItemsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutCheckoutMtoUnavailableItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnReviewOrder;

  @NonNull
  public final AppCompatTextView dismissDialog;

  @NonNull
  public final RecyclerView rvUnavailableItems;

  @NonNull
  public final AppCompatTextView tvBasketDescription;

  @NonNull
  public final AppCompatTextView tvBottomSheetHeader;

  /**
   * A plain View rather than a text or button widget; no bound value is applied to it.
   */
  @NonNull
  public final View viewBsHandle;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected UnavailableItemsViewModel mViewModel;

  /**
   * The views are passed in already located, in the same order as the fields above.
   */
  protected LayoutCheckoutMtoUnavailableItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnReviewOrder, AppCompatTextView dismissDialog,
      RecyclerView rvUnavailableItems, AppCompatTextView tvBasketDescription,
      AppCompatTextView tvBottomSheetHeader, View viewBsHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReviewOrder = btnReviewOrder;
    this.dismissDialog = dismissDialog;
    this.rvUnavailableItems = rvUnavailableItems;
    this.tvBasketDescription = tvBasketDescription;
    this.tvBottomSheetHeader = tvBottomSheetHeader;
    this.viewBsHandle = viewBsHandle;
  }

  public abstract void setViewModel(@Nullable UnavailableItemsViewModel viewModel);

  @Nullable
  public UnavailableItemsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCheckoutMtoUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same one the other non-deprecated
    // overloads pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutMtoUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutMtoUnavailableItemsBinding>inflateInternal(inflater, R.layout.layout_checkout_mto_unavailable_items, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutMtoUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutMtoUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means no parent layout params are applied, and the caller
    // must attach getRoot() itself.
    return ViewDataBinding.<LayoutCheckoutMtoUnavailableItemsBinding>inflateInternal(inflater, R.layout.layout_checkout_mto_unavailable_items, null, false, component);
  }

  public static LayoutCheckoutMtoUnavailableItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutMtoUnavailableItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (LayoutCheckoutMtoUnavailableItemsBinding)bind(component, view, R.layout.layout_checkout_mto_unavailable_items);
  }
}
