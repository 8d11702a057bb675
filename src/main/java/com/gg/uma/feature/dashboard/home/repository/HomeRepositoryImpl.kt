/*
 * Reads user and store data for the home screen from the shared preference store and user
 * preferences, and builds a flash marketing banner model from string resources.
 * getUserStoreInfoShoppingMode is the main path: it parses the saved store JSON, rebuilds it from
 * the chosen delivery type when no shopping mode is saved, and writes it back. It then passes the
 * store id, zip, brand and address, each with a fallback, to updateSelectedStoreInPrefs. Club card
 * and customer guid are read by key and become empty strings when absent.
 */
package com.gg.uma.feature.dashboard.home.repository

import android.content.Context
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.google.gson.Gson
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

class HomeRepositoryImpl(
    private val context: Context,
    umaSystemPreference: UMASystemPreference,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseUserSessionRepository(context, umaSystemPreference), IHomeRepository {

    /**
     * First is the club card number, second the customer guid; either is empty when its key is
     * missing.
     */
    override fun getUserIds(): Pair<String, String> =
        Pair(umaSystemPreference.getString("customerClubCard") ?: "", umaSystemPreference.getString("customerguid") ?: "")

    override fun getUserStoreInfoShoppingMode(): SelectedStoreInfo? {
        // Gson returns null for null or empty JSON, so selectedStoreInfo can be null here and the
        // safe calls below handle that.
        var selectedStoreInfo = Gson().fromJson(
            umaSystemPreference.getString(
                "SelectedStore"
            ),
            SelectedStoreInfo::class.java
        )
        // A null object also counts as having no shopping mode, so a missing saved store goes
        // through the rebuild.
        if (selectedStoreInfo?.shoppingMode.isNullOrEmpty()) {
            // Each branch takes the store id, zip and address for that mode from
            // deliveryTypePreferences and falls back to userPreferences when the value is null or
            // empty; e.g. a pickup user with no saved drive-up store number gets
            // userPreferences.storeId.
            selectedStoreInfo = when (deliveryTypePreferences.getSelectedDeliveryPreferenceType()) {
                TYPE_DELIVERY -> SelectedStoreInfo(
                    locactionId = userPreferences.deliveryStoreId
                        .let { store -> if (store.isNullOrEmpty()) userPreferences.storeId else store },
                    zipcode = deliveryTypePreferences.getHomeAddressZipCode()
                        .let { zip -> if (zip.isNullOrEmpty()) userPreferences.postalCode else zip },
                    address = deliveryTypePreferences.getDeliveryHomeAddress()
                        .let { address -> if (address.isEmpty()) userPreferences.address1 else address },
                    shoppingMode = Constants.ShoppingMode.DELIVERY.mode,
                    forDelivery = true
                )
                TYPE_PICKUP -> SelectedStoreInfo(
                    locactionId = deliveryTypePreferences.getSelectedDugStoreNumber()
                        .let { store -> if (store.isNullOrEmpty()) userPreferences.storeId else store },
                    zipcode = deliveryTypePreferences.getSelectedDugStoreZip()
                        .let { zip -> if (zip.isNullOrEmpty()) userPreferences.postalCode else zip },
                    address = deliveryTypePreferences.getDriveUpAndGoAddress()
                        .let { address -> if (address.isNullOrEmpty()) userPreferences.address1 else address },
                    shoppingMode = Constants.ShoppingMode.PICKUP.mode,
                    forDelivery = false
                )
                TYPE_IN_STORE -> SelectedStoreInfo(
                    locactionId = deliveryTypePreferences.getSelectedInStoreNo()
                        .let { store -> if (store.isNullOrEmpty()) userPreferences.storeId else store },
                    zipcode = deliveryTypePreferences.getSelectedInStoreZip()
                        .let { zip -> if (zip.isNullOrEmpty()) userPreferences.postalCode else zip },
                    address = deliveryTypePreferences.getInStoreAddress()
                        .let { address -> if (address.isNullOrEmpty()) userPreferences.address1 else address },
                    shoppingMode = Constants.ShoppingMode.IN_STORE.mode,
                    forDelivery = false
                )
                // With no type chosen, the store is built the same way as for delivery, with
                // delivery mode and forDelivery true.
                TYPE_NONE -> SelectedStoreInfo(
                    locactionId = userPreferences.deliveryStoreId
                        .let { store -> if (store.isNullOrEmpty()) userPreferences.storeId else store },
                    zipcode = deliveryTypePreferences.getHomeAddressZipCode()
                        .let { zip -> if (zip.isNullOrEmpty()) userPreferences.postalCode else zip },
                    address = deliveryTypePreferences.getDeliveryHomeAddress()
                        .let { address -> if (address.isEmpty()) userPreferences.address1 else address },
                    shoppingMode = Constants.ShoppingMode.DELIVERY.mode,
                    forDelivery = true
                )
                else -> selectedStoreInfo
            }
            // The rebuilt value is saved under the same key, so the next call finds its shopping
            // mode and skips the rebuild.
            val prefSelectedStoreInfo = Gson().toJson(selectedStoreInfo)
            umaSystemPreference.writeString("SelectedStore", prefSelectedStoreInfo)
        }
        selectedStoreInfo?.let {
            // An empty location id falls back to the user's store id before the values are passed
            // on.
            val storeID = selectedStoreInfo.locactionId
                .let { store -> if (store.isEmpty()) userPreferences.storeId else store }
            val zipCode = selectedStoreInfo.zipcode
                .let { zip -> if (zip.isNullOrEmpty()) userPreferences.postalCode else zip }
            // The account brand wins only when the store has no brand and the account brand is
            // non-empty; otherwise the store brand is used, or an empty string.
            val accBrand = if (selectedStoreInfo.brandName.isNullOrEmpty() && userPreferences.accountBrand.isNotEmpty()) {
                userPreferences.accountBrand
            } else {
                selectedStoreInfo.brandName ?: ""
            }
            val address = if (selectedStoreInfo.address.isNullOrEmpty() && userPreferences.address1.isNotEmpty()) {
                userPreferences.address1
            } else {
                selectedStoreInfo.address ?: ""
            }

            // Only these adjusted values are passed on; the returned object keeps its own,
            // unadjusted fields.
            updateSelectedStoreInPrefs(storeID, zipCode, accBrand, address)
        }
        return selectedStoreInfo
    }

    override fun getUserAndStoreInfo(): ContactLessPayNavObject {
        // A new UserPreferences is made here for the store id and postal code, rather than using
        // userPreferences.
        val userPref = UserPreferences(context)
        return ContactLessPayNavObject(
            clubCardNumber = umaSystemPreference.getString("customerClubCard") ?: "",
            customerGuID = umaSystemPreference.getString("customerguid") ?: "",
            storeId = userPref.storeId,
            zipCode = userPref.postalCode
        )
    }

    /**
     * Stores a Boolean under monopolyBannerLastShown; getMonopolyBannerLastSyncTime reads the same
     * key back.
     */
    override fun monopolyBannerLastSyncTime(bannerShown: Boolean) =
        umaSystemPreference.writeBoolean("monopolyBannerLastShown", bannerShown)

    override fun getMonopolyBannerLastSyncTime() = umaSystemPreference.getBoolean("monopolyBannerLastShown")
    override fun getZtpSetupStatus() = Utils.isPaymentAvailable(context)
    /**
     * Unlike getUserIds this uses orEmpty, with the same result: an empty string when the club
     * card is missing.
     */
    override fun getClubCardNumber() = umaSystemPreference.getString("customerClubCard").orEmpty()
    /**
     * isDugSelected picks pickup strings for both the title and the call-to-action text, otherwise
     * delivery strings; dataList is always empty.
     */
    override fun getAemUiModelForFlashMarketingBanner(isDugSelected: Boolean): AEMZoneUiModel {
        val marketingBannerTextRes = if (isDugSelected) {
            R.string.flash_pickup_marketing_30_mins
        } else {
            R.string.flash_delivery_marketing_30_mins
        }
        val marketingBannerCtaTextRes = if (isDugSelected) {
            R.string.flash_pickup_marketing_cta_link
        } else {
            R.string.flash_delivery_marketing_cta_link
        }

        return AEMZoneUiModel(
            name = "aemlandingpage",
            title = context.getString(marketingBannerTextRes),
            dataList = emptyList(),
            ctaText = context.getString(marketingBannerCtaTextRes)
        )
    }

    companion object {
        /**
         * Codes compared with getSelectedDeliveryPreferenceType; any other code leaves the parsed
         * store as it was.
         */
        private const val TYPE_NONE = -1
        private const val TYPE_DELIVERY = 2
        private const val TYPE_PICKUP = 6
        private const val TYPE_IN_STORE = 3
    }
}
