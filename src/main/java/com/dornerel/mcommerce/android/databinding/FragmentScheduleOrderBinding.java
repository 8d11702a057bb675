/*
 * Gives typed access to the views of the fragment_schedule_order layout, plus a slot for a
 * ScheduleOrderViewModel. The static factories either inflate that layout or bind a view that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_schedule_order and return the
 * library's instance as this abstract type. Each view reference is fixed once in the constructor,
 * and the view model slot stays empty until something assigns it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Being abstract, instances come only through the inflate and bind factories below, which hand
 * back a concrete subclass typed as this class.
 */
public abstract class FragmentScheduleOrderBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundContactInfo;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout checkoutContainer;

  @NonNull
  public final TextView contactPreviewSmsAlert;

  @NonNull
  public final MaterialCardView cvEmailPreview;

  @NonNull
  public final MaterialCardView cvPaymentPreview;

  @NonNull
  public final MaterialCardView cvSlotAddressPreview;

  @NonNull
  public final View dividerEnterPayment;

  @NonNull
  public final Guideline glCheckoutCards;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivContactRightArrow;

  @NonNull
  public final ImageView ivEmailPreview;

  @NonNull
  public final ImageView ivPaymentPreview;

  @NonNull
  public final ImageView ivPaymentRightArrow;

  @NonNull
  public final ImageView ivSlotAddress;

  @NonNull
  public final ImageView ivSlotTimeRightArrow;

  @NonNull
  public final AppCompatTextView paymentErrorTextView;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView slotErrorTextView;

  @NonNull
  public final TextView textviewConfirmCvv;

  @NonNull
  public final AppCompatTextView tvCancellationLink;

  @NonNull
  public final AppCompatTextView tvCardDescription;

  @NonNull
  public final TextView tvContactFirstAndLastName;

  @NonNull
  public final TextView tvContactInfoTitle;

  @NonNull
  public final TextView tvDeliveryToHeader;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEnterDeliveryAddress;

  @NonNull
  public final TextView tvEnterMobileNumber;

  @NonNull
  public final TextView tvEnterPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvSnsTerms;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Protected so the concrete subclass can reach it; as an object field it starts as null, and
   * getScheduleOrderViewModel returns null until a value is stored here.
   */
  @Bindable
  protected ScheduleOrderViewModel mScheduleOrderViewModel;

  protected FragmentScheduleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View backgroundContactInfo, @NonNull View bottomSheetHead, @NonNull Button btnCheckout,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout checkoutContainer,
      @NonNull TextView contactPreviewSmsAlert, @NonNull MaterialCardView cvEmailPreview,
      @NonNull MaterialCardView cvPaymentPreview, @NonNull MaterialCardView cvSlotAddressPreview,
      @NonNull View dividerEnterPayment, @NonNull Guideline glCheckoutCards,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivContactRightArrow,
      @NonNull ImageView ivEmailPreview, @NonNull ImageView ivPaymentPreview,
      @NonNull ImageView ivPaymentRightArrow, @NonNull ImageView ivSlotAddress,
      @NonNull ImageView ivSlotTimeRightArrow, @NonNull AppCompatTextView paymentErrorTextView,
      @NonNull ImageView paymentIcon, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView slotErrorTextView, @NonNull TextView textviewConfirmCvv,
      @NonNull AppCompatTextView tvCancellationLink, @NonNull AppCompatTextView tvCardDescription,
      @NonNull TextView tvContactFirstAndLastName, @NonNull TextView tvContactInfoTitle,
      @NonNull TextView tvDeliveryToHeader, @NonNull TextView tvEmail,
      @NonNull TextView tvEnterDeliveryAddress, @NonNull TextView tvEnterMobileNumber,
      @NonNull TextView tvEnterPaymentMethod, @NonNull TextView tvPaymentMethod,
      @NonNull AppCompatTextView tvSnsTerms, @NonNull UMAProgressDialog umaProgressDialog) {
    // Java requires the superclass call first, so ViewDataBinding receives the component, root
    // view and local field count before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundContactInfo = backgroundContactInfo;
    this.bottomSheetHead = bottomSheetHead;
    this.btnCheckout = btnCheckout;
    this.btnClose = btnClose;
    this.checkoutContainer = checkoutContainer;
    this.contactPreviewSmsAlert = contactPreviewSmsAlert;
    this.cvEmailPreview = cvEmailPreview;
    this.cvPaymentPreview = cvPaymentPreview;
    this.cvSlotAddressPreview = cvSlotAddressPreview;
    this.dividerEnterPayment = dividerEnterPayment;
    this.glCheckoutCards = glCheckoutCards;
    this.ivBackButton = ivBackButton;
    this.ivContactRightArrow = ivContactRightArrow;
    this.ivEmailPreview = ivEmailPreview;
    this.ivPaymentPreview = ivPaymentPreview;
    this.ivPaymentRightArrow = ivPaymentRightArrow;
    this.ivSlotAddress = ivSlotAddress;
    this.ivSlotTimeRightArrow = ivSlotTimeRightArrow;
    this.paymentErrorTextView = paymentErrorTextView;
    this.paymentIcon = paymentIcon;
    // This root field comes from its own parameter, separate from _root passed to super; the
    // constructor stores it as given without comparing the two.
    this.root = root;
    this.slotErrorTextView = slotErrorTextView;
    this.textviewConfirmCvv = textviewConfirmCvv;
    this.tvCancellationLink = tvCancellationLink;
    this.tvCardDescription = tvCardDescription;
    this.tvContactFirstAndLastName = tvContactFirstAndLastName;
    this.tvContactInfoTitle = tvContactInfoTitle;
    this.tvDeliveryToHeader = tvDeliveryToHeader;
    this.tvEmail = tvEmail;
    this.tvEnterDeliveryAddress = tvEnterDeliveryAddress;
    this.tvEnterMobileNumber = tvEnterMobileNumber;
    this.tvEnterPaymentMethod = tvEnterPaymentMethod;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSnsTerms = tvSnsTerms;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * The concrete subclass supplies the body; null is accepted, so callers may clear the view model
   * as well as set one.
   */
  public abstract void setScheduleOrderViewModel(@Nullable ScheduleOrderViewModel scheduleOrderViewModel);

  @Nullable
  public ScheduleOrderViewModel getScheduleOrderViewModel() {
    // Returns the field directly, so it reflects only what has been stored in
    // mScheduleOrderViewModel, not anything the abstract setter may have received.
    return mScheduleOrderViewModel;
  }

  @NonNull
  public static FragmentScheduleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // touch the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; with attachToRoot true and a non-null root,
    // LayoutInflater adds the new view to that parent, while false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentScheduleOrderBinding>inflateInternal(inflater, R.layout.fragment_schedule_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below with the default component, giving a detached
    // view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attach means the inflated view has no layout parameters
    // from a parent, and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentScheduleOrderBinding>inflateInternal(inflater, R.layout.fragment_schedule_order, null, false, component);
  }

  @NonNull
  public static FragmentScheduleOrderBinding bind(@NonNull View view) {
    // Used when the layout view already exists, for example one inflated elsewhere, so no new
    // inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the cast narrows it to this class;
    // the layout id passed tells the library which layout the view is expected to come from.
    return (FragmentScheduleOrderBinding)bind(component, view, R.layout.fragment_schedule_order);
  }
}
