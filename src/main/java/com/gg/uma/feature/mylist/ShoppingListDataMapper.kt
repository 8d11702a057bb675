/*
 * Turns shopping-list data into the section and row UI models the list screens draw, and into HTML
 * email bodies, clip requests and entities. The inputs are server ShoppingList records, local
 * ShoppingListEntity rows, BuildListEntity product entries and aisle tables. Most entry points
 * sort items into buckets keyed by category, by aisle name or by the fixed Checked key, build a
 * row per item with the private row builders, then sort sections and rows before wrapping them in
 * a MyListDataModel. The choice between a plain-item row and a deal row rests on freeFormText
 * together with isDeal. MyListFeatureFlagUtils.isClippedDealsEnabled picks which deal row type is
 * built and whether checked items get their own section. Some methods write to the passed
 * entities' category field, so callers see those changes afterwards.
 */
package com.gg.uma.feature.mylist

import android.text.TextUtils
import com.obdaria.listservices.Constants
import com.obdaria.listservices.database.AisleListEntity
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.clip.ClipItemRequest
import com.gg.uma.base.BaseUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.clip.request.ClipType
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.mapToNewClippedDealUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.CategoryUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.gg.uma.feature.wallet.model.DealItemCount
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.gg.uma.util.ClippedDealsUtils
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.text.SimpleDateFormat
import java.util.Locale
import com.gg.uma.feature.mylist.model.Continuity
import com.gg.uma.feature.mylist.model.ShoppingDetail

/**
 * Holds no instance fields: every method works only on its arguments, the companion constants and
 * the app-wide singletons it reads.
 */
class ShoppingListDataMapper constructor() {
    /**
     * Section keys and titles that are compared with category and aisle names. Some comparisons
     * are exact and some ignore case, as noted where each is used.
     */
    companion object{
        private const val UNKNOWN = "Unknown"
        /**
         * Log tag for the date-parse failure caught in mapToClippedModel.
         */
        private val TAG: String = ShoppingListDataMapper::class.java.simpleName
        /**
         * Older default title. covertShoppingListEnityToUiModel rewrites it to
         * DEFAULT_CATEGORY_NEW on the entities, and the email body still uses it as the heading
         * for an item with no category.
         */
        const val DEFAULT_CATEGORY = "Added Items"
        const val DEFAULT_CATEGORY_NEW = "Misc items"
        /**
         * A bucket key rather than a display title, matched by getUiModelForProductList to pick
         * out out-of-stock products.
         */
        const val OUT_OF_STOCK_CATEGORY = "ITEM_OUT_OF_STOCK"
        /**
         * Section key for the single unchecked section built by
         * mapShoppingListDealsToMostRecentUiModel.
         */
        const val EMPTY_CATEGORY = "EMPTY"
        /**
         * The trailing space is part of the prefix, so a numeric aisle name "7" becomes the title
         * "Aisle 7".
         */
        const val AISLE_STORE_TITLE = "Aisle "
        /**
         * Title for items whose aisle can't be found, and for aisle names that the askAssociate
         * preference lists.
         */
        const val AISLE_NAME = "Unknown, Ask for Help"
        const val AISLE_NAME_LOWER_CASE = "Unknown, ask for help"
        /**
         * Matched ignoring case in the clipped-deal and category views but matched exactly in
         * sortShoppingListEntity. The lower-case form replaces it in the aisle view when clipped
         * deals are enabled.
         */
        const val SPECIAL_OFFERS = "Special Offers"
        const val SPECIAL_OFFERS_LOWER_CASE = "Special offers"
        /**
         * Key of the bucket that collects checked items. It is also the section title those items
         * are shown under.
         */
        const val CHECKED_IN_STORE_CATEGORY_NEW = "Checked"
        /**
         * These two names are taken out of the category picker by
         * checkValidCategoryForSelectCategory.
         */
        const val TOBACCO = "Tobacco"
        const val CONDIMENTS_SPICE_BAKE = "Condiments, Spice & Bake"
        /**
         * Fallback title used wherever a category is null or empty, and when a bucket key is
         * blank.
         */
        fun defaultCategory(): String =
            DEFAULT_CATEGORY_NEW

        /**
         * Position at which the wrong-aisle option is inserted. ArrayList.add(index, …) needs the
         * list to hold at least two entries first.
         */
        const val THIRD_POSITION_INDEX = 2
    }

    /**
     * Builds one section per distinct categoryName. For every item it rebuilds the whole row list
     * of that item's category through getUiModelForList, and the last put for a key replaces the
     * earlier ones, so each category ends with one entry. HashMap takes a null key, so items with
     * no category share one section. count is the size of the whole input.
     */
    fun parseShoppingListToUiModel(shoppingList: List<ShoppingList>): MyListDataModel {
        val uiModelSectionMap = mutableListOf<MyListUiModel>()
        val shoppingListMap = HashMap<String?, MutableList<BaseUiModel>>()
        shoppingList.forEach {
            shoppingListMap.put(it.categoryName, getUiModelForList(shoppingList, it.categoryName))
        }
        // A null or empty key is shown under defaultCategory(). Sections come out of the HashMap
        // in no fixed order and are ordered by the sort below.
        shoppingListMap.forEach { item ->
            uiModelSectionMap.add(
                MyListUiModel(
                    item.key.takeIf { !it.isNullOrEmpty() } ?: defaultCategory(),
                    true,
                    item.value
                )
            )
        }
        // Titles are sorted by String natural order, which is case-sensitive: "Zucchini" sorts
        // before "apples".
        return MyListDataModel(
            count = shoppingList.size,
            uiModelList = uiModelSectionMap.sortedBy { it.sectionTitle }
        )
    }
    /**
     * Filters the product map down to the rows of one section. The Checked key takes every checked
     * product whatever its category. The out-of-stock key takes products flagged out of stock. Any
     * other key takes unchecked, in-stock products of exactly that category. A null map gives an
     * empty list.
     */
    fun getUiModelForProductList(
        category: String?, buildListMap: Map<String, BuildListEntity>?
    ): MutableList<BaseUiModel> {
        val listUiModel = mutableListOf<BaseUiModel>()
        buildListMap?.values
            ?.filter {
                when (category) {
                    // The Checked test ignores stock, so callers remove out-of-stock entries from
                    // the map before asking for this section.
                    CHECKED_IN_STORE_CATEGORY_NEW -> getIsProductSelected(
                        it.bpnId, buildListMap
                    )

                    // Only an explicit true counts; a null isItemOutOfStock is treated as in
                    // stock.
                    OUT_OF_STOCK_CATEGORY -> it.isItemOutOfStock == true
                    else -> it.category == category &&
                            !getIsProductSelected(
                                it.bpnId, buildListMap
                            ) && it.isItemOutOfStock != true
                }
            }?.let { buildListMapList ->
                if (buildListMapList.isNotEmpty()) {
                    // Quantity, weight and selection are read back from the map by bpnId, so the
                    // map must be keyed by bpnId. A miss falls back to quantity 1, weight "1.0"
                    // and isSelected 0. A null weightIncrement becomes 0f.
                    buildListMapList.forEach { buildList ->
                        val myProductList =
                            MyProductListUiModel(
                                id = buildList.bpnId,
                                upc = buildList.upcId,
                                productTitle = buildList.productTitle,
                                productImageUrl = buildList.imageUrl,
                                productQuantity = getQuantityFromBuildList(
                                    buildList.bpnId, buildListMap
                                ),
                                selectedWeight = getProductSelectedWeight(
                                    buildList.bpnId, buildListMap
                                ),
                                maxWeight = buildList.maxWeight,
                                weightIncrement = buildList.weightIncrement?.toFloat() ?: 0f,
                                isItemOutOfStock = buildList.isItemOutOfStock,
                                isSelected = if (getIsProductSelected(
                                        buildList.bpnId, buildListMap
                                    )
                                ) 1 else 0,
                                categoryName = buildList.category,
                                displayType = buildList.displayType,
                                sellByWeight = buildList.sellByWeight.toString()
                            )
                        listUiModel.add(myProductList)
                    }
                    // Both branches inside the let return from the whole function, so when the map
                    // is non-null the trailing return is not reached.
                    return listUiModel
                } else {
                    return mutableListOf<BaseUiModel>()
                }
            }
        // Reached only when buildListMap is null, because a non-null map always returns from
        // inside the let.
        return ArrayList()
    }

    /**
     * A missing entity, a null quantity or a quantity of 0 all give 1; any other value is returned
     * as is. For example 0 → 1 and 3 → 3.
     */
    fun getQuantityFromBuildList(
        bpnId: String?,
        buildListMap: Map<String, BuildListEntity>?
    ): Int? {
        val buildListEntity = buildListMap?.get(bpnId)
        // The safe calls make a missing entity read as a null quantity, so it takes the same
        // default of 1.
        return if (buildListEntity?.quantity.isNull() || buildListEntity?.quantity == 0)
            1
        else
            buildListEntity?.quantity
    }

    /**
     * Gives "1.0" when the entity is missing or its weight is null or empty; a non-empty weight
     * string is returned unchanged.
     */
    fun getProductSelectedWeight(
        bpnId: String?,
        buildListMap: Map<String, BuildListEntity>?
    ): String? {
        val buildListEntity = buildListMap?.get(bpnId)
        return if (buildListEntity?.weight.isNullOrEmpty())
            "1.0"
        else
            buildListEntity?.weight

    }
    /**
     * Builds product-catalog sections. Each entity decides which bucket it feeds: out of stock
     * first, so a checked out-of-stock item lands in the out-of-stock section, then Checked, then
     * its own category. That bucket's whole row list is rebuilt each time. count is the size of
     * the full map, out-of-stock and checked entries included, or null for a null map.
     */
    fun parseProductCatalogListToUiModel(buildListMap: Map<String, BuildListEntity>?): MyListDataModel {
        val uiModelSectionMap = mutableListOf<MyListUiModel>()
        val shoppingListMap = HashMap<String?, MutableList<BaseUiModel>>()
        if (buildListMap != null) {
            buildListMap.values.forEach {
                if (it.isItemOutOfStock == true){
                    shoppingListMap[OUT_OF_STOCK_CATEGORY] = getUiModelForProductList(OUT_OF_STOCK_CATEGORY, buildListMap)
                }
                else if (getIsProductSelected(it.bpnId, buildListMap)) {
                    // Out-of-stock entries are removed before the Checked rows are built, so an
                    // item doesn't appear in both the Checked and out-of-stock sections.
                    buildListMap.filterValues{ it.isItemOutOfStock != true }.let {  buildListMapFiltered ->
                        shoppingListMap[CHECKED_IN_STORE_CATEGORY_NEW] = getUiModelForProductList(
                            CHECKED_IN_STORE_CATEGORY_NEW, buildListMapFiltered)
                    }
                } else {
                    // The let lambda names its parameter, so `it.category` here is the outer
                    // entity's category. The filter again keeps out-of-stock entries out of the
                    // category section.
                    buildListMap.filterValues{ it.isItemOutOfStock != true }.let {  buildListMapFiltered ->
                        shoppingListMap[it.category] = getUiModelForProductList(it.category, buildListMapFiltered)
                    }
                }
            }
        }

        // Turns the buckets into sections the same way parseShoppingListToUiModel does: blank keys
        // get the default title, and the result is sorted by title.
        shoppingListMap.forEach { item ->
            uiModelSectionMap.add(
                MyListUiModel(
                    item.key.takeIf { !it.isNullOrEmpty() } ?: defaultCategory(),
                    true,
                    item.value
                )
            )
        }

        return MyListDataModel(
            buildListMap?.values?.size,
            uiModelList = uiModelSectionMap.sortedBy { it.sectionTitle }
        )
    }

    /**
     * Only isChecked == 1 counts as selected. A null map, an unknown bpnId or any other value
     * gives false.
     */
    fun getIsProductSelected(
        bpnId: String?, buildListMap: Map<String, BuildListEntity>?
    ): Boolean =
        buildListMap?.get(bpnId)?.isChecked == 1

    /**
     * Keeps items that have a category and one of the four item-type codes, then maps each to a
     * clipped DealUiModel. A non-empty result is led by a count header row. An empty result has no
     * header and a count of 0.
     */
    fun parseShoppingListToClippedDealsUiModel(
        items: List<ShoppingList>
    ): ClippedDealsUiModel {
        val clippedItems: List<ShoppingList> = items.filter { item ->
            item.categoryName != null &&
                    (item.itemType == "MF" || item.itemType == "PD" ||
                            item.itemType == "SC" || item.itemType == "TR")
        }

        val clippedDeals = clippedItems.map { mapToClippedModel(it) }
        val list: MutableList<BaseUiModel> = mutableListOf()

        if (clippedDeals.isNotEmpty()) {
            // The size is passed twice: once to pick the plural form and once as the format
            // argument. For example 1 picks the singular form and 3 the plural.
            val dealsStr = Settings.GetSingltone().appContext.resources.getQuantityString(
                R.plurals.clipped_deals_count,
                clippedItems.size,
                clippedItems.size
            )
            list.add(DealItemCount(dealsStr))
            list.addAll(clippedDeals)
        }

        return ClippedDealsUiModel(clippedItems.size, list)
    }

    /**
     * Groups clipped deals into titled, expandable sections. The order is: special-offer buckets
     * first, then named categories in sorted order, then one "Unknown" bucket for items with a
     * null or empty category. mutableMapOf returns a LinkedHashMap, so finalList keeps that
     * insertion order. A null item list gives an empty result.
     */
    fun parseShoppingListToClippedDealUiModel(
        items: List<ShoppingList>?,
        aisleList: List<AisleDataEntity>?
    ): List<ClippedDealUiModel>? {
        val uiModelList = mutableListOf<ClippedDealUiModel>()
        // The `!!` throws a NullPointerException if the application context has not been set.
        val context = Settings.GetSingltone().appContext!!
        val acm = AisleDataMapper(context)

        val finalList: MutableMap<String, ArrayList<ShoppingList>> = mutableMapOf()
        val specialOffers: MutableMap<String, ArrayList<ShoppingList>> = mutableMapOf()
        val aisleMap: MutableMap<String, ArrayList<ShoppingList>> = mutableMapOf()
        val unknownMap: MutableMap<String, ArrayList<ShoppingList>> = mutableMapOf()


        // Same four item-type codes as parseShoppingListToClippedDealsUiModel. An item whose
        // category already has an aisle bucket is appended to it straight away; the else branch
        // places the first item of a category.
        items
            ?.filter { it.itemType == "MF" || it.itemType == "PD" || it.itemType == "SC" || it.itemType == "TR" }
            ?.forEach { shoppingItem ->
                val category: ArrayList<ShoppingList>? = aisleMap[shoppingItem.categoryName]
                if (category != null) {
                    category.add(shoppingItem)
                } else {
                    if (!shoppingItem.categoryName.isNullOrEmpty()) {
                        // The match ignores case but the original spelling stays the key, so
                        // "Special Offers" and "special offers" make two separate buckets.
                        if (shoppingItem.categoryName.equals(SPECIAL_OFFERS, true)) {
                            if (specialOffers[shoppingItem.categoryName] != null) specialOffers[shoppingItem.categoryName]!!.add(
                                shoppingItem
                            ) else specialOffers[shoppingItem.categoryName] = arrayListOf(
                                shoppingItem
                            )
                        } else {
                            // Creates the bucket with its first item; later items of the same
                            // category are added by the branch above.
                            aisleMap[shoppingItem.categoryName] = arrayListOf(shoppingItem)
                        }
                    } else {
                        if (unknownMap[UNKNOWN] != null) {
                            unknownMap[UNKNOWN]!!.add(shoppingItem)
                        } else {
                            unknownMap[UNKNOWN] = arrayListOf(shoppingItem)
                        }
                    }
                }
            }

        if (!specialOffers.isNullOrEmpty()) {
            finalList.putAll(specialOffers)
        }
        // Category buckets are sorted by String natural order before being added, so they sit
        // between the special offers and the unknown bucket.
        finalList.putAll(aisleMap.toSortedMap())
        if (!unknownMap.isNullOrEmpty()) {
            finalList.putAll(unknownMap)
        }

        // true when there is no aisle data to take the image from
        val isAisleAvailable: Boolean = aisleList.isNullOrEmpty()

        // Image choice per section. With no aisle data the image is null. Otherwise the image of
        // the first aisle entity whose name equals the category is used when it is non-empty.
        // Failing that, a URL is built from the id that AisleDataMapper maps to the category.
        finalList.forEach { (category, itemList) ->
            val clippedDealsList = itemList.map { mapToClippedModel(it) }
            var imageUrl: String? = null

            imageUrl = if (isAisleAvailable) null
            else if (fetchAisleImageUrl(aisleList?.filter { it.name == category })
                    .isNotNullOrEmpty()) {
                fetchAisleImageUrl(aisleList?.filter { it.name == category })
            } else {
                Util.frameL1CategoryImageURL(acm.aisleImageUrlIdMap[category])
            }

            val noOfClippedDeals: Int = clippedDealsList.size
            val strForClippedDeals: String = Settings.GetSingltone().appContext.resources.getQuantityString(
                R.plurals.clipped_deals_count,
                noOfClippedDeals,
                noOfClippedDeals
            )

            // A section starts expanded only when the stored preference for its category reads
            // true; a null preference or method leaves it collapsed.
            val clippedDealPrefMethodEnum = ClippedDealsUtils.getAppropriateClippedDealPrefMethod(category)
            val isExpanded: Boolean = clippedDealPrefMethodEnum?.method?.get() == true

            uiModelList.add(
                ClippedDealUiModel(
                categoryName = category,
                imageUrl = imageUrl,
                categoryDisplayName = category,
                noOfClippedDeals = strForClippedDeals,
                dealsList = clippedDealsList,
                isExpanded = isExpanded)
            )
        }
        return uiModelList
    }

    /**
     * Unlike the two methods above, this filter leaves out "TR" items. The cast holds because
     * mapToClippedModel returns a DealUiModel in every case. A null list gives null.
     */
    fun mapToNewClippedDealsUiData(
        shoppingList: List<ShoppingList>?
    ): List<NewClippedDealCardUiModel>? {
        return shoppingList
            ?.filter { it.itemType == "MF" || it.itemType == "PD" || it.itemType == "SC" }
            ?.map { shoppingItem ->
                (mapToClippedModel(shoppingItem) as DealUiModel).mapToNewClippedDealUiModel()
            }
    }

    /**
     * Returns the first entity's imageUrl, which may itself be null, or null for a null or empty
     * list.
     */
    fun fetchAisleImageUrl(aisleList: List<AisleDataEntity>?): String? {
        return if (aisleList != null && aisleList.isNotEmpty()) aisleList[0].imageUrl else null
    }

    /**
     * Builds the rows of one category. An item with textItem becomes a plain item row showing the
     * trimmed text. Any other item becomes a deal row. checked true/false maps to 1/0 and a null
     * checked stays null. Items are taken in input order.
     */
    private fun getUiModelForList(shoppingList: List<ShoppingList>, categoryName: String?): MutableList<BaseUiModel> {
        val list = mutableListOf<BaseUiModel>()
        shoppingList.filter { it.categoryName == categoryName }.forEach {
            if (!it.textItem.isNullOrEmpty()) {
                list.add(
                    MyListItemUiModel(
                        it.shoppingItemId,
                        it.textItem.trim(),
                        it.checked?.let { checked -> if (checked) 1 else 0 },
                        it.quantityDesc,
                        null,
                        it.itemType?.let { type ->
                            Constants.OfferType.from(type).stringValue },
                        it.description,
                        it.addedDate,
                        it.categoryName,
                        null,
                        null
                    )
                )
            } else {
                // Deal rows take dates and image from the nested detail when it is present; a null
                // detail leaves those fields null.
                list.add(
                    MyListDealsUiModel(
                        it.shoppingItemId,
                        it.priceValue,
                        it.title,
                        it.offerProtoType,
                        it.description,
                        it.detail?.image,
                        it.offerId,
                        it.detail?.offerTs,
                        it.detail?.startDate,
                        it.endDate,
                        it.itemType?.let { type ->
                            Constants.OfferType.from(type).stringValue },
                        it.description,
                        it.quantityDesc,
                        it.addedDate,
                        it.checked?.let { checked -> if (checked) 1 else 0 },
                        it.categoryName,
                        null
                    )
                )
            }
        }
        return list
    }

    /**
     * Maps every record with no item-type filter, unlike the other clipped-deal methods. A null
     * list gives an empty list.
     */
    fun getClippedUiModel(shoppingList: List<ShoppingList>?): List<DealUiModel> {
        val list = mutableListOf<DealUiModel>()
        shoppingList?.forEach {
            list.add(mapToClippedModel(it) as DealUiModel)
        }
        return list
    }
    /**
     * Builds the clipped DealUiModel used by every clipped-deal path. Expiry is the text between
     * the first "(" and the next ")" of endDate, passed to convertEpochToDate. Kotlin's
     * substringAfter and substringBefore return the whole string when the delimiter is missing, so
     * "123" is passed as is. Any exception is logged and the expiry becomes "".
     */
    private fun mapToClippedModel(shoppingList: ShoppingList): BaseUiModel {
        val expiryDate = try {
            DateConversionUtils.convertEpochToDate(shoppingList.endDate?.substringAfter("(")?.substringBefore(")"))
        } catch (e: Exception) {
            e.message?.let { LogAdapter.error(TAG, it) }
            ""
        }
        // The price is detail.offerPrice when it is non-empty, otherwise priceValue. offerTs keeps
        // only its digits, so "12:30" becomes "1230". Missing continuity values count as 0.0;
        // progress 3 with target 4 gives a percentage of 75.0, and the challenge counts as
        // achieved once the target is not above the progress.
        return DealUiModel(
            shoppingList.offerId.orEmpty(),
            shoppingList.title,
            expiryDate,
            shoppingList.detail?.image,
            if (TextUtils.isEmpty(shoppingList.detail?.offerPrice)) shoppingList.priceValue else shoppingList.detail?.offerPrice,
            shoppingList.description,
            shoppingList.purchaseInd == "B",
            isClipped = true,
            offerTs = shoppingList.detail?.offerTs?.filter { it.isDigit() },
            isChallenge = shoppingList.offerProtoType.equals("Continuity", ignoreCase = true),
            isFreshPassBonusPath = shoppingList.offerProtoType.equals("Continuity", ignoreCase = true) && shoppingList.programSubtype.equals("IA FreshPass", ignoreCase = true),
            challengeProgress = DealsUtils.setChallengeFormat2(
                shoppingList.continuity?.progressValue, shoppingList.continuity?.units
            ),
            challengeTarget = DealsUtils.setChallengeFormat(
                shoppingList.continuity?.targetValue, shoppingList.continuity?.units
            ),
            challengeUnits = shoppingList.continuity?.units,
            isChallengeAchieved = (shoppingList.continuity?.targetValue
                ?: 0.0) <= (shoppingList.continuity?.progressValue
                ?: 0.0),
            challengePercentage = (shoppingList.continuity?.progressValue
                ?: 0.0) * 100 / (shoppingList.continuity?.targetValue
                ?: 0.0),
            isSignedInUser = true,
            programSubType = shoppingList.programSubtype,
            regularPrice = shoppingList.regularPrice,
            uiType = R.layout.viewholder_deal_gridview_item,
            addedDate = shoppingList.addedDate)
    }

    /**
     * Builds one flat row list with no sections, sorted by title. The aisle map is used only to
     * give text items a section title.
     */
    fun convertShoppingListEntityToListDataModel(
        shoppingList: List<ShoppingListEntity>,
        aisleList: List<AisleListEntity>
    ): MyListDataModel {
        // associateBy keeps the last entity for a repeated offerId.
        val aisleListMap = aisleList.associateBy { it.offerId }
        return MyListDataModel(
            headerFilterPillUiModel = MyListFilterPillsUiModel(),
            uiModelList = getUiModelFromShoppingListEntity(
                shoppingList,
                aisleListMap
            )
        )
    }

    /**
     * Builds the category view: special-offer sections first, then category sections sorted by
     * name with rows newest first, then the Checked section. A checked item stays in its category
     * only when clipped deals are enabled and fromProductList is false; otherwise it goes to
     * Checked. The entities passed in are changed: DEFAULT_CATEGORY is rewritten to the new
     * default.
     */
    fun covertShoppingListEnityToUiModel(
        shoppingList: List<ShoppingListEntity>,
        aisleList: List<AisleListEntity>,
        fromProductList: Boolean = false
    ): MyListDataModel {
        val uiModelSectionMap = mutableListOf<MyListUiModel>()
        val shoppingListMap = HashMap<String, MutableList<BaseUiModel>>()
        val specialOfferUiModelList = mutableListOf<MyListUiModel>()
        val categoryListUiModelList = mutableListOf<MyListUiModel>()
        val checkedInStoreUiModelList = mutableListOf<MyListUiModel>()

        val generalList = hashMapOf<String, MutableList<ShoppingListEntity>?>()
        val aisleListMap = aisleList.associateBy { it.offerId }
        shoppingList.forEach{
            // Rewrites the old default title on the entity itself, so items saved under either
            // name share one bucket.
            if (it.category == DEFAULT_CATEGORY) it.category = defaultCategory()
        }
        shoppingList.forEach {
            val categoryName = if ((it.checked != 1
                        || MyListFeatureFlagUtils.isClippedDealsEnabled()) &&
                !(it.checked == 1 && fromProductList) &&
                !(it.checked == 1 && fromProductList)
            ) {
                // A null or empty category falls back to the default title.
                if (it.category.isNotNullOrEmpty()) it.category.orEmpty()
                else
                    defaultCategory()
            } else {
                CHECKED_IN_STORE_CATEGORY_NEW
            }
            // A bucket is created only by an item whose itemType is 0 or whose slTitle is
            // non-empty. An item that fails that test is left out while its bucket doesn't exist
            // yet, but is added once another item has created the bucket.
            generalList[categoryName]?.add(it) ?: run {
                if (it.itemType == 0 || it.slTitle.isNotNullOrEmpty())
                    generalList[categoryName] = mutableListOf(it)
            }
        }

        generalList.forEach {
            // `!!` holds because buckets are created only with a non-null list. Rows come back
            // sorted by title and are re-sorted by date further down.
            shoppingListMap[it.key] = getUiModelFromShoppingListEntity(it.value!!, aisleListMap)
        }

        // Sorting the entries by key fixes the section order inside each of the three groups
        // before they are joined.
        shoppingListMap.entries.sortedBy { it.key }
            .forEach { item ->
                if (item.key.equals(SPECIAL_OFFERS, true))
                    // Matches ignoring case, so a bucket spelled "special offers" also leads the
                    // list.
                    specialOfferUiModelList.add(
                        MyListUiModel(
                            item.key,
                            true,
                            item.value
                        ,
                        ))
                 else if(item.key.equals(CHECKED_IN_STORE_CATEGORY_NEW, false) &&
                    !MyListFeatureFlagUtils.isClippedDealsEnabled()
                    || item.key.equals(CHECKED_IN_STORE_CATEGORY_NEW, false) && fromProductList
                )
                    // The Checked bucket exists only when clipped deals are off or fromProductList
                    // is true, so it lands here and stays last.
                    checkedInStoreUiModelList.add(
                        MyListUiModel(
                            item.key,
                            true,
                            item.value,
                        ))
                else
                    categoryListUiModelList.add(
                        MyListUiModel(
                            item.key.takeIf { !it.isNullOrEmpty() } ?: defaultCategory(),
                            true,
                            item.value,
                        ))
            }

        // Only the first special-offer section is re-sorted, newest first. addedDate is compared
        // as a String, which gives numeric order for epoch-millisecond strings of equal length.
        // Rows without a date go last.
        if (specialOfferUiModelList.isNotEmpty()) {
            specialOfferUiModelList.get(0).itemList.let {
                specialOfferUiModelList.get(0).itemList = it.sortedByDescending { item -> (item as? MyListBaseUiModel)?.addedDate }.toMutableList()
            }
        }
        // Category sections are re-sorted newest first. The Checked section keeps the title order
        // from getUiModelFromShoppingListEntity.
        categoryListUiModelList.forEach {
            it.itemList.let { items ->
                it.itemList = items.sortedByDescending { item -> (item as? MyListBaseUiModel)?.addedDate }.toMutableList()
            }

        }
        uiModelSectionMap.addAll(specialOfferUiModelList+categoryListUiModelList+checkedInStoreUiModelList)
        return MyListDataModel(
            headerFilterPillUiModel = MyListFilterPillsUiModel(),
            uiModelList = uiModelSectionMap
        )
    }

    /**
     * An item counts as a deal when its itemType is one of seven offer types; a null itemType is
     * not a deal. A deal with free-form text still gets a deal row.
     */
    private fun isDeal(shoppingListItem: ShoppingListEntity): Boolean {
        val itemType = shoppingListItem.itemType ?: return false
        return itemType == Constants.OfferType.PERSONALIZED_DEALS.intValue ||
                itemType == Constants.OfferType.STORE_COUPON.intValue ||
                itemType == Constants.OfferType.MANUFACTURE_COUPON.intValue ||
                itemType == Constants.OfferType.UPC.intValue ||
                itemType == Constants.OfferType.COUPON_CENTER.intValue ||
                itemType == Constants.OfferType.SIMPLE_NUTRITION.intValue ||
                itemType == Constants.OfferType.WEEKLY_SPECIALS.intValue
    }

    /**
     * Builds the flat most-recent view. A margin row comes first, then the unchecked rows newest
     * first. When clipped deals are off, a trailing Checked section follows with its rows oldest
     * first. When the flag is on, checked items join the unchecked rows, so the Checked list stays
     * empty.
     */
    fun mapShoppingListToMostRecentUiModel(shoppingList: List<ShoppingListEntity>, aisleList: List<AisleListEntity>): MyListDataModel {
        val uiModelSectionList = mutableListOf<BaseUiModel>()
        val checkedInStoreSectionList = mutableListOf<BaseUiModel>()
        val uncheckedListShoppingList = mutableListOf<BaseUiModel>()
        val aisleListMap = aisleList.associateBy { it.offerId }
        uiModelSectionList.add(MyListMarginUiModel())
        shoppingList.forEach { shoppingListItem ->
                val list = if (shoppingListItem.checked != 1 || MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    uncheckedListShoppingList
                } else {
                    checkedInStoreSectionList
                }
                list.add(
                    if (!shoppingListItem.freeFormText.isNullOrEmpty() && !isDeal(shoppingListItem)) {
                        getMyListItemUiModel(shoppingListItem, getSectionTitle(aisleListMap, shoppingListItem))
                    } else if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                        getMyListDealsWithEligibleItemsUiModel(shoppingListItem)
                    } else {
                        getMyListDealsUiModel(shoppingListItem)
                    }
                )
        }

        if (uncheckedListShoppingList.size > 1) {
            // Descending String order on addedDate puts the newest epoch-millisecond string first.
            // Rows without a date go last.
            uncheckedListShoppingList.sortByDescending { (it as? MyListBaseUiModel)?.addedDate }
        }
        uiModelSectionList.addAll(uncheckedListShoppingList)
        // drop the top margin when there is nothing below it
        if (uiModelSectionList.getOrNull(1) == null) uiModelSectionList.removeIf {
            it is MyListMarginUiModel
        }
        if (checkedInStoreSectionList.size > 1) {
            // Checked rows run oldest first, the reverse of the unchecked rows.
            checkedInStoreSectionList.sortBy { (it as? MyListBaseUiModel)?.addedDate }
        }

        if (checkedInStoreSectionList.isNotEmpty() && !MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            uiModelSectionList.add(
                MyListUiModel(
                    CHECKED_IN_STORE_CATEGORY_NEW,
                    true,
                    checkedInStoreSectionList,
                ))
        }

        return MyListDataModel(
            headerFilterPillUiModel = MyListFilterPillsUiModel(),
            uiModelList = uiModelSectionList
        )
    }

    /**
     * Lists deals only: an entity with free-form text that isn't a deal adds no row. Unchecked
     * deals form an EMPTY_CATEGORY section newest first, and checked deals a trailing Checked
     * section oldest first. Unlike the view above, the clipped-deals flag plays no part here.
     * Empty input gives an empty section list.
     */
    fun mapShoppingListDealsToMostRecentUiModel(shoppingList: List<ShoppingListEntity>): MyListDataModel {
        val uiModelSectionMap = mutableListOf<MyListUiModel>()
        val checkedInStoreSectionList = mutableListOf<BaseUiModel>()
        val uncheckedListShoppingList = mutableListOf<BaseUiModel>()
        shoppingList.forEach { shoppingListItem ->
            val list = if (shoppingListItem.checked != 1) {
                uncheckedListShoppingList
            } else {
                checkedInStoreSectionList
            }

                // Keeps entities with no free-form text, or any entity that isDeal accepts.
                if (shoppingListItem.freeFormText.isNullOrEmpty() || isDeal(shoppingListItem)) {
                    list.add(getMyListDealsWithEligibleItemsUiModel(shoppingListItem))
                }
        }

        if (uncheckedListShoppingList.size > 1) {
            uncheckedListShoppingList.sortByDescending { (it as? MyListBaseUiModel)?.addedDate }
        }

        if (uncheckedListShoppingList.isNotEmpty()) {
            uiModelSectionMap.add(
                MyListUiModel(
                    EMPTY_CATEGORY,
                    true,
                    uncheckedListShoppingList,
                ))
        }

        if (checkedInStoreSectionList.size > 1) {
            checkedInStoreSectionList.sortBy { (it as? MyListBaseUiModel)?.addedDate }
        }

        if (checkedInStoreSectionList.isNotEmpty()) {
            uiModelSectionMap.add(
                MyListUiModel(
                    CHECKED_IN_STORE_CATEGORY_NEW,
                    true,
                    checkedInStoreSectionList,
                ))
        }

        return MyListDataModel(
            headerFilterPillUiModel = MyListFilterPillsUiModel(),
            uiModelList = uiModelSectionMap,
        )
    }

    /**
     * Groups items by aisle for the aisle view. Text items look up their aisle by
     * shoppingListItemId and the others by offerId. An unmatched item, or an aisle name the
     * askAssociate preference contains, goes to AISLE_NAME. Checked items go to Checked under the
     * same rule as the category view. Each aisle key's sort key is recorded for
     * getAisleUiModelList, which does the rest.
     */
    fun convertAisleInfoToUiModel(aisleList: List<AisleListEntity>, shoppingList: List<ShoppingListEntity>, fromProductList: Boolean = false): MyListDataModel {
        val aisleSortKeyMap = LinkedHashMap<String, Int>()
        val aisleCategoryList = LinkedHashMap<String, ArrayList<ShoppingListEntity>>()
        shoppingList.forEach { shoppingListItem ->
            val key = if ((shoppingListItem.checked != 1
                        || MyListFeatureFlagUtils.isClippedDealsEnabled()) &&
                !(shoppingListItem.checked == 1 && fromProductList)
            ) {
                val offerId: String? = if (shoppingListItem.itemType == Constants.OfferType.TEXT_ITEM.intValue ){
                    shoppingListItem.shoppingListItemId
                }else{
                    shoppingListItem.offerId
                }
                // firstOrNull scans the whole aisle list once per item; the first entity with a
                // matching offerId wins.
                val aisle = aisleList.firstOrNull { it.offerId == offerId }
                var result: String = aisle?.aisleName ?: AISLE_NAME
                // The askAssociate preference is read again for every unchecked item.
                val enable = Settings.GetSingltone().appContext.let {
                    AEMSupportPreferences.getInstance(
                        it
                    ).askAssociate
                }
                if (enable.contains(result)) {
                    result = AISLE_NAME
                }
                if (MyListFeatureFlagUtils.isClippedDealsEnabled() && result == SPECIAL_OFFERS) {
                    result = SPECIAL_OFFERS_LOWER_CASE
                }
                // The last item seen for a key sets its sort key, and an unmatched item records 0.
                // For example, items in aisle "7" with sortKey 3 give aisleSortKeyMap["7"] = 3,
                // and AISLE_NAME gets 0.
                aisleSortKeyMap[result] = aisle?.aisleSortKey ?: 0
                result
            } else {
                CHECKED_IN_STORE_CATEGORY_NEW
            }
            // LinkedHashMap keeps buckets in the order their first item was seen, which breaks
            // ties between sections with the same sort key later on.
            aisleCategoryList[key]?.add(shoppingListItem) ?: run {
                aisleCategoryList[key] = arrayListOf(shoppingListItem)
            }
        }

        aisleCategoryList[CHECKED_IN_STORE_CATEGORY_NEW]?.let {
            it.sortedBy { item -> item.addedDate }
        }
        // Sort keys are passed along separately because the buckets are keyed only by aisle name.
        return getAisleUiModelList(aisleCategoryList, aisleList, aisleSortKeyMap, fromProductList)
    }

    /**
     * Turns aisle buckets into sections. The Checked bucket becomes a trailing section when
     * clipped deals are off or fromProductList is set. Other buckets are titled "Aisle N" when
     * their key parses as an Int, otherwise they use the key as is. Those sections are ordered by
     * aisleSortKey. Rows in every section are ordered by title; aisle sections then re-order them
     * by offerProtoType.
     */
    private fun getAisleUiModelList(
        aisleCategoryList: Map<String, ArrayList<ShoppingListEntity>>,
        aisleList: List<AisleListEntity>,
        aisleSortKeyMap: Map<String, Int>,
        fromProductList: Boolean
    ): MyListDataModel {
        val aisleSectionList = mutableListOf<MyListUiModel>()
        val uiModelSectionMap = mutableListOf<MyListUiModel>()
        val aisleListMap = aisleList.associateBy { it.offerId }
        aisleCategoryList.forEach {
            val myListUiModelList = mutableListOf<BaseUiModel>()
            it.value.forEach { shoppingListItem ->
                if (!shoppingListItem.freeFormText.isNullOrEmpty() && !isDeal(shoppingListItem))
                    myListUiModelList.add(
                        getMyListItemUiModel(
                            shoppingListItem,
                            getSectionTitle(aisleListMap, shoppingListItem)
                        )
                    )
                else if (MyListFeatureFlagUtils.isClippedDealsEnabled())
                    myListUiModelList.add(
                        getMyListDealsWithEligibleItemsUiModel(
                            shoppingListItem,
                            getSectionTitle(aisleListMap, shoppingListItem)
                        )
                    )
                else
                    myListUiModelList.add(
                        getMyListDealsUiModel(
                            shoppingListItem,
                            getSectionTitle(aisleListMap, shoppingListItem)
                        )
                    )
            }

            if ((it.key == CHECKED_IN_STORE_CATEGORY_NEW && !MyListFeatureFlagUtils.isClippedDealsEnabled()) ||
                it.key == CHECKED_IN_STORE_CATEGORY_NEW && fromProductList
            ) {
                // Checked rows are sorted by title rather than by date in this view.
                aisleSectionList.add(
                    MyListUiModel(
                        it.key,
                        true,
                        myListUiModelList.sortedBy { item -> (item as? MyListBaseUiModel)?.title }.toMutableList()
                    )
                )
            } else {
                try {
                   var aisleStoreTitle = AISLE_STORE_TITLE
                    // toInt throws NumberFormatException for non-numeric keys, and the catch below
                    // handles those. A key like "07" becomes "Aisle 7".
                    uiModelSectionMap.add(
                        MyListUiModel(
                            "$aisleStoreTitle${it.key.toInt()}", true, myListUiModelList
                                .sortedBy { item -> (item as? MyListBaseUiModel)?.title }.toMutableList(), aisleSortKeyMap[it.key] ?: return@forEach
                        )
                    )
                } catch (exception: NumberFormatException) {
                    // non-numeric aisle names are used as the section title as they are
                    uiModelSectionMap.add(
                        MyListUiModel(
                            it.key, true, myListUiModelList
                                .sortedBy { item -> (item as? MyListBaseUiModel)?.title }.toMutableList(), aisleSortKeyMap[it.key]
                                ?: return@forEach
                        )
                    )
                }
            }
        }
        // sortBy is stable, so aisles with equal sort keys keep their first-seen order. Unmatched
        // items share the sort key 0.
        if (uiModelSectionMap.size > 1) {
            uiModelSectionMap.sortBy { items -> items.aisleSortKey }
        }

            // The title-sorted rows are stably re-sorted by offerProtoType, descending. Deal rows
            // with a prototype come first, and rows that aren't MyListDealsUiModel count as "" and
            // fall last. Ties keep their title order.
            uiModelSectionMap.forEach{
                val item=it.itemList
                if(item.size > 1)
                    item.sortByDescending{ items -> (items as? MyListDealsUiModel)?.offerProtoType.orEmpty() }
           }

        // Checked sections are added after the sort, so they stay at the end whatever their key.
        uiModelSectionMap.addAll(aisleSectionList)
        return MyListDataModel(
            headerFilterPillUiModel = MyListFilterPillsUiModel(),
            uiModelList = uiModelSectionMap
        )
    }

    /**
     * Works out the aisle title for one row. The lookup id is chosen the same way as in
     * convertAisleInfoToUiModel. A missing aisle gives AISLE_NAME. A numeric name gets the prefix,
     * so "12" → "Aisle 12", while " 12" fails toInt and is kept. Names listed in askAssociate are
     * not replaced here.
     */
    private fun getSectionTitle( aisleListEntityMap : Map<String?, AisleListEntity>, shoppingListItem: ShoppingListEntity): String{
        val aisleLookupId: String? = if (shoppingListItem.itemType == Constants.OfferType.TEXT_ITEM.intValue ){
            shoppingListItem.shoppingListItemId
        }else{
            shoppingListItem.offerId
        }
        var sectionTitle = aisleListEntityMap[aisleLookupId]?.aisleName ?: AISLE_NAME

        // The empty catch keeps the name unchanged whenever it is not a plain Int.
        try {
            sectionTitle = "$AISLE_STORE_TITLE${sectionTitle.toInt()}"
        } catch (exception: NumberFormatException) {
        }
        return sectionTitle
    }

    /**
     * Plain-item row: it shows the trimmed free-form text and also carries the untrimmed text.
     * checked stays the entity's Int, and a null category becomes the default.
     */
    private fun getMyListItemUiModel(it: ShoppingListEntity, title:String? = null) = MyListItemUiModel(
        it.shoppingListItemId,
        it.freeFormText?.trim(),
        it.checked,
        it.slQuantity,
        null,
        it.itemType?.let {
            type -> Constants.OfferType.from(type).stringValue },
        it.freeFormText,
        it.addedDate,
        it.category ?: defaultCategory(),
        title,
        null
    )

    fun getEmptyMyListDataModel() =
        MyListDataModel(
            headerFilterPillUiModel = MyListFilterPillsUiModel(),
            uiModelList = emptyList()
        )

    /**
     * Weekly specials take their price from price and other types from slPriceValue.
     * startDate.toString() gives "null" when startDate is null.
     */
    private fun getMyListDealsUiModel(it: ShoppingListEntity, title:String? = null) = MyListDealsUiModel(
        it.shoppingListItemId,
        if(it.itemType == Constants.OfferType.WEEKLY_SPECIALS.intValue){
            it.price}else{
        it.slPriceValue},
        it.slTitle,
        it.offerProtoType,
        it.slDescription,
        it.imageLink,
        it.offerId,
        it.offerTs,
        it.startDate.toString(),
        it.endDate,
        it.itemType?.let {
            type -> Constants.OfferType.from(type).stringValue },
        it.freeFormText,
        it.slQuantity,
        it.addedDate,
        it.checked,
        it.category ?: defaultCategory(),
        title
    )

    /**
     * Same field mapping as the plain deal row; offerProtoType goes in as a named argument.
     */
    private fun getMyListDealsWithEligibleItemsUiModel(
        it: ShoppingListEntity,
        title:String? = null,
    ) = MyListDealsWithEligibleItemsUiModel(
        it.shoppingListItemId,
        if(it.itemType == Constants.OfferType.WEEKLY_SPECIALS.intValue){
            it.price}else{
            it.slPriceValue},
        it.slTitle,
        it.slDescription,
        it.imageLink,
        it.offerId,
        it.offerTs,
        it.startDate.toString(),
        it.endDate,
        it.itemType?.let {
            type -> Constants.OfferType.from(type).stringValue },
        it.freeFormText,
        it.slQuantity,
        it.addedDate,
        it.checked,
        it.category ?: defaultCategory(),
        title,
        offerProtoType = it.offerProtoType
    )

    /**
     * Builds rows for one bucket using the same row-type rule as the other views; only text items
     * get an aisle title. Rows come back sorted by title, with null titles first.
     */
    private fun getUiModelFromShoppingListEntity(
        shoppingList: List<ShoppingListEntity>,
        aisleListEntityMap: Map<String?, AisleListEntity>
    ): MutableList<BaseUiModel> {
        val list = mutableListOf<BaseUiModel>()

        shoppingList.forEach { item ->
            list.add(
                if (!item.freeFormText.isNullOrEmpty() && !isDeal(item)) {
                    getMyListItemUiModel(item, getSectionTitle(aisleListEntityMap, item))
                } else if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    getMyListDealsWithEligibleItemsUiModel(item)
                } else {
                    getMyListDealsUiModel(item)
                }
            )
        }
        return list.sortedBy { (it as? MyListBaseUiModel)?.title }.toMutableList()
    }

    /**
     * Pairs each item with the checked flag at the same index. A checked list shorter than
     * itemList throws IndexOutOfBoundsException. A null list marks every item unchecked.
     */
    fun mapToClipItemRequest(itemList: List<AutoCompleteItem>, checked: List<Int>?): List<ClipItemRequest> =
        itemList.mapIndexed { index, autoCompleteItem ->
            ClipItemRequest(
                clipType = ClipType.MY_LIST.apiValue,
                itemType = "FF",
                categoryId = autoCompleteItem.categoryId,
                title = autoCompleteItem.item,
                checked = checked?.let { it[index] == 1 } ?: false,
            )
        }

    /**
     * Creates a new unchecked free-form entity with quantity "1". addedDate is the current epoch
     * milliseconds as a String, which is the value the newest-first sorts compare.
     */
    fun mapToShoppingListEntity(id: String, item: AutoCompleteItem, storeId: String?) = ShoppingListEntity(
        shoppingListItemId = id,
        itemType = Constants.OfferType.from("FF").intValue,
        storeId = storeId,
        freeFormText = item.item,
        category = item.category ?: defaultCategory(),
        checked = 0,
        addedDate = System.currentTimeMillis().toString(),
        slQuantity = "1",
    )

    /**
     * Builds an HTML email from sections that have already been laid out. It writes the app name
     * line, the optional store address with newlines turned into <br/>, and the reusable-bags
     * reminder. Then come each section title and its MyListBaseUiModel rows, with title and
     * quantity; a blank quantity prints "1". Rows of other types are skipped, and the disclaimer
     * closes the body.
     */
    fun mapProductListToEmailBody(storeInfo: SelectedStoreInfo?, productList: List<MyListUiModel>) : String {
        val shoppingListBuilder =
            StringBuilder("<html><body><p>This Shopping List has been sent to you by the ${BannerUtils.getString(
                com.dornerel.andztp.R.string.app_name)} mobile app.</p><br>")
        if (storeInfo!=null) {
            shoppingListBuilder.append("<hr/><br/>Store:<br/>")
            shoppingListBuilder.append(storeInfo.address.toString().replace("\n", "<br/>")+"<br/>")
            shoppingListBuilder.append("<hr/><br/>")
        }
        shoppingListBuilder.append("<p><font color=\"#6E6E6E\"><b><i>${BannerUtils.getString(R.string.reminder_reusable_bags)}</i></b></font></p>")

        productList.forEach {shoppingItemList ->
            shoppingListBuilder.append("<p><b>"+shoppingItemList.sectionTitle.toString()+"</b></p>")
            shoppingItemList.itemList.forEachIndexed { _, item ->
                if (item is MyListBaseUiModel) {
                    shoppingListBuilder.append("&nbsp;&#8226; <b>")
                    shoppingListBuilder.append(item.title)
                    shoppingListBuilder.append("<br/><PRE>&emsp;</PRE>Quantity: ")
                    shoppingListBuilder.append(if(TextUtils.isEmpty(item.quantity)) "1" else item.quantity).append("</b><br/><br/>")
                }
            }
        }
        return shoppingListBuilder.append("<p><font size='2'>  Disclaimer: <br/>"+BannerUtils.getString(R.string.j4u_disclaimer_text)+"</font></p>")
            .append("</body></html>").toString()
    }

    /**
     * Builds the HTML email straight from entities. A heading is written whenever the category
     * changes, so the list must be grouped by category first, as sortShoppingListEntity does. Each
     * item gets a bullet and a block shaped by its offer type. A null list gives only the header,
     * reminder and disclaimer.
     */
    fun mapMyListDataToEmailBody(shoppingList: List<ShoppingListEntity>?, storeInfo: SelectedStoreInfo?): String {
        val shoppingListBuilder =
            StringBuilder("<html><body><p>This Shopping List has been sent to you by the ${BannerUtils.getString(com.dornerel.andztp.R.string.app_name)} mobile app.</p><br>")
        if(storeInfo!=null){
            shoppingListBuilder.append("<hr/><br/>Store:<br/>")
            shoppingListBuilder.append(storeInfo.address.toString().replace("\n", "<br/>")+"<br/>")
            shoppingListBuilder.append("<hr/><br/>")
        }
        shoppingListBuilder.append("<p><font color=\"#6E6E6E\"><b><i>${BannerUtils.getString(R.string.reminder_reusable_bags)}</i></b></font></p>")

        shoppingList?.let {
            var categoryName = ""
            shoppingList.forEach { item ->
                if (categoryName != item.category) {
                    // A first item with no category prints the DEFAULT_CATEGORY heading. A later
                    // item with no category prints no heading and stays under the previous one.
                    if (categoryName.isEmpty() || item.category.isNotNullOrEmpty()) {
                        categoryName = item.category ?: DEFAULT_CATEGORY
                        shoppingListBuilder.append("<p><b>").append(categoryName).append("</b></p>")
                    }

                }

                // Dates are formatted as M/d/yyyy in the default locale and time zone; format
                // accepts the Long as epoch milliseconds.
                val sdf = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
                val offerType = item.itemType
                val price = if (offerType == Constants.OfferType.WEEKLY_SPECIALS.intValue) {
                    item.price
                }else {
                    item.slPriceValue
                }
                // endDate must be numeric epoch milliseconds, otherwise toLong throws. A missing
                // endDate becomes -1L, which formats as the moment one millisecond before the
                // epoch.
                val timeInMillis = if (item.endDate.isNotNullOrEmpty()) item.endDate?.toLong() else -1L
                shoppingListBuilder.append("&nbsp;&#8226; <b>")
                // Each offer type writes its own block after the shared bullet. Types not listed
                // get only the bullet.
                when (offerType) {
                    Constants.OfferType.WEEKLY_SPECIALS.intValue, Constants.OfferType.GROCERY_REWARDS.intValue, Constants.OfferType.TRIGGER_REWARDS.intValue -> {
                        shoppingListBuilder.append(item.slTitle)
                        shoppingListBuilder.append("</b><br/>")
                        val itemTitle = item.slDescription ?: ""
                        val startDate = item.startDate ?: -1L
                        val linkLimitation = item.slLimits

                        if (itemTitle.isNotEmpty() && itemTitle.length > 0) {
                            shoppingListBuilder.append("<PRE>&emsp;</PRE>").append(itemTitle).append("</b><br/>")
                        }

                        shoppingListBuilder.append("<PRE>&emsp;</PRE><font color=\"#e10101\">")

                        if (price.isNotNullOrEmpty()) {
                            shoppingListBuilder.append(price)
                        }

                        shoppingListBuilder.append("</font><br/>")
                        // A missing startDate is also formatted from -1L.
                        shoppingListBuilder.append("<PRE>&emsp;</PRE>Valid ").append(sdf.format(startDate)).append(" - ").append(sdf.format(timeInMillis))
                        shoppingListBuilder.append("</font><br/>")
                        shoppingListBuilder.append("<PRE>&emsp;</PRE>${BannerUtils.getString(R.string.txt_offer_unless_otherwise)}").append("<br/>")
                        // The usage-limit line is written only while isMonopolyEnabled reports the
                        // current time inside its window; otherwise a single break is added.
                        if (isMonopolyEnabled()) {
                            if (offerType == Constants.OfferType.TRIGGER_REWARDS.intValue) {
                                // A null quantity counts as 0; a non-numeric slQuantity makes
                                // toInt throw.
                                var noOfCoupons = if (item.slQuantity != null) item.slQuantity?.toInt() ?: 0 else 0
                                // Here "U" matches ignoring case. A count above 1 is used as is,
                                // otherwise the plural is forced to 1; so 0 and 1 both print the
                                // one-use form.
                                val quantityText = if (linkLimitation.equals(
                                        "U",
                                        true
                                    )
                                ) {
                                    if (noOfCoupons > 1) {
                                        BannerUtils.getResources().getQuantityString(
                                            R.plurals.number_of_use_available,
                                            noOfCoupons,
                                            noOfCoupons
                                        )
                                    } else {
                                        BannerUtils.getResources().getQuantityString(
                                            R.plurals.number_of_use_available,
                                            1,
                                            1
                                        )
                                    }
                                } else {
                                    BannerUtils.getResources().getString(
                                        R.string.mylist_offerType_use,
                                        BannerUtils.getString(R.string.offer_type_one_time_label)
                                    )
                                }
                                shoppingListBuilder.append("<PRE>&emsp;</PRE>$quantityText").append("<br/>").append("<br/>")
                            } else if (offerType == Constants.OfferType.GROCERY_REWARDS.intValue) {
                                // Unlike the trigger-reward branch, this match on "U" is exact.
                                val offerType =
                                    if (linkLimitation == "U") BannerUtils.getString(
                                        R.string.offer_type_unlimited_label
                                    ) else BannerUtils.getString(
                                        R.string.offer_type_one_time_label
                                    )
                                shoppingListBuilder.append("<PRE>&emsp;</PRE>${
                                    BannerUtils.getResources().getString(
                                        R.string.mylist_offerType_use,
                                        offerType
                                    )
                                }").append("<br/>").append("<br/>")

                            } else {
                                shoppingListBuilder.append("<br/>")
                            }
                        } else {
                            shoppingListBuilder.append("<br/>")
                        }
                    }

                    // Coupons print price, description and expiry date, plus the usage-limit line
                    // inside the promotion window.
                    Constants.OfferType.STORE_COUPON.intValue, Constants.OfferType.MANUFACTURE_COUPON.intValue, Constants.OfferType.COUPON_CENTER.intValue -> {
                        shoppingListBuilder.append(item.slTitle)
                        shoppingListBuilder.append("</b><br/>")
                        val itemTitle = item.slDescription ?: ""
                        val linkLimitation = item.slLimits

                        shoppingListBuilder.append("<PRE>&emsp;</PRE><font color=\"#e10101\">")
                        if (price.isNotNullOrEmpty())
                            shoppingListBuilder.append(price)
                        shoppingListBuilder.append("</font><br/>")

                        shoppingListBuilder.append("<PRE>&emsp;</PRE>").append(itemTitle).append("<br/>").append("<PRE>&emsp;</PRE>Expires ")
                        shoppingListBuilder.append(sdf.format(timeInMillis)).append("<br/>")
                        if (isMonopolyEnabled()) {
                            shoppingListBuilder.append(
                                "<PRE>&emsp;</PRE>" +
                                        BannerUtils.getResources().getString(
                                            R.string.mylist_offerType_use, if (linkLimitation == "U") BannerUtils.getString(
                                                R.string.offer_type_unlimited_label
                                            ) else BannerUtils.getString(R.string.offer_type_one_time_label)
                                        )
                            ).append("<br/>").append(" <br/>")
                        } else {
                            shoppingListBuilder.append("<br/>")
                        }
                    }

                    // Personalized deals print the same parts as coupons, with the regular price
                    // added before the description.
                    Constants.OfferType.PERSONALIZED_DEALS.intValue -> {
                        shoppingListBuilder.append(item.slTitle)
                        shoppingListBuilder.append("</b><br/>")
                        val itemTitle = item.slDescription ?: ""
                        val regularPrice = item.regularPrice
                        val linkLimitation = item.slLimits

                        shoppingListBuilder.append("<PRE>&emsp;</PRE><font color=\"#e10101\">")
                        if (price.isNotNullOrEmpty())
                            shoppingListBuilder.append(price)
                        shoppingListBuilder.append("</font><br/>")

                        // A missing regular price, or one stored as the text "null", is left out.
                        if (regularPrice != null && regularPrice != "null") {
                            shoppingListBuilder.append("<PRE>&emsp;</PRE><br/><PRE>&emsp;</PRE>Our Regular Price: ").append(regularPrice).append("<br/>")
                        }
                        shoppingListBuilder.append("<PRE>&emsp;</PRE>").append(itemTitle).append("<br/>").append("<PRE>&emsp;</PRE>Expires  ")
                        shoppingListBuilder.append(sdf.format(timeInMillis)).append("<br/>")
                        if (isMonopolyEnabled()) {
                            shoppingListBuilder.append(
                                "<PRE>&emsp;</PRE>" +
                                        BannerUtils.getResources().getString(
                                            R.string.mylist_offerType_use, if (linkLimitation == "U") BannerUtils.getResources().getString(
                                                R.string.offer_type_unlimited_label
                                            ) else BannerUtils.getResources().getString(R.string.offer_type_one_time_label)
                                        )
                            ).append("<br/>").append("<br/>")
                        } else {
                            shoppingListBuilder.append("<br/>")
                        }
                    }

                    // Simple-nutrition items print no date and no usage line.
                    Constants.OfferType.SIMPLE_NUTRITION.intValue -> {
                        shoppingListBuilder.append(item.slTitle)
                        shoppingListBuilder.append("</b><br/>")
                        // fall back to the tags, then the substitute, when there is no description
                        var itemTitle = item.slDescription ?: ""
                        if (itemTitle.isEmpty()) {
                            itemTitle = item.slTags ?: ""
                        }
                        if (itemTitle.isEmpty()) {
                            itemTitle = item.substitute ?: ""
                        }
                        if (itemTitle.isNotEmpty()) {
                            shoppingListBuilder.append("<PRE>&emsp;</PRE>").append(itemTitle).append("</b><br/>")
                        }
                        shoppingListBuilder.append("<PRE>&emsp;</PRE><font color=\"#e10101\">")
                        if (price.isNotNullOrEmpty())
                            shoppingListBuilder.append(price)

                        shoppingListBuilder.append("</font><br/>")
                    }

                    // Text items print the free-form text cut at the encoded "?" by
                    // filterMetadata, then the quantity.
                    Constants.OfferType.TEXT_ITEM.intValue -> {
                        val metaData = item.freeFormText?.let {
                            filterMetadata(it)
                        }

                        val quantity = item.slQuantity ?: ""

                        shoppingListBuilder.append(metaData).append("<br/>").append(" ").append(quantity)
                            .append("</b><br/>")
                    }

                    // UPC items print title, optional description and quantity, with no price or
                    // dates.
                    Constants.OfferType.UPC.intValue -> {
                        shoppingListBuilder.append(item.slTitle)
                        shoppingListBuilder.append("</b><br/>")
                        val itemTitle = item.slDescription ?: ""
                        val quantity = item.slQuantity ?: ""

                        if (itemTitle.isNotEmpty() && itemTitle.length > 0) {
                            shoppingListBuilder.append("<PRE>&emsp;</PRE>").append(itemTitle).append("</b>")
                        }
                        shoppingListBuilder.append("<br/>").append("  ").append(quantity)
                            .append("</b><br/>")
                    }
                    else -> {}
                }
            }
        }
        return shoppingListBuilder.append("<p><font size='2'>  Disclaimer: <br/>"+BannerUtils.getString(R.string.j4u_disclaimer_text)+"</font></p>")
            .append("</body></html>").toString()
    }


    /**
     * The window is inclusive at both ends. If the start timestamp is later than the end, this
     * returns false.
     */
    fun isMonopolyEnabled(): Boolean {
        val currentTime: Long = DateConversionUtils.getCurrentTimeInPST()
        val endTime: Long = DateConversionUtils.getMonopolyBannerEndTimestamp()
        val startTime: Long = DateConversionUtils.getMonopolyBannerStartTimestamp()
        return startTime <= currentTime && currentTime <= endTime
    }

    // cuts off the encoded "?" and everything after it
    private fun filterMetadata(itemString: String): String {
        // The search is case-sensitive, so "%3f" is not cut. For example "Milk%3Fsrc=x" → "Milk",
        // text without the marker is returned whole, and a leading marker gives "".
        val pos = itemString.indexOf("%3F")
        return if (itemString.indexOf("%3F") > -1) itemString.substring(
            0,
            pos
        ) else itemString
    }
    /**
     * Orders entities for the email body. Exact "Special Offers" items come first in input order,
     * then other categories sorted by name with null first, then checked items. Checked entities
     * have their category overwritten with the Checked key in place, so their original category is
     * lost to later callers.
     */
    fun sortShoppingListEntity(
        shoppingList: List<ShoppingListEntity>
    ): List<ShoppingListEntity> {
        shoppingList.forEach { shoppingListItem ->
            if (shoppingListItem.checked == 1) {
                shoppingListItem.category = CHECKED_IN_STORE_CATEGORY_NEW
            }
        }
        // Each filter keeps input order and sortedBy is stable, so items within a category keep
        // their relative order.
        val sortedList = shoppingList.filter {
            it.category == SPECIAL_OFFERS
        } + shoppingList.filter {
            it.category != SPECIAL_OFFERS && it.category != CHECKED_IN_STORE_CATEGORY_NEW
        }.sortedBy {
            it.category
        } + shoppingList.filter {
            it.category == CHECKED_IN_STORE_CATEGORY_NEW
        }
        return sortedList
    }

    /**
     * Builds the category picker from the categories string array, leaving out the two excluded
     * names. A row is marked selected when its name equals categoryName, so a null categoryName
     * selects nothing. Rows are sorted by header.
     */
    fun getUiDataForCategoryListingScreen(
        categoryName: String?
    ):
            List<BaseUiModel> {
        val categoriesList = Settings.GetSingltone().appContext.resources.getStringArray(R.array.categories)
        return categoriesList.filter {
            checkValidCategoryForSelectCategory(
                it
            )
        }.map {
            CategoryUiModel(
                it, it == categoryName
            )
        }.sortedBy {
            it.header
        }.toMutableList()
    }

    /**
     * Exact, case-sensitive comparison against the two excluded names.
     */
    private fun checkValidCategoryForSelectCategory(
        categoryName: String
    ):
            Boolean = (categoryName != TOBACCO && categoryName != CONDIMENTS_SPICE_BAKE)

    /**
     * Wraps each feedback string in a row and inserts the wrong-aisle option, with its own layout,
     * at index 2. With exactly two strings it ends up last; with fewer, add throws
     * IndexOutOfBoundsException.
     */
    fun convertAisleFeedbackListToUiModel(itemList: Array<String>): List<AisleFeedbackUiModel> {
        val aisleFeedbackList: MutableList<AisleFeedbackUiModel> = mutableListOf()
        itemList.forEach { string ->
            aisleFeedbackList.add(AisleFeedbackUiModel(string))
        }
        aisleFeedbackList.add(
            THIRD_POSITION_INDEX,
            AisleFeedbackUiModel(BannerUtils.getString(R.string.feedback_wrong_aisle), R.layout.viewholder_feedback_wrong_aisle))
        return aisleFeedbackList
    }

    /**
     * Parses the products and sets itemType 14 on each model; onEach returns the same list.
     */
    fun parseToEligibleItemsList(list: List<ProductObject>): List<ProductModel> {
        return ProductModel.Companion.parse(list)
            .onEach { productModel ->
                productModel.itemType = 14
            }
    }

}

/**
 * Turns a local entity back into the server-shaped ShoppingList that the clipped-deal mappers
 * read. checked and deleted are true only for 1. Nullable values put into string templates become
 * the text "null". An endDate of 1700000000000 becomes "1700000000000", which has no parentheses
 * and so reaches convertEpochToDate whole. Missing continuity values become 0.0, 0.0 and "".
 */
fun ShoppingListEntity.mapEntityToShoppingList(): ShoppingList {
  return ShoppingList(
    shoppingItemId = this.shoppingListItemId ?: "",
    checked = this.checked == 1,
    updateDate = "${this.updateDate}",
    endDate = "${this.endDate}",
    purchaseInd = this.purchaseInd,
    updateBy = null,
    itemType = this.itemType?.let {
        // itemType stays null when itemType is null; otherwise it is the matching offer type's
        // string value.
        val offerType = Constants.OfferType.from(it)
        offerType.stringValue
    },
    textItem = this.freeFormText,
    title = this.slTitle,
    description = this.slDescription,
    quantityDesc = this.slQuantity,
    addedDate = this.addedDate,
    image = this.imageLink,
    offerId = this.offerId,
    categoryName = this.category,
    upcId = this.upcId,
    wic = this.regularPrice,
    priceValue = this.slPriceValue,
    displayOrder = this.displayOrder,
    storeId = this.storeId,
    created = null,
    deleted = this.deleted == 1,
    updated = null,
    detail = ShoppingDetail(
          image = this.imageLink,
          offerPrice = this.offerPrice,
          brand = null,
          offerTs = this.offerTs,
          startDate = "${this.startDate}",
          status = "${this.itemStatus}",
          offerPgm = null,
          generalDisclaimer = this.disclaimer,
          usageType = null,
          endDate = this.endDate,
          price = this.price,
    ),
      offerProgramType = this.offerProgramType,
      continuity = Continuity(this.progressValue?:0.0,this.targetValue?:0.0,this.units ?:""),
      offerProtoType = this.offerProtoType,
      programSubtype = this.programSubType,
      regularPrice = this.dealsRegularPrice,
    )
}

/**
 * Maps each entity in order with mapEntityToShoppingList.
 */
fun List<ShoppingListEntity>.mapToShoppingList(): List<ShoppingList> {
    return this.map { it.mapEntityToShoppingList() }
}

private const val ITEM_TYPE_PD = "PD"

private const val ITEM_TYPE_MF = "MF"

private const val ITEM_TYPE_TR = "TR"

private const val ITEM_TYPE_FF = "FF"

private const val ITEM_TYPE_SC = "SC"
