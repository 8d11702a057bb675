/*
 * Draws an invisible text node that carries a test tag and a content description in its semantics,
 * and builds such a description from a DPCATType and optional identifiers.
 * getDPCATContentDescription picks a format per type, joins fields with '#', and replaces null or
 * empty fields with NO_VALUE through ifNullOrEmpty.
 */
package com.dornerel.coreui.components.personalization.dpcat

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

const val P13N: String = "p13n"
const val P13N_GENERIC: String = "p13n-generic"
const val NO_VALUE: String = "no-value"

/**
 * Empty text at 1x1 dp and zero alpha shows nothing, yet its semantics node stays reachable by
 * accessibility and test tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UMADPCATHiddenLabel(
    modifier: Modifier = Modifier,
    testTag: String = "sourceIdentifier",
    contentDescription: String? = null,
) {
    Text(
        text = "",
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // A null description becomes NO_VALUE.
                this.contentDescription = contentDescription ?: NO_VALUE
                this.testTag = testTag
                // Lets UI automation find the node by its test tag as a resource id.
                this.testTagsAsResourceId = true
            }
            .layoutId(testTag)
            .height(1.dp)
            .width(1.dp)
            .alpha(0f)
    )
}


/**
 * Runs defaultValue only for null or ""; "abc" is returned as is.
 */
fun String?.ifNullOrEmpty(defaultValue: () -> String): String {
    if (this.isNullOrEmpty()) return defaultValue()
    return this
}


fun getDPCATContentDescription(
    dpcatType: DPCATType,
    bpn: String? = null,
    modelId: String? = null,
    modelConfigurationId: String? = null,
    widgetId: String? = null,
    dataSource: String? = null,
    dataDriven: String? = null,
    segmentId: String? = null,
): String {
    // Kept when no branch below matches, e.g. a banner whose dataSource is not P13N.
    var contentDescription: String  = "no-value"
    when(dpcatType){
        DPCATType.PRODUCT_CARD -> {
            contentDescription = bpn.ifNullOrEmpty { NO_VALUE }
        }
        DPCATType.PRODUCT_CAROUSEL -> {
            // Branches are checked in order; e.g. dataSource P13N, dataDriven "x" and a null
            // modelConfigurationId give "x#no-value".
            if (dataSource == P13N) {
                contentDescription = "$dataDriven#${modelConfigurationId.ifNullOrEmpty { NO_VALUE }}"
            } else if (dataDriven == P13N_GENERIC) {
                contentDescription =
                    "$dataDriven#${modelId.ifNullOrEmpty { NO_VALUE }}"
            } else if (!widgetId.isNullOrEmpty()) {
                contentDescription = "$dataDriven#$widgetId"
            }
        }
        DPCATType.DEALS_CAROUSEL,  DPCATType.MEALS_CAROUSEL -> {
            if (dataSource == P13N) {
                contentDescription =
                    "$dataSource#${modelConfigurationId.ifNullOrEmpty { NO_VALUE }}"
            }
        }
        DPCATType.BANNER -> {
            if (dataSource == P13N) {
                // E.g. modelConfigurationId "m1" and an empty segmentId give "p13n#m1#no-value".
                contentDescription =
                    "$dataSource#${modelConfigurationId.ifNullOrEmpty { NO_VALUE }}#${segmentId.ifNullOrEmpty { NO_VALUE }}"
            }
        }
    }
    return  contentDescription
}
