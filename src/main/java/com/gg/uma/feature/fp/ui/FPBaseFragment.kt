/*
 * Abstract base fragment for FP screens that gathers shared helpers: a connectivity check, alert
 * and error dialogs, navigation back to the dashboard, home or FP screens, a wallet launch, and
 * toolbar setup. Subclasses must implement screenVisible. They may override
 * fetchUserPaymentDetailsV2 and actionBeforeExit; actionBeforeExit runs from the toolbar back
 * button just before the back stack pops. showAlertDialog keeps a single app-wide dialog in
 * CoreUIUtils.alertDialog. Every navigation helper finds the activity through the Settings
 * singleton's uiContext and does nothing unless that context is a MainActivity.
 */
package com.gg.uma.feature.fp.ui

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.obdaria.core.analytics.analytics.model.PagePath
import com.android.safeway.andwallet.util.setAccessibilityRoleAsButton
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.member.ui.FPFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.setAccessibillityHeader
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.databinding.ToolBarBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.R

 abstract class FPBaseFragment : BaseFragment {

    /**
     * Built once in the constructor from the application context held by Settings; only
     * loadWalletSelectedCardFragment reads it.
     */
    private val userPreferences: UserPreferences

    companion object {

        const val FP_SUB_FUNNEL_MEMBER_LANDING_PAGE = "freshpass-landing-subscribed"
        const val FP_UN_SUB_FUNNEL_MEMBER_LANDING_PAGE = "freshpass-landing-unsubscribed"
    }

    /**
     * Hands the layout resource straight to BaseFragment.
     */
    constructor(layout: Int) : super((layout)) {
        userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Each subclass must implement this; the shown base class never calls it.
     */
    abstract fun screenVisible(isVisible: Boolean, pagePath: PagePath)

    /**
     * Only delegates to Utils and performs no connectivity check, unlike isNetworkAvailable.
     */
    fun showErrorAlertDialog() {
        Utils.showNetworkNotAvailableError()
    }

    /**
     * Returns true when an active network is connected or connecting. If activeNetworkInfo is null
     * or not connecting, it returns false and also shows the network-problem dialog, so callers
     * need not show their own.
     */
    fun isNetworkAvailable(context: Context): Boolean {

        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        val isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting
        if (!isConnected) {
            val title = context.getString(R.string.auth_network_problem)
            val message = context.getString(R.string.auth_no_internet_connection)
            showAlertDialog(context, title, message)
        }
        return isConnected
    }

    fun showAlertDialog(context: Context, title: String, message: String) {
        // Only one dialog is tracked globally, and the previous one is dismissed before being
        // replaced, so repeated calls do not stack dialogs.
        if (CoreUIUtils.alertDialog != null) CoreUIUtils.alertDialog?.dismiss()
        CoreUIUtils.alertDialog = AlertDialog.Builder(
            context,
            android.R.style.Theme_Material_Light_Dialog_NoActionBar
        ).create()
        CoreUIUtils.alertDialog?.setTitle(title)
        CoreUIUtils.alertDialog?.setMessage(message)
        // The OK button only dismisses the dialog and has no other callback.
        CoreUIUtils.alertDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok)
        ) { dialog, _ -> dialog.dismiss() }
        CoreUIUtils.alertDialog?.show()
    }
     fun showErrorDialog(
         title : String,
         desc : String,
         positiveButtonTxt : String?,
         negativeButtonTxt : String?,
         positiveBtnClickListener: DialogInterface.OnClickListener? =null,

     ) {
         // A button is added only when its text is non-null, so passing both texts as null gives a
         // dialog with no buttons. The positive listener may itself be null.
         val positiveButtonClick: DialogButton? =
             if (positiveButtonTxt!=null) DialogButton(positiveButtonTxt, positiveBtnClickListener) else null
         // The negative button always just dismisses the dialog.
         val negativeButtonClick: DialogButton? =
             if (negativeButtonTxt!=null) DialogButton(negativeButtonTxt) { dialog: DialogInterface, _: Int ->
                 dialog.dismiss()
             } else null
         Utils.showMessageDialog(title, desc, positiveButtonClick,negativeButtonClick,null,17)
     }

    open fun fetchUserPaymentDetailsV2() {}

    fun showFPCancelError(errorCode: String?) {
        val title = getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_title)
        // A null or empty errorCode gives the plain description. Otherwise the formatted code is
        // appended; for example, "E42" produces fp_cancel_error_desc followed by fp_error_code
        // formatted with "E42".
        val desc = if (errorCode?.isNotEmpty() == true) {
            getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_desc) + String.format(
                getString(
                    com.dornerel.mcommerce.android.R.string.fp_error_code
                ), errorCode
            )
        } else {
            getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_desc)
        }
        // Shows a single dismiss button and no negative button.
        Utils.showMessageDialog(
            title,
            desc,
            getDismissDialogButton { dialog: DialogInterface, _: Int -> dialog.dismiss() },
            null,
            null,
            Gravity.CENTER
        )
    }
     /**
      * Shows an error dialog for FreshPass cancellation failures with a retry option.
      *
      * @param errorCode Optional error code to display.
      * @param retryAction Lambda function to execute when the user taps retry.
      */
     fun showFPCancelErrorWithRetry(errorCode: String?, retryAction: () -> Unit) {
         // The description is built by the same rule as in showFPCancelError.
         val title = getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_title)
         val desc = if (errorCode?.isNotEmpty() == true) {
             getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_desc) + String.format(
                 getString(com.dornerel.mcommerce.android.R.string.fp_error_code), errorCode)
         } else {
             getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_desc)
         }
         // Try again is the positive button and dismiss is the negative one. The retry lambda only
         // calls retryAction and does not dismiss the dialog itself.
         Utils.showMessageDialog(
             title,
             desc,
             DialogButton(
                 getString(com.dornerel.mcommerce.android.R.string.try_again),
                 { _, _ -> retryAction() }
             ),
             getDismissDialogButton { dialog: DialogInterface, _: Int -> dialog.dismiss()
             },
             null,
             Gravity.CENTER
         )
     }

     override fun onResume() {
         super.onResume()
         // Move accessibility focus to the main FP layout when a screen reader is on
         val context = requireContext()
         // Runs only when accessibility is on and the binding is a FragmentFpBaseBinding; screens
         // with other layouts are skipped.
         if (Utils.isAccessibilityEnabled(context) && baseBinding is FragmentFpBaseBinding) {
             val layout = (baseBinding as FragmentFpBaseBinding).layoutMainFP
             // The layout is marked important for accessibility before focus is requested, so the
             // focused event it then sends can be announced.
             layout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
             layout.requestFocus()
             layout.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
         }
     }
    /**
     * Called by the toolbar back button before popBackStack; the default does nothing.
     */
    protected open fun actionBeforeExit(){
    }
     /**
      * Navigates the user back to the source flow.
      * @param flowType The type of flow the user came from, which determines the navigation path.
      */
     fun navigateBackToSourceFlow(flowType: String?) {
         // Does nothing if uiContext is not a MainActivity or that activity is not in the
         // foreground. The work is posted with runOnUiThread.
         val mainActivity: MainActivity? = Settings.GetSingltone().uiContext as? MainActivity
         mainActivity?.takeIf { it.isInForeground }?.apply {
             runOnUiThread {
                 when {
                     // In the header-title-background flow or the member tab V2 flow, the stack is
                     // cleared only down to the FP fragment, and flowType is ignored.
                     FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2() -> {
                         this@FPBaseFragment.clearAllSubScreensTillFpFragment()
                     }
                     else -> {
                         // Every other flow clears down to home first, then checks flowType.
                         clearAllSubScreensTillHome()
                         when {
                             // In the pre-book flow, reserve time opens only if the fragment now
                             // displayed is a HomeFragment; otherwise nothing more happens.
                             flowType == "fp_pre_book_flow" -> {
                                 val currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this@FPBaseFragment.activity as BaseActivity?)
                                 if (currentFragment is HomeFragment) {
                                     currentFragment.navigateToReserveTime(null)
                                 }
                             }
                             // equals is called on the resource string, so a null flowType counts
                             // as not from member and opens the nav drawer. A flowType matching
                             // fp_from_member in any letter case opens nothing.
                             !getString(com.dornerel.mcommerce.android.R.string.fp_from_member).equals(flowType, ignoreCase = true) -> {
                                 openNavDrawerOnBackPressToMainActivity()
                             }
                         }
                     }
                 }
             }
         }
     }

     /**
      * Clears to the FP fragment only when the UMA container holds a DashBoardFragment. The
      * delayed reload below runs either way.
      */
     fun clearAllSubScreensTillFpFragment() {
         val mainActivity: MainActivity? = Settings.GetSingltone().uiContext as? MainActivity
         mainActivity?.let { activity ->
             val containerId = com.dornerel.mcommerce.android.R.id.fragment_uma_container
             val requiredFragment: Fragment?  = com.gg.uma.api.util.Utils.getCurrentFragment(containerId, activity)

             if (requiredFragment is DashBoardFragment) {
                 requiredFragment.clearAllSubScreensTillFpFragment()
             }
             // The 100 ms delay gives the clear time to take effect before the displayed fragment
             // is checked. The no-argument Handler needs a thread with a Looper, such as the UI
             // thread used by navigateBackToSourceFlow.
             android.os.Handler().postDelayed({
                 val currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)
                 if (currentFragment is FPFragment) {
                     val fpFragment = currentFragment as? FPFragment
                     fpFragment?.reloadDataAndUI()
                 }
             }, 100)
         }
     }

     /**
     * Navigates to the Member tab FreshPass screen through the dashboard.
     */
    fun navigateToMemberTab() {
        // mainActivity may be null here, in which case the getCurrentFragment result decides
        // whether anything happens.
        val mainActivity: MainActivity? = Settings.GetSingltone().uiContext as? MainActivity
        val currentFragment = com.gg.uma.api.util.Utils.getCurrentFragment(com.dornerel.mcommerce.android.R.id.fragment_uma_container, mainActivity)
        // Acts only when the container holds a DashBoardFragment. handleScreenChange is called
        // before navigating, with an empty string as the argument.
        if (currentFragment is DashBoardFragment) {
            (Settings.GetSingltone().uiContext as? MainActivity)?.handleScreenChange(currentFragment)
            currentFragment.navigateToMemberFPFragment("")
        }
    }

    /**
     * Loads the Wallet Selected Card Fragment.
     */
    fun loadWalletSelectedCardFragment() {
        // Proceeds only when uiContext is a MainActivity and both the session token and its
        // rawValue are non-null; otherwise nothing happens.
        val mainActivity: MainActivity? = Settings.GetSingltone().uiContext as? MainActivity
        mainActivity?.let { activity ->
            UserSession.token?.let { userTokenId ->
                userTokenId.rawValue?.let { userTKN ->
                    val guid = userPreferences.safeCustGuID
                    // guid, clubCard, storeId and postalCode are passed as read, while the
                    // nullable uuid, names and email below fall back to "".
                    val clubCard = userPreferences.clubCard
                    val favoriteStore = userPreferences.storeId
                    val postalCode = userPreferences.postalCode
                    val uuid = userPreferences.safeCustUuID ?: ""
                    val firstName = userPreferences.firstName ?: ""
                    val lastName = userPreferences.lastName ?: ""
                    val email = userPreferences.email ?: ""
                    val analyticsSettings = Util.getAnalyticsSettings(activity)

                    // The arguments are positional, so their order must match navigateToWallet's
                    // parameter order.
                    ConnectedExperiencesUtil.navigateToWallet(
                        activity,
                        guid,
                        clubCard,
                        favoriteStore,
                        postalCode,
                        uuid,
                        firstName,
                        lastName,
                        userTKN,
                        null,
                        "",
                        "",
                        email,
                        "freshPass",
                        analyticsSettings
                    )
                }
            }
        }
    }

     /**
      * The toolbar last set up by setUpToolbar; screens set its content description on resume.
      */
     protected var fPToolBar: View? = null

     /**
      * Configures the toolbar as FP Base
      * It applies background color, typeface, and optional back arrow,
      */
     protected fun setUpToolbar(
         toolbarBinding: ToolBarBinding?,
         showBackButton: Boolean = true,
         title: String? = null
     ) {
         // Returns early if the fragment has no context or the binding is null; in that case
         // fPToolBar keeps its previous value.
         val context = context ?: return
         if (toolbarBinding == null) return
         fPToolBar = toolbarBinding.root

         // The white background and font are applied whether or not a back button is shown.
         toolbarBinding.toolbarConstraintLayout.setBackgroundColor(
             ContextCompat.getColor(context, com.obrelia.sdk.R.color.white)
         )
         toolbarBinding.barTitle.typeface =
             ResourcesCompat.getFont(context, com.dornerel.andztp.R.font.poppins_medium)

         if (showBackButton) {
             val backButton = toolbarBinding.dugBack
             toolbarBinding.setBackArrow(true)
             backButton.background = ContextCompat.getDrawable(
                 context,
                 com.dornerel.mcommerce.android.R.drawable.ic_back_schedule_save
             )
             // A tap runs actionBeforeExit first and then pops the parent fragment manager's back
             // stack.
             backButton.setOnClickListener(View.OnClickListener { v: View? ->
                 actionBeforeExit()
                 parentFragmentManager.popBackStack()
             })
             // Sets the label, the focus event and the button role so a screen reader announces
             // the arrow as a back button.
             backButton.contentDescription = getString(com.dornerel.andztp.R.string.back)
             backButton.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
             setAccessibilityRoleAsButton(backButton)
         } else {
             toolbarBinding.setBackArrow(false)
             // Without a back button, the arrow is removed from the layout entirely rather than
             // only hidden.
             toolbarBinding.dugBack.visibility = View.GONE
         }

         // A null title leaves the existing toolbar text unchanged and does not mark the title as
         // a header.
         if (title != null) {
             toolbarBinding.setSetToolBarText(title)
             toolbarBinding.barTitle.setAccessibillityHeader(true)
         }
     }

}
