/*
 * Renders a full-width, fixed-height banner from an AEM zone model and reports taps on it. The
 * banner shows an image at the start, a one-line title beside it and, for sponsored banners only,
 * a small label pushed to the far end, with a thin divider underneath. Background and title colors
 * come from the model when it supplies them, and otherwise fall back to white and a theme color.
 * The whole row merges into one accessibility node and sends a skinny-banner click through the
 * caller's onClick. A preview draws it from a model with no items.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.andztp.R as AndztpR
import com.dornerel.pharmacy.R as PharmacyR

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun GAMUltraSkinnyBanner(
    aemZoneUiModel: AEMZoneUiModel,
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    // Resolved here, outside the Row, because the semantics block below is not a composable scope
    // and cannot call stringResource itself.
    val sponsoredText = stringResource(id = PharmacyR.string.sponsored)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val containerHeight = dimensionResource(id = R.dimen.aem_zone_ultra_skinny_banner_height)
        // White stays the background unless the model gives a nonzero color, so a converted value
        // of 0 counts as no color rather than transparent black. Any other Int is read by
        // Color(Int) as ARGB, so 0xFF0000FF gives opaque blue.
        var bannerBackground = Color.White
        aemZoneUiModel.backgroundColor?.let {
            val bColor = it.toInt()
            bannerBackground = if (bColor != 0) {
                Color(bColor)
            } else {
                bannerBackground
            }
        }
        // The row's height is fixed to the banner dimension, so the image and texts lay out inside
        // that strip.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(containerHeight)
                .background(color = bannerBackground)
                .padding(start = dimensionResource(id = AndztpR.dimen.padding_16))
                .defaultMinSize(minHeight = dimensionResource(id = R.dimen.aem_zone_ultra_skinny_banner_height))
                .semantics(mergeDescendants = true) {
                    // Combines the banner description with the sponsored label, separated by a
                    // space. A non-sponsored banner still gets the space, so "Deals" becomes
                    // "Deals ".
                    this.contentDescription =
                        aemZoneUiModel.mediumBannerContentDescription() + " " + (if (aemZoneUiModel.isSponsoredBanner()) {
                            sponsoredText
                        } else {
                            ""
                        })
                }
                .clickable {
                    // The click carries only its ClickType; the product model is a freshly built
                    // default, since this banner is not tied to a product.
                    val clickRequestModel =
                        OnClickRequestModel(
                            clickType = ClickType.SKINNY_BANNER_CLICK,
                            productModel = ProductModel()
                        )
                    onClick(clickRequestModel)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The image takes the row's full height minus small top and bottom padding and wraps
            // its width. Its empty content description, focusable(false) and empty semantics keep
            // it from being announced apart from the merged row. A null URL is passed on as an
            // empty string.
            PDSImage(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = PharmacyR.dimen.padding_2),
                        bottom = dimensionResource(id = PharmacyR.dimen.padding_2),
                    )
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .focusable(false)
                    .semantics { },
                imageUrl = aemZoneUiModel.bannerImage ?: "",
                contentDescription = "",
                scale = ContentScale.Fit
            )
            // A null parsed title becomes an empty string, so the Text still lays out.
            val title: String =
                aemZoneUiModel.getTitleFromHTML()?.toString().orEmpty()
            val localTextStyle: TextStyle = LocalTextStyle.current
            // The title is limited to one line and capped in height. Its font size and line height
            // reuse the numeric value of a dimension resource as sp, so a 14 dp dimension yields
            // 14.sp.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = PharmacyR.dimen.padding_12),
                        top = dimensionResource(id = R.dimen.padding_14)
                    )
                    .wrapContentSize()
                    .heightIn(max = dimensionResource(id = R.dimen.padding_17))
                    .focusable(true),
                fontFamily = Font(AndztpR.font.nunito_sans_semi_bold).toFontFamily(),
                maxLines = 1,
                style = localTextStyle.copy(
                    color = aemZoneUiModel.fontColor?.toInt()?.let {
                        // The model's font color is converted to an Int and read as ARGB. Unlike
                        // the background, 0 is used as it is, and only a missing value falls back
                        // to the theme color.
                        Color(
                            it
                        )
                    } ?: run {
                        colorResource(id = AndztpR.color.uma_primary_2)
                    },
                    fontSize = dimensionResource(id = AndztpR.dimen.text_size_14).value.sp,
                    lineHeight = dimensionResource(id = AndztpR.dimen.text_size_14).value.sp
                ),
            )
            // The weighted Spacer fills the width left over between the title and the label, which
            // pushes the sponsored label to the row's end.
            if (aemZoneUiModel.isSponsoredBanner()) {
                Spacer(
                    modifier = Modifier.weight(
                        weight = 1f
                    )
                )

                val sponsoredText = stringResource(id = PharmacyR.string.sponsored)
                Text(modifier = Modifier
                    .focusable(true)
                    .padding(
                        top = dimensionResource(id = AndztpR.dimen.padding_1),
                        end = dimensionResource(id = PharmacyR.dimen.padding_2),
                    )
                    .align(alignment = Alignment.Top)
                    .wrapContentWidth(),
                    text = sponsoredText,
                    style = LocalTextStyle.current.copy(
                        color = colorResource(id = R.color.custom_dark_gray),
                        fontSize = dimensionResource(id = AndztpR.dimen.text_size_10).value.sp,
                        lineHeight = dimensionResource(id = AndztpR.dimen.text_size_12).value.sp
                    )
                )
            }
        }
        // Draws a thin neutral line under the banner, outside the clickable row.
        Divider(
            modifier = Modifier
                .height(PDSGlobal.borderWidth100),
            color = PDSTheme.colorOutlineNeutralLow,
            thickness = PDSGlobal.borderWidth80
        )
    }
}

@Preview(showBackground = true)
@Composable
fun GoogleAdViewGlobalSearchPreview() {
    // A model with only an empty item list exercises the fallback paths, and the no-op onClick
    // ignores taps.
    val dummyData = AEMZoneUiModel(items = emptyList())
    GAMUltraSkinnyBanner(
        aemZoneUiModel = dummyData,
        onClick = {}
    )
}
