/*
 * Shows a member QR code in a Material bottom sheet whose content is drawn with Jetpack Compose.
 * onCreate copies the fragment arguments (the QR data string, a deals flag and a store phone
 * number) into fields. onCreateDialog builds a ComposeView that passes those fields and the lazily
 * loaded member phone number into MemberQrCodeBottomSheetContent. The dialog's show listener makes
 * the sheet wrap its content and open fully expanded. The close button calls dismissBottomSheet,
 * and the deals flag picks the title, top padding, close-button description, analytics and which
 * phone number appears under the code.
 */
package com.gg.uma.feature.wallet.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.feature.ism.ui.rememberDebouncedOnClickListener
import com.gg.uma.feature.wallet.util.BarcodeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import compose.PDSGlobal

class MemberQrCodeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set only once the dialog is shown and its sheet container is found; it stays null before
     * that or if the container lookup fails.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * These three fields keep their defaults ("", false, "") when the fragment has no arguments,
     * so the content then shows no QR image and takes the non-deals branches.
     */
    private var ARG_QR_IMAGE_DATA = ""
    private var FROM_DEALS_MEMBER_CODE = false
    private var MEMBER_DEALS_PHONE_NUMBER = ""

    /**
     * Read on first access, which happens inside composition, so preferences are only read once
     * the fragment has a context; requireContext() would throw if it were read earlier.
     */
    private val phoneNumber: String? by lazy {
        loadPhoneNumber()
    }

    /** The signed-in member's phone number as stored in the user preferences. */
    private fun loadPhoneNumber(): String? = UserPreferences(requireContext()).phoneNumber

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme,
        )
        // Null string extras fall back to "" so the content never receives a null QR or
        // store-phone string.
        arguments?.let {
            ARG_QR_IMAGE_DATA = it.getString("qr_image_bitmap_data", "") ?: ""
            FROM_DEALS_MEMBER_CODE = it.getBoolean("FROM_DEALS_MEMBER_CODE", false)
            MEMBER_DEALS_PHONE_NUMBER = it.getString("MEMBER_DEALS_PHONE_NUMBER", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val composeView = ComposeView(requireContext())
        composeView.apply {
            // The lambda reads the fields filled in onCreate, which runs before onCreateDialog, so
            // the arguments are already in place when the sheet is composed.
            setContent {
                val qrCodeCloseBtnDescription = getString(
                    if (FROM_DEALS_MEMBER_CODE) R.string.close_btn_text
                    else R.string.close_member_code_qr_bottom_sheet,
                )
                MemberQrCodeBottomSheetContent(
                    qrCodeBitmapData = ARG_QR_IMAGE_DATA,
                    isFromDealsMemberCode = FROM_DEALS_MEMBER_CODE,
                    storePhoneNumberForDeals = MEMBER_DEALS_PHONE_NUMBER,
                    phoneNumber = phoneNumber,
                    qrCodeCloseBtnDescription = qrCodeCloseBtnDescription,
                    onDismiss = ::dismissBottomSheet,
                )
            }
        }
        dialog.setContentView(composeView)

        // The sheet container view exists only after the dialog is shown, so sizing and expanding
        // are done in the show listener rather than here.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            // Looks up the standard design_bottom_sheet container of a BottomSheetDialog; if it is
            // not found, the sheet keeps its default height and state.
            val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                mBehavior = BottomSheetBehavior.from(it)
                setupBottomSheetHeight(it)
                // Opening expanded and skipping the collapsed state means a downward drag
                // dismisses the sheet instead of leaving it half open.
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior?.skipCollapsed = true
            }
        }

        return dialog
    }

    /**
     * Does nothing if the dialog is null; otherwise it dismisses the sheet and, only outside the
     * deals flow, sends the member-code-bottomsheet-close action.
     */
    fun dismissBottomSheet() {
        dialog?.let {
            super.onDismiss(it)
            val actionMapData = HashMap<DataKeys, String>()
            actionMapData[DataKeys.ACTION] = "member-code-bottomsheet-close"
            if (!FROM_DEALS_MEMBER_CODE) {
                AdobeAnalytics.trackAction("member-code-bottomsheet-close", actionMapData)
            }
        }
    }
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Wrap-content height lets the sheet fit the Compose column instead of filling the parent.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
    }

    @Composable
    fun MemberQrCodeBottomSheetContent(
        qrCodeBitmapData: String,
        isFromDealsMemberCode: Boolean,
        storePhoneNumberForDeals: String,
        phoneNumber: String?,
        qrCodeCloseBtnDescription: String,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        // Only the member's own number decides whether a phone line and the phone-number subtitle
        // appear, even in the deals flow.
        val hasPhone = !phoneNumber.isNullOrEmpty()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = PDSGlobal.borderRadius300,
                        topEnd = PDSGlobal.borderRadius300,
                    ),
                )
                .background(Color.White)
                .semantics { testTag = "qr_code_bottom_sheet_content" },
            contentAlignment = Alignment.TopEnd,
        ) {
            // The debounced listener keeps rapid repeated taps on the close icon from running
            // onDismiss several times in quick succession.
            PDSIconButton(
                onClick = rememberDebouncedOnClickListener { onDismiss() },
                size = PDSButtonSize.SMALL,
                variant = PDSButtonVariant.TRANSPARENT,
                color = PDSButtonColor.NEUTRAL,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(PDSGlobal.space200)
                    .semantics {
                        contentDescription = qrCodeCloseBtnDescription
                        testTag = "qr_code_close_icon"
                    },
            ) {
                `lambda-1`()
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The deals flow gets a different heading and more top padding (sizeHeight900
                // versus sizeHeight700).
                val textToShowOnTopOfQrCode = if (isFromDealsMemberCode) context.getString(R.string.member_scan_qr_code_title) else context.getString(R.string.member_code_subtitle)
                PDSHeading(

                    text = textToShowOnTopOfQrCode,
                    color = HeadingToken.Color.NeutralHigh,
                    size = HeadingToken.Size.Small,
                    modifier = Modifier
                        .padding(top = if (isFromDealsMemberCode) PDSGlobal.sizeHeight900 else PDSGlobal.sizeHeight700)
                        .semantics { testTag = textToShowOnTopOfQrCode },
                    alignment = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(PDSGlobal.space200))
                // Example: a member with a phone in the deals flow with an empty store number sees
                // show_qr_during_checkout. The same member with a store number, or outside deals,
                // sees show_qr_during_checkout_phone_number. A member without a phone always sees
                // show_qr_during_checkout.
                val shortTitle = if (hasPhone) if (isFromDealsMemberCode && storePhoneNumberForDeals.isEmpty()) context.getString(
                    R.string.show_qr_during_checkout,
                ) else context.getString(R.string.show_qr_during_checkout_phone_number) else context.getString(R.string.show_qr_during_checkout)
                PDSText(
                    text = shortTitle,
                    color = TextToken.Color.NeutralHigh,
                    weight = TextToken.Weight.SemiBold,
                    size = TextToken.Size.Large,
                    alignment = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = PDSGlobal.sizeWidth600)
                        .padding(top = PDSGlobal.space200)
                        .semantics { testTag = "qr_code_text_view" },
                )

                Spacer(modifier = Modifier.height(PDSGlobal.space500))

                // If BarcodeUtil returns no bitmap (for example with the empty default data), the
                // image is left out and the text moves up under the subtitle.
                val qrImageBitmap = BarcodeUtil.getQRCodeImageBitmap(context = context, qrCodeBitmapData)?.asImageBitmap()

                qrImageBitmap?.let { bitmap ->
                    Image(
                        bitmap = bitmap,
                        contentDescription = stringResource(id = R.string.member_card_qr_code_scan_at_checkout_to_have_your_saving_applied),
                        modifier = Modifier
                            .padding(bottom = PDSGlobal.space600)
                            .size(PDSGlobal.sizeWidth1600)
                            .semantics { testTag = "qr_code_image_view" },
                    )
                }

                // Deals show the store's phone number as given; otherwise the member's number is formatted
                val phoneToDisplay = if (hasPhone) {
                    if (isFromDealsMemberCode) storePhoneNumberForDeals else StringUtils.formatPhoneNumber(phoneNumber)
                } else {
                    ""
                }
                // In the deals flow the store number is shown unformatted, and it is shown even
                // when empty as long as the member has a number of their own.
                if (hasPhone) {
                    PDSText(
                        text = phoneToDisplay,
                        color = TextToken.Color.NeutralLow,
                        weight = TextToken.Weight.Bold,
                        size = TextToken.Size.XLarge,
                        alignment = TextAlign.Center,
                        modifier = Modifier.semantics { testTag = "qr_code_phone_text_view" },
                    )
                }
                // Bottom spacing keeps the last text clear of the sheet's lower edge.
                Spacer(modifier = Modifier.height(PDSGlobal.space1000))
            }
        }
    }
}
