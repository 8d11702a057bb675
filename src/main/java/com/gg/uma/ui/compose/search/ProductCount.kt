/*
 * Builds the heading shown above search results: the search query and the result count, either as
 * one bold-and-light styled line or as a plain "N Products for ..." line. ProductCount builds both
 * texts on every composition and shows only one, picked by the dynamic filter tile flag.
 * getProductCountText and getCountText supply the styled form, and
 * setSearchResultsHeadingForAutoSuggestion supplies the plain form. Both forms rework the wording
 * when a category or own-brand suggestion filter was picked. Each flag is read once per process
 * through a lazy delegate, so later changes are not seen.
 */
package com.gg.uma.ui.compose.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import compose.PDSGlobal

/**
 * Longer queries are cut to this many characters plus "...". For example, an 80-character query
 * becomes its first 77 characters followed by "...".
 */
private const val MAX_LENGTH_OF_PRODUCT_NAME = 77
private const val FOR = "for"
private const val IN = "in"
private const val RESULTS = "Results"
private const val PRODUCT = "Product"
private const val PRODUCTS = "Products"
/**
 * Counts equal to or above this show a fixed string resource instead of "(count)".
 */
private const val MAX_PRODUCT_COUNT_LIMIT = 1000

/**
 * Read on first access and then cached, so ProductCount uses the same choice for the rest of the
 * process.
 */
val isDynamicFilterTileEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isDynamicFilterTileEnabled() }

// Feature flag for showing results and category labels like "for Salad in Vegetables"
val isCategoryAndBrandInAutoSuggestEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isCategoryAndBrandInAutoSuggestEnabled() }

@Composable
fun ProductCount(productModel: ProductModel) {
    // Produces the query heading in the default bold weight, then the count in a lighter 400
    // weight and smaller size, such as "(100)".
    val productCountMessage = buildAnnotatedString {
        append(getProductCountText(productModel) + " ")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight(PDSGlobal.fontWeight400),
                fontSize = PDSGlobal.fontSize100
            )
        ) {
            // A missing searchUiModel counts as 0, which renders "(0)".
            append(getCountText(productModel.searchUiModel?.searchCount ?: 0))
        }
    }

    val searchKeyword = productModel.searchUiModel?.searchQuery ?: ""
    val itemCount = productModel.searchUiModel?.searchCount ?: 0

    // Only counts above 1 use the plural, so both 0 and 1 give "Product".
    val productText = if (itemCount > 1) PRODUCTS else PRODUCT

    val searchKeywordMessage = buildAnnotatedString {
        val productCountText = "$itemCount $productText"
        // With the flag off, the heading is only "N Product(s)" and leaves out the keyword.
        val updatedProductCountText = if (isCategoryAndBrandInAutoSuggestEnabled)
            setSearchResultsHeadingForAutoSuggestion(productModel.searchUiModel?.selectedSuggestionFilterUiModel, productCountText, searchKeyword)
        else
            productCountText
        append(updatedProductCountText)
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Text beyond two lines is cut by maxLines, taken from an integer resource.
        PDSText(
            text = if (!isDynamicFilterTileEnabled) searchKeywordMessage else productCountMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(PDSGlobal.space300),
            size = TextToken.Size.Large,
            weight = TextToken.Weight.Bold,
            maxLines = integerResource(R.integer.lines_count_2)
        )
    }
}

/**
 * Checks for a category first, so a filter marked both category and own brand uses the "in" form.
 * For example, "5 Products", "Salad" and category "Vegetables" give: 5 Products for "Salad" in
 * Vegetables. A null or empty filter falls through to the plain "for" form.
 */
private fun setSearchResultsHeadingForAutoSuggestion(
    selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel?,
    productCountText: String,
    searchKeyword: String
): String{
    val filter = selectedSuggestionFilterUiModel?.selectedSuggestionFilter ?: ""
    return when {
        filter.isNotNullOrEmpty() && selectedSuggestionFilterUiModel?.isCategory == true ->
            "$productCountText $FOR \"$searchKeyword\" $IN $filter"

        filter.isNotNullOrEmpty() && selectedSuggestionFilterUiModel?.isOwnBrand == true ->
            "$productCountText $FOR \"$filter $searchKeyword\""

        else -> "$productCountText $FOR \"$searchKeyword\""
    }
}

/**
 * With no usable filter, this returns the resource-based count text unchanged. With a filter, the
 * text becomes "Results for ...", and its keyword is the possibly truncated query.
 */
private fun setSearchResultsHeadingForDynamicTile(
    selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel?,
    productCountText: String,
    searchKeyword: String
): String = when {
    selectedSuggestionFilterUiModel?.selectedSuggestionFilter.isNotNullOrEmpty() && selectedSuggestionFilterUiModel?.isCategory == true ->
        "$RESULTS $FOR \"$searchKeyword\" $IN ${selectedSuggestionFilterUiModel?.selectedSuggestionFilter ?: ""}"

    selectedSuggestionFilterUiModel?.selectedSuggestionFilter.isNotNullOrEmpty() && selectedSuggestionFilterUiModel?.isOwnBrand == true ->
        "$RESULTS $FOR \"${selectedSuggestionFilterUiModel?.selectedSuggestionFilter ?: ""} $searchKeyword\""

    else -> productCountText
}

fun getProductCountText(productModel: ProductModel): String {
    val searchKeyword = productModel.searchUiModel?.searchQuery ?: ""
    val updatedSearchKeyword = if (searchKeyword.length > MAX_LENGTH_OF_PRODUCT_NAME) {
        searchKeyword.take(MAX_LENGTH_OF_PRODUCT_NAME) + "..."
    } else searchKeyword

    // Formats the query into a string resource through the application context held by the
    // Settings singleton, so that context must already be set.
    val productCountText = Settings.GetSingltone().appContext.getString(R.string.search_count_with_query, updatedSearchKeyword)

    return setSearchResultsHeadingForDynamicTile(
        selectedSuggestionFilterUiModel = productModel.searchUiModel?.selectedSuggestionFilterUiModel,
        productCountText = productCountText,
        searchKeyword = updatedSearchKeyword
    )
}

fun getCountText(count: Int): String {
    // For example, 999 gives "(999)" and 1000 gives the max-limit string.
    return if (count >= MAX_PRODUCT_COUNT_LIMIT) {
        Settings.GetSingltone().appContext.getString(R.string.search_count_max_limit)
    } else {
        "($count)"
    }
}

@Preview
@Composable
fun PreviewProductCount() {
    val productCountModel = ProductModel(searchUiModel = SearchUiModel(searchCount = 100))
    ProductCount(productCountModel)
}

@Preview
@Composable
fun PreviewProductCountLongText() {
    // A count of 1000 equals the limit, so this preview shows the max-limit text.
    val productCountModel = ProductModel(searchUiModel = SearchUiModel(searchCount = 1000))
    ProductCount(productCountModel)
}
