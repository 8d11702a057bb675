package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.BannerDisclaimer
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BaseFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LocationTypePreference
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date
import kotlin.reflect.KClass

class BannerDisclaimerRepository {


    /**
     * The preferences are built from the Settings singleton's app context at construction, so that
     * context must already be set before this repository is created.
     */
    private var timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)

    private var disclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)

    private var locationTypePreference = LocationTypePreference(Settings.GetSingltone().appContext)


    /**
     * These are compile-time constants and are inlined into callers, so changing a value requires
     * recompiling every user.
     */
    companion object {
        const val FLASH_TITLE = "Flash.Title"
        const val BACKWARD_COMPATIBILITY_EDIT_CHECKOUT_OSS_MESSAGE =
            "BackwardCompatibility.OSSMessage.OrderPages"
        const val REFUND_CONFIRMATION_IN_REVIEW_MARKETPLACE_SUB_HEADER_TEXT =
            "RefundItems.Confirmation.Header.InReviewForMarketplace"
        const val DUG_ARRIVAL_HELP_US_FIND_INSTRUCTIONS =
            "DugArrivalRedesign.HelpUsFindUInstructions"
        const val DUG_ARRIVAL_HELP_US_FIND_DUG_LITE_INSTRUCTIONS =
            "DugArrivalRedesign.DugLite.HelpUsFindUInstructions"
        const val FLASH_UNAVAILABLE_PREBOOK_CHECKOUT_ITEM_COUNT_EXCEEDED_MESSAGE =
            "FlashUnavailable.Prebook.Checkout.ItemCountExceeded"
        const val FLASH_UNAVAILABLE_PREBOOK_CHECKOUT_MTO_ITEM_PRESENT_MESSAGE =
            "FlashUnavailable.Prebook.Checkout.MtoItemPresent"
        const val FLASH_UNAVAILABLE_PREBOOK_CHECKOUT_RESERVATION_EXPIRED_MESSAGE =
            "FlashUnavailable.Prebook.Checkout.ReservationExpired"
        const val FLASH_UNAVAILABLE_PREBOOK_CHECKOUT_NO_CAPACITY_MESSAGE =
            "FlashUnavailable.Prebook.Checkout.NoCapacity"
        const val FLASH_PREBOOK_CHECKOUT_MTO_ITEM_PRESENT_MESSAGE =
            "Flash.Prebook.Checkout.MtoItemPresent"
        const val FLASH_PREBOOK_CHECKOUT_RESERVATION_EXPIRED_MESSAGE =
            "Flash.Prebook.Checkout.ReservationExpired"
        const val FLASH_PREBOOK_CHECKOUT_ITEM_COUNT_EXCEEDED_MESSAGE =
            "Flash.Prebook.Checkout.ItemCountExceeded"
        const val FLASH_CHECKOUT_ALL_MTO_CART_ITEMS_MESSAGE =
            "Flash.Checkout.All.MTOCartItems"
        const val FLASH_CHECKOUT_ALL_ITEM_COUNT_EXCEEDED_MESSAGE =
            "Flash.Checkout.All.ItemCountExceeded"
        const val FLASH_DUG_CHECKOUT_ALL_ITEM_COUNT_EXCEEDED_MESSAGE =
            "FlashDug.Checkout.All.ItemCountExceeded"
        const val FLASH_DUG_UNAVAILABLE_PREBOOK_CHECKOUT_NO_CAPACITY =
            "FlashDugUnavailable.Prebook.Checkout.NoCapacity"
        const val FLASH_UNAVAILABLE_PREBOOK_CHECKOUT_AFTER_HOURS =
            "FlashUnavailable.Prebook.Checkout.AfterHours"
        const val FLASH_UNAVAILABLE_PREBOOK_CHECKOUT_ADDRESS_NOT_ELIGIBLE =
            "FlashUnavailable.Prebook.Checkout.AddressNotEligible"
        const val DUG_LEGAL_ASK_MESSAGE = "Dug.LegalAsk.Message"
        const val CHECKOUT_DRIVER_TIP_INFO = "NewCheckout.DriverTip.Info"
        const val CHECKOUT_DRIVER_MAX_TIP_ERROR = "Tipping.MaxTipError"
        const val DUG_ARRIVAL_ON_THE_WAY_INSTRUCTIONS = "DugArrivalRedesign.OntheWayInstructions"
        const val DUG_ARRIVAL_SHOW_CODE_INSTRUCTIONS = "DugArrivalRedesign.ShowCodeInstructions"
        const val SNAPV2_OSS_MESSAGE = "SNAPV2.OSSMessage.OrderPages"
    }

    /**
     * Returns nothing and gives the caller no signal. Results arrive only through the callbacks,
     * and within the freshness window no request is made at all.
     */
    fun getBannerDisclaimers() {
        val currentTime = Date().time
        val savedTimeStamp = timeStampPreferences.bannerDisclaimer
        // Wall-clock milliseconds since the last saved timestamp. For example, a gap of 10800000
        // ms is 3 × 60 × 60 × 1000, exactly three hours, which is not yet stale because the check
        // is strictly greater. If the device clock moves back before the saved value, the gap is
        // negative and nothing is fetched.
        val timeDifferenceInMilliSeconds = currentTime - savedTimeStamp
        // Refetch only when the cached disclaimers are older than 3 hours
        if (timeDifferenceInMilliSeconds > 10800000L) {
            // Picks the factory matching the requested class, falling back to the general one
            val factoryClass: KClass<*> = GeneralNetworkFactory::class
            // factoryClass is always GeneralNetworkFactory::class, which matches none of the
            // listed branches, so the else arm supplies the instance. The cast below relies on the
            // factory being a GeneralNetworkFactory and throws ClassCastException for any other
            // branch.
            val factory: BaseFactory = when (factoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            }
            (factory as GeneralNetworkFactory)
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<BannerDisclaimer>() {
                    override fun onSuccess(response: BannerDisclaimer) {
                        processResponse(response)
                    }

                    // Any network failure falls back to the disclaimers bundled as an asset, so
                    // callers still get data offline.
                    override fun onError(error: NetworkError) {
                        getDisclaimerFromAsset()
                    }

                })
                .fetchBannerDisclaimerData()
                .startNwConnection()
        }
    }

}
