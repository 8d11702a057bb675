/*
 * Lays out the smart basket banner in one ConstraintLayout, with the title at top-start, the
 * subtitle under it, the CTA at top-end level with the title, the product row under the subtitle
 * and, when the flag is set, the BIA link under the products. Tapping the CTA first logs an
 * analytics click, then sends a BaseUiModel to the shared OnClick listener. The product list
 * decides which action is sent, so it is read from its MutableState at tap time.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.ProductModel
import compose.PDSGlobal

/**
 * Content of the smart basket banner: title, subtitle, CTA, product row and,
 * when [biaLinkFlag] is set, the BIA link.
 */
@Composable
fun SmartBasketBannerContent(
    uiModel: AEMZoneUiModel,
    biaLinkFlag: Boolean,
    onClick: OnClick<BaseUiModel>,
    productList: MutableState<List<ProductModel>>
) {
    ConstraintLayout(
        modifier = Modifier
            .background(Color.Transparent)
            .padding(PDSGlobal.space400)
    ) {
        // Five references are created on every composition, but viewBIA is attached to a
        // composable only when biaLinkFlag is true.
        val (title, subTitle, ctaText, showProducts, viewBIA) = createRefs()

        // Title
        PDSHeading(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            text = uiModel.title ?: "",
            color = HeadingToken.Color.NeutralHigh,
            size = HeadingToken.Size.Small,
            textAlign = TextAlign.Start,
            maxLines = 2
        )

        // Subtitle
        PDSText(
            modifier = Modifier
                .constrainAs(subTitle) {
                    // The subtitle hangs off the title's bottom, so a two-line title pushes the
                    // subtitle, and with it the product row and BIA link, further down.
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                }
                .padding(top = PDSGlobal.space200),
            text = uiModel.subTitle ?: "",
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Small,
            textAlign = TextAlign.Start,
            maxLines = 2,
            weight = TextToken.Weight.Regular
        )

        // CTA
        val ctaModifier = Modifier
            .clickable {
                // Analytics fields use safe calls, so a missing analytics block or an empty
                // actions list passes nulls rather than throwing.
                logAEMClickOnSmartBasketBannerManager(
                    uiModel.analytics?.linkName,
                    Constants.MY_ACCOUNT,
                    null,
                    uiModel.analytics?.navigationText,
                    uiModel.actions?.firstOrNull()?.data?.displayText,
                    "left_panels",
                    Constants.SMART_BASKET_WEEKLY_BANNER,
                    "cta_button_persists"
                )
                // The list is read inside the click lambda, so the branch follows its contents at
                // the moment of the tap. For example, three products send a CART action, while an
                // empty list falls through to the product-listing action.
                if (productList.value.isNotEmpty()) {
                    onClick.onClick(
                        BaseUiModel(
                            type = AEMZoneUiModel.ActionType.CART,
                        )
                    )
                } else {
                    // The link comes from the first action only, and it is null when actions is
                    // null or empty.
                    onClick.onClick(
                        BaseUiModel(
                            type = BaseUiModel.ActionType.PLP_AD_PRODUCT,
                            actionUrl = uiModel.actions?.firstOrNull()?.data?.link,
                            viewType = ViewType.SMART_BASKET_WIDGET,
                            title = uiModel.title ?: ""
                        )
                    )
                }
            }
            .constrainAs(ctaText) {
                // Linking to the title's top and the parent's end puts the CTA on the title's row,
                // right-aligned.
                top.linkTo(title.top)
                end.linkTo(parent.end)
            }

        // A null ctaText becomes an empty string. The click handler and the constraint both travel
        // in the modifier passed here.
        CtaComponent(ctaModifier, uiModel.ctaText ?: "")

        // Products row
        ShowHorizontalProducts(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(showProducts) {
                    // Because the padding follows constrainAs, the top spacing sits inside the
                    // constrained box instead of shifting the anchor.
                    top.linkTo(subTitle.bottom)
                    start.linkTo(parent.start)
                }
                .padding(top = PDSGlobal.space400),
            productList = productList.value
        )

        // BIA link
        if (biaLinkFlag) {
            // The BIA link gets the same listener and model, so its taps reach the same OnClick
            // handler as the CTA.
            BiaLinkComponent(
                modifier = Modifier
                    .constrainAs(viewBIA) {
                        top.linkTo(showProducts.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(top = PDSGlobal.space400),
                onClick = onClick,
                uiModel = uiModel
            )
        }
    }
}
