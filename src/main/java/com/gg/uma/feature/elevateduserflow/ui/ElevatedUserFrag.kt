/*
 * Shows a welcome offer inside a parent fragment and lets the user clip it.
 * ElevatedUserContainerViewModel is shared with the parent fragment; it supplies
 * welcomeOfferResponse and receives the header model and screen name. A WelcomeOfferViewModel
 * scoped to this fragment performs the clip. onCreate builds that view model, and onCreateView
 * binds the offer, sets up the header and sends a page-view event. clipOffer, exposed to the
 * layout through the binding, checks the network, sends a tracking action and requests the clip.
 * The first result swaps the UI to the clipped state and plays a two-second animation, which can
 * close the screen when it ends.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.viewmodel.WelcomeOfferViewModel
import com.gg.uma.feature.deals.viewmodel.WelcomeOfferViewModelFactory
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.observeOnce
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ElevatedUserFrag : BaseFragment(R.layout.fragment_elevated_user), DeeplinkProtocol {
    private lateinit var binding: FragmentElevatedUserBinding
    /**
     * Scoped to the parent fragment, so it is the same instance the container uses; calling it
     * before this fragment has a parent throws.
     */
    private val elevatedUserContainerViewModel: ElevatedUserContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var viewModel: WelcomeOfferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no attached context there is nothing to inflate, so no view is returned.
        val context = context ?: return null
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_elevated_user, container, false)
        // The layout's offer stays unbound when the container has no response yet.
        if (elevatedUserContainerViewModel.welcomeOfferResponse != null) {
            binding.dealmodel = elevatedUserContainerViewModel.welcomeOfferResponse
        }
        // Exposes this fragment to the layout so click bindings can call clipOffer.
        binding.elevatedOfferFragment = this
        binding.elevatedUserContainerViewModel = elevatedUserContainerViewModel
        initUI()
        UserUtils.disableCheckWelcomeOfferData(context)

        callTrackState()

        return binding.root
    }

    /**
     * Returns early when offline, showing the clip error dialog only if the fragment is still
     * added. It sends the tracking action for any loaded offer, but requests the clip only when
     * isClipped is exactly false and the user is logged in. A null or true isClipped skips the
     * haptic and the request.
     */
    fun clipOffer() {
        val dataMap = HashMap<DataKeys, Any?>()
        val context = Settings.GetSingltone().appContext ?: return
        if (!NetworkUtil.isNetworkAvailable(context)) {
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(context)
            }
            return
        }

        elevatedUserContainerViewModel.welcomeOfferResponse?.also {
            val offerID = it.id
            val offerTitle = getString(R.string.elevated_carousel_welcome_offer_title)

            callTrackAction(offerID, offerTitle)

            context.also { context ->
                val isClipped = it.isClipped
                if (isClipped != null && !isClipped) {
                    if (Utils.isVibrationAndHapticEnabled()) Utils.performClippedDealHapticFeedback(context)
                    val preferences = LoginPreferences(context)
                    if (preferences.isLoggedIn) {
                        dataMap[DataKeys.OFFER_ID] = offerID
                        dataMap[DataKeys.CAROUSEL] = it.carouselTitle
                        viewModel.clipOffer(offerID)
                        // The observer is registered right after the clip request so it sees the
                        // result of this request.
                        observerClipOfferError()
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hiding, the "sf.pagename" entry of the current page map, or "" when absent, is passed
        // to the batch coupon clip tracking.
        if (hidden) {
            val page = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
            DealsUtils.trackBatchCouponClip(page)
        }
    }

    /**
     * Through observeOnce, the first value from clipErrorDialogLiveData switches the button to the
     * clipped state. It clears the button background, sets the clipped icon when a context exists
     * and hides the clip container. It then disables further clicks and starts the animation.
     */
    fun observerClipOfferError() {
        viewModel.clipErrorDialogLiveData.observeOnce(this) {
            context?.let {
                //remove background icon
                binding.elevatedClipOfferBtn.setBackgroundResource(0)
                //set clipped icon
                binding.elevatedClippedOfferText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        it, R.drawable.ic_clipped_offer_icon
                    ), null, null, null
                )
            }
            binding.elevatedClipOfferBtn.isClickable = false
            binding.elevatedClipContainer.visibility = View.GONE
            binding.elevatedClippedOfferText.visibility = View.VISIBLE
            setAnimation()
        }
    }

    /**
     * Progress is driven by animatedFraction, not by the 0 to 10 animated value. The animation
     * therefore runs from 0 to 1 over 2000 ms.
     */
    private fun setAnimation() {
        binding.elevatedClipOfferAnim.setAnimation(R.raw.elevated_clip_offer_animation)
        val valueAnimator = ValueAnimator.ofFloat(
            FLOAT_0, FLOAT_10
        ).setDuration(ANIMATION_DURATION_2S)
        valueAnimator.addUpdateListener { valueAnimator ->
            binding.elevatedClipOfferAnim.progress = valueAnimator.animatedFraction
        }

        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // initUI set this name. The screen goes back only if no other screen has changed
                // it by the time the animation ends.
                if (elevatedUserContainerViewModel.screenName == "CLIP_OFFERS") {
                    elevatedUserContainerViewModel.onBackPressed()
                }
            }
        })

        valueAnimator.start()
    }

    private fun initUI() {
        elevatedUserContainerViewModel.apply {
            screenName = "CLIP_OFFERS"
            // The heading is read from the referral flag before the flag is reset. A later open
            // uses the non-referral heading unless the flag is set again.
            val headingText = getHeadingText(Constants.isFromReferralDeeplink)
            val headingSubtitle = getHeadingSubtitle()
            Constants.isFromReferralDeeplink = false
            setHeaderUIModel(
                headerImage = R.drawable.ic_elevated_offers_bg,
                heading = headingText,
                headingTextImage = R.drawable.ic_elevated_offers_star_icon,
                isHeadingTextImageVisible = true,
                enableKnowMore = true,
                headerTitle = headingSubtitle
            )
        }
        focusCloseButton()
    }

    /**
     * viewModel is assigned only when a context is available at onCreate. clipOffer and
     * observerClipOfferError depend on it.
     */
    private fun setUpViewModels() {
        context?.let {
            viewModel = ViewModelProvider(viewModelStore, WelcomeOfferViewModelFactory(it))[WelcomeOfferViewModel::class.java]
        }
    }

    private fun focusCloseButton() {
        // Runs only with the accessibility setting on. It waits 100 ms in lifecycleScope, which is
        // cancelled with the fragment, then gives focus and accessibility focus to the close
        // button.
        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                delay(100)
                binding.welcomeOfferClose.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    companion object {
        const val ANIMATION_DURATION_2S = 2000L
        const val FLOAT_0 = (0).toFloat()
        const val FLOAT_10 = (10).toFloat()
        val TAG: String = "ElevatedUserFrag"
    }

    override fun getPushSection(): String = "magicalPush"

    private fun callTrackState() {
        val data: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

        val screenName = elevatedUserContainerViewModel.getAnalyticsScreenName()
        // The page-view path is "shop", "elevated-exp" and the screen name from the container,
        // sent with an empty data map.
        val pagePath = PagePath("shop", "elevated-exp", screenName)
        trackState(pagePath, data)
    }

    private fun callTrackAction(offerID: String, offerTitle: String) {
        val dataMap = HashMap<DataKeys, Any>()
        dataMap[DataKeys.OFFER_ID] = offerID
        // The carousel entry is added only for a non-empty title. The title comes from a string
        // resource, not from the offer.
        if (offerTitle.isNotEmpty()) dataMap[DataKeys.CAROUSEL] = offerTitle
        PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", dataMap)
    }
}
