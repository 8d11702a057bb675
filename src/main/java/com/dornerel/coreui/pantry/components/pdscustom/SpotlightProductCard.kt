/*
 * Draws a product card for a spotlight row, made of an image, a price block, a product name of at
 * most two lines and a stepper that changes either a count or a weight. The public card picks its
 * frame style from the redesign flag and passes the stepper values to one of two private steppers.
 * Each stepper keeps its own copy of the value in remembered state, which resets whenever the
 * caller passes a new value, and reports taps through onQuantityUpdate as an Any holding an Int or
 * a Double. A second overload adds carousel position semantics and then delegates to the first.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.price.PDSPrice
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperIcon
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.coreui.pantry.components.text.PDSMidEllipsisText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme
import java.util.Locale

/**
 * Count that means nothing is in the cart yet. At this value the regular stepper shows the add
 * label with a plus icon instead of the full stepper.
 */
internal const val DEFAULT_QUANTITY = 0

/**
 * Weight that means nothing is selected yet. At this value the weighted stepper shows only the
 * select-weight label and no icons.
 */
internal const val DEFAULT_WEIGHT_QUANTITY = 0.0

/**
 * Lowest count at which the regular stepper's leading icon gets a decrease description. Below it,
 * that icon is a plus with an empty description.
 */
internal const val NON_WEIGHTED_PRODUCT_MIN_QUANTITY = 1

/**
 * This is PDS Custom Spotlight product card component.
 * It shows the product images, price and product name. This will have the stepper to update the weight or quantity of the product.
 */
@Composable
fun SpotlightProductCard(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    approxLabelText: String? = null,
    originalPrice: String? = null,
    weightedPrice: String? = null,
    price: String,
    productPriceContentDescription: String? = null,
    description: String,
    maxQuantity: Int,
    maxWeight: Double,
    quantity: Int,
    weight: Double,
    weightIncrement: Double,
    priceUnit: String,
    isToShowWeight: Boolean = false,
    enableSpotlightBannerRedesign: Boolean = false,
    isLoggedIn: Boolean = false,
    onClick: () -> Unit,
    onQuantityUpdate: ((Any) -> Unit),
    onWeightClick: ((Double) -> Unit)? = null
) {

    // With the redesign flag, the corner radius, border width and elevation all use zero tokens
    // and the border is white. Without it, the card gets the 200 radius, a grey border of width
    // 100 and 1.dp of elevation.
    val borderRadius = if (enableSpotlightBannerRedesign) {
        PDSGlobal.borderRadius0
    } else {
        PDSGlobal.borderRadius200
    }
    val borderStroke = if (enableSpotlightBannerRedesign) {
        BorderStroke(PDSGlobal.borderWidth0, PDSGlobal.colorGeneralWhiteA100)
    } else {
        BorderStroke(PDSGlobal.borderWidth100, PDSGlobal.colorGeneralGrey30)
    }
    val elevation = if (enableSpotlightBannerRedesign) {
        PDSGlobal.space0
    } else {
        1.dp
    }
    // Semantics run before clickable, so the whole card is announced as one button named by the
    // product description. The click label comes from a string resource, and onClick fires when
    // the card itself is tapped.
    Card(
        modifier = modifier
            .semantics {
            contentDescription = description
            role = Role.Button
        }
            .clickable(
                onClickLabel = stringResource(id = R.string.uma_core_ui_spotlight_products_card_content_description),
                onClick = onClick
            ),
        shape = RoundedCornerShape(borderRadius),
        backgroundColor = PDSGlobal.colorGeneralWhiteA100,
        border = borderStroke,
        elevation = elevation
    ) {
        // The row puts the fixed-size image before the text column. The image is centred
        // vertically, while the column stays top-aligned.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The image is hidden from accessibility because the card's description already names
            // the product. A null imageUrl is passed on as an empty string.
            PDSImage(
                modifier = Modifier
                    .padding(PDSGlobal.space50)
                    .width(PDSGlobal.sizeWidth1300)
                    .height(PDSGlobal.sizeHeight1300).semantics {
                        invisibleToUser()
                    }.align(Alignment.CenterVertically),
                url = imageUrl ?: "",
                contentDescription = ""
            )
            // The price, the name and the stepper stack downward with a fixed gap between them.
            Column(
                modifier = Modifier.padding(PDSGlobal.space200),
                verticalArrangement = Arrangement.spacedBy(
                    PDSGlobal.sizeHeight50,
                    Alignment.Top
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // Missing optional texts become empty strings. The approx label is uppercased
                // using the device default locale, so that locale's case rules apply. When
                // originalPrice is non-empty it is passed as the strike price, and the price text
                // gets the sunshine background; otherwise its background is transparent.
                PDSPrice(
                    productPrice = price,
                    strikePrice = originalPrice.orEmpty(),
                    weightedPrice = weightedPrice.orEmpty(),
                    approxLabel = approxLabelText?.uppercase(Locale.getDefault()).orEmpty(),
                    productPriceDescription = productPriceContentDescription.orEmpty(),
                    productPriceTextBackgroundColor = if (originalPrice.isNullOrEmpty()) {
                        PDSTheme.colorBackgroundTransparent
                    } else {
                        PDSGlobal.colorGeneralSunshine50
                    },
                    productPriceTextColor = TextToken.Color.NeutralHigh,
                    weightedPriceTextColor = TextToken.Color.NeutralMedium,
                )
                // The name is hidden from accessibility so that the description is not read twice,
                // since the card's contentDescription already carries it.
                PDSMidEllipsisText(
                    label = description,
                    modifier = Modifier.semantics {
                        invisibleToUser()
                    },
                    mColor = TextToken.Color.NeutralHigh,
                    mFontSize = TextToken.Size.Small,
                    maxLines = 2
                )
                // isToShowWeight alone chooses the stepper. The weighted path ignores quantity and
                // maxQuantity, and the regular path ignores weight, weightIncrement, maxWeight,
                // priceUnit and onWeightClick.
                if (isToShowWeight) {
                    // A null onWeightClick becomes a no-op here, because the private stepper takes
                    // a non-null callback.
                    PDSWeightedSpotlightStepper(
                        modifier = Modifier
                            .align(Alignment.End)
                            .semantics(true) {},
                        stepperWeight = weight,
                        stepperPriceUnit = priceUnit,
                        weightIncrement = weightIncrement,
                        description = description,
                        maxWeight = maxWeight,
                        onQuantityUpdate = { onQuantityUpdate(it) },
                        onWeightClick = { onWeightClick?.invoke(it) }
                    )
                } else {
                    // isLoggedIn reaches only this stepper, where it controls whether tapping the
                    // add label raises the count.
                    PDSRegularSpotlightStepper(
                        modifier = Modifier
                            .align(Alignment.End)
                            .semantics(true) {},
                        stepperQuantity = quantity,
                        description =  description,
                        maxQuantity = maxQuantity,
                        isLoggedIn = isLoggedIn,
                        onQuantityUpdate = { onQuantityUpdate(it) }
                    )
                }
            }
        }
    }
}

@Composable
private fun PDSWeightedSpotlightStepper(
    modifier: Modifier,
    stepperWeight: Double,
    stepperPriceUnit: String,
    weightIncrement: Double,
    description: String,
    maxWeight: Double,
    onQuantityUpdate: ((Any) -> Unit),
    onWeightClick: ((Double) -> Unit)
) {
    // Keyed on stepperWeight, so a new weight from the caller replaces the local value. Between
    // those changes, taps update the display at once without waiting for the caller.
    var weight by remember(stepperWeight) { mutableDoubleStateOf(stepperWeight) }
    // At zero the stepper is announced as the select-weight prompt plus the name. Otherwise it is
    // announced as the weight, a unit-of string and the name.
    val stepperContentDescription = if (weight == DEFAULT_WEIGHT_QUANTITY.toDouble()) {
        "${stringResource(id = R.string.uma_core_ui_select_weight)} $description"
    } else "$weight ${stringResource(id = R.string.spotlight_unit_of)} $description"

    // The decrease and increase descriptions both embed the current weight. The max-weight message
    // is added only when the weight equals maxWeight exactly.
    val stepperDecreaseQuantityContentDescription =
        stringResource(R.string.coreui_stepper_view_decrease_quantity, weight, description)
    val maxWeightReachedMessage =
        if (weight == maxWeight) stringResource(R.string.spotlight_max_quantity) else ""
    val stepperIncreaseQuantityContentDescription =
        stringResource(
            R.string.coreui_stepper_view_increase_quantity,
            "$weight $maxWeightReachedMessage",
            description
        )

    // At zero the stepper is label-only and both icons are null. Above zero it becomes a full
    // stepper with minus or trash on the left and plus on the right.
    PDSStepper(
        modifier = modifier.semantics {
            contentDescription = stepperContentDescription
        },
        size = PDSStepperSize.SMALL,
        configuration = if (weight == DEFAULT_WEIGHT_QUANTITY.toDouble()) PDSStepperConfiguration.LABEL_ONLY else PDSStepperConfiguration.STEPPER,
        leadingIcon = if (weight > DEFAULT_WEIGHT_QUANTITY) { { colors, dimens ->
            PDSStepperIcon(
                icon = if (weight == weightIncrement) painterResource(R.drawable.trash_outlined_16) else painterResource(
                    R.drawable.minus_outlined_16
                ),
                variant = PDSStepperVariant.FILLED,
                contentDescription = if (weight >= weightIncrement) stepperDecreaseQuantityContentDescription else "",
                colors = colors,
                dimensions = dimens
            )
        } } else null,
        trailingIcon = if (weight > DEFAULT_WEIGHT_QUANTITY.toDouble()) { { colors, dimens ->
            PDSStepperIcon(
                icon = painterResource(R.drawable.plus_outlined_16),
                variant = PDSStepperVariant.FILLED,
                contentDescription = stepperIncreaseQuantityContentDescription,
                colors = colors,
                dimensions = dimens
            )
        } } else null,
        label = { colors, dimens ->
            PDSStepperLabel(
                if (weight > DEFAULT_WEIGHT_QUANTITY.toDouble()) "${weight} $stepperPriceUnit" else stringResource(R.string.uma_core_ui_select_weight),
                colors = colors,
                dimensions = dimens
            )
        },
        onLabelClick = if (weight in 0.0..<maxWeight) { { onWeightClick(weight) } } else null,
        onDecrementClick = if (weight >= 0) { {
            // Subtracts one increment while the weight is above zero. A remainder below half an
            // increment (from a weight under one increment, or the rounding drift that steps of
            // 0.1 leave) becomes 0.0, so the weight never goes negative and does reach zero. At
            // zero the branch resets to 0.0 and still reports it, so the caller hears about every
            // tap.
            if (weight > DEFAULT_WEIGHT_QUANTITY.toDouble()) {
                // Worked example with an increment of 0.25 and a threshold of 0.125. From 0.5 the
                // result is 0.25, which is kept. From 0.3 the result is 0.05, which becomes 0.0.
                weight = (weight - weightIncrement).takeIf { it >= weightIncrement / 2 } ?: DEFAULT_WEIGHT_QUANTITY
                onQuantityUpdate(weight)
            } else {
                weight = DEFAULT_WEIGHT_QUANTITY.toDouble()
                onQuantityUpdate(DEFAULT_WEIGHT_QUANTITY.toDouble())
            }
        } } else null,
        onIncrementClick = if (weight < maxWeight) { {
            // There is no clamp here. The button is removed on the next composition once the
            // weight is no longer below maxWeight. For example, with a maximum of 5.0 and steps of
            // 0.25, a tap at 4.75 gives 5.0 and then no increment handler.
            weight += weightIncrement
            onQuantityUpdate(weight)
        } } else null
    )
}

@Composable
private fun PDSRegularSpotlightStepper(
    modifier: Modifier,
    stepperQuantity : Int,
    description: String,
    maxQuantity: Int,
    isLoggedIn: Boolean = false,
    onQuantityUpdate: ((Any) -> Unit)
) {
    // Like the weighted stepper, this keeps a local count keyed on the caller's value, so a new
    // stepperQuantity resets it.
    var quantity by remember(stepperQuantity) { mutableIntStateOf(stepperQuantity) }
    // At zero the stepper is announced as the add label plus the name. Otherwise it is announced
    // as the count, a unit-of string and the name.
    val stepperContentDescription = if (quantity == DEFAULT_QUANTITY) {
        "${stringResource(id = R.string.uma_coreui_add)} $description"
    } else "$quantity ${stringResource(id = R.string.spotlight_unit_of)} $description"

    // The increase description embeds the count, followed by the max message when the count equals
    // maxQuantity.
    val stepperDecreaseQuantityContentDescription = stringResource(R.string.coreui_stepper_view_decrease_quantity, quantity, description)
    val maxQuantityReachedMessage = if(quantity == maxQuantity) stringResource(R.string.spotlight_max_quantity) else ""
    val stepperIncreaseQuantityContentDescription = stringResource(R.string.coreui_stepper_view_increase_quantity, "$quantity $maxQuantityReachedMessage", description)
    PDSStepper(
        modifier = modifier.semantics {
        contentDescription = stepperContentDescription
    },
        size = PDSStepperSize.SMALL,
        configuration = if(quantity == DEFAULT_QUANTITY) PDSStepperConfiguration.LEADING_ICON else PDSStepperConfiguration.STEPPER,
        leadingIcon = { colors, dimens ->
            PDSStepperIcon(
                icon = painterResource(
                    getStepperLeadingIcon(quantity)
                ),
                variant = PDSStepperVariant.FILLED,
                contentDescription = if (quantity >= NON_WEIGHTED_PRODUCT_MIN_QUANTITY) stepperDecreaseQuantityContentDescription else "",
                colors = colors,
                dimensions = dimens
            )
        },
        trailingIcon = if (quantity > DEFAULT_QUANTITY) { { colors, dimens ->
            PDSStepperIcon(
                icon = painterResource(R.drawable.plus_outlined_16),
                variant = PDSStepperVariant.FILLED,
                contentDescription = stepperIncreaseQuantityContentDescription,
                colors = colors,
                dimensions = dimens
            )
        } } else null,
        label = { colors, dimens ->
            PDSStepperLabel(
                if (quantity == DEFAULT_QUANTITY) {
                    stringResource(id = R.string.uma_coreui_add)
                } else {
                    quantity.toString()
                },
                colors = colors,
                dimensions = dimens
            )
        },
        onLabelClick = if (quantity == DEFAULT_QUANTITY) { {
            if (isLoggedIn) {
                quantity += 1
            }
            onQuantityUpdate(quantity)
        } } else null,
        onDecrementClick = if (quantity > DEFAULT_QUANTITY) { {
            quantity -= 1
            onQuantityUpdate(quantity)
        } } else null,
        onIncrementClick = if (quantity < maxQuantity) { {
            quantity += 1
            onQuantityUpdate(quantity)
        } } else null
    )
}

/**
 * Maps a count to the leading icon: plus at exactly 0 and minus for any other value.
 */
@Composable
private fun getStepperLeadingIcon(count: Int): Int {
    if (count == 0) return R.drawable.plus_outlined_16
    return R.drawable.minus_outlined_16
}

/**
 * Preview with sample data. isToShowWeight is true, so the weighted stepper is drawn; since the
 * weight of 0.25 equals the increment, it shows trash, the weight and lb. The quantity values are
 * unused on this path.
 */
@PDSPreview
@Composable
fun PreviewSpotlightProductCard() {
    SpotlightProductCard(
        modifier =
        Modifier
            .defaultMinSize(
                PDSGlobal.sizeWidth2200,
                PDSGlobal.sizeHeight1600
            ),
        imageUrl = "https://images.example/product/136010014",
        approxLabelText = "approx",
        originalPrice = "3.4",
        weightedPrice = "$1.17 / ounce",
        price = "$7.9 lb",
        productPriceContentDescription = "approximately $7.9 lb per lb Original Price3.4: (0/0.05lb)" ,
        description = "Clover Organic Milk Reduced Fat 2% - Gallon",
        maxQuantity = 20,
        maxWeight = 5.0,
        quantity = 0,
        weight = 0.25,
        weightIncrement = 0.25,
        priceUnit = "lb",
        isToShowWeight = true,
        enableSpotlightBannerRedesign = false,
        onClick = {},
        onQuantityUpdate = {},
        onWeightClick = {}
    )
}

/**
 * The spotlight card as one item of a carousel: positionInCarousel (1-based) and
 * totalProductCountInParentCarousel tell accessibility services where the card sits in its row
 * of totalProductCountInParentCarousel cards. The labels the card takes are the ones above.
 */
@Composable
fun SpotlightProductCard(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    approxLabelText: String? = null,
    originalPrice: String? = null,
    weightedPrice: String? = null,
    price: String,
    productPriceContentDescription: String? = null,
    description: String,
    maxQuantity: Int,
    maxWeight: Double,
    quantity: Int,
    weight: Double,
    weightIncrement: Double,
    priceUnit: String,
    isToShowWeight: Boolean = false,
    enableSpotlightBannerRedesign: Boolean = false,
    isLoggedIn: Boolean = false,
    onClick: () -> Unit,
    onQuantityUpdate: ((Any) -> Unit),
    onWeightClick: ((Double) -> Unit)? = null,
    positionInCarousel: Int,
    totalProductCountInParentCarousel: Int
) {
    // Has no defaults for the two carousel parameters, so this call, which leaves them out,
    // resolves to the first overload. The carousel semantics are placed first on the modifier
    // chain, ahead of the inner card's own semantics and click handling.
    SpotlightProductCard(
        modifier = modifier.semantics {
            // The item info is set only when both numbers are positive, and otherwise left out.
            // The total is used here only in that check. A 1-based position maps to a 0-based
            // column, so position 3 becomes columnIndex 2, always in row 0 with a span of 1.
            if (positionInCarousel > 0 && totalProductCountInParentCarousel > 0) {
                this[androidx.compose.ui.semantics.SemanticsProperties.CollectionItemInfo] =
                    androidx.compose.ui.semantics.CollectionItemInfo(
                        rowIndex = 0,
                        rowSpan = 1,
                        columnIndex = positionInCarousel - 1,
                        columnSpan = 1
                    )
            }
        },
        imageUrl = imageUrl,
        approxLabelText = approxLabelText,
        originalPrice = originalPrice,
        weightedPrice = weightedPrice,
        price = price,
        productPriceContentDescription = productPriceContentDescription,
        description = description,
        maxQuantity = maxQuantity,
        maxWeight = maxWeight,
        quantity = quantity,
        weight = weight,
        weightIncrement = weightIncrement,
        priceUnit = priceUnit,
        isToShowWeight = isToShowWeight,
        enableSpotlightBannerRedesign = enableSpotlightBannerRedesign,
        isLoggedIn = isLoggedIn,
        onClick = onClick,
        onQuantityUpdate = onQuantityUpdate,
        onWeightClick = onWeightClick
    )
}
