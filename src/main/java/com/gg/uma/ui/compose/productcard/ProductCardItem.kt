/*
 * Draws one product card as a flat Card around a ConstraintLayout whose constraint set is built
 * from the model. The card modifier and the inner content both get the same onClick callback, so
 * each part reports its own ClickType along with the model.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

const val PRODUCT_NAME_TEST_TAG = "ProductName"

@Composable
fun ProductCardItem(
    modifier: Modifier = Modifier,
    productCardUiModel: ProductCardUiModel,
    onClick: (ClickType, ProductCardUiModel) -> Unit,
) {
    // A null product description becomes an empty string, so the content description is still
    // built.
    val contentDesc = stringResource(
        R.string.hpc_card_content_description,
        productCardUiModel.productDescription ?: "",
    )
    val productCardConstraintSet = productCardConstraint(productCardUiModel)
    Card(
        modifier = modifier.productCardModifier(productCardUiModel, onClick),
        shape = RoundedCornerShape(PDSGlobal.borderRadius0),
        border = null,
        elevation = PDSGlobal.borderRadius0,
    ) {
        // Only an explicit true for isProductInFeaturedPastCarousel selects the featured
        // background; null counts as false.
        ConstraintLayout(
            modifier = Modifier.productCardBackgroundModifier(
                productCardUiModel.isProductInFeaturedPastCarousel == true,
                contentDesc,
            ),
            constraintSet = productCardConstraintSet,
        ) {
            ProductCardItemConstraintContent(productCardUiModel, onClick)
        }
    }
}

@Composable
fun ProductCardPreview() {
    ProductCardItem(productCardUiModel = ProductCardUiModel(), onClick = { _, _ -> })
}
