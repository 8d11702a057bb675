/*
 * Declares the typed view holder for an order details section. The section holds refund, refund
 * status, reorder and chat text views, a modify order button, a barrier and the top constraint
 * layout. It also holds a nested binding for the included receipt buttons layout. Each view
 * reference is final and set once in the constructor. The only bindable variable is the order
 * details view model, stored by a subclass's setViewModel and read back by getViewModel. Instances
 * come from inflate, which builds the views from the section layout, or from bind, which wraps an
 * existing root view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutRefundReorderChatSectionBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final AppCompatTextView ivChatView;

  @NonNull
  public final AppCompatTextView ivReOrderView;

  @NonNull
  public final AppCompatTextView ivRefundStatusView;

  @NonNull
  public final AppCompatTextView ivRefundView;

  /**
   * A binding of its own for the included receipt buttons layout, so those views are reached
   * through this field.
   */
  @NonNull
  public final LayoutViewReceiptButtonsBinding layoutViewReceiptButtons;

  @NonNull
  public final AppCompatButton modifyOrderButton;

  @NonNull
  public final ConstraintLayout refundReorderChatTopLayout;

  /**
   * Null until setViewModel runs; the getter returns whatever was last stored, including null.
   */
  @Bindable
  protected OrderDetailsViewModel mViewModel;

  protected LayoutRefundReorderChatSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier7, AppCompatTextView ivChatView,
      AppCompatTextView ivReOrderView, AppCompatTextView ivRefundStatusView,
      AppCompatTextView ivRefundView, LayoutViewReceiptButtonsBinding layoutViewReceiptButtons,
      AppCompatButton modifyOrderButton, ConstraintLayout refundReorderChatTopLayout) {
    // The local field count is how many observable slots the concrete binding reserves for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier7 = barrier7;
    this.ivChatView = ivChatView;
    this.ivReOrderView = ivReOrderView;
    this.ivRefundStatusView = ivRefundStatusView;
    this.ivRefundView = ivRefundView;
    this.layoutViewReceiptButtons = layoutViewReceiptButtons;
    this.modifyOrderButton = modifyOrderButton;
    this.refundReorderChatTopLayout = refundReorderChatTopLayout;
  }

  /**
   * Declared abstract; the concrete subclass decides how the value reaches the views.
   */
  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutRefundReorderChatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the section is added to root at
    // once; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundReorderChatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefundReorderChatSectionBinding>inflateInternal(inflater, R.layout.layout_refund_reorder_chat_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefundReorderChatSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the inflated root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundReorderChatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRefundReorderChatSectionBinding>inflateInternal(inflater, R.layout.layout_refund_reorder_chat_section, null, false, component);
  }

  public static LayoutRefundReorderChatSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefundReorderChatSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the section layout; the result is cast to this binding type.
    return (LayoutRefundReorderChatSectionBinding)bind(component, view, R.layout.layout_refund_reorder_chat_section);
  }
}
