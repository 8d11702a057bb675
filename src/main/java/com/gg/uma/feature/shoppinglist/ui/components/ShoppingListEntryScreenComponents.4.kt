package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.dornerel.coreui.components.DefaultContextualCardIcon
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Covers the whole available area so the spinner sits in the middle of the screen, not just of its
 * parent's content.
 */
@Composable
fun ShowProgressDialog() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        PDSSpinnerIndicator(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            color = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = "",
        )
    }
}

@Composable
@Preview
fun EmptyListImageViewPreview() {
    // Modifier order matters here: the background is applied before the padding so the rounded
    // fill covers the padded area. The padding comes before verticalScroll, so the inset stays
    // fixed while only the children scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                PDSTheme.colorBackgroundBaseline,
                RoundedCornerShape(PDSGlobal.space200),
            )
            .fillMaxSize()
            .padding(PDSGlobal.space400)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val title = stringResource(R.string.my_list_new_ui_text)
        EmptyListTitleView(title)
        EmptyShoppingListContextualCard(
            title = stringResource(R.string.shopping_list_title),
            ctaText = stringResource(R.string.add_an_item_new),
            onCtaClick = {},
            onSecondaryIconClick = {},
            item3DViewClick = {},
        )
        ViewAllItemsDealsLink {
        }
        ShoppingListContextualCard(
            data = ContextualCardData(
                title = "Shopping list",
                itemCount = 8,
                productImages = listOf(
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                ),
            ),
            findItemsOnlyPreview = true,
            onContextualCardClick = {},
            onConvert = {},
            onDismiss = {},
        )

        QuickListContextualCard(
            data = ContextualCardData(
                title = "Quick list starter",
                itemCount = 8,
                productImages = listOf(
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                    Pair(
                        "https://images.shop.example/product/137050452",
                        "product",
                    ),
                ),
            ),
            onContextualCardClick = {},
        )
        ShoppingListImportListDwellBannerView {
        }
    }
}

@Composable
fun ShoppingListDwellBannerView(
    title: String,
    imageId: Int,
    onclickAction: () -> Unit,
) {
    // clickable comes first in the chain, so the touch target spans the full row, including the
    // border and inner padding.
    Row(
        modifier = Modifier
            .clickable(
                onClickLabel = "Open",
                role = Role.Button,
                onClick = onclickAction,
            )
            .fillMaxWidth()
            .border(
                1.dp,
                PDSTheme.colorOutlineNeutralLow,
                RoundedCornerShape(PDSGlobal.space200),
            )
            .background(
                PDSTheme.colorBackgroundBaseline,
                RoundedCornerShape(PDSGlobal.space200),
            )
            .padding(horizontal = PDSGlobal.space300, vertical = PDSGlobal.space400),
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // imageId is passed through as a drawable resource id, so it must be a valid resource or
        // the lookup fails at runtime.
        DefaultContextualCardIcon(iconRes = imageId)
        PDSHeading(
            text = title,
            size = HeadingToken.Size.XXSmall,
        )
    }
}
