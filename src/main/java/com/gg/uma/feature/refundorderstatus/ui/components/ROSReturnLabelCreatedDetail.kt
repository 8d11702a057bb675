/*
 * Renders the refund status screen for the state where a return label has been created. The screen
 * shows a progress bar, the title, the subtitle and messages, and a carrier sentence with a link,
 * followed by a shipping-label section. ROSReturnLabelCreatedDetail reads the static content from
 * RefundStatusUiModel. It hands the label section to ShippingLabelsUiComponent, which switches on
 * the separately observed State<RefundStatusUiState>. Loading and Success both use
 * ShippingLabelsBody with a loading flag, and Error uses ShippingLabelsBodyError. While loading,
 * placeholders are counted from the API's label list. On success, images come from the downloaded
 * label files.
 */
package com.gg.uma.feature.refundorderstatus.ui.components

import android.webkit.URLUtil
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import com.gg.uma.extension.loadImageFromFile
import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.refundorderstatus.states.RefundStatusUiState
import com.gg.uma.feature.refundorderstatus.uimodel.RefundDataStatus
import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.RefundDetail
import com.dornerel.mcommerce.android.model.RefundItem
import com.dornerel.mcommerce.android.model.RefundProgress
import com.dornerel.mcommerce.android.model.ShippingLabel
import com.dornerel.twowaycomm.ui.getColorFromResources
import compose.PDSGlobal
import java.io.File

/**
 * ROS Screen On Return Label Created State
 * @param data Refund Status Screen Api response data
 * @param onPrintLabelClick - Click listener of Print Label button
 */
@Composable
fun ROSReturnLabelCreatedDetail(
    data: RefundStatusUiModel,
    shippingLabelsDataState: State<RefundStatusUiState>,
    isHSAFSAEnabled: Boolean = false,
    onPrintLabelClick: (pdfFiles: List<File>?) -> Unit
) {
    // With no refundDetail nothing is drawn, including the label section and the Print Label
    // button.
    val refundDetail = data.refundDetail ?: return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Progress Bar - Steps
        val steps = refundDetail.refundProgress?.steps ?: 3
        // Without refundProgress the bar falls back to 3 steps with step 1 current.
        val currentStep = refundDetail.refundProgress?.currentStep ?: 1
        // Compares the API's statusColor string with each enum entry's colorName. A null or
        // unknown string gives null, and the call below then uses GREEN.
        val colorStatus = RefundProgressColors.values().find { it.colorName == refundDetail.refundProgress?.statusColor }
        RefundStepsProgressBar(
            horizontalPadding16dpModifier,
            steps,
            currentStep,
            colorStatus?.color ?: RefundProgressColors.GREEN.color,
            RefundProgressColors.GRAY.color
        )

        // Refund Heading
        PDSHeading(
            text = refundDetail.title.orEmpty(),
            modifier = horizontalPadding16dpModifier.padding(vertical = PDSGlobal.space500),
            size = HeadingToken.Size.Small,
        )

        // Subtitle
        if (refundDetail.subTitle.isNullOrBlank().not()) {
            // The title is always drawn, even if it is empty, but the subtitle heading is only
            // added when the text is non-blank.
            PDSHeading(
                text = refundDetail.subTitle.orEmpty(),
                modifier = horizontalPadding16dpModifier.padding(bottom = PDSGlobal.space400),
                size = HeadingToken.Size.XXSmall
            )
        }

        // Refund display messages.
        refundDetail.refundDisplayMessages?.forEach {
            // Null entries in the list render as empty text. Every message, including the last, is
            // followed by a space600 spacer.
            PDSText(
                text = it.orEmpty(),
                modifier = horizontalPadding16dpModifier,
                size = TextToken.Size.Large
            )
            // This spacer also separates the final message from the carrier sentence below.
            Spacer(modifier = Modifier.size(PDSGlobal.space600))
        }

        // shipping carrier location message, taken from the first shipping label
        HyperlinkShippingCarrierLocationMessage(
            modifier = horizontalPadding16dpModifier,
            fullText = stringResource(
                R.string.refund_shipping_carrier_location_text, refundDetail.shippingLabels?.firstOrNull()?.shippingCarrier.orEmpty()
            ),
            fontSize = TextToken.Size.Large.size(),
            hyperLinks = mutableMapOf(
                refundDetail.shippingLabels?.firstOrNull()?.shippingCarrier.orEmpty() to refundDetail.shippingLabels?.firstOrNull()
                    ?.locationUrl.orEmpty()
            ),
            linkTextDecoration = TextDecoration.Underline
        )
        // The carrier name fills the string's placeholder and also serves as the link key, so the
        // key is found in the sentence and opens the first label's locationUrl.
        Spacer(modifier = Modifier.size(PDSGlobal.space400))

        // Shipping Labels Component
        ShippingLabelsUiComponent(data = data, shippingLabelsDataState = shippingLabelsDataState, isHSAFSAEnabled, onPrintLabelClick)
    }
}

/**
 * This method is responsible to show message containing hyper link with "OnClick Handling" for it.
 * @param fullText whole message to display.
 * @param hyperLinks each key is searched in fullText and turned into a hyperlink to its value.
 */
@Composable
fun HyperlinkShippingCarrierLocationMessage(
    modifier: Modifier = Modifier,
    fullText: String,
    style: TextStyle = TextStyle.Default,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = TextToken.Weight.Regular.weight,
    fontStyle: FontStyle = FontStyle.Normal,
    // Hyperlinks inside the fullText:
    // Key: text literal of the fullText to turn into a link
    // Value: link to handle.
    hyperLinks: Map<String, String>,
    linkTextColor: Color = getColorFromResources(LocalContext.current, com.obdaria.menu.R.color.uma_primary_1),
    linkTextFontWeight: FontWeight = TextToken.Weight.Regular.weight,
    linkTextDecoration: TextDecoration = TextDecoration.None
) {
    // Appends the whole text first, then styles each key's range and tags it with a "URL"
    // annotation. A base font span covering the full length is added last.
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {

        // Appending the full length text.
        append(fullText)

        // Styling and annotating the hyperlinks.
        hyperLinks.forEach { (key, value) ->
            val startIndex = fullText.indexOf(key)
            // indexOf finds only the first occurrence, so repeated keys link once. For example,
            // key "X" in "Drop off at X" gives start 12 and end 13.
            val endIndex = startIndex + key.length

            // Styling Hyperlink
            addStyle(
                style = SpanStyle(
                    color = linkTextColor,
                    fontSize = fontSize,
                    fontWeight = linkTextFontWeight,
                    fontStyle = fontStyle,
                    textDecoration = linkTextDecoration
                ),
                start = startIndex,
                end = endIndex
            )

            // URL
            addStringAnnotation(
                tag = "URL",
                annotation = value,
                start = startIndex,
                end = endIndex
            )
        }

        // Base style for the whole text.
        addStyle(
            style = SpanStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle
            ),
            start = 0,
            end = fullText.length
        )
    }
    // The handler must be read here during composition, because CompositionLocal values cannot be
    // read inside the onClick lambda.
    val uriHandler = LocalUriHandler.current

    // onClick receives the character offset that was tapped. A zero-width query at that offset
    // returns the "URL" annotations covering it, and only the first one is used.
    ClickableText(
        text = annotatedLinkString,
        onClick = { offset ->
            annotatedLinkString.getStringAnnotations(tag = "URL", start = offset, end = offset).firstOrNull()?.let {
                // isNetworkUrl accepts only http and https URLs, so other values, such as the
                // preview's "Link 1", are ignored and the tap does nothing.
                if (URLUtil.isNetworkUrl(it.item)) {
                    uriHandler.openUri(it.item)
                }
            }
        },
        style = style,
        modifier = modifier
    )
}

/**
 * Maps the shipping-label load state to UI. Loading and Success share one body that differs only
 * by the loading flag. Error shows just a message, and any other state renders nothing.
 */
@Composable
fun ShippingLabelsUiComponent(
    data: RefundStatusUiModel,
    shippingLabelsDataState: State<RefundStatusUiState>,
    isHSAFSAEnabled: Boolean,
    onPrintLabelClick: (pdfFiles: List<File>?) -> Unit
) {
    // Reading State.value here subscribes this composable, so it recomposes whenever the label
    // download state changes.
    when (val value = shippingLabelsDataState.value) {
        RefundStatusUiState.Loading -> {
            // Shows placeholders and a disabled print button while label files are still being
            // prepared.
            ShippingLabelsBody(true, data, isHSAFSAEnabled, onPrintLabelClick)
        }

        is RefundStatusUiState.Success -> {
            // Success carries no payload used here. The body reads the files from
            // data.shippingLabelFiles instead.
            ShippingLabelsBody(false, data, isHSAFSAEnabled, onPrintLabelClick)
        }

        is RefundStatusUiState.Error -> {
            // On error the whole body is replaced, so the print button, items, and refund method
            // section are not shown.
            ShippingLabelsBodyError(value.errorMessage)
        }

        else -> {
            // Nothing to show.
        }
    }
}

/**
 * Shows the state's error text with space300 padding on all sides.
 */
@Composable
fun ShippingLabelsBodyError(errorMessage: String) {
    PDSText(
        text = errorMessage,
        size = TextToken.Size.Large,
        modifier = Modifier.padding(PDSGlobal.space300)
    )
}

/**
 * Draws the print button and the label list, then the refund items, the refund method heading and
 * summary, and the tender list. When isLoading is true, shimmer placeholders replace the label
 * images and the button is disabled.
 */
@Composable
fun ShippingLabelsBody(isLoading: Boolean, data: RefundStatusUiModel, isHSAFSAEnabled: Boolean = false, onPrintLabelClick: (pdfFiles: List<File>?) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Print Label Button for action
        PDSButton(
            onClick = {
                if (isLoading.not()) {
                    // Receives the possibly null file list as is. The loading check repeats the
                    // button's enabled flag as a guard.
                    onPrintLabelClick.invoke(data.shippingLabelFiles)
                }
            },
            modifier = horizontalPadding16dpModifier,
            enabled = isLoading.not(),
            text = stringResource(R.string.print_shipping_label),
            size = PDSButtonSize.LARGE,
            fullWidth = true,
            leading = { }
        )

        // This gap is drawn in both the loading and loaded branches.
        Spacer(modifier = Modifier.size(PDSGlobal.space400))

        // The files do not exist yet while loading, so the number of placeholders comes from
        // refundDetail.shippingLabels. After loading, the count comes from shippingLabelFiles, and
        // the two counts can differ.
        if (isLoading) {
            // Only the index is used. With two labels, the headings get the format arguments (1,
            // 2) and (2, 2).
            data.refundDetail?.shippingLabels?.forEachIndexed { index, _ ->
                val contentDescription = stringResource(
                    R.string.shipping_label_heading_ada,
                    index + 1,
                    data.refundDetail?.shippingLabels?.size ?: 0
                ) + " " + stringResource(R.string.shipping_label_loading)
                // The loading heading has no semantics override. The shimmer below carries the
                // combined description with the loading text appended.
                PDSHeading(
                    text = stringResource(
                        R.string.shipping_label_heading,
                        index + 1,
                        data.refundDetail?.shippingLabels?.size ?: 0
                    ),
                    modifier = horizontalPadding16dpModifier,
                    size = HeadingToken.Size.XXSmall,
                )
                // Each placeholder has the same height and padding as a loaded label image, so the
                // layout keeps its size when the images arrive.
                ShimmerSpacer(
                    modifier = horizontalPadding16dpModifier
                        .padding(vertical = PDSGlobal.space100)
                        .height(PDSGlobal.sizeWidthMinW1800)
                        .clip(RoundedCornerShape(PDSGlobal.sizeWidth50))
                        .semantics { this.contentDescription = contentDescription }
                )
            }
        } else {
            // Each file produces a numbered heading and an image. A null list shows no labels but
            // keeps the rest of the body.
            data.shippingLabelFiles?.forEachIndexed { index, shippingLabelFile ->
                val contentDescription = stringResource(
                    R.string.shipping_label_heading_ada,
                    index + 1,
                    data.shippingLabelFiles?.size ?: 0
                )
                // Replaces the visible heading text with the accessibility string and marks it as
                // a heading for screen-reader navigation.
                PDSHeading(
                    text = stringResource(
                        R.string.shipping_label_heading,
                        index + 1,
                        data.shippingLabelFiles?.size ?: 0
                    ),
                    modifier = horizontalPadding16dpModifier.semantics {
                        // The same description is also set on the image below, so both the heading
                        // and the image announce the label number.
                        this.contentDescription = contentDescription
                        heading()
                    },
                    size = HeadingToken.Size.XXSmall,
                )
                // The factory runs only when the view is created, so the file is loaded once,
                // since no update block reloads it. clearAndSetSemantics replaces the view's own
                // semantics with the label description.
                AndroidView(
                    factory = { context ->
                        ImageView(context).apply {
                            // FIT_XY stretches the image to fill the fixed-height box without
                            // keeping its aspect ratio.
                            scaleType = ImageView.ScaleType.FIT_XY
                            loadImageFromFile(shippingLabelFile)
                        }
                    },
                    modifier = horizontalPadding16dpModifier
                        .padding(vertical = PDSGlobal.space100)
                        .height(PDSGlobal.sizeWidthMinW1800)
                        .clearAndSetSemantics { this.contentDescription = contentDescription }
                )
            }
        }

        // Drawn in every state that reaches this body, loading included.
        RefundItemsDetailComponent(true, data)

        Spacer(modifier = Modifier.size(PDSGlobal.space200))

        // Refund payment info.
        PDSHeading(
            text = stringResource(R.string.refund_method),
            modifier = horizontalPadding16dpModifier,
            size = HeadingToken.Size.XXSmall,
        )

        // The summary is drawn before the tender list.
        RefundSummaryComponent(data)

        // The list sits inside the parent's verticalScroll, so its height is capped. A LazyColumn
        // measured with unbounded height inside a scrolling parent throws.
        data.refundDetail?.tenderTypes?.let { tenderItems ->
            LazyColumn(
                modifier = horizontalPadding16dpModifier.heightIn(max = maxHeightForSubList)
            ) {
                // Null entries in tenderTypes are skipped rather than drawn.
                items(tenderItems) { tenderItem ->
                    tenderItem?.let {
                        // isHSAFSAEnabled is passed through from the screen entry point, where it
                        // defaults to false.
                        TenderItemComponent(isHSAFSAEnabled, it)
                    }
                }
            }
        }

        // Bottom spacing after the last section.
        Spacer(modifier = Modifier.size(PDSGlobal.space800))
    }
}

/**
 * Previews the loading body. Two shipping labels give two headings with shimmer placeholders, and
 * the print button is disabled.
 */
@Preview(showBackground = true)
@Composable
fun ShippingLabelsBodyPreview() {
    // With 3 steps and current step 2, this data is not drawn, because the preview renders only
    // the body and not the progress bar.
    val progress = RefundProgress(
        steps = 3,
        statusColor = "GREEN",
        currentStep = 2
    )
    val refundItems = listOf(
        RefundItem(
            itemDescription = "item with a long description 1. item with a long description.",
            quantity = 2
        ),
        RefundItem(
            itemDescription = "item 2",
            quantity = 2
        ),
        RefundItem(
            itemDescription = "item 3",
            quantity = 4
        )
    )
    // These locationUrl values are not network URLs, so a link built from them would be ignored
    // when tapped.
    val shippingLabels = listOf(
        ShippingLabel(
            locationUrl = "Link 1"
        ),
        ShippingLabel(
            locationUrl = "Link 2"
        )
    )
    val refundDisplayMessages = listOf(
        "body 1", "body 2"
    )
    val tenderItems = listOf(
        TenderItem(
            PaymentType.CREDIT_CARD,
            tokenNumber = "2345",
            cardType = "VISA"
        )
    )
    // The apply block sets the model's fields after construction, starting from the no-argument
    // constructor.
    val refundStatusUiModel = RefundStatusUiModel().apply {
        this.orderId = "5657575"
        this.refundStatus = RefundDataStatus.AWAITING_SHIPPING_RETURN
        this.refundDetail = RefundDetail(
            refundDisplayMessages = refundDisplayMessages,
            refundItems = refundItems,
            refundProgress = progress,
            refundTotalAmount = 20.0,
            shippingLabels = shippingLabels,
            subTitle = "Return shipping instructions",
            tenderTypes = tenderItems,
            title = "Return Label Created"
        )
    }
    // isLoading is true, so shippingLabelFiles is never read and can stay unset. The print
    // callback is empty.
    ShippingLabelsBody(true, refundStatusUiModel) {}
}
