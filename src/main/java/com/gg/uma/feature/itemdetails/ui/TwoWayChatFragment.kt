/*
 * Hosts the chat screen for an order and connects it to navigation, analytics and the
 * activity-wide chat state. The fragment-scoped TwoWayChatViewModel holds the selected item and
 * handles substitution updates, while the activity-scoped TwoWayCommChatViewModel is shared, so
 * this fragment clears and resets it in onCreate, onPause, onDestroyView and onDestroy.
 * onViewCreated binds the view, places the Compose chat screen and either loads history for a
 * closed chat or creates the chat client on a background coroutine. Back presses from the global
 * entry point rebuild the dashboard's order details route instead of simply popping.
 */
package com.gg.uma.feature.itemdetails.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.itemdetails.viewmodel.TwoWayChatViewModel
import com.gg.uma.feature.itemdetails.viewmodel.TwoWayChatViewModelFactory
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentTwoWayChatBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.nwhandler.TwoWayUpdateSubsCallback
import com.dornerel.twowaycomm.ui.TwoWayChatScreen
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModelFactory
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Purpose : Fragment that hosts the two-way chat for an order
 */
class TwoWayChatFragment : BaseFragment(R.layout.fragment_two_way_chat), DeeplinkProtocol, TwoWayUpdateSubsCallback  {

    /**
     * Created in onCreate by initViewModel before any argument is read; touching it earlier throws
     * because it is lateinit.
     */
    lateinit var viewModel: TwoWayChatViewModel
    private var enterNavigationTime = 0L

    private var binding: FragmentTwoWayChatBinding? = null
    /**
     * Scoped to the activity, so its state outlives this fragment and is shared with other
     * screens; that is why stale data is cleared on create and destroy.
     */
    val twoWayCommChatViewModel: TwoWayCommChatViewModel by activityViewModels {
        TwoWayCommChatViewModelFactory(context ?: Settings.GetSingltone().appContext)
    }
    /**
     * Read from the IS_FROM_TOP_BAR_ICON argument and only used to pick the analytics nav string
     * in onViewCreated.
     */
    private var isFromTopChatIcon:Boolean = false
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    companion object {
        const val ARG_TWO_WAY_CHAT_GLOBAL = "ARG_TWO_WAY_CHAT_GLOBAL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments block, which writes into viewModel.
        initViewModel()
        arguments?.let {
            viewModel.selectedChatItem = arguments?.getParcelable(PDP_GLOBAL_NAV_ARG)
            val twoWayCommModuleConfig = TwoWayCommHelper.getTwoWayCommModuleConfig()
            // A missing config or module data counts as disabled.
            val isOrderAmendPhaseTwoAddItemEnabled = twoWayCommModuleConfig?.moduleData?.isOrderAmendPhaseTwoAddItemEnabled ?: false
            viewModel.isOrderAmendPhaseTwoAddItemEnabled = isOrderAmendPhaseTwoAddItemEnabled
            isFromTopChatIcon = it.getBoolean("IS_FROM_TOP_BAR_ICON", false)
        }
        // Drops any state a previous chat session left in the shared view model before this one
        // starts.
        twoWayCommChatViewModel.clearSavedData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimer("CompleteChatInitialization", TimerType.APPDYNAMICS_NAME_ONLY)
        twoWayCommChatViewModel.showProgressView()
        mainActivity?.showBottomNavigationBar(false)
        // A missing TWO_WAY_CHAT_CLOSED argument is treated as false.
        val isFromPushNotification = arguments?.getBoolean(TWO_WAY_CHAT_CLOSED) ?: false
        twoWayCommChatViewModel.isPostBetaChatHistoryEnabled(isFromPushNotification)
        val twoWayCommModuleConfig = TwoWayCommHelper.getTwoWayCommModuleConfig()
        twoWayCommChatViewModel.isDisplayWeightedIncrement = twoWayCommModuleConfig?.moduleData?.isDisplayIncremental ?: false

        // The layout is already inflated by BaseFragment from the constructor's layout id, so it
        // is only bound here; the binding is set back to null in onDestroyView.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TwoWayChatFragment.viewModel
            toolbarChat.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            toolbarChat.navigationIcon.run { requestFocusToBackButton(toolbarChat) }
            toolbarChat.elevation = 0f
            // Goes back first, then reports the back-arrow tap with the item-details page path.
            toolbarChat.setNavigationOnClickListener {
                mainActivity?.onBackPressed()
                trackState(PagePath("shop", "orders", "order-details", "item-details"), ConcurrentHashMap<String, Any>().apply {
                    this["sf.nav"] = "cta:chat|button|back-arrow"
                })
            }
            this.chatComposeView.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, so the
                // chat UI does not outlive this fragment's view.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    MaterialTheme {
                        TwoWayChatScreen(twoWayCommChatViewModel)
                    }
                }
            }

            // The add-items button is only composed when the order amends phase 2 flag is on;
            // otherwise addItemButtonUI gets no content.
            if (UtilFeatureFlagRetriever.isOrderAmendsPhase2Enabled()) {
                this.addItemButtonUI.setContent {
                    PDSButton(
                        onClick = { navigateSafely(R.id.action_orderDetailsFragment_to_searchContainer) },
                        text = getString(R.string.add_items_text),
                        size = PDSButtonSize.SMALL,
                        variant = PDSButtonVariant.OUTLINED,
                        color = PDSButtonColor.PRIMARY
                    )
                }
            }
        }

    addObservers()
        // With isFromTopChatIcon true the nav value ends in top-chat-icon, otherwise chat-icon;
        // the order id becomes an empty string when no order details exist.
        val data = hashMapOf<DataKeys, Any>(
            DataKeys.NAV to if (isFromTopChatIcon) "cta:orders:order-details:item-details|button|top-chat-icon" else "cta:orders:order-details:item-details|button|chat-icon",
            DataKeys.ORDER_ID to (TwoWayCommHelper.getOrderDetails()?.orderId ?: "")
        )
        AdobeAnalytics.previousPage = "shop:orders:order-details:item-details"
        AnalyticsReporter.trackState(AnalyticsScreen.TWO_WAY_CHAT_SCREEN_LOAD, data)

        twoWayCommChatViewModel.firstName = userPreferences.firstName

        // Treated as a one-shot event: a non-null URL opens the image screen, then the value is
        // reset to null so the image is not reopened when the observer fires again on a recreated
        // view.
        twoWayCommChatViewModel.selectedImageUrl.observe(viewLifecycleOwner) { imageUrl ->
            if (imageUrl != null) {
                // A navigation failure is caught so the value is still reset below.
                try {
                    val navController = findNavController()
                    val bundle = Bundle().apply {
                        putString("imageUrl", imageUrl)
                    }
                    navController.navigate(R.id.image_two_way_chat, bundle)
                } catch (e: Exception){
                }
                twoWayCommChatViewModel.selectedImageUrl.value = null
            }
        }

        // A closed chat only loads its history; an open chat creates the client instead, so the
        // two paths never both run.
        if(twoWayCommChatViewModel.isChatClosed.value == true) {
            val twoWayCommModuleConfig = TwoWayCommHelper.getTwoWayCommModuleConfig()
            twoWayCommModuleConfig?.let {
                twoWayCommModuleConfig.moduleData?.let {
                    // Interactive chat needs both module flags true; either one false or null
                    // disables it.
                    twoWayCommChatViewModel.isTwoWayChatInteractiveEnabled = twoWayCommModuleConfig.moduleData?.isTwoWayInteractiveChatEnabled == true && twoWayCommModuleConfig.moduleData?.isInteractiveChatSwitchOn == true
                }
            }
            twoWayCommChatViewModel.getChatHistory()
        } else {
            // Reading the config and creating the client run on IO inside the fragment's
            // lifecycleScope, so they are cancelled when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                TwoWayCommHelper.getTwoWayCommModuleConfig()?.let { twoWayCommModuleConfig ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        startTimer("InitializeChatSDK", TimerType.APPDYNAMICS_NAME_ONLY)
                        twoWayCommModuleConfig.moduleData?.let {
                            // The module data is mutated in place with the token from the TOKEN
                            // argument and the current user's UUID before it is passed to
                            // createClient.
                            it.twilioToken = arguments?.getString(TOKEN)
                            it.userUUID = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString()
                            twoWayCommChatViewModel.isTwoWayChatInteractiveEnabled = it.isTwoWayInteractiveChatEnabled == true && it.isInteractiveChatSwitchOn == true
                            twoWayCommChatViewModel.baseImageUrl = it.productImageHostURL
                        }
                        logDebug(tag = "two_way_client_creation", msg = "client created from TwoWayChatFragment", postBreadcrumb = true)
                        twoWayCommChatViewModel.createClient(viewModel.selectedChatItem, twoWayCommModuleConfig, true)
                        stopTimer("InitializeChatSDK", TimerType.APPDYNAMICS_NAME_ONLY)
                    }
                }

            }
        }
        // Lets the shared view model call onUpdateSubstitution on this fragment; cleared in
        // onDestroyView so it does not keep a destroyed fragment.
        twoWayCommChatViewModel.updateSubsCallback = this
    }

    override fun onResume() {
        super.onResume()
        twoWayCommChatViewModel.isChatFragmentVisible = true
        // Start time for the visit measured in onPause.
        enterNavigationTime = System.currentTimeMillis()

    }

    override fun onPause() {
        super.onPause()
        twoWayCommChatViewModel.isChatFragmentVisible = false
        // Feedback flags are reset each time the chat leaves the foreground so they start unset on
        // the next visit.
        twoWayCommChatViewModel.badFeedbackSubmitted.value = false
        twoWayCommChatViewModel.goodFeedbackSubmitted = false
        // For example, resuming at 10,000 ms and pausing at 70,000 ms logs 60,000 ms spent in
        // chat.
        val timeSpentInChat = System.currentTimeMillis() - enterNavigationTime
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                logDebug(tag = "two_way_comm_breadcrumbs", msg = "two_way_comm_chat_time::$timeSpentInChat", postBreadcrumb = true)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the product-sheet observer registered by addObservers from this view's
        // lifecycle.
        twoWayCommChatViewModel.showMinimalPDPScreenForId.removeObservers(viewLifecycleOwner)
        twoWayCommChatViewModel.updateSubsCallback = null
        binding = null // Clean up the binding to prevent memory leaks
        twoWayCommChatViewModel.setLastReadMessageIndex()
    }

    /**
     * Restores the bottom bar, asks for the order to be reloaded and resets the shared chat state
     * so the next chat starts clean.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainActivity?.showBottomNavigationBar(true)
        TwoWayCommHelper.reloadYourOrder()
        twoWayCommChatViewModel.showMinimalPDPScreenForId.value = null
        twoWayCommChatViewModel.isChatInitiatedForFirstTime.value = false
        twoWayCommChatViewModel.checkIfActivePickerInChat()
        twoWayCommChatViewModel.clearSavedData()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Returns true when this fragment handles the back press itself, otherwise the result of the
     * base implementation.
     */
    override fun onBackPressed(): Boolean {
        if(UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()){
            try {
                // Leaves a flag in the current back stack entry's saved state; navigation errors
                // are ignored so the back press still continues.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("BACK_PRESS_FROM_CHAT_ITEM_DETAILS", true)
            } catch (e: Exception) {
            }
        }
        var isBackPressHandled = false
        arguments?.let {
            // Only the global entry point with a known order is handled here; any other case,
            // including missing arguments, falls through to super.onBackPressed.
            isBackPressHandled = if(it.getBoolean(ARG_TWO_WAY_CHAT_GLOBAL)) {
                val orderPlaced = TwoWayCommHelper.getOrderDetails()
                if(orderPlaced != null) {
                    (parentFragment as? BaseContainerFragment)?.popBackStack()
                    mainActivity?.apply {
                        val fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
                        fragment?.let {
                            if (fragment is DashBoardFragment) {
                                // When another tab is selected, the dashboard switches to home and
                                // opens order details 500 ms later through this fragment's view;
                                // if that view is null the navigation is not posted.
                                if (fragment.getSelectedItemId() != R.id.homeContainerFragment)
                                {
                                    fragment.setBottomNavigationViewTab(R.id.homeContainerFragment)
                                    view?.postDelayed({
                                        fragment.navigateToOrderDetailsFragment(orderPlaced.orderId.orEmpty(), orderPlaced.storeId.orEmpty(), isTwoWayChatFlow = true)
                                    }, 500)
                                } else {
                                    // Already on home, the sub-screens are cleared and order
                                    // details open at once.
                                    fragment.clearSubScreens()
                                    fragment.navigateToOrderDetailsFragment(orderPlaced.orderId.orEmpty(), orderPlaced.storeId.orEmpty(), isTwoWayChatFlow = true)
                                }
                            }
                        }
                    }
                    // Reported as handled even if the current fragment is not a DashBoardFragment.
                    true
                }
                else{
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }?: run {
            isBackPressHandled = super.onBackPressed()
        }

        return isBackPressHandled
    }

    /**
     * Argument key for the Parcelable chat item read in onCreate.
     */
    private val PDP_GLOBAL_NAV_ARG = "selectedChatItem"
    /**
     * Argument key marking that the chat was opened from a push notification.
     */
    private val TWO_WAY_CHAT_CLOSED = "TWO_WAY_CHAT_CLOSED"
    /**
     * Argument key for the token copied into the module data before client creation.
     */
    private val TOKEN = "TOKEN"

    /**
     * Resetting the value and removing older observers first keeps a stale id from reopening the
     * product sheet and prevents duplicate observers; null or empty ids are ignored.
     */
    private fun addObservers() {
        twoWayCommChatViewModel.showMinimalPDPScreenForId.value = null
        twoWayCommChatViewModel.showMinimalPDPScreenForId.removeObservers(viewLifecycleOwner)
        twoWayCommChatViewModel.showMinimalPDPScreenForId.observe(viewLifecycleOwner, {
            it?.let {
                if (it.isNotEmpty()) {
                    showPDPScreen(it)
                }
            }
        })
    }

    /**
     * Posting to the root view shows the sheet after the current frame; when the binding is
     * already null nothing is shown. The tag is the class's toString text.
     */
    private fun showPDPScreen(productId: String) {
        binding?.root?.post {
            childFragmentManager.let {
                YourOrderProductDetailsBottomSheetFragment.newInstance(productId).show(it, YourOrderProductDetailsBottomSheetFragment::class.toString())
            }
        }
    }

    /**
     * Scoped to this fragment's own store, unlike the activity-scoped chat view model.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(viewModelStore, TwoWayChatViewModelFactory())
            .get(TwoWayChatViewModel::class.java)
    }

    /**
     * Called by the shared chat view model through the callback set in onViewCreated, and
     * delegates approval or rejection to the fragment's view model.
     */
    override suspend fun onUpdateSubstitution(payload: CustomPayload, isApprove: Boolean):DataWrapper<Any?> {
        return viewModel.updateSubstitutions(payload, isApprove)
    }

    /**
     * Constant push section name returned to the deeplink handling.
     */
    private val PUSH_SECTION = "magicalPush"
    override fun getPushSection(): String {
        return PUSH_SECTION
    }
}
