/*
 * Adds an EBT card through three chained repository calls that share state in this view model.
 * createEbtSession stores a session id, fetchEbtClientTokenizeInfo sends that id with the card
 * number from addEbtCard, and fetchEbtCreateToken reads the bin results to set the cash and SNAP
 * flags. For the "shop" and "SHOP_EDIT_ORDER" modules it also saves those flags and the token.
 * Each step reports through the single event LiveData, posting the callback that names the next
 * step rather than calling it, so the observer drives the order.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.BinResults
import com.android.safeway.andwallet.model.ClientTokenizeCard
import com.android.safeway.andwallet.model.ClientTokenizeCardRequest
import com.android.safeway.andwallet.model.EBTBinResultStatus
import com.android.safeway.andwallet.model.EBTCreateSession
import com.android.safeway.andwallet.model.EBTCreateToken
import com.android.safeway.andwallet.model.EBTCreateTokenRequest
import com.android.safeway.andwallet.model.PaymentsInfo
import com.android.safeway.andwallet.repository.EbtClientTokenizeCardRepository
import com.android.safeway.andwallet.repository.EbtCreateTokenRepository
import com.android.safeway.andwallet.repository.EbtSessionRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dornerel.core.component.data.DataWrapper

/** ViewModel for add card screen. */
class AddEbtCardViewModel(
    settings: WalletSettings,
  application: Application,
    private val getEBTCreateSessionRepository: EbtSessionRepository,
    private val getEbtClientTokenizeCardRepository: EbtClientTokenizeCardRepository,
    private val getEbtCreateTokenRepository: EbtCreateTokenRepository
) : BaseObservableViewModel(application) {

    /**
     * Values posted to event. Failure paths post two values in a row, and setValue dispatches each
     * one to active observers at once, so both arrive.
     */
    enum class CALLBACK {
        NONE,
        EBT_CONTINUE_CLICK,
        SHOW_TOAST,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        ADDED_EBT_CARD_FAILED,
        EBT_ADDCARD_CREATE_SESSION,
        EBT_ADDCARD_TOKENIZE,
        EBT_ADDCARD_CREATE_TOKEN,
    }

    /**
     * uuid and storeId are copied from settings in init and sent only in the create-token request.
     */
    private val uuid: String
    private val storeId: String
    /**
     * Set only by allocateCashSnapEnabledValues after a successful create-token response.
     */
    var isEbtCashEnabled = false
    var isEbtSnapEnabled = false
    /**
     * Recomputed on every failed session response, so it reflects only the latest failure.
     */
    var ebtLimitLockEnabled = false
    /**
     * Empty until createEbtSession succeeds; both later requests send this value as it stands.
     */
    var sessionId = ""
    /**
     * Set by addEbtCard and read when building the tokenize request.
     */
    var ebtCardNum = ""
    var ebtCreateSessionData = EBTCreateSession("", "", "")
    var ebtCreateToken =
        EBTCreateToken(BinResults("", true, true), "", "", "", "", "")
    var clientTokenizeCardData = ClientTokenizeCard("", "")
    var versionNo: String
    var banner: String
    var ebtToeknBundle = Bundle()
    /**
     * Filled with the new-card flags only for shop modules, in allocateCashSnapEnabledValues.
     */
    var bundle: Bundle = Bundle()

    val walletSettings: WalletSettings

    init {
        uuid = settings.uuid
        storeId = settings.storeId
        versionNo = settings.appVersion
        banner = settings.bannerName
        walletSettings = settings
    }

    /**
     * standard callback for ui actions
     */
    var event = MutableLiveData(CALLBACK.NONE)

    /**
     * This function handles the EBT continue click.
     */
    fun ebtContinueFlowClick() {
        event.value= CALLBACK.EBT_CONTINUE_CLICK
    }

    /**
     * This function handles the click of the add card button
     * from the ebt Add card details screen. This triggers an api call
     * to create ebt session.
     */
    fun addEbtCard(carNum: String) {
        // Only records the number and posts the event; no request is started here,
        // createEbtSession does that when called.
        ebtCardNum = carNum
        event.value= CALLBACK.EBT_ADDCARD_CREATE_SESSION
    }

    /**
     * This function handles the create token api call which will be called after
     * EBT Create session and EBT Client Tokenize card apis.
     *
     *  @see createEbtSession
     *
     */
    fun fetchEbtCreateToken() {
        // storeId, banner and uuid come from the settings captured in init.
        val requestParams =
            EBTCreateTokenRequest("Test", storeId, true, banner, uuid)
        // sessionId must already hold the value stored by createEbtSession.
        val response = getEbtCreateTokenRepository.fetchEBTToken(requestParams, sessionId)
        response.observeForever { it ->
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // Success needs binResults present and SNAP enabled. A response whose
                    // binResults has SNAP false, or a non-success status, posts
                    // ADDED_EBT_CARD_FAILED instead.
                    if (it?.data?.binResults != null && it.data?.binResults!!.ecomEBTSNAP) {
                        // SHOW_TOAST is posted before the flags are copied. Every branch ends with
                        // HIDE_PROGRESS, which closes the spinner opened in createEbtSession.
                        event.value= CALLBACK.SHOW_TOAST
                        allocateCashSnapEnabledValues(it.data!!)
                        this.event.value = CALLBACK.HIDE_PROGRESS
                    } else {
                        event.value = CALLBACK.ADDED_EBT_CARD_FAILED
                        this.event.value = CALLBACK.HIDE_PROGRESS
                    }
                }
                else -> {
                    event.value = CALLBACK.ADDED_EBT_CARD_FAILED
                    this.event.value = CALLBACK.HIDE_PROGRESS
                }
            }
        }
    }

    /**
     * This function handles the EBT Client Tokenize Card API call
     * which will be called after EBT create session is called.
     *
     * @see createEbtSession
     */
    fun fetchEbtClientTokenizeInfo() {
        // versionNo, sessionId and ebtCardNum carry state from settings, createEbtSession and
        // addEbtCard.
        val request =
            ClientTokenizeCardRequest("1225", versionNo, sessionId.toString(), false, ebtCardNum.toString())
        val response = getEbtClientTokenizeCardRepository.fetchEBTClinetTokenizeCard(request)
        response.observeForever {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    DataWrapper<ClientTokenizeCard>()
                    // Exact, case-sensitive match on "Success". Null data makes equals return
                    // false, so it goes to the failure branch.
                    if (it.data?.ErrorMessage.equals("Success")) {
                        // Progress is left showing here, because the create-token step hides it on
                        // every path.
                        event.value= CALLBACK.EBT_ADDCARD_CREATE_TOKEN
                    } else {
                        event.value = CALLBACK.HIDE_PROGRESS
                        event.value = CALLBACK.ADDED_EBT_CARD_FAILED
                        Log.d(" fetchEbtClientTokenizeInfo failed", it.data.toString())
                    }
                }
                else -> {
                    event.value = CALLBACK.HIDE_PROGRESS
                    event.value = CALLBACK.ADDED_EBT_CARD_FAILED
                    Log.d(" fetchEbtClientTokenizeInfo failed", it.data.toString())
                }
            }
        }
    }

    /**
     * This function handles the EBT create session API call.
     *
     */
    fun createEbtSession() {
        // Every failure path below posts HIDE_PROGRESS to undo this.
        event.value= CALLBACK.SHOW_PROGRESS
        Log.d("storeID",storeId.toString())
        val response = getEBTCreateSessionRepository.fetchEBTCreateSession()
        response.observeForever {
            Log.d("getEBTCreateSessionRepository", it.data.toString())
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    DataWrapper<EBTCreateSession>()
                    // This response is checked for upper-case "SUCCESS", unlike the tokenize
                    // check; null data fails.
                    if (it.data?.errorMessage.equals("SUCCESS")) {
                        it.data?.let {
                            Log.d("session id is ",it.sessionId)
                            // Kept for the tokenize and create-token requests that follow.
                            sessionId = it.sessionId
                        }
                        event.value= CALLBACK.EBT_ADDCARD_TOKENIZE
                    } else {
                        event.value = CALLBACK.HIDE_PROGRESS
                        event.value= CALLBACK.ADDED_EBT_CARD_FAILED
                        Log.d(" fetchEbtInfo failed", it.data.toString())
                    }
                }
                else -> {
                    Log.d(" fetchEbtInfo failed", it.data.toString())
                    // Reads string fields errorCode and errorMessage from a JSON error message.
                    // Any other message gives empty values.
                    val (errorCode, errorMessage) = runCatching { extractErrorCodeAndMessage(it.message.toString()) }.getOrDefault(Pair("", ""))
                    val ebtLimitLocked = getApplication<Application>().getString(R.string.ebt_limit_exceeded_locked)
                        // For example, code "TOKENIZE_ERR_001" with a message equal to the string
                        // resource gives true. Any other code, or the empty pair, gives false.
                        ebtLimitLockEnabled = errorCode == "TOKENIZE_ERR_001" && errorMessage == ebtLimitLocked
                    event.value = CALLBACK.HIDE_PROGRESS
                    event.value = CALLBACK.ADDED_EBT_CARD_FAILED
                }
            }
        }
    }

    /**
     * This function used to get error Code and error Message from json string
     *
     */
    fun extractErrorCodeAndMessage(jsonString: String): Pair<String, String> {
        // Throws if the text is not a JSON object. get returns null for an absent key, so asString
        // then throws; createEbtSession catches both cases.
        val jsonObject: JsonObject = JsonParser.parseString(jsonString).asJsonObject
        val errorCode = jsonObject.get("errorCode").asString
        val errorMessage = jsonObject.get("errorMessage").asString
        return Pair(errorCode, errorMessage)
    }

    /**
     *
     * This function is used to give highlited boundary in edit text
     */
    fun checkFocus(view: View, hasFocus: Boolean) {
        // Expects the view's grandparent to be a TextInputLayout; any other layout makes the cast
        // throw.
        if (hasFocus) {
            ((view.parent.parent) as TextInputLayout).setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_blue)
        } else {
            ((view.parent.parent) as TextInputLayout).setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
        }
    }

    /**
     * Requires binResults and both flags to be non-null, or the !! throws. fetchEbtCreateToken
     * calls it only after checking binResults. Outside the two shop modules, only the two fields
     * change.
     */
    fun allocateCashSnapEnabledValues(response: EBTCreateToken) {
            isEbtCashEnabled = response.binResults!!.ecomEBTCash!!
            isEbtSnapEnabled = response.binResults!!.ecomEBTSNAP!!
            if (walletSettings.module == "shop" || walletSettings.module == "SHOP_EDIT_ORDER"){
                bundle.putBoolean("new_ebt_card", true)
                bundle.putBoolean("ebt_food_enabled_1", isEbtSnapEnabled)
                bundle.putBoolean("ebt_cash_enabled_1", isEbtCashEnabled)
                Utils.saveEbtBinResultStatus(EBTBinResultStatus(isEbtSnapEnabled,isEbtCashEnabled))
                Utils.savePaymentsInfo(PaymentsInfo(response.token))
            }
    }

    /**
     * Holds the dependencies and hands them to each new AddEbtCardViewModel.
     */
    class Factory(
        private val settings: WalletSettings,
        val application: Application,
        private val getEBTCreateSessionRepository: EbtSessionRepository,
        private val getEbtClientTokenizeCardRepository: EbtClientTokenizeCardRepository,
        private val getEbtCreateTokenRepository: EbtCreateTokenRepository

    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns an AddEbtCardViewModel whatever modelClass is requested; the cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddEbtCardViewModel(
                settings, application,
                getEBTCreateSessionRepository,
                getEbtClientTokenizeCardRepository,
                getEbtCreateTokenRepository
            ) as T
        }
    }
}
