package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.ism.model.ServiceHubItem
import com.gg.uma.feature.ism.ui.dimension.IsmDimensions
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

// Draws a single service hub item as a tappable card, with an image, an icon, a heading and a subtext.
@Composable
fun ServiceHubSingleItemComposable(
    serviceHubItem: ServiceHubItem?,
    uiDimensions: IsmDimensions,
    clickListener: (IsmClickAction) -> Unit = { },
) {
    // Nothing is drawn for a missing item or for the view model's default placeholder item.
    if (serviceHubItem == null || serviceHubItem == IsmViewModel.DEFAULT_SERVICE_HUB_ITEM) return
    val debouncedOnClick = rememberDebouncedOnClickListener {
        // A null push section is sent as an empty string, so the click action always gets a
        // non-null value.
        clickListener(IsmClickAction.NavigateWithPushSection(serviceHubItem.pushSection.orEmpty(), true))
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400),
        contentAlignment = Alignment.TopStart,
    ) {
        // The whole card is one click target. Merged semantics make accessibility services treat
        // it as a single element.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(uiDimensions.serviceHubHeight)
                .background(PDSTheme.colorBackgroundPrimary, RoundedCornerShape(37.dp))
                .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space100)
                .semantics(mergeDescendants = true) { }
                .clickable(enabled = true, onClick = debouncedOnClick),
        ) {
            val (image, icon, heading, subText) = createRefs()
            // The image has no constraints, so it sits at the layout's top-start corner.
            PDSImage(
                Modifier
                    .size(PDSGlobal.sizeWidth400, PDSGlobal.sizeHeight400)
                    .constrainAs(image) { },
                serviceHubItem.imageUrl.orEmpty(),
                "",
            )

            // With a null content description, the icon is not announced on its own.
            Icon(
                painter = painterResource(R.drawable.ic_carrot_navigate_forward),
                contentDescription = null, modifier = Modifier
                    .padding(3.dp)
                    .size(PDSGlobal.sizeWidth400, PDSGlobal.sizeHeight400)
                    .constrainAs(icon) { },
                tint = PDSTheme.colorForegroundOnPrimary,
            )

            PDSHeading(
                text = serviceHubItem.itemName.orEmpty(),
                color = HeadingToken.Color.NeutralHighInverse,
                size = HeadingToken.Size.XSmall,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(21.dp)
                    .padding(horizontal = PDSGlobal.space200)
                    .constrainAs(heading) {
                        // The heading is placed after the image horizontally only, so it stays at
                        // the top edge.
                        start.linkTo(image.end)
                    },
            )

            PDSText(
                text = serviceHubItem.subText.orEmpty(),
                color = TextToken.Color.OnPrimary,
                size = TextToken.Size.Small,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(17.dp)
                    .padding(horizontal = PDSGlobal.space200)
                    .constrainAs(subText) {
                        start.linkTo(image.end)
                        // The subtext is stacked under the heading. Their fixed heights give 21 +
                        // 17 = 38 dp of text height.
                        top.linkTo(heading.bottom)
                    },
            )
        }
    }
}
