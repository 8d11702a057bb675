/*
 * Renders a marketplace banner for search results: a rounded, colored card with a heading of at
 * most two lines, an underlined FAQ link, and a fixed-size icon on the right. The FAQ link is the
 * only interactive element. Tapping it passes a click request tagged with the supplied product
 * model to the caller's onClick, and the caller decides how to respond. The heading and image come
 * from static resources. A preview renders the banner with a default ProductModel.
 */
package com.gg.uma.ui.compose.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

import compose.PDSGlobal

/**
 * onClick defaults to a no-op so the banner can render without a handler, as the preview does.
 * productModel is used only to tag the FAQ click request.
 */
@Composable
fun MarketPlaceMerchBanner(modifier: Modifier = Modifier, productModel: ProductModel, onClick: (OnClickRequestModel<*>) -> Unit = {}) {
    // The caller's modifier comes first in the chain, so its constraints apply before the full
    // width and outer padding are added.
    Card(modifier = modifier.fillMaxWidth().wrapContentHeight().padding(PDSGlobal.space400),
        shape = RoundedCornerShape(PDSGlobal.borderRadius200),
        backgroundColor = colorResource(id = R.color.marketplace_color)) {
        // SpaceBetween keeps the text column at the start and pushes the image to the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The column is the only weighted child, so it is measured after the image and can use
            // up to all of the remaining width. Because fill is false, it can be narrower when its
            // text is short.
            Column(
                modifier = Modifier.padding(start = PDSGlobal.space400, top = PDSGlobal.space500).weight(1.2f, false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // A long heading is cut to two lines with an ellipsis, so the card does not keep
                // growing taller.
                Text(
                    text = stringResource(id = R.string.search_walled_marketplace),
                    modifier = Modifier,
                    color = colorResource(R.color.marketplace_category_heading_color),
                    fontSize = PDSGlobal.fontSize500,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily(Font(resId = com.dornerel.andztp.R.font.nunito_sans_light)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // Tapping sends ClickType.MKP_FAQ_LINK_CLICK together with the product model, so
                // the caller can tell this click apart from other click types.
                PDSText(
                    stringResource(R.string.search_walled_marketplace_faq),
                    modifier = Modifier.padding(top = PDSGlobal.space100, bottom = PDSGlobal.space50),
                    color = TextToken.Color.Primary,
                    size = TextToken.Size.Small,
                    textDecoration = TextDecoration.Underline,
                    onClick = { onClick(OnClickRequestModel(clickType = ClickType.MKP_FAQ_LINK_CLICK, productModel = productModel)) })
            }
            // The fixed width and height keep the image from taking space from the text, and COVER
            // scales the drawable to fill that box.
            PDSImageContainer(
                modifier = Modifier.width(PDSGlobal.sizeWidth1600).height(PDSGlobal.sizeHeight1200),
                drawable = R.drawable.global_search_marketplace_carousel_icon,
                contentDescription = "",
                fit = PDSImageFit.COVER,
                placeholder = R.drawable.aem_zone_flex_module_larger_banner_place_holder,
            )
        }
    }
}

@Preview
@Composable
fun MarketPlaceMerchBannerPreview() {
    // Uses a default ProductModel and the no-op click handler.
    MarketPlaceMerchBanner(productModel = ProductModel())
}
