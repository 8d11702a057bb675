/*
 * Shows the details of one bonus path offer. After the view is created it fetches the offer for
 * bonusPathId through the view model. The result is stored in bonuspathObject and copied into
 * view-model fields (image, price, title, expiry, challenge progress, disclaimer text), which the
 * data-bound layout reads. The clip button clips the offer over the network, sends a signed-out
 * user to sign in, or hands off to dashboard navigation for behavioral offers. Clip results update
 * the view model, the local offer cache and the button's accessibility description.
 */
package com.gg.uma.feature.deals.ui.viewpagerui

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.obdaria.listservices.model.clip.MyListClipResponse
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.viewmodel.BonusPathDetailsViewModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.util.AccessibilityUtils
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentBonusPathDetailBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class BonusPathDetailFragment : OfferDetailsFrag() {

    init {
        // Set in the initializer so the bottom transition direction is in place before any
        // lifecycle callback runs.
        transitionDirection = BaseFragment.TransitionDirection.BOTTOM
    }

    /**
     * Assigned only through setBaseFragment.
     */
    private var frag: BaseFragment? = null

    /**
     * Must be set before onViewCreated; when it is null no fetch starts and the screen keeps
     * whatever modelData was bound at inflation.
     */
    var bonusPathId: String? = null
    var bonusPathTs: String? = null

    /**
     * When non-null, setupNewOfferDetails takes the My List branch instead of filling the view
     * model from the fetched offer.
     */
    override var myListDealsUiModel: MyListDealsUiModel? = null

    private lateinit var bonusPathViewModel: BonusPathDetailsViewModel

    /**
     * Bound to the layout as modelData in onCreateView (before any fetch has finished) and bound
     * again in setupNewOfferDetails once the offer arrives.
     */
    var bonuspathObject: OfferObject? = null

    /**
     * Keeps the fetch delegate built in onViewCreated so it stays reachable from outside that
     * method.
     */
    var detailsDelegate: NWHandlerBaseNetworkModule.Delegate<OfferObject>? = null

    lateinit var bonusPathDetailBinding: FragmentBonusPathDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before onCreateView binds it; if initViewModel found no
        // context, the lateinit property would stay unset and onCreateView would throw.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        bonusPathDetailBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bonus_path_detail, container, false)
        bonusPathDetailBinding.apply {
            // The lifecycle owner lets LiveData used by the layout refresh the views.
            lifecycleOwner = viewLifecycleOwner
            bonuspathviewmodel = bonusPathViewModel
            modelData = bonuspathObject
            utilsFeature = UtilFeatureFlagRetriever
        }
        return bonusPathDetailBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On success the offer is stored, the progress dialog closes and the view model is filled
        // from the binding created in onCreateView.
        val delegate = object : NWHandlerBaseNetworkModule.Delegate<OfferObject> {
            override fun onSuccess(offer: OfferObject) {
                bonuspathObject = offer
                endProgressDialog()
                setupNewOfferDetails(bonusPathDetailBinding)
            }

            // A failed fetch closes the dialog and shows the offer details error, whose retry
            // repeats the fetch; the screen keeps whatever bonuspathObject it already held.
            override fun onError(networkError: NetworkError) {
                endProgressDialog()
                // Stops here once the fragment is detached, because getString and displayError
                // need an attached fragment.
                if (!isAdded) return
                val retry = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    bonusPathId?.let {
                        startProgressDialog("Please wait...", activity)
                        // Passing this delegate again sends a retried fetch back through the same
                        // success and error handling.
                        bonusPathViewModel.fetchBonusPathDetail(it, this)
                    }
                }
                val dismiss = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                displayError(
                    getString(R.string.service_problem_title),
                    getString(R.string.j4u_offer_details_error),
                    retry,
                    dismiss,
                    Gravity.CENTER
                )
            }
        }
        detailsDelegate = delegate

        // Only a known id triggers a fetch; the dialog opened here is closed in either delegate
        // callback.
        bonusPathId?.let {
            startProgressDialog("Please wait...", activity)
            bonusPathViewModel.fetchBonusPathDetail(it, delegate)
        }
    }

    /**
     * Left empty; the details come from fetchBonusPathDetail in onViewCreated.
     */
    override fun getOfferDetailsData() {
    }


    override fun setBaseFragment(bf: BaseFragment?) {
        this.frag = bf
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // On hiding, batch clip tracking is reported with the current page name, or "" when
            // the "sf.pagename" key is absent.
            DealsUtils.trackBatchCouponClip(
                AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
            )
        }
    }

    /**
     * Set back to true when the sign-in flow re-arms transitionListener; the listener clears it
     * when the enter transition ends.
     */
    override var callFromTransition = true
    private val transitionListener: Transition.TransitionListener = object :
        Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {

        }

        override fun onTransitionEnd(transition: Transition) {
            if (callFromTransition) {
                callFromTransition = false
                // Removing itself means the listener acts once per re-arm, not on every later
                // transition.
                if (enterTransition != null) (enterTransition as Transition).removeListener(this)
            }
        }

        override fun onTransitionCancel(transition: Transition) {

        }

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {
        }
    }

    private fun initViewModel() {
        // Runs only while a context is attached, which holds in onCreate.
        context?.run {
            val vmFactory = BonusPathDetailsViewModel.Factory(
                OfferRepository(),
                MyListRepository(),
                SelectedStoreRepositoryImpl(
                    requireContext(),
                    UMASystemPreference.getInstance(requireContext())
                )
            )
            bonusPathViewModel = ViewModelProvider(this@BonusPathDetailFragment, vmFactory).get(
                BonusPathDetailsViewModel::class.java
            )
        }
    }

    /**
     * Does nothing while bonuspathObject or the context is null, so calling it before the fetch
     * succeeds is harmless.
     */
    internal fun setupNewOfferDetails(binding: FragmentBonusPathDetailBinding) {
        binding.bonuspathviewmodel =
            bonusPathViewModel
        bonuspathObject?.let { offer ->
            context?.let {
                // With no My List model the fetched offer drives the screen; otherwise the My List
                // model is used and only the disclaimer comes from the offer.
                if (isNull(this.myListDealsUiModel)) {
                    binding.modelData = bonuspathObject
                    setNewOfferObjectRedesign(offer, binding)
                    setOfferDisclaimer(binding)
                } else {

                    this.myListDealsUiModel?.let {
                        setNewMyListDealsUiModelRedesign(it, binding)
                        setOfferDisclaimer(binding)
                    }
                }
            }
        }
    }

    /**
     * Must be called before the fetch succeeds for the My List branch to be chosen in
     * setupNewOfferDetails.
     */
    fun setBonusPathBundle(myListDealsUiModel: MyListDealsUiModel?) {
        this.myListDealsUiModel = myListDealsUiModel
    }

    private fun setNewMyListDealsUiModelRedesign(
        myListDealsUiModel: MyListDealsUiModel,
        binding: FragmentBonusPathDetailBinding
    ) {


    }

    /**
     * Fields are only overwritten when the offer has a value, so missing data leaves the view
     * model's earlier values in place.
     */
    private fun setNewOfferObjectRedesign(
        offerObject: OfferObject, binding: FragmentBonusPathDetailBinding
    ) {

        val status = offerObject.status
        bonusPathViewModel.isClippable = offerObject.isClippable

        offerObject.image?.run {
            if (this.isNotEmpty()) {
                bonusPathViewModel.offerImage = (OfferImageDimension.CARD.getImageUrl(this))
            }
        }
        // For a non-clippable offer, a product image URL replaces the offer card image set just
        // above.
        if (productImageUrl.isNotNullOrEmpty() && !offerObject.isClippable) {
            bonusPathViewModel.offerImage = productImageUrl.toString()
        }
        // Clippable offers show forUDescription as the price and others show ecomDescription; an
        // empty source leaves offerPrice unchanged.
        if (offerObject.isClippable) {
            if (!TextUtils.isEmpty(offerObject.forUDescription)) {
                bonusPathViewModel.offerPrice = offerObject.forUDescription ?: ""

            }
        } else {
            if (offerObject.ecomDescription.isNotNullOrEmpty()) {
                bonusPathViewModel.offerPrice = offerObject.ecomDescription ?: ""
            }
        }

        offerObject.title?.run {
            if (this.isNotEmpty()) {
                bonusPathViewModel.offerTitle = this
            }
        }
        offerObject.endDate?.run {
            if (this.isNotEmpty()) {
                // Produces the "expires" string, a space, then the end date shown in M/d/yy form.
                bonusPathViewModel.expiryDate =
                    resources.getString(R.string.expires) + " " + TimeUtil.displayExpiryString(
                        this,
                        "M/d/yy"
                    )

            }
        }
        // Any non-empty qualification behavior marks a behavioral challenge, which later changes
        // both the click action and the accessibility text.
        if (offerObject.qualificationBehavior.isNotNullOrEmpty() ) {
            bonusPathViewModel.isBehavioralChallenge = true
            bonusPathViewModel.qualificationBehavior = offerObject.qualificationBehavior
        }
        if (offerObject.ofrProtoTyp != null) {
            // Only offers whose prototype is "Continuity" (any case) are treated as progress
            // challenges.
            if (offerObject.ofrProtoTyp.equals("Continuity", ignoreCase = true)) {
                status?.run {
                    if (status.isNotEmpty()) {
                        bonusPathViewModel.offerClipped = status == "C"
                    }
                }
                bonusPathViewModel.isChallenge = true
                bonusPathViewModel.isChallengeAchieved = offerObject.isChallengeAchieved
                val challngeProgressVal =
                    DealsUtils.setChallengeFormat2(offerObject.progressVal.toDouble(), offerObject.units)
                bonusPathViewModel.challengeProgress = challngeProgressVal
                val challengeTargetVal =
                    DealsUtils.setChallengeFormat(offerObject.targetVal.toDouble(), offerObject.units)
                bonusPathViewModel.challengeTarget = challengeTargetVal

                if (offerObject.units.equals("Items", ignoreCase = true)) {
                    // The percentage counts eligible items already added, e.g. progressVal 2,
                    // eligibleItemsAdded 1, targetVal 4 gives 300 / 4 = 75.0.
                    bonusPathViewModel.challengePercentage =
                        ((offerObject.progressVal + eligibleItemsAdded) * 100 / offerObject.targetVal).toDouble()
                    // addTempProgress tells the view model that the shown progress includes items
                    // that are not yet counted in progressVal.
                    if (eligibleItemsAdded > 0) {
                        bonusPathViewModel.addTempProgress = true;
                    }
                } else {
                    bonusPathViewModel.challengePercentage =
                        offerObject.progressPercentage.toDouble()
                }
            }
            // Refreshes the challenge button description; view can still be null here, and the
            // call receives that null.
            handlerChallengeButtonADA(view?.findViewById(R.id.btn_clip_challenge))
        }
        status?.let {
            // Applies to every offer; unlike the Continuity branch it also runs for an empty
            // status, which sets offerClipped to false.
            bonusPathViewModel.offerClipped = status == "C"
        }
        bonusPathViewModel.usageType = offerObject.usageType
        bonusPathViewModel.disclaimer = offerObject.disclaimer
        bonusPathViewModel.offerObject = offerObject
        // postValue delivers the flag to observers on the main thread after the fields above are
        // set.
        bonusPathViewModel.offerObjectSet.postValue(true)
        // Completion is a case-insensitive match of bonusPathStatus against "Completed".
        handlerBonusPathButtonADA(binding.btnClipChallenge, offerObject.bonusPathStatus.equals("Completed", true))
        // Status "U" clips the offer when signed in or starts sign-in; any other status leads to
        // dashboard navigation only for behavioral offers and to nothing otherwise.
        binding.btnClipChallenge.setOnClickListener { view ->
            offerObject.status?.run {
                // Reads offerObject.status at tap time, and updateClipStatus rewrites it, so a
                // later tap follows the new state.
                if (this.isNotEmpty() && this == "U") {
                    if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                        val isVibrationHapticEnabled = Utils.isVibrationAndHapticEnabled()
                        if (isVibrationHapticEnabled) {
                            Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
                        }
                        clipBonusPathOffer(offerObject)
                    } else {
                        (requireActivity() as MainActivity).launchSignInToContinue(
                            false
                        )
                        // Re-arm the listener so the enter transition flag is reset once it ends
                        if (enterTransition != null) {
                            // Re-arming lets onTransitionEnd clear the flag and detach the
                            // listener when the enter transition next finishes.
                            callFromTransition = true
                            (enterTransition as Transition).addListener(transitionListener)
                        }
                        (requireActivity() as MainActivity).toolbar.visibility = View.GONE
                    }
                } else if(offerObject.qualificationBehavior.isNotNullOrEmpty()){
                    (activity as MainActivity).run {
                        (com.gg.uma.api.util.Utils.getUMACurrentFragment(
                            this
                        ) as? DashBoardFragment)?.let { dashBoardFragment ->
                             fm.popBackStack()
                            if(!offerObject.bonusPathStatus.equals("Completed",ignoreCase = true)){
                                // Behavioral navigation gets "" when qualificationBehavior is
                                // null.
                                dashBoardFragment.launchBehavioralStatesNav(offerObject.qualificationBehavior ?: "")
                                if (isFromIsmGamAd) {
                                    // Only when this screen was opened from the in-store ad flag
                                    // does it also hide that dialog through the inherited
                                    // viewModel.
                                    viewModel.hideIsmDialogScreen()
                                }
                            }else{
                                dashBoardFragment.navigateToMyListAndRewardsFromGamesDetails(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds dealsDetailText, with "<br><br>" separating sections, and decides whether the details
     * container can expand or is hidden.
     */
    private fun setOfferDisclaimer(binding: FragmentBonusPathDetailBinding) {
        val appContext = Settings.GetSingltone().appContext
        val disclaimerPrefs = BannerDisclaimerPreferences(appContext)
        bonuspathObject?.let {
            // For an ad, each of the three sections is skipped when its value is empty, e.g.
            // offerType "X", no disclaimer and offerAllMessage "Y" gives offer type title +
            // "X<br><br>" + disclaimer title + "Y".
            if (bonusPathViewModel.dealsAd) {
                val stringBuilder = StringBuilder()
                stringBuilder.apply {
                    append(if (bonusPathViewModel.offerType.isNotNullOrEmpty()) getString(R.string.offer_type_title) + bonusPathViewModel.offerType + "<br><br>" else "")
                    // Uses the disclaimer copied into the view model, while the branch below reads
                    // the offer's own disclaimer.
                    append(if (bonusPathViewModel.disclaimer.isNotNullOrEmpty()) getString(R.string.offer_details_title) + bonusPathViewModel.disclaimer + "<br><br>" else "")
                    append(if (disclaimerPrefs.offerAllMessage.isNotEmpty()) (getString(R.string.offer_disclaimer_title) + disclaimerPrefs.offerAllMessage) else "")
                }
                bonusPathViewModel.dealsDetailText = stringBuilder.toString()
            } else {
                // With no disclaimer on the offer, the banner-wide disclaimer message is shown
                // instead.
                if (it.disclaimer.isNullOrEmpty()) {
                    bonusPathViewModel.dealsDetailText = (getString(R.string.offer_disclaimer_title)
                            + disclaimerPrefs.disclaimerAllMessage)
                } else {
                    bonusPathViewModel.dealsDetailText =
                        getString(R.string.offer_disclaimer_title) + it.disclaimer
                }

            }
        } ?: run {
            // Reached only when no offer has been fetched; the generic disclaimer is shown.
            bonusPathViewModel.dealsDetailText =
                getString(R.string.offer_disclaimer_title) + disclaimerPrefs.disclaimerAllMessage

        }
        /**
         * If not OfferAllMessage available and no offerObject disclaimer available , set deals detail container visibility to gone
         */
        bonuspathObject?.let {
            if (disclaimerPrefs.offerAllMessage.isNotEmpty() || !it.disclaimer.isNullOrEmpty()) {
                // Each tap animates the layout change, flips expansion, marks terms as shown and
                // announces the content description for screen readers.
                binding.dealDetailContainer.setOnClickListener {
                    TransitionManager.beginDelayedTransition(binding.offerDetailConstraintLayout as ViewGroup)
                    bonusPathViewModel.expandDealsContainer = !bonusPathViewModel.expandDealsContainer
                    bonusPathViewModel.hideShowTermsConditions = true
                    binding.dealDetailContainer.announceForAccessibility(
                        bonusPathViewModel.bonusPathDetailsContentDescription
                    )
                }
            } else binding.dealDetailContainer.visibility = View.GONE
        }
    }

    /**
     * Does nothing if the view model already marks the offer clipped, so repeated taps while
     * clipped send no request.
     */
    private fun clipBonusPathOffer(offerObject: OfferObject) {
        //Check for login status
        if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            // The source tag "offerdetail" goes to the sign-in launch.
            Utils.launchSignin(this, "offerdetail")
        } else {
            //Check whether the deal is already clipped
            if (!bonusPathViewModel.offerClipped) {
                val prefs = UserPreferences(Settings.GetSingltone().appContext)

                // Analytics fire before the request, so they are recorded even if the clip later
                // fails.
                PersonalizationAnalytics.trackActionPersonalization(
                    "coupon_clipped",
                    AnalyticsReporter.mapWith(
                        DataKeys.OFFER_ID, offerObject.id
                    )
                )

                startProgressDialog(
                    requireContext().getString(R.string.please_wait_title),
                    activity
                )
                // The callback is set on the shared factory instance before clipOffer starts the
                // connection with the user's store id.
                NetworkFactory.getGenericFactoryInstance().setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<MyListClipResponse> {
                    override fun onSuccess(response: MyListClipResponse?) {
                        bonusPathViewModel.offerClipped = true
                        // Sets status "C" with the clip timestamp taken from the response items; a
                        // null response passes null items.
                        updateClipStatus(
                            offerObject,
                            "C",
                            DealsUtils.getClipTimestampFromClipResponse(
                                null,
                                response?.items
                            )
                        )
                        endProgressDialog()
                        // Only the button text matching the offer kind is refreshed; a plain offer
                        // gets no description update here.
                        if (bonusPathViewModel.isChallenge) {
                            handlerChallengeButtonADA(view?.findViewById(R.id.btn_clip_challenge))
                        } else if (bonusPathViewModel.isBehavioralChallenge) {
                            handlerBonusPathButtonADA(view?.findViewById(R.id.btn_clip_challenge),
                                bonuspathObject?.bonusPathStatus.equals("Completed", true))
                        }
                    }

                    override fun onError(error: NetworkError) {
                        endProgressDialog()
                        Toast.makeText(
                            Settings.GetSingltone().appContext,
                            Settings.GetSingltone().appContext.getString(R.string.clip_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        // A failed clip writes status "U" back so the next tap can try again.
                        updateClipStatus(offerObject, "U")
                    }

                }).clipOffer(offerObject, prefs.storeId).startNwConnection()
            }
        }
    }


    /**
     * Keeps three copies of the clip state in step: the view model flags, the locally stored offer
     * and offerObject.status, which the click listener reads.
     */
    private fun updateClipStatus(offerObject: OfferObject, status: String, clipTs: String? = null) {
        // set the boolean variables value
        bonusPathViewModel.updateOfferStatus(offerObject, status == "C")
        // Uses the fragment's offerId, not offerObject.id; when it is null the local cache is left
        // unchanged.
        offerId?.run {
            ClipOfferUtils.updateClipStateForLocalOffer(
                Settings.GetSingltone().appContext,
                this,
                status == "C",
                clipTs
            )
        }
        offerObject.status = status
    }

    private fun handlerBonusPathButtonADA(view: View?, isCompleted:Boolean = false) {
        view?.run {
            // Unclipped buttons describe activation using the offer title. Clipped, not completed
            // buttons are described by matching qualificationBehavior against three known strings,
            // and no match leaves the description unchanged. Completed ones point to My List.
            if (bonusPathViewModel.offerClipped) {
                if(!isCompleted) {
                    if (bonusPathViewModel.qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_rewards)) {
                        val adaStr = String.format(getString(com.dornerel.andztp.R.string.behavioral_go_to_grocery_rewards))
                        contentDescription = adaStr
                        AccessibilityUtils.setAccessibilityRoleDescription(
                            this,
                            getString(R.string.button_description)
                        )
                    } else if (bonusPathViewModel.qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_account)) {
                        val adaStr = String.format(getString(com.dornerel.andztp.R.string.behavioral_go_to_account_settings))
                        contentDescription = adaStr
                        AccessibilityUtils.setAccessibilityRoleDescription(
                            this,
                            getString(R.string.button_description)
                        )
                    } else if (bonusPathViewModel.qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_cart)) {
                        val adaStr = String.format(getString(com.dornerel.andztp.R.string.behavioral_go_to_cart))
                        contentDescription = adaStr
                        AccessibilityUtils.setAccessibilityRoleDescription(
                            this,
                            getString(R.string.button_description)
                        )
                    }
                } else {
                    contentDescription =  getString(com.dornerel.andztp.R.string.bonus_path_ada_completed) +
                            getString(R.string.bonus_path_completed_view_my_list_link)
                    AccessibilityUtils.setAccessibilityRoleDescription(
                        this,
                        getString(R.string.button_description)
                    )
                }
            } else {
                val adaStr2: String =
                    String.format(
                        Settings.GetSingltone().appContext
                            .getString(R.string.bonus_path_activate_button_for_s),
                        bonusPathViewModel.offerTitle
                    )
                contentDescription = adaStr2
            }
        }
    }
}
