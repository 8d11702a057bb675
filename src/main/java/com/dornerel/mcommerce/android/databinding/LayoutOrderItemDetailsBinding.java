/*
 * Declares the typed handle for the order item details layout. Public final fields expose each
 * named child view, and four bindable variables hold the data the layout reads: an order item UI
 * model, a list position, a click listener and a main activity view model. Callers get an instance
 * from inflate, which builds the views from R.layout.layout_order_item_details, or from bind,
 * which wraps a view already inflated from that layout. The setters are abstract, so a subclass
 * decides how a new value reaches the views, while the getters return the stored value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClickAction;
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class LayoutOrderItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final AppCompatImageView itemImageView;

  @NonNull
  public final MiddleMultilineTextView itemNameTextView;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final AppCompatTextView quantityTextView;

  @NonNull
  public final AppCompatTextView refundTextView;

  @NonNull
  public final View viewProductAda;

  @NonNull
  public final View viewProductClick;

  @NonNull
  public final View viewProductClickAppCompact;

  /**
   * Last value passed to setModel, or null until one is set; the subclass reads it when refreshing
   * views and again when a click arrives.
   */
  @Bindable
  protected OrderItemsUiModel mModel;

  /**
   * Stays 0 until setPosition is called, and a click that happens before then passes 0 on.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected OnClickAction mListener;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy and stores them; _localFieldCount
   * tells the base class how many observable slots to reserve.
   */
  protected LayoutOrderItemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline9, AppCompatImageView itemImageView,
      MiddleMultilineTextView itemNameTextView, ProductPriceView price,
      AppCompatTextView quantityTextView, AppCompatTextView refundTextView, View viewProductAda,
      View viewProductClick, View viewProductClickAppCompact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline9 = guideline9;
    this.itemImageView = itemImageView;
    this.itemNameTextView = itemNameTextView;
    this.price = price;
    this.quantityTextView = quantityTextView;
    this.refundTextView = refundTextView;
    this.viewProductAda = viewProductAda;
    this.viewProductClick = viewProductClick;
    this.viewProductClickAppCompact = viewProductClickAppCompact;
  }

  /**
   * Forwards with the default binding component; with attachToRoot false, root only supplies
   * layout parameters and the caller must add the returned root view itself.
   */
  public static LayoutOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the views and returns the binding subclass registered for this
    // layout id.
    return ViewDataBinding.<LayoutOrderItemDetailsBinding>inflateInternal(inflater, R.layout.layout_order_item_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters until it is added to a container.
   */
  public static LayoutOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderItemDetailsBinding>inflateInternal(inflater, R.layout.layout_order_item_details, null, false, component);
  }

  public static LayoutOrderItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from the order item details layout, because the base
    // bind picks the binding class by that layout id.
    return (LayoutOrderItemDetailsBinding)bind(component, view, R.layout.layout_order_item_details);
  }

  public abstract void setModel(@Nullable OrderItemsUiModel model);

  /**
   * Returns the stored value without running pending bindings, so the views may not show it yet.
   */
  @Nullable
  public OrderItemsUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClickAction listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }
}
