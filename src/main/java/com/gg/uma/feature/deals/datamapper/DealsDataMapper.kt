/*
 * Turns offer records, recommendation and promo responses, and product search or catalog results
 * into the BaseUiModel types used for deal lists, carousels, clipped-deal groups, promo cards and
 * BOGO product rows. Most offer mappers derive the same flags from each offer: clipped from status
 * "C", challenge from a "Continuity" prototype, FreshPass bonus path from that plus the "IA
 * FreshPass" subtype, and a price unit from Util. They then differ in layout, carousel title and
 * which extra fields they copy. Grouping methods map through getDealsDataForOffer first, then
 * filter, count events or cap list length, appending see-all cards past a limit.
 */
package com.gg.uma.feature.deals.datamapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel
import com.gg.uma.feature.deals.uimodel.BonusPathDealsUiModel
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.gg.uma.feature.deals.uimodel.DealsHubUiModel
import com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel
import com.gg.uma.feature.deals.uimodel.HealthOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.OnlineExclusiveOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel
import com.gg.uma.feature.fenrolor.uimodel.DealWeeklySavingGridUIModel
import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel
import com.gg.uma.feature.mylist.model.RelatedOffersUiModel
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.feature.wallet.model.DealItemCount
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.SmartCompanionOffer
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.gg.uma.util.ClippedDealsUtils
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.PromoDealsBannerItem
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

/**
 * Holds only the Context passed in, which supplies strings, plurals and dimensions. The
 * clipped-deals grouping and the promo methods read the application context from Settings instead.
 * No method stores results between calls.
 */
class DealsDataMapper(private val context: Context) {

    /**
     * Limits and section names shared by the event, clipped-deal and clip-your-favorites builders;
     * the public ones can also be read from outside the class.
     */
    companion object {
        private val TAG: String = "DealsDataMapper"
        /**
         * Per-event carousel cap. getEventsFilter keeps this many deals once an event's count
         * passes it, and getEventsOffersUiData sets isShowSeeAll on the same condition, so the
         * flag and the appended see-all card agree.
         */
        private const val EVENT_DEALS_LIMIT = 10
        /**
         * Cap on clip-your-favorites deals in getClipYourFavoriteUiData, counted after
         * non-clippable deals are dropped.
         */
        private const val CLIP_YOUR_FAVORITE_DEALS_LIMIT = 15
        /**
         * Header compared ignoring case in getEventsOffersUiData; that carousel is moved to the
         * front of the event tab.
         */
        private const val EVENT_DEALS_FREE_OFFERS_SECTION = "Free Offers"
        /**
         * The event tab excludes any event whose name contains this text with exact case, while
         * checkFPOffers matches it ignoring case.
         */
        const val EVENT_DEALS_FRESH_OFFERS_SECTION = "FreshPass"
        /**
         * Map key for clipped deals whose category list has no first entry; that group is placed
         * after every named category.
         */
        private const val UNKNOWN = "Unknown"
        /**
         * Event name left out of the event tab, compared ignoring case.
         */
        const val EVENT_DEALS_WEEKLY_AD_SECTION = "Weekly Ad Coupons"
        /**
         * Event name left out of the event tab, compared ignoring case, like the weekly ad
         * section.
         */
        const val EVENT_DEALS_ASSOCIATE_OFFERS_SECTION = "Associate Offers"
        private const val FIRST_ITEM = 0
        private const val INCREMENT = 1
        /**
         * Event carousels whose count equals this are dropped from the event tab, except a Free
         * Offers carousel, which is put back at the front.
         */
        private const val SINGLE_EVENT_ITEM = 1
        /**
         * Clipped deals whose first category equals this, ignoring case, are grouped ahead of
         * every other category.
         */
        const val SPECIAL_OFFERS = "Special Offers"
        const val FREE = "FREE"
        /**
         * Count handed to getEventsFilter when an event's count is null; with zero the see-all cap
         * never applies.
         */
        private const val DEFAULT_MISSING_KEY_VALUE = 0
    }

    /**
     * Maps every offer in order, with no filtering. aemZoneAnalytics is passed through as
     * aemZoneAnalytics on each deal.
     */
    fun getHomeDealsCarouselUiData(offers: List<CompanionOffer>, aemZoneAnalytics: String? = null, carouselTitle: String? = null): List<DealUiModel> {
        val result: MutableList<DealUiModel> = mutableListOf()
        // offerProtoType "continuity" in any case sets isChallenge. A null prototype gives false,
        // because the nullable equals treats null and a non-null string as unequal.
        // isFreshPassBonusPath also needs programSubtype "IA FreshPass", so a Continuity offer
        // with subtype "FreshPass" is a challenge but not a bonus path. A null challengeAchieved
        // becomes false and a null progressPercentage becomes 0.0.
        offers.forEach { offer ->
            result.add(
                DealUiModel(
                    id = offer.offerId,
                    name = offer.brand,
                    aemZoneAnalytics =  aemZoneAnalytics,
                    expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                    startDate = offer.startDate,
                    endDate = offer.endDate,
                    imageUrl = offer.image,
                    priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false  , offer.forUDescription,offer.ecomDescription),
                    description = offer.description,
                    purchaseRank = offer.purchaseRank,
                    showBuyAgain = (offer.purchaseInd == "B"),
                    isPersonalisedDeal = (offer.offerPgm == "PD"),
                    carouselTitle = carouselTitle,
                    offerTs = offer.offerTs,
                    isClipped = offer.status?.let { it == "C" },
                    isChallenge = offer.offerProtoType.equals("Continuity", true),
                    isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                    isFreshPassBonusPath = offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass", true),
                    qualificationBehavior = offer.qualificationBehavior,
                    challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                    challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue, offer.units),
                    challengeUnits = offer.units,
                    isChallengeAchieved = offer.challengeAchieved ?: false,
                    challengePercentage = offer.progressPercentage ?: 0.0,
                    programSubType = offer.programSubtype,
                    offerProtoType = offer.offerProtoType,
                    bonusPathStatus = offer.bonusPathStatus,
                    regularPrice = offer.regularPrice,
                    offerPgm = offer.offerPgm
                )
            )
        }

        return result
    }

    /**
     * Variant of getHomeDealsCarouselUiData for SmartCompanionOffer. A null list yields an empty
     * result and null entries are skipped, so three entries with one null give two deals. Util
     * computes the price unit from the whole offer, the offer's metrics field is copied through,
     * and no carousel title is set.
     */
    fun getHomeDealsCarousel(offers: List<SmartCompanionOffer?>? = null, aemZoneAnalytics: String? = null): List<DealUiModel> {
        val result: MutableList<DealUiModel> = mutableListOf()
        offers?.forEach { offer ->
            offer?.let {
                result.add(
                    DealUiModel(
                        id = it.offerId,
                        name = it.brand,
                        aemZoneAnalytics =  aemZoneAnalytics,
                        expiry = DateConversionUtils.convertEpochToDate(it.endDate),
                        startDate = it.startDate,
                        endDate = it.endDate,
                        imageUrl =  it.image,
                        priceUnit = Util.getDealsPriceUnitForSmartCompanionOffer(it),
                        description = it.description,
                        purchaseRank = it.purchaseRank,
                        showBuyAgain = (it.purchaseInd == "B"),
                        isPersonalisedDeal = (it.offerPgm == "PD"),
                        offerTs = it.offerTs,
                        isClipped = it.status?.let { status -> status == "C" },
                        isChallenge = it.offerProtoType.equals("Continuity", true),
                        isBehavioralChallenge = it.qualificationBehavior.isNotNullOrEmpty(),
                        isFreshPassBonusPath = (it.offerProtoType.equals("Continuity", true) && it.programSubtype.equals("IA FreshPass", true)),
                        qualificationBehavior = it.qualificationBehavior,
                        challengeTarget = DealsUtils.setChallengeFormat(it.targetValue, it.units),
                        challengeProgress = DealsUtils.setChallengeFormat2(it.progressValue, it.units),
                        challengeUnits = it.units,
                        isChallengeAchieved = it.challengeAchieved ?: false,
                        challengePercentage = it.progressPercentage ?: 0.0,
                        programSubType = it.programSubtype,
                        offerProtoType = it.offerProtoType,
                        bonusPathStatus = it.bonusPathStatus,
                        adobeMetrics = it.adobeMetrics,
                        regularPrice = it.regularPrice,
                        offerPgm = it.offerPgm
                    )
                )

            }

        }

        return result
    }
    /**
     * Builds the clipped-deals page. Offers go through getDealsDataForOffer with
     * isClippedDealScreen set, only clipped deals stay, and each group of deals sharing a first
     * category becomes one ClippedDealUiModel. Groups come in this order: Special Offers, then the
     * other categories sorted by name, then Unknown. Each group gets a pluralised count title and
     * a dialog-shown flag read from the preference ClippedDealsUtils picks for that category
     * title.
     */
    fun constructClippedDealsPageFromDB(
        items: List<CompanionOffer>
    ): List<ClippedDealUiModel> {
        val unmappedDealDataList = getDealsDataForOffer(items, context.getString(R.string.all_deals), true)
        val clippedDeals = mutableListOf<ClippedDealUiModel>()

        AisleDataMapper(Settings.GetSingltone().appContext!!)

        val sortedDealDataList = mutableMapOf<String, ArrayList<DealUiModel>>()
        val mFreeDeals = mutableMapOf<String, ArrayList<DealUiModel>>()
        val mOtherDeals = mutableMapOf<String, ArrayList<DealUiModel>>()
        val mUnknownCategoryDeals = mutableMapOf<String, ArrayList<DealUiModel>>()

        // isClipped is nullable, so the == true test drops both unclipped deals and deals whose
        // offer had no status.
        val clippedDealsList = unmappedDealDataList.filter{ dealUIModel -> dealUIModel.isClipped == true}
        clippedDealsList.forEach { dealUiModel ->
            dealUiModel.categories?.let {
                val categoryName = it.getOrNull(FIRST_ITEM)
                if (categoryName == null) {
                    if (mUnknownCategoryDeals[UNKNOWN] != null) {
                        mUnknownCategoryDeals[UNKNOWN]!!.add(dealUiModel)
                    } else {
                        mUnknownCategoryDeals[UNKNOWN] = arrayListOf(dealUiModel)
                    }
                } else if (mOtherDeals[categoryName] != null) {
                    mOtherDeals[categoryName]!!.add(dealUiModel)
                } else if (categoryName.equals(SPECIAL_OFFERS, true)) {
                    if (mFreeDeals[categoryName] != null) {
                        mFreeDeals[categoryName]!!.add(dealUiModel)
                    } else {
                        mFreeDeals[categoryName] = arrayListOf(dealUiModel)
                    }
                } else {
                    mOtherDeals[categoryName] = arrayListOf(dealUiModel)
                }
            }

        }
        // mutableMapOf keeps insertion order, so putting the three maps in this sequence fixes the
        // page order. toSortedMap uses the case-sensitive natural String order: categories
        // "Dairy", "bread" and "Bakery" come out as Bakery, Dairy, bread.
        sortedDealDataList.putAll(mFreeDeals)
        sortedDealDataList.putAll(mOtherDeals.toSortedMap())
        sortedDealDataList.putAll(mUnknownCategoryDeals)
        for((key, value) in sortedDealDataList) {
            val categoryTitle = key
            val categoryDealList = value
            // The count title takes the plural form for the group size and is formatted with that
            // number. It is read through the application context in Settings, not the constructor
            // Context.
            val title = Settings.GetSingltone().appContext.resources.getQuantityString(R.plurals.clipped_deals_count,
                categoryDealList.size, categoryDealList.size
            )
            val clippedDealsPrefMethod = ClippedDealsUtils.getAppropriateClippedDealPrefMethod(categoryTitle)
            // When ClippedDealsUtils has no preference method for the category, or its getter
            // gives null, the dialog counts as not shown.
            val clippedDealsDialogShown: Boolean = clippedDealsPrefMethod?.method?.get() ?: false
            clippedDeals.add(ClippedDealUiModel(categoryTitle, categoryName = title, dealsList = categoryDealList, isClippedDialogShown = clippedDealsDialogShown, categoryType = categoryTitle))
        }

        return clippedDeals
    }

    /**
     * Uses the same mapping and clipped-only filter as the clipped-deals page but returns a flat
     * list in offer order, with no category grouping. Each deal is converted by
     * mapToNewClippedDealUiModel.
     */
    fun getNewClippedDealsUiData(items: List<CompanionOffer>): List<NewClippedDealCardUiModel> {
        val unmappedDealDataList = getDealsDataForOffer(items, context.getString(R.string.all_deals), true)
        val clippedDealsList = unmappedDealDataList.filter { dealUIModel -> dealUIModel.isClipped == true }
        return clippedDealsList.map {
            it.mapToNewClippedDealUiModel()
        }
    }

    /**
     * Builds the favourites carousel. Every offer becomes a deal titled with the
     * save-on-your-favorites string, and the first deal is then split off as the zoomed deal.
     * isPersonalisedDeal is forced true whatever offerPgm says. An empty offer list returns null.
     */
    fun getFavouriteDealsUiData(offers: List<CompanionOffer>): FavouriteDealCarouselUiModel? {
        val result: MutableList<DealUiModel> = mutableListOf()

        offers.forEach { offer ->
            result.add(
                DealUiModel(
                    id = offer.offerId,
                    name = offer.brand,
                    expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                    startDate = offer.startDate,
                    endDate = offer.endDate,
                    imageUrl = offer.image,
                    priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false, offer.forUDescription, offer.ecomDescription),
                    description = offer.description,
                    purchaseRank = offer.purchaseRank,
                    showBuyAgain = (offer.purchaseInd == "B"),
                    isClipped =  offer.status?.let { it == "C" },
                    offerTs = offer.offerTs,
                    isChallenge = offer.offerProtoType.equals("Continuity", true),
                    isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                    isFreshPassBonusPath = (offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass", true)),
                    qualificationBehavior = offer.qualificationBehavior,
                    isPersonalisedDeal = true,
                    carouselTitle = context.getString(R.string.save_on_your_favorites),
                    challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                    challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue, offer.units),
                    challengeUnits = offer.units,
                    isChallengeAchieved = offer.challengeAchieved ?: false,
                    challengePercentage = offer.progressPercentage ?: 0.0,
                    programSubType = offer.programSubtype,
                    offerProtoType = offer.offerProtoType,
                    bonusPathStatus = offer.bonusPathStatus,
                    regularPrice = offer.regularPrice,
                    offerPgm = offer.offerPgm
                )
            )
        }
        // The see-all card is appended only when at least one favourite deal was mapped. Without
        // one there is no deal to zoom, and so no carousel.
        if (result.isNotEmpty())
            result.add(
                DealUiModel(
                    id = "",
                    uiType = R.layout.see_all_card
                )
            )
        // zoomedDeal comes from removeFirstOrNull, which removes the first deal from result
        // itself. With three offers, result holds three deals plus the see-all card. The first
        // deal becomes zoomedDeal, and result is left with two deals and the see-all card. An
        // empty result makes the elvis return null from the method.
        val newFavoriteDealsCarouselData = FavouriteDealCarouselUiModel(
            couponsList = result,
            zoomedDeal = result.removeFirstOrNull() ?: return null
        )
        return newFavoriteDealsCarouselData
    }

    /**
     * Builds the event tab. Every offer is mapped once into eventDeals, event names are counted
     * across offers, and each counted event that is not excluded gets a carousel filtered from
     * eventDeals. Carousels are then ordered by count, single-deal events are dropped, and the
     * Free Offers carousel is moved to the front.
     */
    private fun getEventsOffersUiData(offers: List<CompanionOffer>): EventTabUiModel {
        val eventDeals = mutableListOf<DealUiModel>()
        val eventCarouselData = mutableListOf<EventCarouselUiModel>()
        val events = mutableMapOf<String?, Int?>()

        // carouselTitle is the offer's first event, or the associate-offers string when it has
        // none. isPersonalisedDeal is always true, and isEventDeal marks each entry as an event
        // card.
        offers.forEach { offer ->
            eventDeals.add(
                DealUiModel(
                    id = offer.offerId,
                    name = offer.brand,
                    uiType =  R.layout.viewholder_deal_cardview_item_new,
                    expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                    startDate = offer.startDate,
                    endDate = offer.endDate,
                    imageUrl = offer.image,
                    priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false, offer.forUDescription, offer.ecomDescription),
                    description = offer.description,
                    purchaseRank = offer.purchaseRank,
                    showBuyAgain = (offer.purchaseInd == "B"),
                    isPersonalisedDeal = true,
                    carouselTitle = if (offer.events.isNullOrEmpty()) context.getString(R.string.associate_offers) else offer.events?.get(FIRST_ITEM),
                    isClipped =  offer.status?.let { it == "C" },
                    offerTs = offer.offerTs,
                    events = offer.events,
                    isChallenge = offer.offerProtoType.equals("Continuity", true),
                    isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                    isFreshPassBonusPath = (offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass", true)),
                    qualificationBehavior =offer.qualificationBehavior,
                    challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                    challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue,offer.units),
                    challengeUnits = offer.units,
                    isChallengeAchieved = offer.challengeAchieved ?: false,
                    challengePercentage = offer.progressPercentage ?: 0.0,
                    programSubType = offer.programSubtype,
                    offerProtoType = offer.offerProtoType,
                    bonusPathStatus = offer.bonusPathStatus,
                    isEventDeal = true,
                    regularPrice = offer.regularPrice,
                    offerPgm = offer.offerPgm
                )
            )
        }

        // Counts how many times each event name appears across offers; an offer listing the same
        // event twice counts it twice. The first sighting stores INCREMENT, so count is never null
        // when plus runs.
        offers.forEach { offer ->
            offer.events?.forEach { eventName ->
                if (events.containsKey(eventName)) {
                    val count = events[eventName]
                    events[eventName] = count?.plus(INCREMENT)
                } else
                    events[eventName] = INCREMENT
            }
        }

        // Skips Associate Offers and Weekly Ad Coupons ignoring case, skips null names, and skips
        // any name containing "FreshPass" with exact case. So "IA FreshPass" is skipped, but "IA
        // Freshpass" gets a carousel.
        events.forEach { (key, value) ->
            if (!key.equals(EVENT_DEALS_ASSOCIATE_OFFERS_SECTION, true)
                && key != null
                && !key.contains(EVENT_DEALS_FRESH_OFFERS_SECTION)
                && !key.equals(EVENT_DEALS_WEEKLY_AD_SECTION, true)) {
                eventCarouselData.add(
                    EventCarouselUiModel(
                    dataEvent = getEventsFilter(eventDeals, value ?: DEFAULT_MISSING_KEY_VALUE, key),
                    dataHeader = key,
                    isShowSeeAll = (value!= null && value > EVENT_DEALS_LIMIT),
                    eventCount =  value) )
            }
        }

        // sortedBy is stable and orders by ascending eventCount, so smaller events come first and
        // ties keep the map's first-seen order.
        val finalEventData = eventCarouselData.sortedBy { it.eventCount }
            .toMutableList()

        // Looked up in the unsorted list before single-deal events are removed, so a Free Offers
        // carousel survives even with one deal.
        val freeOffers = eventCarouselData.find {  it.dataHeader.equals(EVENT_DEALS_FREE_OFFERS_SECTION, true) }

        // Example: Snacks 3, Free Offers 12 and Dairy 1 sort to Dairy, Snacks, Free Offers. Dairy
        // is removed here, and the next step gives Free Offers, Snacks. Free Offers shows see-all
        // with 11 entries because 12 exceeds EVENT_DEALS_LIMIT.
        finalEventData.removeIf { it.eventCount == SINGLE_EVENT_ITEM }

        // remove does nothing if the carousel was already dropped as a single, and add then puts
        // it back at index 0, so Free Offers is first whenever it exists.
        freeOffers?.let {
            finalEventData.remove(it)
            finalEventData.add(FIRST_ITEM,it)
        }

        return EventTabUiModel(finalEventData)
    }

    /**
     * Filters the already mapped event deals by event name, keeping their input order; a deal
     * listing several events appears in each of those carousels.
     */
    private fun getEventsFilter(dealsList: List<DealUiModel>, dealCount: Int, eventName : String): MutableList<DealUiModel> {

        // contains is an exact, case-sensitive match on the event name, and a deal with null
        // events fails the == true test.
        val unmappedDealDataList = dealsList.filter {
            it.events?.contains(eventName) == true
        }

        var dealList = unmappedDealDataList.toMutableList()

        // With more than ten deals, only the first EVENT_DEALS_LIMIT are kept and a see-all card
        // carrying the event name is appended. For example, an event counted at 14 yields 11
        // entries. dealCount is the caller's per-event total, not the size of the filtered list.
        if (dealCount > EVENT_DEALS_LIMIT) {
            dealList = dealList.take(EVENT_DEALS_LIMIT).toMutableList()
            val eventsList = mutableListOf<String>()
            eventsList.add(eventName)
            // The see-all card lists only eventName in its events, takes it as carouselTitle and
            // is marked clippable. Its id is empty, and uiType selects the see-all layout.
            dealList.add(
                DealUiModel(
                    id = "",
                    uiType = R.layout.see_all_card,
                    isClippable = true,
                    events = eventsList,
                    carouselTitle = eventName
                )
            )
        }

        return dealList
    }

    /**
     * Maps offers to WeeklyCouponUiData for the weekly ad coupons carousel. Here the purchaseInd
     * and offerPgm comparisons ignore case, so "b" and "pd" also match. The image falls back from
     * image to imageId to an empty string, and no start date or regular price is copied.
     */
    fun getWeeklyCouponCarouselUiData(offers: List<CompanionOffer>): BaseUiModel {
        val result: MutableList<WeeklyCouponUiData> = mutableListOf()
        offers.forEach { offer ->
            result.add(
                WeeklyCouponUiData(
                    id = offer.offerId,
                    name = offer.brand,
                    expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                    endDate = offer.endDate,
                    imageUrl = offer.image ?: offer.imageId ?: "",
                    priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false, offer.forUDescription, offer.ecomDescription),
                    description = offer.description,
                    purchaseRank = offer.purchaseRank,
                    showBuyAgain = offer.purchaseInd.equals("B", true),
                    isPersonalisedDeal = offer.offerPgm.equals("PD", true),
                    carouselTitle = context.getString(R.string.weekly_ad_coupons),
                    offerTs = offer.offerTs,
                    isClipped = offer.status?.let { it == "C" },
                    isChallenge = offer.offerProtoType.equals("Continuity", true),
                    isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                    isFreshPassBonusPath = (offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass", true)),
                    qualificationBehavior = offer.qualificationBehavior,
                    challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                    challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue,offer.units),
                    challengeUnits = offer.units,
                    isChallengeAchieved = offer.challengeAchieved ?: false,
                    challengePercentage = offer.progressPercentage ?: 0.0,
                    programSubType = offer.programSubtype,
                    offerProtoType = offer.offerProtoType,
                    bonusPathStatus = offer.bonusPathStatus,
                    offerPgm = offer.offerPgm
                )
            )
        }
        return  WeeklyCouponCarouselUiModel(couponsList = result)
    }

    /**
     * Applies the home mapper's flags, with the card layout and the exclusive-store title on every
     * deal, wrapped in HomeExclusiveDealsUiModel.
     */
    fun getExclusiveStoreDeals(offers: List<CompanionOffer>): BaseUiModel {
        val result: MutableList<DealUiModel> = mutableListOf()
        offers.forEach { offer ->
            result.add(
                DealUiModel(
                    id = offer.offerId,
                    name = offer.brand,
                    uiType = R.layout.viewholder_deal_cardview_item_new,
                    expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                    startDate = offer.startDate,
                    endDate = offer.endDate,
                    imageUrl = offer.image,
                    priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false, offer.forUDescription, offer.ecomDescription),
                    description = offer.description,
                    purchaseRank = offer.purchaseRank,
                    showBuyAgain =  (offer.purchaseInd == "B"),
                    isPersonalisedDeal =  (offer.offerPgm == "PD"),
                    carouselTitle = context.getString(R.string.exclusive_store_title),
                    isClipped =  offer.status?.let { it == "C" },
                    offerTs = offer.offerTs,
                    isChallenge = offer.offerProtoType.equals("Continuity", true),
                    isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                    isFreshPassBonusPath = (offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass", true)),
                    qualificationBehavior = offer.qualificationBehavior,
                    challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                    challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue, offer.units),
                    challengeUnits = offer.units,
                    isChallengeAchieved = offer.challengeAchieved ?: false,
                    challengePercentage = offer.progressPercentage ?: 0.0,
                    programSubType = offer.programSubtype,
                    offerProtoType = offer.offerProtoType,
                    bonusPathStatus = offer.bonusPathStatus,
                    regularPrice = offer.regularPrice,
                    offerPgm = offer.offerPgm
                )
            )
        }

        return  HomeExclusiveDealsUiModel(dealsList = result)
    }

    /**
     * Builds the savings event list. It counts appearances of each event name, turns each event
     * into a SavingsItemUiData with a count header, sorts by title, highlights the first item, and
     * sets the top margin by tab.
     */
    fun getSavingsEventData(offers: List<CompanionOffer>, isCategoriesTab: Boolean = false) : BaseUiModel {
        val events = mutableMapOf<String, Int?>()
        val savingsItems = mutableListOf<SavingsItemUiData>()

        offers.forEach { offer ->
            offer.events?.forEach { eventName ->
                if (events.containsKey(eventName)) {
                    val count = events[eventName]
                    events[eventName] = count?.plus(1)
                } else
                    events[eventName] = 1
            }
        }

        // The header joins the count with the singular deal string for 1 and the plural string
        // otherwise. Example: offers with events [Snacks, Dairy] and [Snacks] give Snacks with 2
        // plus the plural word and Dairy with 1 plus the singular word. listSize is 2 on every
        // item, the number of distinct events.
        events.forEach { (key, value) ->
            var dealHeader: String?
            if (value == 1) {
                dealHeader = "$value ${context.getString(R.string.deal)}"
                savingsItems.add(
                    SavingsItemUiData(key, dealHeader,
                        listSize = events.size ))
            } else {
                dealHeader = "$value ${context.getString(R.string.deals)}"
                savingsItems.add(
                    SavingsItemUiData(key, dealHeader,
                        listSize = events.size ))
            }
        }

        // Sorting happens before highlighting, so the highlighted item is the first by title, not
        // the first counted; an empty list gets no highlight.
        val sortedList = savingsItems.sortedBy { it.title }
        val savingsUiData = SavingsUiData(sortedList)
        if (savingsUiData.savingsList.isNotEmpty()) {
            savingsUiData.savingsList.first()?.highlighted = true
        }

        // The categories tab uses an 8 dp dimension from the pharmacy module's resources, and
        // other tabs use the savings view holder margin. getDimension returns the value in pixels
        // for the current display.
        savingsUiData.marginTop = if(isCategoriesTab) {
            context.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_8_dp)
        } else {
            context.resources.getDimension(R.dimen.saving_view_holder_margin_top)
        }

        return savingsUiData
    }

    /**
     * Builds grid deals titled with the all-deals string, plus a plural title counting every
     * mapped offer. A null list gives no deals and a plural title for 0.
     */
    fun getAllDealsData(offers: List<CompanionOffer>?, isAllDealsScreen : Boolean? = false): BaseUiModel {
        val unmappedDealDataList : List<DealUiModel> = getDealsDataForOffer(offers, context.getString(R.string.all_deals), false, isAllDealsScreen)
        return AllDealsUiModel(unmappedDealDataList, context.resources.getQuantityString(R.plurals.category_deals_title, unmappedDealDataList.size, unmappedDealDataList.size))
    }

    /**
     * numFound and miscInfo are passed through from the response and are not derived from the size
     * of the mapped list.
     */
    fun getDealsHubUiData(data: DealHubSearchResponse): BaseUiModel {
        val unmappedDealDataList : List<DealUiModel> = getDealsDataForOffer(data.offers,context.getString(R.string.all_deals))
        return DealsHubUiModel(unmappedDealDataList, data.numFound, data.miscInfo)
    }

    /**
     * Only Continuity or behavioural-challenge offers survive, and the count title reflects the
     * filtered size.
     */
    fun getAllBonusPathData(offers: List<CompanionOffer>?): BaseUiModel {
        val unmappedDealDataList : List<DealUiModel> = getBonusPathDataForOffer(offers, context.getString(R.string.bonus_path))
        return BonusPathDealsUiModel(unmappedDealDataList, context.resources.getQuantityString(R.plurals.category_deals_title, unmappedDealDataList.size, unmappedDealDataList.size))
    }

    /**
     * Offers without events are dropped first. A null list, or one where no offer has events,
     * returns an empty EventTabUiModel without calling getEventsOffersUiData.
     */
    fun getAllEventsDealsData(offers: List<CompanionOffer>?): BaseUiModel {
        var eventUiModel: BaseUiModel = EventTabUiModel(emptyList())
        // let runs on the nullable result of the safe-call filter, so null offers still reach the
        // isNullOrEmpty check.
        offers?.filter { !it.events.isNullOrEmpty() }.let {
            if (!it.isNullOrEmpty()) {
                eventUiModel = getEventsOffersUiData(it)
            }
        }
        return eventUiModel
    }

    /**
     * Same grid mapping as the all-deals list, paired with a pluralised search-result count of the
     * mapped deals.
     */
    fun mapToRelatedOffersUiModel(offers: List<CompanionOffer>?): BaseUiModel {
        val unmappedDealDataList : List<DealUiModel> = getDealsDataForOffer(offers, context.getString(R.string.all_deals))
        return RelatedOffersUiModel(unmappedDealDataList, DealItemCount(context.resources.getQuantityString(R.plurals.search_result_label, unmappedDealDataList.size, unmappedDealDataList.size)))
    }

    /**
     * Wraps deals already mapped elsewhere, counting them with the same search-result plural.
     */
    fun mapDealUiModelToRelatedOffersUiModel(offers: List<DealUiModel>): RelatedOffersUiModel {
        return RelatedOffersUiModel(offers, DealItemCount(context.resources.getQuantityString(R.plurals.search_result_label ,offers.size ,offers.size)))
    }

    /**
     * type becomes each deal's carouselTitle, and the title counts every offer given.
     */
    fun getCategoryAllDealsData(offers: List<CompanionOffer>?, type: String): BrowseCategoryDealsUiModel {
        val unmappedDealDataList : List<DealUiModel> = getDealsDataForOffer(offers, type)
        return BrowseCategoryDealsUiModel(unmappedDealDataList, context.resources.getQuantityString(R.plurals.category_deals_title, unmappedDealDataList.size, unmappedDealDataList.size))
    }

    /**
     * Creates one CategoriesUiModel per aisle, in input order. aisleName doubles as aisleId, and
     * the coming-soon drawable is the fallback image. The last positional argument is
     * categories.size before the add, which is the entry's zero-based position.
     */
    fun getCategoriesData(aisleList: List<AisleUiData>): List<BaseUiModel> {
        val categories = mutableListOf<CategoriesUiModel>()
        aisleList.forEach { aisle ->
            categories.add(
                CategoriesUiModel(
                    aisleImageUrl = aisle.imageUrl,
                    aisleImageRes = R.drawable.product_card_image_coming_soon,
                    aisleId = aisle.aisleName,
                    aisleName = aisle.aisleName,
                    dealsCount = aisle.dealCount,
                    aislesSize = aisleList.size,
                    categories.size
                )
            )
        }
        // Only the last category hides its divider. With three aisles the positions are 0, 1 and
        // 2, aislesSize is 3 on each, and the third has dividerVisibility false.
        if(categories.isNotEmpty()) {
            categories.last().dividerVisibility = false
        }
        return categories
    }

    fun getCategoryTitle(): String {
        return context.getString(R.string.categories_title)
    }

    /**
     * Shared mapping rules: isClipped is null when the offer has no status, true only for status "C", and false
     * otherwise. showBuyAgain is true only for purchaseInd "B", and isPersonalisedDeal only for offerPgm
     * "PD". isClippable copies the offer's isClippable.
     */
    fun getDealsDataForOffer(offers: List<CompanionOffer>?, type: String, isClippedDealScreen :Boolean = false , isAllDealsScreen: Boolean? = false): List<DealUiModel> {
        val result: MutableList<DealUiModel> = mutableListOf()
        // The fullest offer mapping in the class, used by the clipped-deal, all-deals, hub,
        // related-offers and category builders. Besides the shared flags it copies couponType,
        // categories, events, clip timestamp and id, hasUpcs, raw forUDescription and
        // ecomDescription. It also sets the grid layout and stamps both screen flags on every
        // deal. A null list returns an empty list.
        offers?.let {
            offers.forEach { offer ->
                result.add(
                    DealUiModel(
                        carouselTitle = type,
                        id = offer.offerId,
                        name = offer.brand,
                        expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                        imageUrl = offer.image,
                        priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false, offer.forUDescription, offer.ecomDescription),
                        description = offer.description,
                        purchaseRank = offer.purchaseRank,
                        showBuyAgain = (offer.purchaseInd == "B"),
                        isPersonalisedDeal = (offer.offerPgm == "PD"),
                        type = offer.couponType,
                        startDate = offer.startDate,
                        endDate = offer.endDate,
                        offerTs = offer.offerTs,
                        isClipped =  offer.status?.let { it == "C" },
                        categories = offer.categories,
                        events = offer.events,
                        isClippable = offer.isClippable,
                        isChallenge = offer.offerProtoType.equals("Continuity", true),
                        isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                        isFreshPassBonusPath = (offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass", true)),
                        qualificationBehavior = offer.qualificationBehavior,
                        challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                        challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue, offer.units),
                        challengeUnits = offer.units,
                        isChallengeAchieved = offer.challengeAchieved ?: false,
                        challengePercentage = offer.progressPercentage ?: 0.0,
                        isClippedDealScreen = isClippedDealScreen,
                        programSubType = offer.programSubtype,
                        offerProtoType = offer.offerProtoType,
                        bonusPathStatus = offer.bonusPathStatus,
                        regularPrice = offer.regularPrice,
                        uiType = R.layout.viewholder_deal_gridview_item,
                        offerPgm = offer.offerPgm,
                        isAllDealsScreen = isAllDealsScreen,
                        forUDescription = offer.forUDescription,
                        category = offer.category,
                        ecomDescription = offer.ecomDescription,
                        clipTimeStamp = offer.clipTs,
                        clipId = offer.clipId,
                        hasUPCs = offer.hasUpcs
                    )
                )
            }
        }

        return result
    }

    /**
     * Keeps offers that are Continuity or behavioural challenges and maps them with the grid
     * layout. It leaves out the screen flags, clip data and descriptions that getDealsDataForOffer
     * adds.
     */
    private fun getBonusPathDataForOffer(offers: List<CompanionOffer>?, type: String): List<DealUiModel> {
        val result: MutableList<DealUiModel> = mutableListOf()
        // && binds tighter than ||, so the condition reads as (Continuity prototype) or (non-empty
        // qualificationBehavior). An offer with prototype "continuity" and no behaviour is kept.
        // An offer with a null prototype and behaviour set is also kept, with isChallenge false
        // and isBehavioralChallenge true.
        offers?.forEach{ offer ->
            if (offer.offerProtoType.isNotNullOrEmpty() && offer.offerProtoType.equals("Continuity", true)
                || offer.qualificationBehavior.isNotNullOrEmpty()) {
                result.add(
                    DealUiModel(
                        carouselTitle = type,
                        id = offer.offerId,
                        name = offer.brand,
                        expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                        imageUrl = offer.image,
                        priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false , offer.forUDescription,offer.ecomDescription),
                        description = offer.description,
                        purchaseRank = offer.purchaseRank,
                        showBuyAgain = (offer.purchaseInd == "B"),
                        isPersonalisedDeal = (offer.offerPgm == "PD"),
                        type = offer.couponType,
                        startDate = offer.startDate,
                        endDate = offer.endDate,
                        offerTs = offer.offerTs,
                        isClipped =  offer.status?.let { it == "C" },
                        categories = offer.categories,
                        events = offer.events,
                        isClippable = offer.isClippable,
                        isChallenge = offer.offerProtoType.equals("Continuity", true),
                        isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                        isFreshPassBonusPath = (offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass", true)),
                        qualificationBehavior = offer.qualificationBehavior,
                        challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                        challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue,offer.units),
                        challengeUnits = offer.units,
                        isChallengeAchieved = offer.challengeAchieved ?: false,
                        challengePercentage = offer.progressPercentage ?: 0.0,
                        programSubType = offer.programSubtype,
                        offerProtoType = offer.offerProtoType,
                        bonusPathStatus = offer.bonusPathStatus,
                        regularPrice = offer.regularPrice,
                        uiType = R.layout.viewholder_deal_gridview_item,
                        offerPgm = offer.offerPgm
                    )
                )
            }
        }

        return result
    }

    /**
     * Builds promo cards in three runs. Every aemPromos entry becomes a large card first. Promos
     * whose imageLink differs from the fixed link compared below become large cards next, and
     * promos with exactly that link become small cards last. Titles and subtitles pass through
     * Util.removeHTMLTag.
     */
    fun getPromoDetailsUiModelDetails(promos: List<PromoCode>?, aemPromos: List<PromoDealsBannerItem>? = null): List<BaseUiModel> {
        // Sorting on priority == null puts promos with a priority ahead of those without, because
        // false sorts before true. Priorities 3, null, 1 come out as 1, 3, null. A null promos
        // list skips both promo runs.
        val unmappedDealDataList = promos?.sortedWith(compareBy<PromoCode> { it.priority == null }.thenBy { it.priority })

        val promoUiModel = mutableListOf<BaseUiModel>()

        // Cards from aemPromos get the environment banner base URL prepended to imageUrl, empty
        // strings for missing text and links, and fromAEM true.
        aemPromos?.forEach {
            promoUiModel.add(PromoLargeCardUiModel(
                title = Util.removeHTMLTag(it.title ?: ""),
                subtitle = Util.removeHTMLTag(it.subtitle ?: ""),
                ctaText = it.ctaText ?: "",
                backgroundImage = BannerUtils.getBannerUrlForEnv() + it.imageUrl,
                offerImageADA = it.imageADA ?: "",
                imageLink = it.ctaLink ?: "",
                v2ImageLink = it.v2CtaLink ?: "",
                fromAEM = true
            ))
        }

        // A PromoCode large card uses its promoCode as both ctaText and imageLink and its dealID
        // as deeplinkURL, and it keeps the PromoCode itself.
        unmappedDealDataList?.filter {
            it.imageLink != "https://www.grocer.example"
        }?.forEach {
            promoUiModel.add(PromoLargeCardUiModel(title = Util.removeHTMLTag(it.title), subtitle = Util.removeHTMLTag(it.subTitle), ctaText = it.promoCode, backgroundImage = it.imageLink, deeplinkURL = it.dealID, promoCode = it, imageLink = it.promoCode))
        }

        unmappedDealDataList?.filter {
            it.imageLink == "https://www.grocer.example"
        }?.forEach {
            promoUiModel.add(PromoSmallCardUiModel(
                title = Util.removeHTMLTag(it.title),
                subtitle = Util.removeHTMLTag(it.subTitle),
                ctaText = it.promoCode,
                deeplinkURL = it.dealID,
                mPromoItem = it))
        }

        return promoUiModel
    }
    /**
     * Builds the partner promo section, with the partner-offers-V2 flag choosing the layout. With
     * the flag on, the result holds at most an online-exclusives carousel followed by a
     * health-offers carousel. With it off, the result holds the preference promo cards, then large
     * and small promo cards, then a partner carousel. promosCarouselTitle is used only for that
     * partner carousel.
     */
    fun getPromoOffersUiModel(promos: List<PartnerPromoCode>?,  promosCarouselTitle : String = "" , partnerPromoOfferType: PartnerPromoOfferType): List<BaseUiModel> {
        // Fetching Promo offers from AEM
        val adobePromos = if (DealsUtils.isHealthPromoSupportedBanner()) {
            // Preference promos are read only when DealsUtils allows health promos for the banner.
            // The partner-offers flag picks the v2 or v1 set, and a null application context gives
            // no preference promos.
            Settings.GetSingltone().appContext?.let { appContext ->
                val promoOfferData = AEMSupportPreferences.getInstance(appContext).promoOfferData
                if (UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) promoOfferData?.v2 else promoOfferData?.v1
            }
        } else null

        // Only banner type "promoBanner" is kept, ordered by priority with null priorities last,
        // as in getPromoDetailsUiModelDetails.
        val unmappedDealDataList = promos?.let {
            it.filter { promoItem -> promoItem.bannerType == "promoBanner" }
                .sortedWith(compareBy<PartnerPromoCode> { p -> p.priority == null }.thenBy { p -> p.priority })
        }

        val promoGroupsUiModel = mutableListOf<BaseUiModel>()
        val promoCarouselUiModel = mutableListOf<PromoLargeCardUiModel>()
        // The whole filtered list is parsed at once into a single online-exclusives carousel;
        // nothing is added when that list is null or empty.
        if(UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() && !unmappedDealDataList.isNullOrEmpty()) {
            val onlineExclusivesPromoOfferModels = PartnerPromosUtil.parseToPromoOffersUiModel(unmappedDealDataList)
            promoGroupsUiModel.addAll(
                listOf(
                    OnlineExclusiveOffersCarouselUiModel(
                        offerList = onlineExclusivesPromoOfferModels,
                        title = context.getString(R.string.promo_online_exclusives_carousel)
                    )
                )
            )
        }
        adobePromos?.forEach {
            val promos = PromoLargeCardUiModel(
                title = Util.removeHTMLTag(it.title ?: ""),
                subtitle = Util.removeHTMLTag(it.subtitle ?: ""),
                ctaText = it.ctaText ?: "",
                backgroundImage = BannerUtils.getBannerUrlForEnv() + it.imageUrl,
                backgroundImageLandscape = BannerUtils.getBannerUrlForEnv() + it.lpImageUrl,
                offerImageADA = it.imageADA ?: "",
                imageLink = it.ctaLink ?: "",
                v2ImageLink = it.v2CtaLink ?: "",
                fromAEM = true
            )

            // With the flag on, preference cards are held back and later wrapped in one
            // health-offers carousel. With it off, each card is added directly in preference
            // order.
            if(UtilFeatureFlagRetriever.isPartnerOffersV2Enabled())
                promoCarouselUiModel.add(promos)
            else
                promoGroupsUiModel.add(promos)
        }

        //if partnerOffersV2FF then skip CTA landing promos below
        if(!UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) {
            // Adding CTA landing promos
            unmappedDealDataList?.filter {
                it.promoOfferBackgroundImage != "https://www.grocer.example"
            }?.forEach {
                // Each promo is parsed alone to get a PromoOffersUiModel for
                // DealsUtils.parseToPromoCode. If parsing yields nothing, the large card is still
                // added, with a null promoCode.
                val promoItemUiModel = PartnerPromosUtil.parseToPromoOffersUiModel(listOf(it))
                val promoItem = promoItemUiModel.firstOrNull()?.let { item -> DealsUtils.parseToPromoCode(item) }
                val promo = PromoLargeCardUiModel(
                    title = Util.removeHTMLTag(it.getTitle()),
                    subtitle = Util.removeHTMLTag(it.subtitle),
                    ctaText = it.getPromoCode(),
                    backgroundImage = it.promoOfferBackgroundImage,
                    deeplinkURL = it.dealID,
                    promoCode = promoItem,
                    imageLink = it.getPromoCode()
                )
                promoGroupsUiModel.add(promo)
            }

            // Adding small promos
            unmappedDealDataList?.filter {
                it.promoOfferBackgroundImage == "https://www.grocer.example"
            }?.forEach {
                val promoItemUiModel = PartnerPromosUtil.parseToPromoOffersUiModel(listOf(it))
                // Unlike a large card, a small card is skipped when parsing yields no item.
                promoItemUiModel.firstOrNull()?.let { item ->
                    val promo = PromoSmallCardUiModel(
                        title = Util.removeHTMLTag(it.getTitle()),
                        subtitle = Util.removeHTMLTag(it.subtitle),
                        ctaText = it.getPromoCode(),
                        deeplinkURL = it.dealID,
                        mPromoItem = DealsUtils.parseToPromoCode(item)
                    )
                    promoGroupsUiModel.add(promo)
                }
            }
        }
        // Added last, so in flag-on mode the health-offers carousel follows the online-exclusives
        // one.
        if(promoCarouselUiModel.isNotEmpty()) {
            promoGroupsUiModel.add(
                HealthOffersCarouselUiModel(
                    title = context.getString(R.string.health_offers_carousel_title),
                    healthOffersList = promoCarouselUiModel
                )
            )
        }

        // promos here is the method parameter; the same name inside the loop above is a local
        // card. The partner carousel parses every promo given, not only the promoBanner ones kept
        // above.
        if(!UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() && promos != null) {
            val partnerPromoCarouselData = PartnerPromosUtil.getPartnerPromoCarouselData(
                PartnerPromosUtil.parseToPromoOffersUiModel(promos),
                partnerPromoOfferType
            )
            // The carousel is shown only to a logged-in user, and only when
            // getPartnerPromoCarouselData returns entries. hideCTAButton follows
            // PartnerPromosUtil's FreshPass claim check for the offer type.
            val partnerOffersModels: List<PromoOffersUiModel>? = if(partnerPromoCarouselData.isNotEmpty() && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) partnerPromoCarouselData else null
            partnerOffersModels?.let {
                val isFPClaimNotAllowed = PartnerPromosUtil.isFreshPassOfferNotClaimable(partnerPromoOfferType)
                promoGroupsUiModel.add(PartnerOffersCarouselUiModel(
                        partnerPromoOfferList = it,
                        title = promosCarouselTitle,
                        hideCTAButton = isFPClaimNotAllowed))
            }
        }

        return promoGroupsUiModel
    }

    /**
     * Sorts departments by name and returns one BogoCategoriesUiModel per department with an empty
     * product list. The search response is returned unchanged as the second half of the pair, and
     * a null department list gives an empty first half.
     */
    fun getBogoDealsData(bogos: List<AisleObject>?, productsByBloomReachResponse: ProductsByBloomReachResponse?): Pair<List<BaseUiModel>,ProductsByBloomReachResponse?> {
        val bogoCategories = mutableListOf<BaseUiModel>()
        bogos?.let {
            it.sortedBy { dept -> dept.name }.forEach { dept ->
                bogoCategories.add(
                    BogoCategoriesUiModel(
                        id = dept.id,
                        imageId = dept.imageUrl,
                        categoryName = dept.name,
                        productItemList = emptyList()
                    )
                )
            }
        }
        return  Pair(bogoCategories,productsByBloomReachResponse)
    }

    /**
     * Builds one department's BOGO product row from a search response. Each product with an id and
     * a price becomes a ProductModel, with productCount set to the known total. A total over 20
     * appends a see-all card. An empty product list or a zero total gives only the no-deals card.
     */
    fun getBogoDealsBRProductData(deptId: String, deptName: String, productsByBloomReachResponse: ProductsByBloomReachResponse?): List<BaseUiModel> {
        val bogoProducts = mutableListOf<BaseUiModel>()
        val bloomReachProducts = productsByBloomReachResponse?.response?.bloomreachProducts
        val numFound = productsByBloomReachResponse?.response?.numFound
        // An empty product list or a zero result count shows the no-deals card
        if (bloomReachProducts?.isEmpty() != true && numFound != 0) {
            // A null response passes the check above, since null != true and null != 0, and yields
            // an empty list rather than the no-deals card.
            productsByBloomReachResponse?.response?.bloomreachProducts?.forEach { product ->
                if (product.id != null) {
                    // An entry is built only when numFound and price are both non-null; a product
                    // missing either is left out.
                    val productModel = productsByBloomReachResponse.response?.numFound?.let { count ->
                        product.price?.let {
                            ProductModel.parseProduct(product).apply { productCount = count }
                        }
                    }
                    productModel?.let {
                        bogoProducts.add(it)
                    }
                }
            }
            // The see-all card reads the department name from the first product, cast to
            // SmartProductInfo, and lowercases it in the default locale for its label. It carries
            // itemType 4 and the see-all layout.
            if ((productsByBloomReachResponse?.response?.numFound ?: 0) > 20) {
                val info = productsByBloomReachResponse?.response?.bloomreachProducts?.get(0) as SmartProductInfo
                val name = context.getString(R.string.bogo_more_see_all, info.departmentName().lowercase(Locale.getDefault()))
                bogoProducts.add(ProductModel(id = deptId, aisleId = deptId, itemType = 4, departmentName = info.departmentName(), aisleName = name, uiType = R.layout.bogo_see_all_card))
            }
        } else {
            // There is no product to read a name from, so the no-deals card uses the caller's
            // deptName, with itemType 5.
            val bogoNoDealsText = context.getString(R.string.bogo_zero_products)
            bogoProducts.add(ProductModel(id = deptId, aisleId = deptId, itemType = 5, departmentName = deptName, aisleName = bogoNoDealsText, uiType = R.layout.bogo_no_deals_card))
        }
        return bogoProducts
    }
    /**
     * Catalog counterpart of getBogoDealsBRProductData. The total comes from
     * pagination.productsCount, and a product needs an id, pagination and a priceInfo price to be
     * listed.
     */
    fun getBogoDealsProductData(deptId: String, deptName: String, catalogList: CatalogProductResponseObject?): List<BaseUiModel> {
        val bogoProducts = mutableListOf<BaseUiModel>()
        val catListProducts = catalogList?.products
        val catListPagination = catalogList?.pagination
        // An empty product list or a zero product count shows the no-deals card
        if (catListProducts?.isEmpty() != true && catListPagination?.productsCount != 0){
            // As with the search variant, a null catalog passes the emptiness check and yields an
            // empty list instead of the no-deals card.
            catalogList?.products?.forEach { product ->
                if (product.id != null) {
                    val productModel = catalogList.pagination?.let { pagination ->
                        val productsCount = pagination.productsCount
                        product.priceInfo?.price?.let { price ->
                            price.toDouble()
                            ProductModel.parseProduct(product).apply { productCount = productsCount }
                        }
                    }
                    productModel?.let {
                        bogoProducts.add(it)
                    }
                }
            }
            // More than 20 products in total appends the see-all card, named from the first
            // product's department; with 21, the row holds the listed products plus that card.
            if ((catalogList?.pagination?.productsCount ?: 0) > 20) {
                val product = catalogList?.products?.get(0) as CatalogProduct
                val name = context.getString(R.string.bogo_more_see_all, product.departmentName().lowercase(Locale.getDefault()))
                bogoProducts.add(ProductModel(id = deptId, aisleId = deptId, itemType = 4, departmentName = product.departmentName(), aisleName = name, uiType = R.layout.bogo_see_all_card))
            }
        } else {
            val bogoNoDealsText = context.getString(R.string.bogo_zero_products)
            bogoProducts.add(ProductModel(id = deptId, aisleId = deptId, itemType = 5, departmentName = deptName, aisleName = bogoNoDealsText, uiType = R.layout.bogo_no_deals_card))
        }
        return bogoProducts
    }

    /**
     * Uses the same category-deals plural as the deal list titles, formatted with count.
     */
    fun getProductCount(count : Int): String {
        return context.resources.getQuantityString(R.plurals.category_deals_title, count, count)
    }

    /**
     * Builds the clip-your-favorites carousel. It maps every offer as a personalised deal, keeps
     * the clippable ones and caps the list with a see-all card. It may then prepend a deals module
     * card from the promotion in aemSupportPreferences and add header labels. itemContent becomes
     * both the see-all card id and the carousel type.
     */
    fun getClipYourFavoriteUiData(offers: List<CompanionOffer>, itemContent : String, dealsCount : String,aemSupportPreferences: AEMSupportPreferences): HomeDealsCarouselUiModel {
        val result: MutableList<DealUiModel> = mutableListOf()
        offers.forEach { offer ->
            result.add(
                DealUiModel(
                    id = offer.offerId,
                    name = offer.brand,
                    expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                    startDate = offer.startDate,
                    endDate = offer.endDate,
                    imageUrl = offer.image,
                    priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false, offer.forUDescription, offer.ecomDescription),
                    description = offer.description,
                    purchaseRank = offer.purchaseRank,
                    isClippable = offer.isClippable,
                    showBuyAgain = (offer.purchaseInd == "B"),
                    isPersonalisedDeal = true,
                    carouselTitle = context.getString(R.string.items_you_may_like_title),
                    offerTs = offer.offerTs,
                    isClipped =  offer.status?.let { it == "C" },
                    isChallenge = offer.offerProtoType.equals("Continuity", true),
                    isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                    isFreshPassBonusPath = (offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass",true)),
                    qualificationBehavior = offer.qualificationBehavior,
                    challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                    challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue, offer.units),
                    challengeUnits = offer.units,
                    isChallengeAchieved = offer.challengeAchieved ?: false,
                    challengePercentage = offer.progressPercentage ?: 0.0,
                    programSubType = offer.programSubtype,
                    offerProtoType = offer.offerProtoType,
                    bonusPathStatus = offer.bonusPathStatus,
                    regularPrice = offer.regularPrice,
                    offerPgm = offer.offerPgm
                )
            )
        }
        // A null isClippable counts as not clippable, so such offers never appear in the carousel.
        val clippedResults = result.filter {
            it.isClippable ?: false
        }
        var mappedResult = clippedResults.toMutableList()
        // More than CLIP_YOUR_FAVORITE_DEALS_LIMIT deals keeps the first 15 and appends a see-all
        // card whose id carries itemContent. Exactly 15 deals get no see-all card.
        if (mappedResult.size > CLIP_YOUR_FAVORITE_DEALS_LIMIT) {
            mappedResult = mappedResult.take(CLIP_YOUR_FAVORITE_DEALS_LIMIT).toMutableList()
            val seeAll = context.getString(R.string.clip_your_favorite)
            mappedResult.add(
                DealUiModel(
                    id = itemContent,
                    uiType = R.layout.see_all_card,
                    carouselTitle = seeAll
                )
            )
        }

        //Building Deals module card here
        if (UtilFeatureFlagRetriever.isDealsModuleCardEnabled() && !mappedResult.isNullOrEmpty()
            && aemSupportPreferences.dealsGroupPromotion?.let { dealsGroupPromotion ->
                dealsGroupPromotion.imageUrl.isNotNullOrEmpty() &&
                        dealsGroupPromotion.imgAltText.isNotNullOrEmpty() &&
                        dealsGroupPromotion.ctaLink.isNotNullOrEmpty() &&
                        dealsGroupPromotion.ctaLandingPgTitle.isNotNullOrEmpty() &&
                        dealsGroupPromotion.ctaLinkType.isNotNullOrEmpty()
            } == true) {
            // The module card goes in at index 0 after any see-all card, so 20 clippable offers
            // give 17 entries: the module card, 15 deals and the see-all card. It requires the
            // feature flag, at least one deal, and all five promotion fields non-empty.
            mappedResult = mappedResult.toMutableList()
            mappedResult.add(0,
                DealUiModel(uiType = R.layout.deals_module_card,
                    id = "DEALS_MODULE_CARD",
                    imageUrl = aemSupportPreferences.dealsGroupPromotion?.imageUrl,
                    isClipped = false,
                    imageAltText = aemSupportPreferences.dealsGroupPromotion?.imgAltText,
                    ctaLink = AEMCTALinkModel(aemSupportPreferences.dealsGroupPromotion?.ctaLink),
                    ctaLandingPgTitle = aemSupportPreferences.dealsGroupPromotion?.ctaLandingPgTitle,
                    ctaLinkType = aemSupportPreferences.dealsGroupPromotion?.ctaLinkType))
        }

        //Building Clip Your Deals carousel header labels
        val clippedHeaderTitle = context.getString(R.string.clip_your_deals)
        // dealsCount is inserted into the sub-header string as given and is not recomputed from
        // mappedResult.
        val clippedDealsSubHeader = context.getString(R.string.clip_your_favorite_no_deals, dealsCount)
        // The carousel binds title as its header and numberOfDeals as the line under it; type tells
        // the view holder which clip-your-favorites flow this is.
        return HomeDealsCarouselUiModel(dealsList = mappedResult, title = clippedHeaderTitle, numberOfDeals = clippedDealsSubHeader, type = itemContent)
    }

    /**
     * Picks the offer with the latest startDate and maps it only when it is not yet clipped.
     */
    fun getWelcomeOfferModel(offers: List<CompanionOffer>): DealUiModel? {
        // Callers must pass at least one offer, since the first element of the sorted list is read
        // without a check. When start dates are equal, the earliest in input order wins, because
        // the sort is stable.
        val mostRecentOffer = offers.sortedByDescending { it.startDate }[0]
        //Check for if welcome offer is unclipped then only show in Deals module
        if (mostRecentOffer.status.equals("C", true)) {
            return null
        }
        // A null status maps to isClipped null. isChallengeAchieved and challengePercentage are
        // not set here, so they keep the constructor defaults.
        return DealUiModel(
            id = mostRecentOffer.offerId,
            name = mostRecentOffer.brand,
            expiry = DateConversionUtils.convertEpochToDate(mostRecentOffer.endDate),
            startDate = mostRecentOffer.startDate,
            endDate = mostRecentOffer.endDate,
            imageUrl = mostRecentOffer.image,
            priceUnit = Util.getDealsPriceUnit(mostRecentOffer.isClippable ?: false
                , mostRecentOffer.forUDescription, mostRecentOffer.ecomDescription),
            description = mostRecentOffer.description,
            purchaseRank = mostRecentOffer.purchaseRank,
            isClippable = mostRecentOffer.isClippable,
            showBuyAgain = (mostRecentOffer.purchaseInd == "B"),
            isPersonalisedDeal = true,
            carouselTitle = context.getString(R.string.items_you_may_like_title),
            offerTs = mostRecentOffer.offerTs,
            isClipped  = mostRecentOffer.status?.let { it.equals("C", true) },
            isChallenge = mostRecentOffer.offerProtoType.equals("Continuity", true),
            isBehavioralChallenge = mostRecentOffer.qualificationBehavior.isNotNullOrEmpty(),
            isFreshPassBonusPath = (mostRecentOffer.offerProtoType.equals("Continuity", true)
                    && mostRecentOffer.programSubtype.equals("IA FreshPass", true)),
            qualificationBehavior = mostRecentOffer.qualificationBehavior,
            challengeTarget = DealsUtils.setChallengeFormat(mostRecentOffer.targetValue, mostRecentOffer.units),
            challengeProgress = DealsUtils.setChallengeFormat2(mostRecentOffer.progressValue, mostRecentOffer.units),
            challengeUnits = mostRecentOffer.units,
            programSubType = mostRecentOffer.programSubtype,
            offerProtoType = mostRecentOffer.offerProtoType,
            bonusPathStatus = mostRecentOffer.bonusPathStatus,
            regularPrice = mostRecentOffer.regularPrice,
            offerPgm = mostRecentOffer.offerPgm
        )
    }

    /**
     * Selects a module's offers and maps them with asDealUiModel, titled with the module name.
     * "FreshPass Deals" matches any offer with an event containing "FreshPass" in any case. Any
     * other module needs an event exactly equal to its name. Null offers give an empty list.
     */
    fun convertToDealsUiDataV2(module: String, offers: List<CompanionOffer>?): List<BaseUiModel> {
        val dealsCarouselUiMap = offers?.filter {
            if (module == "FreshPass Deals") {
                checkFPOffers(it.events)
            } else {
                it.events?.contains(module) == true
            }
        }
        return asDealUiModel(module, dealsCarouselUiMap)
    }

    /**
     * Returns true when any event name contains "FreshPass", ignoring case. Example: ["Weekly Ad
     * Coupons", "IA freshpass bonus"] returns true at the second entry. A null list, an empty list
     * or a list of nulls returns false.
     */
    fun checkFPOffers(eventName: List<String?>?): Boolean {
        var match = false
        // Stops at the first FreshPass event
        eventName?.size?.let {
            for (i in 0..<it) {
                // A null entry yields false and the loop moves on. The contains already ignores
                // case, so lowercasing first does not change the result.
                match = eventName[i]?.lowercase(Locale.ROOT)?.contains(EVENT_DEALS_FRESH_OFFERS_SECTION, true) ?: false
                if (match) break
            }
        }
        return match
    }

    /**
     * Builds grid-layout deals with name as carouselTitle and events kept, without categories or
     * clip data; a null list gives an empty result.
     */
    fun asDealUiModel(name: String, offers: List<CompanionOffer>?): List<DealUiModel> {
        val result: MutableList<DealUiModel> = mutableListOf()
        offers?.let {
            offers.forEach { offer ->
                result.add(
                    DealUiModel(
                        id = offer.offerId,
                        name = offer.brand,
                        uiType = R.layout.viewholder_deal_gridview_item,
                        expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
                        startDate = offer.startDate,
                        endDate = offer.endDate,
                        imageUrl = offer.image,
                        priceUnit = Util.getDealsPriceUnit(offer.isClippable ?: false , offer.forUDescription,offer.ecomDescription),
                        description = offer.description,
                        purchaseRank = offer.purchaseRank,
                        showBuyAgain = (offer.purchaseInd == "B"),
                        isPersonalisedDeal = (offer.offerPgm == "PD"),
                        carouselTitle = name,
                        isClipped =  offer.status?.let { it == "C" },
                        offerTs = offer.offerTs,
                        events = offer.events,
                        isChallenge = offer.offerProtoType.equals("Continuity", true),
                        isBehavioralChallenge = offer.qualificationBehavior.isNotNullOrEmpty(),
                        isFreshPassBonusPath = (offer.offerProtoType.equals("Continuity", true) && offer.programSubtype.equals("IA FreshPass", true)),
                        qualificationBehavior= offer.qualificationBehavior,
                        challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
                        challengeProgress = DealsUtils.setChallengeFormat2(offer.progressValue, offer.units),
                        challengeUnits = offer.units,
                        isChallengeAchieved = offer.challengeAchieved ?: false,
                        challengePercentage = offer.progressPercentage ?: 0.0,
                        programSubType = offer.programSubtype,
                        offerProtoType = offer.offerProtoType,
                        bonusPathStatus = offer.bonusPathStatus,
                        regularPrice = offer.regularPrice,
                        offerPgm = offer.offerPgm
                    )
                )
            }
        }
        return result
    }
    /**
     * Maps a recommendations response into the weekly savings grid. Start and end dates are
     * converted to display dates. forUDescription holds the derived price unit, and the raw text
     * goes to forUDescriptionWithoutForcedExpiry. isClippable is true only for status "C" with
     * deleted exactly false, so a null deleted gives false.
     */
    fun getDealWeeklySavingUiModel(response : P13NRecommendationsResponse) : DealWeeklySavingGridUIModel {
        val result = mutableListOf<DealWeeklySavingUiData>()

        // A null dealsInfo yields an empty grid that still carries the page token and titles.
        response.dealsInfo?.forEach { item ->
            result.add(DealWeeklySavingUiData(
                id = item.offerId,
                name = item.brand,
                expiry = DateConversionUtils.convertEpochToDate(item.endDate),
                startDate = DateConversionUtils.convertEpochToDate(item.startDate),
                endDate = DateConversionUtils.convertEpochToDate(item.endDate),
                // The tile binds imageId straight into its image loader, so it carries the card image URL.
                imageId = OfferImageDimension.CARD.getImageUrl(item.imageId),
                forUDescription = Util.getDealsPriceUnit(item.isClippable ?: false , item.forUDescription,item.ecomDescription),
                regularPrice = item.regularPrice,
                description = item.description,
                purchaseRank = item.purchaseRank,
                showBuyAgain = (item.purchaseInd == "B"),
                isPersonalisedDeal = true,
                carouselTitle = context.getString(R.string.save_on_your_favorites),
                isClipped  = item.status?.let { it == "C" },
                offerTs = item.offerTs,
                isChallenge = item.offerProtoType.equals("Continuity", true),
                isBehavioralChallenge = item.qualificationBehavior.isNotNullOrEmpty(),
                isFreshPassBonusPath = (item.offerProtoType.equals("Continuity", true) && item.programSubtype.equals("IA FreshPass", true)),
                qualificationBehavior = item.qualificationBehavior,
                challengeTarget = DealsUtils.setChallengeFormat(item.targetValue, item.units),
                challengeProgress = DealsUtils.setChallengeFormat2(item.progressValue, item.units),
                challengeUnits = item.units,
                isChallengeAchieved = item.challengeAchieved ?: false,
                challengePercentage = item.progressPercentage ?: 0.0,
                programSubType = item.programSubtype,
                offerProtoType = item.offerProtoType,
                bonusPathStatus = item.bonusPathStatus,
                offerPgm = item.offerPgm,
                isDeleted = item.deleted,
                isClippable = item.status == "C" && item.deleted == false,
                uiType = R.layout.viewholder_weekly_savings_deal_gridview_item,
                forUDescriptionWithoutForcedExpiry = item.forUDescription,
                ecomDescription = item.ecomDescription,
                source = item.source,
                adobeMetrics = item.adobeMetrics))
        }

        // nextPageToken is passed through unchanged. A missing title or subtitle falls back to the
        // weekly member savings strings.
        return DealWeeklySavingGridUIModel(response.nextPageToken,
            response.title?: context.getString(R.string.weekly_member_savings),
            response.subTitle?: context.getString(R.string.weekly_member_savings_sub_heading),
            result)
    }
}
