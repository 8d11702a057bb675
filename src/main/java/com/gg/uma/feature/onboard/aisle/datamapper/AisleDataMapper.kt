/*
 * Builds aisle entities and home-screen aisle carousel UI models from aisle objects, companion
 * offers and saved aisle entities. For deals, the offers are first grouped into a per-category
 * count map. addUserPreferredAisles then places the saved aisles that match a category and removes
 * those keys from the shared map, so the later loop only turns the leftover categories into tiles.
 * Images come from the entity, or from a resource-built name-to-image map when the entity has
 * none. The final order is insertion order when personalized, otherwise alphabetical by aisle
 * name.
 */
package com.gg.uma.feature.onboard.aisle.datamapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject

class AisleDataMapper(private val context: Context) {
    /**
     * Built once from string resources when the mapper is constructed, and keyed by the exact
     * localized aisle name. A name with no entry yields a null id for the URL builder.
     */
    val aisleImageUrlIdMap = hashMapOf(
        Pair(context.getString(R.string.aisle_baby_care), context.getString(R.string.aisle_baby_care_image_url)),
        Pair(context.getString(R.string.aisle_beverages), context.getString(R.string.aisle_beverages_image_url)),
        Pair(context.getString(R.string.aisle_bread_bakery), context.getString(R.string.aisle_bread_bakery_image_url)),
        Pair(context.getString(R.string.aisle_canned_goods_soup), context.getString(R.string.aisle_canned_goods_soup_image_url)),
        Pair(context.getString(R.string.aisle_condiments_spices), context.getString(R.string.aisle_condiments_spices_image_url)),
        Pair(context.getString(R.string.aisle_cookies_snacks_candy), context.getString(R.string.aisle_cookies_snacks_candy_image_url)),
        Pair(context.getString(R.string.aisle_dairy_eggs_cheese), context.getString(R.string.aisle_dairy_eggs_cheese_image_url)),
        Pair(context.getString(R.string.aisle_deli), context.getString(R.string.aisle_deli_image_url)),
        Pair(context.getString(R.string.aisle_flowers_decor), context.getString(R.string.aisle_flowers_decor_image_url)),
        Pair(context.getString(R.string.aisle_frozen_foods), context.getString(R.string.aisle_frozen_foods_image_url)),
        Pair(context.getString(R.string.aisle_fruits_vegetables), context.getString(R.string.aisle_fruits_vegetables_image_url)),
        Pair(context.getString(R.string.aisle_grans_pasta_slides), context.getString(R.string.aisle_grans_pasta_slides_image_url)),
        Pair(context.getString(R.string.aisle_international_cuisine), context.getString(R.string.aisle_international_cuisine_image_url)),
        Pair(context.getString(R.string.aisle_meat_seafood), context.getString(R.string.aisle_meat_seafood_image_url)),
        Pair(context.getString(R.string.aisle_paper_cleaning_home), context.getString(R.string.aisle_paper_cleaning_home_image_url)),
        Pair(context.getString(R.string.aisle_personal_care_health), context.getString(R.string.aisle_personal_care_health_image_url)),
        Pair(context.getString(R.string.aisle_pet_care), context.getString(R.string.aisle_pet_care_image_url)),
        Pair(context.getString(R.string.aisle_wine_beer_spirits), context.getString(R.string.aisle_wine_beer_spirits_image_url)),
    )

    fun convertToAisleDataEntityListFromCustomAisleObject(customAisleObjectList: ArrayList<CustomAisleObject>): List<AisleDataEntity> {
        // mutableSetOf keeps insertion order and keeps entries that are equal under
        // AisleDataEntity's equals only once.
        val aisleDataSet = mutableSetOf<AisleDataEntity>()
        customAisleObjectList.forEach {
            // Only columnOneAO is read, and entries whose value is not an AisleObject are skipped.
            if (it.columnOneAO is AisleObject) {
                val columnOneAO = it.columnOneAO as AisleObject
                // Null or empty names are skipped, so the empty-string fallback below is never
                // used.
                if (!columnOneAO.name.isNullOrEmpty()) {
                    aisleDataSet.add(
                        AisleDataEntity(
                            id = columnOneAO.id,
                            name = columnOneAO.name ?: "",
                            imageUrl = columnOneAO.imageUrl,
                            order = columnOneAO.sortOrder
                        )
                    )
                }
            }
        }
        return aisleDataSet.toList()
    }

    fun getAisleDealsData(
        offers: List<CompanionOffer>, savedAisleData: List<AisleDataEntity>, isPersonalizedSorting: Boolean = false,
    ): BaseUiModel {
        val aisleDealsData: LinkedHashMap<String, Int> = linkedMapOf()
        val dealsAisleData = mutableSetOf<AisleUiData>()

        // Ranks that are missing or not numeric count as -1 and sort last. For example, ranks "7",
        // null and "3" order as 7, 3, null.
        val sortOrder = offers.sortedByDescending { offer ->
            offer.purchaseRank?.toIntOrNull() ?: -1
        }

        // Each category's count is the number of offers that list it, and the linked map records
        // categories in the order they first appear among the rank-sorted offers. For example,
        // A(rank 5, [Dairy]) and B(rank 2, [Dairy, Deli]) give Dairy=2 and then Deli=1.
        sortOrder.forEach { offer ->
            offer.categories?.forEach { category ->
                val offersMadeByCategory = offers.filter { offer -> offer.categories?.any { it == category } == true }
                // getOrDefault keeps an existing entry, so a category is recomputed on each visit
                // but its stored value stays the same.
                aisleDealsData[category] = aisleDealsData.getOrDefault(category, offersMadeByCategory.size)
            }
        }
        // Saved aisles go in first, and this call also removes every category it matches from
        // aisleDealsData.
        dealsAisleData.addAll(
            addUserPreferredAisles(savedAisleData, aisleDealsData, isPersonalizedSorting)
        )

        aisleDealsData.forEach { (aisleName, deals) ->
            val aisle = savedAisleData.find { it.name == aisleName }
            if (aisle != null) {
                dealsAisleData.add(
                    AisleUiData(
                        aisleId = aisle.id,
                        aisleName = aisle.name,
                        imageUrl = if (aisle.imageUrl.isNotNullOrEmpty()) aisle.imageUrl else getAisleImageUrl(
                            aisle.name
                        ),
                        dealCount = context.resources.getQuantityString(
                            R.plurals.category_deals_title, deals, deals
                        ),
                        uiType = R.layout.viewholder_aisle_carousel_category_item
                    )
                )
            } else if (aisleName != null) {
                // A category with no saved entity uses its name as both id and display name.
                dealsAisleData.add(
                    AisleUiData(
                        aisleId = aisleName,
                        aisleName = aisleName,
                        imageUrl = getAisleImageUrl(aisleName),
                        dealCount = context.resources.getQuantityString(
                            R.plurals.category_deals_title, deals, deals
                        ),
                        uiType = R.layout.viewholder_aisle_carousel_category_item
                    )
                )
            }
        }

        // When personalized, the list keeps set order: matched saved aisles in saved order, then
        // the remaining categories in rank order.
        val listOfData = if (isPersonalizedSorting) {
            dealsAisleData.toMutableList()
        } else {
            dealsAisleData.sortedBy { it.aisleName }
        }

        return HomeBrowseByAisleUiData(aisleDataList = listOfData)
    }

    /**
     * Looks up the image id by exact name and hands it, possibly null, to
     * Util.frameL1CategoryImageURL.
     */
    private fun getAisleImageUrl(aisleName: String): String {
        val imgUrlId = aisleImageUrlIdMap[aisleName]
        return Util.frameL1CategoryImageURL(imgUrlId)
    }

    /**
     * Maps catalog entities straight to tiles with dealCount left null, keeping the list order and
     * any duplicates collapsed by the set.
     */
    fun getAisleDataForHome(catalogAisleList: List<AisleDataEntity>): BaseUiModel {
        val homeAisles = mutableSetOf<AisleUiData>()
        catalogAisleList.forEach {
            homeAisles.add(
                AisleUiData(
                    aisleId = it.id,
                    aisleName = it.name,
                    dealCount = null,
                    imageUrl = it.imageUrl,
                    uiType = R.layout.viewholder_aisle_carousel_category_item
                )
            )
        }
        return HomeBrowseByAisleUiData(aisleDataList = homeAisles.toList())
    }

    private fun addUserPreferredAisles(
        savedAisles: List<AisleDataEntity>,
        deals: LinkedHashMap<String, Int>,
        isPersonalizedSorting: Boolean
    ): List<AisleUiData> {
        val selectedAisles = mutableListOf<AisleUiData>()
        // Without personalization, or when the name is already a key, the aisle name is used as
        // is. Otherwise a prefix match is tried.
        savedAisles.forEach { aisle ->
            val modifiedDealName = when {
                (isPersonalizedSorting && !deals.containsKey(aisle.name)) -> getPersonalizationDeptName(
                    aisle.name, deals
                )
                else -> aisle.name
            }

            if (deals.containsKey(modifiedDealName)) {
                // containsKey was already checked, so the zero fallback applies only if the key
                // maps to null.
                val dealCount = deals[modifiedDealName] ?: DEFAULT_MISSING_KEY_VALUE
                selectedAisles.add(
                    AisleUiData(
                        aisleId = aisle.id,
                        aisleName = modifiedDealName,
                        imageUrl = aisle.imageUrl,
                        dealCount = context.run {
                            resources.getQuantityString(
                                R.plurals.category_deals_title, dealCount, dealCount
                            )
                        },
                        uiType = R.layout.viewholder_aisle_carousel_category_item
                    )
                )
                // Removal stops a second saved aisle from claiming the same category and keeps the
                // caller from adding it again.
                deals.remove(modifiedDealName)
            }
        }
        return selectedAisles
    }

    // Matches a deal category whose first five characters appear in the aisle name.
    private fun getPersonalizationDeptName(
        aisleName: String, deals: LinkedHashMap<String, Int>
    ): String {
        // The first key in map order wins, and keys shorter than five characters never match. For
        // example, the key "Dairy & Eggs" matches the aisle "Dairy, Eggs & Cheese" through
        // "Dairy". With no match the aisle name comes back unchanged and then fails containsKey.
        return deals.keys.find { it.length >= 5 && aisleName.contains(it.substring(0, 5)) }
            ?: aisleName
    }

    companion object {
        /**
         * Deal count used when a present key maps to null.
         */
        private const val DEFAULT_MISSING_KEY_VALUE = 0
    }
}
