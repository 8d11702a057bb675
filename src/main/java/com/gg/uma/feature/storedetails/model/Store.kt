/*
 * Holds one store's details as an immutable data class: its location and distance, brand, address,
 * hours, services, payment options, and the pharmacy, fuel, deli and bakery records linked to it
 * along with their IDs. Hours, the linked store records and department details may be null, while
 * every other field must be supplied when the object is built.
 */
package com.gg.uma.feature.storedetails.model

/**
 * Only the constructor parameters feed the generated equals, hashCode, toString, copy and
 * componentN. Since storeEventDetails is declared in the body, copy gives it its initializer
 * again.
 */
data class Store(
    val storeName: String,
    val distance: Double,
    val latitude: Double,
    val longitude: Double,
    val associatedPharmacyStoreID: String,
    val associatedFuelStationID: String,
    val associatedDeliStoreID: String,
    val associatedBakeryStoreID: String,
    val hasFuelStation: Boolean,
    val justForU: Boolean,
    val hasGroceryDelivery: Boolean,
    val departments: List<String>,
    val hasPharmacy: Boolean,
    val openDate: String,
    val rewardsID: String,
    val storeAssociatedFuelStation: StoreAssociatedFuelStation?,
    val storeAssociatedPharmacy: StoreAssociatedPharmacy?,
    val storeAssociatedDeliStore: StoreAssociated?,
    val storeAssociatedBakery: StoreAssociated?,
    val ecomStore: EcomStore,
    val isEcomStore: Boolean,
    val locationId: String,
    val timestamp: Double,
    val timezone: String,
    val brand: Brand,
    val type: String,
    val description: String,
    val hours: Hours?,
    val address: Address,
    val phone: String,
    val services: List<String>,
    val additionalPaymentAccepted: List<String>,
    val paymentOptions: List<String>,
    val isClosed: Boolean,
    val timenow: Long,
    val localPage: String,
    val polarisBannerName: String,
    val domainName: String,
    val fuelID: String,
    val storelogoURL: String,
    val storelogo: String,
    val groceryrewards: Boolean,
    val localStorefrontImage: LocalStorefrontImage,
    val isZTPStore: Boolean,
    val isOneTouchFuelRegion: Boolean,
    val isAltBrandStore: Boolean,
    val isOrderAheadStore: Boolean,
    val departmentsDetail: List<DepartmentsDetail>?,
)
{
    /**
     * Delivery and closure events of the store, when the response carries them; null otherwise.
     */
    val storeEventDetails: StoreEventDetails? = null
}
