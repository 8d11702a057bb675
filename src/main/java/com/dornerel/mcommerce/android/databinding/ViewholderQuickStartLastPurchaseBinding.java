/*
 * Holds the binding contract for the quick-start last-purchase row. It keeps the one custom view
 * the layout exposes, plus the click listener and UI model that feed it. Static factories inflate
 * or bind the row layout. The overloads that take no component pass DataBindingUtil's default
 * component on to the deprecated overloads, which do the actual inflating or binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reusableui.ui.QuickStartLastPurchaseView;
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderQuickStartLastPurchaseBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it is the same view for the life of the binding.
   */
  @NonNull
  public final QuickStartLastPurchaseView inStoreLastPurchase;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected QuickStartLastPurchaseUiModel mUiModel;

  /**
   * Only subclasses call this, passing the view already found in the inflated layout.
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected ViewholderQuickStartLastPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuickStartLastPurchaseView inStoreLastPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inStoreLastPurchase = inStoreLastPurchase;
  }

  /**
   * The subclass setter must store into mListener, because getListener reads that field and does
   * no work of its own.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable QuickStartLastPurchaseUiModel UiModel);

  @Nullable
  public QuickStartLastPurchaseUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ViewholderQuickStartLastPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments pass through unchanged, so the row is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickStartLastPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderQuickStartLastPurchaseBinding>inflateInternal(inflater, R.layout.viewholder_quick_start_last_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderQuickStartLastPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickStartLastPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderQuickStartLastPurchaseBinding>inflateInternal(inflater, R.layout.viewholder_quick_start_last_purchase, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one.
   */
  public static ViewholderQuickStartLastPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderQuickStartLastPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding belongs to viewholder_quick_start_last_purchase, so pass
    // only a root of that layout.
    return (ViewholderQuickStartLastPurchaseBinding)bind(component, view, R.layout.viewholder_quick_start_last_purchase);
  }
}
