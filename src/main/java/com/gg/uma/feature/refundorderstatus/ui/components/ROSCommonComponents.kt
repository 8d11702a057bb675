/*
 * Provides shared Compose building blocks for the refund order status screens: a loading spinner,
 * an error message, a text view with tappable phone links, a list of refunded items, a summary of
 * the totals, a tender row and a shimmer placeholder. Most of them read from a
 * RefundStatusUiModel. The item list and the summary each draw nothing unless refundDetail carries
 * a non-empty refundItems list. Several of them merge child semantics so that a screen reader
 * speaks each row as one item. The preview data at the end feeds the previews of the summary and
 * the item list.
 */
package com.gg.uma.feature.refundorderstatus.ui.components

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.util.LinkifyCompat
import com.gg.uma.feature.itemdetails.utils.getPaymentText
import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.refundorderstatus.uimodel.RefundDataStatus
import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.gg.uma.feature.refundorderstatus.util.ColorUtils
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OrderSummary
import com.dornerel.mcommerce.android.model.RefundDetail
import com.dornerel.mcommerce.android.model.RefundItem
import com.dornerel.mcommerce.android.model.RefundProgress
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency
import compose.PDSGlobal

/**
 * Callers share this modifier and chain more padding or semantics onto it. Modifiers are
 * immutable, so chaining returns a new modifier and leaves this base unchanged for other callers.
 */
val horizontalPadding16dpModifier =
    Modifier
        .fillMaxWidth()
        .padding(horizontal = PDSGlobal.space400)

@Composable
internal fun LinkedText(
    modifier: Modifier = Modifier,
    content: String,
    contentDesc: String = ""
) {
    // The factory runs once per view, and the update block reapplies content and contentDesc, with
    // their links, whenever a recomposition passes new values.
    AndroidView(factory = { context ->
        TextView(context).apply {
            // Sets the font directly on the TextView because a classic Android view does not use
            // Compose typography.
            typeface =
                ResourcesCompat.getFont(
                    context,
                    com.dornerel.andztp.R.font.nunito_regular
                )
            text = content
            contentDescription = contentDesc
            // Turns digit runs that look like phone numbers into tel links. The movement method on
            // the next line is what lets a tap on those spans open the dialer. Without it the
            // links render but do nothing.
            LinkifyCompat.addLinks(this, Linkify.PHONE_NUMBERS)
            movementMethod = LinkMovementMethod.getInstance()
            // getDimension returns pixels that already include the sp scaling, so the size is set
            // in PX units to avoid applying the scaling twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dimen_16_sp))
            setTextColor(Color.parseColor("#${Integer.toHexString(ContextCompat.getColor(context, R.color.link_text))}"))
            setLinkTextColor(Color.parseColor("#${Integer.toHexString(ContextCompat.getColor(context, R.color.link_phone))}"))
        }
    }, update = { textView ->
        textView.text = content
        textView.contentDescription = contentDesc
        LinkifyCompat.addLinks(textView, Linkify.PHONE_NUMBERS)
    }, modifier = modifier)
}

@Composable
internal fun ROSLoadingScreen() {
    // Centers the spinner in all the space the caller gives it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        PDSSpinnerIndicator(modifier = Modifier, contentDescription = stringResource(id = R.string.loading))
    }
}

@Composable
internal fun ROSErrorScreen(
    text: String
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // An empty message falls back to the generic refund error string. ErrorPreview relies on
        // this path.
        PDSText(
            text =
                text.ifEmpty {
                    stringResource(R.string.refund_generic_error)
                },
            modifier = Modifier.padding(PDSGlobal.space300),
            size = TextToken.Size.Large
        )
    }
}

@Composable
internal fun RefundItemComponent(
    modifier: Modifier = Modifier,
    productName: String,
    productQuantity: Int,
    productTotal: Double,
    rowIndex: Int
) {
    val quantityLabel = stringResource(R.string.item_qty_prefix_ada)
    val totalLabel = stringResource(R.string.refund_order_confirmation_total)
    // Builds the spoken form of the quantity line: the quantity label, the number followed
    // directly by a period so the reader pauses, then the total label and the formatted total. It
    // is computed before the layout because stringResource must be called in composable scope.
    val adaText = "$quantityLabel $productQuantity.$totalLabel ${productTotal.formatCurrency()}"

    Column(
        modifier =
            modifier.semantics(mergeDescendants = true) {
                // Merges the name and quantity line into one accessibility node. Marking it as a
                // traversal group keeps the reader's focus order inside the row.
                isTraversalGroup = true
                // Gives the row its position in the parent list's collectionInfo, so a reader can
                // announce the row's place in the list. rowIndex comes from itemsIndexed, so it
                // starts at 0.
                collectionItemInfo = CollectionItemInfo(rowIndex, 1, 1, 1)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PDSText(
            text = productName,
        )
        PDSText(
            text =
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)

                    ) {
                        // The labels are bold while the values stay regular. The visual text
                        // differs from adaText, which the semantics below substitute for screen
                        // readers.
                        append(stringResource(R.string.item_qty_prefix))
                    }

                    append(" $productQuantity ")

                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)

                    ) {
                        append(stringResource(R.string.refund_order_confirmation_total))
                    }

                    append(" ${productTotal.formatCurrency()}")
                },
            modifier =
                Modifier.padding(top = PDSGlobal.space200).semantics {
                    // Replaces the annotated text for accessibility, so the reader speaks adaText
                    // rather than the bold-styled fragments.
                    contentDescription = adaText
                }
        )
    }
}

/**
 * Upper bound on the height of the nested item list in RefundItemsDetailComponent.
 */
val maxHeightForSubList = 2000.dp

@Composable
internal fun RefundItemsDetailComponent(
    isRefundRequested: Boolean,
    data: RefundStatusUiModel
) {
    // Draws nothing at all when refundItems is null or empty. This includes the dividers and the
    // heading.
    data.refundDetail?.refundItems?.let {
        if (it.isNotEmpty()) {
            Column {
                Spacer(modifier = Modifier.size(PDSGlobal.space300))
                Divider(
                    modifier = Modifier.fillMaxWidth().height(PDSGlobal.space50)
                )
            }

            Column(
                modifier = horizontalPadding16dpModifier
            ) {
                Spacer(modifier = Modifier.size(PDSGlobal.space300))

                // The heading wording depends on whether the refund is still requested (true) or
                // already refunded (false).
                PDSHeading(
                    text =
                        if (isRefundRequested) {
                            stringResource(R.string.refund_requested_items)
                        } else {
                            stringResource(R.string.refunded_items_heading)
                        },
                    size = HeadingToken.Size.XSmall
                )
                Spacer(modifier = Modifier.size(PDSGlobal.space300))
                PDSHeading(
                    text = stringResource(R.string.item_desc),
                    size = HeadingToken.Size.XXSmall
                )
                Divider(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = PDSGlobal.space200)
                            .height(PDSGlobal.borderWidth100)
                )
                // heightIn caps the list at maxHeightForSubList. A LazyColumn needs a bounded
                // height when it sits inside a vertically scrolling parent, which would otherwise
                // measure it with infinite height.
                LazyColumn(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(max = maxHeightForSubList)
                            .semantics {
                                // rowCount equals the list size and pairs with the rowIndex that
                                // each RefundItemComponent reports, e.g. three items give rows 0,
                                // 1 and 2 of 3.
                                collectionInfo =
                                    CollectionInfo(
                                        rowCount = it.size,
                                        columnCount = 1
                                    )
                            }
                ) {
                    // Missing fields become defaults: an empty name, quantity 0 and total 0.0.
                    // This way a partial item still renders as a row.
                    itemsIndexed(it) { index, item ->
                        RefundItemComponent(
                            modifier = Modifier.fillMaxWidth(),
                            productName = item.itemDescription.orEmpty(),
                            productQuantity = item.quantity ?: 0,
                            productTotal = item.total ?: 0.0,
                            rowIndex = index
                        )
                    }
                }

                Spacer(modifier = Modifier.size(PDSGlobal.space100))
                Divider(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = PDSGlobal.space300)
                            .height(PDSGlobal.borderWidth100)
                )
            }
        }
    }
}

@Composable
internal fun RefundSummaryComponent(data: RefundStatusUiModel) {
    // Total summary row
    data.refundDetail?.refundItems?.let {
        // Both conditions must hold: an empty or missing item list, or a null refundSummary,
        // leaves the summary out entirely.
        if (it.isNotEmpty() && data.refundSummary != null) {
            Column {
                Spacer(modifier = Modifier.size(PDSGlobal.space300))
                // The empty semantics block with mergeDescendants makes the label and amount one
                // node, so they are read together.
                Row(
                    modifier =
                        horizontalPadding16dpModifier
                            .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The count is used twice, to pick the plural form and as the format argument.
                    // If the summary has no count, 0 selects the zero/other form.
                    val numberOfItemsProduct = data.refundSummary?.numberOfItems ?: 0
                    PDSText(
                        text =
                            pluralStringResource(
                                R.plurals.refund_items_count,
                                numberOfItemsProduct,
                                numberOfItemsProduct
                            )
                    )
                    // The amount on the right comes from refundDetail.refundTotalAmount, not
                    // refundSummary.total. With the preview data this shows 20.00 rather than
                    // 15.00.
                    PDSText(text = (data.refundDetail?.refundTotalAmount ?: 0.0).formatCurrency())
                }

                Divider(
                    modifier =
                        horizontalPadding16dpModifier
                            .padding(vertical = PDSGlobal.space300)
                            .height(PDSGlobal.borderWidth100)
                )

                // Tax row
                Row(
                    modifier =
                        horizontalPadding16dpModifier
                            .padding(start = PDSGlobal.space200)
                            .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    PDSText(text = stringResource(R.string.refund_order_confirmation_sales_tax))
                    // Taxes come from refundSummary, and a missing value shows as 0.0.
                    PDSText(text = (data.refundSummary?.taxes ?: 0.0).formatCurrency())
                }

                Spacer(modifier = Modifier.size(PDSGlobal.space200))
            }
        }
    }
}

@Composable
internal fun ShimmerSpacer(modifier: Modifier = Modifier) {
    val shimmerColors =
        listOf(
            ColorUtils.colorShimmerStart,
            ColorUtils.colorShimmerEnd,
            ColorUtils.colorShimmerStart
        )
    // The gradient band is three times the measured width, so its colors fade gradually across the
    // placeholder rather than in a narrow stripe.
    val shimmerWidthPercentage = 3f

    // The transition is remembered outside BoxWithConstraints, so it keeps running across
    // re-measurements that change the width.
    val transition = rememberInfiniteTransition("")
    BoxWithConstraints {
        // Width and height are converted to pixels because gradient offsets are in pixels.
        val widthPx = with(LocalDensity.current) { maxWidth.toPx() }
        val heightPx = with(LocalDensity.current) { maxHeight.toPx() }
        val shimmerWidth = widthPx * shimmerWidthPercentage

        // The animation runs the band's right edge from 0 to (1 + 3) × width over one second, then
        // restarts. For a 100 px width the target is 400 px, so the band sweeps fully across and
        // past the box before jumping back.
        val shimmerXAnim =
            transition.animateFloat(
                initialValue = 0f,
                targetValue = (1 + shimmerWidthPercentage) * widthPx,
                animationSpec =
                    infiniteRepeatable(
                        animation =
                            tween(
                                durationMillis = 1000,
                                easing = FastOutSlowInEasing
                            ),
                        repeatMode = RepeatMode.Restart
                    ),
                label = ""
            ).value

        // The gradient spans from shimmerXAnim minus the band width to shimmerXAnim at a fixed y,
        // so it moves only horizontally. For a 100 px width with the animation at 200, it spans x
        // = -100 to 200.
        val brush =
            Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(shimmerXAnim - shimmerWidth, heightPx),
                end = Offset(shimmerXAnim, heightPx)
            )

        // The caller's modifier goes on the Spacer, not on BoxWithConstraints, so the caller sets
        // the placeholder's size while the constraints come from the parent.
        Spacer(
            modifier.background(brush)
        )
    }
}

@Composable
internal fun TenderItemComponent(
    isHSAFSAEnabled: Boolean = false,
    tenderItem: TenderItem
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = PDSGlobal.space200)
                .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The explicit "card type plus token" format is used only when HSA/FSA is off and the
        // banner cash checkout flag is also off. If either is enabled, the text comes from
        // getPaymentText on a single-item list. Missing cardType or tokenNumber is passed as an
        // empty string.
        val cardType: String =
            if (!isHSAFSAEnabled &&
                !UtilFeatureFlagRetriever.enableBannerCashCheckout()
            ) {
                stringResource(
                    id = R.string.refund_method_value,
                    tenderItem.cardType ?: "",
                    tenderItem.tokenNumber ?: ""
                )
            } else {
                listOf(tenderItem).getPaymentText()
            }

        PDSText(
            text = cardType,
            weight = TextToken.Weight.Bold
        )
        // refundAmount is a string. A value like "15.00" parses to 15.0, while null or unparseable
        // text shows as 0.0.
        PDSText(text = (tenderItem.refundAmount?.toDoubleOrNull() ?: 0.0).formatCurrency())
    }
}

// Preview for RefundItemComponent
@Preview(name = "Refund Item Component", showBackground = true)
@Composable
fun RefundItemComponentPreview() {
    // The arguments are positional: modifier, name, quantity 2, total 0.00 and rowIndex 1.
    RefundItemComponent(
        Modifier.fillMaxWidth(),
        "De Cecco test product Pasta - Spaghetti Pasta - Case of 20 - 16 oz each",
        2,
        0.00,
        1
    )
}

// Preview for RefundSummaryComponent
@Preview(name = "RefundSummaryComponent", showBackground = true)
@Composable
fun RefundSummeryPreview() {
    // With this data the summary shows the plural for 4 items, a total of 20.00 and taxes of 3.0.
    RefundSummaryComponent(
        rosDetailRefundRequested
    )
}

// Preview for RefundItemsDetailComponent
@Preview(name = "Refund Items DetailComponent", showBackground = true)
@Composable
fun RefundItemsDetailPreview() {
    // Passing true selects the "refund requested" heading.
    RefundItemsDetailComponent(
        true,
        rosDetailRefundRequested
    )
}

/**
 * Items 2 and 3 set only itemTotal, so their total is null and the list shows 0.0 for them.
 * The summary total is the fixed 20.00, not a sum of the items.
 */
val rosDetailRefundRequested =
    RefundStatusUiModel().apply {
        orderId = "5657575"
        refundStatus = RefundDataStatus.AWAITING_SHIPPING_LABEL
        refundDetail =
            RefundDetail(
                listOf("body 1", "body 2"),
                refundItems =
                    listOf(
                        RefundItem("item 1", quantity = 2, total = 10.00),
                        RefundItem("item 2", quantity = 2, itemTotal = 8.00),
                        RefundItem("item 3", quantity = 4, itemTotal = 9.0)
                    ),
                refundTotalAmount = 20.00,
                refundProgress =
                    RefundProgress(
                        currentStep = 1,
                        color = "GREEN",
                        steps = 3
                    ),
                tenderTypes =
                    listOf(
                        TenderItem(
                            type = PaymentType.CREDIT_CARD,
                            cardType = "VISA",
                            tokenNumber = "2345",
                            refundAmount = "15.00"
                        )
                    ),
                subTitle = "Refund requested"
            )

        // Only numberOfItems and taxes from this summary appear on screen. Its total of 15.00 is
        // not read by RefundSummaryComponent.
        refundSummary =
            OrderSummary(
                numberOfItems = 4,
                taxes = 3.0,
                total = 15.00
            )
    }

@Composable
@Preview(name = "Linked TextView", backgroundColor = 0xFFFFFFFF)
fun LinkedTextPreview() {
    // The long digit run in this text is what addLinks turns into a tappable phone link.
    LinkedText(
        content = "Your refund is not issued because some reason. Please contact us at 11234567890 if you have any additional questions."
    )
}

@Composable
@Preview(name = "ErrorUI", backgroundColor = 0xFFFFFFFF)
fun ErrorPreview() {
    ROSErrorScreen(text = "")
}
