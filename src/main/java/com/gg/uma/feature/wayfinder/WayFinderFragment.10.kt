package com.gg.uma.feature.wayfinder

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.ism.configuration.BackgroundLocationSkipModal
import com.gg.uma.feature.ism.configuration.StoreMapStickyBottomSheet
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderViewModel
import com.gg.uma.location.StoreMapPositioningForeGroundService
import com.gg.uma.util.DisplayUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.text.drop
import kotlin.text.replace

open class WayFinderFragment : BaseFragment(), DeeplinkProtocol, CrossBannerHandler, MyListProductCardDelegator.Bridge {
    private var binding: FragmentWayFinderBinding? = null
    private var skipModelExecuteOnce: Boolean = false
    private var fromMapLink: Boolean = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>
    private lateinit var homeViewModel: HomeViewModel

    lateinit var viewModel: WayFinderViewModel
        protected set

    /**
     * Read once when the fragment is built. If the helper or config is missing this is null, and
     * every modal text and description is set to null.
     */
    private val skipModalAemPreferencesData : BackgroundLocationSkipModal? =
        ismHelper?.getConfig()?.backgroundLocationSkipModal

    private val stickyBottomSheetAemPreferencesData : StoreMapStickyBottomSheet? =
        ismHelper?.getConfig()?.storeMapStickyBottomSheet

    companion object {
        fun getMap(): Map<String, String> = map

        /**
         * Returns null for a null region and for a region with no entry in the map.
         */
        fun selectedRegionConverter(regionSelected: String?): String? =
            if (regionSelected != null) getMap()[regionSelected] else null

        // Prefixes the color with 30% alpha, dropping its first two characters
        fun makeOpacity(primaryColor: String): String = "#4D" + primaryColor.drop(2)

        fun newInstance(): WayFinderFragment = WayFinderFragment()

        /**
         * Treats the input as dp and returns whole pixels, e.g. 16 at density 2.0 gives 32.
         */
        fun pxToInt(pxUnit: Float, context: Context): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxUnit, context.resources.displayMetrics)
                .roundToInt()
    }

    @SuppressLint("StringFormatMatches")
    private fun skipModelContent() {

        binding?.let { binding ->

            val height =
                DisplayUtil.getDeviceHeight(requireContext()) / 2 // Half of the screen height
            // The sheet peeks at nearly the full screen height while its view is only half that
            // tall. Height is an Int, so odd heights round down: 2001 px gives height 1000 and a
            // peek of 1910.
            val peekHeight = 2 * height - 90

            // A transparent container lets the modal's own card shape show through.
            binding.bottomSheetStoreMapSkipPermissionModal.setBackgroundResource(android.R.color.transparent)

            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetStoreMapSkipPermissionModal)
            bottomSheetBehavior.peekHeight = peekHeight
            binding.bottomSheetStoreMapSkipPermissionModal.layoutParams.height = height

            binding.bottomSheetStoreMapBackgroundLocPermission.tvHeaderBgLocSkipModal.text= skipModalAemPreferencesData?.headerTitle
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleOneBgLocSkipModal.text= skipModalAemPreferencesData?.subTitle1
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleTwoBgLocSkipModal.text= skipModalAemPreferencesData?.subTitle2
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleThreeBgLocSkipModal.text= skipModalAemPreferencesData?.subTitle3
            binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.text= skipModalAemPreferencesData?.primaryCta
            binding.bottomSheetStoreMapBackgroundLocPermission.tvMaybeLater.text= skipModalAemPreferencesData?.secondaryCta

            binding.bottomSheetStoreMapBackgroundLocPermission.tvHeaderBgLocSkipModal.contentDescription = skipModalAemPreferencesData?.headerTitle
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleOneBgLocSkipModal.contentDescription = skipModalAemPreferencesData?.subTitle1
            // This subtitle works as a link to the learn-more page, so it gets a fixed description
            // instead of its text.
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleThreeBgLocSkipModal.contentDescription = getString(R.string.learn_more_about_location_sharing_link)
            binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.contentDescription = skipModalAemPreferencesData?.primaryCta

            binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.setOnClickWithDebounce{
                WayFinderAnalyticsHelper.trackAction("ism-allow-location-sharing-to-save-time|share-my-location")
                // Dismisses the modal and restores accessibility on the map before any navigation.
                skipModelADAConditions(true)
                // When signed in, the flag is written before the positioning service starts. When
                // signed out, nothing is stored and the user is sent to sign-in. The map-link
                // route requires the host activity to be MainActivity.
                if (LoginPreferences(
                        Settings.GetSingltone().appContext
                    ).isLoggedIn
                ) {
                    // Condition : If user account is already signed in
                    IsmAnalyticsHelper.trackAction(
                        "appsettings-location|toggle-on", channel = "account")

                    UMASystemPreference.getInstance(requireContext()).writeBoolean(
                        "BackGroundLocationEnabled",
                        true
                    )
                    StoreMapPositioningForeGroundService.startService(
                        binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.context,
                        "ACTION_START_STORE_MAP_POSITIONING"
                    )
                    activity?.viewModel?.startTaskToVerifyUserStillInStoreOrNot()

                } else {
                    // Condition : User account is not signed in (Push to SignInToContinue screen)
                    if (fromMapLink) {
                        (requireActivity() as MainActivity).navigateToSignInForFullExperienceFromStoreMap()
                    } else {
                        findNavController().navigate(R.id.signInToContinueFragment)
                    }
                }
            }

            binding.bottomSheetStoreMapBackgroundLocPermission.tvMaybeLater.setOnClickListener {
                WayFinderAnalyticsHelper.trackAction("ism-allow-location-sharing-to-save-time|no-thanks")
                skipModelADAConditions(true)
                // Records when the modal was dismissed. The share-location path never writes this
                // time.
                UserPreferences(requireContext()).setLastShownBackgroundLocationSkipModal(System.currentTimeMillis())
            }

            binding.bottomSheetStoreMapBackgroundLocPermission.ivClose.setOnClickListener {
                skipModelADAConditions(true)
                UserPreferences(requireContext()).setLastShownBackgroundLocationSkipModal(System.currentTimeMillis())
            }

            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleThreeBgLocSkipModal.setOnClickWithDebounce {
                navigateToLearnMorePage()
            }
        }
    }

    private fun navigateToLearnMorePage() {
        val bundle = Bundle()
        // Tells the learn-more destination that it was opened from the wayfinder.
        bundle.putBoolean("isFromWayFinder", true)
        activity?.navigateToLearnMoreFromWayfinder(bundle)
    }

    /** [skipModelADAConditions] is invoked to set accessibility via the Code
     * @param isEnable -- To check whether the bottom model is visible or not
     * */
    private fun skipModelADAConditions(isEnable: Boolean){
        // True means the modal is dismissed, false means it is shown.
        binding?.let {binding ->
            when(isEnable){
                true ->{
                    binding.skipModelView.visibility = View.GONE
                    focusableItem(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                    if(fromMapLink){
                        // The product card comes back only for map-link entry, but showing the
                        // modal always hides it.
                        binding.productCardView.visibility = View.VISIBLE
                    }
                }
                false->{
                    binding.skipModelView.visibility = View.VISIBLE
                    // Hides the map items from accessibility so screen-reader focus stays inside
                    // the modal.
                    focusableItem(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                    // Dispatched on Main rather than run inline, so the focus event goes out in a
                    // later main-thread pass, after the modal has been made visible above.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Move accessibility focus to the modal header
                        binding.bottomSheetStoreMapBackgroundLocPermission.tvHeaderBgLocSkipModal
                            .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    binding.productCardView.visibility = View.GONE
                }
            }
        }
    }
    
    /** [focusableItem] is invoked to set importantForAccessibility on the store map screen items
     * @param imp -- Integer value for importantForAccessibility property
     * */
    private fun focusableItem(imp: Int){
        binding?.let {binding ->
            binding.productNameTextView.importantForAccessibility = imp
            binding.directionsButton.importantForAccessibility = imp
            binding.icLocateUser.importantForAccessibility = imp
            binding.ivStoreMapBack.importantForAccessibility = imp
            binding.tvTitle.importantForAccessibility = imp
            binding.tvSubTitle.importantForAccessibility = imp
            binding.etSearchProduct.importantForAccessibility = imp
            binding.tvWalkTheTalkTitle.importantForAccessibility = imp
        }
    }

    /** [stickyBottomSheetContent] is invoked to fill the sticky bottom sheet with its AEM content
     * and set its click actions
     * */
    @SuppressLint("StringFormatMatches")
    private fun stickyBottomSheetContent() {
        binding?.let {binding ->

            if(!fromMapLink){
                // With map-link entry the map keeps its own bottom constraints. Otherwise it is
                // pinned above the sticky sheet.
                constraintTopOfStickyBottomSheet()
            }

            binding.stickyBottomSheet.tvHeader.text = stickyBottomSheetAemPreferencesData?.headerTitle
            binding.stickyBottomSheet.tvSubtitle.text = stickyBottomSheetAemPreferencesData?.subTitle
            binding.stickyBottomSheet.tvGoToMyList.text = stickyBottomSheetAemPreferencesData?.primaryCta

            val themeLowerCase = getString(R.string.theme_name).lowercase()

            // Replaces each "%@" in the image URL with the theme name in lowercase without spaces,
            // e.g. "Dark Mode" becomes "darkmode".
            val imagePath = stickyBottomSheetAemPreferencesData?.imageURL?.replace("%@", themeLowerCase.replace(" ", ""))

            activity?.let {
                // A null or empty path skips loading, so the image view keeps whatever it already
                // shows.
                if (!imagePath.isNullOrEmpty()) {
                    Glide.with(it)
                        .load(imagePath)
                        .placeholder(R.drawable.placeholder)
                        .into(binding.stickyBottomSheet.ivImage)
                }
            }

            binding.stickyBottomSheet.ivClose.setOnClickWithDebounce{
                binding.stickyBottomSheet.root.visibility = View.GONE
            }

            binding.stickyBottomSheet.tvGoToMyList.setOnClickWithDebounce{
                WayFinderAnalyticsHelper.trackAction("ism|locate-your-list-items:go-to-my-list")
                // The shimmer is switched on before the tab change so the list screen opens in its
                // loading state.
                homeViewModel._showShimmerView.value = true
                // If no dashboard fragment exists, the tab highlight is skipped but the products
                // tab still launches.
                HomeFragment.dashBoardFragment?.setBottomNavTabSelected(getString(R.string.my_list))
                activity?.launchProductsTab(false)
            }
        }
    }

    private fun constraintTopOfStickyBottomSheet(){
        // R.id.map must be the ConstraintLayout that holds map_view, locate_user_layout and
        // stickyBottomSheetLayout, or the connections below have nothing to bind.
        val constraintLayout = binding?.root?.findViewById<ConstraintLayout>(R.id.map)
        val constraintSet = ConstraintSet()

        // Clone the current constraints to the constraint set
        constraintSet.clone(constraintLayout)

        // Attach the bottom of the map and locate-user views to the top of the sticky bottom sheet
        constraintSet.connect(
            R.id.map_view,
            ConstraintSet.BOTTOM, R.id.stickyBottomSheetLayout,
            ConstraintSet.TOP, 0
        )

        constraintSet.connect(
            R.id.locate_user_layout,
            ConstraintSet.BOTTOM, R.id.stickyBottomSheetLayout,
            ConstraintSet.TOP, 0
        )

        // Apply the modified constraints back to the container
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Leaving the screen always dismisses the modal and restores accessibility. Nothing shown here
     * clears the flag, so it stays set for the life of this instance.
     */
    override fun onStop() {
        super.onStop()
        skipModelADAConditions(true)
        skipModelExecuteOnce = true
    }
}
