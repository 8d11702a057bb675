/*
 * Shows one review's photos and videos in a near full-height bottom-sheet dialog, together with
 * that review's card, and sends each media tap on to another screen. Arguments are read in
 * onCreate, so the model, list and position are ready when onCreateView binds them. A video tap
 * replaces the activity's fragment container with ReviewsVideoPlayerFragment. An image tap opens
 * ProductImgBottomSheetFragment with only the image items. The dialog's show listener creates
 * mBehavior, which the card's click and touch listeners later toggle. Votes go through an
 * activity-scoped AllReviewsViewModel, and enableVideoView decides in onDismiss whether the
 * activity back stack is popped.
 */
package com.gg.uma.feature.reviews

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.util.requestVoiceOver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.replaceFragment
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.databinding.FragmentReviewsPhotoViewerBinding
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/***
 * Fragment class to show selected Image in Fullscreen
 */
class AllReviewsPhotoViewerFragment : BottomSheetDialogFragment(), ProductReviewCTAListener {

    /**
     * Keys for the argument bundle, plus the media type names that item types are compared
     * against, ignoring case. getInstance returns a fragment with no arguments, so the caller sets
     * them before showing it.
     */
    companion object {
        val TAG = "AllReviewsPhotoViewerFragment"
        const val VIDEO = "video"
        const val IMAGE = "image"
        const val ACTIVE_IMAGE_POSITION = "activeImagePosition"
        fun getInstance() =
            AllReviewsPhotoViewerFragment()
    }

    /**
     * Assigned in onCreateView; every click handler and observer below reads it.
     */
    lateinit var binding: FragmentReviewsPhotoViewerBinding
    var mReviewCardUiModel: ReviewCardUiModel? = null
    /**
     * Assigned only in setupBottomSheetHeight, which runs from the dialog's show listener, so the
     * drag-toggling listeners need the dialog to have been shown first.
     */
    lateinit var mBehavior: BottomSheetBehavior<View>
    lateinit var bottomSheetView: View

    /**
     * Set to true only just before a video is opened; onDismiss then skips popping the back stack,
     * because the video player has already replaced the container.
     */
    var enableVideoView = false
    private lateinit var allReviewsViewModel: AllReviewsViewModel
    var multipleImageList: ArrayList<MultipleImgModel> = arrayListOf()
    /**
     * Stays -1 when no arguments are passed; with arguments and no position key, getInt yields 0.
     */
    var activePosition = -1

    /**
     * Handed to the review card in onCreateView and forwarded to the video player when a video is
     * opened.
     */
    var reviewCardListener: ReviewCardListener? = null

    /**
     * Set to this fragment in onCreateView and given to the flag sheet, whose result comes back
     * through productReviewFlagBtnOnClick.
     */
    private lateinit var productReviewCTAListener: ProductReviewCTAListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
        // Runs before onCreateView, so the values bound below are already filled in.
        checkArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Changes the soft input mode of the host activity's window, not only this dialog's
        // window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentReviewsPhotoViewerBinding.inflate(inflater, container, false)
        binding.selectedImagePosition = activePosition
        binding.multipleImageWidthHeight = multipleImageWidthHeight()
        binding.multipleImageList = multipleImageList
        binding.uiModel = mReviewCardUiModel
        binding.reviewCardPhotoViewer.listener = reviewCardListener

        trackState()


        // Replaces the default tap handling of the media strip so taps go through the
        // video-or-image routing below; the analytics callback is left empty on purpose.
        binding.multipleImgView.multipleImageAnalyticsListener = object :
            MultipleImageAnalyticsListener<MultipleImgModel> {
            override fun navigateToProductImgBottomSheet(
                selectedPosition: Int,
                imageList: List<MultipleImgModel>,
                mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?
            ) {
                checkIsSelectedPositionIsVideoOrNot(
                    selectedPosition,
                    imageList,
                    mMultipleImageAnalyticsListener
                )
            }

            // No Need to trigger any analytics for this
            override fun trackAnalyticsForMultipleImages(action: String) {
            }
        }
        // The view model must exist before the vote button can be pressed, and setClickListener
        // runs after this in onViewCreated.
        initViewModel()
        productReviewCTAListener = this

        return binding.root
    }

    /**
     * Below we just check selected position item belongs to video if so then we will
     * pass selected position and got to ReviewsVideoPlayer for further action
     * Else This is image type we will open [ProductImgBottomSheetFragment]
     */
    fun checkIsSelectedPositionIsVideoOrNot(
        selectedPosition: Int,
        imageList: List<MultipleImgModel>,
        mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?
    ) {
        // isVideoType was set by updateContextDescription, and selectedPosition indexes the full
        // mixed list.
        if (imageList[selectedPosition].isVideoType) {
            enableVideoView = true
            val bundle = bundleOf(
                "reviewsUiModel" to binding.uiModel,
                ACTIVE_IMAGE_POSITION to selectedPosition
            )
            val reviewsVideoPlayerFragment = ReviewsVideoPlayerFragment.instance
            reviewsVideoPlayerFragment.arguments = bundle
            reviewCardListener?.let { listener ->
                reviewsVideoPlayerFragment.setOnClickListener(listener)
            }
            // Dismissing triggers onDismiss, and because enableVideoView is already true, no
            // back-stack pop competes with the replace below.
            dismiss()
            requireActivity().replaceFragment(
                reviewsVideoPlayerFragment,
                ReviewsVideoPlayerFragment.TAG,
                ReviewsVideoPlayerFragment.TAG,
                com.dornerel.mcommerce.android.R.id.fragment_container
            )
        } else {
            // get selected Image Data from list
            val selectedData = imageList[selectedPosition]

            // creating new list for Image type only, Because ImageBottomSheet
            // are meant for Images only
            val multipleImageList = imageList.filter {
                // Example: for [image, video, image] with position 2 selected, the filtered list
                // is [image, image] and indexOf gives 1. Items whose type is neither value are
                // dropped.
                it.type.equals(IMAGE, ignoreCase = true)
            }
            // then we will pass updated list and selected data position updated
            val index = multipleImageList.indexOf(selectedData)

            val mImageBottomSheet = ProductImgBottomSheetFragment.getInstance()
            val bundle = Bundle().apply {
                putInt(ACTIVE_IMAGE_POSITION, index)
                putParcelableArrayList("multipleImage", multipleImageList as ArrayList<MultipleImgModel>)
                putBoolean("ARG_KEY_IS_COMING_FROM_REVIEW_PAGE", true)
            }
            mImageBottomSheet.arguments = bundle
            mImageBottomSheet.multipleImageAnalyticsListener = mMultipleImageAnalyticsListener
            // Shown on the child fragment manager, so the image sheet belongs to this dialog.
            mImageBottomSheet.show(
                childFragmentManager,
                ProductImgBottomSheetFragment::class.simpleName
            )
        }
    }

    /**
     * Sends the screen-state event with three sub-page keys; it runs on every onCreateView.
     */
    private fun trackState() {
        val subPageName = hashMapOf<DataKeys, Any>().apply {
            put(
                DataKeys.SUB_PAGE1,
                "product-details"
            )
            put(DataKeys.SUB_PAGE2, "reviews")
            put(
                DataKeys.SUB_PAGE3,
                "individual-photos-and-videos"
            )
        }
        AnalyticsReporter.trackState(AnalyticsScreen.PHOTO_VIDEO_INDIVIDUAL, subPageName)
    }

    /**
     * Width in pixels of the activity's default display, used as the image size; if there is no
     * activity, the metrics stay at 0.
     */
    private fun multipleImageWidthHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * With no arguments, every field keeps its default. A missing model falls back to an empty
     * ReviewCardUiModel.
     */
    private fun checkArgs() {
        arguments?.let {
            mReviewCardUiModel = it.getParcelable("reviewsUiModel")
                ?: ReviewCardUiModel()
            val requestedPosition = it.getInt(ACTIVE_IMAGE_POSITION)
            activePosition = requestedPosition
            // The cast keeps the model's own list, so the item changes made by
            // updateContextDescription also show up in the model bound to the card.
            multipleImageList =
                mReviewCardUiModel?.multipleImgList as ArrayList<MultipleImgModel>
            mReviewCardUiModel?.showMoreOrLessTxtColor = com.obrelia.sdk.R.color.colorPrimary
            updateContextDescription()
        }
    }

    /**
     * This logic is for the content description for talkBack
     * here count will be updated and passed with text
     */
    fun updateContextDescription() {
        // Changes each item in place: it marks videos, builds a spoken description that uses the
        // item's 1-based place in the list, and gives videos a video placeholder drawable.
        multipleImageList.forEachIndexed { index, item ->
            item.isVideoType = !item.type.isNullOrEmpty() && item.type.equals(VIDEO, ignoreCase = true)
            item.imageDesc =
                getContentDescriptionForMultipleImage(index, multipleImageList.size, item.isVideoType)
            if (item.isVideoType) {
                item.placeHolderImage = com.dornerel.mcommerce.android.R.drawable.ic_video_placeholder_bg
            }
        }
    }

    /**
     * Example: index 0 in a list of 3 videos gives the selected-review string filled with "video",
     * 1, 1 and 3, followed by the swipe hint. A one-item image list gives the single-image string
     * filled with "image" and 1.
     */
    fun getContentDescriptionForMultipleImage(
        index: Int,
        multiImageListSize: Int,
        isVideoType: Boolean
    ): String {
        val descriptorType = if (isVideoType) VIDEO else IMAGE
        return if (multiImageListSize > 1) {
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.content_description_selected_customer_review,
                descriptorType,
                (index + 1),
                (index + 1),
                multiImageListSize
            ) + " " + Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.swipe_content_desc
            )
        } else {
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.single_review_image_content_description,
                descriptorType,
                index + 1
            )
        }
    }

    /**
     * The close button dismisses the sheet, which ends in onDismiss.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        setClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_reviews_photo_viewer)
        // The bottom sheet frame can be looked up only once the dialog is showing, so sizing and
        // the creation of mBehavior happen here.
        dialog.setOnShowListener{ dialog ->
            (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)?.let {
                bottomSheetView = it
                setupBottomSheetHeight(bottomSheetView)
            }
        }
        return dialog
    }

    /**
     * function to set bottom sheet height dynamically
     */
    internal fun setupBottomSheetHeight(bottomSheet: View) {
        // Fixes the sheet's height and opens it fully expanded, so it does not rest in the
        // half-open peek state.
        mBehavior = BottomSheetBehavior.from(bottomSheet)

        // Set the height of bottom
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = bottomSheetDialogDefaultHeight
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private val bottomSheetDialogDefaultHeight: Int
        get() {
            // Example: a 2000 px tall display gives a 1960 px sheet.
            return windowHeight * 98 / 100
        }

    /**
     * function to get height of the device
     */
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
    /**
     * Tapping the review text stops the sheet from being dragged; a touch or click on the root
     * view allows dragging again.
     */
    fun setClickListener(){
        binding.reviewCardPhotoViewer.binding.btnVote.setOnClickListener {
            observeProductVoteDetails()
        }
        binding.reviewCardPhotoViewer.binding.btnFlag.setOnClickListener {
            // The flag sheet goes on the activity's fragment manager rather than this fragment's
            // child manager.
            val fragmentManager = requireActivity().supportFragmentManager
            val flagBottomSheet = FlagReviewBottomSheetFragment.getInstance()
            val bundle = bundleOf(
                "ugcId" to mReviewCardUiModel?.ugcId,
                "createdFrom" to mReviewCardUiModel?.createdDate
            )
            flagBottomSheet.arguments = bundle
            flagBottomSheet.setOnClickListener(productReviewCTAListener)
            flagBottomSheet.show(fragmentManager, FlagReviewBottomSheetFragment.TAG)
        }
        binding.reviewCardPhotoViewer.binding.tvReviewBody.setOnClickListener {
            mBehavior.isDraggable = false
        }
        binding.root.setOnTouchListener{ view, event ->
                mBehavior.isDraggable = true
                true
        }
        binding.root.setOnClickListener {
            mBehavior.isDraggable = true
        }
    }

    /**
     * Call API to Vote Product Review
     */
    private fun observeProductVoteDetails() {
        // Without a network, only the error is shown and the view model is left unchanged.
        if (Utils.isNetworkAvailable()) {
            // Hides the vote button and helpful count and shows the progress indicator until the
            // result arrives.
            binding.reviewCardPhotoViewer.binding.btnVote.visibility = View.GONE
            binding.reviewCardPhotoViewer.binding.tvHelpfullCount.visibility = View.GONE
            binding.reviewCardPhotoViewer.binding.umaProgressDialog.visibility = View.VISIBLE
            // Copies the review's identity into the shared view model, which the vote request
            // reads along with the vote type and merchant id set below.
            mReviewCardUiModel?.let {
                allReviewsViewModel.apply {
                    ugcId = it.ugcId
                    createdDate = it.createdDate
                }
            }

            allReviewsViewModel.apply {
                voteType = "helpful"
                merchantId = com.gg.uma.api.util.Utils.getReviewsMerchantId()
            }

            // The observer is tied to the view lifecycle and always hides the progress indicator;
            // a null value changes nothing else.
            allReviewsViewModel.observeProductReviewVote().observe(viewLifecycleOwner) {
                    binding.reviewCardPhotoViewer.binding.umaProgressDialog.visibility = View.GONE
                    it?.let {
                        // On success a thank-you text appears and is announced for accessibility.
                        // On any other status the vote controls come back and a service-problem
                        // dialog is shown.
                        if (it.status == DataWrapper.STATUS.SUCCESS) {
                            binding.reviewCardPhotoViewer.binding.tvThankYou.visibility = View.VISIBLE
                            binding.reviewCardPhotoViewer.binding.tvThankYou.requestVoiceOver()
                        }else{
                            binding.reviewCardPhotoViewer.binding.btnVote.visibility = View.VISIBLE
                            binding.reviewCardPhotoViewer.binding.tvHelpfullCount.visibility = View.VISIBLE
                            Utils.showMessageDialog(
                                context?.getString(com.dornerel.mcommerce.android.R.string.service_problem_title),
                                context?.getString(com.dornerel.mcommerce.android.R.string.service_problem_text_new),
                                DialogButton(context?.getString(com.dornerel.pharmacy.R.string.dismiss)) { dialog, _ ->
                                    dialog.dismiss()
                                },
                                null, null, Gravity.CENTER
                            )?.show()
                        }
                    }
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * initialize the viewModel object.
     * **/
    private fun initViewModel() {
        // Scoped to the activity, so this sheet shares the view model instance with other screens
        // of that activity.
        allReviewsViewModel =
            ViewModelProvider(requireActivity(), AllReviewsViewModel.Factory()).get(
                AllReviewsViewModel::class.java
            )
    }

    /**
     * A snackbar appears on the dialog's decor view only when flagging succeeded and the dialog
     * window exists; a failure shows nothing.
     */
    override fun productReviewFlagBtnOnClick(isSuccess: Boolean, message: String) {
        val view = this.dialog?.window?.decorView
        if (isSuccess && view != null) {
            CustomSnackbar.make(
                view = view,
                message = SpannableStringBuilder(message),
                type = CustomSnackbar.Type.CHECK,
                icon = R.drawable.ic_close_without_circle_outline,
                topMarginInPixels = view.resources.getDimensionPixelOffset(R.dimen.margin_8)
            )?.show()
        }
    }



    /**
     * Rating, sort, vote and media callbacks are not used on this screen and do nothing.
     */
    override fun productRatingAndSortBtnOnClick(
        mSelectedRating: String,
        mSelectedSortOption: String
    ) {
    }

    override fun productReviewVoteBtnOnClick(position: Int, reviewCardUiModel: ReviewCardUiModel) {
    }

    override fun productReviewMediaClickListener(
        reviewId: String,
        mediaId: String?,
        mediaType: String?
    ) {

    }

    /**
     * Tells the parent fragment it is visible again. The activity back stack is popped unless a
     * video was opened, in which case the replace transaction has already moved the activity on.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragment?.onHiddenChanged(false)
        if (!enableVideoView) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Must be called before the view is created for the card to receive the listener, since
     * onCreateView copies it into the binding only once.
     */
    fun setOnClickListener(listener: ReviewCardListener) {
        reviewCardListener = listener
    }
}
