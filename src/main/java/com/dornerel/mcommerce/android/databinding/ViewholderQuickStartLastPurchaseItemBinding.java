/*
 * Holds the binding contract for one product tile in the last-purchase strip. It keeps the tile's
 * container and product image, four bindable values, and static factories for
 * R.layout.viewholder_quick_start_last_purchase_item. The getters return only what the subclass
 * setters stored in the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class ViewholderQuickStartLastPurchaseItemBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout inStoreLastPurchaseItemContainer;

  @NonNull
  public final AppCompatImageView productImg;

  /**
   * The boxed types allow each value to be null, which means unset, rather than false or zero.
   */
  @Bindable
  protected Boolean mIsLastItem;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected String mRemainingItems;

  @Bindable
  protected Integer mTotalItems;

  /**
   * Takes the container and image in that order. Both are typed views found in the inflated
   * layout.
   */
  protected ViewholderQuickStartLastPurchaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout inStoreLastPurchaseItemContainer, AppCompatImageView productImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inStoreLastPurchaseItemContainer = inStoreLastPurchaseItemContainer;
    this.productImg = productImg;
  }

  /**
   * The subclass setter must write mIsLastItem so that getIsLastItem reflects it.
   */
  public abstract void setIsLastItem(@Nullable Boolean IsLastItem);

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  public abstract void setProduct(@Nullable ProductModel Product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setRemainingItems(@Nullable String RemainingItems);

  @Nullable
  public String getRemainingItems() {
    return mRemainingItems;
  }

  /**
   * Declared like the others, but the subclass decides whether a change triggers a rebind.
   */
  public abstract void setTotalItems(@Nullable Integer TotalItems);

  @Nullable
  public Integer getTotalItems() {
    return mTotalItems;
  }

  @NonNull
  public static ViewholderQuickStartLastPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickStartLastPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderQuickStartLastPurchaseItemBinding>inflateInternal(inflater, R.layout.viewholder_quick_start_last_purchase_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderQuickStartLastPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the tile comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickStartLastPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderQuickStartLastPurchaseItemBinding>inflateInternal(inflater, R.layout.viewholder_quick_start_last_purchase_item, null, false, component);
  }

  public static ViewholderQuickStartLastPurchaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderQuickStartLastPurchaseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is a root of viewholder_quick_start_last_purchase_item.
    return (ViewholderQuickStartLastPurchaseItemBinding)bind(component, view, R.layout.viewholder_quick_start_last_purchase_item);
  }
}
