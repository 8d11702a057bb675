/*
 * Shows the account-updated notice as a bottom sheet drawn with Compose. onCreate applies the
 * sheet theme. onCreateDialog makes dismissal animate and expands the sheet once it shows.
 * onCreateView returns a ComposeView with a close icon, heading, message, an email row and a done
 * button, and both buttons call dismiss. The email is read from UserPreferences on first use. As a
 * DeeplinkProtocol, the sheet reports a fixed push section.
 */
package com.gg.uma.feature.newmember.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.newmember.components.InfoRow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Tells the member that the account was updated once the email shows as verified on profile and
 * preferences. Both the close icon and the button only close the sheet.
 */
class AccountUpdateBottomSheetDialogFragment : BottomSheetDialogFragment(R.layout.fragment_account_compose),
    DeeplinkProtocol {

    /**
     * Built on first access, which happens when the email row is first composed; it is read from
     * the application context.
     */
    private val userPreferences: UserPreferences by lazy {
        UserPreferences(Settings.GetSingltone().appContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a DialogFragment style only takes effect if it is
        // set before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With this on, dismiss() slides the sheet down instead of removing it at once.
        bottomSheetDialog.setDismissWithAnimation(true)
        // The sheet container exists only once the dialog is shown; if the cast or the view lookup
        // gives null, the let block is skipped and the sheet keeps its default state.
        bottomSheetDialog.setOnShowListener { dialog ->
            (dialog as? BottomSheetDialog)?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet)?.let {
                // The sheet opens fully expanded, as tall as its content.
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned ComposeView is the fragment's whole view; everything the sheet shows is
        // composed inside setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                // Only the top corners are rounded, over the raised background, because the sheet
                // rises from the bottom edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = PDSTheme.colorBackgroundRaised,
                            shape = RoundedCornerShape(
                                topStart = PDSGlobal.sizeHeight400,
                                topEnd = PDSGlobal.sizeHeight400,
                            ),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Aligned to End so it sits in the top corner, and focusable so keyboard and
                    // accessibility focus can reach it.
                    PDSIconButton(
                        icon = com.dornerel.andztp.R.drawable.close_outlined_16,
                        onClick = { dismiss() },
                        modifier = Modifier
                            .focusable()
                            .align(Alignment.End)
                            .padding(all = PDSGlobal.space100),
                        contentDescription = getString(com.dornerel.andztp.R.string.close),
                    )
                    // Centred on its own, overriding the column's Start alignment, as the message
                    // below is too.
                    PDSHeading(
                        modifier = Modifier
                            .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space600)
                            .align(Alignment.CenterHorizontally),
                        text = getString(R.string.account_update_sheet_title),
                        size = HeadingToken.Size.Small,
                        textAlign = TextAlign.Center,
                    )
                    PDSText(
                        text = getString(R.string.account_update_sheet_message),
                        modifier = Modifier
                            .padding(horizontal = PDSGlobal.space600, vertical = PDSGlobal.space300)
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                    )
                    // The verified email is the update this sheet reports.
                    InfoRow(
                        label = getString(R.string.ma_email_label),
                        value = userPreferences.email,
                        status = true,
                    )
                    // Full width with padding on all sides; it does the same as the close icon.
                    PDSButton(
                        onClick = { dismiss() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = PDSGlobal.space500),
                        text = getString(R.string.done),
                        variant = PDSButtonVariant.FILLED,
                        color = PDSButtonColor.PRIMARY,
                        size = PDSButtonSize.LARGE,
                    )
                }
            }
        }
    }

    /**
     * Returns the same constant on every call, whatever the sheet's state.
     */
    override fun getPushSection(): String {
        return "magicalPush"
    }

    companion object {
        /**
         * The class's simple name, as a tag string.
         */
        val TAG: String = AccountUpdateBottomSheetDialogFragment::class.java.simpleName
    }
}
