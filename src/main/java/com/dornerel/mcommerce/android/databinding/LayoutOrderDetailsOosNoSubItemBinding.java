/*
 * Binds one item row of the order details for an OrderItemsOosNoSubsUiModel. The binding exposes
 * the row's views as final fields and carries three bindable inputs: an OnClickAction listener,
 * the row model and a MainActivityViewModel. The inflate and bind overloads delegate to the data
 * binding library for layout_order_details_oos_no_sub_item and return a concrete subclass. That
 * subclass implements the three setters and turns the inputs into view state, while the getters
 * here only return what the setters stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClickAction;
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract, so that the subclass for this row layout provides the setters and the logic that
 * pushes model values into the views below.
 */
public abstract class LayoutOrderDetailsOosNoSubItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final AppCompatImageButton imageButtonTwoWayChat;

  @NonNull
  public final AppCompatImageView itemImageView;

  @NonNull
  public final AppCompatTextView itemNameTextView;

  @NonNull
  public final AppCompatTextView quantityTextView;

  @NonNull
  public final AppCompatTextView textTwoWayChat;

  /**
   * viewProductClick and viewProductClickAppCompact are two separate click targets; the subclass
   * decides from the model which of the two is enabled.
   */
  @NonNull
  public final View viewProductClick;

  @NonNull
  public final View viewProductClickAppCompact;

  @NonNull
  public final View viewTwoWayChatClick;

  @Bindable
  protected OnClickAction mListener;

  @Bindable
  protected OrderItemsOosNoSubsUiModel mModel;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Views arrive already located in the inflated row; the three AppCompatTextView and four View
   * parameters would compile in any order, so only the order keeps each field on its intended
   * view.
   */
  protected LayoutOrderDetailsOosNoSubItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, Guideline guideline75,
      AppCompatImageButton imageButtonTwoWayChat, AppCompatImageView itemImageView,
      AppCompatTextView itemNameTextView, AppCompatTextView quantityTextView,
      AppCompatTextView textTwoWayChat, View viewProductClick, View viewProductClickAppCompact,
      View viewTwoWayChatClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.guideline75 = guideline75;
    this.imageButtonTwoWayChat = imageButtonTwoWayChat;
    this.itemImageView = itemImageView;
    this.itemNameTextView = itemNameTextView;
    this.quantityTextView = quantityTextView;
    this.textTwoWayChat = textTwoWayChat;
    this.viewProductClick = viewProductClick;
    this.viewProductClickAppCompact = viewProductClickAppCompact;
    this.viewTwoWayChatClick = viewTwoWayChatClick;
  }

  /**
   * The subclass implements this setter; null is accepted.
   */
  public abstract void setListener(@Nullable OnClickAction listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable OrderItemsOosNoSubsUiModel model);

  @Nullable
  public OrderItemsOosNoSubsUiModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderDetailsOosNoSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsOosNoSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row resource under root; root supplies layout parameters whether or not the row
    // is attached.
    return (LayoutOrderDetailsOosNoSubItemBinding)ViewDataBinding.<LayoutOrderDetailsOosNoSubItemBinding>inflateInternal(inflater, R.layout.layout_order_details_oos_no_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailsOosNoSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsOosNoSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row has no container layout parameters until it is added
    // to one.
    return (LayoutOrderDetailsOosNoSubItemBinding)ViewDataBinding.<LayoutOrderDetailsOosNoSubItemBinding>inflateInternal(inflater, R.layout.layout_order_details_oos_no_sub_item, null, false, component);
  }

  public static LayoutOrderDetailsOosNoSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailsOosNoSubItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated layout_order_details_oos_no_sub_item for this cast
    // to succeed.
    return (LayoutOrderDetailsOosNoSubItemBinding)bind(component, view, R.layout.layout_order_details_oos_no_sub_item);
  }
}
