/*
 * Fetches a banner disclaimer response at most once per three-hour window and copies its
 * location-keyed entries into preference stores that other code reads. getBannerDisclaimers checks
 * the saved timestamp and, when the window has passed, starts a network request whose callback
 * sends success to processResponse and failure to getDisclaimerFromAsset, which parses a bundled
 * JSON file instead. Both paths run getAndSaveWUgDataInPreference, which saves pickup models and a
 * set of raw texts. processResponse then writes many more texts, filling %@ placeholders through
 * getText with values from the banner entry for the app's host name, and overwrites some of the
 * same preferences. Only processResponse saves the fetch time, so after a failed fetch the next
 * call tries the network again.
 */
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
import android.util.Log
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Message

/**
 * Results never come back as return values from the fetch and save methods: they land in the
 * preference wrappers below, built from the app context when the repository is created, so callers
 * read those preferences after the callback has run.
 */
class BannerDisclaimerRepository {

    /**
     * Read only by getBannerDisclaimers for the last fetch time; the write goes through ts, a
     * second TimeStampPreferences built on the same app context.
     */
    private var timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)

    /**
     * Target of every disclaimer text, link and flash message extracted here; a later write to the
     * same property replaces an earlier one, so the order of blocks in processResponse and
     * getAndSaveWUgDataInPreference decides which value stays.
     */
    private var disclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)

    /**
     * Used only by getAndSaveWUgDataInPreference, which stores each pickup model from a response
     * through it.
     */
    private var locationTypePreference = LocationTypePreference(Settings.GetSingltone().appContext)

    /**
     * Location keys exposed on the class; each value equals a location string compared elsewhere
     * in this file, either through a top-level constant of a similar name or as a literal in
     * getAndSaveWUgDataInPreference, so changing one without the other makes the two sides stop
     * matching.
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
     * Returns at once; the request runs asynchronously and its outcome reaches the preferences
     * only through the callback. Example: a stamp saved 2 hours ago gives 7,200,000 ms, below
     * 10,800,000 (3 h × 3,600,000 ms), so nothing happens; at 3 h 1 min the difference is
     * 10,860,000 and a fetch starts. A stamp later than the device clock gives a negative
     * difference and also skips the fetch.
     */
    fun getBannerDisclaimers() {
        val currentTime = Date().time
        // Compared as milliseconds since the epoch, the unit processResponse stores through
        // ts.setBannerDisclaimer(Date().time).
        val savedTimeStamp = timeStampPreferences.bannerDisclaimer
        val timeDifferenceInMilliSeconds = currentTime - savedTimeStamp
        // Refetch only when the cached disclaimers are older than 3 hours
        if (timeDifferenceInMilliSeconds > 10800000L) {
            // Picks the factory matching the requested class, falling back to the general one
            val factoryClass: KClass<*> = GeneralNetworkFactory::class
            // factoryClass is fixed to GeneralNetworkFactory::class, which no branch lists, so the
            // else branch runs; the cast to GeneralNetworkFactory below depends on this and would
            // throw ClassCastException if any other listed factory were chosen. The callback is
            // attached in the chain before startNwConnection begins the request.
            val factory: BaseFactory<*> = when (factoryClass) {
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
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<BannerDisclaimer> {
                    // The success path runs the full processResponse, which is also the only place
                    // the fetch time is saved.
                    override fun onSuccess(response: BannerDisclaimer) {
                        processResponse(response)
                    }

                    // Any network error falls back to the bundled asset; the error details are not
                    // inspected, and because that path saves no timestamp, the next
                    // getBannerDisclaimers call repeats the request.
                    override fun onError(error: NetworkError) {
                        getDisclaimerFromAsset()
                    }

                })
                .fetchBannerDisclaimerData()
                .startNwConnection()
        }
    }

    /**
     * Writer for the fetch time; processResponse calls setBannerDisclaimer on it, while the read
     * in getBannerDisclaimers goes through timeStampPreferences.
     */
    private var ts = TimeStampPreferences(Settings.GetSingltone().appContext)

    /**
     * Each block searches the disclaimer list for the first entry whose location equals one key,
     * then stores that entry's title and/or message, mostly after getText placeholder expansion.
     * Most blocks write only when the entry and the part exist, so a missing key keeps the value
     * from an earlier run; the SNAP, backward-compatibility, refund marketplace, Dug legal, flash,
     * Dug arrival and highlight-savings blocks instead reset to empty text or null. With a null
     * disclaimer list every lookup yields null, so only those resetting blocks write.
     */
    fun processResponse(response: BannerDisclaimer) {

        // Banner entry whose name matches the current app banner's host name
        val bannerMap = response.banner?.filterNotNull()
            ?.firstOrNull { it["name"] == Settings.GetSingltone().appBanner.hostName } ?: mapOf()

        // The call receives the whole response. It runs before any disclaimer text is written.
        getAndSaveWUgDataInPreference(response)

        // [Disclaimer] [location=Cart.EstimatedSubtotal.Info.Wysiwyg]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == WYSIWYG_CART_SUBTOTAL_INFO_TITLE }?.let {
                // Message and title are handled independently; each is stored only when present,
                // so an entry carrying just a title leaves the stored message from an earlier run
                // untouched.
                it.message?.let {
                    disclaimerPreferences.wysiwygCartSubtotalInfoMessage = getText(bannerMap, it)
                }
                it.title?.let {
                    disclaimerPreferences.wysiwygCartSubtotalInfoTitle = getText(bannerMap, it)
                }
            }

        // [Disclaimer] [location= Checkout.EstimatedTotal.Info.Wysiwyg]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == WYSIWYG_CHECKOUT_TOTAL_INFO_TITLE }?.let {
                it.message?.let {
                    disclaimerPreferences.wysiwygCheckoutTotalInfoMessage = getText(
                            bannerMap,
                            it
                        )
                }
                it.title?.let {
                    disclaimerPreferences.wysiwygCheckoutTotalInfoTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        // [Disclaimer] [location= Checkout.DTS.Error]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_DTS_ERROR }?.let {
                // Same pattern for the delivery-time-slot error: title and message of one entry,
                // each through getText with the banner map.
                it.message?.let {
                    disclaimerPreferences.dTSErrorCheckoutMessage = getText(bannerMap, it)
                }
                it.title?.let {
                    disclaimerPreferences.dTSErrorCheckoutTitle = getText(bannerMap, it)
                }
            }

        // [Disclaimer] [location= Checkout.EstimatedTotal.Subtext]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT }?.let {
                // Only the title is read here, into estimatedTotalDisclaimerMessage; the same
                // location is searched again further down for checkoutEstimatedTotalSubtextTitle
                // and checkoutEstimatedTotalSubtextMessage, so one entry's title fills two
                // preferences.
                it.title?.let {
                    disclaimerPreferences.estimatedTotalDisclaimerMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        // [Disclaimer] [location= Checkout.EstimatedTotal.SubtextMTO]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_SubtextMTO }?.let {
                // SubtextMTO and the SubtextMTODeal key below are separate locations; for both
                // only the title is stored, each into its own preference.
                it.title?.let {
                    disclaimerPreferences.estimatedMtoOrderDisclaimerMessage = getText(bannerMap, it)
                }
            }
        // [Disclaimer] [location= Checkout.EstimatedTotal.SubtextMTODeal]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_SubtextMTODeal }?.let {
                it.title?.let {
                    disclaimerPreferences.estimatedMtoCheckoutDisclaimerMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // [Disclaimer] [location= Checkout.EstimatedTaxesAndFees]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_TAXES_FEES }?.let {
                // Title and message of the taxes-and-fees entry are found by two separate searches
                // with the same predicate on the same list, so both parts always come from one
                // entry.
                it.title?.let {
                    disclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        // [Disclaimer] [location= Checkout.EstimatedTaxesAndFees]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_TAXES_FEES }?.let {
                // This second search repeats the one above and stores the message part of that
                // same entry.
                it.message?.let {
                    disclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // [Disclaimer] [location= NewCheckout.DriverTip.Info]
        response.disclaimer?.firstOrNull { it?.location == CHECKOUT_DRIVER_TIP_INFO }?.let {
            it.title?.let {
                disclaimerPreferences.checkoutDriverTipTitle = getText(
                        bannerMap,
                        it
                    )
            }
            it.message?.let {
                disclaimerPreferences.checkoutDriverTipMessage = getText(
                        bannerMap,
                        it
                    )
            }
        }

        // [Disclaimer] [location= Tipping.MaxTipError]
        response.disclaimer?.firstOrNull { it?.location == CHECKOUT_MAX_TIP_ERROR_MESSAGE }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutDriverMaxTipErrorMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // [Disclaimer] [location= OrderConfirmation.EstimatedTaxesAndFees]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == ORDER_CONFIRMATION_ESTIMATED_TAXES_FEES }?.let {
                // Order confirmation repeats the two-search pattern: title here, message in the
                // next block, both from the first entry for the location.
                it.title?.let {
                    disclaimerPreferences.orderConfirmationEstimatedTaxesAndFeesTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        // [Disclaimer] [location= OrderConfirmation.EstimatedTaxesAndFees]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == ORDER_CONFIRMATION_ESTIMATED_TAXES_FEES }?.let {
                it.message?.let {
                    disclaimerPreferences.orderConfirmationEstimatedTaxesAndFeesMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //Leave Bags legal message
        // [Disclaimer] [location= Checkout.OrderInfo.LeaveBagsAtDoor]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_LEAVE_BAG_COMPLIANCE_MESSAGE }
            ?.let {
                // Only the title of the leave-bags entry is read, and it is stored under a
                // preference named as a message.
                it.title?.let {
                    disclaimerPreferences.checkoutUnattendedLegalComplianceMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //3PL legal message
        // [Disclaimer] [location= Checkout.OrderInfo.3PL.Disclaimer]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_3PL_DISCLAIMER_MESSAGE }
            ?.let {
                it.title?.let {
                    disclaimerPreferences.checkout3PLDisclaimerMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //Premium legal message
        // [Disclaimer] [location= Checkout.OrderInfo.Premium.Disclaimer]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_PREMIUM_DISCLAIMER }
            ?.let {
                it.title?.let {
                    disclaimerPreferences.checkoutPremiumDisclaimerMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //ClubCard Savings legal message
        // [Disclaimer] [location= Checkout.ClubCardSavings]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_CLUB_CARD_SAVINGS_MESSAGE }
            ?.let {
                // For club card savings only the message is read; a title on that entry is
                // ignored.
                it.message?.let {
                    disclaimerPreferences.checkoutClubCardSavingsMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= Checkout.DeliveryFee Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_DELIVERY_FEE }
            ?.let {
                // Delivery fee, service fee, estimated total, banner trucks, credit on account and
                // order size each get a title search followed by a message search on the same
                // location; a missing part leaves its preference unchanged.
                it.title?.let {
                    disclaimerPreferences.checkoutDeliveryFeeTitle = getText(bannerMap, it)
                }
            }
        //[location= Checkout.DeliveryFee Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_DELIVERY_FEE }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutDeliveryFeeMessage = getText(bannerMap, it)
                }
            }
        //[location= Checkout.ServiceFee Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_SERVICE_FEE }
            ?.let {
                it.title?.let {
                    disclaimerPreferences.checkoutServiceFeeTitle = getText(bannerMap, it)
                }
            }
        //[location= Checkout.ServiceFee Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_SERVICE_FEE }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutServiceFeeMessage = getText(bannerMap, it)
                }
            }
        //[location= CHECKOUT_ESTIMATED_TOTAL Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_TOTAL }
            ?.let {
                // CHECKOUT_ESTIMATED_TOTAL is Checkout.EstimatedTotal.Info, a different location
                // from Checkout.EstimatedTotal.Info.Wysiwyg read at the top of this method.
                it.title?.let {
                    disclaimerPreferences.checkoutEstimatedTotalTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ESTIMATED_TOTAL Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_TOTAL }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutEstimatedTotalMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT }
            ?.let {
                // CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT is the key of the
                // estimatedTotalDisclaimerMessage block above, so this title equals the value
                // stored there.
                it.title?.let {
                    disclaimerPreferences.checkoutEstimatedTotalSubtextTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutEstimatedTotalSubtextMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_BANNER_TRUCKS Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_BANNER_TRUCKS }
            ?.let {
                // Same title-then-message pattern for the banner trucks entry.
                it.title?.let {
                    disclaimerPreferences.checkoutBannerTrucksTitle = getText(bannerMap, it)
                }
            }
        //[location= CHECKOUT_BANNER_TRUCKS Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_BANNER_TRUCKS }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutBannerTrucksMessage = getText(bannerMap, it)
                }
            }
        //[location= CHECKOUT_CREDIT_ON_ACCOUNT Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_CREDIT_ON_ACCOUNT }
            ?.let {
                it.title?.let {
                    disclaimerPreferences.checkoutCreditOnAccountTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_CREDIT_ON_ACCOUNT Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_CREDIT_ON_ACCOUNT }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutCreditOnAccountMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ORDERSIZE Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_SIZE }
            ?.let {
                // Order size title, followed by its message in the next block.
                it.title?.let {
                    disclaimerPreferences.checkoutOrderSizeTitle = getText(bannerMap, it)
                }
            }
        //[location= CHECKOUT_ORDERSIZE Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_SIZE }
            ?.let {
                // The message is stored in one expression here; behavior matches the multi-line
                // blocks.
                it.message?.let { disclaimerPreferences.checkoutOrderSizeMessage = getText(bannerMap, it) }
            }
        //[location= CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT }
            ?.let {
                // CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT and CHECKOUT_ORDER_INFO_DUGTITLE both
                // hold Checkout.OrderInfo.Address.DUG, so the entry found here also supplies
                // checkoutOrderInfoDUGTitle and checkoutOrderInfoDUGMessage below.
                it.title?.let {
                    disclaimerPreferences.checkoutOrderInfoAddressDUGSubTextTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutOrderInfoAddressDUGSubTextMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ORDER_INFO_ADDRESSDELIVERY_SUBTEXT Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_ADDRESSDELIVERY_SUBTEXT }
            ?.let {
                // Delivery address subtext uses its own location,
                // Checkout.OrderInfo.Address.Delivery.
                it.title?.let {
                    disclaimerPreferences.checkoutOrderInfoAddressDeliverySubTextTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ORDER_INFO_ADDRESSDELIVERY_SUBTEXT Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_ADDRESSDELIVERY_SUBTEXT }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutOrderInfoAddressDeliverySubTextMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ORDER_INFO_DUGTITLE Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_DUGTITLE }
            ?.let {
                // Matches the same entry as the Address.DUG subtext blocks above, so these two
                // preferences receive the same title and message text.
                it.title?.let {
                    disclaimerPreferences.checkoutOrderInfoDUGTitle = getText(bannerMap, it)
                }
            }
        //[location= CHECKOUT_ORDER_INFO_DUGTITLE Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_DUGTITLE }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutOrderInfoDUGMessage = getText(bannerMap, it)
                }
            }
        //[location= CHECKOUT_ORDER_INFO_DUGDATESUBTEXT Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_DUGDATESUBTEXT }
            ?.let {
                // The DUG date subtext location is Checkout.OrderInfo.Date.DUG, distinct from the
                // address key.
                it.title?.let {
                    disclaimerPreferences.checkoutOrderInfoDUGDateSubtextTitle = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= CHECKOUT_ORDER_INFO_DUGDATESUBTEXT Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_ORDER_INFO_DUGDATESUBTEXT }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.checkoutOrderInfoDUGDateSubtextMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }
        //[location= OFFER_ALL Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == OFFER_ALL }
            ?.let {
                // Offer texts for offer.all and, below, offer.bxgy follow the title-then-message
                // pattern.
                it.title?.let {
                    disclaimerPreferences.offerAllTitle = getText(bannerMap, it)
                }
            }
        //[location= OFFER_ALL Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == OFFER_ALL }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.offerAllMessage = getText(bannerMap, it)
                }
            }
        //[location= OFFER_BXGY Type = Title]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == OFFER_BXGY }
            ?.let {
                // The buy-x-get-y title; its message follows in a separate search.
                it.title?.let {
                    disclaimerPreferences.offerBXGYTitle = getText(bannerMap, it)
                }
            }

        //[location= OFFER_BXGY Type = Message]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == OFFER_BXGY }
            ?.let {
                it.message?.let {
                    disclaimerPreferences.offerBXGYMessage = getText(bannerMap, it)
                }
            }

        //[location= DISCLAIMER_ALL ]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == DISCLAIMER_ALL }
            ?.let {
                // DISCLAIMER_ALL is offer.weeklyAd, the same location
                // getAndSaveWUgDataInPreference already stored raw into disclaimerAllMessage; this
                // later write replaces it with the placeholder-expanded message.
                it.message?.let {
                    disclaimerPreferences.disclaimerAllMessage = getText(bannerMap, it)
                }
            }
        //[location= Disclaimer Subscription ]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == SUBSCRIPTION_DISCLAIMER_TITLE }
            ?.let {
                // Subscription landing disclaimers store only titles, one for the trial landing
                // and one for enrolled users on the plan landing.
                it.title?.let {
                    disclaimerPreferences.subscriptionDisclaimerMessage = getText(bannerMap, it)
                }
            }

        //[location= Disclaimer Subscription User Enrolled]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TITLE }
            ?.let {
                it.title?.let {
                    disclaimerPreferences.subscriptionEnrolledUserDisclaimerMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // Refund footer text for regular orders; the next block reads a separate FooterMP location
        // into the marketplace-order preference.
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == REFUND_ITEMS_ORDER_DETAILS_FOOTER }
            ?.let {
                it.title?.let {
                    disclaimerPreferences.refundItemsFooterText = getText(bannerMap, it)
                }
            }

        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == REFUND_ITEMS_ORDER_DETAILS_FOOTER_MP }
            ?.let {
                it.title?.let {
                    disclaimerPreferences.refundItemsFooterTextForMPOrders = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // Approved refund header: the title goes to the header text and the message to the sub
        // header text.
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == REFUND_ORDER_CONFIRMATION_APPROVED }
            ?.let {
                // Title and message are separate optional parts; either can be stored without the
                // other.
                it.title?.let {
                    disclaimerPreferences.refundOrderConfirmationApprovedHeaderText = getText(
                            bannerMap,
                            it
                        )
                }
                it.message?.let {
                    disclaimerPreferences.refundOrderConfirmationApprovedSubHeaderText = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // In-review header follows the same title/message split as the approved header.
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == REFUND_ORDER_CONFIRMATION_IN_REVIEW }
            ?.let {
                it.title?.let {
                    disclaimerPreferences.refundOrderConfirmationInReviewHeaderText = getText(
                            bannerMap,
                            it
                        )
                }
                it.message?.let {
                    disclaimerPreferences.refundOrderConfirmationInReviewSubHeaderText = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // Raw message text is stored without getText, so any %@ stays literal. A found entry with
        // no message stores an empty string; the let ends in an assignment and yields Unit, so run
        // executes only when no entry has this location.
        response.disclaimer?.firstOrNull { it?.location == REFUND_ORDER_CONFIRMATION_IN_REVIEW_MARKETPLACE }
            ?.let {
                disclaimerPreferences.refundOrderConfirmationInReviewMarketplaceSubHeaderText = it.message?.text ?: ""
            } ?: run { disclaimerPreferences.refundOrderConfirmationInReviewMarketplaceSubHeaderText = "" }

        //Chat Hours message
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHAT_HOURS }
            ?.let {
                // Chat hours reads only the message, expanded through getText.
                it.message?.let {
                    disclaimerPreferences.chatHoursSubtitleText = getText(bannerMap, it)
                }
            }

        // [Disclaimer] [location=Checkout.PleaseNote.Wysiwyg]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_PLEASE_NOTE_WYSIWYG }?.let {
                // The three Please Note locations (Wysiwyg, NonWysiwyg, Prop65) store only titles,
                // each into its own preference.
                it.title?.let {
                    disclaimerPreferences.checkoutPleaseNoteWysiwygMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // [Disclaimer] [location=Checkout.PleaseNote.NonWysiwyg]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_PLEASE_NOTE_NON_WYSIWYG }?.let {
                it.title?.let {
                    disclaimerPreferences.checkoutPleaseNoteNonWysiwygMessage = getText(
                            bannerMap,
                            it
                        )
                }
            }

        // [Disclaimer] [location=Checkout.PleaseNote.Prop65]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == CHECKOUT_PROP_65 }?.let {
                // Prop65 note follows the same title-only pattern.
                it.title?.let {
                    disclaimerPreferences.checkoutProp65Message = getText(bannerMap, it)
                }
            }

        // [Disclaimer] [location=InStore.Cart.Disclaimer]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == IN_STORE_CART_DISCLAIMER }?.let {
                // In-store cart and onboarding email disclaimers read only the message part.
                it.message?.let {
                    disclaimerPreferences.inStoreCartDisclaimer = getText(bannerMap, it)
                }
            }

        // [Disclaimer] [location=Onboarding.Email.Disclaimer]
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == ONBOARDING_EMAIL_DISCLAIMER }?.let {
                it.message?.let {
                    disclaimerPreferences.onBoardingEmailDisclaimer = getText(bannerMap, it)
                }
            }

        // [Disclaimer] [location=SNAPV2.OSSMessage.OrderPages]
        response.disclaimer?.firstOrNull { it?.location == SNAPV2_OSS_MESSAGE_ORDER_PAGES }?.let {
            // The inner let ends in an assignment and so yields Unit when a title exists; when the
            // entry is missing or its title is null the chain is null and run clears both message
            // and URL to empty strings.
            it.title?.let { DisclaimerMessage ->
                disclaimerPreferences.setSnapv2OssMessage(DisclaimerMessage.text ?: "")
                disclaimerPreferences.snapv2OssUrl = DisclaimerMessage.linkTo ?: ""
            }
        } ?: run {
            // Clearing both fields together keeps message and URL from different responses from
            // being mixed.
            disclaimerPreferences.setSnapv2OssMessage("")
            disclaimerPreferences.snapv2OssUrl = ""
        }

        // [Disclaimer] [location=BackwardCompatibility.OSSMessage.OrderPages]
        response.disclaimer?.firstOrNull { it?.location == BACKWARDCOMPATIBILITY_OSS_MESSAGE_ORDER_PAGES }
            ?.let {
                // Same store-or-clear behavior as the SNAP block, for the backward-compatibility
                // message and URL.
                it.title?.let { DisclaimerMessage ->
                    disclaimerPreferences.setBackwardCompatibilityEditCheckoutOssMessage(
                        DisclaimerMessage.text ?: ""
                    )
                    disclaimerPreferences.backwardCompatibilityEditCheckoutOssUrl = DisclaimerMessage.linkTo ?: ""
                }
            } ?: run {
            disclaimerPreferences.setBackwardCompatibilityEditCheckoutOssMessage("")
            disclaimerPreferences.backwardCompatibilityEditCheckoutOssUrl = ""
        }

        // The fetch time is stamped here, after the blocks above and before the ones below; an
        // exception from any earlier step leaves the stamp unset, so the next getBannerDisclaimers
        // call fetches again.
        ts.setBannerDisclaimer(Date().time)

        //ACCOUNT_DELETION_INFO_MESSAGE
        response.disclaimer?.filterNotNull()
            ?.firstOrNull { disclaimer -> disclaimer.location == ACCOUNT_DELETION_INFO_MESSAGE }
            ?.let {
                // The title text is stored raw, not through getText; getAndSaveWUgDataInPreference
                // writes the same preference from Account.Delete earlier, and this write happens
                // later.
                it.title?.let {
                    disclaimerPreferences.accountDeletionInfoMessage = it.text ?: ""
                }
            }

        // A missing entry stores an empty string; a found entry stores its message text, or an
        // empty string when the message or its text is null.
        response.disclaimer?.firstOrNull { it?.location == DUG_LEGAL_ASK_MESSAGE }?.let {
            disclaimerPreferences.setDugLegalAskMessage(it.message?.text ?: "")
        } ?: disclaimerPreferences.setDugLegalAskMessage("")

        // When the entry is missing, or found with null title text, the inner chain yields null
        // and the elvis stores null as the flash title.
        response.disclaimer?.firstOrNull { it?.location == FLASH_TITLE }?.let {
            it.title?.text?.let { message -> disclaimerPreferences.setFlashTitle(message) }
        } ?: disclaimerPreferences.setFlashTitle(null)

        // flashReleaseMessage takes a status key and a text. Each block below pairs one location
        // with one key, here Flash.Checkout.All.ItemCountExceeded with SLOT_ITEM_COUNT_EXCEEDED,
        // and passes null when the entry or its message text is missing.
        response.disclaimer?.firstOrNull { it?.location == FLASH_CHECKOUT_SLOT_SCREEN_ITEM_COUNT }?.let {
            it.message?.text?.let { message ->
                disclaimerPreferences.flashReleaseMessage(
                    "SLOT_ITEM_COUNT_EXCEEDED",
                    message
                )
            }
        } ?: disclaimerPreferences.flashReleaseMessage(
            "SLOT_ITEM_COUNT_EXCEEDED",
            null
        )

        // The DUG variant of the slot item-count message uses the key with a _DUG suffix.
        response.disclaimer?.firstOrNull { it?.location == FLASHDUG_CHECKOUT_SLOT_SCREEN_ITEM_COUNT }?.let {
            it.message?.text?.let { message ->
                disclaimerPreferences.flashReleaseMessage(
                    "SLOT_ITEM_COUNT_EXCEEDED_DUG",
                    message
                )
            }
        } ?: disclaimerPreferences.flashReleaseMessage(
            "SLOT_ITEM_COUNT_EXCEEDED_DUG",
            null
        )

        // Flash.Checkout.All.MTOCartItems maps to the MTO_CART_ITEMS key.
        response.disclaimer?.firstOrNull { it?.location == FLASH_CHECKOUT_SLOT_MTO_CART_ITEMS }?.let {
            it.message?.text?.let { message ->
                disclaimerPreferences.flashReleaseMessage(
                    "MTO_CART_ITEMS",
                    message
                )
            }
        } ?: disclaimerPreferences.flashReleaseMessage(
            "MTO_CART_ITEMS",
            null
        )

        // The prebook item-count location maps to ITEM_COUNT_EXCEEDED, a different key from the
        // slot-screen one above.
        response.disclaimer?.firstOrNull { it?.location == FLASH_CHECKOUT_ITEM_COUNT }?.let {
            it.message?.text?.let { message ->
                disclaimerPreferences.flashReleaseMessage(
                    "ITEM_COUNT_EXCEEDED",
                    message
                )
            }
        } ?: disclaimerPreferences.flashReleaseMessage(
            "ITEM_COUNT_EXCEEDED",
            null
        )

        // Flash.Prebook.Checkout.ReservationExpired maps to RESERVATION_EXPIRED.
        response.disclaimer?.firstOrNull { it?.location == FLASH_CHECKOUT_RESERVATION_EXPIRED }?.let {
            it.message?.text?.let { message ->
                disclaimerPreferences.flashReleaseMessage(
                    "RESERVATION_EXPIRED",
                    message
                )
            }
        } ?: disclaimerPreferences.flashReleaseMessage(
            "RESERVATION_EXPIRED",
            null
        )

        // Flash.Prebook.Checkout.MtoItemPresent maps to MTO_ITEM_PRESENT.
        response.disclaimer?.firstOrNull { it?.location == FLASH_CHECKOUT_MTO_ITEM }?.let {
            it.message?.text?.let { message ->
                disclaimerPreferences.flashReleaseMessage(
                    "MTO_ITEM_PRESENT",
                    message
                )
            }
        } ?: disclaimerPreferences.flashReleaseMessage(
            "MTO_ITEM_PRESENT",
            null
        )

        // The unavailable messages go through flashUnavailableReleaseMessage; the key strings
        // overlap with those given to flashReleaseMessage (MTO_ITEM_PRESENT, ITEM_COUNT_EXCEEDED,
        // RESERVATION_EXPIRED), but the texts come from the FlashUnavailable locations.
        response.disclaimer?.firstOrNull { it?.location == FLASHUNAVAILABLE_CHECKOUT_SLOT_MTO_CART_ITEMS }
            ?.let {
                it.message?.text?.let { message ->
                    disclaimerPreferences.flashUnavailableReleaseMessage(
                        "MTO_ITEM_PRESENT",
                        message
                    )
                }
            } ?: disclaimerPreferences.flashUnavailableReleaseMessage(
            "MTO_ITEM_PRESENT",
            null
        )

        // FlashUnavailable item count maps to ITEM_COUNT_EXCEEDED; null when the entry or its
        // message text is missing.
        response.disclaimer?.firstOrNull { it?.location == FLASHUNAVAILABLE_CHECKOUT_ITEM_COUNT }?.let {
            it.message?.text?.let { message ->
                disclaimerPreferences.flashUnavailableReleaseMessage(
                    "ITEM_COUNT_EXCEEDED",
                    message
                )
            }
        } ?: disclaimerPreferences.flashUnavailableReleaseMessage(
            "ITEM_COUNT_EXCEEDED",
            null
        )

        response.disclaimer?.firstOrNull { it?.location == FLASHUNAVAILABLE_CHECKOUT_RESERVATION_EXPIRED }
            ?.let {
                it.message?.text?.let { message ->
                    disclaimerPreferences.flashUnavailableReleaseMessage(
                        "RESERVATION_EXPIRED",
                        message
                    )
                }
            } ?: disclaimerPreferences.flashUnavailableReleaseMessage(
            "RESERVATION_EXPIRED",
            null
        )

        // NoCapacity for delivery and, in the next block, NO_CAPACITY_DUG from the separate
        // FlashDugUnavailable location.
        response.disclaimer?.firstOrNull { it?.location == FLASHUNAVAILABLE_CHECKOUT_NO_CAPACITY }
            ?.let {
                it.message?.text?.let { message ->
                    disclaimerPreferences.flashUnavailableReleaseMessage(
                        "NO_CAPACITY",
                        message
                    )
                }
            } ?: disclaimerPreferences.flashUnavailableReleaseMessage(
            "NO_CAPACITY",
            null
        )

        // The DUG no-capacity text has its own location and key.
        response.disclaimer?.firstOrNull { it?.location == FLASHDUGUNAVAILABLE_CHECKOUT_NO_CAPACITY }
            ?.let {
                it.message?.text?.let { message ->
                    disclaimerPreferences.flashUnavailableReleaseMessage(
                        "NO_CAPACITY_DUG",
                        message
                    )
                }
            } ?: disclaimerPreferences.flashUnavailableReleaseMessage(
            "NO_CAPACITY_DUG",
            null
        )

        // The AfterHours location is stored under the UNAVAILABLE key, whose name differs from the
        // location's.
        response.disclaimer?.firstOrNull { it?.location == FLASHUNAVAILABLE_CHECKOUT_AFTERHOURS }
            ?.let {
                it.message?.text?.let { message ->
                    disclaimerPreferences.flashUnavailableReleaseMessage(
                        "UNAVAILABLE",
                        message
                    )
                }
            } ?: disclaimerPreferences.flashUnavailableReleaseMessage(
            "UNAVAILABLE",
            null
        )

        // The address-not-eligible text uses the ADDRESS_NOT_ELIGIBLE key.
        response.disclaimer?.firstOrNull { it?.location == FLASHUNAVAILABLE_CHECKOUT_ADDRESS_NOT_ELIGIBLE }
            ?.let {
                it.message?.text?.let { message ->
                    disclaimerPreferences.flashUnavailableReleaseMessage(
                        "ADDRESS_NOT_ELIGIBLE",
                        message
                    )
                }
            } ?: disclaimerPreferences.flashUnavailableReleaseMessage(
            "ADDRESS_NOT_ELIGIBLE",
            null
        )

        //[location= ON_THE_WAY_INSTRUCTIONS ]
        response.disclaimer?.firstOrNull { it?.location == ON_THE_WAY_INSTRUCTIONS }?.let {
            // Dug arrival instructions are stored raw; a found entry without a message stores an
            // empty string, and run stores one only when the location is absent.
            disclaimerPreferences.dugArrivalOnTheWayInstructions = it.message?.text ?: ""
        } ?: run { disclaimerPreferences.dugArrivalOnTheWayInstructions = "" }

        //[location= HELP_US_FIND_U_INSTRUCTIONS ]
        response.disclaimer?.firstOrNull { it?.location == HELP_US_FIND_U_INSTRUCTIONS }?.let {
            // Help-us-find text follows the same empty-string rules as the on-the-way
            // instructions.
            disclaimerPreferences.dugArrivalHelpUsFindInstructions = it.message?.text ?: ""
        } ?: run { disclaimerPreferences.dugArrivalHelpUsFindInstructions = "" }

        //[location= HELP_US_FIND_U_INSTRUCTIONS_FOR_DUGLITE ]
        response.disclaimer?.firstOrNull { it?.location == HELP_US_FIND_U_INSTRUCTIONS_FOR_DUGLITE }
            ?.let {
                // The DugLite variant has its own location and preference.
                disclaimerPreferences.dugArrivalHelpUsFindDugLiteInstructions = it.message?.text ?: ""
            }
            ?: run { disclaimerPreferences.dugArrivalHelpUsFindDugLiteInstructions = "" }

        //[location= SHOW_CODE_INSTRUCTIONS ]
        response.disclaimer?.firstOrNull { it?.location == SHOW_CODE_INSTRUCTIONS }?.let {
            // Show-code instructions follow the same pattern.
            disclaimerPreferences.dugArrivalShowCodeInstructions = it.message?.text ?: ""
        } ?: run { disclaimerPreferences.dugArrivalShowCodeInstructions = "" }

        // A null highlightSavings passes an empty set.
        response.highlightSavings?.let {
            disclaimerPreferences.setHighlightSavingsSubCopies(it)
        } ?: disclaimerPreferences.setHighlightSavingsSubCopies(emptySet())

    }

    /**
     * Applies only getAndSaveWUgDataInPreference, not processResponse, so the placeholder-expanded
     * texts that processResponse alone writes keep their previous values, and no fetch time is
     * saved.
     */
    fun getDisclaimerFromAsset() {
        val gson = Gson()
        // The file name is resolved against the app's bundled assets through AssetUtils and the
        // singleton's app context.
        val jsonDataFromAsset = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "appdisclaimer.json")
        // The asset is parsed with Gson into the same BannerDisclaimer model the network returns,
        // so both paths share one save routine.
        val deliverySlotResponse: BannerDisclaimer = gson.fromJson(jsonDataFromAsset, BannerDisclaimer::class.java)
        // Logs the whole parsed object at debug level under the class name tag.
        Log.d("BannerDisclaimerRepository", "$deliverySlotResponse")

        // Stores pickup models and raw texts from the bundled data exactly as on the network path.
        getAndSaveWUgDataInPreference(deliverySlotResponse)
    }

    /**
     * Saves the pickup models and the disclaimer texts from a banner response into the preferences.
     */
    fun getAndSaveWUgDataInPreference(response: BannerDisclaimer) {
        // Pickup models are saved one at a time in list order; a null list saves nothing.
        response.pickup?.forEach { pickUpModel ->
            locationTypePreference.savePickUpModel(pickUpModel)
        }

        // Each FreshPass block writes only when the location is found with a non-null title, so an
        // absent key keeps its earlier value; text, link text and link are stored raw, with null
        // parts as empty strings.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Trial"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutTrialText = it.text ?: ""
            disclaimerPreferences.fPCheckOutTrialLinkText = it.linkText ?: ""
            disclaimerPreferences.fPCheckOutTrialLink = it.linkTo ?: ""
        }

        // Trial.v1 writes the same link text and link preferences as Checkout.FreshPass.Trial; it
        // runs second, so when both entries have titles the v1 link values are the ones kept.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Trial.v1"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutTrialV1Text = it.text ?: ""
            disclaimerPreferences.fPCheckOutTrialLinkText = it.linkText ?: ""
            disclaimerPreferences.fPCheckOutTrialLink = it.linkTo ?: ""
        }

        // The no-free-trial checkout entry fills its own three preferences, separate from the
        // trial ones.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.NoFreeTrail"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutNoFreeTrialText = it.text ?: ""
            disclaimerPreferences.fPCheckOutNoFreeTrialLinkText = it.linkText ?: ""
            disclaimerPreferences.fPCheckOutNoFreeTrialLink = it.linkTo ?: ""
        }

        // Landing texts from here on go through setter methods and store only the title text.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.prechurn"
        }?.title?.let {
            disclaimerPreferences.setFpPrechurnDisclaimerText(it.text?:"")
        }

        // Trial landing and its v2 variant are separate locations stored through separate setters.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Trial.Landing"
        }?.title?.let {
            disclaimerPreferences.setFPTrialDiscliamerText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Trial.Landing.v2"
        }?.title?.let {
            disclaimerPreferences.setFPTrialDiscliamerTextV2(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Reenrolling.Landing"
        }?.title?.let {
            disclaimerPreferences.setFPReEnrollingDiscliamerText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Reenrolling.Landing.v2"
        }?.title?.let {
            disclaimerPreferences.setFPReEnrollingDiscliamerTextV2(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Landing.NoFreeTrail"
        }?.title?.let {
            disclaimerPreferences.setFPNoFreeTrialDiscliamerText(it.text ?: "")
        }

        // The re-enrolling checkout entry stores text, link text and link, like the trial entries.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Reenrolling"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutReEnrollingText = it.text ?: ""
            disclaimerPreferences.fPCheckOutReEnrollingLinkText = it.linkText ?: ""
            disclaimerPreferences.fPCheckOutReEnrollingLink = it.linkTo ?: ""
        }

        // The order texts store only the title text; the location strings are literal and matched
        // exactly.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Trial"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderTrailText = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Trial.v1"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderTrailV1Text = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Reenrolling"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderReEnrollingText = it.text ?: ""
        }

        // Extended free trial at checkout uses a setter, while the order variant below is a
        // property assignment.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.ExtendedFreeTrial"
        }?.title?.let {
            disclaimerPreferences.setFpCheckoutExtendedTrialDisclaimerText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.ExtendedFreeTrial"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderExtendedTrialText = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.MonthlyDiscountedUser"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutMonthlyDiscountedUserText = it.text ?: ""
        }

        // The payment/no-payment and trial/no-trial combinations, with and without SNAP, each have
        // their own location and preference.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Payment.Trail"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderPaymentTrial = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Payment.NoTrail"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderPaymentNoTrial = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.NoPayment.Trail"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderNoPaymentTrial = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.NoPayment.NoTrail"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderNoPaymentNoTrial = it.text ?: ""
        }

        // SNAP variants repeat the four combinations above under locations ending in .SNAP.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Payment.Trail.SNAP"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderPaymentTrialSnap = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Payment.NoTrail.SNAP"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderPaymentNoTrialSnap = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.NoPayment.Trail.SNAP"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderNoPaymentTrialSnap = it.text ?: ""
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.NoPayment.NoTrail.SNAP"
        }?.title?.let {
            disclaimerPreferences.fPCheckOutOrderNoPaymentNoTrialSnap = it.text ?: ""
        }

        // offer.weeklyAd and Account.Delete write the same preferences as processResponse's
        // DISCLAIMER_ALL and ACCOUNT_DELETION_INFO_MESSAGE blocks under the same conditions; on
        // the network path processResponse runs afterwards and its values stand.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "offer.weeklyAd"
        }?.message?.let {
            disclaimerPreferences.disclaimerAllMessage = it.text ?: ""
        }

        // The Account.Delete title text is stored raw.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Account.Delete"
        }?.title?.let {
            disclaimerPreferences.accountDeletionInfoMessage = it.text ?: ""
        }

        // From here on each value is written whether or not its location exists: a missing entry
        // or missing text passes null to the setter.
        val flashTitle = response.disclaimer?.filterNotNull()?.find {
            it.location == "Flash.Title"
        }?.title?.text
        // Receives null when Flash.Title is absent or its title has no text.
        disclaimerPreferences.setFlashTitle(flashTitle)

        // The status keys and locations below follow the same pairing as the flash blocks in
        // processResponse.
        val flashSlotItemCountExceed =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Checkout.All.ItemCountExceeded"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage("SLOT_ITEM_COUNT_EXCEEDED", flashSlotItemCountExceed)

        // The DUG slot item-count text goes under the _DUG key.
        val flashDugSlotItemCountExceed =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashDug.Checkout.All.ItemCountExceeded"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage("SLOT_ITEM_COUNT_EXCEEDED_DUG", flashDugSlotItemCountExceed)

        // DUG no-capacity goes through flashUnavailableReleaseMessage, since its location is a
        // FlashDugUnavailable one.
        val flashDugNoCapacity =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashDugUnavailable.Prebook.Checkout.NoCapacity"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage("NO_CAPACITY_DUG", flashDugNoCapacity)

        // Flash.Checkout.All.MTOCartItems maps to MTO_CART_ITEMS, as in processResponse.
        val flashMTOItemsInCart =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Checkout.All.MTOCartItems"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage("MTO_CART_ITEMS", flashMTOItemsInCart)

        val flashCardItemCountExceededError =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Prebook.Checkout.ItemCountExceeded"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage(
            "ITEM_COUNT_EXCEEDED",
            flashCardItemCountExceededError
        )

        val flashReservationExpired =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Prebook.Checkout.ReservationExpired"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage(
            "RESERVATION_EXPIRED",
            flashReservationExpired
        )

        val flashMtoItemPresent =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Prebook.Checkout.MtoItemPresent"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage("MTO_ITEM_PRESENT", flashMtoItemPresent)

        // The unavailable texts reuse key names from the flash texts above but go through
        // flashUnavailableReleaseMessage.
        val flashUnavailableMtoItemPresent =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.MtoItemPresent"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "MTO_ITEM_PRESENT",
            flashUnavailableMtoItemPresent
        )

        val flashUnavailableItemCountExceededError =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.ItemCountExceeded"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "ITEM_COUNT_EXCEEDED",
            flashUnavailableItemCountExceededError
        )

        val flashUnavailableReservationExpired =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.ReservationExpired"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "RESERVATION_EXPIRED",
            flashUnavailableReservationExpired
        )

        val flashUnavailableNoCapacity =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.NoCapacity"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "NO_CAPACITY",
            flashUnavailableNoCapacity
        )

        // AfterHours is stored under UNAVAILABLE, the same pairing processResponse uses.
        val flashUnavailableAfterHours =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.AfterHours"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "UNAVAILABLE",
            flashUnavailableAfterHours
        )

        val flashUnavailableAddressNotEligible =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.AddressNotEligible"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "ADDRESS_NOT_ELIGIBLE",
            flashUnavailableAddressNotEligible
        )

        // Dug arrival texts default to an empty string when absent, the same result
        // processResponse gives for a missing entry.
        val onTheWay =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "DugArrivalRedesign.OntheWayInstructions"
            }?.message?.text ?: ""

        // Assigned even when empty, replacing any earlier instructions.
        disclaimerPreferences.dugArrivalOnTheWayInstructions = onTheWay

        val helpUsFind =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "DugArrivalRedesign.HelpUsFindUInstructions"
            }?.message?.text ?: ""

        disclaimerPreferences.dugArrivalHelpUsFindInstructions = helpUsFind

        val helpUsFindDugLite =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "DugArrivalRedesign.DugLite.HelpUsFindUInstructions"
            }?.message?.text ?: ""

        disclaimerPreferences.dugArrivalHelpUsFindDugLiteInstructions = helpUsFindDugLite

        val showCode =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "DugArrivalRedesign.ShowCodeInstructions"
            }?.message?.text ?: ""

        disclaimerPreferences.dugArrivalShowCodeInstructions = showCode

        // The marketplace in-review header is stored raw, with an empty string when missing.
        val inReviewMarketplace =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "RefundItems.Confirmation.Header.InReviewForMarketplace"
            }?.message?.text ?: ""

        // Always assigned, so a bundled file without this location clears the stored header.
        disclaimerPreferences.refundOrderConfirmationInReviewMarketplaceSubHeaderText = inReviewMarketplace
    }

    /**
     * Returns message.text with each %@ replaced in turn, left to right, by one value per non-null
     * input. The input name yields the app's title_home string resource; any other input is looked
     * up as a bannerMap key, giving an empty string when absent. Example: text Visit %@ in %@,
     * input [name, city], bannerMap {city: Springfield} gives Visit, then the title_home text,
     * then in Springfield. Extra inputs change nothing; extra placeholders stay as literal %@.
     */
    fun getText(bannerMap: Map<String, String>, message: Message): String {
        var text = ""
        // A null text leaves the result as an empty string, whatever the inputs.
        if (message.text != null) {
            text = message.text!!
        }
        // Guards both a null and an empty input list; null elements inside are skipped by
        // filterNotNull and so consume no placeholder.
        if (message.input != null && message.input!!.isNotEmpty()) {
            for (value in message.input!!.filterNotNull()) {
                // Each iteration replaces only the first remaining %@, so inputs map to
                // placeholders by position.
                text = if (value == "name") {
                    // replaceFirst with String arguments matches literally, so %@ is not read as a
                    // pattern and the resource text is inserted as is.
                    text.replaceFirst("%@", Settings.GetSingltone().getAppContext().resources.getString(R.string.title_home))
                } else {
                    // A key missing from bannerMap, or mapped to null, removes the placeholder by
                    // inserting an empty string.
                    text.replaceFirst(
                        "%@",
                        if (bannerMap?.containsKey(value) == true) {
                            bannerMap.get(value) ?: ""
                        } else {
                            ""
                        }
                    )
                }
            }
        }
        // The result may still contain %@ when the text has more placeholders than non-null
        // inputs.
        return text
    }

    fun getText(message: Message): String {
        var text = ""
        if (message.text != null) {
            text = message.text!!
        }
        if (message.input != null && message.input!!.isNotEmpty()) {
            for (value in message.input!!.filterNotNull()) {
                // The replacement keeps the input unchanged apart from the leading @; one
                // placeholder is consumed per input.
                text = text.replaceFirst("%@", "@$value")
            }
        }
        return text
    }
}

/**
 * Location keys compared with each entry's location using ==, an exact, case-sensitive match, so a
 * key must equal the response string character for character.
 */
const val CHAT_HOURS = "Chat.Hours"

/**
 * Holds the same string as CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT_TITLE further down.
 */
const val CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT = "Checkout.EstimatedTotal.Subtext"

const val CHECKOUT_ESTIMATED_SubtextMTO = "Checkout.EstimatedTotal.SubtextMTO"

const val CHECKOUT_ESTIMATED_SubtextMTODeal = "Checkout.EstimatedTotal.SubtextMTODeal"

const val SUBSCRIPTION_DISCLAIMER_TITLE = "DeliverySubscription.Trial.Landing"

const val SUBSCRIPTION_ENROLLED_USER_DISCLAIMER_TITLE = "DeliverySubscription.Plan.Landing"

const val OFFER_ALL = "offer.all"

const val OFFER_BXGY = "offer.bxgy"

/**
 * Same value as CHECKOUT_ORDER_INFO_DUGTITLE, so both keys find the same entry.
 */
const val CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT = "Checkout.OrderInfo.Address.DUG"

const val CHECKOUT_ORDER_INFO_ADDRESSDELIVERY_SUBTEXT = "Checkout.OrderInfo.Address.Delivery"

/**
 * Identical to CHECKOUT_ORDER_INFO_ADDRESS_DUG_SUBTEXT above.
 */
const val CHECKOUT_ORDER_INFO_DUGTITLE = "Checkout.OrderInfo.Address.DUG"

const val CHECKOUT_ORDER_INFO_DUGDATESUBTEXT = "Checkout.OrderInfo.Date.DUG"

const val WYSIWYG_CART_SUBTOTAL_INFO_TITLE = "Cart.EstimatedSubtotal.Info.Wysiwyg"

const val WYSIWYG_CHECKOUT_TOTAL_INFO_TITLE = "Checkout.EstimatedTotal.Info.Wysiwyg"

const val CHECKOUT_DTS_ERROR = "Checkout.DTS.Error"

const val CHECKOUT_ESTIMATED_TAXES_FEES = "Checkout.EstimatedTaxesAndFees"

const val CHECKOUT_DRIVER_TIP_INFO = "NewCheckout.DriverTip.Info"

const val CHECKOUT_MAX_TIP_ERROR_MESSAGE = "Tipping.MaxTipError"

const val ORDER_CONFIRMATION_ESTIMATED_TAXES_FEES = "OrderConfirmation.EstimatedTaxesAndFees"

const val CHECKOUT_ORDER_INFO_LEAVE_BAG_COMPLIANCE_MESSAGE = "Checkout.OrderInfo.LeaveBagsAtDoor"

const val CHECKOUT_3PL_DISCLAIMER_MESSAGE = "Checkout.OrderInfo.3PL.Disclaimer"

const val CHECKOUT_ORDER_INFO_PREMIUM_DISCLAIMER = "Checkout.OrderInfo.Premium.Disclaimer"

const val CHECKOUT_CLUB_CARD_SAVINGS_MESSAGE = "Checkout.ClubCardSavings"

const val REFUND_ITEMS_ORDER_DETAILS_FOOTER = "RefundItems.OrderDetails.Footer"

const val REFUND_ITEMS_ORDER_DETAILS_FOOTER_MP = "RefundItems.OrderDetails.FooterMP"

const val CHECKOUT_DELIVERY_FEE = "Checkout.DeliveryFee"

const val CHECKOUT_SERVICE_FEE = "Checkout.ServiceFee"

/**
 * Ends in .Info, unlike the Wysiwyg estimated-total key.
 */
const val CHECKOUT_ESTIMATED_TOTAL = "Checkout.EstimatedTotal.Info"

/**
 * Same string as CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT.
 */
const val CHECKOUT_ESTIMATED_TOTAL_SUB_TEXT_TITLE = "Checkout.EstimatedTotal.Subtext"

const val CHECKOUT_BANNER_TRUCKS = "Checkout.BannerTrucks"

const val CHECKOUT_CREDIT_ON_ACCOUNT = "Checkout.CreditOnAccount"

const val CHECKOUT_ORDER_SIZE = "Checkout.OrderInfo.OrderSize"

/**
 * offer.weeklyAd is also matched as a literal in getAndSaveWUgDataInPreference.
 */
const val DISCLAIMER_ALL = "offer.weeklyAd"

const val REFUND_ORDER_CONFIRMATION_IN_REVIEW = "RefundItems.Confirmation.Header.InReview"

/**
 * Also matched as a literal in getAndSaveWUgDataInPreference and held by a companion constant.
 */
const val REFUND_ORDER_CONFIRMATION_IN_REVIEW_MARKETPLACE = "RefundItems.Confirmation.Header.InReviewForMarketplace"

const val REFUND_ORDER_CONFIRMATION_APPROVED = "RefundItems.Confirmation.Header.Approved"

const val CHECKOUT_PLEASE_NOTE_WYSIWYG = "Checkout.PleaseNote.Wysiwyg"

const val CHECKOUT_PLEASE_NOTE_NON_WYSIWYG = "Checkout.PleaseNote.NonWysiwyg"

const val CHECKOUT_PROP_65 = "Checkout.PleaseNote.Prop65"

const val IN_STORE_CART_DISCLAIMER = "InStore.Cart.Disclaimer"

const val ONBOARDING_EMAIL_DISCLAIMER = "Onboarding.Email.Disclaimer"

const val SNAPV2_OSS_MESSAGE_ORDER_PAGES = "SNAPV2.OSSMessage.OrderPages"

const val BACKWARDCOMPATIBILITY_OSS_MESSAGE_ORDER_PAGES = "BackwardCompatibility.OSSMessage.OrderPages"

/**
 * Account.Delete is also matched as a literal in getAndSaveWUgDataInPreference.
 */
const val ACCOUNT_DELETION_INFO_MESSAGE = "Account.Delete"

const val DUG_LEGAL_ASK_MESSAGE = "Dug.LegalAsk.Message"

/**
 * Same value as the companion FLASH_TITLE, so either name finds the same entry.
 */
const val FLASH_TITLE = "Flash.Title"

/**
 * Paired with the SLOT_ITEM_COUNT_EXCEEDED status key in both save methods.
 */
const val FLASH_CHECKOUT_SLOT_SCREEN_ITEM_COUNT = "Flash.Checkout.All.ItemCountExceeded"

const val FLASHDUG_CHECKOUT_SLOT_SCREEN_ITEM_COUNT = "FlashDug.Checkout.All.ItemCountExceeded"

const val FLASH_CHECKOUT_SLOT_MTO_CART_ITEMS = "Flash.Checkout.All.MTOCartItems"

const val FLASH_CHECKOUT_ITEM_COUNT = "Flash.Prebook.Checkout.ItemCountExceeded"

const val FLASH_CHECKOUT_RESERVATION_EXPIRED = "Flash.Prebook.Checkout.ReservationExpired"

const val FLASH_CHECKOUT_MTO_ITEM = "Flash.Prebook.Checkout.MtoItemPresent"

/**
 * Despite the SLOT_MTO_CART_ITEMS name, the value is the prebook MtoItemPresent location, stored
 * under MTO_ITEM_PRESENT.
 */
const val FLASHUNAVAILABLE_CHECKOUT_SLOT_MTO_CART_ITEMS = "FlashUnavailable.Prebook.Checkout.MtoItemPresent"

const val FLASHUNAVAILABLE_CHECKOUT_ITEM_COUNT = "FlashUnavailable.Prebook.Checkout.ItemCountExceeded"

const val FLASHUNAVAILABLE_CHECKOUT_RESERVATION_EXPIRED = "FlashUnavailable.Prebook.Checkout.ReservationExpired"

const val FLASHUNAVAILABLE_CHECKOUT_NO_CAPACITY = "FlashUnavailable.Prebook.Checkout.NoCapacity"

/**
 * The DUG no-capacity location, stored under NO_CAPACITY_DUG.
 */
const val FLASHDUGUNAVAILABLE_CHECKOUT_NO_CAPACITY = "FlashDugUnavailable.Prebook.Checkout.NoCapacity"

/**
 * Stored under the UNAVAILABLE status key in both save methods.
 */
const val FLASHUNAVAILABLE_CHECKOUT_AFTERHOURS = "FlashUnavailable.Prebook.Checkout.AfterHours"

const val ON_THE_WAY_INSTRUCTIONS = "DugArrivalRedesign.OntheWayInstructions"

const val HELP_US_FIND_U_INSTRUCTIONS = "DugArrivalRedesign.HelpUsFindUInstructions"

const val HELP_US_FIND_U_INSTRUCTIONS_FOR_DUGLITE = "DugArrivalRedesign.DugLite.HelpUsFindUInstructions"

const val SHOW_CODE_INSTRUCTIONS = "DugArrivalRedesign.ShowCodeInstructions"

const val FLASHUNAVAILABLE_CHECKOUT_ADDRESS_NOT_ELIGIBLE = "FlashUnavailable.Prebook.Checkout.AddressNotEligible"
