/*
 * Renders a swipeable carousel of in-progress orders, one ActiveOrdersComposeUI page per order,
 * with a row of bar indicators beneath it when there are two or more orders. The pager state holds
 * the current page, and the indicator row reads it to highlight the matching bar. The click
 * handler is passed unchanged to every page.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeOrderHistoryCarouselUI(
    orders: List<OrderHistoryInProgressOrdersModel>?,
    onClick: OnClick<BaseUiModel>
) {
    // A null list maps to zero pages, and the state is remembered across recompositions so the
    // current page survives them.
    val pagerState = rememberPagerState { orders?.size ?: 0 }
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top) {
        // A null or empty list composes no pager at all, leaving the column empty.
        orders?.takeIf { it.isNotEmpty() }?.let {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            { page->
                 orders?.getOrNull(page)?.let {
                     // getOrNull on the line above skips any page index outside the list instead
                     // of throwing.
                     ActiveOrdersComposeUI(it, onClick)
                 }
            }
        }
        // A single order shows no indicator row, because one bar would have nothing to switch
        // between.
        if(orders!=null && orders.size > 1) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // There is one bar per order: with 3 orders and currentPage 1, only the middle bar
                // is selected.
                repeat(orders.size) { index ->
                    CustomPagerIndicator(
                        isSelected = index == pagerState.currentPage
                    )
                }
            }
        }
    }

}

@Composable
fun CustomPagerIndicator(isSelected: Boolean) {
    // The selected bar uses the primary colour and every other bar uses the secondary colour.
    val color = if (isSelected) colorResource(id = com.obdaria.menu.R.color.uma_primary_1) else colorResource(
        id = com.dornerel.andztp.R.color.uma_secondary_3
    )
    // The 12.8 by 2 dp pill gets its gaps from the row's 8 dp spacedBy.
    Box(
        modifier = Modifier
            .size(12.80.dp, 2.dp)
            .background(color = color, shape = RoundedCornerShape(22.dp))
            .padding(0.dp, 0.dp, 8.dp, 0.dp)
    )
}

/**
 * A single default order shows the pager alone, with no indicators.
 */
@Preview
@Composable
fun HomeOrderHistoryCarouselUIPreview(){
    HomeOrderHistoryCarouselUI(listOf(OrderHistoryInProgressOrdersModel()),object : OnClick<BaseUiModel>{
        override fun onClick(
            dataModel: BaseUiModel,
            pos: Int,
            tag: String,
            view: View?
        ) {
            TODO("Not yet implemented")
        }
    })
}
