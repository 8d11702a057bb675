/*
 * Supplies shared behaviour for fragments built on this class. Lifecycle hooks start and stop
 * analytics screen timers, track page state, drive the embedded progress view and keep the
 * fragment on the default EventBus only while it is resumed and not hidden. A MessageUpdateEvent
 * goes from onEvent to authorizationFailedForceLogout, which shows one auth-error dialog and,
 * unless logout is suppressed, logs the user out through the host MainActivity. Other members
 * build retry, dismiss and OK dialog buttons, show rewards, edit-order and in-app review prompts,
 * and add or replace fragments in the activity's fragment_container.
 */
package com.gg.uma.base.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import android.widget.Toolbar

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.reportMetric
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.extension.showToast
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.inAppReviews.launchInAppReview
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.Util
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.andztp.R
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.customviews.MessageExperience
import com.dornerel.coreui.customviews.UMAProgressDialog
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.listener.MessageUpdateEvent
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.InfoFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.SimilarProductsFragment
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import de.greenrobot.event.EventBus

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base class for all fragments in the application. Provides progress dialog feature
 */
abstract class BaseFragment(layout: Int, private val screenName: String? = null) : Fragment(layout) {
    /**
     * Host activity, cast and stored in onViewCreated. It stays null before then, so activity?.
     * calls made earlier do nothing.
     */
    var activity: MainActivity? = null
    val mainActivity: MainActivity?
        get() = activity
    /**
     * Holds a FragmentFpBaseBinding only when the fragment was built with the fragment_fp_base
     * layout; for any other layout it is null.
     */
    var baseBinding: ViewBinding? = null
    /**
     * Set once an authorization-error dialog has been shown, after which onEvent ignores later
     * events. Nothing in this class sets it back to false, so it lasts for the life of the
     * instance.
     */
    private var errorDialog_renewtoken_displayed = false
    /**
     * True from onViewCreated and whenever the fragment is shown; false while hidden and after
     * onDestroyView. isScreenVisible combines it with isAppInForeGround.
     */
    var isFragmentAppearing: Boolean = false
        protected set
    protected var umaProgressDialog: UMAProgressDialog? = null
    /**
     * Padding in dp for each side of the swipe-refresh spinner; Utils.dpToPx converts it to pixels
     * in setIconForSwipeRefresh.
     */
    protected val SWIPE_ICON_PADDING: Int = 6
    /**
     * Cleared in onPause and set again in onResume, so it follows this fragment's resumed state
     * rather than the whole app.
     */
    protected var isAppInForeGround = true
 /** Simple name of the concrete fragment class, used as log tag */
    private val loggingTAG = this.javaClass.simpleName
  /** Returns the layout */
    var mLayout = layout
    /**
     * Sets the app theme on the context before any view is inflated. When a screen name was given,
     * it starts the analytics screen timer that onHiddenChanged and onDestroyView later stop.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.setTheme(R.style.UMAAppTheme)
        screenName?.let { screenName ->
            AnalyticsModuleHelper.startScreenTimer(screenName, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind() expects the view tree of fragment_fp_base, so any other layout gets null instead
        // of a binding.
        baseBinding = if (mLayout == com.dornerel.mcommerce.android.R.layout.fragment_fp_base) FragmentFpBaseBinding.bind(view) else null
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is some other activity; a null host gives
        // null.
        activity = getActivity() as MainActivity?
        getLoggingTag()
        initProgressDialog(view)
        // A subclass that overrides isTrackStateTriggeredUponCreation to return false must call
        // trackState itself.
        if(isTrackStateTriggeredUponCreation())
            trackState()
        isFragmentAppearing = true

    }

    /**
     * Shows an in-app review prompt only when the ratings flag is on, InAppReviewUtils allows the
     * dialog and the stored event manager has valid credentials. With the love-dialog flag on, a
     * yes/no dialog comes first and only "yes" opens the system review flow. Otherwise the system
     * flow is launched at once. Each path reports its own metric with the value 0.
     */
    fun checkEligibilityAndShowAppReviewDialog() {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        if (UtilFeatureFlagRetriever.isAppRatingsEnabled() && InAppReviewUtils.canShowDialog(userPreferences)) {
            val eventManager = userPreferences.getEventManager()
            if (eventManager != null && eventManager.areCredentialsValid()) {
                if (UtilFeatureFlagRetriever.isAppRatingsLoveDialogEnabled()) {
                    reportMetric("inAppReviewLoveDialog", 0)
                    showLoveDialog()
                } else {
                    reportMetric("inAppReviewOSDialog", 0)
                    val activity = getActivity()
                    if (activity != null) {
                        activity.launchInAppReview()
                    } else {
                        LogAdapter.error("BaseFragment", "Activity is null")
                    }
                }
            }
        }
    }

    private fun showLoveDialog() {
        // CoreUIUtils.alertDialog is one shared slot, so any dialog already held there is
        // dismissed and replaced before this one is built.
        CoreUIUtils.alertDialog?.dismiss()
        CoreUIUtils.alertDialog = AlertDialog.Builder(
            Settings.GetSingltone().uiContext,
            android.R.style.Theme_Material_Light_Dialog_NoActionBar
        )
            .create()
        CoreUIUtils.alertDialog?.let {
            it.setMessage(getString(com.dornerel.mcommerce.android.R.string.love_dialog_message, getString(Banners.getCurrentBanner().displayName)))
            // "Yes" records the yes action, closes the dialog and then launches the platform
            // review flow from the host activity. It logs an error instead if the fragment has no
            // activity when the button is tapped.
            it.setButton(DialogInterface.BUTTON_POSITIVE, getString(com.dornerel.mcommerce.android.R.string.yes), DialogInterface.OnClickListener { di, _ ->
                trackInAppRatingAction("love-the-" + getString(Banners.getCurrentBanner().displayName).toString() + "-app|yes")
                di.dismiss()
                val activity = getActivity()
                if (activity != null) {
                    activity.launchInAppReview()
                } else {
                    LogAdapter.error("BaseFragment", "Activity is null")
                }
            })

            // "No" records the no action and lets InAppReviewUtils store that the prompt was
            // shown, without launching any review flow.
            it.setButton(DialogInterface.BUTTON_NEGATIVE, getString(com.dornerel.mcommerce.android.R.string.no), DialogInterface.OnClickListener { di, _ ->
                trackInAppRatingAction("love-the-" + getString(Banners.getCurrentBanner().displayName).toString() + "-app|no")
                di.dismiss()
                InAppReviewUtils.configurationAfterInAppReviewDialogShown(UserPreferences(Settings.GetSingltone().appContext))
            })
            // Back presses and outside taps cannot close the dialog, so the user must pick one of
            // the two buttons. The view action is tracked just before show.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            trackInAppRatingAction("love-the-" + getString(Banners.getCurrentBanner().displayName).toString() + "-app-dialogue|view")
            it.show()
        }
    }

    /**
     * Sends one analytics action. The action name is also stored under sf.action, next to a fixed
     * sf.feature value for the app-rating feature.
     */
    private fun trackInAppRatingAction(action: String){
        val statesWithData: HashMap<String, Any> = HashMap()
        statesWithData["sf.action"] = action
        statesWithData["sf.feature"] = "app-rating|shp-exp|308430|336246"
        trackAction(action, statesWithData)
    }

    private fun initProgressDialog(view: View) {
        // Null when the layout has no uma_progress_dialog view. In that case showProgress and
        // hideProgress do nothing and isInProgress reports false.
        umaProgressDialog = view.findViewById(com.dornerel.pharmacy.R.id.uma_progress_dialog)
    }

    /**
     * Returns nothing despite its name. It logs a debug line for screen access, tagged with the
     * concrete class name, and runs on view creation and each time the fragment is shown.
     */
    protected fun getLoggingTag() {
        LogAdapter.debug(
            loggingTAG,
            Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.screen_access, loggingTAG),
            true
        )
    }

    /**
     * Stops or restarts screen tracking and event bus registration when the fragment is hidden or shown
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops the screen timer and leaves the event bus. Showing logs access and
        // re-registers. It also restarts the timer and tracks page state, unless
        // UMAFragmentNavigator is clearing the stack, so screens passed over during a stack clear
        // are not reported.
        isFragmentAppearing = !hidden
        if (hidden) {
            screenName?.let {
                AnalyticsModuleHelper.stopScreenTimer(it)
            }
            unregisterBaseEventBus()
        } else {
            getLoggingTag()
            if(!UMAFragmentNavigator.clearingStack){
                screenName?.let { screenName ->
                    AnalyticsModuleHelper.startScreenTimer(screenName, true)
                }
                trackState()
            }
            registerBaseEventBus()
        }
    }

    /**
     * Stops the screen timer started in onAttach or onHiddenChanged. Leaving the event bus is
     * handled by onPause.
     */
    override fun onDestroyView() {
        isFragmentAppearing = false
        screenName?.let {
            AnalyticsModuleHelper.stopScreenTimer(it)
        }
        super.onDestroyView()
    }

    /**
     * Implementation of this method is intended to be populated by listening class to handle.
     * Overriding this method will provide subclasses with the event that was triggered.
     */
    open fun onEvent(event: MessageUpdateEvent) {

        // Only the first event is handled. The dialog runs on the UI thread and sets the flag
        // there, while the fragment leaves the event bus at once. No further events arrive until
        // onResume or onHiddenChanged registers it again.
        if (!errorDialog_renewtoken_displayed) {
            activity?.runOnUiThread {
                authorizationFailedForceLogout(event.errorCode, event.errorString)
                errorDialog_renewtoken_displayed = true
            }

            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Stores the page name globally in ApiLoggerConfig, so the last fragment to call this sets the
     * value.
     */
    fun setCurrentlyVisiblePageName(pageName: String) {
        ApiLoggerConfig.pageName = pageName
    }

    protected open fun trackErrorInAdobeAnalytics(error_code: String, error_string: String) {
        AdobeAnalytics.trackError(error_code + ":" + error_string)
    }

    /**
     * Forces logout through the host with an empty code and message and the flag true. Does
     * nothing when activity is null.
     */
    fun processLogout() {
        activity?.forceLogout("", "", true)
    }

    /**
     * Shows the auth-failure dialog and, unless UserSession.suppressAuthLogout is set, logs the
     * user out. The message comes from the passed string, then the text mapped from error_code,
     * then the generic service-problem text. A message containing the authorization_error_message
     * text gets the authorization title and left gravity; any other message gets the sign-in-again
     * title and centred text. For example, an empty string with a code that maps to nothing ends
     * as service_problem_text_new under the sign-in-again title.
     */
    open fun authorizationFailedForceLogout(error_code: String?, error_string: String?) {
        var error_string = error_string

        // Skip while a mandatory app update is pending
        if(isMandatoryAppUpdateRequired()){
            return
        }

        // Check if fragment is currently attached to activity
        if (!isAdded) {
            return
        }

        // Without an error string, fall back to the message mapped from the error code
        if (TextUtils.isEmpty(error_string)) {
            // Precondition: when error_string is empty, error_code must be non-null, or the !!
            // throws NullPointerException.
            error_string = NetworkErrorMessages.getErrorMessageFromErrorCode(error_code!!)
        }
        trackErrorInAdobeAnalytics(error_code ?: "", error_string ?: "")
        // If error string is still blank/null, show the default text for service problem
        val mContext = Settings.GetSingltone().uiContext
        // The analytics error above is tracked before this fallback, so it can carry an empty
        // message.
        if (error_string == null || TextUtils.isEmpty(error_string)) {
            error_string = mContext.getString(com.dornerel.mcommerce.android.R.string.service_problem_text_new)
        }
        val button = DialogButton(
            getString(com.dornerel.pharmacy.R.string.ok_button),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
        // Set before the dialog is requested, so a direct call also blocks later onEvent handling,
        // not only calls that come through onEvent.
        errorDialog_renewtoken_displayed = true
        Log.e("BaseFragment", "TYPE : " + this.javaClass.name)
        logVerbose("BaseFragment", getString(com.dornerel.mcommerce.android.R.string.authorization_error_message), true)
        // In suppressed mode the user stays signed in. An authorization message is swapped for the
        // suppress-logout text, other messages are shown as they are, and processLogout is not
        // called.
        if (UserSession.suppressAuthLogout) {
            LogAdapter.error("BaseFragment", "Non-MFA OktaRefreshError Keep user logged in", true)

            Utils.showMessageDialog(
                if ((error_string ?: "").contains(getString(com.dornerel.mcommerce.android.R.string.authorization_error_message))) {
                    mContext.getString(com.dornerel.mcommerce.android.R.string.authorization_error_title)
                } else {
                    mContext.getString(com.dornerel.mcommerce.android.R.string.please_sign_in_again_title)
                },
                if ((error_string ?: "").contains(getString(com.dornerel.mcommerce.android.R.string.authorization_error_message))) {
                    mContext.getString(com.dornerel.mcommerce.android.R.string.authorization_error_logout_suppress_message)
                } else {
                    error_string
                },
                button,
                null,
                null,
                if ((error_string ?: "").contains(getString(com.dornerel.mcommerce.android.R.string.authorization_error_message))) {
                    Gravity.LEFT
                } else {
                    Gravity.CENTER
                }
            )
        } else {
            Utils.showMessageDialog(
                if ((error_string ?: "").contains(getString(com.dornerel.mcommerce.android.R.string.authorization_error_message))) {
                    mContext.getString(com.dornerel.mcommerce.android.R.string.authorization_error_title)
                } else {
                    mContext.getString(com.dornerel.mcommerce.android.R.string.please_sign_in_again_title)
                },
                error_string,
                button,
                null,
                null,
                if ((error_string ?: "").contains(getString(com.dornerel.mcommerce.android.R.string.authorization_error_message))) {
                    Gravity.LEFT
                } else {
                    Gravity.CENTER
                }
            )
            // Logout starts right after the dialog is requested; the OK button only dismisses the
            // dialog.
            processLogout()
        }

    }

    /**
     * Handles a back press event (physical or software back button).
     * When the arguments ask for it, the back stack is popped and true is returned.
     */
    open fun onBackPressed(): Boolean {

        var isBackPressHandled = false
        if (arguments?.getBoolean("is_back_press_needs_to_be_handled", false) == true) {
            (requireActivity() as MainActivity).handleBackPressOnDiffContainersUMA()
            // The immediate pop changes the back stack before true is returned to the caller.
            parentFragmentManager.popBackStackImmediate()
            isBackPressHandled = true
        }
        return isBackPressHandled
    }

    /**
     * Sets the icon for swipe refresh in the consuming containers of UMA
     */
    protected fun setIconForSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        // Restyles the built-in refresh spinner, found as the first ImageView child of the
        // SwipeRefreshLayout. If none is found, or the lookup throws, the layout keeps its default
        // look. The work runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val circleImageView = withContext(Dispatchers.Default) {
                try {
                    swipeRefreshLayout.children.firstOrNull { it is ImageView } as? ImageView
                } catch (ignore: Throwable) {
                    null
                }
            }
            circleImageView?.apply {
                setImageResource(com.dornerel.mcommerce.android.R.drawable.ic_uma_spinner)
                setBackgroundResource(com.dornerel.pharmacy.R.color.transparent_white)
                // The same pixel value, converted from SWIPE_ICON_PADDING in dp, is applied to all
                // four sides.
                val swipeIconPadding = Utils.dpToPx(SWIPE_ICON_PADDING)
                setPadding(
                    swipeIconPadding, swipeIconPadding,
                    swipeIconPadding, swipeIconPadding
                )
            }
        }
    }

    /*
        * Dismisses the soft keyboard; showKeyboard is not used
        * */
    protected open fun showSoftwareKeyboard(showKeyboard: Boolean) {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the activity's focused view. requireActivity throws if the
        // fragment is detached.
        inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) // hide the keyboard
    }

    /**
     * show error toast message with particular string
     */
    protected fun showError(msg: String) {
        // Hides the progress view first so it does not stay visible behind the toast.
        // requireContext throws when the fragment is detached.
        hideProgress()
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Display the progress dialog
     */
    protected open fun showProgress() {
        umaProgressDialog?.visibility = View.VISIBLE
    }

    /**
     * dismiss the progress dialog
     */
    protected open fun hideProgress() {
        umaProgressDialog?.visibility = View.GONE
    }

    /**
     * True only while the progress view exists and is VISIBLE; a missing view counts as not in
     * progress.
     */
    protected fun isInProgress(): Boolean {
        return umaProgressDialog?.visibility == View.VISIBLE
    }

    /**
     * Displays the work in progress toast message
     */
    fun showWorkInProgress() {
        context?.showToast(getString(com.dornerel.mcommerce.android.R.string.work_in_progress))
    }

    /**
     * Get the screen name for analytics of each fragment.
     */
    protected open fun getAnalyticsScreenName(): PagePath {
        return PagePath()
    }

    /**
     * Skips tracking when the page path renders as an empty string. The default
     * getAnalyticsScreenName returns a bare PagePath, so subclasses override it to supply a real
     * page.
     */
    fun trackState(pagePath:PagePath = getAnalyticsScreenName()) {
        if(pagePath.toString().isNotEmpty())
        AdobeAnalytics.trackState(pagePath)
    }

    /**
     * Same as above, but sends extra params. Because params comes after a defaulted parameter,
     * callers that rely on the default path must pass params by name.
     */
    fun trackState(pagePath:PagePath = getAnalyticsScreenName(), params: ConcurrentHashMap<String, Any>) {
        if(pagePath.toString().isNotEmpty())
        AdobeAnalytics.trackStateWithMap(pagePath, params)
    }

    /**
     * Read from OrderPreferences on every call, so it reflects the stored state rather than
     * anything cached here.
     */
    open fun isInModifyOrderMode(): Boolean {
        return OrderPreferences(Settings.GetSingltone().appContext).isInModifyOrderMode
    }

    open fun getMessageExperienceHandler(): MessageExperience.LinkHandler? {
        return activity?.messageExperienceHandler
    }

    /**
     * Adds a retry button only when tryAgainListener is set and a dismiss button only when
     * dismissListener is set. retry and dismiss override the default labels.
     */
    fun displayError(
        errorTitle: String?,
        errorDesc: String?,
        tryAgainListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnClickListener?,
        gravity: Int,
        retry: String? = null,
        dismiss: String? = null
    ) {
        Utils.showMessageDialog(
            errorTitle, errorDesc,
            getRetryDialogButton(tryAgainListener, retry),
            getDismissDialogButton(dismissListener, dismiss),
            null,
            gravity
        )
    }

    /**
     * Like displayError, but it returns the AlertDialog and places the dismiss button in a
     * different argument slot. onCancelListener is typed as an OnShowListener and is passed
     * through as the last argument.
     */
    fun displayAlertError(
        errorTitle: String?,
        errorDesc: String?,
        tryAgainListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnShowListener?,
        retry: String? = null,
        dismiss: String? = null
    ): AlertDialog {
        return Utils.showAlertMessageDialog(
            errorTitle, errorDesc,
            getRetryDialogButton(tryAgainListener, retry),
            null,
            getDismissDialogButton(dismissListener, dismiss),
            null, onCancelListener
        )
    }

    /**
     * Returns null when no listener is given, so the dialog gets no retry button. The label
     * defaults to tryagain_placeholder.
     */
    protected open fun getRetryDialogButton(tryAgainListener: DialogInterface.OnClickListener?, retry: String? = null):DialogButton? {
        return tryAgainListener?.let {
            DialogButton(retry ?: getString(com.dornerel.mcommerce.android.R.string.tryagain_placeholder), it)
        }
    }

    /**
     * A call with one argument resolves to the one-parameter overload further below, which uses
     * the dismiss_placeholder label, because Kotlin prefers a candidate that needs no default
     * values. This version, with the pharmacy dismiss label, runs only when dismiss is passed.
     */
    protected open fun getDismissDialogButton(dismissListener: DialogInterface.OnClickListener?, dismiss: String? = null): DialogButton? {
        return dismissListener?.let {
            DialogButton(dismiss ?: getString(com.dornerel.pharmacy.R.string.dismiss), it)
        }
    }

    fun displayPopup(
        title: String?,
        desc: String?,
        okListener: DialogInterface.OnClickListener,
        dismissListener: DialogInterface.OnClickListener,
        dismiss: String? = null,
        gravity: Int
    ) {
        // Unlike displayError, both listeners are required here, so the OK and dismiss buttons
        // always appear.
        Utils.showMessageDialog(title, desc, getOkDialogButton(okListener), getDismissDialogButton(dismissListener, dismiss), null, gravity)
    }

    protected open fun getOkDialogButton(okListener: DialogInterface.OnClickListener?):DialogButton? {
        return okListener?.let {
            DialogButton(getString(com.dornerel.pharmacy.R.string.ok_button), it)
        }
    }
    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        isAppInForeGround = false
        // Leaves the event bus while paused so events are not handled off-screen; onResume
        // registers the fragment again.
        unregisterBaseEventBus()
        super.onPause()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
        isAppInForeGround = true
        registerBaseEventBus()
    }

    /**
     * The isRegistered check means calling this twice has no extra effect, since both onResume and
     * onHiddenChanged call it.
     */
    open fun registerBaseEventBus(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    open fun unregisterBaseEventBus(){
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun launchCartFragment() {
       (requireActivity() as MainActivity).launchCartFragment(false)
    }
    fun displayPopupForEditOrderSubSections(
        btnYesCallback: (() -> Unit),
        btnNoCallback: (() -> Unit)
    ){
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                getString(com.dornerel.mcommerce.android.R.string.save_changes_header),
                getString(com.dornerel.mcommerce.android.R.string.would_you_like_to_save_changes_edit_order),
                getString(com.dornerel.mcommerce.android.R.string.yes),
                handlePopupEditOrderClickListener(getString(com.dornerel.mcommerce.android.R.string.yes),btnYesCallback,null),
                getString(com.dornerel.mcommerce.android.R.string.no),
                handlePopupEditOrderClickListener(getString(com.dornerel.mcommerce.android.R.string.no), null, btnNoCallback)

            )
        )
    }

    /**
     * A callback runs only when buttonType equals exactly "Yes" or "No". Any other text, or a null
     * callback, makes the click do nothing.
     */
    open fun handlePopupEditOrderClickListener(
        buttonType: String,
        btnYesCallback: (() -> Unit)?,
        btnNoCallback: (() -> Unit)?
    ) = View.OnClickListener {
        if (buttonType == "Yes") {
            btnYesCallback?.let { it() }
        } else if (buttonType == "No") {
            btnNoCallback?.let { it() }
        }
    }

    /**
     * Shows nothing when noOfRewardsRequired is null. Otherwise the title is the plural resource
     * for that count, and the message shows the balance left after redemption: with 3 required and
     * a balance of 10, the message is formatted with 7. Continue calls onClipOfferConfirmed before
     * dismissing; Cancel only dismisses.
     */
    fun showRewardsAlertPopup(noOfRewardsRequired: Int?, rewardBalance: Int?) {
        noOfRewardsRequired?.let {
            val positiveButton = DialogButton(getString(R.string.continue_text),
                { dialog, which ->
                    onClipOfferConfirmed()
                    dialog.dismiss()
                }
            )
            val negativeButton = DialogButton(getString(R.string.cancel),
                { dialog, which ->
                    dialog.dismiss()
                }
            )
            Utils.showMessageDialog(
                context?.resources?.getQuantityString(
                    com.dornerel.mcommerce.android.R.plurals.rewards_will_be_redeemed,
                    noOfRewardsRequired,
                    noOfRewardsRequired
                ),
                String.format(
                    getString(com.dornerel.mcommerce.android.R.string.rewards_clipped_desc),
                    rewardBalance?.minus(noOfRewardsRequired)
                ),
                positiveButton,
                negativeButton,
                null,
                Gravity.CENTER
            )
        }
    }

    /**
     * Empty hook for subclasses, called when the user continues in the rewards popup.
     */
    open fun onClipOfferConfirmed() {

    }

    /**
     * Resolves a display message from the given message, then the text mapped from errorCode, then
     * the generic service-problem text with the code appended when present. For example, a null
     * message with code E1 that maps to nothing gives the service-problem text followed by "
     * (ERROR CODE: E1 )".
     */
    fun getPopUpErrorString(errorMessage: String?, errorCode: String?): String? {
        var errorMessage = errorMessage
        if (errorMessage.isNullOrEmpty()) {
            errorMessage = NetworkErrorMessages.getErrorMessageFromErrorCode(errorCode ?: "")
        }
        if (errorMessage.isNullOrEmpty()) {
            errorMessage = Settings.GetSingltone().uiContext
                .getString(com.dornerel.mcommerce.android.R.string.service_problem_text)
            if (!errorCode.isNullOrEmpty()) {
                errorMessage += " (ERROR CODE: $errorCode )"
            }
        }
        return errorMessage
    }

    /**
     * Looks two levels down. This fragment's first child is taken as the container, and that
     * container's first child as the current screen. Returns null if either level has no
     * fragments.
     */
    fun getCurrentFragmentFromContainerFragment():Fragment? {
        val fragment = this.childFragmentManager.fragments.firstOrNull() //picks container fragment
        val currentFragment =
            fragment?.childFragmentManager?.fragments?.firstOrNull() //picks current fragment from container fragment
        return currentFragment
    }

    /**
     * The given bundle, which may be null, becomes the checkout container's arguments before the
     * container is added under the tag "checkout".
     */
    open fun launchCheckoutFragmentWithBunde(bundle: Bundle?) {
        val checkoutFragment = CheckoutContainerFragment.newInstance()
        checkoutFragment.arguments = bundle
        com.gg.uma.api.util.Utils.addFragment(
            activity,
            checkoutFragment,
            "checkout",
            "home"
        )
    }

    /**
     * Runs only when accessibility is enabled. It moves input and accessibility focus to the
     * toolbar's first child view. The work is posted so it runs after pending layout, and any
     * exception, such as a toolbar with no children, is swallowed.
     */
    fun requestFocusToBackButton(toolbar: Toolbar?) {
        this.contextWithNullCheck {
            if (Utils.isAccessibilityEnabled(this)) {
                try {
                    toolbar?.let {
                        it[0]?.let { view: View ->
                            view.post {
                                view.requestFocus()
                                view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                            }
                        }
                    }
                } catch (ignore: Exception) {

                }
            }
        }
    }

    open fun launchSimilarProductFragment(productID: String) {
        // Stores the product id in Settings before showing similar items. The last argument to
        // newInstance is true whenever productID is non-empty.
        Settings.setOosProductId(productID)
        val similarproductfragment =
            SimilarProductsFragment.newInstance(productID,"similar-items_pdp", null,false,  productID.isNotNullOrEmpty())
        com.gg.uma.api.util.Utils.addFragment(
            activity,
            similarproductfragment,
            "similarproductfragment",
            "home"
        )
    }

    /**
     * Picks the enter and pop-exit animation pair that addFragmentWithAnimation applies.
     */
    enum class FragmentAnimation {
        RIGHT,
        LEFT,
        TOP,
        BOTTOM
    }


    /**
     * Replaces the container content with an InfoFragment, hiding the fragment tagged
     * orderconfirmation and adding the transaction to the back stack under that tag.
     */
    open fun infoOnclick(title: String, content: String, isSpannable: Boolean) {
        this.replaceFragment(
            InfoFragment.newInstance(title, content, isSpannable), "NAV_FLOW_INFO", "orderconfirmation"
        )
    }

    /**
     * Hides the fragment tagged currentFragment if one is found, adds the transaction to the back
     * stack under that tag, and puts fragment in fragment_container under fragmentTAG.
     * commitAllowingStateLoss lets this run after state is saved. executePendingTransactions
     * applies it at once, so callers can find the new fragment by tag right after the call
     * returns.
     */
    fun replaceFragment(fragment: Fragment, fragmentTAG: String, currentFragment: String) {
        val manager = requireActivity().supportFragmentManager
        val transaction = manager.beginTransaction()
        if (manager.findFragmentByTag(currentFragment) != null) {
            manager.findFragmentByTag(currentFragment)?.let {
                transaction.hide(
                    it
                )
            }

        }
        transaction.addToBackStack(currentFragment)
        transaction.replace(com.dornerel.mcommerce.android.R.id.fragment_container, fragment, fragmentTAG)
        transaction.commitAllowingStateLoss()
        manager.executePendingTransactions()
    }

    /**Adds the fragment details into fragment container */
    open fun addFragmentWithAnimation(
        fragment: Fragment,
        fragmentTAG: String,
        currentFragment: String,
        animation: FragmentAnimation
    ) {
        val manager = requireActivity().supportFragmentManager
        val transaction = manager.beginTransaction()
        // Each pair sets only the enter and pop-exit animations. The exit and pop-enter slots are
        // 0, so the covered fragment does not animate.
        when (animation) {
            FragmentAnimation.RIGHT -> transaction.setCustomAnimations(
                com.dornerel.mcommerce.android.R.anim.enter_from_right,
                0,
                0,
                com.dornerel.mcommerce.android.R.anim.slide_out_right
            )

            FragmentAnimation.TOP -> transaction.setCustomAnimations(
                com.dornerel.mcommerce.android.R.anim.enter_from_top,
                0,
                0,
                com.dornerel.mcommerce.android.R.anim.exit_from_top
            )

            FragmentAnimation.LEFT -> transaction.setCustomAnimations(
                com.dornerel.mcommerce.android.R.anim.slide_in_left,
                0,
                0,
                com.dornerel.mcommerce.android.R.anim.slide_out_left
            )

            FragmentAnimation.BOTTOM -> transaction.setCustomAnimations(
                com.dornerel.mcommerce.android.R.anim.slide_up,
                0,
                0,
                com.dornerel.mcommerce.android.R.anim.slide_down
            )
        }
        if (manager.findFragmentByTag(currentFragment) != null) {
            manager.findFragmentByTag(currentFragment)?.let {
                transaction.hide(
                    it
                )
            }
        }
        // add rather than replace keeps the hidden fragment in the container, so popping the back
        // stack shows it again.
        transaction.add(com.dornerel.mcommerce.android.R.id.fragment_container, fragment, fragmentTAG)
        transaction.addToBackStack(currentFragment)
        transaction.commitAllowingStateLoss()
        manager.executePendingTransactions()
    }

    open fun refreshAdapter() {

    }

    protected fun observeAdobeTargetCallForLanding(mainActivityViewModel: MainActivityViewModel) {
        // Marks the single content as prefetched before asking the view model for sign-in/sign-up
        // content.
        ABTestingHelper.isSingleContentPrefetched = true

        mainActivityViewModel.getSignInSignUpContentValue()
    }

    open fun shouldShowBottomNavigation(): Boolean {
        return true
    }

    protected open fun getContactUsDialogButton(): DialogButton {
        // Dismisses the dialog before opening contact us. The cast requires the host to be
        // MainActivity.
        return DialogButton(getString(com.dornerel.mcommerce.android.R.string.contact_us_title)) { dialog, _ ->
            dialog.dismiss()
            MainActivityUtils.onClickOfContactUS(requireActivity() as MainActivity)
        }
    }

    /**
     * Picked for single-argument calls and labelled dismiss_placeholder.
     */
    protected open fun getDismissDialogButton(dismissListener: DialogInterface.OnClickListener?): DialogButton? {
        return dismissListener?.let { listener ->
            DialogButton(getString(com.dornerel.mcommerce.android.R.string.dismiss_placeholder), listener)
        }
    }

    override fun onStart() {
        // Tells the instrumentation agent about start and stop, as onPause and onResume do for
        // their events.
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }

    fun navigateToPharmacy(pushSection: String,urlParams:Map<String,Any?> = emptyMap()) {
        // Passes urlParams under pharmacyHealthBundle, together with the grandparent fragment when
        // it is a DashBoardFragment and null otherwise.
        DeepLinkMap.deepLinkNavigation(pushSection, view, this, parentFragment?.requireParentFragment() as? DashBoardFragment, mapOf("pharmacyHealthBundle" to urlParams), parentFragmentManager)
    }

    fun navigateToPharmacyForCheckIn(pushSection: String,urlParams:Map<String,Any?> = emptyMap()) {
        // Same as navigateToPharmacy, except the params travel under urlParamsKey.
        DeepLinkMap.deepLinkNavigation(pushSection, view, this, parentFragment?.requireParentFragment() as? DashBoardFragment, mapOf("urlParamsKey" to urlParams), parentFragmentManager)
    }

    fun navigateToMealRecipeDeepLinkMap(url: String, analyticsCarousel: String? = null) {
        val userPreferences = LoginPreferences(requireContext())
        // Signed-out users are sent to sign in and nothing else happens.
        if (!userPreferences.isLoggedIn) {
            (activity as MainActivity).launchSignInToContinue(false)
            return
        }
        // Keeps only the text after the first "mealsSdk": for example, x/mealsSdk/plan gives
        // /plan. A url without that text is passed whole.
        val pushMeals = url.substringAfter("mealsSdk")
        DeepLinkMap.deepLinkNavigation(
            "projectMenu",
            view,
            this,
            parentFragment?.parentFragment as? DashBoardFragment,
            mapOf(
                "extraBundle" to bundleOf(
                    "pushMeals" to pushMeals,
                    "pushsection" to "projectMenu",
                    "sf.carousel" to analyticsCarousel
                )
            ),
            parentFragmentManager
        )
    }

    fun openCartPage(bundle: Bundle? = null) {
        // Does nothing when there is no app context. Signed-in users go to the cart through the
        // host activity; others go to the sign-in screen through the nav controller.
        Settings.GetSingltone().appContext?.let { context ->
            if (LoginPreferences(context).isLoggedIn) {
                activity?.let {
                    it.navigateToCartFragmentFromBaseActivity(bundle)
                }
            } else {
                findNavController().navigate(com.dornerel.mcommerce.android.R.id.signInToContinueFragment)
            }
        }
    }

    fun isScreenVisible(): Boolean {
        // True only when the fragment is both resumed and shown.
        return isAppInForeGround && isFragmentAppearing
    }

    fun displayMergeAccountProgressToast(message: String) {
        // Runs only when attached and not hidden. The snackbar appears once, since the preference
        // flag is cleared after showing, and never while the user is still eligible for merge.
        activity?.takeIf { !isHidden }?.let {
            val userPreferences = Util.userPreferences
            if (userPreferences.shouldShowMergeInProgressToastMsg && !userPreferences.eligibleForMerge) {
                CustomSnackbar.make(
                    view = it.findViewById(android.R.id.content),
                    message = SpannableStringBuilder().append(message),
                    type = CustomSnackbar.Type.CHECK,
                    icon = R.drawable.ic_close_without_circle_outline,
                    marginBottom = resources.getDimensionPixelSize(R.dimen.margin_64)
                )?.show()
                userPreferences.shouldShowMergeInProgressToastMsg = false
            }
        }
    }

    /**
     * Open hook read by onViewCreated; return false to skip the automatic trackState call there.
     */
    open fun isTrackStateTriggeredUponCreation(): Boolean{
        return true
    }

    fun isMandatoryAppUpdateRequired(): Boolean {
        return false
    }

    /**
     * The host [MainActivity] for the generated bindings, whose click handlers read the fragment's
     * activity; the JVM name keeps it clear of Fragment.getActivity().
     */
    @JvmName("getActivity_2")
    fun getHostMainActivity(): MainActivity? = activity
}
