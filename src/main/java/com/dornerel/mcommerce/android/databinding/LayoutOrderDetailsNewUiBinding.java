/*
 * Binds the order-details screen layout to an OrderDetailsViewModel and exposes each view and
 * included section of that layout as a typed final field. Every inflate and bind overload ends in
 * the data binding library, which inflates or maps layout_order_details_new_ui and returns a
 * concrete subclass of this abstract type. That subclass's constructor passes the located views up
 * here in a fixed order. Callers keep the returned object, reach views through its fields, and
 * hand screen state over through setViewModel, whose effect on the views belongs to that subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract, so that the subclass for this layout supplies setViewModel and the binding logic; the
 * fields below are assigned once in the constructor and cannot be reassigned.
 */
public abstract class LayoutOrderDetailsNewUiBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierViewLayout;

  @NonNull
  public final AppCompatTextView buttonProofOfDeliverySwitch;

  @NonNull
  public final AppCompatTextView deliveryDateTextView;

  @NonNull
  public final AppCompatTextView deliveryTimeTextView;

  @NonNull
  public final View dividerLine1;

  /**
   * Included sections are held as their own binding objects, so their inner views are reached
   * through this field; the same delivery-section binding type also backs layoutDeliveryAddress
   * and layoutDeliverysWindow, so that one sub-layout appears three times in this screen.
   */
  @NonNull
  public final LayoutOrderStatusDeliverySectionBinding driverDetailsLayout;

  @NonNull
  public final AppCompatImageView flashIconV2;

  @NonNull
  public final LayoutOrderStatusAltpickupPersonSectionBinding layoutAlternatePickupPerson;

  /**
   * A ComposeView hosts Compose content inside this view-based layout; this class never sets that
   * content, so whoever holds the binding must set it.
   */
  @NonNull
  public final ComposeView layoutBYOBTile;

  @NonNull
  public final ComposeView layoutBagPreference;

  @NonNull
  public final AppCompatTextView layoutCancelOrder;

  @NonNull
  public final AppCompatTextView layoutChat;

  @NonNull
  public final LayoutOrderStatusDeliverySectionBinding layoutDeliveryAddress;

  @NonNull
  public final LayoutOrderStatusDeliverySectionBinding layoutDeliverysWindow;

  @NonNull
  public final LayoutOrderStatusMapSectionBinding layoutMapStatus;

  @NonNull
  public final LayoutOrderDetailsCartPreviewBinding layoutOrderDetailsCartItems;

  @NonNull
  public final LayoutPickupInstructionsBinding layoutPickupInstructions;

  @NonNull
  public final LayoutOrderStatusProgressBinding layoutProgress;

  @NonNull
  public final LayoutPharmacyBannerBinding pharmacyLayoutInOrOutHours;

  @NonNull
  public final AppCompatImageView podImage;

  @NonNull
  public final LayoutRefundReorderChatSectionBinding refundReorderChatSection;

  @NonNull
  public final LayoutReviewSubstitutionButtonViewBinding reviewSubstitutionSection;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final View viewLayout;

  @NonNull
  public final View viewLine;

  @Bindable
  protected OrderDetailsViewModel mViewModel;

  /**
   * Parameter order must match the field list, because several parameters share a type (three
   * LayoutOrderStatusDeliverySectionBinding, four AppCompatTextView); swapping two would still
   * compile but would wire the wrong view.
   */
  protected LayoutOrderDetailsNewUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierViewLayout, AppCompatTextView buttonProofOfDeliverySwitch,
      AppCompatTextView deliveryDateTextView, AppCompatTextView deliveryTimeTextView,
      View dividerLine1, LayoutOrderStatusDeliverySectionBinding driverDetailsLayout,
      AppCompatImageView flashIconV2,
      LayoutOrderStatusAltpickupPersonSectionBinding layoutAlternatePickupPerson,
      ComposeView layoutBYOBTile, ComposeView layoutBagPreference,
      AppCompatTextView layoutCancelOrder, AppCompatTextView layoutChat,
      LayoutOrderStatusDeliverySectionBinding layoutDeliveryAddress,
      LayoutOrderStatusDeliverySectionBinding layoutDeliverysWindow,
      LayoutOrderStatusMapSectionBinding layoutMapStatus,
      LayoutOrderDetailsCartPreviewBinding layoutOrderDetailsCartItems,
      LayoutPickupInstructionsBinding layoutPickupInstructions,
      LayoutOrderStatusProgressBinding layoutProgress,
      LayoutPharmacyBannerBinding pharmacyLayoutInOrOutHours, AppCompatImageView podImage,
      LayoutRefundReorderChatSectionBinding refundReorderChatSection,
      LayoutReviewSubstitutionButtonViewBinding reviewSubstitutionSection, ScrollView scroller,
      View viewLayout, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierViewLayout = barrierViewLayout;
    this.buttonProofOfDeliverySwitch = buttonProofOfDeliverySwitch;
    this.deliveryDateTextView = deliveryDateTextView;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.dividerLine1 = dividerLine1;
    this.driverDetailsLayout = driverDetailsLayout;
    this.flashIconV2 = flashIconV2;
    this.layoutAlternatePickupPerson = layoutAlternatePickupPerson;
    this.layoutBYOBTile = layoutBYOBTile;
    this.layoutBagPreference = layoutBagPreference;
    this.layoutCancelOrder = layoutCancelOrder;
    this.layoutChat = layoutChat;
    this.layoutDeliveryAddress = layoutDeliveryAddress;
    this.layoutDeliverysWindow = layoutDeliverysWindow;
    this.layoutMapStatus = layoutMapStatus;
    this.layoutOrderDetailsCartItems = layoutOrderDetailsCartItems;
    this.layoutPickupInstructions = layoutPickupInstructions;
    this.layoutProgress = layoutProgress;
    this.pharmacyLayoutInOrOutHours = pharmacyLayoutInOrOutHours;
    this.podImage = podImage;
    this.refundReorderChatSection = refundReorderChatSection;
    this.reviewSubstitutionSection = reviewSubstitutionSection;
    this.scroller = scroller;
    this.viewLayout = viewLayout;
    this.viewLine = viewLine;
  }

  /**
   * The concrete binding implements this setter, and null is an allowed argument.
   */
  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; when attachToRoot is false, root only supplies layout
    // parameters and the new view is not added to it.
    return (LayoutOrderDetailsNewUiBinding)ViewDataBinding.<LayoutOrderDetailsNewUiBinding>inflateInternal(inflater, R.layout.layout_order_details_new_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no container
    // layout parameters until something adds it.
    return (LayoutOrderDetailsNewUiBinding)ViewDataBinding.<LayoutOrderDetailsNewUiBinding>inflateInternal(inflater, R.layout.layout_order_details_new_ui, null, false, component);
  }

  public static LayoutOrderDetailsNewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailsNewUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view onto this binding; the view must be the root of
    // layout_order_details_new_ui for the cast to hold.
    return (LayoutOrderDetailsNewUiBinding)bind(component, view, R.layout.layout_order_details_new_ui);
  }
}
