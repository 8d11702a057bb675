package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.util.DateConversionUtils.convertDayToListOfDay
import com.gg.uma.util.DateConversionUtils.convertEndTimeFormat
import com.gg.uma.util.DateConversionUtils.isClosedToday
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.isNull

class StoreDetailsViewModel : BaseObservableViewModel() {
    val storeDetailsLiveData: MutableLiveData<DataWrapper<StoreDetailsResponse>> = MutableLiveData()

    /**
     * The result is delivered through storeDetailsLiveData, not returned. A new StoreRepository is
     * made for each call.
     */
    fun getStoreDetailsByStoreId(storeId: String) {
        StoreRepository().getStoreDetailsByStoreId(storeDetailsLiveData, storeId)
    }

    /**
     * Returns null only when store is null. Otherwise the main store entry is always first,
     * followed by pharmacy, fuel, bakery and deli, each only if present. Example: a store with
     * only a deli gives [store, Deli].
     */
    fun convertStoreToStoreAssociates(store: Store): MutableList<StoreAndAssociatedObj>? {
        var listData: MutableList<StoreAndAssociatedObj>? = null
        if (!isNull(store)) {
            listData = mutableListOf()
            if (!isNull(store.storeAssociatedPharmacy)) {
                store.storeAssociatedPharmacy?.let {
                    // A department entry gets a fixed label and no image or address. Missing hours
                    // leave the open hours, close hours and closed-today fields null.
                    listData.add(StoreAndAssociatedObj(
                        storeDefaultImgUrl = null,
                        storeDefaultImgName = null,
                        storeAssociatedName = "Pharmacy",
                        storePhone = it.phone,
                        storeAddress = null,
                        storeOpenHours = it.hours?.convertDayToListOfDay(false),
                        storeCloseHours = it.hours?.convertEndTimeFormat(),
                        isStoreClose = it.hours?.isClosedToday(),
                        isStore = false
                    ))
                }
            }
            if (!isNull(store.storeAssociatedFuelStation)) {
                store.storeAssociatedFuelStation?.let {
                    listData.add(StoreAndAssociatedObj(
                        storeDefaultImgUrl = null,
                        storeDefaultImgName = null,
                        storeAssociatedName = "Fuel",
                        storePhone = it.phone,
                        storeAddress = null,
                        storeOpenHours = it.hours?.convertDayToListOfDay(false),
                        storeCloseHours = it.hours?.convertEndTimeFormat(),
                        isStoreClose = it.hours?.isClosedToday(),
                        isStore = false,
                    ))
                }
            }
            // Bakery and deli phones fall back to an empty string, while pharmacy and fuel phones
            // pass through unchanged.
            if (!isNull(store.storeAssociatedBakery)) {
                store.storeAssociatedBakery?.let {
                    listData.add(StoreAndAssociatedObj(
                        storeDefaultImgUrl = null,
                        storeDefaultImgName = null,
                        storeAssociatedName = "Bakery",
                        storePhone = (it.phone ?: ""),
                        storeAddress = null,
                        storeOpenHours = it.hours?.convertDayToListOfDay(false),
                        storeCloseHours = it.hours?.convertEndTimeFormat(),
                        isStoreClose = it.hours?.isClosedToday(),
                        isStore = false
                    ))
                }
            }
            if (!isNull(store.storeAssociatedDeliStore)) {
                store.storeAssociatedDeliStore?.let {
                    listData.add(StoreAndAssociatedObj(
                        storeDefaultImgUrl = null,
                        storeDefaultImgName = null,
                        storeAssociatedName = "Deli",
                        storePhone = it.phone ?: "",
                        storeAddress = null,
                        storeOpenHours = it.hours?.convertDayToListOfDay(false),
                        storeCloseHours = it.hours?.convertEndTimeFormat(),
                        isStoreClose = it.hours?.isClosedToday(),
                        isStore = false,
                    ))
                }
            }
            // Inserted at index 0 after the departments, so it stays first however many were
            // added. Only this entry passes true to convertDayToListOfDay and sets isStore.
            listData.add(
                0,
                StoreAndAssociatedObj(
                    storeDefaultImgUrl = store.storelogoURL,
                    storeDefaultImgName = store.polarisBannerName,
                    storeAssociatedName = null,
                    storePhone = store.phone,
                    storeAddress = store.address,
                    storeOpenHours = store.hours?.convertDayToListOfDay(true),
                    storeCloseHours = store.hours?.convertEndTimeFormat(),
                    isStoreClose = store.hours?.isClosedToday(),
                    isStore = true
                )
            )
        }
        return listData
    }
}
