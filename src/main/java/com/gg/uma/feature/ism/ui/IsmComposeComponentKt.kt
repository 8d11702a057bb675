/*
 * Renders two parts of an in-store screen from view model state: a two-by-two grid of contextual
 * cards, and a bottom bar of store tool buttons over a black semicircle. The card grid reads four
 * view model state holders, casts each to its card model, and forwards debounced taps to the
 * caller as IsmClickAction values. The bottom bar places buttons around a vertical guideline at
 * the centre, with the store map button shown only when the dimensions enable it. Helpers draw the
 * clipped semicircle and build each button's accessibility text from its position and the number
 * of visible buttons.
 */
package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gg.uma.feature.ism.model.DealsContextualCard
import com.gg.uma.feature.ism.model.MyListContextualCard
import com.gg.uma.feature.ism.model.RewardsContextualCard
import com.gg.uma.feature.ism.model.WeeklyAdsContextualCard
import com.gg.uma.feature.ism.ui.dimension.IsmDimensions
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.dornerel.coreui.components.ContextualCard
import com.dornerel.coreui.components.ContextualCardWithImages
import compose.PDSGlobal
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerel.mcommerce.android.R
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.ranges.coerceAtMost

// Draws the two rows of contextual cards (rewards, weekly ads, deals, my list) from the view model data.
@Composable
fun LoadContextualCards(
    ismViewModel: IsmViewModel,
    uiDimensions: IsmDimensions,
    onContextualCardClick: (IsmClickAction) -> Unit,
) {
    // Every card reads its data with an `as` cast, so each state holder must already hold its
    // matching card model when this composes; a value of another type throws.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Ism Hero carousel and Contextual Cards spacing
        Spacer(modifier = Modifier.height(uiDimensions.heroCarouselContextualCardSpacing))

        // First Row contextual cards
        Row(
            modifier = Modifier
                .padding(start = PDSGlobal.space400, end = PDSGlobal.space400, top = uiDimensions.firstRowContextualCardVerticalPadding, bottom = uiDimensions.firstRowContextualCardVerticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both first-row cards use weight(1f), so they split the row width equally after the
            // row's space400 side padding. The end padding here and the start padding on the next
            // card add up to a space400 gap, the same gap spacedBy gives the second row.
            ContextualCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = PDSGlobal.space200)
                    .height(uiDimensions.firstRowContextualCardHeight),
                headerText = (ismViewModel.rewardsData.value as RewardsContextualCard).title,
                headerTextContentDescription = (ismViewModel.rewardsData.value as RewardsContextualCard).titleContentDescription,
                bodyText = (ismViewModel.rewardsData.value as RewardsContextualCard).subTitle,
                bodyTextContentDescription = (ismViewModel.rewardsData.value as RewardsContextualCard).subTitleContentDescription,
                actionButton = {},
                topPadding = uiDimensions.firstRowContextualCardVerticalSpacing,
                onCardClicked = rememberDebouncedOnClickListener {
                    (ismViewModel.rewardsData.value as RewardsContextualCard).let {
                        // The click lambda reads the state value when the tap arrives, not when
                        // the card was composed. A signed-out user is sent to sign-in instead of
                        // the rewards section.
                        onContextualCardClick(if (it.isSignedIn) IsmClickAction.NavigateWithPushSection((ismViewModel.rewardsData.value as RewardsContextualCard).pushSection) else IsmClickAction.NavigateToSignIn)
                    }
                }
            )
            // The weekly ads card has no sign-in branch: every tap navigates straight to the
            // card's pushSection.
            ContextualCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = PDSGlobal.space200)
                    .height(uiDimensions.firstRowContextualCardHeight),
                headerText = (ismViewModel.weeklyAdsData.value as WeeklyAdsContextualCard).title,
                headerTextContentDescription = (ismViewModel.weeklyAdsData.value as WeeklyAdsContextualCard).titleContentDescription,
                bodyText = (ismViewModel.weeklyAdsData.value as WeeklyAdsContextualCard).subTitle,
                bodyTextContentDescription = (ismViewModel.weeklyAdsData.value as WeeklyAdsContextualCard).subTitleContentDescription,
                actionButton = {},
                topPadding = uiDimensions.firstRowContextualCardVerticalSpacing,
                onCardClicked = rememberDebouncedOnClickListener {
                    (ismViewModel.weeklyAdsData.value as WeeklyAdsContextualCard).let {
                        // Navigation uses the pushSection of the current weekly ads value at the
                        // moment of the tap.
                        onContextualCardClick(IsmClickAction.NavigateWithPushSection((ismViewModel.weeklyAdsData.value as WeeklyAdsContextualCard).pushSection))
                    }
                }
            )

        }

        // Second Row contextual cards
        Row(
            modifier = Modifier
                .padding(start = PDSGlobal.space400, end = PDSGlobal.space400, top = uiDimensions.secondRowContextualCardVerticalPadding, bottom = uiDimensions.secondRowContextualCardVerticalPadding),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
            verticalAlignment = Alignment.Top
        ) {
            // The deals card passes no body text; it shows the deals product list and its total
            // count under the header.
            ContextualCardWithImages(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(uiDimensions.secondRowContextualCardHeight)
                    .weight(1f),
                headerText = (ismViewModel.dealsData.value as DealsContextualCard).title,
                headerTextContentDescription = (ismViewModel.dealsData.value as DealsContextualCard).titleContentDescription,
                actionButton = {},
                productData = (ismViewModel.dealsData.value as DealsContextualCard).dealsData,
                totalCount = (ismViewModel.dealsData.value as DealsContextualCard).totalCount,
                topPadding = uiDimensions.secondRowContextualCardVerticalSpacing,
                onCardClicked = rememberDebouncedOnClickListener {
                    (ismViewModel.dealsData.value as DealsContextualCard).let {
                        // As with the other cards, taps go through the debounced listener, so
                        // rapid repeated taps are not each forwarded.
                        onContextualCardClick(IsmClickAction.NavigateWithPushSection((ismViewModel.dealsData.value as DealsContextualCard).pushSection))
                    }
                }
            )

            // Unlike the deals card, the my list card also passes its subtitle as body text next
            // to its product images.
            ContextualCardWithImages(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(uiDimensions.secondRowContextualCardHeight)
                    .weight(1f),
                headerText = (ismViewModel.myListData.value as MyListContextualCard).title,
                headerTextContentDescription = (ismViewModel.myListData.value as MyListContextualCard).titleContentDescription,
                actionButton = {},
                productData = (ismViewModel.myListData.value as MyListContextualCard).productData,
                totalCount = (ismViewModel.myListData.value as MyListContextualCard).totalCount,
                bodyText = (ismViewModel.myListData.value as MyListContextualCard).subTitle,
                topPadding = uiDimensions.secondRowContextualCardVerticalSpacing,
                onCardClicked = rememberDebouncedOnClickListener {
                    (ismViewModel.myListData.value as MyListContextualCard).let {
                        // Taps forward the pushSection of the my list value current at the moment
                        // of the tap.
                        onContextualCardClick(IsmClickAction.NavigateWithPushSection((ismViewModel.myListData.value as MyListContextualCard).pushSection))
                    }
                }
            )
        }
    }
}

/**
 * Bottom tool bar: the scan and member code buttons are always shown, and the store map button
 * sits between them only when storeMapEnabled is true. Taps become IsmClickAction values passed to
 * clickListener.
 */
@Composable
fun BottomSolidSemiCircle(
    ismViewModel: IsmViewModel,
    uiDimensions: IsmDimensions,
    clickListener: (action: IsmClickAction) -> Unit
) {
    // The box fills the width and the constraint layout is aligned to its bottom, so the
    // semicircle and the buttons share one bottom edge.
    Box(modifier = Modifier.fillMaxWidth()) {
        // 0. Navigation buttons and text container
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
        ) {
            // 1. Reference all constraints
            val centerGuideLine = createGuidelineFromStart(0.5f)
            // The mapText reference is created even when the map button is hidden; an unused
            // reference constrains nothing.
            val (scanText, mapText, qrCodeText, semiCircle) = createRefs()
            // Gap between each side button and the centre guideline. With the map enabled, the
            // centred map button is storeNavToolsButtonWidth wide, so it spans half that width on
            // each side of the centre. A side margin of half the button width makes the side
            // buttons end exactly at its edges; for example, an 80dp button gives 40dp on each
            // side.
            val sideIconImageMarginEnd = if (uiDimensions.storeMapEnabled) {
                // This reads the width from the IsmDimensions companion, not from the uiDimensions
                // instance.
                IsmDimensions.storeNavToolsButtonWidth / 2
            } else {
                // Without a middle button, the side buttons sit a fixed space600 away from the
                // centre on each side.
                PDSGlobal.space600
            }

            // 2. Solid semi-circle
            Canvas(
                modifier = Modifier
                    .constrainAs(semiCircle) {
                        // Anchoring the canvas to the parent's bottom keeps the semicircle's flat
                        // edge on the bar's bottom edge, whatever height the buttons need.
                        bottom.linkTo(parent.bottom)
                        // Centring the canvas horizontally lines up the arc's middle with the
                        // centre guideline the side buttons use.
                        centerHorizontallyTo(parent)
                    }
                    .width(uiDimensions.storeNavToolsDimensions.bottomCircleWidth)
                    .height(uiDimensions.storeNavToolsDimensions.bottomCircleHeight),
                onDraw = {
                    drawSemiCircle(Color.Black, uiDimensions.storeNavToolsDimensions.bottomCircleHeight)
                }
            )
            // 3.1 Scan button
            StoreNavigationCTA(
                Modifier.constrainAs(scanText) {
                    // Bottom to bottom of the parent, end to the center guideline
                    bottom.linkTo(parent.bottom)
                    // The scan button's end is pinned to the centre guideline, and its end padding
                    // pushes it left by sideIconImageMarginEnd. Its width is fixed to the shared
                    // button width.
                    end.linkTo(centerGuideLine)
                }
                    .padding(
                        end = sideIconImageMarginEnd,
                        bottom = uiDimensions.storeNavToolsDimensions.storeNavToolNonCenterIconMarginBottom
                    )
                    .width(IsmDimensions.storeNavToolsButtonWidth),
                stringResource(id = R.string.scanner_ism),
                com.dornerel.andztp.R.drawable.scan_outlined_24,
                getStoreNavToolsContentDescription(
                    1,
                    uiDimensions.storeMapEnabled
                ),
                { clickListener(IsmClickAction.NavigateToScanner(isFromSearchBar = false, isFromInStoreToolsSection = true)) }
            )
            // 3.2 Store Map button
            if (uiDimensions.storeMapEnabled) {
                // The map button is centred on the parent rather than on the guideline, and it
                // uses the centre-icon bottom margin instead of the side-icon one. It passes true
                // for storeMapEnabled because this branch runs only when the map is enabled.
                StoreNavigationCTA(
                    Modifier.constrainAs(mapText) {
                        // bottom to center vertically to bottom of the parent
                        bottom.linkTo(parent.bottom)
                        // Center to center horizontally to horizontal center of the parent
                        centerHorizontallyTo(parent)
                    }
                        .padding(
                            bottom = uiDimensions.storeNavToolsDimensions.storeNavToolCenterIconMarginBottom
                        )
                        .width(IsmDimensions.storeNavToolsButtonWidth),
                    stringResource(id = R.string.ism_store_map_title),
                    com.dornerel.andztp.R.drawable.store_map_outlined_24,
                    getStoreNavToolsContentDescription(
                        2,
                        true
                    ),
                    { clickListener(IsmClickAction.NavigateWithPushSection("wayfinder")) }
                )
            }
            // 3.3 Member Code button
            StoreNavigationCTA(
                Modifier.constrainAs(qrCodeText) {
                    // bottom end constraint to associate the text to the bottom
                    bottom.linkTo(parent.bottom)
                    // Start of this view is the center guideline
                    start.linkTo(centerGuideLine)
                }
                    .padding(
                        start = sideIconImageMarginEnd,
                        bottom = uiDimensions.storeNavToolsDimensions.storeNavToolNonCenterIconMarginBottom
                    )
                    .wrapContentWidth(),
                stringResource(id = R.string.member_code_subtitle),
                com.dornerel.andztp.R.drawable.qr_code_outlined_24,
                getStoreNavToolsContentDescription(
                    3,
                    uiDimensions.storeMapEnabled
                ),
                {
                    // The view model is told about the member code tap before navigation starts,
                    // so its handling runs first.
                    ismViewModel.onMemberCodeClicked()
                    // Unlike the scan button, the member code button sizes itself to its content
                    // and grows away from the centre guideline.
                    clickListener(IsmClickAction.NavigateWithPushSection("memberqrcode"))
                }
            )
        }
    }
}

// Draws the upper half of a circle as wide as the canvas, clipped to the given height
internal fun DrawScope.drawSemiCircle(color: Color, height: Dp) {
    // The arc's diameter is the full canvas width, so the circle's upper half spans from the top
    // to half the width down.
    val width = this.size.width
    // The height is converted with this draw scope's density so it matches the pixel width it is
    // compared against.
    val heightInPixel = height.toPx()
    // drawContext gives access to the canvas for save and restore, the transform used for
    // clipping, and the draw size.
    with(drawContext) {
        // The size is kept here and put back after drawing, so the size seen after this call
        // matches the size seen before it.
        val saveSize = this.size
        // Saving the canvas limits the clip below to this arc; restore removes it before any later
        // drawing.
        canvas.save()
        // The clip keeps only the band from the top down to heightInPixel. For example, with a
        // 300px width and a 100px height, the half circle spans 0 to 150px and only the top 100px
        // show. A height of half the width or more shows the whole half circle.
        transform.clipRect(right = width, bottom = heightInPixel, clipOp = ClipOp.Intersect)
        // In Compose, 180 degrees is the left point and a 180-degree clockwise sweep passes over
        // the top to the right point. With the default fill and useCenter false, this fills the
        // region between the arc and its chord, which is the upper half disc.
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            size = Size(width, width)
        )
        // Restoring removes the clip, so later drawing on this canvas is not cut to the
        // semicircle's band.
        canvas.restore()
        // Assigning the saved size back completes the save and restore pair for the draw size.
        this.size = saveSize
    }
}

// Position of a tool among the visible navigation tools, e.g. "1 of 3"
@Composable
private fun getStoreNavToolsContentDescription(pos: Int, storeMapEnabled: Boolean): String {
    // The total counts only the visible buttons: scan and member code, plus store map when it is
    // enabled.
    val totalNavTools = if (storeMapEnabled) 3 else 2
    // Member code always passes position 3. When the map is disabled the total is 2, so
    // coerceAtMost turns 3 into 2 and the text reads position 2 of 2, never 3 of 2.
    return stringResource(R.string.store_nav_tools_ada, pos.coerceAtMost(totalNavTools), totalNavTools)
}
