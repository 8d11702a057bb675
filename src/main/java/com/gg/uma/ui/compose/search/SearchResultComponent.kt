/*
 * Builds the search results screen in Compose. A tab row's selected index picks one of three
 * result fragments, and an Android view hosts that fragment through a fragment transaction.
 * SearchResultComponent stacks the tab layout above an optional refine control and passes the
 * caller's callbacks and flags down. Tab selection is local state seeded from defaultSelectedTab;
 * each click updates it and then reports the index to onTabSelected. A separate no-result header
 * shows the query over a thin divider.
 */
package com.gg.uma.ui.compose.search

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gg.uma.feature.search.ui.DealsSearchResultFragment
import com.gg.uma.feature.search.ui.ProductsSearchResultFragment
import com.gg.uma.feature.search.ui.RecipesSearchResultFragment
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun SearchResultTabLayoutComponent(
    tabTextList: List<String>,
    onTabSelected: (Int) -> Unit = {},
    defaultSelectedTab: Int,
    fragmentManager: FragmentManager
) {
    // A new list of fragment instances is created each time this function recomposes. Its order
    // must match the indexes 0, 1 and 2 handled in the when below.
    val fragmentList = listOf(
        ProductsSearchResultFragment(), DealsSearchResultFragment(), RecipesSearchResultFragment()
    )
    // remember has no key, so defaultSelectedTab only seeds the first composition. Later changes
    // to that parameter do not move the selection.
    var selectedTabIndex by remember { mutableIntStateOf(defaultSelectedTab) }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TabRow(selectedTabIndex = selectedTabIndex,
            backgroundColor = Color.Transparent,
            contentColor = PDSTheme.colorForegroundNeutralHighInverse,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = with(TabRowDefaults) {
                        // tabPositions has one entry per Tab, so selectedTabIndex must be a valid
                        // position in tabTextList for this lookup to succeed.
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                    },
                    color = PDSTheme.colorForegroundPrimary
                )
            },
            divider = {}
        ) {
            // Local state is set before onTabSelected runs, so the indicator and label style
            // follow the click even if the caller ignores it.
            tabTextList.forEachIndexed { index, tabTitle ->
                Tab(selected = selectedTabIndex == index, onClick = {
                    selectedTabIndex = index
                    onTabSelected(index)
                }, text = {
                    PDSText(
                        buildAnnotatedString {
                            // The selected tab gets the Primary color and weight 600. Every other
                            // tab gets NeutralLow and weight 400.
                            withStyle(
                                SpanStyle(
                                    color = if (selectedTabIndex == index) TextToken.Color.Primary.color else TextToken.Color.NeutralLow.color,
                                    fontSize = PDSGlobal.fontSize200,
                                    fontWeight = if (selectedTabIndex == index) FontWeight(
                                        PDSGlobal.fontWeight600,
                                    ) else FontWeight(PDSGlobal.fontWeight400),
                                    fontFamily = FontFamily.nunitoSans
                                )
                            ) {
                                // Leading and trailing whitespace in a title is dropped; inner
                                // spaces stay.
                                append(tabTitle.trim())
                            }
                        }
                    )
                })
            }
        }
        // Only indexes 0 to 2 render content. A fourth title, for example, would show its tab with
        // nothing beneath it. Each branch is its own call site, so switching tabs creates a new
        // FragmentContainer.
        when (selectedTabIndex) {
            0 -> FragmentContainer(fragmentManager, fragmentList[0])
            1 -> FragmentContainer(fragmentManager, fragmentList[1])
            2 -> FragmentContainer(fragmentManager, fragmentList[2])
        }
    }
}

@Composable
fun SearchResultRefineButtonComponent(
    onRefineClick: () -> Unit = {}, enabled: Boolean = false, refineTextVisibility: Boolean = false
) {
    // The control is rendered only when refineTextVisibility is false; true removes the icon and
    // label entirely.
    if (!refineTextVisibility) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(PDSGlobal.sizeHeight200)
                    .clickable {
                        // The row stays clickable and looks the same either way. When enabled is
                        // false, only the callback is skipped.
                        if (enabled) onRefineClick()
                    }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_icon_filter_new),
                    contentDescription = stringResource(R.string.refine),
                    modifier = Modifier.padding(end = PDSGlobal.space200)
                )
                PDSText(
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = TextToken.Color.Primary.color,
                                fontSize = PDSGlobal.fontSize300,
                                fontFamily = FontFamily.poppins
                            )
                        ) {
                            append(stringResource(R.string.refine))
                        }
                    }, textAlign = TextAlign.End
                )
            }
        }
    }
}

@Composable
fun SearchNoResultComponent(query: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = PDSGlobal.space400)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = PDSGlobal.space400,
                    end = PDSGlobal.space400
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // content color.
            Icon(
                painter = painterResource(R.drawable.mkp_no_result_logo),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = PDSGlobal.space300)
                    .width(PDSGlobal.sizeHeight1200)
                    .height(PDSGlobal.sizeHeight1200),
                tint = Color.Unspecified
            )

            PDSText(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = TextToken.Color.NeutralMedium.color,
                            fontSize = PDSGlobal.fontSize500,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.nunitoSans
                        )
                    ) {
                        // A null query renders as empty text, while the icon row is still shown.
                        append(query ?: "")
                    }
                },
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
        // This acts as a divider line of borderWidth100 height, set apart from the row by top
        // padding.
        Spacer(
            modifier = Modifier
                .padding(top = PDSGlobal.space400)
                .fillMaxWidth()
                .height(PDSGlobal.borderWidth100)
                .background(colorResource(R.color.vaccine_not_selected_border))
        )
    }
}

@Composable
fun SearchResultComponent(
    onTabSelected: (Int) -> Unit,
    onRefineClick: () -> Unit,
    refineButtonEnabled: Boolean,
    refineTextVisibility: Boolean,
    defaultSelectedTab: Int,
    tabTextList: List<String>,
    fragmentManager: FragmentManager
) {
    Column(
        modifier = Modifier
    ) {
        // The tab layout comes first, so the refine control sits beneath the tabs and their
        // fragment.
        SearchResultTabLayoutComponent(
            tabTextList = tabTextList,
            onTabSelected = onTabSelected,
            defaultSelectedTab = defaultSelectedTab,
            fragmentManager = fragmentManager
        )
        SearchResultRefineButtonComponent(
            onRefineClick = onRefineClick,
            enabled = refineButtonEnabled,
            refineTextVisibility = refineTextVisibility
        )
    }
}

@Composable
fun FragmentContainer(fragmentManager: FragmentManager, fragment: Fragment) {
    // The factory runs when this AndroidView enters composition. It inflates the results layout
    // with no parent and schedules a replace into search_result_view_pager_layout. commit only
    // schedules the transaction, so the fragment is attached when the FragmentManager runs it
    // rather than inside the factory. The inflated view is returned as the hosted view.
    AndroidView(factory = { context ->
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_search_results, null, false)
        fragmentManager.beginTransaction()
            .replace(R.id.search_result_view_pager_layout, fragment)
            .commit()
        view
    })
}
