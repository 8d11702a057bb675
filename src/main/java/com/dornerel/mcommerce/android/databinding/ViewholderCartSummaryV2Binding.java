/*
 * Declares the typed binding for the cart summary layout viewholder_cart_summary_v2. It exposes
 * each view of that layout as a final field, plus two nested layout bindings and two bindable
 * variables: an OnClick listener and a CartSummaryV2UiModel. Callers get an instance from the
 * static inflate or bind factories, all of which resolve to that same layout resource. They then
 * push data through the abstract setters, which the Impl subclass turns into view updates. The
 * getters return whatever was last set, so they stay null until a setter has run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartSummaryV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cartTaxInfo;

  @NonNull
  public final ConstraintLayout clPaymentInfo;

  @NonNull
  public final Group estSubtotalGroup;

  @NonNull
  public final ImageView infoImg;

  /**
   * A nested binding for an included layout rather than a plain view; the subclass forwards
   * invalidation, lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final AcceptedPaymentsViewBinding layoutAcceptedPaymentsView;

  @NonNull
  public final ConstraintLayout layoutEstimatedSavings;

  /**
   * The second nested binding; the subclass hands it the current OnClick listener whenever the
   * listener changes or everything is invalidated.
   */
  @NonNull
  public final LayoutTrashAndMoveAllToListBinding layoutTrashMoveAllToList;

  @NonNull
  public final LinearLayout llCartSavings;

  @NonNull
  public final LinearLayout llCartTax;

  @NonNull
  public final View mpAndWineSubtotalDivider;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final View paymentDivider;

  @NonNull
  public final AppCompatTextView tvCartItems;

  @NonNull
  public final AppCompatTextView tvCartItemsPrice;

  @NonNull
  public final AppCompatTextView tvEstSubtotal;

  @NonNull
  public final AppCompatTextView tvEstSubtotalValue;

  @NonNull
  public final AppCompatTextView tvEstTax;

  @NonNull
  public final AppCompatTextView tvEstimatedSavings;

  @NonNull
  public final AppCompatTextView tvEstimatedSavingsValue;

  @NonNull
  public final AppCompatTextView tvPaymentDescription;

  @NonNull
  public final AppCompatTextView tvPaymentText;

  @NonNull
  public final AppCompatTextView tvPaymentValue;

  @NonNull
  public final AppCompatTextView tvTaxTotal;

  /**
   * Holds the listener last passed to setOnClickListener; the subclass reads it both during
   * rebinding and at the moment the info image is clicked.
   */
  @Bindable
  protected OnClick mOnClickListener;

  /**
   * Holds the model last passed to setCartSummaryV2UiModel; when it is null the subclass skips
   * reading its fields and binds default values instead.
   */
  @Bindable
  protected CartSummaryV2UiModel mCartSummaryV2UiModel;

  /**
   * Receives every view already resolved by the subclass, in exactly this parameter order;
   * _localFieldCount tells the base class how many observable local fields it tracks, which the
   * subclass sets to 2 for the two nested bindings.
   */
  protected ViewholderCartSummaryV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cartTaxInfo, ConstraintLayout clPaymentInfo, Group estSubtotalGroup,
      ImageView infoImg, AcceptedPaymentsViewBinding layoutAcceptedPaymentsView,
      ConstraintLayout layoutEstimatedSavings, LayoutTrashAndMoveAllToListBinding layoutTrashMoveAllToList,
      LinearLayout llCartSavings, LinearLayout llCartTax, View mpAndWineSubtotalDivider,
      LinearLayout paymentContainer, View paymentDivider, AppCompatTextView tvCartItems,
      AppCompatTextView tvCartItemsPrice, AppCompatTextView tvEstSubtotal,
      AppCompatTextView tvEstSubtotalValue, AppCompatTextView tvEstTax,
      AppCompatTextView tvEstimatedSavings, AppCompatTextView tvEstimatedSavingsValue,
      AppCompatTextView tvPaymentDescription, AppCompatTextView tvPaymentText,
      AppCompatTextView tvPaymentValue, AppCompatTextView tvTaxTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartTaxInfo = cartTaxInfo;
    this.clPaymentInfo = clPaymentInfo;
    this.estSubtotalGroup = estSubtotalGroup;
    this.infoImg = infoImg;
    this.layoutAcceptedPaymentsView = layoutAcceptedPaymentsView;
    this.layoutEstimatedSavings = layoutEstimatedSavings;
    this.layoutTrashMoveAllToList = layoutTrashMoveAllToList;
    this.llCartSavings = llCartSavings;
    this.llCartTax = llCartTax;
    this.mpAndWineSubtotalDivider = mpAndWineSubtotalDivider;
    this.paymentContainer = paymentContainer;
    this.paymentDivider = paymentDivider;
    this.tvCartItems = tvCartItems;
    this.tvCartItemsPrice = tvCartItemsPrice;
    this.tvEstSubtotal = tvEstSubtotal;
    this.tvEstSubtotalValue = tvEstSubtotalValue;
    this.tvEstTax = tvEstTax;
    this.tvEstimatedSavings = tvEstimatedSavings;
    this.tvEstimatedSavingsValue = tvEstimatedSavingsValue;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvPaymentText = tvPaymentText;
    this.tvPaymentValue = tvPaymentValue;
    this.tvTaxTotal = tvTaxTotal;
  }

  /**
   * Implemented by the subclass, which stores the listener, marks only the listener-dependent
   * bindings dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implemented by the subclass; setting a new model marks every model-derived text, visibility
   * and style for recomputation.
   */
  public abstract void setCartSummaryV2UiModel(@Nullable CartSummaryV2UiModel cartSummaryV2UiModel);

  @Nullable
  public CartSummaryV2UiModel getCartSummaryV2UiModel() {
    return mCartSummaryV2UiModel;
  }

  /**
   * Uses the default binding component; per LayoutInflater rules, root supplies layout params even
   * when attachToRoot is false.
   */
  @NonNull
  public static ViewholderCartSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout resource, and the type parameter fixes
    // the returned binding type.
    return ViewDataBinding.<ViewholderCartSummaryV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_summary_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartSummaryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ViewholderCartSummaryV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_summary_v2, null, false, component);
  }

  /**
   * Binds a view that was already inflated; it must be the root of viewholder_cart_summary_v2 for
   * the cast in the overload below to hold.
   */
  public static ViewholderCartSummaryV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartSummaryV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind having produced a binding for this exact layout id.
    return (ViewholderCartSummaryV2Binding)bind(component, view, R.layout.viewholder_cart_summary_v2);
  }
}
