/*
 * Shows the made-to-order landing screen: it reads entry flags from the fragment arguments, builds
 * the view model, records an analytics state and styles the shared walled-garden header from the
 * view model's store status. onCreate must run getDataFromArguments before initViewmodel and
 * trackState, because the analytics attributes depend on the entry flags. Several Constants flags
 * are shared with other screens: they are set on entry and cleared in onBackPressed. Back
 * navigation pops the parent container's stack, and which container it uses depends on how the
 * screen was entered.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.container.BrowseContainerFragment
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.common.container.ProductListContainerFragment
import com.gg.uma.common.walledgarden.ui.WalledGardenBaseLandingFragment
import com.gg.uma.feature.itemdetails.ui.MtoOnboardingFragment
import com.gg.uma.feature.mto.viewmodel.MtoLandingViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class MtoLandingFragment : WalledGardenBaseLandingFragment(), DeeplinkProtocol {
    private lateinit var mtoLandingViewModel: MtoLandingViewModel
    private val userPreferences : UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private var isFromBrowseFragmentV2: Boolean = false
    private var isFromExternalDeepLink : Boolean = false
    /**
     * Nullable because it takes the raw result of arguments?.getBoolean, so it is null when there
     * are no arguments; readers compare it with == true.
     */
    private var isFromEasyAccessToMTOLanding : Boolean? = false
    private var isFromDeliPickupBrowseMTOLanding : Boolean = false
    private var isFromShopYourOwnWayToMtoLanding:Boolean? = false
    private var isFromOmniIsmLandingPage = false
    /**
     * The order matters: the flags read from the arguments feed trackState, and the view model
     * must exist before onViewCreated calls setUpHeaderView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDataFromArguments()
        initViewmodel()
        showBottomNavigationView = true
        screenName = HandleFetchAEMZone.ScreenName.MTO_LANDING_PAGE
        // The shared deep-link flag is only ever raised here, never lowered; onBackPressed is what
        // resets it to false.
        if(isFromExternalDeepLink)
            Constants.isFromMtoDeepLink = isFromExternalDeepLink
        trackState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressCallback()
        setUpHeaderView()
        // Set for the life of the view and cleared again in onDestroy.
        mainActivityViewModel.isFromGlobalSearchFlow = true
    }

    /**
     * With no arguments, the flags inside the let block keep their defaults of false.
     * isFromEasyAccessToMTOLanding and isFromShopYourOwnWayToMtoLanding become null instead.
     */
    private fun getDataFromArguments() {
        arguments?.let {
            isFromBrowseFragmentV2 = it.getBoolean("isFromBrowseTab", false)
            isFromDeliPickupBrowseMTOLanding =
                it.getBoolean("isFromshopDeliPickToMtoLanding", false)
            // A supplied store id is saved as the MTO home store, and the shared back-from-MTO
            // flag is reset so that entering again is not treated as a return.
            it.getString("storeId")
                ?.let { storeId ->
                    userPreferences.setMtoHomeStoreId(storeId)
                    Constants.isBackFromMtoScreen = false
                }
        }
        isFromEasyAccessToMTOLanding =  arguments?.getBoolean("isFromEasyAccessToMtoLanding", false)
        isFromExternalDeepLink =  arguments?.getBoolean("isEnterMtoFromExternalDeepLink", false) ?: false
        // This is written on every entry, so a later non-deep-link entry stores false over an
        // earlier true.
        userPreferences.setFromMtoLandingFragment(isFromExternalDeepLink)
        isFromShopYourOwnWayToMtoLanding =
            arguments?.getBoolean("isFromShopYourOwnWayToMtoLanding", false)
        // Comparing with == true turns a missing key or missing arguments into false rather than
        // null.
        isFromOmniIsmLandingPage =
            arguments?.getBoolean("isFromOmniIsmLandingCta") == true
    }

    private fun initViewmodel(){
        val factory = MtoLandingViewModel.ViewModelFactory(requireContext())
        mtoLandingViewModel = ViewModelProvider(this, factory).get(MtoLandingViewModel::class.java)
    }

    private fun setUpHeaderView() {
        binding.shopHeaderView.setWgTitleAlignment(1)
        binding.shopHeaderView.setWgSubTitleAlignment(1)
        binding.shopHeaderView.setWgTitleSize(R.dimen.text_size_30)
        binding.shopHeaderView.setWgSubTitleSize(R.dimen.text_size_18)
        ResourcesCompat.getFont(requireContext(),R.font.poppins_medium)?.let { binding.shopHeaderView.setWgTitleFontStyle(it) }
        binding.shopHeaderView.setWgSubTitlePadding()
        binding.shopHeaderView.setSearchIconColor(ContextCompat.getColor(requireContext(),R.color.p500_sangria))
        binding.shopHeaderView.setCartIconColor(ContextCompat.getColor(requireContext(),R.color.p500_sangria))
        binding.shopHeaderView.setCartIconBgColor(ContextCompat.getColor(requireContext(),R.color.p500_sangria))
        binding.shopHeaderView.setSearchAndCartBgColor(ContextCompat.getColor(requireContext(),R.color.white))
        binding.shopHeaderView.setCloseIconBgColor(ContextCompat.getColor(requireContext(),R.color.white))
        binding.shopHeaderView.showBackNavigationIcon(true)
        binding.shopHeaderView.setWgLogoImageVisibility(false)
        binding.shopHeaderView.setWgDescriptionVisibility(false)
        binding.shopHeaderView.showMtoShippingContainer(true)
        
            // Every status marks department details as available except NULL. CLOSED and
            // TEMPORARILY_CLOSED differ only in the status string, and both fill the timing line
            // from getStoreOpenAndCloseHourTime.
            when (mtoLandingViewModel.getMtoStoreStatus()) {
                MtoLandingViewModel.MtoStoreStatus.OPEN -> {
                    binding.shopHeaderView.setDepartmentDetailsAvailable(true)
                    binding.shopHeaderView.setMtoShippingOpen(true)
                }
                MtoLandingViewModel.MtoStoreStatus.CLOSED -> {
                    binding.shopHeaderView.setDepartmentDetailsAvailable(true)
                    binding.shopHeaderView.setMtoShippingOpen(false)
                    binding.shopHeaderView.updateMtoShippingCloseDetail(
                        getString(R.string.mto_status_closed),
                        getString(
                            R.string.mto_open_timing_txt,
                            mtoLandingViewModel.getStoreOpenAndCloseHourTime()
                        )
                    )
                }
                MtoLandingViewModel.MtoStoreStatus.TEMPORARILY_CLOSED -> {
                    binding.shopHeaderView.setDepartmentDetailsAvailable(true)
                    binding.shopHeaderView.setMtoShippingOpen(false)
                    binding.shopHeaderView.updateMtoShippingCloseDetail(
                        getString(R.string.mto_status_temporarily_closed),
                        getString(R.string.mto_open_timing_txt, mtoLandingViewModel.getStoreOpenAndCloseHourTime())
                    )
                }

                // No shipping open or closed state is set here, so the shipping container shows
                // whatever the header already holds.
                MtoLandingViewModel.MtoStoreStatus.NULL -> {
                    binding.shopHeaderView.setDepartmentDetailsAvailable(false)
                }

            }
    }
    override fun getPushSection(): String {
        return "mtolanding"
    }
    /**
     * Sends one state event when the screen is created. The seller id is a fixed string, and the
     * nav value is added only when some entry flag matched.
     */
    private fun trackState(){
        val attributes = HashMap<DataKeys, Any>()
        attributes[DataKeys.SELLER_ID] = "33333333"
        if(updateNavValue().isNotEmpty()) {
            attributes[DataKeys.NAV] = updateNavValue()
        }

        // Omni ISM entries are reported under a different channel with a single sub-page. The
        // carousel attribute is added only on the non-ISM path, and only when the banner CTA flag
        // is still set.
        if (isFromOmniIsmLandingPage) {
            attributes[DataKeys.CHANNEL_KEY] = "order-ahead"
            attributes[DataKeys.SUB_PAGE1] = "lp-deli-counter"
        }else{
            attributes[DataKeys.CHANNEL_KEY] = "made-to-order"
            attributes[DataKeys.SUB_PAGE1] = "lp"
            attributes[DataKeys.SUB_PAGE2] = "deli-counter"
            if (Constants.isFromMtoBannerCTA) attributes[DataKeys.CAROUSEL] = Constants.MtoCtaBannerAemZoneAnalytics
        }
        AnalyticsReporter.trackState(AnalyticsScreen.MTO_LANDING_SCREEN, attributes)
    }

    /**
     * The first matching branch wins. For example, if both the deli-pickup browse flag and the ISM
     * flag are true, the deli-pickup string is returned. If no flag is set, the result is empty,
     * so trackState skips the NAV key.
     */
    private fun updateNavValue(): String {
        return when {
            Constants.isFromMtoHomeOnboarding -> {
                "cta|onboarding|banner|shop-deli"
            }
            isFromDeliPickupBrowseMTOLanding -> {
                "cta:shop|categories|deli-pickup"
            }
            isFromOmniIsmLandingPage ->{
                "cta:ism-lp-home|linkclick|ism-lp-order-ahead"
            }
            isFromShopYourOwnWayToMtoLanding == true ->{
                "cta:home|shop-your-own-way|deli-pickup"
            }
            isFromEasyAccessToMTOLanding == true ->{
                "cta:home|easy-access|deli-pickup"
            }
            else -> ""
        }
    }

    /**
     * Created disabled. When it fires, it disables itself first, so the dispatcher does not route
     * later back presses to it again.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackPressed()
        }
    }

    private fun addBackPressCallback() {
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Clears the shared MTO entry flags before navigating, so the next screen does not read stale
     * values. It always returns false.
     */
    override fun onBackPressed(): Boolean {
        Constants.isBackFromMtoScreen = true
        Constants.isFromMtoDeepLink = false
        Constants.isFromMtoBannerCTA = false
        // After entering from home onboarding, the onboarding fragment's class name is passed with
        // true to the browse or home container, depending on where the user came from. The
        // onboarding flag is cleared first so it applies only once.
        if (Constants.isFromMtoHomeOnboarding) {
            Constants.isFromMtoHomeOnboarding = false
            if(isFromBrowseFragmentV2){
               val fragment = parentFragment
                if(fragment is BrowseContainerFragment){
                    fragment.popBackStack(MtoOnboardingFragment::class.java.name, true)
                }
            } else {
                val fragment = parentFragment
                if (fragment is HomeContainerFragment) {
                    fragment.popBackStack(
                        MtoOnboardingFragment::class.java.name,
                        true
                    )
                }
            }
        } else {
            if(isFromBrowseFragmentV2) {
                val fragment = parentFragment
                if(fragment is BrowseContainerFragment) {
                    fragment.popBackStack()
                }
            }
            else{
                // When the screen was not entered from browse, a product-list container is tried
                // before a home container. With any other parent, nothing is popped.
                val fragment = parentFragment
                if (fragment is ProductListContainerFragment) {
                    fragment.popBackStack()
                }else{
                    if (fragment is HomeContainerFragment) {
                        fragment.popBackStack()
                    }
                }
            }
        }
        return false
    }
    /**
     * The superclass handler runs first. Strings other than the three listed get no further
     * handling here.
     */
    override fun WalledGardenHeaderViewOnClick(it: String) {
        super.WalledGardenHeaderViewOnClick(it)
        when (it) {
            "CLOSE_BUTTON" -> onBackPressed()
            "CART_BUTTON" -> (requireActivity() as MainActivity).navigateCartFragment(null)
            "SEARCH_BUTTON" -> {
                // Search opens with an empty query and no extra data, on the activity's fragment
                // manager rather than this fragment's child manager.
                Utils.launchSearchFragment(
                    "", null, requireActivity().supportFragmentManager
                )
            }
        }
    }

    /**
     * Clears the MTO session list of added item ids and the global-search flag that onViewCreated
     * set.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainActivityViewModel.clearSessionForMtoAddedBpnIdList()
        mainActivityViewModel.isFromGlobalSearchFlow = false
        onBackPressedCallback.remove()
    }
}
