/*
 * Shows a bordered card of suggested products from an AEMZoneUiModel. Before display, it drops any
 * product whose id appears in the id set returned by Settings.getBpnsIds, and the card animates
 * away once no products remain. SmartBasketBanner keeps the filtered list in remembered state and
 * hands that state object to SmartBasketBannerContent. The other composables are smaller pieces: a
 * bordered CTA text pill, a horizontal product row capped by slicing, and a two-text link row. The
 * filter reruns whenever the caller assigns a new string to cartCount, so changing that value is
 * how the banner refreshes.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The value of cartCount is only used as a LaunchedEffect key and is never read otherwise. Any
 * change to the string, such as "-1" to "3", reruns the filter.
 */
@Composable
fun SmartBasketBanner(
    uiModel: AEMZoneUiModel,
    onClick: OnClick<BaseUiModel>,
    biaLinkFlag: Boolean = true,
    cartCount: MutableState<String> = mutableStateOf("-1")
) {
    // Keyed on uiModel, so a new uiModel starts again from its own product list.
    val productList = remember(uiModel) {
        // This starts as the unfiltered list, so every product can show until the effect below
        // replaces it.
        mutableStateOf(uiModel.productList)
    }
    // Reruns the filter each time the cart count string or the uiModel changes, and also once on
    // first composition.
    LaunchedEffect(cartCount.value, uiModel) {
        // Products are matched only by id. With products "1" and "2" and stored ids containing
        // "2", only "1" is left. Every copy sharing an excluded id is removed together. When
        // getBpnsIds gives null, the full list is kept.
        productList.value = Settings.getBpnsIds()?.let { bpnIds ->
            uiModel.productList.filter { product ->
                bpnIds.contains(product.id).not()
            }
        } ?: run {
            uiModel.productList
        }
    }
    // The card is visible only while at least one product survives the filter. An empty list fades
    // out the whole card instead of leaving an empty frame.
    AnimatedVisibility(productList.value.isNotEmpty()) {
        Card(
            modifier = Modifier
                .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space600)
                .fillMaxWidth(),
            shape = RoundedCornerShape(PDSGlobal.space200),
            border = BorderStroke(PDSGlobal.borderWidth100, PDSTheme.colorOutlineNeutralLow),
            elevation = PDSGlobal.space0
        ) {
            // The MutableState itself is passed rather than its value, so the content sees each
            // new filtered list without being called again with new arguments.
            SmartBasketBannerContent(uiModel,biaLinkFlag, onClick, productList)
        }
    }
}

@Composable
fun CtaComponent(modifier: Modifier, ctaText: String) {
    // The corner radius is a fixed 16 dp, unlike the banner's theme-token radius, and the CTA text
    // wraps to at most two lines.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dp(16f)),
        border = BorderStroke(PDSGlobal.borderWidth100, PDSTheme.colorOutlinePrimary),
        elevation = PDSGlobal.space0
    ) {
        PDSText(
            text = ctaText,
            modifier = Modifier
                .padding(
                    start = PDSGlobal.space400,
                    top = PDSGlobal.space200,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space200
                ),
            color = TextToken.Color.Primary,
            size = TextToken.Size.Small,
            textAlign = TextAlign.Start,
            maxLines = 2,
            weight = TextToken.Weight.Regular
        )
    }
}

@Composable
fun ShowHorizontalProducts(modifier: Modifier, productList: List<ProductModel>) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = if(productList.size >= 5) Arrangement.SpaceBetween else Arrangement.Start,
    ) {
         // 0..5 is an inclusive range, so a list longer than five shows indexes 0 through 5, which
         // is six cards. For example, the nine-item mock list shows six. A list of exactly five
         // takes the else branch and shows all five.
         if (productList.size > 5) {
            itemsIndexed(productList.slice(0..5)) { index, product ->
                SmartBasketProductCard(product)
            }
        } else {
            itemsIndexed(productList) { index, product ->
                SmartBasketProductCard(product)
            }
        }
    }
}

@Composable
fun BiaLinkComponent(modifier: Modifier, onClick: OnClick<BaseUiModel>, uiModel: AEMZoneUiModel) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts send the same callback with position 0, tag "smartBasketToBiaLP" and a null
        // view, so a tap on either one is handled identically. The receiver can only tell this
        // action apart by its tag.
        PDSText(
            text = stringResource(R.string.want_more),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
            onClick = {
                onClick.onClick(uiModel, 0, "smartBasketToBiaLP", null)
            }
        )
        PDSText(
            modifier = Modifier.padding(start = PDSGlobal.space100),
            text = stringResource(R.string.view_all_your_bia_item),
            color = TextToken.Color.Primary,
            size = TextToken.Size.Small,
            textDecoration = TextDecoration.Underline,
            onClick = {
                onClick.onClick(uiModel, 0, "smartBasketToBiaLP", null)
            }
        )
    }
}

/**
 * The list holds nine entries: one with id "1" and eight identical copies with id "2". This is
 * enough to go past the five-item limit in ShowHorizontalProducts.
 */
fun mockProductData(): List<ProductModel>{
    return listOf(
        ProductModel(id = "1", name = "Apple", imageUrl = "https://media.example/image/970782396", qty = 1, maxQty = 2),
        ProductModel(id = "2", name = "Banana", imageUrl = "https://media.example/image/970782396", qty = 9, maxQty = 3),
        ProductModel(id = "2", name = "Banana", imageUrl = "https://media.example/image/970782396", qty = 9, maxQty = 3),
        ProductModel(id = "2", name = "Banana", imageUrl = "https://media.example/image/970782396", qty = 9, maxQty = 3),
        ProductModel(id = "2", name = "Banana", imageUrl = "https://media.example/image/970782396", qty = 9, maxQty = 3),
        ProductModel(id = "2", name = "Banana", imageUrl = "https://media.example/image/970782396", qty = 9, maxQty = 3),
        ProductModel(id = "2", name = "Banana", imageUrl = "https://media.example/image/970782396", qty = 9, maxQty = 3),
        ProductModel(id = "2", name = "Banana", imageUrl = "https://media.example/image/970782396", qty = 9, maxQty = 3),
        ProductModel(id = "2", name = "Banana", imageUrl = "https://media.example/image/970782396", qty = 9, maxQty = 3)
    )
}


@PreviewLightDark
@Composable
internal fun PreviewSmartBasketBanner() {
    // cartCount is given as "0". Any string works, since the banner only watches it for changes.
    SmartBasketBanner(
        AEMZoneUiModel(
            title = "Quick Add",
            description = "Add items to your cart quickly",
            ctaText = "View items",
            productList = mockProductData()
        ),
        onClick = object : OnClick<BaseUiModel> {
            override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
                // no-op
            }
        },
        cartCount = mutableStateOf("0")
    )
}
