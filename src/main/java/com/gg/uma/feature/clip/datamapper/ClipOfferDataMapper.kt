/*
 * Builds clip request payloads and OfferObject models from companion offers, reward items and
 * my-list deals. Companion offers and my-list deals are first mapped to OfferObject, which then
 * feeds ClipItem lists or MyListClipRequest bodies. Each offer normally yields an ACCOUNT clip
 * item and a MY_LIST clip item. For coupon type "WS" only the MY_LIST item is sent, and it also
 * carries store, end date and title. The class keeps no mutable state, so its methods can be
 * called in any order.
 */
package com.gg.uma.feature.clip.datamapper

import com.obdaria.listservices.Constants
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.util.MyListUtils
import com.gg.uma.feature.clip.request.ClipItemRequest
import com.gg.uma.feature.clip.request.ClipOfferRequest
import com.gg.uma.feature.clip.request.ClipType
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.OfferStatus
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.offer.ClipItem
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.obdaria.listservices.model.clip.ClipItemRequest as MyListClipItemRequest

class ClipOfferDataMapper {

    /**
     * Passed as the last ClipItem constructor argument for every item built in
     * mapOfferObjectToClipItem.
     */
    private val CLIP_OFFER_STATUS = 1

    fun mapToClipOfferRequest(companionOffer: CompanionOffer): ClipOfferRequest {
        // UNCLIPPED yields two items (ACCOUNT, then MY_LIST) and CLIPPED yields only MY_LIST. Any
        // other status throws, so callers must pass one of these two statuses.
        val items = when (companionOffer.status) {
            OfferStatus.UNCLIPPED.apiValue -> listOf(
                    ClipItemRequest(clipType = ClipType.ACCOUNT.apiValue, itemId = companionOffer.offerId, itemType = companionOffer.offerPgm),
                    ClipItemRequest(clipType = ClipType.MY_LIST.apiValue, itemId = companionOffer.offerId, itemType = companionOffer.offerPgm)
            )
            OfferStatus.CLIPPED.apiValue -> listOf(
                    ClipItemRequest(clipType = ClipType.MY_LIST.apiValue, itemId = companionOffer.offerId, itemType = companionOffer.offerPgm)
            )
            else -> {
                throw IllegalStateException("Unexpected offer status")
            }
        }

        return ClipOfferRequest(items)
    }


    fun mapRewardToClipOfferRequest(rewardData: RewardsItemUiData): ClipOfferRequest {
        val items = mutableListOf<ClipItemRequest>()

        // Both known statuses build the same ACCOUNT and MY_LIST pair. Any other status falls
        // through the when with no branch taken, which returns a request with an empty item list
        // instead of throwing.
        when (rewardData.status) {
            OfferStatus.UNCLIPPED.apiValue -> {
                items.addAll(listOf(
                        ClipItemRequest(
                                clipType = ClipType.ACCOUNT.apiValue,
                                itemId = rewardData.offerId,
                                itemType = rewardData.offerPgm
                        ),
                        ClipItemRequest(
                                clipType = ClipType.MY_LIST.apiValue,
                                itemId = rewardData.offerId,
                                itemType = rewardData.offerPgm
                        )
                ))
            }
            OfferStatus.CLIPPED.apiValue -> {
                items.addAll(
                        listOf(
                                ClipItemRequest(
                                        clipType = ClipType.ACCOUNT.apiValue,
                                        itemId = rewardData.offerId,
                                        itemType = rewardData.offerPgm
                                ),
                                ClipItemRequest(
                                        clipType = ClipType.MY_LIST.apiValue,
                                        itemId = rewardData.offerId,
                                        itemType = rewardData.offerPgm
                                )
                        )
                )
            }
        }

        return ClipOfferRequest(items)
    }

    fun mapToOfferObject(companionOffer: CompanionOffer): OfferObject {
        return OfferObject().apply {
            id = companionOffer.offerId
            offerPgm = companionOffer.offerPgm
            status = companionOffer.status
            clipTs = companionOffer.offerTs
            productId = companionOffer.extlOfferId
            // Only "WS" coupons get category ids, taken from the first category, or null when
            // categories is null or empty. Every other coupon type leaves vndrBannerCd null.
            vndrBannerCd =companionOffer.takeIf { it.couponType == "WS" }
                    ?.let {
                        MyListUtils().getCategoriesIds(it.categories?.firstOrNull(), Settings.GetSingltone().appContext)
                    }
            couponType = companionOffer.couponType
            // The stored end date is read as a long, with 0L passed as the fallback, and
            // reformatted as an ISO-style timestamp with a zone offset. A null endDate stays null.
            endDate = companionOffer.endDate?.let {
                TimeUtil.getFormattedDate(TimeUtil.toLongOrDefault(it, 0L), "yyyy-MM-dd'T'HH:mm:ssZZZZ")
            }
            title = if (companionOffer.couponType == "WS") companionOffer.brand else null

        }
    }

    /**
     * Builds one ClipItem per OfferObject, in input order. offerPgm is uppercased, a null offerPgm
     * stays null, and the fourth argument is always false.
     */
    fun mapOfferObjectToClipItem(offerObjectList: List<OfferObject>): List<ClipItem> {
        return ArrayList<ClipItem>().apply {
            offerObjectList.forEach { offerObject ->
                add(ClipItem(offerObject.id, offerObject.offerPgm?.uppercase(), offerObject.productId,
                        false, offerObject.clipTs, offerObject.status, CLIP_OFFER_STATUS))
            }
        }
    }


    fun getMyListRequestItem(offerObj: OfferObject, storeId: String): MyListClipRequest {
        val source = getMyListClipRequestObjects(offerObj, storeId)
        // Weekly specials only send the my-list clip item
        return if (offerObj.couponType == "WS") {
            // last() depends on getMyListClipRequestObjects putting the MY_LIST item second.
            // Reordering that list would make weekly specials send the ACCOUNT item instead.
            MyListClipRequest(mutableListOf(source.last()))
        } else {
            MyListClipRequest(source)
        }
    }

    /**
     * Both items share id, program and category. Only the MY_LIST item can carry endDate, storeId
     * and title, and each of these is non-null only for coupon type "WS".
     */
    private fun getMyListClipRequestObjects(offerObj: OfferObject, storeId: String): List<MyListClipItemRequest> {
        val list = MyListClipItemRequest(clipType = ClipType.MY_LIST.apiValue, itemId = offerObj.id,
                itemType = offerObj.offerPgm, categoryId = offerObj.vndrBannerCd, endDate =
                offerObj.endDate?.takeIf { offerObj.couponType == "WS" },
                storeId = storeId.takeIf { offerObj.couponType == "WS" },
                title = offerObj.title?.takeIf { offerObj.couponType == "WS" })

        val accountItem = MyListClipItemRequest(clipType = ClipType.ACCOUNT.apiValue, itemId = offerObj.id,
                itemType = offerObj.offerPgm, categoryId = offerObj.vndrBannerCd)

        // The order is significant: ACCOUNT first, MY_LIST last. Callers pick the MY_LIST item by
        // position.
        return listOf(accountItem, list)
    }


    /**
     * This is the batch form of getMyListRequestItem, flattened into one request. For example, a
     * "WS" offer followed by a non-"WS" offer gives three items: MY_LIST, then ACCOUNT, then
     * MY_LIST.
     */
    fun getMyListRequestItemList(offerObj: List<OfferObject>, storeId: String): MyListClipRequest {
        val list = ArrayList<MyListClipItemRequest>()
        offerObj.forEach {
            val source = getMyListClipRequestObjects(it, storeId)
            if (it.couponType == "WS") {
                list.add(source.last())
            } else {
                list.addAll(source)
            }
        }
        return MyListClipRequest(list)
    }


    fun mapToOfferObject(model: MyListDealsUiModel): OfferObject {
        return OfferObject().apply {
            id = model.id
            clipTs = model.offerTs
            // itemType serves as the weekly-special test here. It is also copied into both
            // couponType and offerPgm below.
            vndrBannerCd = if (model.itemType == "WS") {
                MyListUtils().getCategoriesIds(model.categoryName,
                        Settings.GetSingltone().appContext)
            } else null
            couponType = model.itemType
            offerPgm = model.itemType
            // A null or empty expiryDate is skipped, which leaves endDate at whatever OfferObject
            // holds by default.
            model.expiryDate?.takeIf { it.isNotEmpty() }?.let {
                endDate = TimeUtil.getFormattedDate(TimeUtil.toLongOrDefault(it, 0L), "yyyy-MM-dd'T'HH:mm:ssZZZZ")
            }
            title = if (model.itemType == "WS") model.dealTitle else null
            // For the weekly-specials type, id is overwritten with offerId, replacing the model.id
            // set above. The deal's display fields are also copied in. categoryRank receives the
            // category name.
            if (model.itemType != null && model.itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue){
                id = model.offerId
                categoryRank = model.categoryName
                image = model.dealImageUrl
                desc = model.description
                price = model.dealPrice
                model.startDate?.takeIf { it.isNotEmpty() }?.let {
                    startDate = TimeUtil.getFormattedDate(TimeUtil.toLongOrDefault(it, 0L), "yyyy-MM-dd'T'HH:mm:ssZZZZ")
                }
            }
        }
    }


}
