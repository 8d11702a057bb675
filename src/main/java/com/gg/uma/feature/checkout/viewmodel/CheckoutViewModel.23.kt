package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.gifting.resultHandler.GiftSubmitResultHandler
import com.dornerel.mcommerce.android.model.checkout.UnavailableItems
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.SimpleDateFormat
import java.util.Locale

class CheckoutViewModel(
    private val appContext: Context,
    private val accountRepository: AccountRepository,
    private val checkoutListRepository: CheckoutRepository,
    private val orderRepository: OrderRepository,
    private val fpRepository: FPRepository,
    private val bannerPref: BannerDisclaimerPreferences,
    private val delPref: DeliveryTypePreferences,
    private val giftSubmitResultHandler: GiftSubmitResultHandler
) : BaseObservableViewModel(), TMXEndNotifier {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var unavailableItems: ArrayList<UnavailableItems>

    @get:Bindable
    var shouldRefreshCart = false

    @get:Bindable
    var isUmaAlertBottomSheetShown = false

    @get:Bindable
    var walletPinSuccess = false

    var isStreetAddressError = false

    /**
     * Must be assigned before first read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var termsOfUseText: SpannableString

    var subTotal: Double = 0.0
    var shippingFee: Double = 0.0
    var zipCode: String? = ""
    var snsItemsCount: Int = 0
    var totalDeletePromos: Int = 0
    var snsTermsVisibility = false

    var signifydSdkTeamId: String? = null
    var signifydSdkSessionId: String? = null

    var signifydProfilingErrorRetry: Int = 0
    var signifydProfilingCheckoutFailureCount: Long = 0L
    var signifydProfilingCheckoutSuccessCount: Long = 0L
    var signifydProfilingEditOrderFailureCount: Long = 0L
    var signifydProfilingEditOrderSuccessCount: Long = 0L

    enum class Event {
        NONE,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        REMOVE_SUBSTITUTION_SUCCESS,
        REMOVE_SUBSTITUTION_FAILED
    }

    /**
     * When no handler is passed, each factory makes its own GiftSubmitResultHandler over a fresh
     * MutableLiveData.
     */
    class Factory(private val c: Context,
                  private val arepo: AccountRepository,
                  private val repo: CheckoutRepository,
                  private val orepo: OrderRepository,
                  private val cartRepo: CartRepository,
                  private val fpRepo: FPRepository,
                  private val pref: BannerDisclaimerPreferences,
                    private val ffr: FeaturesFlagRetriever,
                  private val delTypePrefs: DeliveryTypePreferences,
                  private val giftSubmitResultHandler: GiftSubmitResultHandler = GiftSubmitResultHandler(
                      MutableLiveData()
                  )
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Whatever modelClass is asked for, a CheckoutViewModel is built, and the cast to T is
         * unchecked.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CheckoutViewModel(
                c,
                arepo,
                repo,
                orepo,
                fpRepo,
                pref,
                delTypePrefs,
                giftSubmitResultHandler
            ) as T
        }
    }

    companion object {
        val WALLET_PAYMENT_ERRORS: List<String> =
            listOf(
                "UMA_VALIDATION_ACCT_UNAVAILABLE",
                "PAYMENT_ERROR_CC_APPROVAL",
                POLICY_DISALLOWS_TRANSACTION
            )
        val WALLET_EBT_PAYMENT_AUTH_SUBERRORS: List<String> = listOf(
            "MFA_DECLINED",
            "MFA_TIMEOUT",
            "APPLY_ERROR",
            "APPLY_REJECTED"
        )
        val WALLET_SPECIAL_HANDLING_SUBERRORS: List<String> = listOf(
            "UMA_CUSTOMER_INSUFFICIENT_FUNDS",
            "UMA_CARD_SUSPENDED",
            "UMA_CARD_EXPIRED",
            "UMA_CARD_DECLINED",
            "UMA_CARD_INVALID",
            "UMA_CVV_MISMATCH",
            "UMA_CVV2_CODE_REQUIRED",
            "UMA_ZIPCODE_MISMATCH",
            "UMA_POSTAL_CODE_MISMATCH",
            "UMA_CARD_BLOCKED"
        )

        /**
         * Takes no zone or fractional seconds, so parsed text is read in the device's default time
         * zone.
         */
        val inputDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        /**
         * Locale.US keeps weekday and month names in English whatever the device language; this
         * gives abbreviated names and an unpadded day.
         */
        val outputDateFormatWallet: SimpleDateFormat = SimpleDateFormat("EEE, MMM d", Locale.US)
        /**
         * Same fields as the wallet format, with weekday and month written out in full.
         */
        val outputDateFormatNewCheckout: SimpleDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
        /**
         * 12-hour clock with no leading zero on the hour and an AM/PM marker, for example "2:05
         * PM".
         */
        val outputTimeFormat: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)
    }

}
