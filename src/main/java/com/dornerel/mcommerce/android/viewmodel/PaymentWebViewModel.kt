/*
 * Holds the payment-token and payment-detail calls behind a web payment screen. fetchPToken hands
 * work to the checkout repository, while fetchSnsPToken runs on the IO dispatcher helper, saves
 * the result into the PaymentPreferences singleton and posts it to the shared liveData field.
 * setPaymentToSNSOrderPreference copies a Payment into the SNSOrderPreference singleton. The two
 * LiveData-returning methods each build a one-shot stream. Factory supplies the repositories plus
 * a fixed use case.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.gg.uma.common.Status
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.scheduleorder.model.Payments
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecase
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job

class PaymentWebViewModel(private val checkoutRepository: CheckoutRepository, private val fPRepository: FPRepository,
                          private val tokenRepository: TokenRepository, private var saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecase) : BaseObservableViewModel() {

    val liveData: MutableLiveData<DataWrapper<Payment>> = MutableLiveData()

    /**
     * Returns the same instance as the public field, which fetchSnsPToken posts to.
     */
    fun getPaymentLiveData(): MutableLiveData<DataWrapper<Payment>> {
        return liveData
    }

    /**
     * When no liveData argument is passed, a new MutableLiveData is created, so the repository
     * writes to an object that no observer of getPaymentLiveData holds. Pass the field to share
     * results.
     */
    fun fetchPToken(liveData: MutableLiveData<DataWrapper<Payment>> = MutableLiveData(), uuid: String?, marketplaceMode: Boolean = false, sellerId: String? = null, cartId: String, storeId: String) {
        checkoutRepository.getPToken(liveData, uuid, marketplaceMode, sellerId, cartId, storeId)
    }

    /**
     * Each call builds a new LiveData whose block runs once it gains an active observer, so every
     * call starts a separate fetch.
     */
    fun deliverySubscriptionPaymentDetails(): LiveData<DataWrapper<SubscriptionPaymentDetails>> = liveData {
        val res = fPRepository.fetchDeliverySubscriptionPaymentDetails()
        emit(res)
    }

    /**
     * Like the method above, each call returns a fresh LiveData that emits the token wrapper once
     * when observed.
     */
    fun renewAccessToken(): LiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> = liveData {
        val res = tokenRepository.fetchSuspendedAccessToken(true, bannerHost = Settings.getBannerHost())
        emit(res)
    }

    /**
     * The returned Job lets the caller cancel the request. A status other than SUCCESS or ERROR
     * posts nothing, so observers keep their last value.
     */
    fun fetchSnsPToken(uuid: String): Job =
        doInIo {
            val payTokenResponse = saveScheduleSubscriptionUsecase.fetchSnsPToken(uuid)
            when {
                payTokenResponse.status == Status.SUCCESS -> {
                    var payment = payTokenResponse.data?.copy(type = "CREDIT_CARD")
                    // The payment is copied with its type set to CREDIT_CARD before it is
                    // stored. If data is null, the stored details are null and tid becomes "".
                    PaymentPreferences.instance.checkoutPaymentDetails = payment
                    PaymentPreferences.instance.tid = payment?.tenderId ?: ""
                    // postValue is needed because this runs off the main thread.
                    liveData.postValue(DataWrapper(payment, DataWrapper.STATUS.SUCCESS))
                }
                payTokenResponse.status == Status.ERROR -> {
                    // A failure posts null data with both forms of the error code.
                    liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, payTokenResponse.errorCodeString, payTokenResponse.errorCode.toString()))
                }
            }
        }

    /**
     * Replaces any payments already stored in SNSOrderPreference. The card type is first
     * normalised through PaymentPreferences.
     */
    fun setPaymentToSNSOrderPreference(payments: Payment) {
        val orderPayments = Payments().apply {
            tenderId = payments.tenderId
            cardType = PaymentPreferences.instance.formatCardType(payments.subType)
            expiryDate = payments.expDate
            holderName = payments.name
            maskedNumber = payments.masked
            postalCode = payments.billingZip
            token = payments.token
            type = payments.type
            issuer = payments.issuer
            // Inside apply this reads the new Payments object's own property, so it becomes
            // AUTO_REPLENISHMENT only when that value is null.
            primaryPurpose = primaryPurpose ?: "AUTO_REPLENISHMENT"
        }
        SNSOrderPreference.payments = orderPayments
    }

    class Factory(private val checkoutRepository: CheckoutRepository, private val fPRepository: FPRepository,
                  private val tokenRepository: TokenRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Built once per factory, so every ViewModel from this factory shares the same use case
         * instance.
         */
        val scheduleOrderUseCase: SaveScheduleSubscriptionUsecaseImpl = SaveScheduleSubscriptionUsecaseImpl(subscriptionsListRepository = SaveScheduleSubscriptionRepositoryImpl())
        /**
         * modelClass is ignored, so the cast is unchecked. Asking for any other ViewModel type
         * still yields a PaymentWebViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PaymentWebViewModel(checkoutRepository, fPRepository, tokenRepository, scheduleOrderUseCase) as T
        }

    }
}
