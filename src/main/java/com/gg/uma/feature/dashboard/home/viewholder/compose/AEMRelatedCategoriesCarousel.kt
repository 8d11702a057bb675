/*
 * Draws a section header above a horizontally scrolling row of round category tiles, all built
 * from one AEMZoneUiModel whose categoryModelList holds one model per tile. The carousel gives the
 * header the view-all listener and the whole model, then passes each tile only its name and image.
 * A tile tap is reported to the caller as the tile's position in the list. Tiles show a not-found
 * drawable when the image is null and empty text when the name is null. Two previews render sample
 * data with no-op listeners.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

@Composable
fun AEMRelatedCategoriesCarousel(
    data: AEMZoneUiModel,
    viewAllClickListener: OnClick<BaseUiModel>,
    tileOnClickListener: (Int) -> Unit,
) {

    // The scroll state is remembered so the row keeps its offset across recompositions; it is
    // created here, so callers cannot read or set it.
    val state = rememberScrollState()

    Column {

        // Related Categories Section Header
        AEMZoneRelatedCategoriesSectionHeader(viewAllClickListener, data)

        // Related categories carousel
        Row(
            modifier = Modifier
                .horizontalScroll(state)
                .padding(start = PDSGlobal.space400),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
            verticalAlignment = Alignment.Top
        ) {
            // A null list draws the header over an empty row. The lambda's data shadows the
            // parameter, and a null element still gets a tile with no name or image. The index
            // counts every element, so tapping the third tile calls tileOnClickListener(2).
            data.categoryModelList?.forEachIndexed { index, data ->
                AEMRelatedCategoriesTile(data?.tileName, data?.tileImage) {
                    tileOnClickListener(index)
                }
            }
        }
    }
}

/**
 * The tile does not know its index; the carousel closes over it in the onClick lambda it passes
 * in.
 */
@Composable
fun AEMRelatedCategoriesTile(
    tileName: String?,
    tileImage: String?,
    onClick: () -> Unit
) {
    // The whole column, image and title together, is one click target with the Button role, and it
    // is slightly wider than the image so the title has room.
    Column(
        modifier = Modifier
            .width(PDSGlobal.sizeWidth1500)
            .wrapContentHeight()
            .clickable(
                enabled = true,
                role = Role.Button,
                onClick = { onClick() }
            ),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Category Image
        PDSImageContainer(
            modifier = Modifier
                .width(PDSGlobal.sizeWidth1400)
                .height(PDSGlobal.sizeHeight1400)
                .clip(CircleShape),
            url = tileImage ?: R.drawable.category_image_not_found,
            imageDescription = "",
            placeholder = R.drawable.category_image_not_found
        )

        // Category Title
        PDSText(
            text = tileName.orEmpty(),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

@Preview
@Composable
fun AEMRelatedCategoriesCarouselPreview() {

    // The long name here shows how the title wraps and is cut off at its two-line limit.
    val tileModelData1 = AEMZoneUiModel(
        tileName = "Tile Name Name Name Name Name Name Name Name Name Name",
    )

    val tileModelData2 = AEMZoneUiModel(
        tileName = "Tile Name Name Name Name",
    )

    val tileModelData3 = AEMZoneUiModel(
        tileName = "Tile Name Name Name Name",
    )

    val tileModelData4 = AEMZoneUiModel(
        tileName = "Tile Name Name Name Name",
    )

    val data = AEMZoneUiModel(
        categoryModelList = listOf(
            tileModelData1,
            tileModelData2,
            tileModelData3,
            tileModelData4
        )
    )

    val tileOnClickListener: (Int) -> Unit = {}

    // The listener is a no-op object, since the preview only needs something that satisfies
    // OnClick.
    val viewAllClickListener = object : OnClick<BaseUiModel> {
        override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        }
    }

    AEMRelatedCategoriesCarousel(data, viewAllClickListener, tileOnClickListener)
}

@Preview
@Composable
fun AEMRelatedCategoriesTilePreview() {

    val onClick: () -> Unit = {}

    // An empty string is not null, so the tile's elvis fallback is skipped and that string is
    // passed as the url.
    AEMRelatedCategoriesTile("Tile Name", "", onClick)
}
