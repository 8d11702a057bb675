/*
 * Holds typed references to the views of the wallet_payment_information_fragment layout, plus the
 * PaymentInformationViewModel bound to that layout. A screen gets an instance from one of the
 * static inflate or bind methods. Each routes through ViewDataBinding with the layout id and
 * returns a concrete subclass, since this class is abstract. Every view field is final and is set
 * exactly once by the constructor, so callers read views straight from the fields instead of
 * looking them up. The view model sits in mViewModel: setViewModel is left to the subclass, and
 * getViewModel only reads the field back.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class WalletPaymentInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addGiftCardLayout;

  @NonNull
  public final TextView addGiftCardLimit;

  @NonNull
  public final TextView addGiftCardText;

  @NonNull
  public final TextView addPaymentMethodHeader;

  @NonNull
  public final LinearLayout addPaymentMethodLayout;

  @NonNull
  public final TextView allocateFundsText;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView bannerCashForwardStroke;

  @NonNull
  public final LinearLayout bannerCashLayout;

  @NonNull
  public final LinearLayout bannerCashOuterLayout;

  /**
   * bannerCashToggle and bannerCashWallet are typed as plain View, like titleBarView,
   * dividerAddGiftCard and viewBalanceHistoryDescriptionLayout. Only View methods are reachable on
   * them without a cast.
   */
  @NonNull
  public final View bannerCashToggle;

  @NonNull
  public final View bannerCashWallet;

  @NonNull
  public final ConstraintLayout bottomDrawer;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton btnCloseBottomDrawer;

  @NonNull
  public final TextView btnContinueDrawer;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView cardLimitText;

  @NonNull
  public final ConstraintLayout credit;

  @NonNull
  public final ImageView creditAmxe;

  @NonNull
  public final ImageView creditDiscover;

  @NonNull
  public final ImageView creditForwardStroke;

  @NonNull
  public final TextView creditOrDebit;

  @NonNull
  public final TextView creditOrDebitLimit;

  @NonNull
  public final ImageView creditVisa;

  @NonNull
  public final ImageView creditimage;

  @NonNull
  public final ConstraintLayout directSpendLayout;

  @NonNull
  public final View dividerAddGiftCard;

  @NonNull
  public final TextView dsLimit;

  @NonNull
  public final TextView ebt;

  @NonNull
  public final ImageView ebtForwardStroke;

  @NonNull
  public final ConstraintLayout ebtLayout;

  @NonNull
  public final ImageView ebtimage;

  @NonNull
  public final TextView encryptedText;

  @NonNull
  public final ImageView errorBoxIcon;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final LinearLayout errorLayoutOuter;

  @NonNull
  public final ConstraintLayout estimatedTotalLayout;

  /**
   * A WebView shows nothing until something loads content into it. Nothing in this class loads a
   * page or sets WebView options, so the owning screen must do that.
   */
  @NonNull
  public final WebView freshPassWebView;

  @NonNull
  public final TextView fsahsa;

  @NonNull
  public final ImageView fsahsaForwardStroke;

  @NonNull
  public final ConstraintLayout fsahsaLayout;

  @NonNull
  public final TextView fsahsaLimit;

  @NonNull
  public final ImageView fsahsaimage;

  @NonNull
  public final ImageView giftCardForwardStroke;

  @NonNull
  public final TextView giftCardLimitReachedTextView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageBottomSheetHeader;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView ivDirectSpend;

  @NonNull
  public final ImageView ivDirectSpendForwardStroke;

  @NonNull
  public final ImageView ivGiftCardForwardStroke;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivOtcNetwork;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final LinearLayout llDsCards;

  @NonNull
  public final ConstraintLayout mainWalletFragment;

  @NonNull
  public final ConstraintLayout mainWebViewLayout;

  /**
   * This field is a binding object, not a View. Its own views are reached through that binding's
   * fields, and its root view through its getRoot method.
   */
  @NonNull
  public final FragmentOtpValidationBinding otpValidationLayout;

  /**
   * A Barrier is a ConstraintLayout helper that is never drawn. Its position follows the views it
   * references, so other views are laid out against it rather than shown through it.
   */
  @NonNull
  public final Barrier overlayGuideline;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ConstraintLayout payPalLayout;

  @NonNull
  public final ImageView paymentCardIcon;

  @NonNull
  public final TextView paymentContinue;

  @NonNull
  public final ConstraintLayout paymentContinueLayout;

  @NonNull
  public final CardView paymentContinueLayoutCardView;

  @NonNull
  public final TextView paypal;

  @NonNull
  public final ImageView paypalForwardStroke;

  @NonNull
  public final ImageView paypalimage;

  /**
   * A RecyclerView lists nothing until the caller gives it an adapter and a layout manager. This
   * class sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView savedPaymentType;

  @NonNull
  public final ConstraintLayout savedPaymentsBottomSheetLayout;

  @NonNull
  public final TextView savedPaymentsHeader;

  @NonNull
  public final LinearLayout savedPaymentsLayout;

  @NonNull
  public final ConstraintLayout savedPaymentsParentLayout;

  @NonNull
  public final TextView showErrorText;

  @NonNull
  public final ConstraintLayout signInAndOtpLayout;

  @NonNull
  public final TextView textEstimatedAmount;

  @NonNull
  public final TextView textEstimatedTotal;

  @NonNull
  public final View titleBarView;

  /**
   * SwitchMaterial keeps the checked state of a compound button. Reading it here gives the current
   * on or off value but registers no listener.
   */
  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDirectSpend;

  @NonNull
  public final TextView tvDrawerText;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTermsUpdateFragment;

  @NonNull
  public final TextView viewAddGiftCard;

  @NonNull
  public final ConstraintLayout viewAddGiftCardLayout;

  @NonNull
  public final TextView viewBalanceHistory;

  @NonNull
  public final TextView viewBalanceHistoryDescription;

  @NonNull
  public final View viewBalanceHistoryDescriptionLayout;

  @NonNull
  public final ConstraintLayout viewBalanceHistoryLayout;

  @NonNull
  public final TextView viewGiftCard;

  @NonNull
  public final ConstraintLayout viewGiftCardLayout;

  @NonNull
  public final ImageView webViewclose;

  @Bindable
  protected PaymentInformationViewModel mViewModel;

  /**
   * Every argument is positional, and many share a type such as TextView or ImageView. Swapping
   * two same-typed arguments therefore still compiles but puts the wrong view into a field.
   * _localFieldCount is passed straight to ViewDataBinding and is not used here.
   */
  protected WalletPaymentInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addGiftCardLayout, TextView addGiftCardLimit,
      TextView addGiftCardText, TextView addPaymentMethodHeader, LinearLayout addPaymentMethodLayout,
      TextView allocateFundsText, ImageView backArrow, ImageView bannerCashForwardStroke,
      LinearLayout bannerCashLayout, LinearLayout bannerCashOuterLayout, View bannerCashToggle,
      View bannerCashWallet, ConstraintLayout bottomDrawer, TextView btnCancel,
      ImageButton btnCloseBottomDrawer, TextView btnContinueDrawer, ImageView btnCross,
      TextView cardLimitText, ConstraintLayout credit, ImageView creditAmxe, ImageView creditDiscover,
      ImageView creditForwardStroke, TextView creditOrDebit, TextView creditOrDebitLimit,
      ImageView creditVisa, ImageView creditimage, ConstraintLayout directSpendLayout,
      View dividerAddGiftCard, TextView dsLimit, TextView ebt, ImageView ebtForwardStroke,
      ConstraintLayout ebtLayout, ImageView ebtimage, TextView encryptedText, ImageView errorBoxIcon,
      ConstraintLayout errorLayout, LinearLayout errorLayoutOuter,
      ConstraintLayout estimatedTotalLayout, WebView freshPassWebView, TextView fsahsa,
      ImageView fsahsaForwardStroke, ConstraintLayout fsahsaLayout, TextView fsahsaLimit,
      ImageView fsahsaimage, ImageView giftCardForwardStroke, TextView giftCardLimitReachedTextView,
      ConstraintLayout headerLayout, ImageView imageBottomSheetHeader, ImageView infoIcon,
      ImageView ivDirectSpend, ImageView ivDirectSpendForwardStroke,
      ImageView ivGiftCardForwardStroke, ImageView ivHandle, ImageView ivOtcNetwork,
      TextView limitText, LinearLayout llDsCards, ConstraintLayout mainWalletFragment,
      ConstraintLayout mainWebViewLayout, FragmentOtpValidationBinding otpValidationLayout,
      Barrier overlayGuideline, ConstraintLayout overlayLayout, ConstraintLayout payPalLayout,
      ImageView paymentCardIcon, TextView paymentContinue, ConstraintLayout paymentContinueLayout,
      CardView paymentContinueLayoutCardView, TextView paypal, ImageView paypalForwardStroke,
      ImageView paypalimage, RecyclerView recyclerView, TextView savedPaymentType,
      ConstraintLayout savedPaymentsBottomSheetLayout, TextView savedPaymentsHeader,
      LinearLayout savedPaymentsLayout, ConstraintLayout savedPaymentsParentLayout,
      TextView showErrorText, ConstraintLayout signInAndOtpLayout, TextView textEstimatedAmount,
      TextView textEstimatedTotal, View titleBarView, SwitchMaterial toggleSwitch,
      TextView toolbarTitle, TextView tvApply, TextView tvDirectSpend, TextView tvDrawerText,
      TextView tvHeading, TextView tvTermsUpdateFragment, TextView viewAddGiftCard,
      ConstraintLayout viewAddGiftCardLayout, TextView viewBalanceHistory,
      TextView viewBalanceHistoryDescription, View viewBalanceHistoryDescriptionLayout,
      ConstraintLayout viewBalanceHistoryLayout, TextView viewGiftCard,
      ConstraintLayout viewGiftCardLayout, ImageView webViewclose) {
    // The superclass constructor must run first, as Java requires. ViewDataBinding keeps _root as
    // the view that getRoot returns, and keeps the binding component passed from the inflate or
    // bind methods.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment below stores the reference it was given. No view is created, changed or
    // measured here, so the fields point at the same objects that sit in the inflated hierarchy.
    this.addGiftCardLayout = addGiftCardLayout;
    this.addGiftCardLimit = addGiftCardLimit;
    this.addGiftCardText = addGiftCardText;
    this.addPaymentMethodHeader = addPaymentMethodHeader;
    this.addPaymentMethodLayout = addPaymentMethodLayout;
    this.allocateFundsText = allocateFundsText;
    this.backArrow = backArrow;
    this.bannerCashForwardStroke = bannerCashForwardStroke;
    this.bannerCashLayout = bannerCashLayout;
    this.bannerCashOuterLayout = bannerCashOuterLayout;
    this.bannerCashToggle = bannerCashToggle;
    this.bannerCashWallet = bannerCashWallet;
    this.bottomDrawer = bottomDrawer;
    this.btnCancel = btnCancel;
    this.btnCloseBottomDrawer = btnCloseBottomDrawer;
    this.btnContinueDrawer = btnContinueDrawer;
    this.btnCross = btnCross;
    this.cardLimitText = cardLimitText;
    this.credit = credit;
    this.creditAmxe = creditAmxe;
    this.creditDiscover = creditDiscover;
    this.creditForwardStroke = creditForwardStroke;
    this.creditOrDebit = creditOrDebit;
    this.creditOrDebitLimit = creditOrDebitLimit;
    this.creditVisa = creditVisa;
    this.creditimage = creditimage;
    this.directSpendLayout = directSpendLayout;
    this.dividerAddGiftCard = dividerAddGiftCard;
    this.dsLimit = dsLimit;
    this.ebt = ebt;
    this.ebtForwardStroke = ebtForwardStroke;
    this.ebtLayout = ebtLayout;
    this.ebtimage = ebtimage;
    this.encryptedText = encryptedText;
    this.errorBoxIcon = errorBoxIcon;
    this.errorLayout = errorLayout;
    this.errorLayoutOuter = errorLayoutOuter;
    this.estimatedTotalLayout = estimatedTotalLayout;
    this.freshPassWebView = freshPassWebView;
    this.fsahsa = fsahsa;
    this.fsahsaForwardStroke = fsahsaForwardStroke;
    this.fsahsaLayout = fsahsaLayout;
    this.fsahsaLimit = fsahsaLimit;
    this.fsahsaimage = fsahsaimage;
    this.giftCardForwardStroke = giftCardForwardStroke;
    this.giftCardLimitReachedTextView = giftCardLimitReachedTextView;
    this.headerLayout = headerLayout;
    this.imageBottomSheetHeader = imageBottomSheetHeader;
    this.infoIcon = infoIcon;
    this.ivDirectSpend = ivDirectSpend;
    this.ivDirectSpendForwardStroke = ivDirectSpendForwardStroke;
    this.ivGiftCardForwardStroke = ivGiftCardForwardStroke;
    this.ivHandle = ivHandle;
    this.ivOtcNetwork = ivOtcNetwork;
    this.limitText = limitText;
    this.llDsCards = llDsCards;
    this.mainWalletFragment = mainWalletFragment;
    this.mainWebViewLayout = mainWebViewLayout;
    // The nested binding is kept as given. Its own view model, if it has one, is not set by this
    // constructor.
    this.otpValidationLayout = otpValidationLayout;
    this.overlayGuideline = overlayGuideline;
    this.overlayLayout = overlayLayout;
    this.payPalLayout = payPalLayout;
    this.paymentCardIcon = paymentCardIcon;
    this.paymentContinue = paymentContinue;
    this.paymentContinueLayout = paymentContinueLayout;
    this.paymentContinueLayoutCardView = paymentContinueLayoutCardView;
    this.paypal = paypal;
    this.paypalForwardStroke = paypalForwardStroke;
    this.paypalimage = paypalimage;
    this.recyclerView = recyclerView;
    this.savedPaymentType = savedPaymentType;
    this.savedPaymentsBottomSheetLayout = savedPaymentsBottomSheetLayout;
    this.savedPaymentsHeader = savedPaymentsHeader;
    this.savedPaymentsLayout = savedPaymentsLayout;
    this.savedPaymentsParentLayout = savedPaymentsParentLayout;
    this.showErrorText = showErrorText;
    this.signInAndOtpLayout = signInAndOtpLayout;
    this.textEstimatedAmount = textEstimatedAmount;
    this.textEstimatedTotal = textEstimatedTotal;
    this.titleBarView = titleBarView;
    this.toggleSwitch = toggleSwitch;
    this.toolbarTitle = toolbarTitle;
    this.tvApply = tvApply;
    this.tvDirectSpend = tvDirectSpend;
    this.tvDrawerText = tvDrawerText;
    this.tvHeading = tvHeading;
    this.tvTermsUpdateFragment = tvTermsUpdateFragment;
    this.viewAddGiftCard = viewAddGiftCard;
    this.viewAddGiftCardLayout = viewAddGiftCardLayout;
    this.viewBalanceHistory = viewBalanceHistory;
    this.viewBalanceHistoryDescription = viewBalanceHistoryDescription;
    this.viewBalanceHistoryDescriptionLayout = viewBalanceHistoryDescriptionLayout;
    this.viewBalanceHistoryLayout = viewBalanceHistoryLayout;
    this.viewGiftCard = viewGiftCard;
    this.viewGiftCardLayout = viewGiftCardLayout;
    this.webViewclose = webViewclose;
  }

  /**
   * The subclass decides what setting the view model does; null is allowed by the annotation. The
   * only contract shown is that getViewModel reads mViewModel.
   */
  public abstract void setViewModel(@Nullable PaymentInformationViewModel viewModel);

  /**
   * Returns whatever mViewModel holds, without copying or checking it. Callers must handle null
   * whenever no view model has been assigned.
   */
  @Nullable
  public PaymentInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload. With
   * attachToRoot true, LayoutInflater adds the inflated hierarchy to root. With false, root only
   * supplies layout parameters for the top view, so the caller adds the view itself.
   */
  @NonNull
  public static WalletPaymentInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set app-wide, or null when none is
    // set. That value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletPaymentInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.wallet_payment_information_fragment and binds the result
    // to a binding instance. The type argument makes the return value this class without an
    // explicit cast.
    return ViewDataBinding.<WalletPaymentInformationFragmentBinding>inflateInternal(inflater, R.layout.wallet_payment_information_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that add the view to a container later.
   * With no parent, LayoutInflater ignores the layout parameters declared on the layout's top
   * element.
   */
  @NonNull
  public static WalletPaymentInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks up the default component, which may be null, and delegates to the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form fixes root to null and attachToRoot to false. It is equivalent to the
   * four-argument overload called with those values.
   */
  @NonNull
  @Deprecated
  public static WalletPaymentInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null and false arguments make this the detached inflation path. The caller owns placing
    // the returned root view in a parent.
    return ViewDataBinding.<WalletPaymentInformationFragmentBinding>inflateInternal(inflater, R.layout.wallet_payment_information_fragment, null, false, component);
  }

  /**
   * Binds a view hierarchy that already exists, not a newly inflated one. The view should be the
   * root of a hierarchy inflated from wallet_payment_information_fragment, and the default
   * component is supplied.
   */
  public static WalletPaymentInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated bind overload lets the caller choose the binding component. Like its inflate
   * counterparts, it still functions and only produces a compiler warning.
   */
  @Deprecated
  public static WalletPaymentInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind is called with the component first and the layout id last,
    // the reverse of this method's own argument order. Its ViewDataBinding result is cast down to
    // this type.
    return (WalletPaymentInformationFragmentBinding)bind(component, view, R.layout.wallet_payment_information_fragment);
  }
}
