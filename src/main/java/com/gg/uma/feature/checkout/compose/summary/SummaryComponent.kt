/*
 * Renders a checkout price summary as a scrollable, height-capped list of EstimatedItem rows in
 * Jetpack Compose. SummaryComponentUi turns an optional SummaryComponentListener into three
 * callbacks and passes them to SummaryList. SummaryList draws each item, adding a divider before
 * total or first-payment rows, and then draws its nested estimatedItems through SummaryListItem.
 * SummaryListItem chooses layout, colors, weights and decorations through the top-level helper
 * functions, and builds separate spoken text for values. Styling of the estimated-savings row also
 * depends on the value of UtilFeatureFlagRetriever.enableOrderSavingsHighlight() compared against
 * string resources, so the same item can render differently when that value changes.
 */
package com.gg.uma.feature.checkout.compose.summary

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.refundorderstatus.ui.components.maxHeightForSubList
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import compose.PDSGlobal

/**
 * Shared thickness for the dividers and for the vertical tab bar drawn beside indented rows.
 */
val size1dp = 1.dp

/**
 * Each lambda uses a safe call on the nullable listener, so with no listener every tap is a no-op
 * while the list still renders.
 */
@Composable
fun SummaryComponentUi(
    modifier: Modifier = Modifier,
    estimatedTotalList: List<EstimatedItem>,
    listener: SummaryComponentListener? = null,
    spaceTab: Boolean = false,
) {
    SummaryList(
        modifier = modifier,
        estimatedTotalList = estimatedTotalList,
        onInfoClick = { title, content, isInfoBug ->
            listener?.infoOnClick(
                title,
                content,
                isInfoBug
            )
        },
        onCOADeleted = { listener?.onCOADeleted() },
        onPromoDeleted = { promoCode -> listener?.onPromoDeleted(promoCode) },
        spaceTab = spaceTab
    )
}

/**
 * Each top-level item gets one lazy slot, and its children are composed inside that same slot, so
 * a parent and its children scroll in as one unit. Height is capped at maxHeightForSubList and
 * anything taller scrolls.
 */
@Composable
fun SummaryList(
    modifier: Modifier = Modifier,
    estimatedTotalList: List<EstimatedItem>,
    onInfoClick: (title: String, content: String, isInfoBug: Boolean) -> Unit,
    onCOADeleted: () -> Unit,
    onPromoDeleted: (promoName: String) -> Unit,
    spaceTab: Boolean = false
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = maxHeightForSubList),
    ) {
        // Items are looked up by index with no key, so they are identified only by position.
        items(estimatedTotalList.size) { index ->
            val item = estimatedTotalList[index]

            // The divider sits above the item, which separates a total or first-payment row from
            // the rows before it.
            if (item.isTotal || item.isFirstPayment) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = PDSGlobal.space300),
                    color = PDSGlobal.colorBrandBaker20,
                    thickness = size1dp
                )
            }

            // A parent with a null or empty name draws no row of its own, and only its children
            // appear.
            if (item.name.isNotNullOrEmpty()) {
                SummaryListItem(
                    item = item,
                    onInfoClick = onInfoClick,
                    onCOADeleted = onCOADeleted,
                    onPromoDeleted = onPromoDeleted,
                    spaceTab = spaceTab
                )
            }

            // A null estimatedItems is skipped. Children get the same callbacks but their own
            // estimatedItems are never read, so nesting goes only one level deep.
            item.estimatedItems?.forEach { subItem ->
                SummaryListItem(
                    item = subItem,
                    onInfoClick = onInfoClick,
                    onCOADeleted = onCOADeleted,
                    onPromoDeleted = onPromoDeleted,
                    spaceTab = spaceTab
                )
            }
        }
    }
}

/**
 * Draws one row in one of two ways: as a single full-width name text, or as a weighted name area
 * on the left with a value area on the right.
 */
@Composable
fun SummaryListItem(
    item: EstimatedItem,
    onInfoClick: (title: String, content: String, isInfoBug: Boolean) -> Unit,
    onCOADeleted: () -> Unit,
    onPromoDeleted: (promoName: String) -> Unit,
    spaceTab: Boolean = false
) {
    // getNameTextValue needs the context to look up its replacement strings.
    val context = LocalContext.current
    // IntrinsicSize.Min height lets the tab bar's fillMaxHeight match the tallest child. In the
    // highlight case the row gets rounded corners, a sunshine background and horizontal padding;
    // otherwise it gets zero radius and a white background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(
                RoundedCornerShape(
                    if (isEstimatedSavingsWithMboxB(item)) PDSGlobal.space100 else PDSGlobal.space0
                )
            )
            .background(
                if (isEstimatedSavingsWithMboxB(item)) PDSGlobal.colorGeneralSunshine50 else PDSGlobal.colorGeneralWhiteA100,

                )
            .padding(
                horizontal = if (isEstimatedSavingsWithMboxB(item)) PDSGlobal.space100 else PDSGlobal.space0
            ),

        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Full-width mode shows only the name and ignores value, sub-value, info, tab and delete
        // icons.
        if (item.isSingleValueFullWidth) {
            val isSaving = item.saving
            // A saving row uses the savings color, a larger font and centered text. Any other row
            // uses the neutral color, a smaller font and start alignment.
            val colorId = if (isSaving) {
                R.color.checkout_new_savings_color
            } else {
                com.dornerel.andztp.R.color.uma_neutral_n700
            }
            Text(
                text = item.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PDSGlobal.space300),
                color = colorResource(colorId),
                fontSize = if (isSaving) PDSGlobal.fontSize300 else PDSGlobal.fontSize100,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.nunitoSans,
                textAlign = if (isSaving) TextAlign.Center else TextAlign.Start,
            )
        } else {

            // weight(1f) gives the name area whatever width the value row leaves, so a long name
            // wraps instead of pushing the value out.
            Row(
                modifier = Modifier
                    .padding(end = PDSGlobal.space200)
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The bar is 1dp wide and fills the row height. When spaceTab is true it is
                // shortened by space50 at both top and bottom.
                if (item.showTab) {
                    Spacer(Modifier.width(PDSGlobal.space50))
                    Box(
                        Modifier
                            .padding(vertical = if (spaceTab) PDSGlobal.space50 else PDSGlobal.space0)
                            .width(size1dp)
                            .fillMaxHeight()
                            .background(PDSGlobal.colorBrandBaker20)
                    )
                    Spacer(Modifier.width(PDSGlobal.space200))
                }
                // Weight precedence: isNameExtraBold gives Bold. Otherwise isNameBold or the
                // savings-highlight case gives SemiBold. Everything else is Regular.
                PDSText(
                    text = getNameTextValue(item, context),
                    modifier = Modifier
                        .padding(vertical = PDSGlobal.space100)
                        .align(Alignment.CenterVertically),
                    color = getNameTextColor(item),
                    size = TextToken.Size.Large,
                    weight = if (item.isNameExtraBold) TextToken.Weight.Bold else if (item.isNameBold || isEstimatedSavingsWithMboxBC(
                            item
                        )
                    ) TextToken.Weight.SemiBold else TextToken.Weight.Regular,
                    textDecoration = getItemNameTextDecoration(item),
                )
                // The info icon appears only on non-promo items that have infoData. Its
                // description expands "Est." so screen readers say the full word.
                item.infoData?.let { infoData ->
                    if (!item.isPromo) {
                        Spacer(Modifier.width(PDSGlobal.space100))
                        // Because clickable comes after padding in the modifier chain, the tap
                        // region is the padded-in inner area.
                        PDSImageContainer(
                            modifier = Modifier
                                .size(PDSGlobal.sizeHeightMinH500)

                                .align(Alignment.CenterVertically)
                                .padding(PDSGlobal.space50)
                                .clickable {
                                    onInfoClick(
                                        infoData.title,
                                        infoData.content,
                                        infoData.isInfoBug
                                    )
                                },
                            id = R.drawable.ic_infosheet,
                            contentDescription = item.name.replace("Est.", "Estimated") + ", info.",
                        )
                    }
                }
                // The if/else-if pairing means that whenever the promo delete icon shows, the COA
                // delete icon is never shown. A promo flagged isOrderConfirmationPromo gets no
                // promo icon and falls through to the COA check.
                if (item.isPromo && !item.isOrderConfirmationPromo) {
                    Spacer(Modifier.width(PDSGlobal.space100))
                    PromoUI(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        stringResource(R.string.delete_the_promo, item.name)
                    ) {
                        // The callback receives the raw item.name, not the rewritten display text.
                        onPromoDeleted(item.name)
                    }
                } else if (item.isNewCheckoutCOA) {
                    Spacer(Modifier.width(PDSGlobal.space100))
                    PromoUI(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        contentDesc = stringResource(R.string.uma_checkout_coa_remove_desc),
                    ) {
                        onCOADeleted()
                    }
                }
            }

            // The value row has no weight, so it measures to its own content first.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // isSubValue alone is not enough; subValue must also be non-null. Because a
                // line-through is not spoken, the content description appends "striked through.".
                if (item.isSubValue && item.subValue.isNull().not()) {
                    PDSText(
                        modifier = Modifier
                            .padding(top = PDSGlobal.space100)
                            .semantics {
                                contentDescription = "${item.subValue ?: ""} striked through."
                            },
                        text = item.subValue ?: "",
                        color = getSubValueTextColor(item),
                        size = TextToken.Size.Small,
                        textDecoration = TextDecoration.LineThrough
                    )
                    Spacer(Modifier.width(PDSGlobal.space200))
                }
                // A blank value hides the value text, though a sub-value can still show.
                if (item.value.isNotBlank()) {
                    // Screen readers hear this text instead of the visible value, and the first
                    // matching branch wins. A struck-through row whose lowercased name contains
                    // "pickup fee" gets a price announcement. A value equal, ignoring case, to the
                    // free-with-pass resource gets a fixed announcement. A saving row gets the
                    // savings wording. For example, a saving row valued "$5.00" announces
                    // value_item_with_savings formatted with "$5.00".
                    val adaTextValue =
                        if (item.isValueStrikeThru && item.name.lowercase()
                                .contains("pickup fee")
                        ) {
                            stringResource(
                                R.string.fresh_pass_striked_price_announcement,
                                item.value
                            )
                        } else if (item.value.equals(
                                stringResource(R.string.free_with_fresh_pass_flash_dug),
                                true
                            )
                        ) {
                            stringResource(R.string.your_price_free_with_fresh_pass_flash_dug_announcement)
                        } else if (item.saving) {
                            stringResource(
                                R.string.value_item_with_savings,
                                item.value
                            )
                        } else {
                            item.value
                        }
                    PDSText(
                        text = item.value,
                        modifier =
                        Modifier
                            .padding(horizontal = PDSGlobal.space100)
                            .background(
                                if (isEstimatedSavingsWithMboxBC(item)) PDSGlobal.colorGeneralSunshine50 else PDSGlobal.colorGeneralWhiteA100,
                            )
                            .semantics {
                                contentDescription = adaTextValue
                            },
                        color = getValueTextColor(item),
                        size = TextToken.Size.Large,
                        weight = if (item.isValueBold || isEstimatedSavingsWithMboxBC(item)) TextToken.Weight.SemiBold else TextToken.Weight.Regular,
                        textDecoration = getItemValueTextDecoration(item),
                    )
                }
            }
        }
        // This zero-width spacer sits inside the Row, so it only raises the row's minimum height
        // to space100 and adds no space below the row.
        if (isEstimatedSavingsWithMboxB(item)) {
            Spacer(Modifier.height(PDSGlobal.space100))
        }
    }
}


/**
 * Shared delete icon for both promo and COA removal, with the caller supplying the spoken
 * description. Since clickable follows padding, the padding around the icon is not part of the tap
 * area.
 */
@Composable
fun PromoUI(
    modifier: Modifier,
    contentDesc: String,
    onPromoDelete: () -> Unit
) {
    PDSImageContainer(
        modifier = modifier
            .size(PDSGlobal.sizeHeightMinH400)
            .padding(PDSGlobal.space100)
            .clickable { onPromoDelete() },
        id = R.drawable.ic_cancel_v2,
        contentDescription = contentDesc
    )
}

/**
 * The preview covers tabbed rows, a nested group, a saving row, bold name and value, a sub-value
 * with info, and a struck-through value, all with no-op callbacks.
 */
@Preview
@Composable
fun PreviewSummaryComponent() {
    SummaryList(
        estimatedTotalList = listOf(

            EstimatedItem(
                name = "Item",
                value = "$30.00",
                showTab = true,
                isFreshPass = false
            ),
            EstimatedItem(
                name = "Item",
                value = "$30.00",
                showTab = true,
                isFreshPass = false,
                estimatedItems = listOf(EstimatedItem(
                    name = "Item1",
                    value = "$15.00",
                    isFreshPass = true,
                ),
                    EstimatedItem(
                        name = "Item2",
                        value = "$15.00",
                        isFreshPass = true,
                    ),)
            ),
            EstimatedItem(
                name = "Item",
                value = "$30.00",
                saving = true,
                showTab = false,
            ),
            EstimatedItem(
                name = "Item",
                value = "$30.00",
                isNameBold = true,

                ),
            EstimatedItem(
                name = "Item",
                value = "$30.00",
                isValueBold = true,
                ),
            EstimatedItem(
                name = "Item1",
                value = "$30.00",
                isFreshPass = true,
            ),EstimatedItem(
                name = "Item2",
                value = "$10.00",
                isFreshPass = true,
                infoData = InfoData(
                    title = "Title",
                    content = "Content",
                    isInfoBug = false
                ),
                subValue = "$20.00"
            ),EstimatedItem(
                name = "Item3",
                value = "$15.00",
                isFreshPass = true,

            ),EstimatedItem(
                name = "Item4",
                value = "$15.00",
                isValueStrikeThru = true,
                isFreshPass = true,

            )
        ),
        onInfoClick = { _, _, _ -> },
        onCOADeleted = {},
        onPromoDeleted = {}
    )
}

/**
 * Returns Positive only when the item is a saving and a promo and its name contains "Freshpass"
 * ignoring case. For example, a saving promo named "FreshPass Savings" is Positive, and the same
 * item with saving false is NeutralMedium.
 */
fun getNameTextColor(item: EstimatedItem): TextToken.Color {
    return if (item.saving && item.isPromo && item.name.contains("Freshpass", ignoreCase = true)) {
        TextToken.Color.Positive
    } else {
        TextToken.Color.NeutralMedium
    }
}

/**
 * Savings are shown as Positive unless the value is struck through or the item is in the
 * savings-highlight case, which stays NeutralMedium. The only call in this file uses the default
 * true for showSavingsColoredText.
 */
fun getValueTextColor(item: EstimatedItem, showSavingsColoredText: Boolean = true): TextToken.Color {
    return if (item.saving && !item.isValueStrikeThru && showSavingsColoredText && !isEstimatedSavingsWithMboxBC(item)) {
        TextToken.Color.Positive
    } else {
        TextToken.Color.NeutralMedium
    }
}

fun getSubValueTextColor(item: EstimatedItem): TextToken.Color {
    // A shipping-fee sub-value uses NeutralMedium and every other sub-value uses NeutralHigh.
    return if (item.isShippingFee) TextToken.Color.NeutralMedium else TextToken.Color.NeutralHigh
}

fun getItemNameTextDecoration(item: EstimatedItem): TextDecoration {
    val decorations = mutableListOf<TextDecoration>().apply {
        if (item.isNameUnderlined) add(TextDecoration.Underline)
    }
    // Falling back to None means combine always gets at least one entry, and a list of just None
    // yields no decoration.
    if (decorations.isEmpty()) {
        decorations.add(TextDecoration.None)
    }
    return TextDecoration.combine(decorations.toList())
}

fun getItemValueTextDecoration(item: EstimatedItem): TextDecoration {
    val decorations = mutableListOf<TextDecoration>().apply {
        if (item.isValueUnderlined) add(TextDecoration.Underline)
        // Both flags can apply together. For example, an underlined and struck-through value gets
        // Underline plus LineThrough combined.
        if (item.isValueStrikeThru) add(TextDecoration.LineThrough)
    }
    if (decorations.isEmpty()) {
        decorations.add(TextDecoration.None)
    }
    return TextDecoration.combine(decorations.toList())
}

/**
 * This rewrite affects display only. The replacements are case-sensitive and run in order, each on
 * the result of the one before. The last two use localized strings.
 */
fun getNameTextValue(item: EstimatedItem, context: Context) =
    item.name
        .replace("Est.", "Estimated")
        .replace(
            "samplegrocer",
            "Sample"
        )
        .replace(
            oldValue = "Club Card Savings",
            newValue = context.getString(R.string.member_price_savings)
        )
        .replace(
            oldValue = "Just for U Savings",
            newValue = context.getString(R.string.new_card_savings_j4u)
        )

/**
 * True when the name matches estimated_saving_title ignoring case and the flag value equals either
 * mbox_content_b or mbox_content_c. This check runs several times per row composition.
 */
private fun isEstimatedSavingsWithMboxBC(item: EstimatedItem) =
    (item.name.equals(
        BannerUtils.getString(R.string.estimated_saving_title),
        true
    ) && (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_b) || UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(
        R.string.mbox_content_c
    )))

/**
 * This is a narrower case than the check above, matching only mbox_content_b. With mbox_content_c,
 * the bolder, highlighted value text still applies, but the row container gets no rounded
 * highlight.
 */
private fun isEstimatedSavingsWithMboxB(item: EstimatedItem) =
    (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_b) && item.name.equals(
        BannerUtils.getString(R.string.estimated_saving_title),
        true
    ))
