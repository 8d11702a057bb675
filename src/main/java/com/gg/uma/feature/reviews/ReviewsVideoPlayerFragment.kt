/*
 * Shows one media item from a review together with its review card, using either a data-binding
 * layout or a Compose component depending on a feature flag that is read once per fragment.
 * Arguments supply the review model and the media index. onCreateView binds that media item, then
 * either sets the Compose content or wires the toolbar and card buttons. A helpful vote goes
 * through AllReviewsViewModel, whose fields are filled in before its LiveData is observed.
 * Flagging opens a bottom sheet that is given this fragment as its listener. Full-screen changes
 * switch the activity orientation, and the layout path also sets and resets the status bar colour.
 */
package com.gg.uma.feature.reviews

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.ui.compose.pdp.ReviewVideoPlayer.ReviewVideoPlayerComponent
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.customviews.videoplayer.OnFullScreenListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentReviewsVideoPlayerBinding
import com.dornerel.mcommerce.android.databinding.ReviewsVideoPlayerTopviewLayoutBinding
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewsVideoPlayerFragment : BaseFragment(), ProductReviewCTAListener {

    /**
     * Only initialised when the Compose flag is off, so every use of it must sit behind a check of
     * that flag or it throws UninitializedPropertyAccessException.
     */
    lateinit var reviewCardBinding: ReviewsVideoPlayerTopviewLayoutBinding
    /**
     * Nullable because onDestroyView clears it, which is why every access uses safe calls.
     */
    private var binding: FragmentReviewsVideoPlayerBinding? = null
    /**
     * Filled by checkArgs; the Compose path later changes its thank-you and full-screen flags in
     * place.
     */
    var mReviewCardUiModel: ReviewCardUiModel? = null
    private var productReviewCTAListener: ProductReviewCTAListener? = null
    private lateinit var allReviewsViewModel: AllReviewsViewModel
    /**
     * Copied into the card during onCreateView, so setOnClickListener must be called before the
     * view is created for it to take effect.
     */
    var reviewsCardListener: ReviewCardListener? = null
    /**
     * Index into the review's media list; it stays -1 until onCreate reads the arguments, and is 0
     * when there are no arguments.
     */
    var activePosition = -1
    /**
     * Lazy, so the flag is read on first use and keeps that value for the rest of this instance;
     * every lifecycle branch below therefore takes the same path.
     */
    private val isReviewCardComposeEnabled by lazy { UtilFeatureFlagRetriever.isReviewCardComposeEnabled() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which relies on the model and position already being set.
        checkArgs()
    }

    private fun checkArgs() {
        activePosition = arguments?.getInt(ACTIVE_IMAGE_POSITION) ?: 0
        // Falls back to an empty ReviewCardUiModel when there are no arguments or the key is
        // absent, so the model is not null after this line.
        mReviewCardUiModel = arguments?.getParcelable("reviewsUiModel") ?: ReviewCardUiModel()
        mReviewCardUiModel?.showMoreOrLessTxtColor = com.obrelia.sdk.R.color.white
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentReviewsVideoPlayerBinding.inflate(inflater, container, false)
        // Picks the media item at activePosition; for example, position 2 binds the third entry of
        // media.
        binding?.uiModel = mReviewCardUiModel?.media?.get(activePosition)
        binding?.isReviewCardComposeEnabled = isReviewCardComposeEnabled
        if (!isReviewCardComposeEnabled) {
            reviewCardBinding =
                ReviewsVideoPlayerTopviewLayoutBinding.inflate(
                    inflater, container, false
                )
            reviewCardBinding.uiModel = mReviewCardUiModel
            reviewCardBinding.isVideoViewEnabled = true
            reviewCardBinding.cardReview.listener = reviewsCardListener
            // The inner card's root view is passed into the outer layout as a binding variable
            // instead of being added by hand.
            binding?.reviewCard = reviewCardBinding.root
        }
        // Uses this fragment as the ViewModelStoreOwner, so the view model lives in the store that
        // onDestroyView clears.
        allReviewsViewModel = ViewModelProvider(this, AllReviewsViewModel.Factory())[AllReviewsViewModel::class.java]
        // Kept as a field so the flag bottom sheet can call back into productReviewFlagBtnOnClick;
        // it is cleared in onDestroyView.
        productReviewCTAListener = this
        if (isReviewCardComposeEnabled) {
            bindVideoPlayerComponent()
        } else {
            setUpToolbar()
            setClickListener()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isReviewCardComposeEnabled) {
            // Ties the player to the view lifecycle rather than the fragment lifecycle, so it
            // follows view creation and destruction.
            binding?.viewPlay?.attachLifeCycleOwner(viewLifecycleOwner)
            binding?.viewPlay?.setOnFullScreenListener(object :
                OnFullScreenListener {
                override fun onFullScreen(fullScreen: Boolean) {
                    showFullScreenVideoView(fullScreen)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isReviewCardComposeEnabled) {
            // Applies the full-screen video status bar colour whenever the fragment returns to the
            // foreground.
            requireActivity().setStatusBarColor(ScreenName.REVIEWS_VIDEO_FULL_SCREEN)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isReviewCardComposeEnabled) {
            if (!hidden) {
                requireActivity().setStatusBarColor(ScreenName.REVIEWS_VIDEO_FULL_SCREEN)
            } else {
                // Calls setStatusBarColor with no arguments while hidden, as onStop also does.
                requireActivity().setStatusBarColor()
            }
        }
    }

    override fun onStop() {
        if (!isReviewCardComposeEnabled) {
            // Runs before super.onStop so the colour is reset while the activity is still
            // reachable.
            requireActivity().setStatusBarColor()
        }
        super.onStop()
    }

    fun setUpToolbar() {
        // Hides the activity toolbar from a coroutine after a 1 ms delay instead of inline, so the
        // change happens on a later dispatch.
        lifecycleScope.launchWhenCreated {
            delay(1)
            (activity as MainActivity?)?.toolbar?.visibility = View.GONE
        }
        val toolbar = binding?.toolbarReviewVideoFragment as Toolbar
        // The close icon inside the fragment's own toolbar uses the same exit path as the Compose
        // back click.
        toolbar.findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            handleBackPress()
        }
    }

    fun handleBackPress() {
        // Forces portrait first, waits 10 ms, then pops the back stack; it runs in the view
        // lifecycle scope, so it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            delay(10)
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    fun setClickListener() {
        // Only reached on the layout path, because it touches reviewCardBinding.
        reviewCardBinding.cardReview.binding.btnVote.setOnClickListener {
            observeProductVoteDetails()
        }
        reviewCardBinding.cardReview.binding.btnFlag.setOnClickListener {
            openFlagReviewBottomSheet()
        }
    }

    fun openFlagReviewBottomSheet() {
        val flagReviewBottomSheetFragment = FlagReviewBottomSheetFragment.getInstance()
        // The sheet receives the review id and creation date under the keys "ugcId" and
        // "createdFrom".
        flagReviewBottomSheetFragment.arguments =
            bundleOf(
                "ugcId" to mReviewCardUiModel?.ugcId,
                "createdFrom" to mReviewCardUiModel?.createdDate
            )
        flagReviewBottomSheetFragment.setOnClickListener(productReviewCTAListener)
        flagReviewBottomSheetFragment.show(
            requireActivity().supportFragmentManager, FlagReviewBottomSheetFragment.TAG
        )
    }


    /**
     * Sends a helpful vote and reacts to the result. With no network it only shows an error and
     * returns. Otherwise the layout path swaps the vote button and count for a progress view until
     * the response arrives.
     */
    fun observeProductVoteDetails() {
        if (!Utils.isNetworkAvailable()) {
            Utils.showNetworkNotAvailableError()
            return
        }
        if (!isReviewCardComposeEnabled) {
            reviewCardBinding.cardReview.binding.btnVote.visibility = View.GONE
            reviewCardBinding.cardReview.binding.tvHelpfullCount.visibility = View.GONE
            reviewCardBinding.cardReview.binding.umaProgressDialog.visibility = View.VISIBLE
        }
        mReviewCardUiModel?.let {
            allReviewsViewModel.ugcId = it.ugcId
            allReviewsViewModel.createdDate = it.createdDate
        }
        // Every vote sent from here is of type "helpful".
        allReviewsViewModel.voteType = "helpful"
        allReviewsViewModel.merchantId = com.gg.uma.api.util.Utils.getReviewsMerchantId()
        // The observer is bound to viewLifecycleOwner, so responses that arrive after the view is
        // destroyed are dropped.
        allReviewsViewModel.observeProductReviewVote().observe(viewLifecycleOwner) { productReviewVoteResponse ->
            if (!isReviewCardComposeEnabled) {
                reviewCardBinding.cardReview.binding.umaProgressDialog.visibility = View.GONE
            }
            productReviewVoteResponse?.let {
                // On success, Compose sets showThankYouView and then copies it into
                // isToShowThankYouState, so both end up true; the layout path only reveals the
                // thank-you text.
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    if (isReviewCardComposeEnabled) {
                        mReviewCardUiModel?.showThankYouView = true
                        mReviewCardUiModel?.isToShowThankYouState =
                            mReviewCardUiModel?.showThankYouView == true
                    } else {
                        reviewCardBinding.cardReview.binding.tvThankYou.visibility = View.VISIBLE
                    }
                } else {
                    // On any other status, the layout path brings back the vote button and count,
                    // and both paths show a centred service-problem dialog with a dismiss button.
                    if (!isReviewCardComposeEnabled) {
                        reviewCardBinding.cardReview.binding.btnVote.visibility = View.VISIBLE
                        reviewCardBinding.cardReview.binding.tvHelpfullCount.visibility = View.VISIBLE
                    }
                    Utils.showMessageDialog(context?.getString(R.string.service_problem_title), (context?.getString(R.string.service_problem_text_new)), DialogButton(context?.getString(com.dornerel.pharmacy.R.string.dismiss)) { dialog, _ -> dialog.dismiss() }, null, null, Gravity.CENTER)?.show()
                }
            }
        }
    }

    private fun bindVideoPlayerComponent() {
        binding?.reviewVideoCardComposeView?.setContent {
            // The configuration takes its thank-you and full-screen states from the model as
            // Booleans, so a null model or null flag counts as false.
            ReviewVideoPlayerComponent(
                ProductCardItemWrapper.updateReviewVideoViewConfiguration(
                    mReviewCardUiModel,
                    mReviewCardUiModel?.isToShowThankYouState == true,
                    mReviewCardUiModel?.isFullScreenVideoViewState == true,
                    activePosition,
                ),
                { clickType, reviewVideoViewUiModel ->
                    when (clickType) {
                        ClickType.REVIEW_VIDEO_CARD_LIKE_CLICK -> {
                            observeProductVoteDetails()
                        }

                        ClickType.REVIEW_VIDEO_CARD_FLAG_CLICK -> {
                            openFlagReviewBottomSheet()
                        }

                        // For example, isFullScreenVideoView false gives true, meaning landscape
                        // and flags set to true; true gives false, meaning portrait; a null model
                        // also gives false, so orientation turns portrait and no flags change.
                        ClickType.REVIEW_VIDEO_FULL_SCREEN_CLICK -> {
                            // Toggle only when the current full screen state is known
                            showFullScreenVideoView(
                                reviewVideoViewUiModel?.reviewCardUiModel?.isFullScreenVideoView == false,
                                reviewVideoViewUiModel?.reviewCardUiModel,
                            )
                        }

                        else -> {
                            // Every click type not listed above, including the close click, leaves
                            // the screen through handleBackPress.
                            handleBackPress()
                        }
                    }
                },
            )
        }
    }

    /**
     * The layout player's listener passes no model, so on that path only the orientation changes;
     * for example, fullScreen true gives landscape and false gives portrait.
     */
    fun showFullScreenVideoView(fullScreen: Boolean, reviewCardUiModel: ReviewCardUiModel? = null) {
        reviewCardUiModel?.let {
            it.isFullScreenVideoView = fullScreen
            it.isFullScreenVideoViewState = fullScreen
        }
        activity?.requestedOrientation = if (!fullScreen) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    fun setOnClickListener(listener: ReviewCardListener) {
        reviewsCardListener = listener
    }

    companion object {
        val TAG = "ReviewsVideoPlayerFragment"
        const val ACTIVE_IMAGE_POSITION = "activeImagePosition"
        /**
         * Each read builds a new fragment with no arguments, so checkArgs falls back to position 0
         * and an empty model.
         */
        val instance: ReviewsVideoPlayerFragment
            get() = ReviewsVideoPlayerFragment()
    }

    /**
     * Only a successful flag shows a snackbar, attached to the root view; a failed flag does
     * nothing here.
     */
    override fun productReviewFlagBtnOnClick(isSuccess: Boolean, message: String) {
        if (isSuccess) {
            // Show success message for flag review
            binding?.root?.let { view ->
                val snackBar = CustomSnackbar.make(
                    view = view,
                    message = SpannableStringBuilder(message),
                    type = CustomSnackbar.Type.CHECK,
                    icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    topMarginInPixels = view.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                )
                snackBar?.show()
            }
        }
    }

    override fun onDestroyView() {
        // Clears the ViewModels held by this fragment's own store.
        viewModelStore.clear()
        // Drops the self-reference handed to the flag sheet along with the binding, so later safe
        // calls on binding do nothing.
        productReviewCTAListener = null
        binding = null
        super.onDestroyView()
    }

}
