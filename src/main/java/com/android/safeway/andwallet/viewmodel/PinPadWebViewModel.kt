/*
 * Runs the EBT PIN pad steps and reports progress through the event LiveData.
 * fetchGeTokenFromAccounts loads the wallet's payment methods and keeps only the EBT ones. When
 * exactly one remains, it stores that card's token and emits EBT_SNAP_INIT. fetchEbtSnapInit sends
 * that token and, on success, keeps the PIN pad URL and ids, then emits LOAD_PINPAD.
 * storeEBTPinPadData must run before updatePreOrderTranId, because the update reads its
 * transaction id from the Bundle that storeEBTPinPadData fills; the update's result goes to
 * WalletShopDataHelper's shop callbacks.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.PinPadSnapInitiate
import com.android.safeway.andwallet.model.PinPadSnapInitiateBody
import com.android.safeway.andwallet.model.ShopPaymentRequestData
import com.android.safeway.andwallet.model.UpdatePreOrderTransIdReq
import com.android.safeway.andwallet.model.UpdatePreOrderTransIdResp
import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.repository.EBtSnapInitiateRepository
import com.android.safeway.andwallet.repository.GetPaymentMethodRepository
import com.android.safeway.andwallet.repository.UpdatePreOrderTranIdRepository
import com.android.safeway.andwallet.ui.ErrorCode
import com.android.safeway.andwallet.ui.ErrorStatus
import com.android.safeway.andwallet.ui.WalletShopDataHelper
import com.android.safeway.andwallet.util.configurations.Address
import com.android.safeway.andwallet.util.configurations.PinPadSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper

class PinPadWebViewModel(settings: WalletSettings, val pinPadSettings: PinPadSettings, val shopSetting: ShopSettings, application: Application, private val getEbtSnapRepository: EBtSnapInitiateRepository,
                         private val updatePreOrderTranIdRepository: UpdatePreOrderTranIdRepository,
                         private val getPaymentMethodRepository: GetPaymentMethodRepository) :

    BaseObservableViewModel(application) {
    /**
     * Built fresh on every fetchEbtSnapInit call from the current ebtcardToken and the settings
     * values.
     */
    lateinit var pinPadSnapBody: PinPadSnapInitiateBody
    /**
     * Assigned only when a snap response carries data; it is read only in the success branch,
     * which itself needs non-null data.
     */
    private lateinit var pinPadInitResp: PinPadSnapInitiate
    lateinit var updatePreOrderTranIdReq: UpdatePreOrderTransIdReq
    val banner = settings.bannerName
    val storeId = settings.storeId
    val uuid = settings.uuid
    var ebtToken: String = ""
    var pinPadUrl: String = ""
    var tranId: String = ""
    var accuReturnUrl: String = ""
    var accuId: String = ""
    var ebtPinPadBundle: Bundle = Bundle()
    var payments: MutableList<PaymentMethod> = mutableListOf()
    /**
     * Set only when exactly one EBT method is found; both the snap request and the pre-order
     * update send it.
     */
    var ebtcardToken: String = ""
    val walletSettings = settings
    /**
     * This class never assigns these three fields. accuResponseMessage is copied into the Bundle
     * and mapped to a code and status; pinPadResponseUrl is passed to the shop callback.
     */
    var accuResponseCode: String = ""
    var accuResponseMessage: String = ""
    var pinPadResponseUrl: String = ""

    /**
     * The UI observes this to switch the progress bar, load the PIN pad, start the snap step or
     * finish. It starts at NONE.
     */
    var event: MutableLiveData<CALLBACK> =
        MutableLiveData(CALLBACK.NONE)

    fun fetchEbtSnapInit() {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        pinPadSnapBody = PinPadSnapInitiateBody(
            ebtcardToken.toString(),
            banner,
            storeId, "TestQA", uuid
        )
      
        val snapInitiateLiveData = getEbtSnapRepository.fetchEBTSnapInitiate(pinPadSnapBody)
        // Each call registers another permanent observer on the repository's LiveData, so calling
        // this twice leaves two observers.
        snapInitiateLiveData.observeForever { data: DataWrapper<PinPadSnapInitiate> ->
            if (data.data != null) {
                pinPadInitResp = data.data as PinPadSnapInitiate
            }
            // A response counts as successful only when its errorMessage is exactly "SUCCESS". Any
            // other value, or null data, just hides the progress bar.
            if (data.data?.errorMessage == "SUCCESS") {
                pinPadUrl = pinPadInitResp.pinPadUrl
                accuId = pinPadInitResp.accuId
                accuReturnUrl = pinPadInitResp.accuReturnUrl
                tranId = pinPadInitResp.tranId
                event.value = CALLBACK.LOAD_PINPAD
            } else {
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }

        }
    }

    fun storeEBTPinPadData(tranID: String) {
        // The old Bundle is replaced, so only the latest transaction id and message are kept.
        ebtPinPadBundle = Bundle()
        ebtPinPadBundle.putString("tran_id_ebt_pinpad_shop", tranID)
        ebtPinPadBundle.putString("pin_pad_response_message", accuResponseMessage)

    }
    fun fetchGeTokenFromAccounts() {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        // Modules other than "shop" and "SHOP_EDIT_ORDER" send this blank request: empty strings
        // and a total of 0.0.
        var shopPaymentRequestData = ShopPaymentRequestData("", Address("", "", "", "", "", ""), 0.0)
        val module: String? = walletSettings.module
        val shopSettings: ShopSettings?

        if (module.equals("shop") || module.equals("SHOP_EDIT_ORDER")) {
            shopSettings = this.shopSetting
            val fulfillmentType = shopSettings.fulfillmentType
            var address: Address? = null
            val tempAddress = shopSettings.address

            // The address is sent only when a postal code exists; otherwise the request carries a
            // null address.
            if (shopSettings.address != null && tempAddress?.postalCode != null) {
                val street1 = tempAddress?.address1
                val street2 = tempAddress?.address2
                val city = tempAddress?.city
                val postalCode = tempAddress?.postalCode
                val stateCode = tempAddress?.stateCode
                val type = tempAddress?.type

                address = Address(street1, street2, city, postalCode, stateCode, type)
            }

            val orderTotal = shopSettings.orderTotal
            shopPaymentRequestData =
                ShopPaymentRequestData(fulfillmentType, address, orderTotal)
        }


        val data = getPaymentMethodRepository.fetchGetAllPaymentMethods(shopPaymentRequestData)
        data.observeForever { data: DataWrapper<WalletPaymentMethodsResponse?> ->
            if (data.status == DataWrapper.STATUS.SUCCESS) {
                val walletPaymentMethodsResponseDataWrapper = DataWrapper<WalletPaymentMethodsResponse>()
                // If the response has no list, or the list is not a MutableList, this falls back
                // to an empty list. The filter below then finds no EBT card.
                payments = (data.data?.paymentMethods as? MutableList<PaymentMethod>) ?: mutableListOf()
                //Get only EBT Tokens
                payments.retainAll { it.type == "EBT" }
                // Only a single EBT card starts the snap step. For example, with two EBT cards or
                // none the flow stops at HIDE_PROGRESS_BAR and no token is kept.
                if (payments.size == 1)
                {
                    ebtcardToken = payments.get(0).token
                    event.value = CALLBACK.EBT_SNAP_INIT
                }else{
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }

            } else {
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }

        }
    }

    fun updatePreOrderTranId() {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
         val cartId = shopSetting.cartId.toString()
         val guid = walletSettings.guid
         val transferType = pinPadSettings.transferType.toString()
         val fulfillment = "EBT"
         val storeId = walletSettings.storeId.toInt()
         // If storeEBTPinPadData has not run, getString returns null and toString turns it into
         // the text "null", which is then sent as the transaction id.
         val typeOfPayment =  ebtPinPadBundle.getString("tran_id_ebt_pinpad_shop").toString()
         val token = ebtcardToken
        updatePreOrderTranIdReq = UpdatePreOrderTransIdReq(cartId,guid,null, transferType = transferType
            ,paymentSubType = fulfillment,storeId = storeId, tokenNumber = token,transactionId = typeOfPayment, paymentType = "4")

        val data = updatePreOrderTranIdRepository.updatePreOrderTranId(updatePreOrderTranIdReq)
        data.observeForever { dataWrapper: DataWrapper<UpdatePreOrderTransIdResp> ->
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                // On success, the shop receives the code and status mapped from the PIN pad
                // message, together with the PIN pad response URL.
                WalletShopDataHelper.shopWalletCallBacks?.shopWalletLinking(
                    getPinpadCode(accuResponseMessage),
                    getPinpadStatus(accuResponseMessage),
                    pinPadResponseUrl.toString()
                )
                // Success and failure emit the same event; the outcome reaches the shop only
                // through the callback arguments.
                event.value = CALLBACK.UPDATE_PREORDER_SUCCESS_FAILIRE
            } else {
                // On failure, the shop receives ACCU300 with UPDATE_TRANID_FAIL and the server's
                // message. If the response has no message, that text becomes "null".
                WalletShopDataHelper.shopWalletCallBacks?.shopWalletLinking(
                   ErrorCode.ACCU300,ErrorStatus.UPDATE_TRANID_FAIL,dataWrapper.data?.message.toString()
                )
                event.value = CALLBACK.UPDATE_PREORDER_SUCCESS_FAILIRE
            }
        }
    }
    /**
     * Maps a PIN pad message to a code. For example, "PinPadCancelled" gives ACCU200. An unknown
     * message gives ACCU000, the same code as "SUCCESS"; only getPinpadStatus tells those two
     * apart, returning PIN_NONE for the unknown one.
     */
    fun getPinpadCode(message:String) : ErrorCode{
        return when(message){
           "SUCCESS" -> ErrorCode.ACCU000
            "PinPadFailure" -> ErrorCode.ACCU200
            "PinPadCancelled" -> ErrorCode.ACCU200
            else -> {
                ErrorCode.ACCU000
            }
        }
    }

    fun getPinpadStatus(message:String) : ErrorStatus{
        return when(message){
            "SUCCESS" -> ErrorStatus.PIN_SUCCESS
            "PinPadFailure" -> ErrorStatus.PIN_FAILURE
            "PinPadCancelled" -> ErrorStatus.PIN_CANCEL
            else -> {
                ErrorStatus.PIN_NONE
            }
        }
    }


    /**
     * Always builds a PinPadWebViewModel whatever modelClass is asked for. The cast to T is
     * unchecked, so a request for another ViewModel type fails only where the result is used.
     */
    class Factory(
        private val settings: WalletSettings,
        private val pinPadSettings: PinPadSettings,
        private val shopSettings: ShopSettings,
        private val application: Application,
        private val getEbtSnapRepository: EBtSnapInitiateRepository,
        private val updatePreOrderTranIdRepository: UpdatePreOrderTranIdRepository,
        private val getPaymentMethodRepository: GetPaymentMethodRepository
        ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PinPadWebViewModel(
                settings,
                pinPadSettings,
                shopSettings,
                application,
                getEbtSnapRepository,
                updatePreOrderTranIdRepository,
                getPaymentMethodRepository
            ) as T
        }
    }

    /**
     * Steps of the flow as emitted on the event LiveData. UPDATE_PREORDER_SUCCESS_FAILIRE ends the
     * flow whatever the update's outcome.
     */
    enum class CALLBACK {
        NONE,
        LOAD_PINPAD,
        HIDE_PROGRESS_BAR,
        SHOW_PROGRESS_BAR,
        UPDATE_PREORDER_SUCCESS_FAILIRE,
        EBT_SNAP_INIT
    }


}
