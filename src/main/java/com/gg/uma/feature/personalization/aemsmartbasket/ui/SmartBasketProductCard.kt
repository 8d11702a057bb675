package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

import compose.PDSGlobal

/**
 * One product of the smart basket banner's row: the product image at the size the detail item
 * uses, with the camera-shy image when the product has none or it fails to load.
 */
@Composable
fun SmartBasketProductCard(product: ProductModel) {
    PDSImageContainer(
        modifier = Modifier
            .padding(end = PDSGlobal.space100)
            .height(PDSGlobal.sizeWidth1400)
            .width(PDSGlobal.sizeWidth1400),
        url = product.imageUrl ?: "",
        contentDescription = product.name ?: "",
        fit = PDSImageFit.COVER,
        placeholder = R.drawable.uma_ic_product_card_image_camera_shy,
        circular = false,
    )
}
