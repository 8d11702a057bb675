package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for R.layout.new_refunded_item_header. It holds the four views and one bindable
 * variable, the header text. The concrete subclass supplies the setter and pushes the value into
 * the views.
 */
public abstract class NewRefundedItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView headerTextView;

  @NonNull
  public final AppCompatTextView itemDescriptionTextView;

  @NonNull
  public final ConstraintLayout orderItemLayout;

  @Bindable
  protected String mHeaderText;

  protected NewRefundedItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         View dividerLine, AppCompatTextView headerTextView,
                                         AppCompatTextView itemDescriptionTextView,
                                         ConstraintLayout orderItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.headerTextView = headerTextView;
    this.itemDescriptionTextView = itemDescriptionTextView;
    this.orderItemLayout = orderItemLayout;
  }

  /**
   * An implementation must store the value in mHeaderText and schedule a rebind, because
   * getHeaderText reads that field back.
   */
  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    // Returns the last value passed to setHeaderText. This is null until it is first set, and it
    // may differ from the text on screen until the pending rebind runs.
    return mHeaderText;
  }

  @NonNull
  public static NewRefundedItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflated view automatically initialized the binding. However, if the root has a parent,
   * then the binding will not be initialized and {@link DataBindingUtil#bind(View)} must be called
   * explicitly.
   * 
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static NewRefundedItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewRefundedItemHeaderBinding>inflateInternal(inflater, R.layout.new_refunded_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static NewRefundedItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and attachToRoot false, so the caller must add the root
    // view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflated view automatically initialized the binding. However, if the root has a parent,
   * then the binding will not be initialized and {@link DataBindingUtil#bind(View)} must be called
   * explicitly.
   * 
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static NewRefundedItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewRefundedItemHeaderBinding>inflateInternal(inflater, R.layout.new_refunded_item_header, null, false, component);
  }

  /**
   * Expects a view inflated from new_refunded_item_header. The layout id passed on selects which
   * binding class is built.
   */
  public static NewRefundedItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #bind(View)}
   */
  @Deprecated
  public static NewRefundedItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewRefundedItemHeaderBinding)bind(component, view, R.layout.new_refunded_item_header);
  }
}
