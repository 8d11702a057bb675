/*
 * Binds the seller-landing value-proposition item layout to an Android data-binding object that
 * holds typed references to its four views, plus a model and a click listener. Callers get an
 * instance through inflate or bind, which all resolve the same layout resource and cast the
 * result. They then pass data in through setModel and setListener, and the concrete subclass
 * decides how those setters refresh the views. The static overloads without a component argument
 * forward to the component-taking ones with DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.SellerLandingValuePropositionUiModelv2;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderValuePropositionItemSellerLandingV2Binding extends ViewDataBinding {
  /**
   * The view references are final and filled once by the constructor, so they stay valid for the
   * whole life of the binding.
   */
  @NonNull
  public final AppCompatTextView mkpSellerDescription;

  @NonNull
  public final View mkpSellerDivider;

  @NonNull
  public final ShapeableImageView mkpSellerImgValue;

  @NonNull
  public final AppCompatTextView mkpSellerTxtTitle;

  /**
   * Returned by getListener; holds whatever the last setListener call stored, and is null until
   * then.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Backing field for getModel; the subclass's setModel writes it before scheduling a rebind.
   */
  @Bindable
  protected SellerLandingValuePropositionUiModelv2 mModel;

  /**
   * The local field count goes straight to the base class. The view arguments must match the
   * layout's views, or later bindings reach the wrong widget.
   */
  protected ViewholderValuePropositionItemSellerLandingV2Binding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView mkpSellerDescription,
      View mkpSellerDivider, ShapeableImageView mkpSellerImgValue,
      AppCompatTextView mkpSellerTxtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mkpSellerDescription = mkpSellerDescription;
    this.mkpSellerDivider = mkpSellerDivider;
    this.mkpSellerImgValue = mkpSellerImgValue;
    this.mkpSellerTxtTitle = mkpSellerTxtTitle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(
      @Nullable SellerLandingValuePropositionUiModelv2 model);

  @Nullable
  public SellerLandingValuePropositionUiModelv2 getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderValuePropositionItemSellerLandingV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied; use
   * the root-taking overload when the row needs them.
   */
  @Deprecated
  @NonNull
  public static ViewholderValuePropositionItemSellerLandingV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((ViewholderValuePropositionItemSellerLandingV2Binding)inflateInternal(inflater, R.layout.viewholder_value_proposition_item_seller_landing_v2, null, false, component));
  }

  @NonNull
  public static ViewholderValuePropositionItemSellerLandingV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderValuePropositionItemSellerLandingV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((ViewholderValuePropositionItemSellerLandingV2Binding)inflateInternal(inflater, R.layout.viewholder_value_proposition_item_seller_landing_v2, root, attachToRoot, component));
  }

  /**
   * Wraps a view that is already inflated; that view must be a root inflated from this same layout
   * resource.
   */
  @NonNull
  public static ViewholderValuePropositionItemSellerLandingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderValuePropositionItemSellerLandingV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return ((ViewholderValuePropositionItemSellerLandingV2Binding)bind(component, view, R.layout.viewholder_value_proposition_item_seller_landing_v2));
  }
}
