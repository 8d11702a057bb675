/*
 * Declares the views and bindable variables of an order-status delivery section layout, plus the
 * static entry points that inflate or bind that layout. The variable setters are abstract and left
 * to a subclass, while the getters return the stored fields. The overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Holds direct references to the layout's views, so callers do not need findViewById.
 */
public abstract class LayoutOrderStatusDeliverySectionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View dividerAddress;

  @NonNull
  public final AppCompatImageView ivOrderDeliveryIcon;

  @NonNull
  public final ConstraintLayout layoutOrderStatusDelivery;

  @NonNull
  public final AppCompatTextView tvOrderStatusDeliveryAddressTitle;

  @NonNull
  public final AppCompatTextView tvOrderStatusDeliveryAddressValue;

  @NonNull
  public final AppCompatTextView vehicleInformationTextView;

  /**
   * Protected, so the subclass setters write it. The getter returns it unchanged, and it may be
   * null.
   */
  @Bindable
  protected String mDescription;

  @Bindable
  protected String mDescriptionContent;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mVehicleInfo;

  /**
   * Boxed, so null is possible. A subclass must decide how null maps to visibility.
   */
  @Bindable
  protected Boolean mVisible;

  /**
   * The subclass supplies the views in this fixed order. _localFieldCount is the number of
   * observable slots it will register.
   */
  protected LayoutOrderStatusDeliverySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerAddress, AppCompatImageView ivOrderDeliveryIcon,
      ConstraintLayout layoutOrderStatusDelivery, AppCompatTextView tvOrderStatusDeliveryAddressTitle,
      AppCompatTextView tvOrderStatusDeliveryAddressValue, AppCompatTextView vehicleInformationTextView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAddress = dividerAddress;
    this.ivOrderDeliveryIcon = ivOrderDeliveryIcon;
    this.layoutOrderStatusDelivery = layoutOrderStatusDelivery;
    this.tvOrderStatusDeliveryAddressTitle = tvOrderStatusDeliveryAddressTitle;
    this.tvOrderStatusDeliveryAddressValue = tvOrderStatusDeliveryAddressValue;
    this.vehicleInformationTextView = vehicleInformationTextView;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind. The getter only reads
   * the stored field.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setDescriptionContent(@Nullable String descriptionContent);

  @Nullable
  public String getDescriptionContent() {
    return mDescriptionContent;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setVehicleInfo(@Nullable String vehicleInfo);

  @Nullable
  public String getVehicleInfo() {
    return mVehicleInfo;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static LayoutOrderStatusDeliverySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_order_status_delivery_section, root, attachToRoot, component).
   */
  @Deprecated
  @NonNull
  public static LayoutOrderStatusDeliverySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout identified by R.layout.layout_order_status_delivery_section.
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<LayoutOrderStatusDeliverySectionBinding>inflateInternal(inflater, R.layout.layout_order_status_delivery_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderStatusDeliverySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_order_status_delivery_section, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LayoutOrderStatusDeliverySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<LayoutOrderStatusDeliverySectionBinding>inflateInternal(inflater, R.layout.layout_order_status_delivery_section, null, false, component);
  }

  /**
   * For a view that was already inflated. It uses the default component, as the inflate overloads
   * do.
   */
  public static LayoutOrderStatusDeliverySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutOrderStatusDeliverySectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id, and its result is cast to this binding type.
    return (LayoutOrderStatusDeliverySectionBinding)bind(component, view, R.layout.layout_order_status_delivery_section);
  }
}
