/*
 * Turns a list of companion offers into the model behind the See All bottom sheet, choosing the
 * title, count subtitle, items and a trailing flag from a module key. convertToDealsUiData selects
 * a filter for each known key, passes the kept offers through asDealUiModel and wraps the deals
 * with a pluralised count. The savings key instead goes through getSavingsEventData, which groups
 * offers by event name rather than listing deals. The injected Context is the only state kept,
 * used for strings and plural resources; each call rebuilds its result from the given offers.
 */
package com.gg.uma.feature.dashboard.seeall.datamapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

/**
 * Data mapper for See-All screen that converts CompanionOffer entities
 * to BottomSheetUiModel for rendering in the See All bottom sheet.
 */
class SeeAllDataMapper(private val context: Context) {

    /**
     * Converts CompanionOffer data to BottomSheetUiModel based on the given module type.
     *
     * For modules not in the known list, [isAEMDealCarousel] = true shows all offers
     * under the module title; otherwise offers are filtered by the module event name.
     */
    fun convertToDealsUiData(
        module: String,
        offers: List<CompanionOffer>,
        isAEMDealCarousel: Boolean = false,
        aemZoneAnalytics: String? = null
    ): BottomSheetUiModel {

        // Keys are matched as exact, case-sensitive strings, so a key differing only in case or
        // punctuation falls to the else branch and is treated as a custom module.
        return when (module) {
            "ITEMS_YOU_BUY" -> {
                // A purchaseInd of "B" marks items already bought; since every kept offer has it,
                // hideBuyAgainRibbon is set so the buy-again ribbon is not shown on every card.
                val filteredOffers = offers.filter { it.purchaseInd == "B" }
                val deals = asDealUiModel(filteredOffers, hideBuyAgainRibbon = true)
                // The deal count is passed to getQuantityString twice: once to select the plural
                // form and once as the format argument, so 1 deal takes the singular text and 5
                // deals the plural text with 5 filled in.
                BottomSheetUiModel(
                    context.getString(R.string.items_you_buy_title),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals,
                    UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "ITEMS_YOU_MAY_LIKE" -> {
                // Bought items are excluded and only offers explicitly marked clippable stay; an
                // offer whose isClippable is null is dropped as well.
                val filteredOffers = offers.filter {
                    it.purchaseInd != "B" && it.isClippable == true
                }
                val deals = asDealUiModel(filteredOffers)
                BottomSheetUiModel(
                    context.getString(R.string.items_you_may_like_title),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals,
                    UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "EXCLUSIVE_DEALS" -> {
                // An offer with null events gives null, which is not equal to true, so it is
                // dropped; contains needs an event equal to the whole string "Exclusive Brands".
                val filteredOffers = offers.filter { it.events?.contains("Exclusive Brands") == true }
                val deals = asDealUiModel(filteredOffers)
                BottomSheetUiModel(
                    context.getString(R.string.exclusive_store_title),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals,
                    UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "PERSONALIZED_DEALS" -> {
                // "PD" is the same test asDealUiModel uses for isPersonalisedDeal, so every deal
                // in this sheet has that flag set.
                val filteredOffers = offers.filter { it.offerPgm == "PD" }
                val deals = asDealUiModel(filteredOffers)
                // No fifth argument is given here, as in the two clip-your-favorites branches and
                // the Rise.Shine.Save branch, so the constructor's default applies instead of the
                // feature flag.
                BottomSheetUiModel(
                    context.getString(R.string.save_on_your_favorites),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals
                )
            }

            "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY" -> {
                // Same filter as ITEMS_YOU_BUY but without hideBuyAgainRibbon, so each card here
                // keeps its buy-again ribbon.
                val filteredOffers = offers.filter { it.purchaseInd == "B" }
                val deals = asDealUiModel(filteredOffers)
                BottomSheetUiModel(
                    context.getString(R.string.clip_your_favorite),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals
                )
            }

            "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE" -> {
                // The complement of the previous branch: offers with any other purchaseInd,
                // including null, land here, so the two keys split one offer list between them.
                val filteredOffers = offers.filter { it.purchaseInd != "B" }
                val deals = asDealUiModel(filteredOffers)
                BottomSheetUiModel(
                    context.getString(R.string.clip_your_favorite),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals
                )
            }

            "WEEKLY_COUPON" -> {
                // The event text comes from WEEKLY_AD_COUPONS in the companion object and must
                // match an event exactly.
                val filteredOffers = offers.filter { it.events?.contains(WEEKLY_AD_COUPONS) == true }
                val deals = asDealUiModel(filteredOffers)
                BottomSheetUiModel(
                    context.getString(R.string.weekly_ad_coupons),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals,
                    UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "Rise.Shine.Save" -> {
                // Offers are mapped unfiltered; getHomeDealsData then narrows and reorders the
                // resulting deals rather than the raw offers.
                val deals = getHomeDealsData(asDealUiModel(offers))
                BottomSheetUiModel(
                    context.getString(R.string.salutation_header_text),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals
                )
            }

            "ASSOCIATE_OFFERS" -> {
                // As with the other event filters, null events or a non-exact name leave the offer
                // out.
                val filteredOffers = offers.filter { it.events?.contains("Associate Offers") == true }
                val deals = asDealUiModel(filteredOffers)
                BottomSheetUiModel(
                    context.getString(R.string.associate_offers),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        deals.size,
                        deals.size
                    ),
                    deals,
                    UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "SAVINGS_EVENT" -> {
                // Items here are grouped savings rows, not deals, so the subtitle counts distinct
                // events with the event_count plural rather than counting offers.
                val allOffers = getSavingsEventData(offers)
                BottomSheetUiModel(
                    context.getString(R.string.savings_header_text),
                    true,
                    context.resources.getQuantityString(
                        R.plurals.event_count,
                        allOffers.size,
                        allOffers.size
                    ),
                    allOffers,
                    true
                )
            }

            // Any other module: an AEM carousel shows every offer, otherwise
            // offers are filtered by the module name as event.
            else -> {
                // An AEM carousel shows every offer under the raw module text and tags each deal
                // with the zone analytics; only this path forwards aemZoneAnalytics.
                if (isAEMDealCarousel) {
                    val deals = asDealUiModel(offers, aemZoneAnalytics = aemZoneAnalytics)
                    BottomSheetUiModel(
                        module,
                        true,
                        context.resources.getQuantityString(
                            R.plurals.category_deals_title,
                            deals.size,
                            deals.size
                        ),
                        deals,
                        true
                    )
                } else {
                    // The module key itself is treated as an event name, and capitalize uppercases
                    // only its first character, so "holiday deals" becomes the title "Holiday
                    // deals".
                    val filteredOffers = offers.filter { it.events?.contains(module) == true }
                    val deals = asDealUiModel(filteredOffers)
                    BottomSheetUiModel(
                        module.capitalize(),
                        true,
                        context.resources.getQuantityString(
                            R.plurals.category_deals_title,
                            deals.size,
                            deals.size
                        ),
                        deals,
                        true
                    )
                }
            }
        }
    }

    /**
     * Narrows to personalised deals when any exist, otherwise keeps all deals; either way
     * buy-again deals move to the front. sortedByDescending on a Boolean puts true before false
     * and is stable, so [A(false), B(true), C(false)] becomes [B, A, C]. An empty input returns an
     * empty list.
     */
    private fun getHomeDealsData(deals: List<DealUiModel>): List<DealUiModel> {
        val personalisedDeals = deals.filter { it.isPersonalisedDeal }
        return if (personalisedDeals.isEmpty()) {
            deals.sortedByDescending { it.showBuyAgain }
        } else {
            personalisedDeals.sortedByDescending { it.showBuyAgain }
        }
    }

    /**
     * Converts CompanionOffer to DealUiModel.
     */
    fun asDealUiModel(
        offers: List<CompanionOffer>,
        hideBuyAgainRibbon: Boolean = false,
        aemZoneAnalytics: String? = null
    ): List<DealUiModel> {
        // Builds one deal per offer and keeps the input order. The case-insensitive equals returns
        // false for a null offerProtoType. isFreshPassBonusPath needs both the Continuity prototype and the
        // IA FreshPass subtype. isClipped stays null when status is null.
        return offers.map { offer ->
            DealUiModel(
                id = offer.offerId,
                name = offer.brand,
                expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                imageUrl = offer.image,
                priceUnit = Util.getDealsPriceUnit(
                    offer.isClippable ?: false,
                    offer.forUDescription,
                    offer.ecomDescription
                ),
                description = offer.description,
                showBuyAgain = if (hideBuyAgainRibbon) false else offer.purchaseInd == "B",
                purchaseRank = offer.purchaseRank,
                startDate = offer.startDate,
                endDate = offer.endDate,
                isPersonalisedDeal = offer.offerPgm == "PD",
                isClipped = offer.status?.let { it == "C" },
                offerTs = offer.offerTs,
                isChallenge = offer.offerProtoType.equals("Continuity", true),
                challengeTarget = DealsUtils.setChallengeFormat(
                    offer.targetValue,
                    offer.units
                ),
                challengeProgress = DealsUtils.setChallengeFormat2(
                    offer.progressValue,
                    offer.units
                ),
                challengeUnits = offer.units,
                isChallengeAchieved = offer.challengeAchieved ?: false,
                challengePercentage = offer.progressPercentage ?: 0.0,
                offerProtoType = offer.offerProtoType,
                events = offer.events,
                bonusPathStatus = offer.bonusPathStatus,
                isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                isFreshPassBonusPath = offer.offerProtoType.equals(
                    "Continuity",
                    true
                ) && offer.programSubtype.equals(
                    "IA FreshPass",
                    true
                ),
                programSubType = offer.programSubtype,
                qualificationBehavior = offer.qualificationBehavior,
                aemZoneAnalytics = aemZoneAnalytics,
                uiType = R.layout.viewholder_deal_gridview_item
            )
        }
    }

    /**
     * Converts savings event offers into grouped event items with counts.
     */
    fun getSavingsEventData(offers: List<CompanionOffer>): List<BaseUiModel> {
        // Each occurrence of an event across all offers adds one, so an offer listing two events
        // counts toward both, and offers with null events add nothing.
        val savingsEventMap = mutableMapOf<String, Int>()
        offers.flatMap { it.events.orEmpty() }.forEach { event ->
            savingsEventMap[event] = (savingsEventMap[event] ?: 0) + 1
        }
        // One row per distinct event; for example, "Dairy" appearing in 3 offers yields a row
        // titled "Dairy" with the category_deals_title plural text for 3.
        val allEvents = savingsEventMap.map { (key, value) ->
            SavingsItemUiData(
                title = key,
                savings_count = value?.let {
                    context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        it,
                        it
                    )
                },
                uiType = R.layout.viewholder_see_all_savings_item
            )
        }
        // Sorting on the lowercased title with Locale.US gives a case-insensitive order that does
        // not change with the device language.
        val result = allEvents.sortedBy { it.title?.lowercase(Locale.US) }
        // Only the first row after sorting is highlighted; on an empty result firstOrNull is null
        // and nothing is set.
        result.firstOrNull()?.highlighted = true
        return result
    }

    companion object {
        /**
         * Used only by the WEEKLY_COUPON branch to match the event name.
         */
        private const val WEEKLY_AD_COUPONS = "Weekly Ad Coupons"
        private val TAG = "SeeAllDataMapper"
    }
}
