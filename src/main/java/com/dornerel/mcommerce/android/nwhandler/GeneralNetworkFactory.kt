/*
 * Creates request handler objects for the app's remote features, one factory method per call, and
 * passes each method's arguments to a handler constructor. Most methods also read the delegate
 * inherited from BaseFactory, cast it to the callback type that handler expects and hand it over.
 * The delegate is therefore read when the method runs, and a handler built earlier keeps whatever
 * delegate it was given. The factory holds no state of its own beyond that delegate, and a few
 * handlers are built without it.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.content.Context

import com.gg.uma.api.handler.store.HandleStoreResolverV3
import com.gg.uma.api.model.reward.GalleryOfferRewardResponse
import com.gg.uma.api.model.reward.RewardsHistoryResponse
import com.gg.uma.api.model.reward.RewardsResponse
import com.gg.uma.feature.aemwebmobile.handler.HandlerAemWebMobile
import com.gg.uma.feature.aemwebmobile.response.AppWebMobileConfResponse
import com.gg.uma.feature.appupdate.HandleAppUpdate
import com.gg.uma.feature.askanythingai.handler.HandleAskAnythingAISearchResponse
import com.gg.uma.feature.askanythingai.model.AskAnythingAISearchResponse
import com.gg.uma.feature.checkout.handler.HandleAEMDugRxMessages
import com.gg.uma.feature.clipmultiplecoupons.handler.HandleMultipleClip
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.clipmultiplecoupons.response.MultiClipResponse
import com.gg.uma.feature.criteo.CriteoResponse
import com.gg.uma.feature.criteo.HandleCriteo
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.episodicgames.handler.HandleZipCodeToCityValidation
import com.gg.uma.feature.episodicgames.handler.HandlerActivePrograms
import com.gg.uma.feature.episodicgames.handler.HandlerActivityPerkPoints
import com.gg.uma.feature.episodicgames.handler.HandlerEnrollmentPlay
import com.gg.uma.feature.episodicgames.handler.HandlerPrizeRedemptions
import com.gg.uma.feature.episodicgames.handler.HandlerPrizeTransactions
import com.gg.uma.feature.episodicgames.handler.HandlerPrizesFromProgram
import com.gg.uma.feature.episodicgames.handler.HandlerProgramPoints
import com.gg.uma.feature.episodicgames.model.ActivityPerkPointsResponse
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionRequest
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionResponse
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.ProgramPointsResponse
import com.gg.uma.feature.episodicgames.model.StoreProgramResponse
import com.gg.uma.feature.fenrolor.handler.HandleFetchFenrolorBenefits
import com.gg.uma.feature.fenrolor.handler.HandleFetchFenrolorUPCList
import com.gg.uma.feature.fenrolor.handler.HandleFetchFlyerData
import com.gg.uma.feature.fulfillment.handler.HandleDeliveryStoresResolver
import com.gg.uma.feature.fulfillment.handler.HandleStoresByAddress
import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.ism.configuration.IsmConfiguration
import com.gg.uma.feature.itemdetails.handler.HandleCloseSSEConnection
import com.gg.uma.feature.marketplace.handler.HandleFetchSellerList
import com.gg.uma.feature.marketplace.handler.HandleGetTimezone
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.mykitchen.handler.HandleMyKitchen
import com.gg.uma.feature.mykitchen.model.MyKitchenResponse
import com.gg.uma.feature.mylist.handler.HandleMyListOCRGetStatus
import com.gg.uma.feature.mylist.handler.HandleMyListOCRUpload
import com.gg.uma.feature.mylist.handler.HandleMyListSwapProduct
import com.gg.uma.feature.mylist.handler.HandleMyListSyncAddItems
import com.gg.uma.feature.mylist.handler.HandleMyListSyncCreateList
import com.gg.uma.feature.mylist.handler.HandleMyListSyncDeleteItems
import com.gg.uma.feature.mylist.handler.HandleMyListSyncDeleteList
import com.gg.uma.feature.mylist.handler.HandleMyListSyncGetAllList
import com.gg.uma.feature.mylist.handler.HandleMyListSyncGetProduct
import com.gg.uma.feature.mylist.handler.HandleMyListSyncUpdateItems
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListDeleteItemsV2
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListGetAllListV2
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListGetAllPrdItems
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListGetItems
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListMoveItems
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListUpdateList
import com.gg.uma.feature.mylist.model.MyListSwapProductResponse
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.gg.uma.feature.mylist.model.ocr.MyListOCRGetStatusResponse
import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import com.gg.uma.feature.personalization.commons.entities.P13NFilterOption
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.P13NSortOptionRequest
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.gg.uma.feature.personalization.remoteservices.p13n.HandlePersonalizationCarousel
import com.gg.uma.feature.personalization.remoteservices.p13n.HandlePurchaseHistoryProductGrid
import com.gg.uma.feature.personalization.remoteservices.purchases.HandlerQuickBasket
import com.gg.uma.feature.reward.handler.HandlerGalleryOfferReward
import com.gg.uma.feature.reward.handler.HandlerRewardPointsHistory
import com.gg.uma.feature.reward.handler.HandlerRewardSavings
import com.gg.uma.feature.reward.handler.HandlerRewardScorecard
import com.gg.uma.feature.search.HandleRecipeSearch
import com.gg.uma.feature.search.HandleRecipeSearchByBPN
import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.subscriptions.handler.HandleCreateSnSAddSubscriptionsV2
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.handler.HandleSnSAllSubscriptionsV2
import com.gg.uma.feature.wallet.handler.HandleMyGroceryRewards
import com.gg.uma.feature.wallet.model.MyGroceryRewardsResponse
import com.dornerel.mcommerce.android.model.AEMAppMessagesResponse
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.model.ReferralRequest
import com.dornerel.mcommerce.android.model.RewardSavings

import okhttp3.MultipartBody
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.gg.uma.feature.mto.model.PreferedCustomizationsResponse
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponse
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponseV2
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.mcommerce.android.model.ZipCodeToCityResponse
import com.gg.uma.feature.fulfillment.model.StoresByAddressResponse
import com.gg.uma.feature.deals.PartnerPromosV2
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.obdaria.listservices.model.clip.MyListClipResponse
import com.dornerel.mcommerce.android.model.BannerDisclaimer
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.gg.uma.feature.checkout.model.AEMAppMessages

/**
 * Generic type arguments are erased at run time, so every cast below checks only that delegate
 * implements the named delegate interface. A delegate written for a different response type still
 * passes the cast, and the mismatch is not caught in this class.
 */
class GeneralNetworkFactory : BaseFactory<GeneralNetworkFactory>() {
    /**
     * Casting to the nullable Delegate type lets an unset delegate through as null. A non-null
     * delegate that does not implement Delegate still throws ClassCastException here.
     */
    fun zipCodeValidation(zipCode: String): HandleZipCodeValidation =
            HandleZipCodeValidation(delegate as NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponse>?, zipCode)

    /**
     * Delegate<Any> accepts any Delegate, whatever this handler reports. The order number is the
     * only request value passed.
     */
    fun closeSSEConnection(orderNumber: String): HandleCloseSSEConnection =
        HandleCloseSSEConnection(delegate as NWHandlerBaseNetworkModule.Delegate<Any>?, orderNumber)

    /**
     * includeMarketplace defaults to false, so a caller that passes only a zip code gets a handler
     * built with false.
     */
    fun zipCodeValidationV2(zipCode: String,includeMarketplace: Boolean = false): HandleZipCodeValidationV2 =
            HandleZipCodeValidationV2(delegate as NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponseV2>?, zipCode,includeMarketplace)

    /**
     * This constructor takes the zip code before the delegate. Argument order differs from handler
     * to handler, so check each constructor before adding a parameter.
     */
    fun shippingMethod(zipCode: String): HandlerSellerShippingMethod =
        HandlerSellerShippingMethod(zipCode, delegate as NWHandlerBaseNetworkModule.Delegate<ShipMethodsResponse>?)

    /**
     * bpn and storeId are forwarded unchanged and in that order, ahead of the nullable delegate.
     */
    fun mtoPrefCustomizations(bpn: String, storeId: String): HandlerMTOPrefCustomizations =
        HandlerMTOPrefCustomizations(bpn, storeId, delegate as NWHandlerBaseNetworkModule.Delegate<PreferedCustomizationsResponse>?)

    /**
     * userId may be null, but zipCode and pageName may not. All three reach the handler unchanged
     * after the delegate.
     */
    fun zipCodeStoreResolverV3(
        zipCode: String,
        pageName: String,
        userId: String?
    ): HandleStoreResolverV3 =
        HandleStoreResolverV3(delegate as NWHandlerBaseNetworkModule.Delegate<StoreResolverResponse>?, zipCode, pageName, userId)

    /**
     * The delegate is cast for ZipCodeToCityResponse, and the zip code is forwarded unchanged.
     */
    fun zipCodeValidationToCity(zipCode: String): HandleZipCodeToCityValidation =
        HandleZipCodeToCityValidation(delegate as NWHandlerBaseNetworkModule.Delegate<ZipCodeToCityResponse>?, zipCode)


    /**
     * Unlike the zip-code resolvers, this search is keyed by a SearchAddress object rather than a
     * string, and pageName may be null.
     */
    fun searchStoresByAddress(
        address: SearchAddress,
        pageName: String?,
        userId: String?
    ): HandleStoresByAddress =
        HandleStoresByAddress(delegate as NWHandlerBaseNetworkModule.Delegate<StoresByAddressResponse>?, address, pageName, userId)

    /**
     * The response type ZipCodeValidationResponseV2 is the same one zipCodeValidationV2 expects,
     * so a delegate typed for it fits both handlers.
     */
    fun deliveryStoresResolver(
        zipCode: String,
        pageName: String?,
        userId: String?
    ): HandleDeliveryStoresResolver =
        HandleDeliveryStoresResolver(delegate as NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponseV2>?, zipCode, pageName, userId)

    /**
     * This cast is to a non-null type, so it throws when no delegate is set. A set delegate is a
     * precondition here and for every other non-null cast below.
     */
    fun fetchAEMAppMessages(): HandleAEMAppMessages =
        HandleAEMAppMessages(delegate as NWHandlerBaseNetworkModule.Delegate<AEMAppMessagesResponse>)

    /**
     * The delegate type allows the reported promo list itself to be null. In fetchPartnerPromos
     * the list type is non-null and the delegate is required.
     */
    fun fetchGetPromos(): HandleGetPromos =
        HandleGetPromos(delegate as NWHandlerBaseNetworkModule.Delegate<List<PromoCode>?>?)

    fun fetchPartnerPromos(): HandlePartnerPromos =
        HandlePartnerPromos(delegate as NWHandlerBaseNetworkModule.Delegate<List<PartnerPromoCode>>)

    /**
     * pageSource is the only request value and follows the nullable delegate.
     */
    fun fetchPartnerPromosV2(pageSource:String): HandlePartnerPromosV2 =
        HandlePartnerPromosV2(delegate as NWHandlerBaseNetworkModule.Delegate<PartnerPromosV2>?,pageSource)

    /**
     * customerId is forwarded unchanged. With no delegate set, the handler receives null instead
     * of the cast failing.
     */
    fun fetchOrderCount(customerId: String): HandleGetOrderCount =
        HandleGetOrderCount(delegate as NWHandlerBaseNetworkModule.Delegate<OrderCountResponse>?, customerId)

    /**
     * The delegate is typed to receive a plain String, and the non-null cast requires one to be
     * set.
     */
    fun fetchPopularItemsID(): HandlePopularItemsID =
        HandlePopularItemsID(delegate as NWHandlerBaseNetworkModule.Delegate<String>)

    /**
     * The list handed to the delegate may contain null entries, as the AppUpdateVersion? element
     * type allows.
     */
    fun handleAppUpdate(): HandleAppUpdate =
        HandleAppUpdate(delegate as NWHandlerBaseNetworkModule.Delegate<MutableList<AppUpdateVersion?>>)

    /**
     * IsmConfiguration is built with no arguments. The factory's delegate is neither read nor
     * required, so this works with no delegate set.
     */
    fun handleIsmConfig(): IsmConfiguration =
        IsmConfiguration()

    /**
     * A null offer is accepted and forwarded as null, while storeId must be non-null.
     */
    fun clipOffer(offer: OfferObject?, storeId: String): HandleClipOffer =
        HandleClipOffer(delegate as NWHandlerBaseNetworkModule.Delegate<MyListClipResponse>?, offer, storeId)

    /**
     * Two safe casts (as?) read the same delegate. The handler gets it as a SuspendedDelegate, as
     * a Delegate, or as both, depending on which interfaces it implements, and gets null in each
     * slot it does not fit. A missing or unrelated delegate therefore never throws here; the
     * handler receives two nulls instead.
     */
    fun fetchJ4UOffers(storeId: String, isGuestUser: Boolean): HandleJ4UOffers =
        HandleJ4UOffers(
            delegate as? NWHandlerBaseNetworkModule.SuspendedDelegate<J4UOffersResponse>, storeId, isGuestUser,
            delegate as? NWHandlerBaseNetworkModule.Delegate<J4UOffersResponse>
        )

    /**
     * Delegate handling, argument order and response type are the same as in fetchJ4UOffers, but
     * the static-data handler is built.
     */
    fun fetchJ4UOffersStaticData(storeId: String, isGuestUser: Boolean): HandleJ4UOffersStaticData =
        HandleJ4UOffersStaticData(
            delegate as? NWHandlerBaseNetworkModule.SuspendedDelegate<J4UOffersResponse>, storeId, isGuestUser,
            delegate as? NWHandlerBaseNetworkModule.Delegate<J4UOffersResponse>
        )

    /**
     * Both IDs may be null and are forwarded as they are.
     */
    fun fetchJ4UOfferDetailsV2(offerId: String?, storeId: String?): HandleJ4UOfferDetailsV2 =
        HandleJ4UOfferDetailsV2(delegate as NWHandlerBaseNetworkModule.Delegate<OfferObject>?, offerId, storeId)

    /**
     * No request values are passed, only the nullable delegate.
     */
    fun fetchBannerDisclaimerData(): HandleGetBannerDisclaimer =
        HandleGetBannerDisclaimer(delegate as NWHandlerBaseNetworkModule.Delegate<BannerDisclaimer>?)

    /**
     * fetchGetTermsOfUseUpdatedContent below also passes an endpoint and expects UpdatedTermsOfUse
     * rather than TermsOfUseResponse.
     */
    fun fetchTermsOfUseData(): HandleGetTermsOfUse =
        HandleGetTermsOfUse(delegate as NWHandlerBaseNetworkModule.Delegate<TermsOfUseResponse>?)


    /**
     * No delegate and no arguments are passed, so the factory's delegate plays no part in this
     * handler.
     */
    fun savePopularSearches(): HandlePopularSearches =
        HandlePopularSearches()

    /**
     * Here the delegate must implement the handler's own SearchByKeywordsBloomDelegate instead of
     * the generic Delegate. params and q may both be null.
     */
    fun searchBloomKeyWords(params: Map<String, String>?, q: String?): HandleSearchBloomKeyWords =
        HandleSearchBloomKeyWords(delegate as HandleSearchBloomKeyWords.SearchByKeywordsBloomDelegate?, params, q)

    /**
     * The endpoint may be null and is forwarded together with the nullable delegate.
     */
    fun fetchGetTermsOfUseUpdatedContent(url_endPoint: String?): HandleGetTermsOfUseUpdatedContent =
            HandleGetTermsOfUseUpdatedContent(delegate as NWHandlerBaseNetworkModule.Delegate<UpdatedTermsOfUse>?, url_endPoint)

    /**
     * The enrollment model is the only input, and the factory's delegate is not passed.
     */
    fun enrollmentPlayerNew(episodicEnrollmentModel: EpisodicEnrollmentModel): HandlerEnrollmentPlay =
            HandlerEnrollmentPlay(episodicEnrollmentModel)

    /**
     * No delegate is passed here or to the other Fenrolor handlers below, so the factory's delegate
     * plays no part in them.
     */
    fun fetchFenrolorUPCList(
        storeId: String,
        offerId: String,
        source: String
    ): HandleFetchFenrolorUPCList =
        HandleFetchFenrolorUPCList(storeId, offerId, source)

    fun fetchFlyerData(): HandleFetchFlyerData =
        HandleFetchFlyerData()

    fun fetchFenrolorBenefits(publicationId: String): HandleFetchFenrolorBenefits =
        HandleFetchFenrolorBenefits(publicationId)

    /**
     * The Double coordinates and the Long timestamp are forwarded unchanged, and no delegate is
     * passed.
     */
    fun fetchTimezone(latitude: Double, longitude: Double, timestamp: Long): HandleGetTimezone =
        HandleGetTimezone(latitude, longitude, timestamp)

    /**
     * Every filter defaults to null except priorityZone, which defaults to false. The delegate
     * comes after the filters, and the final constructor argument is true for every handler built
     * here.
     */
    fun fetchMarketplaceSellerList(
        channel: String? = null,
        deliveryTimeZone: String? = null,
        priorityZone: Boolean? = false,
        storeId: String? = null,
        zipcode: String? = null,
        zoneNumber: String? = null,
        sellerId: String? = null
    ): HandleFetchSellerList =
        HandleFetchSellerList(
            channel,
            deliveryTimeZone,
            priorityZone,
            storeId,
            zipcode,
            zoneNumber,
            sellerId,
            delegate as NWHandlerBaseNetworkModule.Delegate<SellerListDataResponse>,
            true
        )

    /**
     * The whole MultiClipRequest is forwarded, and the non-null cast requires a delegate.
     */
    fun clipMultiCoupons(request: MultiClipRequest): HandleMultipleClip =
        HandleMultipleClip(delegate as NWHandlerBaseNetworkModule.Delegate<MultiClipResponse>, request)

    //Rewards
    fun fetchRewardsV2(storeId: String, context: Context): HandlerGalleryOfferReward =
        HandlerGalleryOfferReward(
            storeId,
            delegate = delegate as NWHandlerBaseNetworkModule.Delegate<GalleryOfferRewardResponse>,
            context = context
        )

    /**
     * Context comes first and the delegate is passed by name.
     */
    fun fetchRewardScoreCardAPIDataV2(context: Context): HandlerRewardScorecard =
        HandlerRewardScorecard(context, delegate = delegate as NWHandlerBaseNetworkModule.Delegate<RewardsResponse>)

    /**
     * Here the delegate is passed by position as the second argument, after the context.
     */
    fun fetchRewardSavingsV2(context: Context): HandlerRewardSavings =
        HandlerRewardSavings(context, delegate as NWHandlerBaseNetworkModule.Delegate<RewardSavings>)

    /**
     * getStoreId is a String value, not a function. It is passed first, followed by
     * includeDGOffer, which defaults to false.
     */
    fun fetchMyGroceryRewardsV2(context: Context, getStoreId: String, includeDGOffer: Boolean = false): HandleMyGroceryRewards =
        HandleMyGroceryRewards(
            getStoreId,
            includeDGOffer,
            delegate = delegate as NWHandlerBaseNetworkModule.Delegate<MyGroceryRewardsResponse>,
            context = context
        )

    /**
     * pageNumber and pageSize are forwarded unchanged. No paging arithmetic happens here.
     */
    fun fetchRewardPointsHistory(context: Context,pageNumber:Int, pageSize: Int): HandlerRewardPointsHistory =
        HandlerRewardPointsHistory(context,pageNumber,pageSize, delegate = delegate as NWHandlerBaseNetworkModule.Delegate<RewardsHistoryResponse>)

    /**
     * No request values are passed. The delegate receives a PurchaseHistoryResponse.
     */
    fun fetchQuickBasket(): HandlerQuickBasket =
        HandlerQuickBasket(delegate as NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse>)
    /**
     * storeId is forwarded before the delegate.
     */
    fun fetchStoreProgramsGames(storeId: String): HandlerActivePrograms =
        HandlerActivePrograms(storeId, delegate as NWHandlerBaseNetworkModule.Delegate<StoreProgramResponse>)

    /**
     * The nullable cast lets an unset delegate reach the handler as null.
     */
    fun fetchAEMDugRxMessages(): HandleAEMDugRxMessages =
        HandleAEMDugRxMessages(delegate as NWHandlerBaseNetworkModule.Delegate<AEMAppMessages>?)


    /**
     * storeId is the only request value, and a delegate is required.
     */
    fun fetchMykitchenData(storeId: String): HandleMyKitchen =
        HandleMyKitchen(storeId, delegate as NWHandlerBaseNetworkModule.Delegate<MyKitchenResponse>)

    /**
     * storeId and query are forwarded in that order, ahead of the delegate.
     */
    fun fetchMyListSwapProductData ( storeId: String, query : String): HandleMyListSwapProduct =
        HandleMyListSwapProduct(storeId,query,delegate as NWHandlerBaseNetworkModule.Delegate<MyListSwapProductResponse>)

    /**
     * This call and fetchProductMyListSync expect different response types, so the delegate set at
     * the time must match the call being made.
     */
    fun fetchAllListMyListSync(storeId: String): HandleMyListSyncGetAllList =
        HandleMyListSyncGetAllList(storeId, delegate as NWHandlerBaseNetworkModule.Delegate<MyListSyncGetAllListResponse>)

    /**
     * listID follows storeId, and both are required.
     */
    fun fetchProductMyListSync(storeId: String, listID: String): HandleMyListSyncGetProduct =
        HandleMyListSyncGetProduct(storeId, listID, delegate as NWHandlerBaseNetworkModule.Delegate<MyListSyncGetProductsResponse>)

    /**
     * requestData is a ready-made String body passed as is. The delete, add, delete-item and
     * update calls below follow the same pattern, each with its own response type.
     */
    fun createListMyListSync(requestData: String): HandleMyListSyncCreateList =
        HandleMyListSyncCreateList(requestData, delegate as NWHandlerBaseNetworkModule.Delegate<MyListSyncCreateListResponse>)

    fun deleteListMyListSync(requestData: String): HandleMyListSyncDeleteList =
        HandleMyListSyncDeleteList(requestData, delegate as NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteListResponse>)

    fun addListMyListSync(requestData: String): HandleMyListSyncAddItems =
        HandleMyListSyncAddItems(requestData, delegate as NWHandlerBaseNetworkModule.Delegate<MyListSyncAddItemsResponse>)

    fun deleteItemMyListSync(requestData: String): HandleMyListSyncDeleteItems =
        HandleMyListSyncDeleteItems(requestData, delegate as NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteItemsResponse>)

    fun updateItemMyListSync(requestData: String): HandleMyListSyncUpdateItems =
        HandleMyListSyncUpdateItems(requestData, delegate as NWHandlerBaseNetworkModule.Delegate<MyListSyncUpdateItemsResponse>)

    /**
     * Unlike the sync calls, requestData here is a list of OkHttp multipart parts, passed together
     * with the data string.
     */
    fun uploadOCRImageMyList(
        data: String,
        requestData: List<MultipartBody.Part>
    ): HandleMyListOCRUpload =
        HandleMyListOCRUpload(data, requestData, delegate as NWHandlerBaseNetworkModule.Delegate<MyListOCRUploadResponse>)

    /**
     * statusID is forwarded, and the delegate must be typed for MyListOCRGetStatusResponse, not
     * the upload response.
     */
    fun getOCRImageStatusMyList(statusID: String): HandleMyListOCRGetStatus =
        HandleMyListOCRGetStatus(statusID, delegate as NWHandlerBaseNetworkModule.Delegate<MyListOCRGetStatusResponse>)

   /**
    * No request values are passed, and a delegate is required.
    */
   fun fetchAEMWebMobile(): HandlerAemWebMobile =
        HandlerAemWebMobile(delegate as NWHandlerBaseNetworkModule.Delegate<AppWebMobileConfResponse>)

    /**
     * programCodes is a single String passed as is.
     */
    fun fetchProgramPointsGames(programCodes: String): HandlerProgramPoints =
        HandlerProgramPoints(programCodes, delegate as NWHandlerBaseNetworkModule.Delegate<ProgramPointsResponse>)

    /**
     * Only udID is passed. No delegate reaches this handler or the add-subscriptions handler
     * below.
     */
    fun fetchSnSAllSubscriptionList(udID: String): HandleSnSAllSubscriptionsV2  =
        HandleSnSAllSubscriptionsV2(udID )

    fun createSnSAddSubscriptions(udID: String, createSnsAddSubscriptionRequest: CreateSnsAddSubscriptionRequest): HandleCreateSnSAddSubscriptionsV2 =
        HandleCreateSnSAddSubscriptionsV2(udID, createSnsAddSubscriptionRequest)

    /**
     * storeId and then programCode are forwarded, followed by the delegate.
     */
    fun fetchPrizesFromProgramCode(storeId: String, programCode: String ): HandlerPrizesFromProgram
    = HandlerPrizesFromProgram(storeId,programCode,delegate as NWHandlerBaseNetworkModule.Delegate<PrizesFromProgramResponse>)

    /**
     * programCode is the only request value.
     */
    fun fetchPrizeTransactionsFromProgramCode(programCode: String ): HandlerPrizeTransactions
    = HandlerPrizeTransactions(programCode,delegate as NWHandlerBaseNetworkModule.Delegate<PrizeTransactionsModel>)

    /**
     * In this constructor the delegate sits between programCodes and uuid.
     */
    fun fetchActivityPerkPoints( programCodes: String, uuid: String ): HandlerActivityPerkPoints =
        HandlerActivityPerkPoints(programCodes, delegate as NWHandlerBaseNetworkModule.Delegate<ActivityPerkPointsResponse>, uuid)

    /**
     * The whole redemption request is forwarded with a required delegate.
     */
    fun fetchPrizeRedemptions(redemptionRequest : PrizeRedemptionRequest): HandlerPrizeRedemptions =
        HandlerPrizeRedemptions(redemptionRequest, delegate as NWHandlerBaseNetworkModule.Delegate<PrizeRedemptionResponse>)

    /**
     * excludeOrderItems has a default but comes before the required excludeCartItems, so a caller
     * can skip it only by naming the later arguments. modelConfigurationId defaults to null and
     * includeFacets to false. The first nine values are passed by position and the last three by
     * name.
     */
    fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        excludeOrderItems: Boolean = false,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        householdId: Long?,
        assortmentChannel: String?,
        banner: String?,
        modelConfigurationId: String? = null,
        includeFacets: Boolean? = false
    )
            : HandlePersonalizationCarousel =
        HandlePersonalizationCarousel(
            orderId,
            placement,
            excludeOrderItems,
            excludeCartItems,
            storeId,
            uiPageSize,
            householdId,
            assortmentChannel,
            banner,
            delegate = delegate as NWHandlerBaseNetworkModule.Delegate<PersonalizationResponse>,
            modelConfigurationId = modelConfigurationId,
            includeFacets = includeFacets
        )

    /**
     * price and quantity are Strings and are forwarded without parsing. visitorId and orderId may
     * be null.
     */
    fun criteoApiCall(
        visitorId: String?,
        orderId: String?,
        itemId: String,
        price: String,
        quantity: String
    ): HandleCriteo =
        HandleCriteo(visitorId, orderId, itemId, price, quantity, delegate as NWHandlerBaseNetworkModule.Delegate<CriteoResponse>)

    /**
     * This method and recipeSearchByCookbookID both build HandleRecipeSearch. This one passes
     * false as the leading argument along with query, size and from; that one passes true with a
     * cookbook ID and a size.
     */
    fun recipeSearch(query : String, size: Int, from: Int): HandleRecipeSearch =
        HandleRecipeSearch(
            false,
            query,
            size,
            from,
            delegate = delegate as NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse>
        )

    /**
     * size defaults to null. Constructor parameters not named here, such as query and from, take
     * the handler's own defaults.
     */
    fun recipeSearchByCookbookID(cookBookID: String, size: Int? = null) : HandleRecipeSearch =
        HandleRecipeSearch(
            true,
            cookBookID = cookBookID,
            size = size,
            delegate = delegate as NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse>
        )

    /**
     * All inputs are passed by name, and bpns is a single String.
     */
    fun recipeSearchByBPN(size: Int, from: Int, bpns: String): HandleRecipeSearchByBPN =
        HandleRecipeSearchByBPN(
            size = size,
            from = from,
            bpns = bpns,
            delegate = delegate as NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse>
        )

    /**
     * adobeVisitorID may be null. The component type and disableTracking are forwarded before the
     * delegate.
     */
    fun fetchSpotlightProducts(adobeVisitorID:String?, spotlightComponentType: SpotlightComponentType, disableTracking: Boolean): HandleSpotlightProducts =
        HandleSpotlightProducts(adobeVisitorID, spotlightComponentType, disableTracking, delegate as NWHandlerBaseNetworkModule.Delegate<SpotlightResponse>)

    /**
     * storeId and channel are both required and precede the delegate.
     */
    fun fetchCustomListGetAllListV2 (storeId: String, channel: String): HandleCustomListGetAllListV2 =
        HandleCustomListGetAllListV2(storeId,channel,delegate as NWHandlerBaseNetworkModule.Delegate<CustomListGetAllListV2Response>)

    /**
     * A literal null is passed as the first constructor argument, so only the delegate is
     * supplied.
     */
    fun fetchCustomListGetAllPrdItems(): HandleCustomListGetAllPrdItems =
        HandleCustomListGetAllPrdItems(null, delegate as NWHandlerBaseNetworkModule.Delegate<CustomListGetAllPrdItemsResponse>)

    /**
     * filter is required and non-null, like storeId and listID.
     */
    fun fetchCustomListGetItems(storeId: String, listID: String, filter: String): HandleCustomListGetItems =
        HandleCustomListGetItems(storeId, listID, filter,delegate as NWHandlerBaseNetworkModule.Delegate<CustomListGetItemsResponse>)

    /**
     * requestData is forwarded unchanged, as it is for the delete and move calls below.
     */
    fun updateCustomList (requestData: String): HandleCustomListUpdateList =
        HandleCustomListUpdateList(requestData, delegate as NWHandlerBaseNetworkModule.Delegate<CustomListUpdateListResponse>)

    /**
     * The delegate type is MyListSyncDeleteItemsResponseV2, a MyListSync model rather than a
     * custom-list one.
     */
    fun deleteCustomListItems (requestData: String): HandleCustomListDeleteItemsV2 =
        HandleCustomListDeleteItemsV2(requestData, delegate as NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteItemsResponseV2>)

    /**
     * The delegate must be typed for CustomListMoveItemsResponse.
     */
    fun moveItemsCustomList (requestData: String): HandleCustomListMoveItems =
        HandleCustomListMoveItems(requestData, delegate as NWHandlerBaseNetworkModule.Delegate<CustomListMoveItemsResponse>)

    /**
     * nextPageToken, filter and sort default to null, but assortmentChannel and includeFacets are
     * required. A caller that omits nextPageToken must name the later arguments. All six values
     * are passed by name, so their order here need not match the constructor.
     */
    fun fetchPurchaseHistoryProductGrid(nextPageToken: String? = null,assortmentChannel: String,
                                        filter: P13NFilterOption? = null, includeFacets : Boolean, sort: ArrayList<P13NSortOptionRequest>? = null): HandlePurchaseHistoryProductGrid =
        HandlePurchaseHistoryProductGrid(delegate = delegate as NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>, includeFacets = includeFacets, nextPageToken = nextPageToken, sort = sort, filter = filter, assortmentChannel = assortmentChannel)

    /**
     * The delegate comes before the referral request in this constructor.
     */
    fun fetchReferralCode( referralRequest: ReferralRequest): HandleReferralCode =
        HandleReferralCode(delegate as NWHandlerBaseNetworkModule.Delegate<ReferralDataResponse>, referralRequest)

    /**
     * No return type is written, so it is inferred as HandleAskAnythingAISearchResponse. Three
     * values are renamed on the way: query becomes searchTerm, postalCode becomes zipcode and
     * selectedDeliveryPreferenceType becomes serviceType. The others keep their names.
     */
    fun fetchAskAnythingAISearchQueryResponse( query : String?, filterCriteria : String?, convFilterCriteria : String?,
                                               nextTurnIndex : String?,
                                               storeId: String?,
                                               postalCode: String?,
                                               adobeVisitorId: String?,
                                               selectedDeliveryPreferenceType: Int,
                                               safeCustUuID: String?,
                                               conversationId : String?,
                                               bannerName : String? ) = HandleAskAnythingAISearchResponse(
        searchTerm = query,
        filterCriteria = filterCriteria,
        convFilterCriteria = convFilterCriteria,
        nextTurnIndex = nextTurnIndex,
        storeId = storeId,
        zipcode = postalCode,
        adobeVisitorId = adobeVisitorId,
        serviceType = selectedDeliveryPreferenceType,
        safeCustUuID = safeCustUuID,
        conversationId = conversationId,
        bannerName = bannerName,
        delegate = delegate as NWHandlerBaseNetworkModule.Delegate<AskAnythingAISearchResponse>
    )

    /**
     * The store resolver for a zip code. Its startNwCallSync reports to the GenericResultDelegate
     * set with setCallBack (none when another kind of delegate is set).
     */
    @Suppress("UNCHECKED_CAST")
    fun zipCodeStoreResolver(zipCode: String): com.gg.uma.api.handler.store.HandleStoreResolver =
        com.gg.uma.api.handler.store.HandleStoreResolver(zipCode).apply {
            // The constructor takes only the zip code, so the result delegate is assigned inside
            // apply, and the handler is returned already carrying it.
            resultDelegate = delegate as? NWHandlerBaseNetworkModule.GenericResultDelegate<StoreResolverResponse?>
        }
}
