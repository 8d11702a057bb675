/*
 * Shows a grid of review photos and videos passed in through the arguments and opens a full viewer
 * for a tapped item. The fragment binds itself as the grid's CTA listener, so a tap asks the
 * activity-scoped AllReviewsViewModel for that review's details while a progress dialog is up. It
 * then observes reviewDetailLiveData for the new response. A successful response with media is
 * mapped and opened in the video player or the media container, positioned on the tapped media;
 * other outcomes show a snackbar.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.reviews.ProductReviewCTAListener
import com.gg.uma.feature.reviews.ReviewCardUiModel
import com.gg.uma.feature.reviews.ReviewsDataMapper
import com.gg.uma.feature.reviews.ReviewsMediaContainerFragment
import com.gg.uma.feature.reviews.ReviewsVideoPlayerFragment
import com.gg.uma.feature.reviews.model.Media
import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAllReviewsMediaGridBinding
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.delay
import com.gg.uma.api.util.Utils as ApiUtils

class AllReviewsMediaGridFragment : BaseFragment(), ProductReviewCTAListener {

    private lateinit var allReviewsViewModel: AllReviewsViewModel
    private lateinit var mediaList: List<Media>
    private var productId: String? = null
    lateinit var productReviewCtaListener: ProductReviewCTAListener
    private lateinit var binding: FragmentAllReviewsMediaGridBinding
    var mReviewMediaId: String? = null
    var mReviewMediaType: String? = null


    override   fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllReviewsMediaGridBinding.inflate(inflater, container, false)
        // checkArgs must run before mediaList is read on the next line, since mediaList is
        // lateinit; with null arguments it stays unset and that read throws.
        checkArgs()
        binding.mediaGrid = mediaList
        productReviewCtaListener = this
        binding.productReviewCtaListener = productReviewCtaListener
        setToolBar()
        trackState()
        // The view model is set last because it is first used only when a grid item is tapped.
        initViewModel()
        return binding.root
    }

    private fun checkArgs() {
        arguments?.let {
            // The "reviewsmediagrid" list is required: when it is missing, the !! throws here.
            mediaList = it.getParcelableArrayList<Media>("reviewsmediagrid")!!
            productId = it.getString("ARG_KEY_PRODUCT_ID")
        }
    }

    private fun trackState() {
        val analyticsData = HashMap<DataKeys, Any>()
        analyticsData[DataKeys.SUB_PAGE1] = "product-details"
        analyticsData[DataKeys.SUB_PAGE2] = "reviews"
        analyticsData[DataKeys.SUB_PAGE3] = "customer-photos-and-videos"
        // The product key is added only when a product id was passed.
        productId?.let {
            analyticsData[DataKeys.PRODUCT] = it
        }


        AnalyticsReporter.trackState(
            AnalyticsScreen.CUSTOMER_PHOTO_VIDEO_GRID,
            analyticsData

        )
    }

    fun setToolBar() {
        lifecycleScope.launchWhenCreated {
            // The cast accepts a null activity, but any host other than MainActivity throws a
            // ClassCastException.
            delay(1) // Hide the activity toolbar after a short delay
            (activity as MainActivity?)?.toolbar?.visibility = View.GONE
        }
        binding.toolbarReviewGridFragment.apply {
            setNavigationOnClickListener {
                // Clears Constants.isReviewMediaGridClick before the system back is handled.
                handleBackPress()
                requireActivity().onBackPressed()
            }
            // Content description for the navigation icon, read by the screen reader.
            setNavigationContentDescription(R.string.back)
        }
    }

    /**
     * Grid items report taps here because onCreateView binds this fragment as the listener.
     */
    override fun productReviewMediaClickListener(reviewId: String, mediaId: String?, mediaType: String?) {
        fetchReviewDetailsFromReviewId(reviewId,mediaId,mediaType)
    }
    companion object {
        val TAG: String = "AllReviewsMediaGridFragment";

        fun getInstance(): AllReviewsMediaGridFragment {
            return AllReviewsMediaGridFragment()
        }

    }

    /**
     * The rating/sort, vote and flag callbacks do nothing on this screen; the grid raises only
     * media clicks.
     */
    override fun productRatingAndSortBtnOnClick(mSelectedRating: String, mSelectedSortOption: String) {

    }

    override fun productReviewVoteBtnOnClick(position: Int,reviewCardUiModel: ReviewCardUiModel) {

    }
    override fun productReviewFlagBtnOnClick(isSuccess: Boolean, message: String) {

    }

    /**
     * Initializes the view model for reviews.
     */
    private fun initViewModel() {
        val factory = AllReviewsViewModel.Factory()

        // Scoping to the activity shares one instance with its other fragments, so
        // reviewDetailLiveData may already hold an earlier value.
        allReviewsViewModel = ViewModelProvider(
            requireActivity(), factory
        ).get(AllReviewsViewModel::class.java)

    }


    fun fetchReviewDetailsFromReviewId(reviewId: String, mediaId: String?, mediaType: String?) {
        if (!Utils.isNetworkAvailable()) {
            Utils.showNetworkNotAvailableError()
            return
        }
        // Kept in fields because the observer reads them only when the response arrives, so the
        // latest tap is the one used.
        mReviewMediaId = mediaId
        mReviewMediaType = mediaType
        startProgressDialog(getProgressBarText(), requireContext())
        // LiveData replays its latest value to a new observer, so the identity check against this
        // snapshot skips that stale replay and waits for the new response.
        val previousReviewDetail = allReviewsViewModel.reviewDetailLiveData.value
        allReviewsViewModel.fetchReviewDetailsFromReviewId(ApiUtils.getReviewsMerchantId(), reviewId)
        // Dropping earlier observers leaves one per tap, so a single response cannot trigger
        // several navigations.
        allReviewsViewModel.reviewDetailLiveData.removeObservers(this)
        allReviewsViewModel.reviewDetailLiveData.observe(this) { reviewDetailResponse ->
            if (reviewDetailResponse === previousReviewDetail) return@observe

            endProgressDialog()
            // Navigation needs SUCCESS status and a first result with non-empty media; null data
            // or any other case shows the error snackbar.
            reviewDetailResponse.data?.let { data ->
                if (reviewDetailResponse.status == DataWrapper.STATUS.SUCCESS && data.results?.firstOrNull()?.media.isNullOrEmpty().not()) {
                    navigateToPhotoVideoViewerFragment(data, mReviewMediaId, mReviewMediaType)
                } else {
                    showError()
                }
            }?:showError()
        }

    }
    fun showError() {
        // When the view is already destroyed, nothing is shown.
        view?.let {
            val errorMessage = SpannableStringBuilder(getString(R.string.review_load_error_text))
            val positionMargin = it.resources.getDimensionPixelOffset(R.dimen.margin_8)
          CustomSnackbar.make(
                it,
                errorMessage,
                CustomSnackbar.Type.CHECK,
                 icon = R.drawable.ic_close_without_circle_outline,
                marginBottom = positionMargin
            )?.show()

        }
    }


    fun navigateToPhotoVideoViewerFragment(response: ProductReviewDetailResponse, mediaId: String?, mediaType: String?) {
        val data = ReviewsDataMapper().getReviewDetails(response)
        var requiredIndex = 0
        data.media?.let {
            // indexOfFirst gives -1 when no media matches; with ids [a, b, c], mediaId b gives 1,
            // and z gives -1, which becomes position 0. If data.media is null, requiredIndex stays
            // 0.
            val index = it.indexOfFirst { media ->
                media.mediaId == mediaId
            }
            requiredIndex = index
        }
        // Set before opening either viewer; only the toolbar back path through handleBackPress
        // clears it.
        Constants.isReviewMediaGridClick = true
            // The match ignores case; a null mediaType or any value other than "video" opens the
            // media container.
            if (mediaType.equals("video",true)){
            var fragment = ReviewsVideoPlayerFragment.instance
            fragment.arguments = bundleOf("reviewsUiModel" to data, "activeImagePosition" to if(requiredIndex!=-1) requiredIndex else 0)
            // Assumes the context is a MainActivity; otherwise the cast throws.
            ApiUtils.addFragment(context as MainActivity, fragment, ReviewsVideoPlayerFragment.TAG,ReviewsVideoPlayerFragment.TAG)
       } else {
            var fragment = ReviewsMediaContainerFragment.getInstance()
            fragment.arguments = bundleOf("reviewsUiModel" to data, "activeImagePosition" to if(requiredIndex!=-1) requiredIndex else 0)
            ApiUtils.addFragment(context as MainActivity, fragment, ReviewsMediaContainerFragment.TAG,ReviewsMediaContainerFragment.TAG)
        }
    }

    fun handleBackPress() {
       Constants.isReviewMediaGridClick =false
    }
}
