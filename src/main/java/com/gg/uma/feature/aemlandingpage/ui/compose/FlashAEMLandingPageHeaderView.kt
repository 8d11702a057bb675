/*
 * Renders a landing-page header from a FlashV2HeaderState: a service-type pill, a slot time with
 * icon, and a checkout-by line. FlashAEMLandingPageHeaderView collects the header state from the
 * view model and passes it to FlashAEMLandingPageHeader. That composable picks one of three
 * outputs: a shimmer placeholder while loading, the pill-and-time layout when flash is available,
 * or an error message otherwise. Nothing is stored here, so each recomposition rebuilds the chosen
 * branch from the latest state.
 */
package com.gg.uma.feature.aemlandingpage.ui.compose

import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.gg.uma.constants.Constants
import com.gg.uma.extension.replaceMinsToMinutes
import com.gg.uma.feature.flashv2.model.FlashV2HeaderState
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

@Composable
fun FlashAEMLandingPageHeaderView(
    flashV2ViewModel: FlashV2ViewModel
) {
    // collectAsState with no initial value works on a StateFlow, starting from its current value.
    // Each new emission recomposes this function, and .value is that latest state.
    val state = flashV2ViewModel.flashV2HeaderState.collectAsState().value
    FlashAEMLandingPageHeader(state)
}

/**
 * The PreviewParameter annotation only feeds sample states to the preview tooling; at runtime the
 * caller's state is used. isLoading is checked first, so a loading state shows the shimmer even
 * when isFlashAvailable is true.
 */
@Composable
fun FlashAEMLandingPageHeader(
    @PreviewParameter(FlashHeaderPreviewParameterProvider::class) flashSloData: FlashV2HeaderState
) {
    if (flashSloData.isLoading) {
        ShimmerView()
    } else {
        // Children are not laid out in sequence here. The pill aligns to CenterStart and the time
        // column to CenterEnd, so they sit at opposite sides of the same padded area and can
        // overlap if both are wide.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (flashSloData.isFlashAvailable) {
                // The three backgrounds are layered with padding between them. The grey fill is
                // inset 1dp by white, which is inset 4dp by the primary color, giving a 1dp grey
                // outline and a 4dp white ring. The inner pill is 50 - 2*1 - 2*4 = 40dp tall, and
                // a 100dp radius exceeds half the height, so the ends are fully round.
                Box(
                    modifier = Modifier
                        // Merges the service type badge into a single accessibility node
                        .semantics(mergeDescendants = true) {
                        }
                        .wrapContentWidth()
                        .height(50.dp)
                        .background(PDSGlobal.colorGeneralGrey40, RoundedCornerShape(100.dp))
                        .padding(1.dp)
                        .background(PDSGlobal.colorGeneralWhiteA100, RoundedCornerShape(100.dp))
                        .padding(4.dp)
                        .background(TextToken.Color.Primary.color, RoundedCornerShape(100.dp))
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null serviceType becomes empty text, so the pill still draws with only its
                    // 16dp side padding as width.
                    val serviceText = flashSloData.serviceType ?: ""
                    PDSText(
                        text = serviceText,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 0.dp,
                                bottom = 0.dp
                            ),
                        color = TextToken.Color.OnPrimary,
                        size = TextToken.Size.Medium,
                        textAlign = TextAlign.Center,
                        weight = TextToken.Weight.Bold,
                        fontSize = PDSGlobal.fontSize500,
                    )
                }
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterEnd),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.End),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null contentDescription marks the icon as decorative, so screen
                        // readers skip it.
                        Image(
                            painter = painterResource(id = R.drawable.ic_flash_v2),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )
                        val context = LocalContext.current
                        // Only an exact match with the DELIVERY mode string selects the delivery
                        // wording. Any other value, including null, gets the pickup wording. Both
                        // pass slotTime through replaceMinsToMinutes, so the spoken text can
                        // differ from what is displayed.
                        val slotTimeDescription: String =
                            if (flashSloData.serviceType == Constants.ShoppingMode.DELIVERY.mode)
                                context.resources.getString(
                                    R.string.flash_delivery_time,
                                    replaceMinsToMinutes(flashSloData.slotTime)
                                )
                            else
                                context.resources.getString(
                                    R.string.flash_pickup_time,
                                    replaceMinsToMinutes(flashSloData.slotTime)
                                )

                        // The visible text is the raw slotTime. The semantics block replaces what
                        // accessibility services read with slotTimeDescription.
                        PDSText(
                            text = flashSloData.slotTime,
                            modifier = Modifier
                                .semantics(mergeDescendants = false) {
                                    contentDescription = slotTimeDescription
                                }
                                .padding(
                                    start = 3.dp,
                                    end = 0.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                ),
                            color = TextToken.Color.NeutralMedium,
                            size = TextToken.Size.Medium,
                            textAlign = TextAlign.End,
                            weight = TextToken.Weight.Bold,
                            fontSize = PDSGlobal.fontSize400,
                        )
                    }
                    // The second line of the column, right-aligned under the time row; the text is
                    // shown exactly as held in state.
                    PDSText(
                        text = flashSloData.displayCheckoutBy,
                        modifier = Modifier
                            .align(Alignment.End),
                        color = TextToken.Color.NeutralMedium,
                        size = TextToken.Size.Small,
                        textAlign = TextAlign.Center,
                        weight = TextToken.Weight.Regular,
                        fontSize = PDSGlobal.fontSize500,
                    )
                }
            } else {
                // When flash is unavailable, this message is the only content inside the
                // 16dp-padded box.
                FlashSlotNotAvailableText()
            }
        }
    }
}

@Composable
fun FlashSlotNotAvailableText(){
    // Full width combined with centered text places the message in the middle of the header rather
    // than at a side.
    PDSText(
        text = stringResource(id = R.string.flash_not_available),
        modifier = Modifier
            .fillMaxWidth(),
        color = TextToken.Color.Error,
        size = TextToken.Size.Small,
        textAlign = TextAlign.Center,
        weight = TextToken.Weight.SemiBold,
        fontSize = PDSGlobal.fontSize500,
    )
}

@Composable
fun ShimmerView() {
    // The factory runs only when the view is first created, and there is no update lambda, so the
    // placeholder never changes after that. The child view is MATCH_PARENT in both directions so
    // its placeholder drawable fills the container. The 50dp height is the same as the
    // service-type pill.
    AndroidView(
        factory = { context ->
            val shimmerContainer = ShimmerContainer(context)
            shimmerContainer.showShading(true)
            val view = View(context)
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            view.setBackgroundResource(com.dornerel.pharmacy.R.drawable.bg_shimmer_placeholder_gam)
            shimmerContainer.addView(view)
            shimmerContainer
        },
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .padding(PDSGlobal.space400, 0.dp)
    )
}
