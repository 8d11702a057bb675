/*
 * Draws a QR-code share sheet for a referral link as one Compose function. It stacks a closable
 * header, a subtext line, the QR image, the URL text and a small rounded bar in a
 * ConstraintLayout. The caller supplies the URL, an optional bitmap and the close callback. A
 * preview renders the sheet with no bitmap.
 */
package com.gg.uma.feature.newmember.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.newmember.utils.getBannerReplacedText
import com.dornerel.coreui.pantry.components.header.PDSSheetHeader
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

@Composable
fun ReferAndEarnQRCodeView(
    referUrl: String,
    qrCodeBitMap: Bitmap?,
    onCloseOnClick: () -> Unit
) {
    // These dimensions are read up front because dimensionResource is composable and cannot be
    // called inside the non-composable constrainAs lambdas below.
    val dimen5dp = dimensionResource(id = R.dimen.margin_5)
    val dimen11dp = dimensionResource(id = R.dimen.dimen_11_dp)
    val dimen12dp = dimensionResource(id = R.dimen.dimen_12_dp)
    val dimen13_5dp = dimensionResource(id = R.dimen.dimen_13_5_dp)
    val dimen27_5dp = dimensionResource(id = R.dimen.height_27_5)
    val dimen46dp = dimensionResource(id = R.dimen.dimen_46_dp)
    val dimen52dp = dimensionResource(id = R.dimen.dimen_52_dp)
    val dimen134dp = dimensionResource(id = R.dimen.width_134)
    val dimen222dp = dimensionResource(id = R.dimen.dimen_222_dp)
    // The content description goes through getBannerReplacedText, the same as the subtext, so both
    // strings are processed the same way.
    val qrCodeAda = stringResource(id = R.string.refer_earn_qr_code_ada).getBannerReplacedText()
    val context = LocalContext.current
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The destructuring creates five references, one for each child, and each child is bound
        // to its own reference through constrainAs.
        val (header, subText, qrCode, referralUrl, underline) = createRefs()
        PDSSheetHeader(
            closeOnClick = { onCloseOnClick.invoke() },
            modifier = Modifier
                .constrainAs(header) {
                    // Children form a vertical sequence: header, then subText, qrCode, referralUrl
                    // and underline, each anchored to the previous one's bottom. Linking both
                    // start and end to the parent centres a child horizontally.
                    top.linkTo(parent.top, margin = dimen12dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(end = PDSGlobal.space200),
            title = AnnotatedString(stringResource(id = R.string.refer_earn_qr_sheet_header))
        )
        PDSText(
            stringResource(id = R.string.refer_earn_qr_subtext).getBannerReplacedText(),
            size = TextToken.Size.Large,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(subText) {
                    start.linkTo(parent.start)
                    top.linkTo(header.bottom, margin = dimen11dp)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = dimen52dp)
        )
        // A present bitmap is wrapped in a BitmapDrawable built with the context's resources, so
        // the drawable uses the display density. A null bitmap falls back to an empty string
        // source.
        PDSImageContainer(
            source = if (qrCodeBitMap != null) BitmapDrawable(context.resources, qrCodeBitMap) else "",
            contentDescription = qrCodeAda,
            modifier = Modifier
                .constrainAs(qrCode) {
                    start.linkTo(parent.start)
                    top.linkTo(subText.bottom, margin = dimen27_5dp)
                    end.linkTo(parent.end)
                }
                .size(dimen222dp)
        )
        PDSText(
            referUrl,
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(referralUrl) {
                // The URL text is centred against the QR image's edges rather than the parent's,
                // so it stays aligned under the code.
                start.linkTo(qrCode.start)
                top.linkTo(qrCode.bottom, margin = dimen13_5dp)
                end.linkTo(qrCode.end)
            }
        )
        Box(modifier = Modifier
            .constrainAs(underline) {
                top.linkTo(referralUrl.bottom, margin = dimen46dp)
                start.linkTo(parent.start)
                // The underline is the only child linked to the parent's bottom. It closes the
                // vertical sequence and determines the layout's total height.
                bottom.linkTo(parent.bottom, margin = PDSGlobal.space200)
                end.linkTo(parent.end)
            }
            .width(dimen134dp)
            .height(dimen5dp)
            .background(colorResource(id = R.color.color_202123), RoundedCornerShape(PDSGlobal.borderRadius1000))
        )
    }
}

/**
 * Calls the view with an empty URL, a null bitmap and a no-op close, which exercises the no-bitmap
 * branch.
 */
@Preview
@Composable
fun PreviewReferAndEarnQRCodeView() {
    ReferAndEarnQRCodeView("", null, {})
}
