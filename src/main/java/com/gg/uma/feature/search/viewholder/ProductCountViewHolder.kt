/*
 * Shows the search-results count heading in a list row and hides it when the count is zero or
 * less. Two feature flags, each read once per holder, choose one of three formats. The
 * dynamic-tile format shows a heading followed by a smaller grey count. The auto-suggest format
 * names the chosen category or own brand. Otherwise the row shows plain "N Products" text. For the
 * dynamic-tile format, a post to the TextView re-checks the laid-out text and shortens a wrapped
 * query so the count still fits.
 */
package com.gg.uma.feature.search.viewholder

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.SearchProductCountBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ProductCountViewHolder(val binding: SearchProductCountBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Counts above this show a fixed max-limit string instead of the number.
     */
    private val MAX_PRODUCT_COUNT_LIMIT = 1000
    /**
     * Extra characters kept free on the second line beyond the count's own length, making room for
     * the appended ellipsis and quote.
     */
    private val ADDITIONAL_TRUNCATE_SPACE = 4
    private val PRODUCTS = "Products"
    private val RESULTS = "Results"
    private val PRODUCT = "Product"
    private val FOR = "for"
    private val IN = "in"

    /**
     * Lazy, so the flag is read on first use and kept for this holder's lifetime.
     */
    val isDynamicFilterTileEnabled by lazy {
        UtilFeatureFlagRetriever.isDynamicFilterTileEnabled()
    }

    val isCategoryAndBrandInAutoSuggestEnabled by lazy {
        UtilFeatureFlagRetriever.isCategoryAndBrandInAutoSuggestEnabled()
    }


    fun onBindData(productCount: Int,
                   searchQuery:String,
                   selectedSuggestionFilterUiModel : SearchSuggestionFilterUiModel?
    ) {
        if (productCount > 0) {
            binding.tvSearchProductCount.visibility = View.VISIBLE
            // Singular only for exactly one: 1 gives "1 Product", 5 gives "5 Products".
            val productText =
                if (productCount > 1) "$productCount $PRODUCTS"
                else "$productCount $PRODUCT"

            if(isDynamicFilterTileEnabled){
                val countString = getCountString(productCount)
                // This query-formatted string is the fallback heading when no category or
                // own-brand suggestion applies.
                val searchCount = Settings.GetSingltone().appContext.getString(R.string.search_count_with_query, searchQuery)
                var inStoreText = setSearchResultsHeadingForDynamicTile(selectedSuggestionFilterUiModel, searchCount, searchQuery)
                // Together with the template below, this leaves two spaces before the count, e.g.
                // a heading for "milk" in Dairy followed by "  (25)".
                inStoreText = "$inStoreText "
                val completeText = "$inStoreText $countString"
                binding.tvSearchProductCount.text = getSpannableText(completeText,countString)
                // Posted so the check runs after layout, when lineCount and layout are available.
                binding.tvSearchProductCount.post {
                    validateTextAfterLoad(countString)
                }
            }
            else if(isCategoryAndBrandInAutoSuggestEnabled){
                val inStoreText = setSearchResultsHeadingForAutoSuggestion(selectedSuggestionFilterUiModel,productText,searchQuery)
                binding.tvSearchProductCount.text = inStoreText
            } else binding.tvSearchProductCount.text = productText
        } else {
            binding.tvSearchProductCount.visibility = View.GONE
        }

    }

    /**
     * With 5 results and query milk: a category suggestion Dairy gives 5 Products for "milk" in
     * Dairy, an own-brand suggestion Brand gives 5 Products for "Brand milk", and anything else
     * gives 5 Products for "milk".
     */
    private fun setSearchResultsHeadingForAutoSuggestion(selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel?,
                                                         productText : String,
                                                         searchQuery : String) : String
    {
        // A null model or null suggestion becomes an empty string, so only the last branch can
        // apply.
        val selectedCategory = selectedSuggestionFilterUiModel?.selectedSuggestionFilter ?: ""
        val searchResultsHeading =
            if (isNotNullOrEmpty(selectedCategory) && selectedSuggestionFilterUiModel?.isCategory == true) "$productText $FOR \"$searchQuery\" $IN $selectedCategory"
            else if (isNotNullOrEmpty(selectedCategory) && selectedSuggestionFilterUiModel?.isOwnBrand == true) "$productText $FOR \"$selectedCategory $searchQuery\""
            else "$productText $FOR \"$searchQuery\""

        return searchResultsHeading
    }



    /**
     * Same branches as the auto-suggest heading, but starting with "Results" and without a count,
     * which the caller appends. The fallback returns productText unchanged.
     */
    private fun setSearchResultsHeadingForDynamicTile(selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel?,
                                                      productText : String,
                                                      searchQuery : String) : String
    {
        val selectedCategory = selectedSuggestionFilterUiModel?.selectedSuggestionFilter ?: ""
        val searchResultsHeading =
            if (isNotNullOrEmpty(selectedCategory) && selectedSuggestionFilterUiModel?.isCategory == true) "$RESULTS $FOR \"$searchQuery\" $IN $selectedCategory"
            else if (isNotNullOrEmpty(selectedCategory) && selectedSuggestionFilterUiModel?.isOwnBrand == true) "$RESULTS $FOR \"$selectedCategory $searchQuery\""
            else productText

        return searchResultsHeading
    }


    // Shortens the query text on the second line so the count still fits after it
    private fun validateTextAfterLoad(countString: String) {
        var rawProductCountText = binding.tvSearchProductCount.text.toString()
        try {
            // Single-line text is left as is and only re-spanned below.
            if (binding.tvSearchProductCount.lineCount > 1) {

                val layout = binding.tvSearchProductCount.layout
                // firstLine is the text up to the end of the first laid-out line; a null layout
                // makes it empty.
                val firstLine =  rawProductCountText.substring(0, layout?.getLineEnd(0) ?: 0)

                var actualTextOnly = rawProductCountText.replace(firstLine, "").replace(countString, "")
                // Example: a 30-character first line and count "(25)" give 30 - (4 + 4) = 22. A
                // longer remainder is cut to 22 characters and followed by ..." (25). If the value
                // is negative, substring throws, and the catch leaves the text unshortened.
                val spaceLeft = firstLine.length - (countString.length + ADDITIONAL_TRUNCATE_SPACE)

                if (spaceLeft < actualTextOnly.length) {
                    actualTextOnly = actualTextOnly.substring(0, spaceLeft)
                    actualTextOnly += " ...\" $countString"
                } else {
                    actualTextOnly += " $countString"
                }

                rawProductCountText = "$firstLine $actualTextOnly"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The text is re-spanned in every case, because the shortened text is a plain String
        // without the earlier spans.
        binding.tvSearchProductCount.text =  getSpannableText(rawProductCountText,countString)
    }

    /**
     * For example, 1500 gives the max-limit string and 1000 gives "(1000)".
     */
    private fun getCountString(productCount: Int): String {
        return if (productCount > MAX_PRODUCT_COUNT_LIMIT) Settings.GetSingltone().appContext.getString(R.string.search_count_max_limit)
        else "($productCount)"
    }




    /**
     * Styles from the first occurrence of countText to the end, at a 12sp dimension and in light
     * grey. countText must occur in inputText, since indexOf returns -1 otherwise.
     */
    private fun getSpannableText(
        inputText: String, countText: String
    ): SpannableString {
        val spanString = SpannableString(inputText)
        val fontSize12sp = Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.text_size_12)
        spanString.setSpan(AbsoluteSizeSpan(fontSize12sp.toInt()), inputText.indexOf(countText), inputText.length, 0)
        spanString.setSpan(
            ForegroundColorSpan(Settings.GetSingltone().appContext.getColor(com.dornerel.andztp.R.color.coreui_light_grey)),
            inputText.indexOf(countText),
            inputText.length,
            0
        )
        return spanString
    }

}
