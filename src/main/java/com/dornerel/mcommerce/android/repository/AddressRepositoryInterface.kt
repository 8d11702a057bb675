package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.account.BaseAddress
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences

interface AddressRepositoryInterface {
    /**
     * With saveGeoCodes set and a null address, the saved latitude and longitude are cleared to
     * null. Purposes other than DELIVERY and MARKETPLACE store nothing else.
     * isFromOtherService (the address comes from another service's selection) is accepted only;
     * the address is stored the same way.
     */
    fun saveDeliveryAddress(
        deliveryPreferences: DeliveryTypePreferences,
        address: BaseAddress?,
        purpose: SelectedAddress.PurposesName = SelectedAddress.PurposesName.DELIVERY,
        saveGeoCodes: Boolean = false,
        isFromOtherService: Boolean = false
    ) {
        if (saveGeoCodes) {
            deliveryPreferences.geoCodeLatitude = address?.geoCodes()?.latitude
            deliveryPreferences.geoCodeLongitude = address?.geoCodes()?.longitude
        }
        if (purpose == SelectedAddress.PurposesName.DELIVERY) {
            // A null address leaves every delivery field unchanged.
            address?.let {
                deliveryPreferences.homeAddressZipCode = it.zipCode()
                deliveryPreferences.deliveryHomeAddress = it.fullAddress
                // Address type "2" denotes a business address
                deliveryPreferences.deliveryHomeAddressType =
                    if (it.addressType()?.name == "2") "Business" else "Residential"
                deliveryPreferences.deliveryHomeAddress1 = it.address1()
                deliveryPreferences.deliveryHomeAddress2 = it.address2()
                deliveryPreferences.deliveryHomeAddressCity = it.city()
                deliveryPreferences.deliveryHomeAddressState = it.state()
                deliveryPreferences.deliveryAddressId = it.addressId()
                deliveryPreferences.deliveryAddressZipCoverage = it.zipCoverage()
            }
        } else if (purpose == SelectedAddress.PurposesName.MARKETPLACE) {
            // Marketplace keeps only the zip code, full address and type. The delivery line, city,
            // state, ID and zip coverage are left alone.
            address?.let {
                deliveryPreferences.marketplaceHomeAddressZipCode = it.zipCode()
                deliveryPreferences.marketplaceHomeAddress = it.fullAddress
                // Same rule as delivery: type name "2" means Business, anything else means
                // Residential.
                deliveryPreferences.marketplaceHomeAddressType =
                    if (it.addressType()?.name == "2") "Business" else "Residential"
            }
        }
    }

}
