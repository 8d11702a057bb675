/*
 * Models one store or location choice as a mutable bean that companion converters fill from
 * several store response types (ErumsStore, Stores, EcomDeliveryStore, Content, Store) and that
 * the UI then reads for display text. Instance methods build address text as plain strings or
 * styled spans, pick a banner message, count unavailable items and choose a selection background,
 * using the application context from the Settings singleton and returning null where that context
 * is absent. The converters differ in which fields they set, and they differ in whether null or
 * empty input gives null or an empty list. getLatLngFromAddress fills latitude and longitude
 * later, from a background thread.
 */
package com.dornerel.mcommerce.android.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.api.model.store_resolver.Store
import com.gg.uma.api.model.store_resolver.Stores
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.erumsstore.ErumsStore
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AddressUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DUGUtil
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.plus
import java.util.Locale

/**
 * Every property is a public var with a default, so the converters build an object by creating it
 * empty and assigning fields one at a time.
 */
class DugObject {
    var addressId: Int? = null
    var addressName: String? = null

    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var externalId: String? = null

    /**
     * Not written by any converter or method shown here.
     */
    var addressOrExternalId: String? = null

    var distance: String? = null

    var serviceTypeOrdinal: Int = 0

    var serviceTypeName: String? = null

    var serviceTypeDescription: String? = null

    var children: ArrayList<DugObject>? = null

    var isSelected: Boolean = false

    var isExpanded: Boolean = false

    var locationType: String? = null

    /**
     * Only IN_PROGRESS changes the result of showUnavailableItemsLoadProgressView.
     */
    var unavailableItemsLoadStatus: UnavailableItemsLoadStatus = UnavailableItemsLoadStatus.NOT_LOADED

    /**
     * getUnAvailableItemText counts this list after dropping entries whose itemType is 201.
     */
    var unAvailableItems: List<UnavailableItem> = mutableListOf()

    /**
     * Stays 0.0 until a converter or getLatLngFromAddress sets it, so 0.0 can mean "unknown".
     */
    var longitude: Double = 0.0

    var latitude: Double = 0.0

    var banner: String? = null

    var isEcomDeliveryStore: Boolean = false

    var roName: String? = null

    /**
     * Non-null with an empty default; converters fall back to "" when they have no id.
     */
    var roNo = ""

    var ecomStore: Boolean = false

    var isPickupStore: Boolean = false

    /**
     * The JvmName makes the getter appear to Java callers as hasPharmacy() rather than
     * getHasPharmacy().
     */
    @get:JvmName("hasPharmacy")
    var hasPharmacy: Boolean = false

    /**
     * The getter appears to Java callers as hasFuel().
     */
    @get:JvmName("hasFuel")
    var hasFuel: Boolean = false

    var isAutoReplenishmentEnabled: Boolean = false

    var isPreferedStore = 0


    /**
     * Passes null for address1, so only the address2 line, the city/state/zip line and a bold
     * location-type line appear. The converters store the store's first address line in address2,
     * which is why that field is the one shown.
     */
    fun getBranchAddress(): SpannableString? {
        return getFullAddress(
            null,
            address2,
            city,
            state,
            zipCode,
            locationType
        )
    }

    /**
     * Like getBranchAddress but plain text without the location type: address2 (or "" when null),
     * a newline, then "city, state zip".
     */
    fun getBranchAddressV2(): String {
        return getFullAddressV2(
            null,
            address2,
            city,
            state,
            zipCode
        )
    }

    fun getLocationTypeAvailable(): Boolean {
        // The local copy lets the compiler smart-cast the mutable property to non-null for
        // isEmpty.
        val locationType = locationType
        return !(locationType == null || locationType.isEmpty())
    }

    /**
     * Same address lines as getBranchAddress, plus optional pharmacy and fuel tags, styled for the
     * newer checkout screen.
     */
    fun getNewCheckoutBranchAddress(): SpannableString? {
        return getNewCheckoutFullAddress(
            null,
            address2,
            city,
            state,
            zipCode,
            locationType,
            hasPharmacy,
            hasFuel
        )
    }

    /**
     * Returns the stored full address, or one built from the address parts when it is not set.
     *
     * @return fullAddress
     */
    fun getFullAddress(): String? {
        // A non-empty stored value wins, so an address set through setFullAddress or
        // convertStoreToDugObject is returned as is. Otherwise null comes back only when both
        // address lines are empty, and the newline-joined form is built in every other case.
        return if (!TextUtils.isEmpty(fullAddress)) {
            fullAddress
        } else if (TextUtils.isEmpty(address1) && TextUtils.isEmpty(address2)) {
            null
        } else {
            getFullAddress(
                address1,
                address2,
                city,
                state,
                zipCode
            )
        }
    }

    /**
     * Internal so convertStoreToDugObject can assign it directly; other callers go through
     * setFullAddress.
     */
    internal var fullAddress: String? = null
    fun setFullAddress(fullAddress: String?) {
        this.fullAddress = fullAddress
    }

    /**
     * Returns null when the application context is missing. It compares the current banner's
     * alternative name, passed through BannerUtils.getString, with this object's banner, and
     * selects the same-banner or different-banner message. In both cases the message gets the
     * display name of this object's banner, or of the R.string.safeway banner when banner is null.
     */
    fun getMessageBody(): String? {
        var stringMessage: String? = null
        val context = Settings.GetSingltone().appContext
        if (null != context) {
            val currentBanner = Banners.getCurrentBanner().alternativeBannerName
            val isSameBanner = BannerUtils.getString(currentBanner) == banner
            stringMessage = if (isSameBanner) context.getString(
                R.string.delivery_body_same_banner,
                BannerUtils.getString(
                    Banners.findByBannerName(
                        context,
                        if (null == banner) context.getString(R.string.safeway) else banner!!
                    ).displayName
                )
            ) else context.getString(
                R.string.delivery_body_different_banner,
                BannerUtils.getString(
                    Banners.findByBannerName(
                        context,
                        if (null == banner) context.getString(R.string.safeway) else banner!!
                    ).displayName
                )
            )
        }
        return stringMessage
    }

    /**
     * True only while the unavailable-item load is IN_PROGRESS; NOT_LOADED and any other status
     * give false.
     */
    fun showUnavailableItemsLoadProgressView(): Boolean {
        return unavailableItemsLoadStatus == UnavailableItemsLoadStatus.IN_PROGRESS
    }

    fun getUnAvailableItemText(): String? {
        // Example: three unavailable items, one with itemType 201, produce a count of 2 in the
        // formatted string.
        val removeSlotBooked = unAvailableItems.filter {
            it.itemType != 201
        }
        val context: Context? = Settings.GetSingltone().appContext
        // Null when there is no application context.
        return context?.getString(R.string.cart_items_unavailable_v2, removeSlotBooked.size)
    }

    /**
     * City, state and zip only. Null parts are interpolated as they are.
     */
    fun superDugAddress() = "$city, $state $zipCode"

    /**
     * Chooses the selected or unselected rectangle drawable from isSelected. Returns null without
     * a context.
     */
    fun itemBackground(): Drawable? {
        val mContext = Settings.GetSingltone().appContext
        return if (null != mContext) isSelected.let { selected ->
            if (selected) ContextCompat.getDrawable(
                mContext,
                R.drawable.store_item_rectangle_selected
            )
            else ContextCompat.getDrawable(mContext, R.drawable.store_item_rectangle_unselected)
        } else null
    }

    fun addressContentDescription(): String? {
        // Builds the accessibility description from the plain V2 address text.
        return AddressUtils.getContentDescriptionForAddress(getBranchAddressV2())
    }
    companion object {

        /**
         * Created once, when the companion is first initialized, with whatever application context
         * Settings holds at that moment.
         */
        var dp = DeliveryTypePreferences(
            Settings.GetSingltone().appContext
        )

        /**
         * Wraps the plain newline-joined address in a span and appends "\n" plus a bold
         * locationType when that value is non-empty.
         */
        private fun getFullAddress(
            address1: String?,
            address2: String?,
            city: String?,
            state: String?,
            zipCode: String?,
            locationType: String?
        ): SpannableString? {

            // The five-argument overload below does the text assembly; this one only adds styling.
            var sAddress = getFullAddress(address1, address2, city, state, zipCode).asSpannableString()

            if (!TextUtils.isEmpty(locationType))
                sAddress += "\n$locationType".asSpannableString().bold()

            return sAddress
        }

        private fun getNewCheckoutFullAddress(
            address1: String?,
            address2: String?,
            city: String?,
            state: String?,
            zipCode: String?,
            locationType: String?,
            hasPharmacy: Boolean,
            hasFuel: Boolean
        ): SpannableString? {

            // The address lines take the primary-variant color. Each appended part after it uses
            // absoluteSize(12, true) and the secondary-variant color.
            var sAddress = getFullAddress(address1, address2, city, state, zipCode).foregroundColor(
                Settings.GetSingltone().appContext.getColor(R.color.colorPrimaryVariant)).asSpannableString()
            if (!TextUtils.isEmpty(locationType))
                sAddress += "\n$locationType".absoluteSize(12, true).foregroundColor(
                    Settings.GetSingltone().appContext.getColor(R.color.colorSecondaryVariant))
            if (hasPharmacy)
                // Pharmacy and fuel tags are each prefixed by a spaced bullet, so both together
                // read "  •  pharmacy  •  fuel" after the location type.
                sAddress += "  •  ${Settings.GetSingltone().appContext.getString(
                    R.string.store_picker_pharmacy)}".absoluteSize(12, true).foregroundColor(
                    Settings.GetSingltone().appContext.getColor(R.color.colorSecondaryVariant))

            if (hasFuel)
                sAddress += "  •  ${Settings.GetSingltone().appContext.getString(R.string.store_picker_fuel)}"
                    .absoluteSize(12, true).foregroundColor(
                    Settings.GetSingltone().appContext.getColor(R.color.colorSecondaryVariant))

            return sAddress
        }

        /**
         * Each address line is added with a trailing newline only when it is non-empty. The last
         * line is always "city, state zip". Example: "L1", null, "C", "S", "Z" gives "L1\nC, S Z",
         * and with address2 "L2" it gives "L1\nL2\nC, S Z".
         */
        private fun getFullAddress(
            address1: String?,
            address2: String?,
            city: String?,
            state: String?,
            zipCode: String?
        ): String {
            var fullAddress = ""
            fullAddress = if (!TextUtils.isEmpty(address1))
                "$address1\n"
            else fullAddress
            fullAddress = if (!TextUtils.isEmpty(address2))
                "$fullAddress$address2\n"
            else fullAddress
            fullAddress = "$fullAddress$city, $state $zipCode"
            return fullAddress
        }

        private fun getFullAddressV2(
            address1: String?,
            address2: String?,
            city: String?,
            state: String?,
            zipCode: String?
        ): String {
            // Unlike the builder above, this keeps the leading line even when address2 is null, so
            // the result then starts with a newline.
            return "${address2 ?: ""}\n$city, $state $zipCode"

        }

        /**
         * Null input returns null and an empty list returns an empty list. Otherwise each store
         * maps to one object with serviceTypeName "DriveUp".
         */
        fun convertToDugObjects(stores: List<ErumsStore>?): List<DugObject>? {
            var dugObjects: ArrayList<DugObject>? = null
            if (!stores.isNullOrEmpty()) {
                dugObjects = ArrayList()
                for (store in stores) {
                    val dugObject = DugObject()
                    dugObject.addressId = store.storeId
                    // storeId feeds addressId, addressName and roNo alike.
                    dugObject.addressName = store.storeId.toString()
                    dugObject.roNo = store.storeId.toString()
                    // Every address field stays null when the store has no address.
                    dugObject.address2 = if (store.address != null) store.address.addressLine1 else null
                    dugObject.city = if (store.address != null) store.address.city else null
                    dugObject.state = if (store.address != null) store.address.state else null
                    dugObject.zipCode = if (store.address != null) store.address.zip else null
                    dugObject.distance = store.distance.toString()
                    dugObject.serviceTypeName = "DriveUp"
                    dugObject.banner = store.banner
                    dugObjects.add(dugObject)
                }
            } else if (stores?.isEmpty() == true) {
                dugObjects = ArrayList()
            }
            return dugObjects
        }

        /**
         * Never returns null: null input gives an empty list. Each entry is marked as an
         * e-commerce delivery store with serviceTypeName "Delivery".
         */
        fun convertStoresToDugObjects(stores: List<Stores>?): List<DugObject> {
            val dugObjects: MutableList<DugObject> = ArrayList()
            if (stores != null) for (store in stores) {
                val dugObject = DugObject()
                // A null or empty locationId becomes -1. Otherwise the text is parsed as an Int.
                val locationId = if (store.locationId.isNullOrEmpty()) -1 else store.locationId.toInt()
                dugObject.addressId = locationId
                dugObject.addressName = store.locationId.toString()
                dugObject.roNo = store.locationId.toString()
                dugObject.serviceTypeName = "Delivery"
                dugObject.banner = store.polarisBannerName
                dugObject.isEcomDeliveryStore = true
                dugObjects.add(dugObject)
            }
            return dugObjects
        }

        /**
         * Mirrors convertStoresToDugObjects for EcomDeliveryStore input, with storeId in place of
         * locationId and banner in place of polarisBannerName.
         */
        fun convertEcomStoresToDugObjects(stores: List<EcomDeliveryStore>?): List<DugObject> {
            val dugObjects: MutableList<DugObject> = ArrayList()
            if (stores != null) for (store in stores) {
                val dugObject = DugObject()
                val locationId =
                    if (store.storeId.isNullOrEmpty()) -1 else store.storeId?.toInt()
                dugObject.addressId = locationId
                dugObject.addressName = store.storeId.toString()
                dugObject.roNo = store.storeId.toString()
                dugObject.serviceTypeName = "Delivery"
                dugObject.banner = store.banner
                dugObject.isEcomDeliveryStore = true
                dugObjects.add(dugObject)
            }
            return dugObjects
        }

        /**
         * Returns at once; the lookup runs on a new thread, so obj.latitude and obj.longitude
         * change only later, and not at all without a network connection, a non-null address, or a
         * match. Callers must not expect the coordinates to be set when this call returns.
         */
        fun getLatLngFromAddress(obj: DugObject, address:String?){
            val context = Settings.GetSingltone().appContext
            if (NetworkUtil.isNetworkAvailable(context) && address != null) {
                val thread = Thread {
                    val geocoder: Geocoder
                    var addresses: List<android.location.Address>?
                    geocoder = Geocoder(Settings.GetSingltone().appContext, Locale.US)
                    try {
                        // Retries the lookup once when the geocoder returns no result
                        addresses = geocoder.getFromLocationName("$address", 1)
                        // The lookup is repeated once if the geocoder returns null or an
                        // empty list, and it asks for at most one match each time.
                        if (addresses == null || addresses.isEmpty()) {
                            addresses = geocoder.getFromLocationName("$address", 1)
                        }
                        // With no match, obj keeps its existing coordinates.
                        if (addresses.isNullOrEmpty()) return@Thread
                        obj.latitude = addresses[0].latitude
                        obj.longitude = addresses[0].longitude
                    } catch (e: Exception) {
                        // Any geocoder exception is only printed, so a failed lookup also leaves
                        // obj unchanged.
                        val message = e.message
                        print(message)
                    }
                }
                thread.start()
            }
        }

        /**
         * Unlike convertToDugObjects, both null and empty input return null here. Each entry is
         * mapped inside its own try, so one bad entry is skipped and the rest still convert.
         */
        fun convertStoresContentToDugObjects(dugStoreContent: List<Content>?): List<DugObject>? {
            var dugObjects: ArrayList<DugObject>? = null
            if (!dugStoreContent.isNullOrEmpty()) {
                dugObjects = ArrayList()
                for (content in dugStoreContent) {
                    try {
                        val dugObject = DugObject()
                        // A non-numeric locationId throws NumberFormatException, which the catch
                        // below reports and logs before moving to the next entry.
                        val locationId = content.locationId?.toInt()
                        dugObject.addressId = locationId
                        dugObject.addressName = content.locationId
                        dugObject.roNo = content.locationId ?: ""
                        dugObject.address2 = if (content.address != null) content.address?.addressLine1 else null
                        dugObject.city = if (content.address != null) content.address?.city else null
                        dugObject.state = if (content.address != null) content.address?.state else null
                        dugObject.zipCode = if (content.address != null) content.address?.zip else null
                        dugObject.distance = content.distance.toString()
                        dugObject.serviceTypeName = "DriveUp"
                        dugObject.banner = content.polarisBannerName
                        // A missing latitude falls back to 0.0, the same default as an unset
                        // object.
                        dugObject.latitude = content.latitude ?: 0.0
                        dugObject.longitude = content.longitude
                        dugObject.hasPharmacy = content.hasPharmacy ?: false
                        dugObject.hasFuel = content.hasFuelStation ?: false
                        dugObject.isPickupStore = content.ecomStore?.isPickupStore ?: false
                        dugObject.isAutoReplenishmentEnabled =
                            content.ecomStore?.storeFeatures?.isAutoReplenishmentEnabled == true

                        // The location type comes from DUGUtil only when the pickup config is
                        // present.
                        if (content.ecomStore?.pickupFeature?.pickupConfig != null) {
                            dugObject.locationType =
                                DUGUtil.getLocationType(content.ecomStore!!.pickupFeature!!.pickupConfig)
                        }

                        // Any null or empty result, including a missing pickup config, falls back
                        // to the drive-up string resource, so objects built here always have a
                        // location type.
                        if (TextUtils.isEmpty(dugObject.locationType)) {
                            dugObject.locationType = Settings.GetSingltone().appContext.resources.getString(R.string.driveup_n_go)
                        }

                        dugObjects.add(dugObject)
                    } catch (e: NullPointerException) {
                        reportError(e)
                        LogAdapter.warning( "DugObject", "Couldn't map this dug object: $content" )
                    } catch (e: NumberFormatException) {
                        reportError(e)
                        LogAdapter.warning( "DugObject", "Couldn't map this dug object: $content" )
                    }
                }
            }
            return dugObjects
        }

        /**
         * Same mapping, null-or-empty rule and per-entry error handling as
         * convertStoresContentToDugObjects. It leaves serviceTypeName, locationType and the
         * pharmacy, fuel, pickup and auto-replenishment flags at their defaults.
         */
        fun convertStoresContentToIsmObjects(dugStoreContent: List<Content>?): List<DugObject>? {
            var dugObjects: ArrayList<DugObject>? = null

            if (!dugStoreContent.isNullOrEmpty()) {
                dugObjects = ArrayList()
                for (storeContent in dugStoreContent) {
                    try {
                        val dugObject = DugObject()
                        val locationId = storeContent.locationId?.toInt()
                        dugObject.addressId = locationId
                        dugObject.addressName = storeContent.locationId
                        dugObject.roNo = storeContent.locationId ?: ""
                        dugObject.address2 =
                            if (storeContent.address != null) storeContent.address?.addressLine1 else null
                        dugObject.city =
                            if (storeContent.address != null) storeContent.address?.city else null
                        dugObject.state =
                            if (storeContent.address != null) storeContent.address?.state else null
                        dugObject.zipCode =
                            if (storeContent.address != null) storeContent.address?.zip else null
                        dugObject.distance = storeContent.distance.toString()
                        dugObject.banner = storeContent.polarisBannerName
                        dugObject.latitude = storeContent.latitude ?: 0.0
                        dugObject.longitude = storeContent.longitude
                        dugObjects.add(dugObject)
                    } catch (e: NullPointerException) {
                        reportError(e)
                        LogAdapter.warning("DugObject", "Couldn't map this dug object: $storeContent")
                    } catch (e: NumberFormatException) {
                        reportError(e)
                        LogAdapter.warning("DugObject", "Couldn't map this dug object: $storeContent")
                    }
                }
            }
            return dugObjects
        }

        /**
         * Builds one object from a resolved Store with the given service type and optional
         * location type. Unlike the list converters, it sets fullAddress directly.
         */
        fun convertStoreToDugObject(
            store: Store,
            serviceType: String,
            locationTypeValue: String? = null
        ) :DugObject {

            val dugObject = DugObject()
            dugObject.serviceTypeName = serviceType
            dugObject.city = store.address?.city
            dugObject.state = store.address?.state
            dugObject.zipCode = store.address?.zipcode
            dugObject.address2 = store.address?.line1
            // Single-line "line1 city, state zip" form. Because it is non-empty, getFullAddress()
            // returns it in place of the newline-joined form.
            dugObject.fullAddress = "${store.address?.line1} ${store.address?.city}, ${store.address?.state} ${store.address?.zipcode}"
            dugObject.distance = store.distance?.toString()
            // A null locationId becomes -1. Non-numeric text throws, since this method has no
            // catch.
            dugObject.addressId = store.locationId?.toInt() ?: -1
            dugObject.banner = store.polarisBannerName

            // The rewards store id, or "" when store rewards or its id is missing.
            val roId = store.storeRewards?.storeId ?: ""
            dugObject.roNo = roId
            dugObject.ecomStore = store.ecomStore
            dugObject.locationType = locationTypeValue
            return dugObject
        }
    }

}
