package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.feature.ism.model.IsmWifiBottomSheetUIData
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

// Wi-Fi bottom sheet: a close button, an illustration, a title, a subtitle and a call-to-action.
@Composable
fun WifiBottomSheet(
    ismWifiBottomSheetUIData: IsmWifiBottomSheetUIData,
    clickListener: (IsmClickAction) -> Unit,
    onDismiss: () -> Unit
) {

    // Clip comes before background, so the baseline colour is painted inside the rounded top
    // corners; the bottom corners stay square. Padding comes after background, so the padded area
    // is coloured too.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = PDSGlobal.borderRadius400,
                    topEnd = PDSGlobal.borderRadius400
                )
            )
            .background(PDSTheme.colorBackgroundBaseline)
            .padding(PDSGlobal.sizeHeightMinH200),
        contentAlignment = Alignment.Center
    ) {
        // The close button is pinned to the top end of the Box, apart from the centred Column.
        PDSIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            color = PDSButtonColor.NEUTRAL,
            size = PDSButtonSize.SMALL,
            variant = PDSButtonVariant.TRANSPARENT,
            icon = {
                Icon(
                    painter = painterResource(R.drawable.close_outlined_16),
                    contentDescription = ismWifiBottomSheetUIData.contentDesClose,
                    tint = PDSTheme.colorForegroundNeutralHigh
                )
            },
            onClickListener = rememberDebouncedOnClickListener {
                // Only this close button calls onDismiss; the call-to-action below does not close
                // the sheet itself.
                onDismiss()
            }
        )
        Column(
            modifier = Modifier.padding(top = PDSGlobal.borderRadius300),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null description marks the illustration as decorative, so screen readers skip it.
            Image(
                painter = painterResource(com.dornerel.mcommerce.android.R.drawable.ic_wifi_bottomsheet_wifi),
                contentDescription = null,
                modifier = Modifier.size(PDSGlobal.sizeHeightMinH800)
            )
            Spacer(modifier = Modifier.height(PDSGlobal.space400))
            // A null title renders as an empty heading rather than failing.
            PDSHeading(
                text = ismWifiBottomSheetUIData.title ?: "",
                modifier = Modifier.semantics {
                    contentDescription = ismWifiBottomSheetUIData.contentDesTitle.toString()
                },
                size = HeadingToken.Size.Small,
                color = HeadingToken.Color.NeutralHigh,
                alignment = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(PDSGlobal.space500))
            PDSText(
                text = ismWifiBottomSheetUIData.subTitle ?: "",
                modifier = Modifier.semantics {
                    contentDescription = ismWifiBottomSheetUIData.subTitle ?: ""
                },
                weight = TextToken.Weight.SemiBold,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Large,
                alignment = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(PDSGlobal.space600))
            PDSButton(
                onClickListener = rememberDebouncedOnClickListener {
                    // Tapping only reports NavigateToWifiSettings to the caller, which decides
                    // what happens next, including whether the sheet closes.
                    clickListener.invoke(IsmClickAction.NavigateToWifiSettings)
                },
                text = ismWifiBottomSheetUIData.ctaText ?: "",
                contentDescription = ismWifiBottomSheetUIData.contentDesCtaButton,
                size = PDSButtonSize.LARGE,
                color = PDSButtonColor.PRIMARY,
                showBorder = true,
                modifier = Modifier.padding(
                    start = PDSGlobal.borderRadius300,
                    end = PDSGlobal.borderRadius300,
                    bottom = PDSGlobal.borderRadius200
                )
            )
        }
    }
}
