/*
 * Connects this module's 31 data-bound layouts to their binding classes for the Android data
 * binding library. A call to getDataBinder with a layout resource id is translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 31. The root view's tag is then checked
 * against the one string that layout expects, and the matching binding is constructed; ids from
 * outside this module yield null. getLayoutId and convertBrIdToString answer the reverse questions
 * from two lazily built static tables, and collectDependencies names the mappers of other modules.
 * All tables are filled once in static initializers and afterwards only read.
 */
package com.android.safeway.andwallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.databinding.AddGiftCardFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.BannerCashHistoryLayoutBindingImpl;
import com.android.safeway.andwallet.databinding.BannerCashSummaryLayoutBindingImpl;
import com.android.safeway.andwallet.databinding.FragmentOtpValidationBindingImpl;
import com.android.safeway.andwallet.databinding.FragmentSubscribeAndSaveWebViewBindingImpl;
import com.android.safeway.andwallet.databinding.FreshpassErrorBottomSheetLayoutBindingImpl;
import com.android.safeway.andwallet.databinding.ShopAddEbtAmountFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.ShopPinpadWebviewFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletActivityHomeBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddCardFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddCreditCardFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddEbtFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentAchEditBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentSvcAddFundsBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletAddPaymentSvcDeclinedBottomSheetBindingImpl;
import com.android.safeway.andwallet.databinding.WalletBannerCashHistoryCreditBindingImpl;
import com.android.safeway.andwallet.databinding.WalletBannerCashHistoryTimeBindingImpl;
import com.android.safeway.andwallet.databinding.WalletDialogScanCameraSettingsBindingImpl;
import com.android.safeway.andwallet.databinding.WalletFastFwdVerificationFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletLinkInfoFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletMsgAccessPamentsFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletOtpFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletOtpSelectionScreenBindingImpl;
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletPaymentRowBindingImpl;
import com.android.safeway.andwallet.databinding.WalletShowCreditCardDetailsFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletShowEbtCardDetailsFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletUpdateCardBindingImpl;
import com.android.safeway.andwallet.databinding.WalletUpdateCreditCardCvvFragmentBindingImpl;
import com.android.safeway.andwallet.databinding.WalletWebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No instance fields exist, so every instance answers identically; the methods below only read
 * static tables that are filled when the classes are initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 31 in alphabetical order of the layout names. Zero is reserved because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any value not above 0
   * as a layout this module does not own, so no constant may be 0 or negative.
   */
  private static final int LAYOUT_ADDGIFTCARDFRAGMENT = 1;

  private static final int LAYOUT_BANNERCASHHISTORYLAYOUT = 2;

  private static final int LAYOUT_BANNERCASHSUMMARYLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTOTPVALIDATION = 4;

  private static final int LAYOUT_FRAGMENTSUBSCRIBEANDSAVEWEBVIEW = 5;

  private static final int LAYOUT_FRESHPASSERRORBOTTOMSHEETLAYOUT = 6;

  private static final int LAYOUT_SHOPADDEBTAMOUNTFRAGMENT = 7;

  private static final int LAYOUT_SHOPPINPADWEBVIEWFRAGMENT = 8;

  /**
   * Local ids are internal to this class; no method returns one to a caller, and they serve only
   * to pick a switch case in getDataBinder.
   */
  private static final int LAYOUT_WALLETACTIVITYHOME = 9;

  private static final int LAYOUT_WALLETADDCARDFRAGMENT = 10;

  private static final int LAYOUT_WALLETADDCREDITCARDFRAGMENT = 11;

  private static final int LAYOUT_WALLETADDEBTFRAGMENT = 12;

  private static final int LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET = 13;

  private static final int LAYOUT_WALLETADDPAYMENTFRAGMENT = 14;

  private static final int LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET = 15;

  private static final int LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET = 16;

  private static final int LAYOUT_WALLETBANNERCASHHISTORYCREDIT = 17;

  private static final int LAYOUT_WALLETBANNERCASHHISTORYTIME = 18;

  private static final int LAYOUT_WALLETDIALOGSCANCAMERASETTINGS = 19;

  private static final int LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT = 20;

  private static final int LAYOUT_WALLETLINKINFOFRAGMENT = 21;

  private static final int LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT = 22;

  private static final int LAYOUT_WALLETOTPFRAGMENT = 23;

  private static final int LAYOUT_WALLETOTPSELECTIONSCREEN = 24;

  private static final int LAYOUT_WALLETPAYMENTINFORMATIONFRAGMENT = 25;

  private static final int LAYOUT_WALLETPAYMENTROW = 26;

  private static final int LAYOUT_WALLETSHOWCREDITCARDDETAILSFRAGMENT = 27;

  private static final int LAYOUT_WALLETSHOWEBTCARDDETAILSFRAGMENT = 28;

  private static final int LAYOUT_WALLETUPDATECARD = 29;

  private static final int LAYOUT_WALLETUPDATECREDITCARDCVVFRAGMENT = 30;

  /**
   * The highest local id equals the entry count of both layout tables. Adding a layout needs four
   * edits: a new constant here, a put in the static block below, a put in InnerLayoutIdLookup and
   * a case in getDataBinder. If the case is left out, getDataBinder falls out of the switch and
   * silently returns null for that layout.
   */
  private static final int LAYOUT_WALLETWEBVIEWFRAGMENT = 31;

  /**
   * Keyed by R.layout resource id, valued with the local id above. The constructor argument is
   * only the initial capacity, sized to the 31 entries; the array grows if more are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each resource id appears once; a repeated put with the same key would replace the earlier
    // value rather than add a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_gift_card_fragment, LAYOUT_ADDGIFTCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_cash_history_layout, LAYOUT_BANNERCASHHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_cash_summary_layout, LAYOUT_BANNERCASHSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_validation, LAYOUT_FRAGMENTOTPVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_and_save_web_view, LAYOUT_FRAGMENTSUBSCRIBEANDSAVEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.freshpass_error_bottom_sheet_layout, LAYOUT_FRESHPASSERRORBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_add_ebt_amount_fragment, LAYOUT_SHOPADDEBTAMOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_pinpad_webview_fragment, LAYOUT_SHOPPINPADWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity_home, LAYOUT_WALLETACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_card_fragment, LAYOUT_WALLETADDCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_credit_card_fragment, LAYOUT_WALLETADDCREDITCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_ebt_fragment, LAYOUT_WALLETADDEBTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_ach_edit_bottom_sheet, LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_fragment, LAYOUT_WALLETADDPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_svc_add_funds_bottom_sheet, LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_payment_svc_declined_bottom_sheet, LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_banner_cash_history_credit, LAYOUT_WALLETBANNERCASHHISTORYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_banner_cash_history_time, LAYOUT_WALLETBANNERCASHHISTORYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_dialog_scan_camera_settings, LAYOUT_WALLETDIALOGSCANCAMERASETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fast_fwd_verification_fragment, LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_link_info_fragment, LAYOUT_WALLETLINKINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_msg_access_paments_fragment, LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_otp_fragment, LAYOUT_WALLETOTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_otp_selection_screen, LAYOUT_WALLETOTPSELECTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payment_information_fragment, LAYOUT_WALLETPAYMENTINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payment_row, LAYOUT_WALLETPAYMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_show_credit_card_details_fragment, LAYOUT_WALLETSHOWCREDITCARDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_show_ebt_card_details_fragment, LAYOUT_WALLETSHOWEBTCARDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_update_card, LAYOUT_WALLETUPDATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_update_credit_card_cvv_fragment, LAYOUT_WALLETUPDATECREDITCARDCVVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_webview_fragment, LAYOUT_WALLETWEBVIEWFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout of another module the lookup finds no key and yields 0, so the whole block is
    // skipped. Example: a layoutId equal to R.layout.wallet_payment_row yields 26.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so an untagged view from
      // a foreign layout never raises here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag is treated as a programming error and throws,
        // unlike unknown layouts, which return null quietly.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Continuing the example, local id 26 reaches the
      // wallet_payment_row case, the tag must equal layout/wallet_payment_row_0, and a
      // WalletPaymentRowBindingImpl is returned; a tag of another layout, say
      // layout/wallet_otp_fragment_0, throws IllegalArgumentException with that tag in the
      // message.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDGIFTCARDFRAGMENT: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // comparison instead of raising a ClassCastException.
          if ("layout/add_gift_card_fragment_0".equals(tag)) {
            return new AddGiftCardFragmentBindingImpl(component, view);
          }
          // String concatenation calls toString on the tag, which is known to be non-null here
          // because of the check above, so building the message cannot itself throw.
          throw new IllegalArgumentException("The tag for add_gift_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCASHHISTORYLAYOUT: {
          if ("layout/banner_cash_history_layout_0".equals(tag)) {
            return new BannerCashHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_cash_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCASHSUMMARYLAYOUT: {
          if ("layout/banner_cash_summary_layout_0".equals(tag)) {
            return new BannerCashSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_cash_summary_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPVALIDATION: {
          if ("layout/fragment_otp_validation_0".equals(tag)) {
            return new FragmentOtpValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBEANDSAVEWEBVIEW: {
          if ("layout/fragment_subscribe_and_save_web_view_0".equals(tag)) {
            return new FragmentSubscribeAndSaveWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe_and_save_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRESHPASSERRORBOTTOMSHEETLAYOUT: {
          if ("layout/freshpass_error_bottom_sheet_layout_0".equals(tag)) {
            return new FreshpassErrorBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freshpass_error_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPADDEBTAMOUNTFRAGMENT: {
          if ("layout/shop_add_ebt_amount_fragment_0".equals(tag)) {
            return new ShopAddEbtAmountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_add_ebt_amount_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPINPADWEBVIEWFRAGMENT: {
          if ("layout/shop_pinpad_webview_fragment_0".equals(tag)) {
            return new ShopPinpadWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_pinpad_webview_fragment is invalid. Received: " + tag);
        }
        // The same pattern repeats in every case: the literal here must match the key stored for
        // this layout in InnerLayoutIdLookup, or getLayoutId and this method would disagree about
        // which tag belongs to the layout.
        case  LAYOUT_WALLETACTIVITYHOME: {
          if ("layout/wallet_activity_home_0".equals(tag)) {
            return new WalletActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDCARDFRAGMENT: {
          if ("layout/wallet_add_card_fragment_0".equals(tag)) {
            return new WalletAddCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDCREDITCARDFRAGMENT: {
          if ("layout/wallet_add_credit_card_fragment_0".equals(tag)) {
            return new WalletAddCreditCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_credit_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDEBTFRAGMENT: {
          if ("layout/wallet_add_ebt_fragment_0".equals(tag)) {
            return new WalletAddEbtFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_ebt_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTACHEDITBOTTOMSHEET: {
          if ("layout/wallet_add_payment_ach_edit_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentAchEditBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_ach_edit_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTFRAGMENT: {
          if ("layout/wallet_add_payment_fragment_0".equals(tag)) {
            return new WalletAddPaymentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTSVCADDFUNDSBOTTOMSHEET: {
          if ("layout/wallet_add_payment_svc_add_funds_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentSvcAddFundsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_svc_add_funds_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDPAYMENTSVCDECLINEDBOTTOMSHEET: {
          if ("layout/wallet_add_payment_svc_declined_bottom_sheet_0".equals(tag)) {
            return new WalletAddPaymentSvcDeclinedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_payment_svc_declined_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETBANNERCASHHISTORYCREDIT: {
          if ("layout/wallet_banner_cash_history_credit_0".equals(tag)) {
            return new WalletBannerCashHistoryCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_banner_cash_history_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETBANNERCASHHISTORYTIME: {
          if ("layout/wallet_banner_cash_history_time_0".equals(tag)) {
            return new WalletBannerCashHistoryTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_banner_cash_history_time is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETDIALOGSCANCAMERASETTINGS: {
          if ("layout/wallet_dialog_scan_camera_settings_0".equals(tag)) {
            return new WalletDialogScanCameraSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_dialog_scan_camera_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFASTFWDVERIFICATIONFRAGMENT: {
          if ("layout/wallet_fast_fwd_verification_fragment_0".equals(tag)) {
            return new WalletFastFwdVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fast_fwd_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETLINKINFOFRAGMENT: {
          if ("layout/wallet_link_info_fragment_0".equals(tag)) {
            return new WalletLinkInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_link_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETMSGACCESSPAMENTSFRAGMENT: {
          if ("layout/wallet_msg_access_paments_fragment_0".equals(tag)) {
            return new WalletMsgAccessPamentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_msg_access_paments_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETOTPFRAGMENT: {
          if ("layout/wallet_otp_fragment_0".equals(tag)) {
            return new WalletOtpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_otp_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETOTPSELECTIONSCREEN: {
          if ("layout/wallet_otp_selection_screen_0".equals(tag)) {
            return new WalletOtpSelectionScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_otp_selection_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETPAYMENTINFORMATIONFRAGMENT: {
          if ("layout/wallet_payment_information_fragment_0".equals(tag)) {
            return new WalletPaymentInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_payment_information_fragment is invalid. Received: " + tag);
        }
        // Local id 26, the case reached in the worked example above.
        case  LAYOUT_WALLETPAYMENTROW: {
          if ("layout/wallet_payment_row_0".equals(tag)) {
            return new WalletPaymentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_payment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETSHOWCREDITCARDDETAILSFRAGMENT: {
          if ("layout/wallet_show_credit_card_details_fragment_0".equals(tag)) {
            return new WalletShowCreditCardDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_show_credit_card_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETSHOWEBTCARDDETAILSFRAGMENT: {
          if ("layout/wallet_show_ebt_card_details_fragment_0".equals(tag)) {
            return new WalletShowEbtCardDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_show_ebt_card_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETUPDATECARD: {
          if ("layout/wallet_update_card_0".equals(tag)) {
            return new WalletUpdateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_update_card is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETUPDATECREDITCARDCVVFRAGMENT: {
          if ("layout/wallet_update_credit_card_cvv_fragment_0".equals(tag)) {
            return new WalletUpdateCreditCardCvvFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_update_credit_card_cvv_fragment is invalid. Received: " + tag);
        }
        // Last case, local id 31. Every value in INTERNAL_LAYOUT_ID_LOOKUP from 1 to 31 has a
        // case, so a positive id either returns a binding or throws.
        case  LAYOUT_WALLETWEBVIEWFRAGMENT: {
          if ("layout/wallet_webview_fragment_0".equals(tag)) {
            return new WalletWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is for a layout id this mapper does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the layout belongs elsewhere and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag on a known layout throws just as
      // in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the 31 layouts is built from several roots here, so every call that does not throw
    // ends with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing Integer directly would throw NullPointerException, so an absent tag is
    // mapped to 0 here instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup.sKeys here triggers that table's one-time construction on the first
    // call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the base adapters mapper of the androidx data binding library; the
    // remaining four come from other modules of the program, each another DataBinderMapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrelia.cpsdk.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    // The list order is the order of the add calls above.
    return result;
  }

  /**
   * Holding the table in its own nested class means the Java runtime builds it only on the first
   * access to sKeys, which happens in convertBrIdToString, not when the outer class is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 183 covers the contiguous ids 0 through 182. From id 1 on, the names run in
     * character-code order, which is why the capitalized UiModel precedes every lowercase name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(183);

    static {
      // Id 1 is put before id 0; SparseArray keeps its keys sorted as they are inserted, so the
      // order of these puts has no effect on lookups.
      sKeys.put(1, "UiModel");
      // Id 0 is the name _all, which the data binding library uses to signal a change to every
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(2, "acceptanceMessage");
      sKeys.put(3, "account");
      sKeys.put(4, "accountForAction");
      sKeys.put(5, "accountList");
      sKeys.put(6, "accountNumber");
      sKeys.put(7, "acctSelected");
      sKeys.put(8, "achAvailable");
      sKeys.put(9, "aisleData");
      sKeys.put(10, "associatedAccountInfoText");
      sKeys.put(11, "bannerCashHistoryAdapter");
      sKeys.put(12, "bannerImage");
      sKeys.put(13, "buttonColor");
      sKeys.put(14, "cardCvv");
      sKeys.put(15, "cardExpiresTimerText");
      sKeys.put(16, "cardExpiresTimerTextADA");
      sKeys.put(17, "cardExpiry");
      sKeys.put(18, "cardHolderName");
      sKeys.put(19, "cardImage");
      sKeys.put(20, "cardNumber");
      sKeys.put(21, "cardZipcode");
      sKeys.put(22, "carousel");
      sKeys.put(23, "carouselData");
      sKeys.put(24, "constants");
      sKeys.put(25, "contentDesc");
      sKeys.put(26, "creditCardLimitReached");
      sKeys.put(27, "customerErrorShown");
      sKeys.put(28, "cvvError");
      sKeys.put(29, "data");
      sKeys.put(30, "dataModel");
      sKeys.put(31, "defaultAccount");
      sKeys.put(32, "description");
      sKeys.put(33, "didNotGetACodeExpanded");
      sKeys.put(34, "displayMoreAccounts");
      sKeys.put(35, "dotIndicatorVisibility");
      sKeys.put(36, "email");
      sKeys.put(37, "emailErrorMessage");
      sKeys.put(38, "emailErrorShown");
      sKeys.put(39, "emailId");
      sKeys.put(40, "emailOrPhoneInput");
      sKeys.put(41, "emailRadioSelection");
      sKeys.put(42, "emailSubmitButtonEnable");
      sKeys.put(43, "emailUser");
      sKeys.put(44, "enableAccessibilityTalkBack");
      sKeys.put(45, "enableAspectRatio");
      sKeys.put(46, "enableEmailFlow");
      sKeys.put(47, "enableGuestMode");
      sKeys.put(48, "enableRecycledPhoneLogin");
      sKeys.put(49, "enableResendCode");
      sKeys.put(50, "enableZoomOption");
      sKeys.put(51, "errorCell1");
      sKeys.put(52, "errorCell2");
      sKeys.put(53, "errorCell3");
      sKeys.put(54, "errorCell4");
      sKeys.put(55, "errorMessage");
      sKeys.put(56, "expiryError");
      sKeys.put(57, "fastForwardErrorString");
      sKeys.put(58, "fastForwardNumber");
      sKeys.put(59, "fastFwdNumberColor");
      sKeys.put(60, "fastFwdNumberError");
      sKeys.put(61, "fragment");
      sKeys.put(62, "fromSecondaryLoginScreen");
      sKeys.put(63, "getTempEmailOrPhone");
      sKeys.put(64, "guestUserText");
      sKeys.put(65, "have");
      sKeys.put(66, "heading");
      sKeys.put(67, "hideEmailOrPhoneSwitch");
      sKeys.put(68, "hidePagerIndicator");
      sKeys.put(69, "isDepartmentDetailsAvailable");
      sKeys.put(70, "isFreshPassBonus");
      sKeys.put(71, "isMtoShippingOpen");
      sKeys.put(72, "isShowBackNavigationIcon");
      sKeys.put(73, "isShowLogoImg");
      sKeys.put(74, "isShowMtoShippingContainer");
      sKeys.put(75, "isShowWgDescription");
      sKeys.put(76, "isShowWgShippingContainer");
      sKeys.put(77, "itemClickListener");
      sKeys.put(78, "label");
      sKeys.put(79, "linkColor");
      sKeys.put(80, "listener");
      sKeys.put(81, "loginInfo");
      sKeys.put(82, "mOktaMfaSignUpResponse");
      sKeys.put(83, "mScreenWidth");
      sKeys.put(84, "maskedPhoneNumber");
      sKeys.put(85, "mfaEmail");
      sKeys.put(86, "model");
      sKeys.put(87, "mtoShippingCloseMsg");
      sKeys.put(88, "mtoShippingCloseTitle");
      sKeys.put(89, "multipleImageVisibility");
      sKeys.put(90, "nameError");
      sKeys.put(91, "need");
      sKeys.put(92, "newToBanner");
      sKeys.put(93, "numberError");
      sKeys.put(94, "onLoadSuccessOrFailure");
      sKeys.put(95, "orderOnAppTitles");
      sKeys.put(96, "otpErrorColor");
      sKeys.put(97, "otpErrorMessage");
      sKeys.put(98, "otpErrorMessageContentDesc");
      sKeys.put(99, "otpErrorMessageContentDescription");
      sKeys.put(100, "otpReSent");
      sKeys.put(101, "otpTimerText");
      sKeys.put(102, "otpValidationType");
      sKeys.put(103, "otpVerificationErrorMessage");
      sKeys.put(104, "otpVerified");
      sKeys.put(105, "passCode");
      sKeys.put(106, "payInStoreTitles");
      sKeys.put(107, "paymentAvailable");
      sKeys.put(108, "paymentViewModel");
      sKeys.put(109, "paymentsAdapter");
      sKeys.put(110, "phoneErrorMessage");
      sKeys.put(111, "phoneErrorShown");
      sKeys.put(112, "phoneNoError");
      sKeys.put(113, "phoneNumber");
      sKeys.put(114, "phoneNumberColor");
      sKeys.put(115, "phoneNumberErrorColor");
      sKeys.put(116, "phoneNumberErrorString");
      sKeys.put(117, "phoneRadioSelection");
      sKeys.put(118, "phoneSubmitButtonEnable");
      sKeys.put(119, "pickUpAtDeliTitles");
      sKeys.put(120, "pillUiModel");
      sKeys.put(121, "position");
      sKeys.put(122, "profileEmailValue");
      sKeys.put(123, "progress");
      sKeys.put(124, "progressBarShown");
      sKeys.put(125, "recycledPhoneLoginFlow");
      sKeys.put(126, "selectedAmount");
      sKeys.put(127, "sendCodeViaEmailText");
      sKeys.put(128, "sessionToken");
      sKeys.put(129, "sharedViewModel");
      sKeys.put(130, "showACHEditBottomSheet");
      sKeys.put(131, "showAccountSheet");
      sKeys.put(132, "showAchOption");
      sKeys.put(133, "showAddPaymentMethods");
      sKeys.put(134, "showBottomView");
      sKeys.put(135, "showCardInfoError");
      sKeys.put(136, "showCardOption");
      sKeys.put(137, "showDeclineBody");
      sKeys.put(138, "showDeclineHeader");
      sKeys.put(139, "showEnterOTPView");
      sKeys.put(140, "showError");
      sKeys.put(141, "showLoading");
      sKeys.put(142, "showOTPselection");
      sKeys.put(143, "showSSOLinkFailure");
      sKeys.put(144, "showSSOLinkSuccess");
      sKeys.put(145, "showSSOLinkingProgressBar");
      sKeys.put(146, "showSVCAddFundsBottomSheet");
      sKeys.put(147, "showSVCOption");
      sKeys.put(148, "showTabs");
      sKeys.put(149, "showVerification");
      sKeys.put(150, "signInSubTitle");
      sKeys.put(151, "signInTitle");
      sKeys.put(152, "signUpDesc");
      sKeys.put(153, "signUpResponseData");
      sKeys.put(154, "signUpTitle");
      sKeys.put(155, "ssoErrorSignInBtnText");
      sKeys.put(156, "stateToken");
      sKeys.put(157, "subText");
      sKeys.put(158, "subTitle");
      sKeys.put(159, "svcBalance");
      sKeys.put(160, "title");
      sKeys.put(161, "url");
      sKeys.put(162, "userContactInfo");
      sKeys.put(163, "userEmail");
      sKeys.put(164, "userExisted");
      sKeys.put(165, "userExists");
      sKeys.put(166, "userId");
      sKeys.put(167, "userInfo");
      sKeys.put(168, "userOtpLegalInfo");
      sKeys.put(169, "userOtpSentInfo");
      sKeys.put(170, "userPhone");
      sKeys.put(171, "userPolicy");
      sKeys.put(172, "userPolicyContentDesc");
      sKeys.put(173, "userType");
      sKeys.put(174, "userTypeValue");
      sKeys.put(175, "userTypeValueDesc");
      sKeys.put(176, "userValue");
      sKeys.put(177, "validationSuccess");
      sKeys.put(178, "viewModel");
      sKeys.put(179, "visibilityCheckboxSignup");
      sKeys.put(180, "vm");
      sKeys.put(181, "waitFor30Sec");
      // Last id, 182; any id of 183 or more, or any negative id, finds no entry and yields null
      // from convertBrIdToString.
      sKeys.put(182, "zipCodeError");
    }
  }

  /**
   * Reverse index for getLayoutId. Each key is exactly a tag string tested in getDataBinder, and
   * each value is the resource id keyed in INTERNAL_LAYOUT_ID_LOOKUP, so a tag leads to a resource
   * id and from there to a local id. Like InnerBrLookup, it is built on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 31 is only the initial capacity; with the default load factor of HashMap the table resizes
     * once while these 31 entries are added, which does not change any result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Example round trip: this key gives R.layout.add_gift_card_fragment from getLayoutId. That
      // id maps to local id 1, and then to AddGiftCardFragmentBindingImpl when the root carries
      // this same tag.
      sKeys.put("layout/add_gift_card_fragment_0", R.layout.add_gift_card_fragment);
      sKeys.put("layout/banner_cash_history_layout_0", R.layout.banner_cash_history_layout);
      sKeys.put("layout/banner_cash_summary_layout_0", R.layout.banner_cash_summary_layout);
      sKeys.put("layout/fragment_otp_validation_0", R.layout.fragment_otp_validation);
      sKeys.put("layout/fragment_subscribe_and_save_web_view_0", R.layout.fragment_subscribe_and_save_web_view);
      sKeys.put("layout/freshpass_error_bottom_sheet_layout_0", R.layout.freshpass_error_bottom_sheet_layout);
      sKeys.put("layout/shop_add_ebt_amount_fragment_0", R.layout.shop_add_ebt_amount_fragment);
      sKeys.put("layout/shop_pinpad_webview_fragment_0", R.layout.shop_pinpad_webview_fragment);
      sKeys.put("layout/wallet_activity_home_0", R.layout.wallet_activity_home);
      sKeys.put("layout/wallet_add_card_fragment_0", R.layout.wallet_add_card_fragment);
      sKeys.put("layout/wallet_add_credit_card_fragment_0", R.layout.wallet_add_credit_card_fragment);
      sKeys.put("layout/wallet_add_ebt_fragment_0", R.layout.wallet_add_ebt_fragment);
      sKeys.put("layout/wallet_add_payment_ach_edit_bottom_sheet_0", R.layout.wallet_add_payment_ach_edit_bottom_sheet);
      sKeys.put("layout/wallet_add_payment_fragment_0", R.layout.wallet_add_payment_fragment);
      sKeys.put("layout/wallet_add_payment_svc_add_funds_bottom_sheet_0", R.layout.wallet_add_payment_svc_add_funds_bottom_sheet);
      sKeys.put("layout/wallet_add_payment_svc_declined_bottom_sheet_0", R.layout.wallet_add_payment_svc_declined_bottom_sheet);
      sKeys.put("layout/wallet_banner_cash_history_credit_0", R.layout.wallet_banner_cash_history_credit);
      sKeys.put("layout/wallet_banner_cash_history_time_0", R.layout.wallet_banner_cash_history_time);
      sKeys.put("layout/wallet_dialog_scan_camera_settings_0", R.layout.wallet_dialog_scan_camera_settings);
      sKeys.put("layout/wallet_fast_fwd_verification_fragment_0", R.layout.wallet_fast_fwd_verification_fragment);
      sKeys.put("layout/wallet_link_info_fragment_0", R.layout.wallet_link_info_fragment);
      sKeys.put("layout/wallet_msg_access_paments_fragment_0", R.layout.wallet_msg_access_paments_fragment);
      sKeys.put("layout/wallet_otp_fragment_0", R.layout.wallet_otp_fragment);
      sKeys.put("layout/wallet_otp_selection_screen_0", R.layout.wallet_otp_selection_screen);
      sKeys.put("layout/wallet_payment_information_fragment_0", R.layout.wallet_payment_information_fragment);
      sKeys.put("layout/wallet_payment_row_0", R.layout.wallet_payment_row);
      sKeys.put("layout/wallet_show_credit_card_details_fragment_0", R.layout.wallet_show_credit_card_details_fragment);
      sKeys.put("layout/wallet_show_ebt_card_details_fragment_0", R.layout.wallet_show_ebt_card_details_fragment);
      sKeys.put("layout/wallet_update_card_0", R.layout.wallet_update_card);
      sKeys.put("layout/wallet_update_credit_card_cvv_fragment_0", R.layout.wallet_update_credit_card_cvv_fragment);
      // Last of the 31 entries. A tag absent from this map makes getLayoutId return 0, even if
      // getDataBinder would accept that tag.
      sKeys.put("layout/wallet_webview_fragment_0", R.layout.wallet_webview_fragment);
    }
  }
}
