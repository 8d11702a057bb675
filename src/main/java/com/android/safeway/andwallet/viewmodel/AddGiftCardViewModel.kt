/*
 * Holds the state for adding a gift card and reports progress to the UI through the single event
 * LiveData, which carries CALLBACK values. A scanned barcode is accepted or rejected by its
 * format, and its raw value is stored either way. callGiftCardLimitReachedAPI asks the limit
 * repository and emits ADD_GIFT_CARD_API when adding may proceed, or ADD_GIFT_CARD_FAILURE when
 * the limit is exceeded. addGiftCard builds a request from the wallet and shop settings and maps
 * the repository result to success or failure events. Server error text is kept in
 * giftCarderrorMessage for the UI to read.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.model.AddGiftCardRequest
import com.android.safeway.andwallet.model.TransactionReq
import com.android.safeway.andwallet.repository.AddGiftCardRepository
import com.android.safeway.andwallet.repository.GiftCardLimitReachedRepository
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.JsonParser
import com.dornerel.core.component.data.DataWrapper

import java.util.HashMap

private const val TAG = "AddGiftCardViewModel"

class AddGiftCardViewModel(
    settings: WalletSettings,
    shopSettings: ShopSettings,
    application: Application,
    private val getAddGiftCardRepository: AddGiftCardRepository,
    private val getGiftCardLimitReachedRepository: GiftCardLimitReachedRepository
) : BaseObservableViewModel(application) {

    var banner = settings.bannerName
    val walletSettings: WalletSettings = settings
    val shopSettings: ShopSettings = shopSettings
    var barCodeRawValue: String? = null
    var showErrorInvalidBarcode = false
    val giftCardAmount: String = "0"
    var inlineErrorAccessibilityMap: HashMap<String, Boolean> = HashMap<String, Boolean>()
    var lastFocusedElement = ""
    val delay: Long = 3000
    var allowedGiftCardAttemptsLimitExceeded = false
    /**
     * Starts at NONE; observers react to each CALLBACK assigned here, so the order of the value
     * assignments below is the order the UI sees.
     */
    var event = MutableLiveData(CALLBACK.NONE)
    /**
     * Filled either from the limit check's message or from the parsed add-gift-card error; it is
     * empty when neither supplies text.
     */
    var giftCarderrorMessage: String = ""

    enum class CALLBACK {
        UPDATE_UI_BARCODE_DATA,
        NONE,
        SHOW_PROGRESS_BAR,
        HIDE_PROGRESS_BAR,
        ADD_GIFT_CARD_SUCCESS,
        ADD_GIFT_CARD_FAILURE,
        SHOW_ERROR_INVALID_BARCODE,
        ADD_GIFT_CARD_API
    }

    /**
     * Uses postValue rather than value so it can run off the main thread; a rejected format goes
     * to showInvalidBarcode instead of updating the barcode data.
     */
    fun updateBarcodeData(rawValue: String?, format: Int?) {
        if (isValidGiftCard(format)) {
            Log.i(TAG, "New barcode detected: $rawValue - $format")
            barCodeRawValue = rawValue
            event.postValue(CALLBACK.UPDATE_UI_BARCODE_DATA)
        } else {
            showInvalidBarcode(rawValue, format)
        }
    }

    /**
     * A null format fails the equality check and so counts as invalid.
     */
    fun isValidGiftCard(barcodeType: Int?): Boolean {
        // Only barcode format 1 is accepted as a gift card
        return barcodeType == 1
    }

    private fun showInvalidBarcode(rawValue: String?, barcodeType: Int?) {
        // Keeps the rejected raw value and sets the flag before posting, so an observer reading
        // them when the event arrives finds them already set.
        this.barCodeRawValue = rawValue
        showErrorInvalidBarcode = true
        event.postValue(CALLBACK.SHOW_ERROR_INVALID_BARCODE)
    }

    fun addGiftCard(giftCardNumber: String, giftCardPin: String) {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        val guid: String = walletSettings.guid
        val orderId: String? = shopSettings.orderId
        // A null or non-numeric order id becomes 0: "123" gives 123, while "12a" gives 0.
        val integer = orderId?.toIntOrNull() ?: 0;
        val storeId: String = walletSettings.storeId
        val transactionReq: List<TransactionReq> =
            listOf(TransactionReq(giftCardNumber, "GIFTCARD_ACI", giftCardPin))
        val massKey: String = walletSettings.uuid
        val addGiftCardRequest = AddGiftCardRequest(
            guid,
            integer,
            "OSPG",
            storeId,
            transactionReq,
            massKey
        );

        // Reacts to each emission of the repository's LiveData: SUCCESS emits
        // ADD_GIFT_CARD_SUCCESS then HIDE_PROGRESS_BAR, and any other status emits
        // ADD_GIFT_CARD_FAILURE then HIDE_PROGRESS_BAR.
        this.getAddGiftCardRepository.addGiftCard(addGiftCardRequest).observeForever {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                event.value = CALLBACK.ADD_GIFT_CARD_SUCCESS
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                Log.d(
                    TAG,
                    "Add gift card success - ${it.data}"
                )
            } else {
                // A parse problem, such as a message that is not a JSON object or lacks the
                // expected fields, yields an empty message instead of an exception.
                val errorMessage = runCatching {
                    extractErrorCodeAndMessage(it.message.toString()).second
                }.getOrDefault("")
                giftCarderrorMessage = errorMessage
                event.value = CALLBACK.ADD_GIFT_CARD_FAILURE
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                Log.d(
                    TAG,
                    "Add gift card failed - ${it.message}"
                )
            }
        }
    }

    /**
     * {"transactions":[{"code":"E1","message":"Bad pin"}]} gives (E1, Bad pin); with no
     * transactions or an empty array, {"code":"E2","message":"Oops"} gives (E2, Oops). It throws
     * on invalid JSON, a non-object root or a missing code or message field.
     */
    fun extractErrorCodeAndMessage(jsonString: String): Pair<String, String> {
        val jsonObject = JsonParser.parseString(jsonString).asJsonObject
        val transactionsArray = jsonObject.getAsJsonArray("transactions")

        val code: String
        val message: String
        // Prefer the first transaction's error, fall back to the top-level one
        if (transactionsArray != null && transactionsArray.size() > 0) {
            val firstTransaction = transactionsArray[0].asJsonObject
            code = firstTransaction["code"].asString
            message = firstTransaction["message"].asString
        } else {
            code = jsonObject["code"].asString
            message = jsonObject["message"].asString
        }
        return Pair(code, message)
    }

    fun callGiftCardLimitReachedAPI() {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        this.getGiftCardLimitReachedRepository.giftCardLimitReached().observeForever {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // A missing body or flag counts as not exceeded, and a missing message becomes
                // empty.
                allowedGiftCardAttemptsLimitExceeded = it.data?.allowedGiftCardAttemptsLimitExceeded?:false
                giftCarderrorMessage = it.data?.message?:""
                event.value = CALLBACK.HIDE_PROGRESS_BAR

                // Limit not reached: go on with adding the gift card
                if (!allowedGiftCardAttemptsLimitExceeded) {
                    // The two checks are exclusive, so exactly one of ADD_GIFT_CARD_API or
                    // ADD_GIFT_CARD_FAILURE follows HIDE_PROGRESS_BAR.
                    event.value = CALLBACK.ADD_GIFT_CARD_API
                }

                // Limit reached: report the failure
                if (allowedGiftCardAttemptsLimitExceeded) {
                    event.value = CALLBACK.ADD_GIFT_CARD_FAILURE
                }
            } else {
                // When the limit check itself fails, the flow still emits ADD_GIFT_CARD_API rather
                // than a failure.
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                event.value = CALLBACK.ADD_GIFT_CARD_API
            }
        }
    }

    /**
     * Factory for injecting dependencies
     */
    class Factory(
        private val settings: WalletSettings,
        private val shopSettings: ShopSettings,
        application: Application,
        private val getAddGiftCardRepository: AddGiftCardRepository,
        private val getGiftCardLimitReachedRepository: GiftCardLimitReachedRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Stored as a property because the constructor parameter is not a val; create passes it on
         * to the view model.
         */
        val application: Application

        init {
            this.application = application
        }

        /**
         * modelClass is not read; every call builds a new AddGiftCardViewModel from the stored
         * dependencies and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddGiftCardViewModel(
                settings,
                shopSettings,
                application,
                getAddGiftCardRepository,
                getGiftCardLimitReachedRepository
            ) as T
        }
    }
}
