/*
 * Shows a Compose bottom sheet that asks the user to confirm the email and phone number held in
 * user preferences. onCreateDialog builds the dialog. onCreateView hooks a show listener onto that
 * dialog, then sets the Compose content and sends a view analytics event. Each click sends a click
 * event and dismisses the sheet. A secondary-link click sets a flag that onDismiss reads before it
 * calls the dismiss callback.
 */
package com.gg.uma.feature.newmember.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.newmember.components.AccountInfoCheckAction
import com.gg.uma.feature.newmember.components.AccountInfoCheckBottomSheetUi
import com.gg.uma.feature.newmember.model.AccountInfoCheckUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class AccountInfoCheckBottomSheet : BottomSheetDialogFragment(R.layout.fragment_account_compose),
  DeeplinkProtocol {
  /**
   * Assigned only inside the show listener, so it must not be read before the sheet is shown.
   */
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
  private lateinit var bottomSheetDialog: BottomSheetDialog
  /**
   * Set by the caller and invoked from onDismiss after any secondary-link callback, whichever way
   * the sheet closes.
   */
  var onAccountInfoBottomSheetDismiss: (() -> Unit)? = null
  var onSecondaryLinkClick: (() -> Unit)? = null
  /**
   * Set only by SecondaryLinkClick; onDismiss reads it so that navigation runs after the sheet has
   * been dismissed.
   */
  private var shouldNavigateToProfileAndPreference = false
  /**
   * Created on first access, which happens when the Compose content first reads the name, email or
   * phone.
   */
  private val userPreferences: UserPreferences by lazy {
    UserPreferences(Settings.GetSingltone().appContext)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
      STYLE_NORMAL,
      com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    initBottomSheet()
    return ComposeView(requireContext()).apply {
      setContent {
        // The title falls back to the there_text string when the first name is null or empty. A
        // factor counts as verified only when its value is non-empty and its flag is exactly true,
        // so a null flag shows as unverified.
        AccountInfoCheckBottomSheetUi(
          accountInfoCheckUiModel = AccountInfoCheckUiModel(
            title = String.format(
              getString(R.string.account_info_check_title),
              if (userPreferences.firstName.isNotNullOrEmpty()) userPreferences.firstName else getString(
                R.string.there_text
              )
            ),
            emailTextString = userPreferences.email,
            phoneTextString = StringUtils.formatPhoneNumber(userPreferences.phoneNumber),
            isEmailFactorVerified = userPreferences.email.isNotEmpty() && userPreferences.isEmailFactorVerified == true,
            isPhoneFactorVerified = userPreferences.phoneNumber.isNotEmpty() && userPreferences.isPhoneFactorVerified == true,
            primaryButtonText = getString(R.string.account_info_check_primary_cta_text),
            secondaryLinkText = getString(R.string.account_info_check_secondary_cta_text)
          ),
          clickListener = ::onClickListener
        )
        // No view event is sent when the builder returns null. Otherwise the result is suffixed
        // with "|view", so data "X" gives the link "X|view".
        AccountInfoCheckUiModel().buildAccountInfoAnalytics(userPreferences)?.let { analyticsData ->
          callTrackAction(
            "modalView",
            "$analyticsData|view"
          )
        }
      }
    }
  }

  private fun callTrackAction(
    trackAnalyticsEvent: String,
    modalLinkString: String
  ) {
    AccountAdobeAnalytics.trackActionAccount(
      trackAnalyticsEvent,
      hashMapOf(
        DataKeys.MODAL_LINK to modalLinkString
      )
    )
  }

  private fun onClickListener(action: AccountInfoCheckAction) {
    // Maps each action to a suffix for the click event; for example, PrimaryButtonClick with data
    // "X" sends "X|this-is-correct".
    val clickString: String = when (action) {
      AccountInfoCheckAction.CloseSheet -> {
        "|close"
      }
      AccountInfoCheckAction.PrimaryButtonClick -> {
        "|this-is-correct"
      }
      AccountInfoCheckAction.SecondaryLinkClick -> {
        shouldNavigateToProfileAndPreference = true
        "|update-information"
      }
    }
    AccountInfoCheckUiModel().buildAccountInfoAnalytics(userPreferences)
      ?.let { analyticsData ->
        callTrackAction(
          "modalClick",
          "$analyticsData$clickString"
        )
      }
    // Every action closes the sheet, and closing it leads to onDismiss, where the navigation flag
    // is acted on.
    dismiss()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Casts on the assumption that the superclass returns a BottomSheetDialog, and keeps that
    // reference for later use.
    bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    // Pans the window when the soft keyboard opens, rather than resizing it.
    bottomSheetDialog.window?.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    )
    bottomSheetDialog.setDismissWithAnimation(true)
    return bottomSheetDialog
  }

  private fun initBottomSheet() {
    // The listener waits until the dialog is shown, because the design_bottom_sheet view is looked
    // up then. If that view is not found, the sheet keeps its default state and height.
    dialog?.setOnShowListener { dialog ->
      val dialogBottomSheet = dialog as BottomSheetDialog?
      val bottomSheet =
        dialogBottomSheet?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet)
      bottomSheet?.let {
        bottomSheetBehavior = BottomSheetBehavior.from(it)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With dragging off, the sheet cannot be swiped down after it is forced to the expanded
        // state.
        bottomSheetBehavior.isDraggable = false
        setupBottomSheetHeight(it)
        bottomSheetBehavior.addBottomSheetCallback(object :
          BottomSheetBehavior.BottomSheetCallback() {
          override fun onStateChanged(bottomSheet: View, newState: Int) {}
          override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
      }
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs the secondary-link callback first, so the caller can navigate before the general
    // dismiss callback fires.
    if (shouldNavigateToProfileAndPreference) {
      onSecondaryLinkClick?.invoke()
    }
    onAccountInfoBottomSheetDismiss?.invoke()
  }

  /**
   * Sets the sheet view's height to wrap its content, replacing its current layout height.
   */
  fun setupBottomSheetHeight(bottomSheet: View) {
    val layoutParams = bottomSheet.layoutParams
    layoutParams.height = getBottomSheetDialogDefaultHeight()
    bottomSheet.layoutParams = layoutParams
  }

  private fun getBottomSheetDialogDefaultHeight(): Int {
    return ViewGroup.LayoutParams.WRAP_CONTENT
  }

  companion object {
    val TAG = AccountInfoCheckBottomSheet::class.java.simpleName
    /**
     * Takes no arguments, so callers must set the callbacks on the returned instance before it is
     * dismissed.
     */
    fun getInstance(): AccountInfoCheckBottomSheet {
      return AccountInfoCheckBottomSheet()
    }
  }

  /**
   * Returns a fixed section name for DeeplinkProtocol.
   */
  override fun getPushSection(): String {
     return "magicalPush"
  }
}
