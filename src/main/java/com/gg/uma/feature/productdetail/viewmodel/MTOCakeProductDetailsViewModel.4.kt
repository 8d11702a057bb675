package com.gg.uma.feature.productdetail.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.productdetail.model.MTOStickyAddCtaState
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.storedetails.model.DayOfWeek
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MTOCakeProductDetailsViewModel : BaseViewModel(), OnClick<Any> {
    private var pdpStepperUpdate = false
    private val mtoProductDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2?>?>? =
        MutableLiveData()
    private var canAddItemToMtoCart: Boolean = false
    private val mtoStickyAddCtaState = MutableStateFlow(MTOStickyAddCtaState())
    private lateinit var NO_TOPPINGS: String
    private lateinit var NO_SPREADS: String
    private var fromShoppingList: Boolean = false
    private var productReviewCount: Int = 0
    private var reviewsEnabled: Boolean = false
    private var totalReviewsVisibility: Boolean = false
    private var walledGardenSnapEligible: Boolean = false
    private var isEcomm1PEnabled: Boolean = false
    private var productModel: ProductModel? = null
    private var productAvgRating: String = ""
    private var aisleLocation: String = ""
    private var departmentName: String = ""

    /**
     * Keeps the field and the sticky add-CTA state in step. Set it only through here, or the CTA
     * will show stale state.
     */
    fun setCanAddItemToMtoCart(value: Boolean) {
        this.canAddItemToMtoCart = value
        mtoStickyAddCtaState.update { it.copy(canAddToCart = value) }
    }

    fun setPdpStepperUpdate(value: Boolean) {
        this.pdpStepperUpdate = value
        mtoStickyAddCtaState.update { it.copy(pdpStepperUpdate = value) }
        notifyPropertyChanged(BR.pdpStepperUpdate)
    }

    @Bindable
    fun getProductAvgRating(): String {
        return productAvgRating
    }

    fun setProductAvgRating(productAvgRating: String) {
        // The change notifications below fire even when the value is unchanged, so bound views
        // refresh on every set.
        if (this.productAvgRating != productAvgRating) {
            this.productAvgRating = productAvgRating
        }
        notifyPropertyChanged(BR.productAvgRating)
        notifyPropertyChanged(BR.productRatingContentDescription)
    }

    @Bindable
    fun getProductReviewCount(): Int {
        return productReviewCount
    }

    fun setProductReviewCount(productReviewCount: Int) {
        if (this.productReviewCount != productReviewCount) {
            this.productReviewCount = productReviewCount
        }
        notifyPropertyChanged(BR.productReviewCount)
        notifyPropertyChanged(1860)
    }

    fun setTotalReviewsVisibility(totalReviewsVisibility: Boolean) {
        this.totalReviewsVisibility = totalReviewsVisibility
    }

    @Bindable
    fun getTotalReviewsVisibility(): Boolean {
        // Depends only on reviewsEnabled and the review count, so a count of zero always hides the
        // total.
        return reviewsEnabled && productReviewCount > 0
    }

    @Bindable
    fun getPdpTitle(): String {
        val preferences = DeliveryTypePreferences.getDeliveryTypePreferences()
        // Preference type 2 shows the delivery zip code. Every other type shows the MTO address
        // header.
        return if (preferences.selectedDeliveryPreferenceType == 2) Settings.GetSingltone()
            .getAppContext()
            .getString(R.string.delivery_to, preferences.homeAddressZipCode)
        else {
            getFormattedMtoAddressHeader()
        }
    }

    @Bindable
    fun getAisleLocation(): String {
        return aisleLocation
    }

    fun setAisleLocation(aisleLocation: String) {
        if (this.aisleLocation != aisleLocation) {
            this.aisleLocation = aisleLocation
        }
        notifyPropertyChanged(BR.aisleLocation)
    }

    @Bindable
    fun getDepartmentName(): String {
        return departmentName
    }

    fun setDepartmentName(departmentName: String) {
        if (this.departmentName != departmentName) {
            this.departmentName = departmentName
        }
        notifyPropertyChanged(BR.departmentName)
    }

    @Bindable
    fun getPickupAtAisleVisibility(): Boolean {
        // Needs preference type 3, a non-empty department name and order-ahead enabled, all at
        // once.
        return DeliveryTypePreferences.getDeliveryTypePreferences()
            .selectedDeliveryPreferenceType == 3 &&
                departmentName.isNotEmpty() && StoreDetailsHelper.isOrderAheadEnabled()
    }

    @Bindable
    fun getMtoTagVisibility(): Boolean {
        // When ecomm 1P is enabled, the tag follows pickup-at-aisle visibility. Otherwise it is
        // always shown.
        return !isEcomm1PEnabled || getPickupAtAisleVisibility()
    }

    @Bindable
    fun getWalledGardenSnapEligible(): Boolean {
        return walledGardenSnapEligible
    }

    fun setWalledGardenSnapEligible(walledGardenSnapEligible: Boolean) {
        this.walledGardenSnapEligible = walledGardenSnapEligible
        notifyProperties(BR.walledGardenSnapEligible)
    }

    fun getUnavailabilityMessage(): String {
        val isCustomItem = isECom1pCustomListV1Enabled() && fromShoppingList
        val storeDeptDetail = StoreDetailsHelper.getStoreDeptDetail()
        var unavailabilityMessage: String
        // Items from a custom shopping list, or a missing store department detail, always get the
        // add-to-cart text. No stock or hours checks run for them.
        if (Utils.isNull(storeDeptDetail).not() && isCustomItem.not()) {
            val dayOfWeek =
                StoreDetailsHelper.getDayOfWeek(storeDeptDetail?.getDayOfWeek())
            val checkCurrentTimeWithServiceTime =
                StoreDetailsHelper.checkCurrentTimeWithServiceTime(
                    dayOfWeek
                )
            var openHourInterval = StoreDetailsHelper.openHourInterval(dayOfWeek)
            // A null interval becomes "" so the opens-at branch below is skipped rather than
            // formatting a null.
            if (openHourInterval == null) openHourInterval = ""

            val response = mtoProductDetailsV2LiveData?.value?.`data`
            // Without a response there is no window to test, so the current time counts as outside
            // it.
            val fulfillmentDateTime = if (response != null && !Utils.isNull(response)) {
                DateConversionUtils.isTimeInBetweenInterval(
                    StoreDetailsHelper.getStoreTimeZone(),
                    getProductDayOfWeekV2()?.startHour, getProductDayOfWeekV2()?.endHour
                )
            } else {
                false
            }

            var dayOfWeekV2 = ""
            val responseV2 = mtoProductDetailsV2LiveData?.value?.`data`
            dayOfWeekV2 = if (responseV2 != null && !Utils.isNull(responseV2))
                StoreDetailsHelper.openHourIntervalFromStartToEnd(getProductDayOfWeekV2(), false)
                    ?: ""
            else
                ""


            var departmentName: String? = ""
            

            if (storeDeptDetail?.getDepartmentName() != null) {
                // Normalises the casing of the department name, e.g. "BAKERY" becomes "Bakery".
                // This local shadows the departmentName property used for the aisle badge.
                departmentName = storeDeptDetail.getDepartmentName().toString().toLowerCase()
                    .capitalize()
            } else {
                departmentName =
                    Settings.GetSingltone().getAppContext().getString(R.string.mto_deli_text)
            }

            val serviceDeptAvailable = StoreDetailsHelper.isMtoServiceAtDeptAvailable()

            // if any of the required option is out of stock it should be out of stock
            // overriding other conditions
            unavailabilityMessage = when {
                // The order of these branches matters: an out-of-stock required option wins over
                // every other condition, then an out-of-stock product, then a fulfillment window
                // that excludes the current time. Moving a later branch above these would hide the
                // stock messages.
                serviceDeptAvailable && checkCurrentTimeWithServiceTime && isAnyRequiredOptionsIsOutOfStock() -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.out_of_stock_product)


                serviceDeptAvailable && checkCurrentTimeWithServiceTime && productModel?.isItemOutOfStock() == true -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.out_of_stock_product)


                // Needs today's fulfillment hours to be non-empty. Without product details,
                // dayOfWeekV2 is "" and fulfillmentDateTime is false, so this branch is skipped
                // and the message falls through to add-to-cart.
                serviceDeptAvailable.and(checkCurrentTimeWithServiceTime)
                        && fulfillmentDateTime.not() && dayOfWeekV2.isNotNullOrEmpty() -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.only_available_from, dayOfWeekV2)

                serviceDeptAvailable && checkCurrentTimeWithServiceTime -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.add_to_cart)

                // Needs both a department name and today's open-hour interval. When either is
                // empty, an in-service-hours-closed state falls through to the generic add-to-cart
                // text.
                serviceDeptAvailable && !checkCurrentTimeWithServiceTime
                        && departmentName.isNotNullOrEmpty()
                        && openHourInterval.isNotNullOrEmpty() -> Settings.GetSingltone()
                    .getAppContext().getString(
                        R.string.opens_at,
                        departmentName,
                        openHourInterval
                    )

                !serviceDeptAvailable && departmentName.isNotEmpty() -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.temporarily_closed, departmentName)


                else -> Settings.GetSingltone().getAppContext().getString(R.string.add_to_cart)
            }
            return unavailabilityMessage
        } else {
            unavailabilityMessage =
                Settings.GetSingltone().getAppContext().getString(R.string.add_to_cart)
            return unavailabilityMessage
        }
    }

    fun isAnyRequiredOptionsIsOutOfStock(): Boolean {
        // Only the first catalog doc is checked. With no doc, no modifiers or no options, the
        // result is false.
        return mtoProductDetailsV2LiveData?.value?.`data`?.getCatalog()?.getResponse()?.docs?.firstOrNull()?.modifiers?.any {
            // Only modifiers that need at least one selection can make the product unavailable.
            // Optional modifiers never count.
            if (it.minSelect > 0) {
                return@any it.options?.any {
                    // The "no toppings" and "no spreads" choices are never treated as out of
                    // stock, so they cannot block a required modifier.
                    if (it.name != NO_TOPPINGS && it.name != NO_SPREADS) {
                        CustomizedMTOPDPDataMapper().isOutOfStock(it.channelInventory)
                    } else {
                        false
                    }
                } == true
            } else {
                return@any false
            }
        } == true

    }

    // Today's fulfillment hours, taken from the first catalog doc of the product details
    private fun getProductDayOfWeekV2(): DayOfWeek {
        // The match is on English day names, so DateConversionUtils.dayOfWeek must use the same
        // spelling. Saturday and Sunday read their own fulfillment fields, and every other day
        // reads the weekday fields.
        return when (DateConversionUtils.dayOfWeek) {
            "Saturday" -> {
                DayOfWeek(
                    DateConversionUtils.dayOfWeek,
                    mtoProductDetailsV2LiveData?.value?.`data`?.getCatalog()?.getResponse()?.docs?.firstOrNull()?.fulfillmentStartTimeSaturday,
                    mtoProductDetailsV2LiveData?.value?.`data`?.getCatalog()?.getResponse()?.docs?.firstOrNull()?.fulfillmentEndTimeSaturday
                )
            }

            "Sunday" -> DayOfWeek(
                DateConversionUtils.dayOfWeek,

                mtoProductDetailsV2LiveData?.value?.`data`?.getCatalog()?.getResponse()?.docs?.firstOrNull()?.fulfillmentStartTimeSunday,
                mtoProductDetailsV2LiveData?.value?.`data`?.getCatalog()?.getResponse()?.docs?.firstOrNull()?.fulfillmentEndTimeSunday
            )

            else -> DayOfWeek(
                DateConversionUtils.dayOfWeek,
                mtoProductDetailsV2LiveData?.value?.`data`?.getCatalog()?.getResponse()?.docs?.firstOrNull()?.fulfillmentStartTime,
                mtoProductDetailsV2LiveData?.value?.`data`?.getCatalog()?.getResponse()?.docs?.firstOrNull()?.fulfillmentEndTime
            )
        }
    }
}
