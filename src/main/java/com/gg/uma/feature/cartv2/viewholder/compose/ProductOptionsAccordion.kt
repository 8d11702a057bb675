/*
 * Shows a cart product's chosen options as a collapsible list: a tappable header with a show/hide
 * label and arrow, and an animated block of option rows below it. ProductOptionsAccordion collects
 * the expanded flag from a StateFlow and passes a plain Boolean to the stateless
 * ProductOptionsContent. Taps go back to the caller through onToggleClick, and the flow's owner
 * must update it before the list opens or closes. Each option row shows a bold type label, then
 * the name, with a surcharge only when the price is positive. The last two functions render fixed
 * sample data.
 */
package com.gg.uma.feature.cartv2.viewholder.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.pharmacy.R as PharmacyR

import compose.PDSGlobal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ProductOptionsAccordion(
    productModel: ProductModel,
    isExpandedState: StateFlow<Boolean>,
    onToggleClick: () -> Unit,
) {
    // Recomposes whenever the flow emits; nothing in this file writes to the flow.
    val isExpanded by isExpandedState.collectAsState()

    ProductOptionsContent(
        productModel = productModel,
        isExpanded = isExpanded,
        onToggleClick = onToggleClick,
    )
}

@Composable
fun ProductOptionSingleComponent(option: OptionsItem) {
    // Shows one option row with no header, toggle or animation.
    Column {
        OptionsItemRow(option)
    }
}

@Composable
fun ProductOptionsContent(
    productModel: ProductModel,
    isExpanded: Boolean,
    onToggleClick: () -> Unit,
) {
    Column {
        OptionsHeader(isExpanded = isExpanded, onToggleClick = onToggleClick)
        // Entry combines a slide, an expansion anchored at the top and a fade that starts at 0.3
        // alpha. Exit uses the matching slide, a default shrink and a full fade.
        AnimatedVisibility(
            visible = isExpanded,
            enter =
                slideInVertically() +
                    expandVertically(expandFrom = Alignment.Top) +
                    fadeIn(initialAlpha = 0.3f),
            exit =
                slideOutVertically() +
                    shrinkVertically() +
                    fadeOut(),
        ) {
            // When optionsItem is null or empty, the expanded area renders nothing, but the header
            // still shows and still toggles.
            productModel.optionsItem?.let { items ->
                Column {
                    items.forEach { item ->
                        OptionsItemRow(item)
                    }
                }
            }
        }
    }
}

@Composable
fun OptionsItemRow(option: OptionsItem) {
    val annotatedString =
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = TextToken.Weight.Bold.weight)) {
                append("${option.type}: ")
            }
            // A blank or non-numeric price becomes 0.0 and is treated as no surcharge. For
            // example, "1.5" appends the name plus " (+$" and the formatPrice text, while "0.0" or
            // "abc" appends only the name.
            val price = option.price.toDoubleOrNull() ?: 0.0
            if (price > 0.0) {
                append("${option.name} (+\$${price.formatPrice()})")
            } else {
                append(option.name)
            }
        }
    PDSText(annotatedString)
}

@Composable
fun OptionsHeader(
    isExpanded: Boolean,
    onToggleClick: () -> Unit,
) {
    // mergeDescendants lets accessibility services treat the label and arrow as one element, and
    // the whole row, not just the text, receives the click.
    Row(
        modifier =
            Modifier
                .semantics(mergeDescendants = true) { }
                .clickable { onToggleClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PDSText(
            text =
                if (isExpanded) {
                    // The label names the action the next tap performs: hide while the list is
                    // open, show while it is closed.
                    stringResource(id = R.string.hide_customizations)
                } else {
                    stringResource(
                        id = R.string.show_customizations,
                    )
                },
        )
        // The arrow points up while expanded and down while collapsed. Its empty description
        // leaves the text label to carry the meaning.
        PDSImageContainer(
            modifier =
                Modifier
                    .padding(horizontal = PDSGlobal.space100, vertical = PDSGlobal.space200)
                    .size(PDSGlobal.sizeWidth400),
            resId =
                if (isExpanded) {
                    PharmacyR.drawable.ic_arrow_up
                } else {
                    PharmacyR.drawable.ic_arrow_down
                },
            contentDescription = "",
        )
    }
}

@Composable
fun ProductOptionsAccordionPreview() {
    // A MutableStateFlow fixed at true keeps the list open, and the no-op callback means header
    // taps change nothing. The "0.0" prices show names without a surcharge, and the embedded
    // newline shows a name spanning two lines.
    ProductOptionsAccordion(
        productModel =
            ProductModel(
                optionsItem =
                    arrayListOf(
                        OptionsItem(type = "Bread", name = "Option 1", price = "0.0"),
                        OptionsItem(type = "Toppings", name = "Option 2\nlarge", price = "0.0"),
                        OptionsItem(type = "Sauce", name = "Option 3", price = "0.0"),
                    ),
            ),
        isExpandedState = MutableStateFlow(true),
        onToggleClick = {},
    )
}

@Composable
fun ProductOptionSingleComponentPreview() {
    // Renders a single bold-typed row without the accordion around it.
    ProductOptionSingleComponent(OptionsItem(type = "Bread", name = "Option 1", price = "0.0"))
}
