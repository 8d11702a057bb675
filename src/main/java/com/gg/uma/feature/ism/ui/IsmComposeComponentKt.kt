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

// Draws the two rows of contextual cards (rewards, weekly ads, deals, my list) from the view model data.
@Composable
fun LoadContextualCards(
    ismViewModel: IsmViewModel,
    uiDimensions: IsmDimensions,
    onContextualCardClick: (IsmClickAction) -> Unit,
) {
    // Every card here casts its view model value to a fixed card type, so all four values must be
    // loaded before this composable runs.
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
            // Both first-row cards take weight 1f, so each gets half the row. The end padding of
            // space200 here plus the start padding of space200 on the next card makes a combined
            // gap of space400, the same gap the second row gets from spacedBy.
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
                        // Only the rewards card checks sign-in. The value is read again when the
                        // card is tapped, so a signed-out user goes to sign-in and a signed-in
                        // user goes to the current push section.
                        onContextualCardClick(if (it.isSignedIn) IsmClickAction.NavigateWithPushSection((ismViewModel.rewardsData.value as RewardsContextualCard).pushSection) else IsmClickAction.NavigateToSignIn)
                    }
                }
            )
            // Every field below casts weeklyAdsData to WeeklyAdsContextualCard, so that value must
            // already hold that type before this composes. A null or another type makes the cast
            // throw.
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
                        // The cast is repeated inside the lambda, so the push section used is
                        // whatever weeklyAdsData holds at tap time, not at composition.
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
            // In this row the gap comes from spacedBy(space400) instead of per-card padding. Each
            // card takes weight 1f, so the width left after the gap is split equally.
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
                        // The push section is taken from dealsData when the card is tapped.
                        onContextualCardClick(IsmClickAction.NavigateWithPushSection((ismViewModel.dealsData.value as DealsContextualCard).pushSection))
                    }
                }
            )

            // Unlike the deals card, this card also passes its subtitle as bodyText. Deals shows
            // only a header and product images.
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
                        // The push section is taken from myListData when the card is tapped.
                        onContextualCardClick(IsmClickAction.NavigateWithPushSection((ismViewModel.myListData.value as MyListContextualCard).pushSection))
                    }
                }
            )
        }
    }
}
