package com.dornerel.coreui.components.stickyBanner

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import com.dornerel.coreui.R
import compose.PDSGlobal

/**
 * The rounded top edge of the banner: a shallow arc in the banner colour, as wide as the banner,
 * that meets the body below it.
 */
@Composable
internal fun BannerCurve(
    bannerBackgroundColor: Int,
    modifier: Modifier = Modifier,
) {
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(PDSGlobal.space300)
    ) {
        val curve = Path().apply {
            moveTo(0f, size.height)
            // The control point lies above the box, so the middle of the arc touches its top edge.
            quadraticTo(size.width / 2f, -size.height, size.width, size.height)
            close()
        }
        drawPath(curve, Color(bannerBackgroundColor))
    }
}

/**
 * The close icon of the banner, tinted with [color]; it is read out as "Close" followed by the
 * banner it closes.
 */
@Composable
internal fun CloseButton(
    modifier: Modifier = Modifier,
    color: Color,
    accessibilityText: String,
    onClick: () -> Unit,
) {
    IconButton(
        modifier = modifier.size(PDSGlobal.space600),
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.close_outlined_16),
            contentDescription = "${stringResource(R.string.close)} $accessibilityText",
            tint = color,
        )
    }
}

// Reading order of the banner: eyebrow, title, CTA, disclaimer, then the close button. The banner
// is one traversal group, so the order holds inside it whatever the layout positions are.
private const val EYEBROW_INDEX = 0f
private const val CLOSE_INDEX = 4f

internal val bannerNodeInfo: SemanticsPropertyReceiver.() -> Unit = {
    isTraversalGroup = true
}

internal val eyeBrowNodeInfo: SemanticsPropertyReceiver.() -> Unit = {
    traversalIndex = EYEBROW_INDEX
}

/**
 * The title comes right after the eyebrow, or first when there is none.
 */
internal fun titleNodeInfo(eyeBrowText: String?): SemanticsPropertyReceiver.() -> Unit = {
    traversalIndex = if (eyeBrowText == null) EYEBROW_INDEX else EYEBROW_INDEX + 1
    heading()
}

internal val ctaNodeInfo: SemanticsPropertyReceiver.() -> Unit = {
    traversalIndex = EYEBROW_INDEX + 2
}

/**
 * The disclaimer follows the CTA, or takes its place when no CTA text is given.
 */
internal fun disclaimerNodeInfo(ctaText: String?): SemanticsPropertyReceiver.() -> Unit = {
    traversalIndex = if (ctaText == null) EYEBROW_INDEX + 2 else EYEBROW_INDEX + 3
}

internal val closeNodeInfo: SemanticsPropertyReceiver.() -> Unit = {
    traversalIndex = CLOSE_INDEX
}
