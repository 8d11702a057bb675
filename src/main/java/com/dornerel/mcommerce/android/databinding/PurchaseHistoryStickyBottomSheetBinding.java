/*
 * Exposes typed references to the views of the purchase_history_sticky_bottom_sheet layout and
 * holds one bindable PurchaseHistoryStickyBottomSheetData value. The views are a close icon, an
 * image, a header, a subtitle and a go-to-purchases text. A caller inflates or binds it through
 * the static factories, which go through the data binding library with a binding component. It
 * then passes the data to setPurchaseHistoryAemData, which the concrete binding implements, and
 * getPurchaseHistoryAemData returns what was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.ism.configuration.PurchaseHistoryStickyBottomSheetData;
import com.dornerel.mcommerce.android.R;

public abstract class PurchaseHistoryStickyBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvGoToPurchases;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Null until the setter stores a value; getPurchaseHistoryAemData returns it as stored.
   */
  @Bindable
  protected PurchaseHistoryStickyBottomSheetData mPurchaseHistoryAemData;

  /**
   * Stores each view the concrete binding found while mapping the layout; _localFieldCount tells
   * the base class how many observable objects are watched.
   */
  protected PurchaseHistoryStickyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView ivImage,
      AppCompatTextView tvGoToPurchases, AppCompatTextView tvHeader, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvGoToPurchases = tvGoToPurchases;
    this.tvHeader = tvHeader;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Declared abstract, so how the data is stored and shown is defined by the concrete binding.
   */
  public abstract void setPurchaseHistoryAemData(
      @Nullable PurchaseHistoryStickyBottomSheetData purchaseHistoryAemData);

  @Nullable
  public PurchaseHistoryStickyBottomSheetData getPurchaseHistoryAemData() {
    return mPurchaseHistoryAemData;
  }

  @NonNull
  public static PurchaseHistoryStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.purchase_history_sticky_bottom_sheet and builds its binding; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<PurchaseHistoryStickyBottomSheetBinding>inflateInternal(inflater, R.layout.purchase_history_sticky_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<PurchaseHistoryStickyBottomSheetBinding>inflateInternal(inflater, R.layout.purchase_history_sticky_bottom_sheet, null, false, component);
  }

  @NonNull
  public static PurchaseHistoryStickyBottomSheetBinding bind(@NonNull View view) {
    // Delegates using the default binding component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryStickyBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view hierarchy already inflated from this layout; the cast relies on that layout id
    // resolving to this binding type.
    return (PurchaseHistoryStickyBottomSheetBinding)bind(component, view, R.layout.purchase_history_sticky_bottom_sheet);
  }
}
