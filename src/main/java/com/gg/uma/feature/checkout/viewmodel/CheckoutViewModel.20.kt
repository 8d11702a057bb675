package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.util.NetworkUtil
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {

    //LiveDataProperties
    private val editOrder: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData()
    private val checkout: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData()

    private val _event: SingleLiveEvent<Event> = SingleLiveEvent()

    private var cartId: String? = null
    private var marketPlaceCheckoutMode: Boolean = false
    private var mtoCheckoutMode: Boolean = false

    private lateinit var mOrderRepository: OrderRepository

    internal lateinit var mContext: Context
    internal lateinit var mRepository: CheckoutRepository

    private lateinit var fpRepository: FPRepository
    private val fpBenefitsResponse: MutableLiveData<BenefitsResponse> = MutableLiveData()
    private lateinit var sellerUseCase: SellerUseCaseImpl

    /**
     * When offline, an error is shown and nothing is emitted, so observers receive no value.
     */
    fun removeSubscription(cartId: String): LiveData<DataWrapper<Checkout>> = liveData {
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            emit(mOrderRepository.removeSubscription(cartId))
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    fun updateCartCount(cartCountEntity: CartCountEntity) {
        doInIo {
            getSellerUseCase().updateCartCountEntity(cartCountEntity)
        }
    }


    fun isBannerOrder(): Boolean {
        // True only when none of the marketplace, wine or MTO modes applies.
        return !(marketPlaceCheckoutMode || isWineCart() || mtoCheckoutMode)
    }

    fun getWineShopCartInfo(): String {
        val cartUniqueItemCount: Int = getCartUniqueItemCount()
        val totalEstimatedPrice =
            checkout.value?.data?.wysiwygOrderSummary?.let { getTotalEstimatedPrice(it) } ?: 0.0
        // Fields are joined with '#': a fixed leading field, the cart id, "app_cart", the unique
        // item count and the estimated total. With cart id "abc", 3 items and 12.5 this gives
        // "22222222#abc#app_cart#3#12.5". A null cart id is rendered as "null", and the total is
        // 0.0 when there is no checkout or no order summary.
        return "22222222#${getCartId()}#app_cart#${cartUniqueItemCount}#${totalEstimatedPrice}"
    }

    fun removeSubstitutionForAllItems() {
        // Nothing runs and no event is sent while the checkout has no cart items list; an empty
        // list still proceeds.
        this.checkout.value?.data?.cartItems?.let {
            viewModelScope.launch {
                _event.value = Event.SHOW_PROGRESS
                val updateSubstitutionResponse =
                    getCartId()?.let { mRepository.updateSubstitutionsCancellable(it) }

                updateSubstitutionResponse?.let { responseData ->
                    if (responseData.status == STATUS.SUCCESS) {
                        // Only the summary, preferences and substitution flag are taken from the
                        // response; the rest of the current checkout is kept. Reassigning the
                        // value makes observers see the change.
                        this@CheckoutViewModel.getCheckout().let { outerData ->
                            outerData.value = this@CheckoutViewModel.getCheckout().value?.let { innerData ->
                                innerData.data = innerData.data!!.copy(
                                    wysiwygOrderSummary = (responseData.data as Checkout?)?.wysiwygOrderSummary,
                                    customerPreferences = (responseData.data as Checkout?)?.customerPreferences,
                                    substitutionsAllowed = (responseData.data as Checkout?)?.substitutionsAllowed
                                )
                                innerData
                            }
                        }
                        this@CheckoutViewModel.updatePaymentsData()
                        _event.value = Event.REMOVE_SUBSTITUTION_SUCCESS
                    } else {
                        _event.value = Event.REMOVE_SUBSTITUTION_FAILED
                    }
                }
                // Sent after both outcomes, and also when no cart id or no response was available,
                // so a shown progress indicator is always hidden.
                _event.value = Event.HIDE_PROGRESS
            }
        }
    }

    fun removeEditOrderSubstitutionForAllItems() {
        // The version falls back to "1" when it is unknown. Without an order id no request is
        // made, and only the progress events are sent.
        val versionNumber = this.editOrder.value?.data?.versionNumber ?: "1"
        val orderId = this.editOrder.value?.data?.orderId
        viewModelScope.launch {
            _event.value = Event.SHOW_PROGRESS
            val updateSubstitutionResponse =
                orderId?.let { mRepository.updateEditOrderSubstitutionsCancellable(it, versionNumber) }

            updateSubstitutionResponse?.let { responseData ->
                if (responseData.status == STATUS.SUCCESS) {
                    this@CheckoutViewModel.getEditOrder().let { outerData ->
                        outerData.value = this@CheckoutViewModel.getEditOrder().value?.let { innerData ->
                            innerData.data = innerData.data!!.copy(
                                wysiwygOrderSummary = (responseData.data as EditOrder?)?.wysiwygOrderSummary,
                                customerPreferences = (responseData.data as EditOrder?)?.customerPreferences,
                                orderItems = (responseData.data as EditOrder?)?.orderItems,
                                substitutionsAllowed = (responseData.data as EditOrder?)?.substitutionsAllowed
                            )
                            innerData
                        }
                    }
                    this@CheckoutViewModel.updatePaymentsData()
                    _event.value = Event.REMOVE_SUBSTITUTION_SUCCESS
                } else {
                    _event.value = Event.REMOVE_SUBSTITUTION_FAILED
                }
            }
            // Sent in every path, including when no request was made.
            _event.value = Event.HIDE_PROGRESS
        }
    }

    enum class Event {
        NONE,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        REMOVE_SUBSTITUTION_SUCCESS,
        REMOVE_SUBSTITUTION_FAILED
    }

    /**
     * This runs on the IO dispatcher, so results are delivered with postValue. A successful
     * response with no data also falls back to the bundled assets.
     */
    fun fetchFpBenefits(): Job = viewModelScope.launch(Dispatchers.IO) {
        val response = fpRepository.fetchFPBenefitsV2()
        if (response.isSuccess) {
            response.data?.let {
                getFpBenefitsResponse().postValue(it)
            } ?: getDataFromAssetsForErrorCase()
        } else {
            getDataFromAssetsForErrorCase()
        }
    }

    // Falls back to the benefits bundled in the app assets
    private fun getDataFromAssetsForErrorCase() {
        // Any read or parse error is swallowed and the benefits value stays unchanged. A missing
        // asset posts nothing.
        try {
            AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "FreshPassBenefits.json")?.apply {
                val response = Gson().fromJson(this, BenefitsResponse::class.java)
                fpBenefitsResponse.postValue(response)
            }
        } catch (io: Exception) {
            print(io.message)
        }
    }


    var fpBannerLogo: String? = ""
        set(fpBannerLogo) {
            // Every assignment notifies data binding, even when the value is unchanged.
            field = fpBannerLogo
            notifyPropertyChanged(642)
        }

    var fpBannerTitle: SpannableStringBuilder? = null
        set(fpBannerTitle) {
            field = fpBannerTitle
            notifyPropertyChanged(643)
        }

}
