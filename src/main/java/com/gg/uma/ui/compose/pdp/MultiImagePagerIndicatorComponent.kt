/*
 * Shows a horizontally swipeable row of product images with an optional row of dots beneath that
 * follows the current page. The pager state is created here and passed to PagerIndicator.
 * PagerIndicator reads the current page, scrolls its own row so the active dot sits near the
 * centre, and builds the dots through indicatorItems. Tapping a dot sends its index back up, where
 * a coroutine jumps the pager to that page.
 */
package com.gg.uma.ui.compose.pdp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageAlignment
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.launch

@Composable
fun MultiImagePagerIndicatorComponent(
    imagesList: List<MultipleImgModel>? = null,
    dotIndicatorVisibility: Boolean? = false,
    multiImageVisibility: Boolean? = false,
    onClick: ((MultipleImgModel) -> Unit)? = null
) {
    // The page count is read from the list each time the pager asks for it, so a null list gives
    // zero pages and nothing is drawn.
    val pdpImagePagerState = rememberPagerState(pageCount = {
        imagesList?.size ?: 0
    }
    )
    // A composition-bound scope is needed because scrollToPage suspends, but the dot click
    // callback is a plain function.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pdpImagePagerState,
            modifier = Modifier.padding(top = PDSGlobal.space300)
        ) { page ->
            Box(
                modifier = Modifier
                    .padding(PDSGlobal.space200)
                    .background(PDSTheme.colorBackgroundBaseline)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // Indexing with page stays in range because the pager's page count equals the list
                // size.
                imagesList?.let {
                    PDSImageContainer(
                        Modifier
                            .fillMaxWidth()
                            .height(PDSGlobal.sizeHeight2200)
                            .then(
                                if (onClick != null) {
                                    // The click modifier is only attached when a handler exists,
                                    // so images stay non-interactive otherwise.
                                    Modifier.clickable { onClick(imagesList[page]) }
                                } else {
                                    Modifier
                                }
                            ),
                        imagesList[page].imageUrl,
                        imagesList[page].imageDesc,
                        alignment = PDSImageAlignment.MIDDLE_CENTER,
                    )
                }
            }
        }
        // Null and false both hide the dots; only an explicit true shows them.
        if (dotIndicatorVisibility == true) {
            PagerIndicator(
                modifier = Modifier.padding(top = PDSGlobal.space300, bottom = PDSGlobal.space300),
                pagerState = pdpImagePagerState,
                indicatorCount = imagesList?.size ?: 0,
                onClick = {
                    coroutineScope.launch {
                        // This jumps straight to the tapped page without a swipe animation.
                        pdpImagePagerState.scrollToPage(it)
                    }
                }
            )
        }
    }
}

@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    indicatorCount: Int = 1,
    indicatorSize: Dp = PDSGlobal.sizeWidth50,
    indicatorShape: Shape = CircleShape,
    space: Dp = PDSGlobal.space100,
    activeColor: Color = PDSTheme.colorBackgroundPrimary,
    inActiveColor: Color = Color.LightGray,
    onClick: ((Int) -> Unit)? = null,
) {
    val listState = rememberLazyListState()
    // The row is sized to exactly indicatorCount dots. For example, 8dp dots with a count of 5 and
    // 4dp spacing give 5×8 + 4×4 = 56dp. Extra dots lie outside this width and are only reached by
    // the programmatic scroll.
    val width = indicatorSize * indicatorCount + space * (indicatorCount - 1)
    val widthInPx = with(LocalDensity.current) { indicatorSize.toPx() }

    // The derived state is remembered without a key, so it keeps reading the pagerState passed on
    // first composition.
    val currentItem = remember { derivedStateOf { pagerState.currentPage } }
    val pageCount = pagerState.pageCount

    // It'll scroll the indicator item to the center
    LaunchedEffect(currentItem.value) {
        listState.animateScrollToItem(
            index = currentItem.value,
            scrollOffset = (widthInPx / 2 - listState.layoutInfo.viewportSize.width / 2).toInt()
        )
    }

    // User scrolling is off, so the row moves only through the effect above.
    LazyRow(
        modifier = modifier.width(width),
        state = listState,
        contentPadding = PaddingValues(vertical = space),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(space),
        userScrollEnabled = false
    ) {
        // itemCount comes from the pager, while indicatorCount only sets how many dots fit in the
        // visible width.
        indicatorItems(
            itemCount = pageCount,
            currentItem = currentItem.value,
            indicatorCount = indicatorCount,
            indicatorShape = indicatorShape,
            activeColor = activeColor,
            inActiveColor = inActiveColor,
            indicatorSize = indicatorSize,
            onClick = onClick
        )
    }
}

private fun LazyListScope.indicatorItems(
    itemCount: Int,
    currentItem: Int,
    indicatorCount: Int,
    indicatorShape: Shape,
    activeColor: Color,
    inActiveColor: Color,
    indicatorSize: Dp,
    onClick: ((Int) -> Unit)? = null
) {
    items(itemCount) { index ->
        val isSelected = index == currentItem
        // In this expression, && binds tighter than ||, so the upper bound applies only to the
        // second case. For example, with 5 visible dots, 10 pages and current page 5, dots 7 and 8
        // count as right edge. With current page 0, every dot from 4 onward does.
        val isRightEdgeItem = ((currentItem < indicatorCount / 2) && index >= indicatorCount - 1)
                || ((currentItem >= indicatorCount / 2) && index >= currentItem + indicatorCount / 2)
                && (index < itemCount - indicatorCount / 2 + 1)
        // With 5 visible dots, 10 pages and current page 5, dots 0 to 3 are left edge. When the
        // current page is 2 or lower, no dot is.
        val isLeftEdgeItem = (index <= currentItem - indicatorCount / 2)
                && (currentItem > indicatorCount / 2)
                && index < itemCount - indicatorCount + 1

        // Size of the indicator will be changed based on position
        val indicatorModifier = Modifier
            .graphicsLayer {
                // Scaling happens in the graphics layer, so the dot shrinks visually while its
                // layout size and the row spacing stay fixed.
                val scale = when {
                    isSelected -> 1.0f
                    isLeftEdgeItem || isRightEdgeItem -> 0.5f
                    else -> 0.8f
                }
                scaleX = scale
                scaleY = scale
            }
            .clip(indicatorShape)
            .size(indicatorSize)
            .background(
                color = if (isSelected) activeColor else inActiveColor,
                shape = indicatorShape
            )
            .then(
                if (onClick != null) {
                    // The index passed back is the page index, which the caller hands to
                    // scrollToPage.
                    Modifier.clickable { onClick(index) }
                } else {
                    Modifier
                }
            )
        Box(
            modifier = indicatorModifier
        )
    }
}
