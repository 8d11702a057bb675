/*
 * Loads store details into storeDetailsLiveData and turns a store into display rows: the store
 * itself first, then any pharmacy, fuel station, bakery and deli attached to it. For every row,
 * the shared date helpers convert the hours into a day list, a closing time and a closed-today
 * flag.
 */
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
     * Uses a new StoreRepository for each call and lets it fill storeDetailsLiveData.
     */
    fun getStoreDetailsByStoreId(storeId: String) {
        StoreRepository().getStoreDetailsByStoreId(storeDetailsLiveData, storeId)
    }

    /**
     * Returns null when isNull(store) is true. Otherwise the list starts with the store row
     * (isStore true, hours converted with the true flag), followed by each associate that is
     * present, in the order pharmacy, fuel, bakery, deli. For example, a store with a pharmacy and
     * a deli yields store, Pharmacy, Deli.
     */
    fun convertStoreToStoreAssociates(store: Store): MutableList<StoreAndAssociatedObj>? {
        var listData: MutableList<StoreAndAssociatedObj>? = null
        if (!isNull(store)) {
            listData = mutableListOf()
            if (!isNull(store.storeAssociatedPharmacy)) {
                store.storeAssociatedPharmacy?.let {
                    // Associate rows carry no logo, banner or address, only phone and hours.
                    listData.add(StoreAndAssociatedObj(
                        storelogoURL = null,
                        bannerName = null,
                        storeAssociated = "Pharmacy",
                        phone = it.phone,
                        address = null,
                        hours = it.hours?.let { hours -> convertDayToListOfDay(hours, false) },
                        closeTime = it.hours?.let { hours -> convertEndTimeFormat(hours) },
                        isClosed = it.hours?.let { hours -> isClosedToday(hours) },
                        isStore = false
                    ))
                }
            }
            if (!isNull(store.storeAssociatedFuelStation)) {
                store.storeAssociatedFuelStation?.let {
                    listData.add(StoreAndAssociatedObj(
                        storelogoURL = null,
                        bannerName = null,
                        storeAssociated = "Fuel",
                        phone = it.phone,
                        address = null,
                        hours = it.hours?.let { hours -> convertDayToListOfDay(hours, false) },
                        closeTime = it.hours?.let { hours -> convertEndTimeFormat(hours) },
                        isClosed = it.hours?.let { hours -> isClosedToday(hours) },
                        isStore = false,
                    ))
                }
            }
            if (!isNull(store.storeAssociatedBakery)) {
                store.storeAssociatedBakery?.let {
                    // Bakery and deli phones default to an empty string, while pharmacy and fuel
                    // pass a null phone through.
                    listData.add(StoreAndAssociatedObj(
                        storelogoURL = null,
                        bannerName = null,
                        storeAssociated = "Bakery",
                        phone = (it.phone ?: ""),
                        address = null,
                        hours = it.hours?.let { hours -> convertDayToListOfDay(hours, false) },
                        closeTime = it.hours?.let { hours -> convertEndTimeFormat(hours) },
                        isClosed = it.hours?.let { hours -> isClosedToday(hours) },
                        isStore = false
                    ))
                }
            }
            if (!isNull(store.storeAssociatedDeliStore)) {
                store.storeAssociatedDeliStore?.let {
                    listData.add(StoreAndAssociatedObj(
                        storelogoURL = null,
                        bannerName = null,
                        storeAssociated = "Deli",
                        phone = it.phone ?: "",
                        address = null,
                        hours = it.hours?.let { hours -> convertDayToListOfDay(hours, false) },
                        closeTime = it.hours?.let { hours -> convertEndTimeFormat(hours) },
                        isClosed = it.hours?.let { hours -> isClosedToday(hours) },
                        isStore = false,
                    ))
                }
            }
            // Inserted at index 0 after the associates, so the store row comes first however many
            // associates exist.
            listData.add(
                0,
                StoreAndAssociatedObj(
                    storelogoURL = store.storelogoURL,
                    bannerName = store.polarisBannerName,
                    storeAssociated = null,
                    phone = store.phone,
                    address = store.address,
                    hours = store.hours?.let { hours -> convertDayToListOfDay(hours, true) },
                    closeTime = store.hours?.let { hours -> convertEndTimeFormat(hours) },
                    isClosed = store.hours?.let { hours -> isClosedToday(hours) },
                    isStore = true
                )
            )
        }
        return listData
    }
}
