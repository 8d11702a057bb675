/*
 * Declares the typed handle for the instore_purchase_details_fragment layout. It holds final
 * references to views of that layout and two bindable view-model variables whose setters a
 * subclass supplies. Nothing here runs beyond storing references: the constructor takes the views
 * in a fixed order and assigns each to its field once. The inflate and bind overloads all end in
 * the ViewDataBinding helpers with this layout's resource id, and the short forms fill in the
 * default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class InstorePurchaseDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null. It is fixed when the binding is built, so
   * holders can read it without a null check, but it cannot be swapped for another view.
   */
  @NonNull
  public final ConstraintLayout actionItemsLayout;

  @NonNull
  public final ConstraintLayout bottomStickyLayout;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnAddToList;

  @NonNull
  public final FrameLayout flContainerGoogleAds;

  @NonNull
  public final ConstraintLayout googleAdsContainer;

  @NonNull
  public final AppCompatImageView imgChat;

  @NonNull
  public final AppCompatImageView imgCollapseMemberSavings;

  @NonNull
  public final AppCompatImageView imgCollapsePaymentSummary;

  @NonNull
  public final AppCompatImageView imgCollapsePurchaseSummary;

  @NonNull
  public final AppCompatImageView imgFeedback;

  @NonNull
  public final AppCompatImageView imgHideAll;

  @NonNull
  public final AppCompatImageView imgReceipt;

  @NonNull
  public final ConstraintLayout instorePurchaseDetailsHost;

  @NonNull
  public final RecyclerView memberSavingsRecyclerView;

  @NonNull
  public final RecyclerView orderItemsRecyclerView;

  @NonNull
  public final RecyclerView paymentBreakdownRecyclerView;

  @NonNull
  public final RecyclerView purchaseBreakdownRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerContainer shimmerView;

  /**
   * This field has the platform android.widget.Toolbar type, as imported above, not an AppCompat
   * toolbar type.
   */
  @NonNull
  public final Toolbar tbInstorePurchaseDetail;

  @NonNull
  public final AppCompatTextView textChat;

  @NonNull
  public final AppCompatTextView textFeedback;

  @NonNull
  public final AppCompatTextView textHideAll;

  @NonNull
  public final AppCompatTextView textItemCount;

  @NonNull
  public final AppCompatTextView textMemberSavings;

  @NonNull
  public final AppCompatTextView textPaymentSummary;

  @NonNull
  public final AppCompatTextView textPurchaseAddress;

  @NonNull
  public final AppCompatTextView textPurchaseDate;

  @NonNull
  public final AppCompatTextView textPurchaseSummary;

  @NonNull
  public final AppCompatTextView textReceipt;

  @NonNull
  public final AppCompatTextView textTotal;

  @NonNull
  public final AppCompatTextView textTotalAmount;

  @NonNull
  public final AppCompatTextView tvStorePurchaseTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * The three divider fields are typed as plain View, so only base View methods apply without a
   * cast.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Both view models start null. Each getter returns whatever the last setter call stored, and
   * this class sends no notification itself.
   */
  @Bindable
  protected MainActivityViewModel mMainviewmodel;

  @Bindable
  protected InStorePurchaseDetailsViewModel mViewModel;

  /**
   * Arguments arrive in the same order the fields are declared, and a subclass must pass them in
   * exactly this order. Many neighbours share a type, for example the run of AppCompatTextView
   * parameters, so a swap would still compile and silently bind the wrong view.
   */
  protected InstorePurchaseDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionItemsLayout, ConstraintLayout bottomStickyLayout,
      Button btnAddToCart, Button btnAddToList, FrameLayout flContainerGoogleAds,
      ConstraintLayout googleAdsContainer, AppCompatImageView imgChat,
      AppCompatImageView imgCollapseMemberSavings, AppCompatImageView imgCollapsePaymentSummary,
      AppCompatImageView imgCollapsePurchaseSummary, AppCompatImageView imgFeedback,
      AppCompatImageView imgHideAll, AppCompatImageView imgReceipt,
      ConstraintLayout instorePurchaseDetailsHost, RecyclerView memberSavingsRecyclerView,
      RecyclerView orderItemsRecyclerView, RecyclerView paymentBreakdownRecyclerView,
      RecyclerView purchaseBreakdownRecyclerView, NestedScrollView scrollView,
      ShimmerContainer shimmerView, Toolbar tbInstorePurchaseDetail, AppCompatTextView textChat,
      AppCompatTextView textFeedback, AppCompatTextView textHideAll, AppCompatTextView textItemCount,
      AppCompatTextView textMemberSavings, AppCompatTextView textPaymentSummary,
      AppCompatTextView textPurchaseAddress, AppCompatTextView textPurchaseDate,
      AppCompatTextView textPurchaseSummary, AppCompatTextView textReceipt,
      AppCompatTextView textTotal, AppCompatTextView textTotalAmount,
      AppCompatTextView tvStorePurchaseTitle, UMAProgressDialog umaProgressDialog, View viewDivider1,
      View viewDivider2, View viewDivider3) {
    // _localFieldCount sets how many observable fields the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionItemsLayout = actionItemsLayout;
    this.bottomStickyLayout = bottomStickyLayout;
    this.btnAddToCart = btnAddToCart;
    this.btnAddToList = btnAddToList;
    this.flContainerGoogleAds = flContainerGoogleAds;
    this.googleAdsContainer = googleAdsContainer;
    this.imgChat = imgChat;
    this.imgCollapseMemberSavings = imgCollapseMemberSavings;
    this.imgCollapsePaymentSummary = imgCollapsePaymentSummary;
    this.imgCollapsePurchaseSummary = imgCollapsePurchaseSummary;
    this.imgFeedback = imgFeedback;
    this.imgHideAll = imgHideAll;
    this.imgReceipt = imgReceipt;
    this.instorePurchaseDetailsHost = instorePurchaseDetailsHost;
    this.memberSavingsRecyclerView = memberSavingsRecyclerView;
    this.orderItemsRecyclerView = orderItemsRecyclerView;
    this.paymentBreakdownRecyclerView = paymentBreakdownRecyclerView;
    this.purchaseBreakdownRecyclerView = purchaseBreakdownRecyclerView;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.tbInstorePurchaseDetail = tbInstorePurchaseDetail;
    this.textChat = textChat;
    this.textFeedback = textFeedback;
    this.textHideAll = textHideAll;
    this.textItemCount = textItemCount;
    this.textMemberSavings = textMemberSavings;
    this.textPaymentSummary = textPaymentSummary;
    this.textPurchaseAddress = textPurchaseAddress;
    this.textPurchaseDate = textPurchaseDate;
    this.textPurchaseSummary = textPurchaseSummary;
    this.textReceipt = textReceipt;
    this.textTotal = textTotal;
    this.textTotalAmount = textTotalAmount;
    this.tvStorePurchaseTitle = tvStorePurchaseTitle;
    this.umaProgressDialog = umaProgressDialog;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @NonNull
  public static InstorePurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstorePurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binds with the given component instead of the default one; the layout id is fixed to
    // instore_purchase_details_fragment.
    return ViewDataBinding.<InstorePurchaseDetailsFragmentBinding>inflateInternal(inflater, R.layout.instore_purchase_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InstorePurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstorePurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned unattached and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<InstorePurchaseDetailsFragmentBinding>inflateInternal(inflater, R.layout.instore_purchase_details_fragment, null, false, component);
  }

  public static InstorePurchaseDetailsFragmentBinding bind(@NonNull View view) {
    // Meant for a view already inflated from instore_purchase_details_fragment; the helper returns
    // the binding for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstorePurchaseDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the helper built a binding for this layout id.
    return (InstorePurchaseDetailsFragmentBinding)bind(component, view, R.layout.instore_purchase_details_fragment);
  }

  @Nullable
  public MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  /**
   * Abstract, so whether setting the main view model schedules a rebind depends on the concrete
   * class.
   */
  public abstract void setMainviewmodel(@Nullable MainActivityViewModel Mainviewmodel);

  @Nullable
  public InStorePurchaseDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setMainviewmodel: the annotation allows null, and the effect of a new value
   * is left to the concrete class.
   */
  public abstract void setViewModel(@Nullable InStorePurchaseDetailsViewModel ViewModel);
}
