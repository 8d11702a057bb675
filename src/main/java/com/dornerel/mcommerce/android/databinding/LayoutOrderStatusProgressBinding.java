/*
 * Typed handle on the layout_order_status_progress layout. It exposes a Flow helper, a
 * ConstraintLayout, a UMAOrderStatusProgressView and three text views, plus the same two bindable
 * variables as the order-status details binding: an OrderProgressDetailsModel and a click
 * listener. Its setters are abstract, so a subclass decides how the model reaches the views. The
 * static inflate and bind methods pass this layout's id to ViewDataBinding and cast the result.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView;
import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutOrderStatusProgressBinding extends ViewDataBinding {
  @NonNull
  public final Flow constraintFlow;

  @NonNull
  public final ConstraintLayout layoutOrderStatusProgress;

  /**
   * Same field name as in LayoutOrderStatusDetailsBinding but a different type: a
   * UMAOrderStatusProgressView here versus an AppCompatImageView there; the text views likewise
   * are AppCompatTextView rather than MaterialTextView.
   */
  @NonNull
  public final UMAOrderStatusProgressView progressBar;

  @NonNull
  public final AppCompatTextView textTrackOrder;

  @NonNull
  public final AppCompatTextView textViewSubTitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @Bindable
  protected OrderProgressDetailsModel mModel;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views arrive already resolved and are stored as given, while the superclass keeps the root and
   * the local field count.
   */
  protected LayoutOrderStatusProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Flow constraintFlow, ConstraintLayout layoutOrderStatusProgress,
      UMAOrderStatusProgressView progressBar, AppCompatTextView textTrackOrder,
      AppCompatTextView textViewSubTitle, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintFlow = constraintFlow;
    this.layoutOrderStatusProgress = layoutOrderStatusProgress;
    this.progressBar = progressBar;
    this.textTrackOrder = textTrackOrder;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Abstract; getModel returns only what an implementation has stored in mModel, which is null
   * until then.
   */
  public abstract void setModel(@Nullable OrderProgressDetailsModel model);

  @Nullable
  public OrderProgressDetailsModel getModel() {
    return mModel;
  }

  /**
   * Abstract like setModel; getOnClick reads back whatever listener an implementation stored in
   * mOnClick.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutOrderStatusProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload below does the actual inflation against
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderStatusProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderStatusProgressBinding>inflateInternal(inflater, R.layout.layout_order_status_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderStatusProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderStatusProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement of the root view to the caller.
    return ViewDataBinding.<LayoutOrderStatusProgressBinding>inflateInternal(inflater, R.layout.layout_order_status_progress, null, false, component);
  }

  /**
   * Binds an existing view using the default component; the base bind result is cast to this type,
   * so the view has to come from layout_order_status_progress.
   */
  public static LayoutOrderStatusProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOrderStatusProgressBinding)bind(component, view, R.layout.layout_order_status_progress);
  }
}
