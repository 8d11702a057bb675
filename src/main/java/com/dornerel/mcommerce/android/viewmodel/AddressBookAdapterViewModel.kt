/*
 * Wraps one Address for a row in an address list and turns its fields into display text, a banner
 * drawable and accessibility descriptions for data binding. Every getter reads the wrapped address
 * on each call, so it reflects the address's current contents; nothing here sends change
 * notifications.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.util.BannerUtils

class AddressBookAdapterViewModel(val addressObject: Address) :
    com.dornerel.core.component.viewmodel.BaseObservableViewModel() {
    @Bindable
    fun getUserFullAddress(): String {
        return addressObject.fullAddress
    }

    @Bindable
    fun getUserFullAddressType(): String {
        // An addressType whose name is "2" maps to Business. Anything else maps to Residential,
        // including a null type, because equals on a null String returns false.
        return if (addressObject.addressType?.name.equals("2")) {
            "Business"
        } else {
            "Residential"
        }
    }

    @Bindable
    fun getStoreBannerImage(): Int {

        // Only the first store's banner counts. A null or empty store list, or a null or empty
        // banner, falls back to the default drawable; otherwise the trimmed name is looked up.
        if (addressObject.stores?.firstOrNull()?.banner == null || addressObject.stores?.firstOrNull()?.banner?.isEmpty() == true) {
            return R.drawable.logo_w_color_banner
        } else {
            return BannerUtils.getBannerImage(addressObject.stores?.get(0)?.banner.toString().trim())
        }
    }

    @Bindable
    fun getStoreBannerName(): String {
        // Only a null banner falls back to the safeway string; an empty banner string is returned
        // unchanged.
        return addressObject.stores?.firstOrNull()?.banner ?: BannerUtils.getString(R.string.safeway)
    }

    @Bindable
    fun getContentDescriptionForItem(): String {
        // The pieces are joined with empty strings, so no separator goes between them. A null
        // isSelectedAddress counts as not selected.
        return if(addressObject.isSelectedAddress == true){
            BannerUtils.getString(R.string.address_already_selected) + "" + getUserFullAddressType() + "" + getUserFullAddress() + "" + BannerUtils.getString(
                R.string.delivery_fulfilled
            ) + "" + getStoreBannerName()
        }else{
            BannerUtils.getString(R.string.delivery_addr_txt) + "" + getUserFullAddressType() + "" + getUserFullAddress() + "" + BannerUtils.getString(
                R.string.delivery_fulfilled
            ) + "" + getStoreBannerName()
        }

    }

    @Bindable
    fun getEditAddressContentDescription(): String {

        return if (addressObject.isSelectedAddress == true) {
            BannerUtils.getString(R.string.edit_selected_address) + "" + addressObject.fullAddress
        } else {
            BannerUtils.getString(R.string.edit_address) + "" + addressObject.fullAddress
        }

    }

    @Bindable
    fun getSelectAddress(): Boolean? {
        // Returns null when the flag is unknown, while the description getters treat null as
        // false.
        return addressObject.isSelectedAddress
    }
}
