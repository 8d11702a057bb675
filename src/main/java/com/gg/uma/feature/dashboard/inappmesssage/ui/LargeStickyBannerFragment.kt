/*
 * Shows a bottom-sheet banner that cannot be cancelled and always opens fully expanded, built from
 * the StickyBannerUiModel held in dataModel. onCreate applies the sheet theme and onCreateView
 * inflates the view binding. onViewCreated then sets the window animation and calls
 * configuredDataModel, which loads images through Util and fills the binding's Compose views. The
 * composable builders read colors from dataModel and fall back to PDSTheme tokens when a color is
 * null. Tapping the CTA or the disclaimer link dismisses the sheet and publishes a model under one
 * fragment-result key for a listener to act on.
 */
package com.gg.uma.feature.dashboard.inappmesssage.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.coreui.databinding.UmaCoreUiLargeStickyBannerBinding
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.coreui.util.setVisible
import compose.PDSTheme

class LargeStickyBannerFragment : BottomSheetDialogFragment(), DeeplinkProtocol {

    /**
     * Nullable because the binding exists only after onCreateView has run. Every use goes through
     * a safe call, so code that runs before inflation does nothing.
     */
    var binding: UmaCoreUiLargeStickyBannerBinding? = null

    // Placeholder content shown in the banner
    val dataModel = StickyBannerUiModel(
        title = "Lorem ipsum dolor sit ametaiejmak consectetur. Etiam",
        subtitle = "Lorem ipsum dolor sit amet consectetur. Ultricies cursus semper in faucibus bibendum at ac ut. Ultricies cursus semper in faucibus bibendum at ac ut. Long long",
        smallImage = "https://placebear.com/g/192/192",
        largeImage = "https://i.imghippo.com/files/hARcP1712788703.png",
        ctaText = "Clip Deal",
        badgeText = "$20 off",
        badgeBackgroundColor = null,
        badgeTextColor = null,
        backgroundColor = null,
        fontColor = null,
        disclaimerUiModel = StickyBannerUiModel(
            ctaText = "Terms and conditions",
            ctaLinkType = "external",
            ctaLink = AEMCTALinkModel(query = "https://www.google.com")
        ),
        ctaLinkType = "cart",
        ctaLink = AEMCTALinkModel(query = "test")
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the sheet
        // would not pick up the custom theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // With this false, the back press and outside taps do not close the sheet. Only the close
        // button, the CTA and the disclaimer link call dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UmaCoreUiLargeStickyBannerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog already exists at this point, so its window can take the animation style
        // before the content is configured.
        dialog?.window?.attributes?.windowAnimations = com.dornerel.mcommerce.android.R.style.BottomSheetAnimation
        configuredDataModel()
    }


    private fun configuredDataModel() {
        binding?.let {
            // orEmpty turns a null badgeText into an empty badge rather than a failure.
            it.cvTextBadge.setContent { createBadgeText(text = dataModel.badgeText.orEmpty()) }
            it.cvTextBadge.setVisible(true)

            // Both small-image views and the large image load the same kind of URL with a
            // placeholder drawable, and each is then hidden. After this method, only the badge,
            // curve, texts and CTA are set visible.
            Util.setImageFromTheUrl(
                it.ivSmallImageIllustration,
                dataModel.smallImage,
                R.drawable.large_sticky_banner_small_image_placeholder
            )
            it.ivSmallImageIllustration.setVisible(false)

            Util.setImageFromTheUrl(
                it.ivSmallImagePhoto,
                dataModel.smallImage,
                R.drawable.large_sticky_banner_small_image_placeholder
            )

            it.ivSmallImagePhoto.setVisible(false)

            Util.setBackgroundFromTheUrl(
                it.ivLargeImage,
                dataModel.largeImage,
                R.drawable.large_sticky_banner_large_image_placeholder
            )
            it.ivLargeImage.setVisible(false)

            // The curve and the text plate use the same color expression so they read as one
            // surface. A null backgroundColor falls back to the theme's subtle primary background.
            it.ivTopInnerCurve.background.setTint(
                dataModel.backgroundColor ?: PDSTheme.colorBackgroundPrimarySubtle.toArgb()
            )
            it.ivTopInnerCurve.setVisible(true)

            it.textPlateBg.setBackgroundColor(
                dataModel.backgroundColor ?: PDSTheme.colorBackgroundPrimarySubtle.toArgb()
            )

            // The close button is tinted with fontColor so it matches the text. A null fontColor
            // uses the neutral-high foreground token.
            it.ivCloseButton.background.setTint(
                dataModel.fontColor ?: PDSTheme.colorForegroundNeutralHigh.toArgb()
            )

            // The click is debounced so rapid taps do not call dismiss repeatedly.
            it.ivCloseButton.setOnClickWithDebounce {
                dismiss()
            }

            it.cvTitle.setContent {
                // The HTML helpers can return null, which becomes an empty title here. The
                // subtitle below is handled the same way.
                createTitle(text = dataModel.getTitleFromHTML() ?: "")
            }
            it.cvTitle.setVisible(true)

            it.cvSubtitle.setContent {
                createSubtitle(text = dataModel.getSubtitleFromHTML() ?: "")
            }
            it.cvSubtitle.setVisible(true)

            it.cvCtaButton.setContent {
                createCTAButton(text = dataModel.ctaText ?: "")
            }
            it.cvCtaButton.setVisible(true)

            // This view gets the CTA text and its content description but stays hidden. The
            // visible CTA is the Compose button in cvCtaButton.
            it.btnClippedDeals.text = dataModel.ctaText
            it.btnClippedDeals.setVisible(false)
            it.btnClippedDeals.contentDescription = dataModel.ctaText

            it.cvDisclaimerText.setContent {
                createDisclaimerText(text = dataModel.disclaimerUiModel?.ctaText.orEmpty())
            }
        }
    }


    /**
     * On click, the sheet is dismissed and toastMessage and ctaText are changed on dataModel
     * before it is sent, so the result listener receives the new values. The label already drawn
     * is not updated. bundleOf throws for a value it cannot put in a Bundle, so
     * StickyBannerUiModel must be a type it accepts.
     */
    @Composable
    private fun createCTAButton(text: String) {
        PDSButton(
            onClick = {
                dismiss()
                dataModel.toastMessage = "Added! "
                dataModel.ctaText = "View cart"
                setFragmentResult(
                    LARGE_STICKY_BANNER_ONCLICK_REQUEST_KEY,
                    bundleOf(
                        "productModel" to dataModel
                    )
                )
            },
            text = text,
            variant = PDSButtonVariant.OUTLINED
        )
    }

    /**
     * Util.isColorDark is compared with == false, so only a definite false picks the inverse
     * color. True, or a null result such as for an unset fontColor, gives NeutralHigh. Text is
     * clipped at 3 lines.
     */
    @Composable
    private fun createSubtitle(text: CharSequence) {
        val annotatedString = buildAnnotatedString {
            append(text)
        }
        PDSText(
            text = annotatedString,
            color = if (Util.isColorDark(dataModel.fontColor) == false)
                TextToken.Color.NeutralHighInverse
            else
                TextToken.Color.NeutralHigh,
            textAlign = TextAlign.Center,
            maxLines = 3
        )
    }

    /**
     * Follows the same color rule as the subtitle, but the heading is clipped at 2 lines.
     */
    @Composable
    private fun createTitle(text: CharSequence) {
        val annotatedString = buildAnnotatedString {
            append(text)
        }
        PDSHeading(
            text = annotatedString,
            color = if (Util.isColorDark(dataModel.fontColor) == false)
                HeadingToken.Color.NeutralHighInverse
            else
                HeadingToken.Color.NeutralHigh,
            size = HeadingToken.Size.Small,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }

    /**
     * Every tap dismisses the sheet, but a result is sent only when disclaimerUiModel is non-null.
     * It uses the same request key and "productModel" bundle key as the CTA, so a listener can
     * tell the two apart only by the model's fields, such as ctaLinkType.
     */
    @Composable
    private fun createDisclaimerText(text: String) {
        PDSLink(
            text = text,
            textAlign = TextAlign.Center,
            maxLines = 1,
            onClick = {
                dismiss()
                dataModel.disclaimerUiModel?.let {
                    setFragmentResult(
                        LARGE_STICKY_BANNER_ONCLICK_REQUEST_KEY,
                        bundleOf(
                            "productModel" to it
                        )
                    )
                }
            }
        )
    }

    /**
     * The text is cut to its first 7 characters. "$20 off" is exactly 7 and stays whole, while
     * "Limited offer" becomes "Limited". The color test is the reverse of the title's: only true
     * picks NeutralHigh, and false or null gives the inverse color. The badge drawable is
     * stretched with FillBounds and tinted with badgeBackgroundColor or the primary background
     * token.
     */
    @Composable
    private fun createBadgeText(text: String) {
        val truncatedText = text.take(7)
        PDSHeading(
            text = truncatedText,
            modifier = Modifier
                .paint(
                    painter = painterResource(R.drawable.bg_text_badge),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(
                        Color(
                            dataModel.badgeBackgroundColor
                                ?: PDSTheme.colorBackgroundPrimary.toArgb()
                        )
                    )
                )
                .wrapContentSize(),
            color = if (Util.isColorDark(dataModel.badgeTextColor) == true)
                HeadingToken.Color.NeutralHigh
            else
                HeadingToken.Color.NeutralHighInverse,
            size = HeadingToken.Size.XXSmall,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds. Any other
        // dialog type would throw ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.uma_core_ui_large_sticky_banner)
        // The behavior is set once the dialog is shown, when Material's design_bottom_sheet
        // container can be found. Expanded, with collapse skipped, hiding off and dragging off,
        // the sheet stays fully open until one of the buttons dismisses it.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            bottomSheetDialog?.let {
                val bottomSheet =
                    it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    behavior.skipCollapsed = true
                    behavior.isHideable = false
                    behavior.isDraggable = false
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    /**
     * Reports a fixed section name to DeeplinkProtocol.
     */
    override fun getPushSection() = "magicalPush"

    companion object {
        /**
         * The simple class name, usable as a tag when showing the fragment.
         */
        val TAG: String = LargeStickyBannerFragment::class.java.simpleName
        /**
         * Both click paths post under this key through setFragmentResult. A listener must register
         * for it on the parent fragment manager to receive the model.
         */
        const val LARGE_STICKY_BANNER_ONCLICK_REQUEST_KEY =
            "LARGE_STICKY_BANNER_ONCLICK_REQUEST_KEY"
    }
}
