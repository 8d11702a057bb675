package com.dornerel.mcommerce.android.viewmodel

import android.text.format.DateUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.meals.MealsRecipeDataMapper
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.search.SearchUseCase
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.BaseOrderSummary
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderConfirmationViewModel : BaseObservableViewModel() {

    private val _recipeTrendingLiveData = MutableLiveData<List<MealsRecipeUiModel>>()

    fun recipeSearchTrending() {
        // Set with value on the calling thread. Inside the IO coroutine below, only postValue is
        // used, because setValue must run on the main thread.
        _progressProductsSpinnerStatus.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // With no placed order or no order item list, the spinner is cleared here and no
            // search runs, so it is never left showing.
            val productIdList = mPlaceOrderResponse?.order?.orders?.map { it?.itemId }?.filterNotNull() ?: run {
                _progressProductsSpinnerStatus.postValue(false)
                return@launch
            }
            val res = searchUseCase.recipeSearchByCookbookID(
                "COOKBK01HD4EFKPSAZ753M72P22WHSDC",
                8
            )
            // Every outcome clears the spinner. A SUCCESS with null data posts no recipe list, so
            // observers keep their last value.
            when (res.status) {
                Status.SUCCESS -> {
                    res.data?.let {
                        val mealsRecipeDataMapper = MealsRecipeDataMapper()
                        // A missing order id becomes an empty string rather than null.
                        val orderId = mPlaceOrderResponse?.order?.orderId.orEmpty()
                        _recipeTrendingLiveData.postValue(mealsRecipeDataMapper.getRecipeUiData(it, orderId))
                    }
                    _progressProductsSpinnerStatus.postValue(false)
                }
                else -> {
                    _progressProductsSpinnerStatus.postValue(false)
                }
            }
        }
    }

    /**
     * The getter never reads the backing field. Assigning to this property does not change what it
     * returns.
     */
    @get:Bindable
    var isEditOrderEnabled = false
        get() = isOrderAmendsEnabled || mPlaceOrderResponse?.order?.isEditable() == true

    /**
     * All three conditions must hold. Checkout mode alone is not enough.
     */
    fun isRecipeCarouselEnabled(): Boolean =
        isCheckoutMode && isEditOrderEnabled && isBannerOrder()

    var countActiveComponentsBelowSummary: Int = 0
        set(value) {
            // While the placement flag is on, every write is ignored and the count stays 0.
            if (isOrderConfirmationROKTPlacementEnabled()) {
                return
            }
            // Only the first change away from zero is taken
            if (field == 0 && field != value) {
                field = value
                if (value > 0) {
                    // Collapses only an expanded summary, so an already collapsed one triggers no
                    // property change.
                    if (!summarySectionCollapsed) {
                        summarySectionCollapsed = true
                        announceADAForSummaryExpandAndCollapse = false
                        notifyPropertyChanged(1770)
                    }
                    if (getDugVisibility() || isMTOOrder()) {
                        notifyPropertyChanged(1508)
                    }
                }
            }
        }

    var isRecipeCarouselVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.recipeCarouselVisible)
            }
        }

    var isMatchingRecipes: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // The title is derived from isMatchingRecipes, so both bindings are refreshed
                // together.
                notifyPropertyChanged(BR.matchingRecipes)
                notifyPropertyChanged(BR.recipeCarouselTitle)
            }
        }

    @Bindable
    fun getRecipeCarouselTitle(): String =
        if (isMatchingRecipes) {
            getString(R.string.oc_meals_recipes_title_matching)
        } else {
            getString(R.string.oc_meals_recipes_title_add)
        }

    var recommendedItemsCarouseHeader: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.recommendedItemsCarouseHeader)
            }
        }

    var isCheckoutMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.editOrderEnabled)
            }
        }

    fun getCartId(): String? {
        return mPlaceOrderResponse?.order?.cartId
    }

    /**
     * A null summary or null price counts as 0.0. Only a strictly positive total makes the order
     * eligible, and the same holds for the snap and tip checks.
     */
    fun isNonSnapEligible(baseOrderSummary: BaseOrderSummary?): Boolean {
        return (baseOrderSummary?.actualTotalNonSnapItemsPrice?: 0.0) > 0.0
    }

    fun isSnapEligible(baseOrderSummary: BaseOrderSummary?): Boolean {
        return (baseOrderSummary?.actualTotalSnapItemPrice?:0.0) > 0.0
    }

    /**
     * editLevel must be non-null, non-empty and not "NA". For example, null, "" and "NA" all give
     * false.
     */
    private val isOrderAmendsEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()
                && mPlaceOrderResponse?.order?.editLevel?.isEmpty()?.not() == true && mPlaceOrderResponse?.order?.editLevel != "NA"

    fun isDriverTipEligible(baseOrderSummary: BaseOrderSummary?): Boolean {
        return (baseOrderSummary?.tipAmount?:0.0) > 0.0
    }

    @get:Bindable
    val thankYouMessage: String
        get() = getString(if (isCheckoutMode) R.string.checkout_thank_you_text else R.string.order_thank_you_text)

    @get:Bindable
    val productDetailsList: MutableList<OrderItems?>?
        get() = mPlaceOrderResponse?.order?.orders

    @Bindable
    fun getOrderNumber(): String {
        val orderNumberVal = mPlaceOrderResponse?.order?.orderId ?: ""
        return getString(R.string.order_number, orderNumberVal)
    }

    @get:Bindable
    val orderCancelCutoffDisplay: String
        get() = mPlaceOrderResponse?.order?.displayOrderCancelCutoffTS ?: ""

    @get:Bindable
    val orderEditCutoffDisplay: String
        get() = mPlaceOrderResponse?.order?.displayOrderEditCutoffTS ?: ""

    @get:Bindable
    val orderEditCutoffDisplayTime: String
        get() = getOrderEditCutOffDisplayTime()

    @get:Bindable
    val orderEditCutoffDisplayTimeDes: String
        get() = getOrderEditCutOffDisplayTime(true)

    @Bindable
    fun getFpOrderSummaryDisclaimerVisibilty(): Boolean {
        return isFpPlanAdded
    }

    private fun isGiftOrder(): Boolean =
        UtilFeatureFlagRetriever.isGiftingEnabled() &&
                UtilFeatureFlagRetriever.isGiftingPhase3Enabled() &&
                mPlaceOrderResponse?.order?.deliveryInfo?.gift?.isGift() == true


    private fun getOrderEditCutOffDisplayTime(isContentDes: Boolean = false): String {
        // Marketplace and wine orders show the cancel cutoff instead of the edit cutoff. A missing
        // timestamp yields "".
        return if (isMarketplaceSellerOrder() || isWineOrder()) {
            val marketPlaceCutOffTime =
                mPlaceOrderResponse?.order?.displayOrderCancelCutoffTS ?: return ""
            formatDisplayTime(marketPlaceCutOffTime, isContentDes)
        } else {
            val orderCutOffTime = mPlaceOrderResponse?.order?.displayOrderEditCutoffTS ?: return ""
            formatDisplayTime(orderCutOffTime, isContentDes)
        }
    }

    /*
     * Formats the cutoff as the time followed by "today" or "on" and the day,
     * adding the date with month when it is used as a content description.
     */

    private fun formatDisplayTime(
        orderCutOffTime: String?,
        isContentDes: Boolean = false,
    ): String = if (orderCutOffTime.isNotNullOrEmpty()) {
        val calendar = Calendar.getInstance()
        // Only a null or empty input returns "". A non-empty value that does not parse is not
        // caught here.
        calendar.time = inputDateFormat.parse(orderCutOffTime)!!
        val dayVal = outputDayFormat.format(calendar.time)
        // Compared against the current day on the device clock, so the same cutoff reads "today"
        // on one day and "on <day>" afterwards.
        val isToday = DateUtils.isToday(calendar.time.time)
        (outputDetailedTimeFormat.format(calendar.time) + " " +
                if (isToday) getString(R.string.today) else "on $dayVal").plus(
            if (isContentDes) ", ".plus(dateFormatWithMonth.format(calendar.time)) else ""
        )

    } else ""

    private fun formatDisplayTimeMTO(
        orderCutOffTime: String?,
    ): String = if (orderCutOffTime.isNotNullOrEmpty()) {
        val calendar = Calendar.getInstance()
        calendar.time = inputDateFormat.parse(orderCutOffTime)!!
        (outputDetailedTimeFormat.format(calendar.time))

    } else ""

    /**
     * True when isEditOrderEnabled returns a non-null value, whether that value is true or false.
     */
    val editOrderVisibility: Boolean
        get() = mPlaceOrderResponse?.order?.isEditable() != null

    val orderConfirmationCutOffString: String
        get() = when {
            isGiftOrder() -> {
                getString(R.string.update_your_gift_order_content_cutoff)
            }
            isOrderAmendsEnabled -> {
                getString(R.string.update_your_order_content_cutoff_order_amend)
            }
            else -> {
                when {
                    isMarketplaceSellerOrder() || isWineOrder() -> {
                        getString(
                            R.string.marketplace_wine_update_your_order_content_cutoff_new,
                            orderEditCutoffDisplayTime
                        )
                    }

                    isEditOrderEnabled -> {
                        getString(
                            R.string.update_your_order_content_cutoff_new,
                            orderEditCutoffDisplayTime
                        )
                    }

                    isMTOOrder() -> {
                        getString(R.string.deli_prep_order)
                    }

                    else -> {
                        getString(R.string.hs_update_your_order_content_cutoff_passed)
                    }
                }
            }
        }

    val orderConfirmationCutOffStringDes: String
        get() = when {
            isGiftOrder() -> {
                getString(R.string.update_your_gift_order_content_cutoff)
            }
            isOrderAmendsEnabled -> {
                getString(R.string.update_your_order_content_cutoff_order_amend)
            }
            else -> {
                when {
                    isMarketplaceSellerOrder() || isWineOrder() -> {
                        getString(
                            R.string.marketplace_wine_update_your_order_content_cutoff_new,
                            orderEditCutoffDisplayTimeDes
                        )
                    }

                    isEditOrderEnabled -> {
                        getString(
                            R.string.update_your_order_content_cutoff_new,
                            orderEditCutoffDisplayTimeDes
                        )
                    }

                    isMTOOrder() -> {
                        getString(R.string.deli_prep_order)
                    }

                    else -> {
                        getString(R.string.hs_update_your_order_content_cutoff_passed)
                    }
                }
            }
        }
}
