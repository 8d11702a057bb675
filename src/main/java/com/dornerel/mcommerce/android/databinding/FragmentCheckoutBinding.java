/*
 * Declares the typed view holder for the fragment_checkout layout. Each view the layout exposes
 * becomes a public final field, set once in the constructor, and three nullable view-model
 * variables sit alongside them. Callers get an instance through the static inflate and bind
 * helpers, which go through ViewDataBinding with R.layout.fragment_checkout. A concrete subclass
 * must supply the three abstract setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.checkout.UMACheckoutActionView;
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.UMAProgressButton;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing. It places itself at the outer edge of the views it
   * references, so other views can be constrained to whichever of them extends furthest.
   */
  public final Barrier barrier;

  public final Barrier barrierBYOBLayout;

  public final Barrier barrierFooters;

  public final Button btnCheckout;

  public final UMAProgressButton btnCheckoutNew;

  public final Barrier cartPreviewSectionBarrier;

  public final Barrier cartPreviewSectionBottomBarrier;

  /**
   * Setting the visibility of a ConstraintLayout Group changes the visibility of every view it
   * references. A visibility set directly on one of those views can be overridden when the group's
   * visibility is applied again.
   */
  public final Group cdpGroup;

  /**
   * This field is typed only as View, so without a cast callers get listeners and visibility but
   * no text or image API.
   */
  public final View cdpInstructionsClick;

  public final ConstraintLayout checkoutContainer;

  public final ConstraintLayout checkoutHost;

  public final ConstraintLayout clOrderSummaryContainer;

  public final Group coaGroup;

  public final UMACheckoutActionView coaItem;

  public final Barrier contactInfoSectionBarrier;

  public final TextView contactPreviewSmsAlert;

  public final MaterialCardView cvCartPreview;

  public final MaterialCardView cvContactPreview;

  public final MaterialCardView cvSlotAddressPreview;

  public final View dividerCartItemsWarnings;

  public final View dividerLine3;

  public final View dividerLine4;

  public final View dividerLine5;

  public final View dividerSlotAddress;

  public final View dividerSlotCdp;

  public final Group estimatedTotalGroup;

  /**
   * A RecyclerView and a ComposeView both carry the estimated-total name. A ComposeView shows
   * Jetpack Compose content set through setContent, which this class never calls.
   */
  public final RecyclerView estimatedTotalList;

  public final ComposeView estimatedTotalListCompose;

  public final TextView estimatedTotalText;

  public final TextView estimatedTotalValue;

  public final CardView footerWysiwyg;

  public final TextView fpSubscriberDisclaimerMessage;

  public final TextView fullAuthMessage;

  /**
   * A Guideline is never drawn; it only gives other views a fixed line to constrain against.
   */
  public final Guideline glCheckoutCards;

  public final ImageView ivCartPreview;

  public final ImageView ivContactPreview;

  public final ImageView ivRestrictedItem;

  /**
   * Despite the image-like name, this field is typed as a binding class rather than a View. The
   * views of that included layout are reached through this object's own fields.
   */
  public final LogoImageViewBinding ivSlotAddress;

  public final ComposeView layoutBYOB;

  public final ComposeView layoutCartSectionCompose;

  public final ComposeView layoutContactInfoCompose;

  /**
   * The fields here and down to layoutTippingSection whose type ends in Binding are, like
   * ivSlotAddress, binding objects and not views. The ComposeView fields among them are plain
   * views.
   */
  public final LayoutYourOrderFpBannerBinding layoutFpBanner;

  public final LayoutEditFpPlanBinding layoutFpEditPlan;

  public final ComposeView layoutGiftingSectionCompose;

  public final LayoutMtoPaymentSectionBinding layoutPaymentSection;

  public final LayoutCheckoutPaymentV2SectionBinding layoutPaymentV2Section;

  public final Barrier layoutPaymentV2SectionBarrier;

  public final ComposeView layoutPaymentV2SectionComposeRedesign;

  public final ComposeView layoutSlotSectionComposeRedesign;

  public final CheckoutPreSelectedTippingLayoutBinding layoutTippingSection;

  public final MessageExperience messageExperience;

  public final TextView mtoLegalContent;

  public final RecyclerView newPaymentsList;

  public final Group promoCodeGroup;

  public final UMACheckoutActionView promoCodeItem;

  public final RecyclerView rvCartPreviewIcons;

  /**
   * A ScrollView accepts only one direct child, so any scrolling content has to sit inside a
   * single container.
   */
  public final ScrollView scroller;

  public final AppCompatTextView slotErrorTextView;

  public final TextView subscriptionSaving;

  /**
   * This is the framework android.widget.Toolbar, not the AppCompat one. It cannot be passed to
   * AppCompatActivity.setSupportActionBar, which takes androidx.appcompat.widget.Toolbar, but the
   * framework Activity.setActionBar accepts it.
   */
  public final Toolbar tbCheckout;

  public final TextView termsUse;

  public final TextView tvAddressSubheader;

  public final TextView tvCartPreviewHeader;

  public final TextView tvCartRightArrow;

  public final TextView tvCartRightArrowNew;

  public final TextView tvCdpDesc;

  public final TextView tvCdpType;

  public final TextView tvCdpTypeRightArrow;

  public final TextView tvContactEmail;

  public final TextView tvContactFirstAndLastName;

  public final TextView tvContactInfoHeader;

  public final TextView tvContactPhone;

  public final TextView tvContactRightArrow;

  public final TextView tvContactRightArrowNew;

  public final TextView tvDifference;

  public final TextView tvEstimatedTotal;

  public final AppCompatTextView tvItemsUnavailable;

  public final TextView tvOrderSummaryHeader;

  public final TextView tvRestrictedItem;

  public final AppCompatTextView tvRewardsTitle;

  public final TextView tvSlotAddressPreviewHeader;

  public final TextView tvSlotAddressRightArrow;

  public final TextView tvSlotTime;

  public final TextView tvSlotTimeRightArrowNew;

  public final TextView txtTotalAmount;

  public final UMAProgressDialog umaProgressDialog;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected ProgressiveFlowViewModel mProgressiveFlowViewModel;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Views arrive as individual arguments in a fixed order, and each is stored once in a final
   * field. A subclass must pass its mapped views in exactly this order, because two arguments of
   * the same type swapped by mistake still compile.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Barrier barrierBYOBLayout, Barrier barrierFooters, Button btnCheckout,
      UMAProgressButton btnCheckoutNew, Barrier cartPreviewSectionBarrier,
      Barrier cartPreviewSectionBottomBarrier, Group cdpGroup, View cdpInstructionsClick,
      ConstraintLayout checkoutContainer, ConstraintLayout checkoutHost,
      ConstraintLayout clOrderSummaryContainer, Group coaGroup, UMACheckoutActionView coaItem,
      Barrier contactInfoSectionBarrier, TextView contactPreviewSmsAlert,
      MaterialCardView cvCartPreview, MaterialCardView cvContactPreview,
      MaterialCardView cvSlotAddressPreview, View dividerCartItemsWarnings, View dividerLine3,
      View dividerLine4, View dividerLine5, View dividerSlotAddress, View dividerSlotCdp,
      Group estimatedTotalGroup, RecyclerView estimatedTotalList,
      ComposeView estimatedTotalListCompose, TextView estimatedTotalText,
      TextView estimatedTotalValue, CardView footerWysiwyg, TextView fpSubscriberDisclaimerMessage,
      TextView fullAuthMessage, Guideline glCheckoutCards, ImageView ivCartPreview,
      ImageView ivContactPreview, ImageView ivRestrictedItem, LogoImageViewBinding ivSlotAddress,
      ComposeView layoutBYOB, ComposeView layoutCartSectionCompose,
      ComposeView layoutContactInfoCompose, LayoutYourOrderFpBannerBinding layoutFpBanner,
      LayoutEditFpPlanBinding layoutFpEditPlan, ComposeView layoutGiftingSectionCompose,
      LayoutMtoPaymentSectionBinding layoutPaymentSection,
      LayoutCheckoutPaymentV2SectionBinding layoutPaymentV2Section,
      Barrier layoutPaymentV2SectionBarrier, ComposeView layoutPaymentV2SectionComposeRedesign,
      ComposeView layoutSlotSectionComposeRedesign,
      CheckoutPreSelectedTippingLayoutBinding layoutTippingSection,
      MessageExperience messageExperience, TextView mtoLegalContent,
      RecyclerView newPaymentsList, Group promoCodeGroup, UMACheckoutActionView promoCodeItem,
      RecyclerView rvCartPreviewIcons, ScrollView scroller, AppCompatTextView slotErrorTextView,
      TextView subscriptionSaving, Toolbar tbCheckout, TextView termsUse,
      TextView tvAddressSubheader, TextView tvCartPreviewHeader, TextView tvCartRightArrow,
      TextView tvCartRightArrowNew, TextView tvCdpDesc, TextView tvCdpType,
      TextView tvCdpTypeRightArrow, TextView tvContactEmail, TextView tvContactFirstAndLastName,
      TextView tvContactInfoHeader, TextView tvContactPhone, TextView tvContactRightArrow,
      TextView tvContactRightArrowNew, TextView tvDifference, TextView tvEstimatedTotal,
      AppCompatTextView tvItemsUnavailable, TextView tvOrderSummaryHeader,
      TextView tvRestrictedItem, AppCompatTextView tvRewardsTitle,
      TextView tvSlotAddressPreviewHeader, TextView tvSlotAddressRightArrow, TextView tvSlotTime,
      TextView tvSlotTimeRightArrowNew, TextView txtTotalAmount,
      UMAProgressDialog umaProgressDialog) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrierBYOBLayout = barrierBYOBLayout;
    this.barrierFooters = barrierFooters;
    this.btnCheckout = btnCheckout;
    this.btnCheckoutNew = btnCheckoutNew;
    this.cartPreviewSectionBarrier = cartPreviewSectionBarrier;
    this.cartPreviewSectionBottomBarrier = cartPreviewSectionBottomBarrier;
    this.cdpGroup = cdpGroup;
    this.cdpInstructionsClick = cdpInstructionsClick;
    this.checkoutContainer = checkoutContainer;
    this.checkoutHost = checkoutHost;
    this.clOrderSummaryContainer = clOrderSummaryContainer;
    this.coaGroup = coaGroup;
    this.coaItem = coaItem;
    this.contactInfoSectionBarrier = contactInfoSectionBarrier;
    this.contactPreviewSmsAlert = contactPreviewSmsAlert;
    this.cvCartPreview = cvCartPreview;
    this.cvContactPreview = cvContactPreview;
    this.cvSlotAddressPreview = cvSlotAddressPreview;
    this.dividerCartItemsWarnings = dividerCartItemsWarnings;
    this.dividerLine3 = dividerLine3;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerSlotAddress = dividerSlotAddress;
    this.dividerSlotCdp = dividerSlotCdp;
    this.estimatedTotalGroup = estimatedTotalGroup;
    this.estimatedTotalList = estimatedTotalList;
    this.estimatedTotalListCompose = estimatedTotalListCompose;
    this.estimatedTotalText = estimatedTotalText;
    this.estimatedTotalValue = estimatedTotalValue;
    this.footerWysiwyg = footerWysiwyg;
    this.fpSubscriberDisclaimerMessage = fpSubscriberDisclaimerMessage;
    this.fullAuthMessage = fullAuthMessage;
    this.glCheckoutCards = glCheckoutCards;
    this.ivCartPreview = ivCartPreview;
    this.ivContactPreview = ivContactPreview;
    this.ivRestrictedItem = ivRestrictedItem;
    this.ivSlotAddress = ivSlotAddress;
    this.layoutBYOB = layoutBYOB;
    this.layoutCartSectionCompose = layoutCartSectionCompose;
    this.layoutContactInfoCompose = layoutContactInfoCompose;
    this.layoutFpBanner = layoutFpBanner;
    this.layoutFpEditPlan = layoutFpEditPlan;
    this.layoutGiftingSectionCompose = layoutGiftingSectionCompose;
    this.layoutPaymentSection = layoutPaymentSection;
    this.layoutPaymentV2Section = layoutPaymentV2Section;
    this.layoutPaymentV2SectionBarrier = layoutPaymentV2SectionBarrier;
    this.layoutPaymentV2SectionComposeRedesign = layoutPaymentV2SectionComposeRedesign;
    this.layoutSlotSectionComposeRedesign = layoutSlotSectionComposeRedesign;
    this.layoutTippingSection = layoutTippingSection;
    this.messageExperience = messageExperience;
    this.mtoLegalContent = mtoLegalContent;
    this.newPaymentsList = newPaymentsList;
    this.promoCodeGroup = promoCodeGroup;
    this.promoCodeItem = promoCodeItem;
    this.rvCartPreviewIcons = rvCartPreviewIcons;
    this.scroller = scroller;
    this.slotErrorTextView = slotErrorTextView;
    this.subscriptionSaving = subscriptionSaving;
    this.tbCheckout = tbCheckout;
    this.termsUse = termsUse;
    this.tvAddressSubheader = tvAddressSubheader;
    this.tvCartPreviewHeader = tvCartPreviewHeader;
    this.tvCartRightArrow = tvCartRightArrow;
    this.tvCartRightArrowNew = tvCartRightArrowNew;
    this.tvCdpDesc = tvCdpDesc;
    this.tvCdpType = tvCdpType;
    this.tvCdpTypeRightArrow = tvCdpTypeRightArrow;
    this.tvContactEmail = tvContactEmail;
    this.tvContactFirstAndLastName = tvContactFirstAndLastName;
    this.tvContactInfoHeader = tvContactInfoHeader;
    this.tvContactPhone = tvContactPhone;
    this.tvContactRightArrow = tvContactRightArrow;
    this.tvContactRightArrowNew = tvContactRightArrowNew;
    this.tvDifference = tvDifference;
    this.tvEstimatedTotal = tvEstimatedTotal;
    this.tvItemsUnavailable = tvItemsUnavailable;
    this.tvOrderSummaryHeader = tvOrderSummaryHeader;
    this.tvRestrictedItem = tvRestrictedItem;
    this.tvRewardsTitle = tvRewardsTitle;
    this.tvSlotAddressPreviewHeader = tvSlotAddressPreviewHeader;
    this.tvSlotAddressRightArrow = tvSlotAddressRightArrow;
    this.tvSlotTime = tvSlotTime;
    this.tvSlotTimeRightArrowNew = tvSlotTimeRightArrowNew;
    this.txtTotalAmount = txtTotalAmount;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract: the subclass decides how storing the model registers listeners and schedules a
   * rebind. Passing null is allowed by the annotation.
   */
  public abstract void setMainActivityViewModel(
      @Nullable MainActivityViewModel mainActivityViewModel);

  /**
   * Returns the stored field as is, which is null until a setter has stored a value.
   */
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setProgressiveFlowViewModel(
      @Nullable ProgressiveFlowViewModel progressiveFlowViewModel);

  public ProgressiveFlowViewModel getProgressiveFlowViewModel() {
    return mProgressiveFlowViewModel;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater returns an unattached root and does
    // not apply the layout params declared on the XML root.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given this layout id, and its result is cast to
    // FragmentCheckoutBinding.
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }
}
