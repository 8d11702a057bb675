/*
 * Turns search data into the UI rows of the search screen: saved recent and popular searches,
 * auto-suggest results, and program merch banners. getAutoSuggestionsData works out a row limit
 * and insert positions, builds the keyword rows through getSuggestionUiModelList, then may insert
 * a category row from getSearchSuggestionUiModel or append a brand row. getSuggestionUiModelList
 * also uses getSearchSuggestionUiModel for the deals row. The mapper keeps no state between calls;
 * the suggestion methods read fonts and strings from the app context held by Settings each time
 * they run.
 */
package com.gg.uma.feature.search

import androidx.core.content.res.ResourcesCompat
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.search.uimodel.ContainerItem
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.search.uimodel.SearchHeaderUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.RecentSearchObject
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion
import com.dornerel.mcommerce.android.util.Constants.CategoryAndBrandInAutoSuggest
import com.dornerel.mcommerce.android.util.Constants.CategoryAndBrandInAutoSuggest.EXP_B
import com.dornerel.mcommerce.android.util.Constants.CategoryAndBrandInAutoSuggest.EXP_C
import com.dornerel.mcommerce.android.util.Constants.CategoryAndBrandInAutoSuggest.EXP_D
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.font
import com.dornerel.mcommerce.android.util.plus

/**
 * Cap on auto-suggest rows when there is no deals row.
 */
private const val SUGGESTIONS_LIMIT = 10
/**
 * One less than SUGGESTIONS_LIMIT, so 9 keyword rows plus the deals row still make 10.
 */
private const val SUGGESTIONS_LIMIT_WITH_DEALS = 9

/**
 * Has no fields, so one instance can serve any number of calls.
 */
class SearchDataMapper {

    /**
     * Rows come out in this order: recent header, recent rows, popular header, popular rows. When
     * doAddHeaders is false the recent list is ignored completely and only the popular rows are
     * returned, with no headers.
     */
    fun getSearchEntryUiData(
        recentSearchList: List<RecentSearchObject>,
        popularSearchList: List<RecentSearchObject>,
        doAddHeaders: Boolean
    ): List<BaseUiModel> {
        // Loaded once per call and shared by every row built below.
        val semiBoldTypeface = ResourcesCompat.getFont(
            Settings.GetSingltone().getAppContext(),
            R.font.nunito_sans_semi_bold
        )
        val list = mutableListOf<BaseUiModel>()

        // A header is added only when it has at least one row under it.
        if (recentSearchList.isNotEmpty() && doAddHeaders) {
            list.add(
                SearchHeaderUiModel(
                    title = Settings.GetSingltone().getAppContext()
                        .getString(com.dornerel.mcommerce.android.R.string.recent)
                )
            )
        }
        if (doAddHeaders) {
            list.addAll(
                recentSearchList.map {
                    // Only recent entries are flagged `isRecent`, even though
                    // popular entries are shown too.
                    SearchSuggestionUiModel(
                        it.searchString,
                        it.searchString?.capitalize()?.font(semiBoldTypeface),
                        it.aisle,
                        isRecent = true
                    )
                }
            )
        }
        if (popularSearchList.isNotEmpty() && doAddHeaders) {
            list.add(
                SearchHeaderUiModel(
                    title = Settings.GetSingltone().getAppContext()
                        .getString(com.dornerel.mcommerce.android.R.string.popular)
                )
            )
        }
        // Popular rows are added whether or not doAddHeaders is set.
        list.addAll(
            popularSearchList.map {
                SearchSuggestionUiModel(
                    it.searchString,
                    it.searchString?.capitalize()?.font(semiBoldTypeface),
                    it.aisle
                )

            }
        )
        return list
    }

    /**
     * The category and brand rows come only from the first suggestion's first filter. The
     * experiment value decides which of those rows are shown. A null value, or one not matched
     * below, gives just the keyword rows and the optional deals row.
     */
    fun getAutoSuggestionsData(
        suggestionList: List<Suggestion>,
        autoSuggestExp: CategoryAndBrandInAutoSuggest?,
        hasDeals: Boolean,
        query: String,
    ): List<BaseUiModel> {
        // Empty when any link in the chain is missing, and an empty value turns off the category
        // row.
        val suggestionDepartment = suggestionList.firstOrNull()?.filters?.firstOrNull()?.departmentName?.firstOrNull().orEmpty()
        val suggestionBrand = suggestionList.firstOrNull()?.filters?.firstOrNull()?.brand?.firstOrNull().orEmpty()
        // Passed on as the deals row index. With 1 the deals row follows the first keyword; with 0
        // it goes at the top of an empty list.
        val safeIndex = if(suggestionList.isNotEmpty()) 1 else 0
        // dealsPosition is where the category row goes. With deals it is 2, after the first
        // keyword and the deals row; without deals it is 1, right after the first keyword.
        val (suggestionsLimit, dealsPosition) = if (hasDeals) {
            SUGGESTIONS_LIMIT_WITH_DEALS to safeIndex + 1
        } else {
            SUGGESTIONS_LIMIT to 1
        }
        // Inside this when, suggestionList still names the parameter, because the new val is not
        // in scope until its initializer ends. The value returned below is the built list.
        val suggestionList = when (autoSuggestExp) {
            EXP_B -> { //only categories
                var safeSuggestionsLimit = suggestionsLimit
                if (suggestionDepartment.isNotEmpty()) {
                    // The limit shrinks only when the input could fill it. For example, with no
                    // deals, 12 suggestions and a department, 9 keywords plus the category make
                    // 10. With 5 suggestions, all 5 stay and the category row makes 6.
                    if (suggestionList.size >= safeSuggestionsLimit)
                        safeSuggestionsLimit -= 1
                }
                getSuggestionUiModelList(
                    suggestionList,
                    safeSuggestionsLimit,
                    query,
                    hasDeals,
                    safeIndex
                ).apply {
                    if (suggestionDepartment.isNotEmpty()) {
                        // Without a first keyword no category row is added. The row searches that
                        // keyword filtered to the department.
                        suggestionList.firstOrNull()?.dq?.let {

                            add(
                                dealsPosition,
                                getSearchSuggestionUiModel(
                                    false,
                                    "",
                                    it,
                                    suggestionDepartment
                                )
                            )

                        }
                    }
                }
            }

            EXP_C -> // only brands
            {
                var safeSuggestionsLimit = suggestionsLimit
                // Same limit rule as the category case, but it is keyed on the brand.
                if (suggestionBrand.isNotEmpty()) {
                    if (suggestionList.size >= safeSuggestionsLimit)
                        safeSuggestionsLimit -= 1
                }
                getSuggestionUiModelList(
                    suggestionList,
                    safeSuggestionsLimit,
                    query,
                    hasDeals,
                    safeIndex
                ).apply {
                if (suggestionBrand.isNotEmpty())  {
                    suggestionList.firstOrNull()?.dq?.let {
                        // The brand row goes at the end of the list, labelled as the capitalized
                        // brand followed by the first keyword, and it carries an own-brand filter.
                        add(
                            SearchSuggestionUiModel(
                                it,
                                "${Utils.capitalized(suggestionBrand)} $it",
                                autoSuggestion = true,
                                searchSuggestionFilterUiModel = SearchSuggestionFilterUiModel(suggestionBrand, isOwnBrand = true))
                        )
                    }

                }

            }

            }

            EXP_D -> { //categories and brands
                var safeSuggestionsLimit = suggestionsLimit
                // Both rows are counted against the limit only when the input comes within one of
                // it. With no deals and 9 or more suggestions, 8 keywords plus category and brand
                // make 10.
                if (suggestionList.size + 1 >= safeSuggestionsLimit) {
                    if (suggestionDepartment.isNotEmpty()) {
                        safeSuggestionsLimit -= 1
                    }

                    if (suggestionBrand.isNotEmpty()) {
                        safeSuggestionsLimit -= 1
                    }
                }
                getSuggestionUiModelList(
                    suggestionList,
                    safeSuggestionsLimit,
                    query,
                    hasDeals,
                    safeIndex
                ).apply {
                    // Both rows need the first keyword. The category row goes at dealsPosition and
                    // the brand row is appended last, so the two never sit next to each other
                    // unless the list is short.
                    suggestionList.firstOrNull()?.dq?.let {
                        if (suggestionDepartment.isNotEmpty()) {
                            // add category suggestion
                            add(
                                dealsPosition,
                                getSearchSuggestionUiModel(
                                    false,
                                    "",
                                    it,
                                    suggestionDepartment
                                )
                            )
                        }
                        if (suggestionBrand.isNotEmpty()) {
                            // add brand suggestion
                            add(
                                SearchSuggestionUiModel(
                                    it,
                                    "${Utils.capitalized(suggestionBrand)} $it",
                                    autoSuggestion = true,
                                    searchSuggestionFilterUiModel = SearchSuggestionFilterUiModel(
                                        suggestionBrand,
                                        isOwnBrand = true
                                    )
                                )
                            )
                        }
                    }

                }
            }

            else -> getSuggestionUiModelList(
                suggestionList,
                suggestionsLimit,
                query,
                hasDeals,
                safeIndex
            )
        }
        // The result is the list built in the when.
        return suggestionList
    }

    /**
     * The limit is applied before suggestions with a null dq are dropped, so there can be fewer
     * keyword rows than the limit. For example, 10 suggestions with 2 null dq give 8 rows. With
     * the default dealsPosition of 0, the deals row goes first.
     */
    fun getSuggestionUiModelList(
        list: List<Suggestion>,
        suggestionsLimit: Int,
        query: String,
        hasDeals: Boolean = false,
        dealsPosition: Int = 0
    ): MutableList<SearchSuggestionUiModel> {
        val semiBoldTypeface = ResourcesCompat.getFont(
            Settings.GetSingltone().getAppContext(),
            R.font.nunito_sans_semi_bold
        )
        val suggestionList = mutableListOf<SearchSuggestionUiModel>()

        // Labels are the capitalized keyword in semi-bold, or the plain capitalized keyword when
        // the font failed to load.
        suggestionList.addAll(
            list.take(suggestionsLimit).mapNotNull {it.dq?.let{ dq ->
                    SearchSuggestionUiModel(
                        dq,
                        Utils.capitalized(dq)
                            .let { dq1 -> semiBoldTypeface?.let { dq1.font(semiBoldTypeface) } ?: dq1 },
                        autoSuggestion = true
                    )
                }
            }
        )

        // `add(index, …)` needs an index no larger than the current size of the list, so
        // `dealsPosition` is capped at that size.
        if (hasDeals) {
            // For example, dealsPosition 1 with no keyword rows puts the deals row at index 0.
            suggestionList.add(
                minOf(dealsPosition, suggestionList.size),
                getSearchSuggestionUiModel(true, query)
            )
        }
        return suggestionList
    }

    /**
     * Builds one of two kinds of row. With hasDeals it builds the deals row for the typed query.
     * Otherwise it builds a category row for dq limited to departmentName. Each call loads the
     * font and both strings again.
     */
    fun getSearchSuggestionUiModel(
        hasDeals: Boolean = false,
        query: String = "",
        dq: String = "",
        departmentName: String = ""
    ): SearchSuggestionUiModel {
        val semiBoldTypeface = ResourcesCompat.getFont(
            Settings.GetSingltone().getAppContext(),
            R.font.nunito_sans_semi_bold
        )
        val deals =
            Settings.GetSingltone().getAppContext()
                .getString(com.dornerel.mcommerce.android.R.string.deals_label)
        val inText =
            Settings.GetSingltone().getAppContext()
                .getString(com.dornerel.mcommerce.android.R.string.in_text)
        // The label is the capitalized text, then the localized "in" text, then bold "deals" or
        // the bold department name, joined with the imported plus. It falls back to unstyled text
        // when the font is null.
        val label = if (hasDeals) {
            semiBoldTypeface?.let { Utils.capitalized(query).font(it) + inText + deals.bold() }
                ?: (Utils.capitalized(query) + inText + deals.bold())
        } else {
            semiBoldTypeface?.let { Utils.capitalized(dq).font(it) + inText + departmentName.bold() }
                ?: (Utils.capitalized(dq) + inText + departmentName.bold())
        }
        // The deals row searches the raw query and carries a DealUiModel. The other row searches
        // dq, with a category filter on departmentName.
        return if (hasDeals) {
            SearchSuggestionUiModel(
                query,
                label,
                "",
                false,
                false,
                false,
                DealUiModel("")
            )
        } else {
            SearchSuggestionUiModel(
                dq,
                label,
                autoSuggestion = true,
                searchSuggestionFilterUiModel = SearchSuggestionFilterUiModel(departmentName, isCategory = true)
            )

        }
    }

     /**
      * Copies the container item's display fields into a zone model. The banner supplies only the
      * program type and the disclaimer design type, and either falls back to an empty string when
      * the banner is null.
      */
     fun parsePgmMerchBanner(pgmMerchBanner: PgmMerchBanner?, containerItem: ContainerItem, bannerPosition:Int): AEMZoneUiModel {
        val name = containerItem.itemName
        val title: String? = containerItem.title
        val subTitle: String? = containerItem.subTitle
        val ctaText: String? = containerItem.ctaText
        val ctaLink: AEMCTALinkModel? = containerItem.ctaLink
        val ctaLinkType: String? = containerItem.ctaLinkType
        val bgImageUrl = containerItem.backgroundImage
        // The zone gets a one-item list holding a default ProductModel.
        val productList = listOf(ProductModel())
        val fontColor = containerItem.fontColor
        val bannerType = containerItem.bannerType
        val actualZoneId: String =pgmMerchBanner?.programType ?: ""
        val zoneBgColor = containerItem.backgroundColor
        val displayType = containerItem.displayType
        // The disclaimer is built from the container's disclaimer fields, with the container title
        // used as the zone title.
        val emarsysDisclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(
            zoneItems =  ZoneItems(
                disclaimerAltText =  containerItem.disclaimerAltText,
                disclaimerCtaLink =  containerItem.disclaimerCtaLink,
                disclaimerCtaType = containerItem.disclaimerCtaType,
                disclaimerText = containerItem.disclaimerText,
                appDisclaimerPageTitle = containerItem.appDisclaimerPageTitle,
                cmsZoneTitle = containerItem.title,
                designType = pgmMerchBanner?.designType ?: ""
            ),
            1,
            1
        )
        // The caller's bannerPosition is stored as the zone's spot.
        return AEMZoneUiModel(
            title = title,
            subTitle = subTitle,
            ctaText = ctaText,
            ctaLinkType = ctaLinkType,
            itemName = name,
            productList = productList,
            backgroundImage = bgImageUrl,
            bannerType = bannerType,
            programType = actualZoneId,
            displayType= displayType,
            ctaLink = ctaLink,
            spot = bannerPosition,
            disclaimerUiModel = emarsysDisclaimerUIModel,
            bannerFontColor = fontColor,
            bannerBackgroundColor = zoneBgColor,
        )
    }
}
