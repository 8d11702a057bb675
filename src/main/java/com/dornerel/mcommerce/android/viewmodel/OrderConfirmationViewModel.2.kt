package com.dornerel.mcommerce.android.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.gg.uma.feature.meals.MealsRecipeDataMapper
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.search.SearchUseCase
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.nutrition.GetNutritionDataQuery
import com.dornerel.nutrition.type.ProductData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderConfirmationViewModel constructor(private val mRepository: CheckoutRepository,
    private val searchUseCase: SearchUseCase
) : BaseObservableViewModel() {

    var mPlaceOrderResponse: PlaceOrderResponse? = null
        private set

    private var isEditOrderEnabled = false
    private var versionNumber: Int? = null
    private var orderEditCutoffDisplay: String? = null
    private var orderEditCutoffDisplayTime: String? = null
    private var paymentAllocationInfoList: List<PaymentAllocationInfo>? = null

    var itemQuantity: String? = null
        private set

    private val _shContent: MutableState<String> = mutableStateOf("")
    val shNutritionData = MutableLiveData<DataWrapper<GetNutritionDataQuery.Data>>()
    var order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
        private set

    private val _pharmacyOrderResponse =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>>()
    val pharmacyOrderResponse: LiveData<com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>> =
        _pharmacyOrderResponse

    private val _recipeMatchesLiveData = MutableLiveData<List<MealsRecipeUiModel>>()
    val recipeMatchesLiveData: LiveData<List<MealsRecipeUiModel>> = _recipeMatchesLiveData
    private val _recipeTrendingLiveData = MutableLiveData<List<MealsRecipeUiModel>>()
    val recipeTrendingLiveData: LiveData<List<MealsRecipeUiModel>> = _recipeTrendingLiveData

    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()

    /**
     * Null when any link in the subscription chain is missing.
     */
    fun getFpTrialDuration(): Int? {
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.trialDuration
    }

    fun isFpDiscountedPrice(): Boolean {
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isDiscountedPrice ?: false
    }
    fun isFpExtdTrial(): Boolean {
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isExtendedTrialDuration
            ?: false
    }
    fun getOrderConfirmationNutritionData() {
        // The nutrition request is only made when both flags are true. Otherwise shNutritionData
        // keeps its previous value.
        if (isSincerelyHealthOrderConfirmationEnabled && isBannerOrder) {
            viewModelScope.launch {
                shNutritionData.value = mRepository.getSHNutritionData(
                    mPlaceOrderResponse?.order?.orderId ?: "",
                    mPlaceOrderResponse?.order?.storeId?.toInt() ?: 0,
                    productsListForSHRequest
                )
            }
        }
    }

    fun updateSHContent(content: String) {
        _shContent.value = content
    }

    // Builds a JSON array of item ids and fulfilled quantities, from the nutrition data if present, else from the order
    fun getProductsList(): String {
            val products = shNutritionData.value?.data?.nutritionInsightsSummary?.basketsSummary?.products
            // Duplicate item ids keep only the first entry. An empty nutrition list gives "[]" and
            // does not fall back to the order items, because only null triggers the fallback. If
            // both sources are null the result is "[]".
            return (products?.distinctBy { it?.itemId }?.mapNotNull { product ->
                val itemId = product?.itemId
                val quantity = product?.itemQuantity
                if (itemId != null && quantity != null) {
                    """{ "itemId": "$itemId", "fulfilledQuantity": "${quantity.toInt()}" }"""
                } else {
                    null
                }
            } ?: mPlaceOrderResponse?.order?.orders?.mapNotNull { items ->
                val itemId = items?.itemId
                val quantity = items?.quantity
                if (itemId != null && quantity != null) {
                    """{ "itemId": "$itemId", "fulfilledQuantity": "${quantity.toInt()}" }"""
                } else {
                    null
                }
            })?.joinToString(", ", "[", "]") ?: "[]"
    }


    private val productsListForSHRequest: List<ProductData>
        get() {
            val orders = mPlaceOrderResponse?.order?.orders
            if (orders.isNullOrEmpty()) {
                return emptyList()
            }
            // A missing item id becomes "" and a missing quantity becomes 0, so the request keeps
            // one entry per order line.
            return orders.map { orders -> ProductData(orders?.itemId ?: "", orders?.quantity ?: 0) }
        }

    fun setOrderDetails(placeOrderResponse: PlaceOrderResponse) {
        setPlaceOrderResponse(placeOrderResponse)
        versionNumber = placeOrderResponse.order?.versionNumber
    }

    fun setEditOrderDetails(confirmUpdates: PlaceOrderResponse) {
        setPlaceOrderResponse(confirmUpdates)
        versionNumber = confirmUpdates.order?.versionNumber
    }

    fun setOrderEditCutoff(placeOrderResponse: PlaceOrderResponse) {
        // The seller and wine flags are read before this response is stored. Those orders show the
        // delivery cutoff time, while other orders show the edit cutoff, and a missing value
        // becomes "".
        orderEditCutoffDisplayTime = if (isMarketplaceSellerOrder || isWineOrder) {
            placeOrderResponse.order?.deliveryInfo?.orderCutOffTime ?: ""
        } else {
            placeOrderResponse.order?.displayOrderEditCutoffTS ?: ""
        }
        setPlaceOrderResponse(placeOrderResponse)
        orderEditCutoffDisplay = placeOrderResponse.order?.displayOrderEditCutoffTS ?: ""
        isEditOrderEnabled = placeOrderResponse.order?.isEditable ?: false
    }

    /**
     * Every setter goes through here, so payment allocations are always rebuilt from the latest
     * response.
     */
    private fun setPlaceOrderResponse(orderResponse: PlaceOrderResponse) {
        this.mPlaceOrderResponse = orderResponse
        paymentAllocationInfoList = getPaymentAllocations(mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation)
    }
    fun recipeSearchByBPN() {
        // Set on the calling thread before the coroutine starts, so the spinner shows immediately.
        _progressProductsSpinnerStatus.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Only a null order list exits early. An empty list yields an empty id string and the
            // search still runs.
            val itemIds =
                mPlaceOrderResponse?.order?.orders?.map { orders -> orders?.itemId }?.filterNotNull()?.joinToString(",")?:run{
                    // Runs on the IO dispatcher, so the spinner must be cleared with postValue
                    // rather than by assigning value.
                    _progressProductsSpinnerStatus.postValue(false)
                    return@launch
                }
            val resource = searchUseCase.recipeSearchByBpn(8, 0, itemIds)
            if (resource.status == Status.SUCCESS) {
                resource.data?.let {
                    val mealsRecipeDataMapper = MealsRecipeDataMapper()
                    val orderId = mPlaceOrderResponse?.order?.orderId ?: ""
                    _recipeMatchesLiveData.postValue(
                        mealsRecipeDataMapper.getRecipeUiData(
                            it, orderId
                        )
                    )
                }
            }
            // Cleared whatever the status, so a failed search stops the spinner without updating
            // the recipe list.
            _progressProductsSpinnerStatus.postValue(false)
        }
    }

}
