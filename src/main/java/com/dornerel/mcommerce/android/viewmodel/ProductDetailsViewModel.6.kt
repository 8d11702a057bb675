package com.dornerel.mcommerce.android.viewmodel

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductDetail
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.Detail
import com.dornerel.mcommerce.android.model.catalog.Legends
import com.dornerel.mcommerce.android.model.catalog.MarketingContent
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel.DefaultMarketingTitlesModel
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel.LegendsMarketingTitlesModel
import com.dornerel.mcommerce.android.model.catalog.NutritionFact
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.font
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.verticalMargin
import com.dornerel.pharmacy.util.isNotNullOrEmpty

open class ProductDetailsViewModel : BaseObservableViewModel() {

    private val productDetailsLiveData: MutableLiveData<DataWrapper<CatalogProduct>> =
        MutableLiveData()

    /**
     * Must be assigned before any method here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: ProductObject

    /**
     * Controls whether the last item drops its trailing line breaks and whether wine marketing
     * titles are built at all.
     */
    private var wineWalledGardenProgram = false

    /**
     * Transforms the product's [Detail] objects into a list of [ProductDetail] objects
     * for use in the product detail screen.
     *
     * This method processes the details, removes empty headers and values, appends
     * marketing content, disclaimers, and smart label links where applicable, and
     * inserts an "Ingredients" entry at the start when nutrition data is available.
     *
     * @return A list of [ProductDetail] objects containing header/content pairs.
     */
    fun getProductIngredientAndDetailList(): List<ProductDetail> {

        // Entries with a blank header or value are removed. A product with no details starts from
        // an empty list.
        var detailList: MutableList<Detail> =
            product.details?.filter { !it.header.isNullOrBlank() && !it.value.isNullOrBlank() }
                ?.toMutableList() ?: mutableListOf()

        // This check ignores case, but the later comparisons against "Product Details" are
        // case-sensitive.
        val hasProductDetailHeader =
            detailList.any { it.header.equals("Product Details", ignoreCase = true) }

        val productDetailContentString =
            getProductDetailContent(detailList, hasProductDetailHeader)

        // The disclaimer is wrapped in a one-entry list so it gets the same spacing rules as other
        // content. Null gives null.
        var disclaimerContentString = getDisclaimerValue()?.let { disclaimerValue ->
            val disclaimerList = mutableListOf<Detail>()
            disclaimerList.add(Detail("Disclaimer", disclaimerValue))
            getDisclaimerContent(disclaimerList)
        }

        // With no detail text, no disclaimer and no "Product Details" header, a visible warning
        // still needs sections to hang on. The whole list is replaced by empty "Product Details"
        // and "Disclaimer" placeholders, and any "Ingredients" entry is discarded with it.
        if (productDetailContentString.toString()
                .isEmpty() && disclaimerContentString.isNullOrEmpty() && !hasProductDetailHeader
        ) {
            if ((getWarningTextAndIconVisibility() && getProp65Text().isNotEmpty()) ||
                isCookwareChemicalWarnMsgAvailable()
            ) {
                detailList = mutableListOf()
                detailList.add(Detail("Product Details", ""))
                detailList.add(Detail("Disclaimer", ""))
            }
        }

        // && binds tighter than ||, so this reads as "content is not empty, or (wine program and
        // warning visible)".
        if (productDetailContentString.toString()
                .isNotEmpty() || wineWalledGardenProgram && getWarningTextAndIconVisibility()
        ) {
            if (!hasProductDetailHeader) {
                detailList.add(Detail("Product Details", productDetailContentString.toString()))
            }
        }

        // Add an empty "Product Details" header only if API migration is enabled,
        // the current product detail content is empty, and marketing titles exist.
        if (UtilFeatureFlagRetriever.isPdpxAPIDataMigrationEnabled() && productDetailContentString.toString()
                .isEmpty() && !getMarketingContentList()?.marketingTitles.isNullOrEmpty()
        ) {
            // This can add a second "Product Details" entry, for example in the wine program with
            // a visible warning and empty content.
            detailList.add(Detail("Product Details", ""))
        }

        //Add Disclaimer Details if the disclaimerContentString have some value in it
        if (disclaimerContentString.isNotNullOrEmpty()) {
            disclaimerContentString?.let { detailList.add(Detail("Disclaimer", it)) }
        }

        // Position of the first entry outside the fixed headers, or -1 if there is none. The smart
        // label entry is inserted only when such a position exists.
        val detailIndex = detailList.indexOfFirst {
            it.header !in listOf(
                "Ingredients", "Nutrition", "Description", "Product Details"
            )
        }

        // Index of the first entry whose header is not "Ingredients". For ["Ingredients",
        // "Disclaimer"] it is 1 and nothing is inserted. For ["Disclaimer"] it is 0 and for an
        // empty list it is -1, and in both cases "Ingredients" is inserted at the front.
        val ingredientIndex =
            detailList.indexOfFirst { it.header != "Ingredients" }

        if (product.isHhcProduct == true && product.smartLabelLink?.isNotNullOrEmpty() == true && detailIndex != -1) {
            detailList.add(
                detailIndex,
                Detail(product.smartLabelLink, "", true)
            )
        } else {
            // Reached only when no smart label entry was inserted, so those two insertions never
            // happen together.
            if ((!getNutritionFacts()
                    .isNullOrEmpty() || (!product.nutritionUiModel.isNull()))
                && ingredientIndex <= 0
            ) {
                detailList.add(0, Detail("Ingredients", ""))
            }
        }

        val productDetailList = detailList.map { detail ->
            ProductDetail(
                detail.header, SpannableStringBuilder(detail.value)
            ).apply {
                if (detail.header.equals("Product Details") && product.isHhcProduct == true && product.smartLabelLink?.isNotNullOrEmpty() == true) {
                    urlLink = true
                    smartLabelLink = product.smartLabelLink ?: ""
                }
                // Every "Product Details" entry gets the same formatted builder instance,
                // replacing its own value. Changing one entry's content changes all of them.
                if (detail.header.equals("Product Details")) {
                    content = productDetailContentString
                }
            }
        }.filter {
            // Only these three titles survive. An entry inserted under any other header, including
            // the smart label entry, is dropped here unless its header matches one of them.
            it.title.equals("Product Details") || it.title.equals("Ingredients") || it.title.equals(
                "Disclaimer"
            )
        }
        return productDetailList
    }

    fun getProductDetailContent(detailList: List<Detail>, isProductDetailHeader: Boolean): SpannableStringBuilder {


        val effectiveList: MutableList<Detail> =
            detailList.filter { !it.header.equals("Ingredients") }.toMutableList()

        var isWithManufacturerOrDistributor = false
        if (isMarketingContentIsNotNull() && !isProductDetailHeader) {
            // Marketing content is rendered under an empty "Product Details" entry
            effectiveList.add(0, Detail("Product Details", ""))
        }
        val detailString = SpannableStringBuilder("")
        effectiveList.forEachIndexed { index, detail ->
            val isLast = index == effectiveList.lastIndex
            if (!detail.header.equals("Product Details")) {
                if (detail.header.equals("Manufacturer/Distributor")) {
                    isWithManufacturerOrDistributor = true
                    // Recycling information is placed just before the Manufacturer/Distributor
                    // title and takes that entry's isLast flag.
                    this.addRecycleInfo(detailString, isLast)
                }
                detailString.append(
                    setTitleAndContentFormat(
                        detail.header.toString(),
                        16,
                        16,
                        R.font.nunito_sans_semi_bold
                    ) + "\n"
                )
            }

            if (detail.header.equals("Product Details")) {
                if (product.isHhcProduct == true) {
                    detailString.append(getMarketingContent())
                        .append(getDetailContent(detail.value.toString(), isLast))
                        .append(getHhdcLink())
                } else {
                    detailString.append(getMarketingContent())
                        .append(getDetailContent(detail.value.toString(), isLast))
                }
            } else {
                detailString.append(getDetailContent(detail.value.toString(), isLast))
            }
        }
        // With no Manufacturer/Distributor entry, recycling information goes at the end with
        // isLast false, so it always keeps its trailing blank line.
        if (!isWithManufacturerOrDistributor) {
            this.addRecycleInfo(detailString, false)
        }
        return detailString
    }

    fun getDisclaimerContent(detailList: List<Detail>): String {


        val effectiveList: MutableList<Detail> =
            detailList.filter { !it.header.isNullOrBlank() && !it.value.isNullOrBlank() }.toMutableList()

        if (isMarketingContentIsNotNull()) {
            // This placeholder has an empty value, so it adds no text. Being first, it also leaves
            // the real disclaimer as the last item.
            effectiveList.add(0, Detail("Disclaimer", ""))
        }
        val detailString = SpannableStringBuilder("")
        effectiveList.forEachIndexed { index, detail ->

            val isLast = index == effectiveList.lastIndex
            if (detail.header.equals("Disclaimer")) {
                detailString.append(getDetailContent(detail.value.toString(), isLast))
            }
        }
        return detailString.toString()
    }

    private fun getDisclaimerValue(): String? {
        val aemSupportPreferences = getAemSupportPreferences()
        return aemSupportPreferences.productDetails?.disclaimer
    }

    private fun addRecycleInfo(
        detailContentString: SpannableStringBuilder?,
        isLast: Boolean
    ) {
        //get Recycling information
        if (product.recycleInfo.isNotNullOrEmpty() && detailContentString != null) {
            detailContentString.append(
                setTitleAndContentFormat(
                    Settings.GetSingltone().appContext.getString(R.string.label_recycling_information),
                    16,
                    16,
                    R.font.nunito_sans_semi_bold
                ) + "\n"
            )
            detailContentString.append(product.recycleInfo?.let { getDetailContent(it, isLast) })
        }
    }

    /**
     * Empty values add nothing. Otherwise two line breaks follow the value, except for the last
     * item in the wine program. For example, "Red" gives "Red\n\n", or just "Red" when last in the
     * wine program.
     */
    fun getDetailContent(contentValue: String, isLastItem: Boolean): String {
        return when {
            contentValue.isEmpty() -> ""
            else -> {
                if (wineWalledGardenProgram && isLastItem) {
                    contentValue
                } else {
                    contentValue + "\n\n"
                }
            }
        }
    }

    /**
     * The full marketing text is built only to test whether it is empty.
     */
    fun isMarketingContentIsNotNull(): Boolean = getMarketingContent().isNotEmpty()

    private fun setTitleAndContentFormat(
        value: String,
        size: Int,
        topMargin: Int,
        font: Int
    ): SpannableString {
        return SpannableString.valueOf(value).font(
            ResourcesCompat.getFont(Settings.GetSingltone().appContext, font)
        )
            .foregroundColor(
                ContextCompat.getColor(
                    Settings.GetSingltone().appContext,
                    R.color.pdp_ingredient_text_color
                )
            )
            .verticalMargin(0, topMargin)
            .absoluteSize(size)
    }

    /**
     * Returns null until the catalog product has been posted to the live data.
     */
    fun getNutritionFacts(): List<List<NutritionFact>>? {

        return productDetailsLiveData.value?.data?.nutritionFacts
    }

    /**
     * Market copy is left out of this text when it goes to the wine marketing titles instead. That
     * choice is made from the last marketing content entry but applies to every entry. Feature
     * bullets are always appended.
     */
    fun getMarketingContent(): SpannableStringBuilder {
        val contentFormat = SpannableStringBuilder("")
        var marketCopy: String
        product.marketingContent?.let {
            for (content in it) {
                marketCopy =
                    if (content.marketCopy.isNotNullOrEmpty() && !isToAddMarketCopyToMarketingTitles()) {
                        content.marketCopy + "\n\n"
                    } else {
                        ""
                    }
                contentFormat.append(marketCopy)
                contentFormat.append(getFeatureBenefitBullets(content.featureBenefitBullets))
            }
        }
        return contentFormat
    }

    /**
     * Retrieves the last item in the marketing content list from the product.
     *
     * @return The last [MarketingContent] in the `marketingContent` list if available, or `null` if the list is empty or not set.
     */
    fun getMarketingContentList(): MarketingContent? =
        product.marketingContent?.lastOrNull()

    /**
     * Retrieves a list of [MarketingTitlesModel] for wine products based on marketing copy,
     * expert content, marketing titles, legends and product detail entries.
     *
     * The function:
     *  - Adds the main marketing copy (if valid)
     *  - Adds the “From our Expert” section (if available)
     *  - Adds any included marketing titles
     *  - Adds the legends
     *  - Appends valid product detail content while excluding disclaimers
     *
     * @return A list of [MarketingTitlesModel] containing categorized marketing and product information.
     */
    fun getMarketingTitlesForWine(): List<MarketingTitlesModel> {
        val marketingTitlesList = ArrayList<MarketingTitlesModel>()

        // Outside the wine program the result is always an empty list.
        if (wineWalledGardenProgram) {

            // Add the market copy
            getMarketingContentList()?.let { content ->
                content.marketCopy?.let { marketCopy ->
                    if (isToAddMarketCopyToMarketingTitles() && marketCopy.isNotNullOrEmpty()) {
                        marketingTitlesList.add(
                            MarketingTitlesModel.DefaultMarketingTitlesModel(
                                "Market Copy", SpannableStringBuilder(marketCopy), false
                            )
                        )
                    }
                }
            }

            // Add the expert marketing content
            if (getMarketingContentList()?.fromOurExpert.isNotNullOrEmpty()) {
                marketingTitlesList.add(
                    MarketingTitlesModel.DefaultMarketingTitlesModel(
                        "From our Expert :",
                        SpannableStringBuilder(getMarketingContentList()?.fromOurExpert), false
                    )
                )
            }

            // Add the marketing titles
            getMarketingContentList()?.marketingTitles?.forEach { bullet ->
                if (bullet.value.isNotNullOrEmpty()) {
                    marketingTitlesList.add(
                        MarketingTitlesModel.DefaultMarketingTitlesModel(
                            bullet.name, SpannableStringBuilder(bullet.value), false
                        )
                    )
                }
            }

            // Add the legend details if available
            getMarketingContentList()?.legends?.forEachIndexed { index, legendDetail ->
                if (!legendDetail.name.isNullOrEmpty() && !legendDetail.value.isNullOrEmpty()) {
                    if (index == 0) {
                        getUpdatedLegendsForMarketingTitles(
                            marketingTitlesList,
                            legendDetail,
                            true
                        )
                    } else {
                        getUpdatedLegendsForMarketingTitles(
                            marketingTitlesList,
                            legendDetail,
                            false
                        )
                    }
                }
            }


            //Add the Product detail entries (excluding disclaimer)
            if (marketingTitlesList.isNotEmpty()) {
                getProductIngredientAndDetailList().forEach { productDetail ->
                    if (!productDetail.title.equals("Disclaimer", ignoreCase = true)) {
                        // Entries whose content is an empty builder, such as the "Ingredients"
                        // placeholder, are skipped.
                        productDetail.content?.let { content ->
                            if (content.isNotEmpty()) {
                                marketingTitlesList.add(
                                    MarketingTitlesModel.DefaultMarketingTitlesModel(
                                        productDetail.title, productDetail.content, false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return marketingTitlesList
    }

    fun getDetailContentTextVisibility(model: ProductDetail): Boolean {

        val hasExpectedHeader = model.title.equals("Disclaimer", true) &&
                model.content?.isNotBlank() == true
        val hasValidContent = model.content?.isNotBlank() == true
        // This rebuilds the wine titles, and with them the full detail list, on each call. Outside
        // the wine program the result is always empty, so any non-blank content is visible.
        val isMarketingTitlesEmpty = getMarketingTitlesForWine().isEmpty()
        return (wineWalledGardenProgram && hasExpectedHeader) || (hasValidContent && isMarketingTitlesEmpty)

    }

    /**
     * Checks whether the market copy should be added to the marketing titles based on the presence
     * of any marketing titles, expert-provided content, or legend details.
     *
     * @return `true` if at least one of the following is not null or empty:
     *  - marketingTitles
     *  - fromOurExpert
     *  - legends
     * Returns `false` if all are null or empty, or if the marketing content list is itself null.
     */
    fun isToAddMarketCopyToMarketingTitles(): Boolean {
        // Returns false when the product has no marketing content.
        return getMarketingContentList()?.run {
            !marketingTitles.isNullOrEmpty() ||
                    !fromOurExpert.isNullOrEmpty() ||
                    !legends.isNullOrEmpty()
        } ?: false
    }

    /**
     * Updates the [marketingTitlesLists] by adding a new [MarketingTitlesModel.LegendsMarketingTitlesModel]
     * entry based on the provided [legends] data and marking preference.
     *
     * If an existing [DefaultMarketingTitlesModel] shares the same name as the [legends.name],
     * the appropriate legend marker (`*` or `**`) is appended to its name.
     *
     * @param marketingTitlesLists The list of existing marketing titles to update.
     * @param legends The legend details containing metadata (e.g., name, value).
     * @param isSingleStar If `true`, prepends `*` to the legend value; otherwise, prepends `**`.
     */
    fun getUpdatedLegendsForMarketingTitles(
        marketingTitlesLists: ArrayList<MarketingTitlesModel>,
        legends: Legends,
        isSingleStar: Boolean
    ) {
        val highlight = if (isSingleStar) "*" else "**"

        marketingTitlesLists.add(
            LegendsMarketingTitlesModel(
                legends.name, SpannableStringBuilder(highlight + legends.value), true
            )
        )
        // Every default title whose name matches the legend name, ignoring case, is renamed in
        // place. For example, "Region" becomes "Region*". Once renamed it no longer matches a
        // later legend with the same name.
        marketingTitlesLists.forEach { item ->
            if (item is DefaultMarketingTitlesModel && item.name.equals(legends.name, true)) {
                if (isSingleStar) item.name += "*" else item.name += "**"
            }
        }
    }
}
