/*
 * Typed handle on the views of the layout_order_status_details layout, plus two bindable
 * variables: an OrderProgressDetailsModel and a click listener. Callers get an instance through
 * the static inflate or bind methods. These pass this layout's resource id to ViewDataBinding's
 * internal inflate or bind and cast the result. The abstract setters are implemented by
 * LayoutOrderStatusDetailsBindingImpl, which stores the value, marks it dirty and schedules a
 * rebind; the getters here just read the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel;
import com.google.android.material.textview.MaterialTextView;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutOrderStatusDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final MaterialTextView textTrackOrder;

  @NonNull
  public final MaterialTextView textViewSubTitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Written only through setModel; null is accepted and leaves every model-driven view at its
   * empty default on the next binding pass.
   */
  @Bindable
  protected OrderProgressDetailsModel mModel;

  /**
   * Stored by setOnClick and handed to the track-order text view when the bindings next run with
   * the listener or full-invalidation bit set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected LayoutOrderStatusDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView progressBar, MaterialTextView textTrackOrder,
      MaterialTextView textViewSubTitle, MaterialTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textTrackOrder = textTrackOrder;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setModel(@Nullable OrderProgressDetailsModel model);

  @Nullable
  public OrderProgressDetailsModel getModel() {
    return mModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Delegates to the four-argument overload with the default binding component; the layout is
   * inflated against root and attached to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutOrderStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderStatusDetailsBinding>inflateInternal(inflater, R.layout.layout_order_status_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LayoutOrderStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderStatusDetailsBinding>inflateInternal(inflater, R.layout.layout_order_status_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the binding produced for the layout id is cast
   * straight to this type, so the view has to come from layout_order_status_details.
   */
  public static LayoutOrderStatusDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderStatusDetailsBinding)bind(component, view, R.layout.layout_order_status_details);
  }
}
