/*
 * Shows a paged list of reviews for one product and lets the user refine them by rating and sort
 * order, search the review text, vote a review helpful, flag it, and open its photos or videos.
 * onCreate copies the product identity from the arguments into an activity-scoped
 * AllReviewsViewModel. The layout binds to that view model, which does the fetching. The fragment
 * turns UI events into view-model fields and then calls fetchAllReviewsDetails. Refine, search and
 * cancel clear the loaded reviews before fetching, so the list starts again from its first page.
 * One-shot results (the filter or search status, the vote result, the review detail) are read by
 * observers that detach after they handle one value.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.extension.ActionBarTheme
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.gainAccessibilityFocus
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.dashboard.home.adapter.NoPredictiveItemAnimationsLayoutManager
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.reviews.ProductReviewCTAListener
import com.gg.uma.feature.reviews.RefineReviewsBottomSheetFragment
import com.gg.uma.feature.reviews.ReviewCardUiModel
import com.gg.uma.feature.reviews.ReviewsDataMapper
import com.gg.uma.feature.reviews.ReviewsMediaContainerFragment
import com.gg.uma.feature.reviews.ReviewsVideoPlayerFragment
import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.UMAProgressDialog
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAllReviewsBinding
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener for the binding and its own ProductReviewCTAListener for
 * the list and the refine sheet. Card, sheet and button events all arrive in the overrides below.
 */
class AllReviewsFragment : BaseFragment(), ProductReviewCTAListener,
    View.OnClickListener {

    /**
     * Spinner view found in the layout and toggled by the progressProductsSpinnerStatus observer.
     * It stays null if the layout has no view with that id.
     */
    private var umaProgressDialog: UMAProgressDialog? = null
    private lateinit var binding: FragmentAllReviewsBinding
    private lateinit var allReviewsViewModel: AllReviewsViewModel
    /**
     * Display label of the current rating choice, not an API value. It is read from the app
     * context because the fragment's own resources are not available at construction.
     * getFilterValueBasedOnSelectedRating maps it to a filter, and it is handed back to the refine
     * sheet.
     */
    private var selectedRating : String = Settings.GetSingltone().appContext.getString(R.string.refine_reviews_all_ratings)
    /**
     * Display label of the current sort choice. getSelectedSortOption maps it to the API value.
     * cancelSearch resets it to the newest label.
     */
    private var selectedSortOption : String = Settings.GetSingltone().appContext.getString(R.string.sort_by_newest)
    /**
     * Adapter position of the card whose vote is in flight, used to notify only that item. It is
     * -1 until the first vote.
     */
    var selectedVoteposition = -1
    /**
     * Becomes false when a vote starts and true only when a non-null vote response arrives. Until
     * then, taps on any card's vote button are ignored.
     */
    var isProductReviewVoteBtnClickable = true
    /**
     * Card of the vote in flight. It is lateinit, so showVoteProgress and hideVoteProgress may
     * only run after productReviewVoteBtnOnClick has set it.
     */
    private lateinit var reviewCardUiModel : ReviewCardUiModel
    /**
     * Set when a vote starts. The next scroll event clears it and resets the thank-you and spinner
     * flags on every loaded card.
     */
    var isVoteCta = false
    /**
     * Media id and type of the tapped item, held until the review detail arrives and then passed
     * to the viewer.
     */
    var mReviewMediaId: String? = null
    var mReviewMediaType: String? = null

    /**
     * Enabled from construction and registered against viewLifecycleOwner in onViewCreated, so it
     * goes away with the view. While the search panel is open and visible, back closes search and
     * reloads the full list instead of leaving the screen.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(allReviewsViewModel.searchCTA && binding.searchviewContainer.isVisible){
                cancelSearch(false)
            } else {
                activity.supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Argument keys read in onCreate. A key that is missing becomes an empty string in the view
     * model.
     */
    companion object {
        const val PRODUCT_IMAGE_URL = "productImageUrl"
        const val PRODUCT_NAME = "productName"
        const val PRODUCT_UPC_ID = "productUPCId"
        const val PRODUCT_BPN_ID = "productBPNId"
    }

    /**
     * The view model must exist before onCreateView, because initViews binds it. The search flags
     * are reset on every creation because the activity-scoped view model may still hold them from
     * an earlier visit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        arguments?.let {
            allReviewsViewModel.productImageUrl = it.getString(PRODUCT_IMAGE_URL, "")
            allReviewsViewModel.productName = it.getString(PRODUCT_NAME, "")
            allReviewsViewModel.productUpcId = it.getString(PRODUCT_UPC_ID, "")
            allReviewsViewModel.productBpnId = it.getString(PRODUCT_BPN_ID, "")
        }
        // The merchant id is set here and set again before each vote submission.
        allReviewsViewModel.merchantId = Utils.getReviewsMerchantId()
        allReviewsViewModel.searchCTA = false
        allReviewsViewModel.clearSearchCTA = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_all_reviews, container, false)
        initViews(binding)
        return binding.root
    }

    private fun initViews(binding: FragmentAllReviewsBinding) {
        super.initViews(binding.root)
        umaProgressDialog = binding.root.findViewById(R.id.uma_progress_dialog)
        binding.viewModel = allReviewsViewModel
        binding.productReviewCtaListener = this
        binding.lifecycleOwner = this
        binding.onClickListener = this
        // With no item animator, notifyItemChanged from the vote progress calls redraws the card
        // without a change animation.
        binding.allReviewsRv.itemAnimator = null
        // Called on every view creation and again each time the search panel opens.
        allReviewsViewModel.trackStateScreenLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configureObservers uses viewLifecycleOwner, so it cannot run before this point in the
        // lifecycle.
        configureObservers()
        addRecyclerViewScrollListener()
        hideKeyboard()

        binding.searchEditText.addTextChangedListener(mTextEditorWatcher)
        binding.searchEditText.setOnTouchListener(onTouchListener)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        // Only a non-blank query is submitted, trimmed: "  soft  " becomes "soft", and "   "
        // returns false so the IME keeps its default handling. Returning true consumes the search
        // action.
        binding.searchEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !v?.text.isNullOrBlank()) {
                allReviewsViewModel.searchQuery = v.text.toString().trim()
                displaySearchResults()
                true
            } else {
                false
            }
        }
    }

    /**
     * Re-attaches the progress observer and requests the reviews again
     */
    private fun fetchAllReviewsDetails() {
        // configureObservers removes the earlier spinner observer first, so calling this
        // repeatedly does not stack observers.
        configureObservers()
        allReviewsViewModel.fetchAllReviewsDetails()
    }

    private fun initViewModel() {
        // Scoped to the activity, so the instance and its fields outlive this fragment and are
        // shared with any other owner in the activity that asks for this class.
        allReviewsViewModel = ViewModelProvider(
            requireActivity(),
            AllReviewsViewModel.Factory()
        )[AllReviewsViewModel::class.java]
    }

    /**
     * The menu is inflated first, then both action items are made visible and wired before the
     * base class runs.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.reviews_menu, menu)
        enableFilterForReviewPhase2(menu)
        enableSearchOptionForReviewPhase3(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Clicks on a menu item's custom action view do not reach onOptionsItemSelected on their own,
     * so the listener forwards them explicitly.
     */
    private fun enableFilterForReviewPhase2(menu : Menu) {
         menu.findItem(R.id.menu_refine)?.isVisible = true
         menu.findItem(R.id.menu_refine)?.let { menuItem ->
            menuItem.actionView?.setOnClickListener {
                onOptionsItemSelected(menuItem)
            }
         }
    }

    /**
     * Same forwarding as the refine item, for the search icon's action view.
     */
    fun enableSearchOptionForReviewPhase3(menu: Menu) {
        menu.findItem(R.id.menu_search_icon)?.isVisible = true
        menu.findItem(R.id.menu_search_icon)?.let { menuItem ->
            menuItem.actionView?.setOnClickListener {
                onOptionsItemSelected(menuItem)
            }
        }
    }

    /**
     * Refine hands the current labels to the bottom sheet in a fresh bundle and registers this
     * fragment as its listener. Search opens the panel. Any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       val returnValue = when {
            item.itemId == R.id.menu_refine -> {
                val refineReviewsBottomSheetFragment = RefineReviewsBottomSheetFragment.instance
                val bundle = Bundle()
                bundle.putString("reviewRating", selectedRating)
                bundle.putString("sortOption", selectedSortOption)
                refineReviewsBottomSheetFragment.arguments = bundle
                refineReviewsBottomSheetFragment.setOnRatingAndSortListener(this)
                refineReviewsBottomSheetFragment.show(childFragmentManager,
                    RefineReviewsBottomSheetFragment::class.simpleName)
                true
            }

            item.itemId == R.id.menu_search_icon -> {
                openSearchContainer()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return returnValue
    }

    /**
     * Slides the search panel down and the list out to the left, and hides the action bar after
     * 200 ms. It sets searchCTA, which back handling and enableSearchResultOnSuccess check.
     */
    fun openSearchContainer() {
        val animSlideDown = AnimationUtils.loadAnimation(context,
            R.anim.filter_dialog_animation_down)
        binding.searchviewContainerConstraintLayout.startAnimation(animSlideDown)
        binding.searchView.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(
            context,
            R.anim.exit_to_left
        )
        binding.reviewListConstraintLayout.startAnimation(anim)
        activity.supportActionBar?.customView?.startAnimation(anim)
        hideOrShowActionBar(true)
        allReviewsViewModel.searchCTA = true
        openKeyboard()
        allReviewsViewModel.trackStateScreenLoad()
    }

    /**
     * The focus request and the keyboard run 100 ms later on the main thread. The cursor is shown
     * right away.
     */
    fun openKeyboard(){
        binding.searchEditText.isCursorVisible = true
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            binding.searchEditText.requestFocus()
            com.dornerel.mcommerce.android.util.Utils.showKeyboard(context, binding.searchEditText)
        }
    }

    /**
     * When the media grid flag is set, the toolbar is hidden in a coroutine with a 1 ms delay
     * instead of inline. Otherwise the all-reviews title is applied.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (Constants.isReviewMediaGridClick) {
            lifecycleScope.launchWhenCreated {
                delay(1)
                (activity as MainActivity?)?.toolbar?.visibility = View.GONE
            }
        } else {
            setTitlePage(getString(R.string.all_reviews_title))
        }
    }

    /**
     * The three branches share the same base properties and differ only in theme, status-bar
     * colour and, for the marketplace case, hiding the seller logo. The cross button and white
     * toolbar are switched off in every case.
     */
    private fun setTitlePage(title: String) {
        val actionbarProperties: ActionBarProperties
        if (allReviewsViewModel.isFromMarketplace) {
            actionbarProperties = ActionBarProperties(0, View.GONE, View.GONE, title)
            actionbarProperties.actionBarTheme = ActionBarTheme.MARKETPLACE
            actionbarProperties.showSellerLogo = false
            activity?.setStatusBarColor(ScreenName.MKP_WEB_VIEW_SCREEN)
        } else if (allReviewsViewModel.isFromWine) {
            actionbarProperties = ActionBarProperties(0, View.GONE, View.GONE, title)
            actionbarProperties.actionBarTheme = ActionBarTheme.WINE_WALLED_GARDEN
            activity?.setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
        } else {
            actionbarProperties = ActionBarProperties(0, View.GONE, View.GONE, title)
        }
        actionbarProperties.isCrossButtonVisible = false
        actionbarProperties.isWhiteToolBar = false
        showCustomActionBar(true, this, null, actionbarProperties)
        (activity as MainActivity?)?.showHideLogoBanner(false)
    }

    /**
     * Drives the spinner view from the view model. The observer is tied to the view lifecycle, so
     * it stops when the view is destroyed.
     */
    private fun configureObservers() {
        allReviewsViewModel.progressProductsSpinnerStatus.removeObservers(viewLifecycleOwner)
        allReviewsViewModel.progressProductsSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) {
                umaProgressDialog?.visibility = View.VISIBLE
            } else {
                umaProgressDialog?.visibility = View.GONE
            }
        }
    }


    /**
     * Paging trigger: when the end of the list is visible, no request is running and more pages
     * exist, the next page is requested.
     */
    private fun addRecyclerViewScrollListener() {
        binding.allReviewsRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isLast(recyclerView)) {
                    // A null spinner value also blocks the request, because null == false is
                    // false.
                    if (allReviewsViewModel.progressProductsSpinnerStatus.value == false) {
                        if (!allReviewsViewModel.isLastPage) {
                            allReviewsViewModel.fetchAllReviewsDetails()
                        }
                    }
                }
                // Runs on every scroll event, so any scroll after a vote clears the vote state on
                // the cards.
                isVoteCtaThnResetReviewList()
            }
        })
    }

    private fun isVoteCtaThnResetReviewList() {
        if(isVoteCta){
            isVoteCta = false
            (allReviewsViewModel.reviewsLiveData.value as RecyclerDataWrapper?)?.dataList?.filterIsInstance<ReviewCardUiModel>()?.forEach {
                it.showThankYouView = false
                it.showVoteProgressDialog = false
            }
        }
    }

    /**
     * True when the last item is on screen. For example, with 5 visible children starting at
     * position 15 of 20 items, 5 + 15 = 20 >= 20 gives true. An empty list reports a first
     * position of -1, which gives false.
     */
    private fun isLast(recyclerView: RecyclerView): Boolean {
        // The casts require the list to use NoPredictiveItemAnimationsLayoutManager. Any other
        // layout manager throws here.
        val childCount = (recyclerView.layoutManager as NoPredictiveItemAnimationsLayoutManager).childCount
        val itemCount = (recyclerView.layoutManager as NoPredictiveItemAnimationsLayoutManager).itemCount
        val firstVisibleItemPosition =
            (recyclerView.layoutManager as NoPredictiveItemAnimationsLayoutManager).findFirstVisibleItemPosition()
        return childCount + firstVisibleItemPosition >= itemCount && firstVisibleItemPosition >= 0
    }

    /**
     * Only the success case is handled. It shows the message, reloads the list and, 2 seconds
     * later, scrolls back to the top.
     */
    override fun productReviewFlagBtnOnClick(isSuccess: Boolean, message : String) {
        if(isSuccess){
            view?.let {
                CustomSnackbar.make(
                    view = it,
                    message = SpannableStringBuilder(message),
                    type = CustomSnackbar.Type.CHECK,
                    icon = R.drawable.ic_close_without_circle_outline,
                    marginBottom = it.resources.getDimensionPixelOffset(R.dimen.margin_8)
                )?.show()
            }
            // Reload the reviews, then scroll the list after a short delay
            fetchAllReviewsDetails()
            // Runs on the main thread 2000 ms after the reload starts.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                binding.allReviewsRv.scrollToPosition(0)
            }
        }
    }

    /**
     * Stores the new labels, clears the list, converts the labels to API values, then fetches.
     * configureErrorObserver runs after the fetch call, so it sees the status this request
     * produces.
     */
    override fun productRatingAndSortBtnOnClick(
        mSelectedRating: String,
        mSelectedSortOption: String
    ) {
        selectedRating = mSelectedRating
        selectedSortOption = mSelectedSortOption
        allReviewsViewModel.clearReviews()
        // For example, the four-star label becomes "rating:4", and the all-ratings label matches
        // no branch and becomes "".
        allReviewsViewModel.filter = getFilterValueBasedOnSelectedRating(selectedRating)
        allReviewsViewModel.sort = getSelectedSortOption(selectedSortOption)
        allReviewsViewModel.observeForSortAndFilterByOption = true
        fetchAllReviewsDetails()
        configureErrorObserver()
    }

    private fun configureErrorObserver() {
        // Snapshot of the current status object, compared by identity, not equality.
        val staleStatus = allReviewsViewModel.apiStatusLiveData.value
        allReviewsViewModel.apiStatusLiveData.observe(viewLifecycleOwner) {
            // The observer removes itself on its first new delivery, so each call handles exactly
            // one status. A value already held by apiStatusLiveData when the observer is attached
            // is skipped.
            if (it === staleStatus) return@observe
            allReviewsViewModel.apiStatusLiveData.removeObservers(viewLifecycleOwner)
            // On failure the retry button fetches again with the same filter, sort and query, and
            // the root is removed from accessibility. Any other status counts as success.
            if (it.status == DataWrapper.STATUS.FAILED) {
                displayError(getString(R.string.service_problem_title),
                    it.message,
                    { _, _ ->
                        fetchAllReviewsDetails()
                    },
                    { dialogInterface, _ ->
                        run {
                            dialogInterface.dismiss()
                        }
                    }, Gravity.START
                )
                binding.root.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }else{
                enableSearchResultOnSuccess()
            }
        }

    }

    /**
     * Acts only in search mode. A refine success outside search changes nothing here. It shows the
     * result list with the search bar and hides the search entry view.
     */
    fun enableSearchResultOnSuccess(){
        if(allReviewsViewModel.searchCTA){
            allReviewsViewModel.searchResult = true
            binding.searchviewContainerConstraintLayout.visibility = View.VISIBLE
            binding.reviewListConstraintLayout.visibility = View.VISIBLE
            binding.searchView.visibility = View.GONE
            applyTalkbackForSearchResult()
        }
    }

    /**
     * Announces the search result through the screen reader only when the adapter has items. With
     * no items, the root is marked not important for accessibility.
     */
    private fun applyTalkbackForSearchResult() {
        val adapterSize = binding.allReviewsRv.adapter?.itemCount
        if (adapterSize!! > 0) {
            binding.root
            binding.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.root.gainAccessibilityFocus()
            binding.root.requestVoiceOver(
                getString(R.string.search_result_talkback_msg), true
            )
        } else {
            binding.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * The position and card must be stored before submitting, because showVoteProgress reads them.
     * The observer is attached after the request starts.
     */
    override fun productReviewVoteBtnOnClick(pos: Int, reviewCardUiModel : ReviewCardUiModel) {
        if(isProductReviewVoteBtnClickable) {
            isProductReviewVoteBtnClickable = false
            selectedVoteposition = pos
            this.reviewCardUiModel = reviewCardUiModel
            isVoteCta = true
            submitProductReviewVoteDetails()
            observeProductVoteDetails()
        }
    }

    override fun productReviewMediaClickListener(reviewId: String, mediaId: String?, mediaType: String?) {
        fetchReviewDetailsFromReviewId(reviewId,mediaId,mediaType)
    }

    /**
     * The card model is passed as the change payload so the adapter can rebind just that card.
     */
    private fun showVoteProgress(){
        reviewCardUiModel.showVoteProgressDialog = true
        binding.allReviewsRv.adapter?.notifyItemChanged(selectedVoteposition,reviewCardUiModel)
    }

    /**
     * The vote type is always "helpful". The review's ugcId and createdDate identify the review to
     * the view model.
     */
    fun submitProductReviewVoteDetails() {
        showVoteProgress()
        allReviewsViewModel.ugcId = reviewCardUiModel.ugcId
        allReviewsViewModel.createdDate = reviewCardUiModel.createdDate
        allReviewsViewModel.voteType = "helpful"
        allReviewsViewModel.merchantId = Utils.getReviewsMerchantId()
        allReviewsViewModel.submitProductReviewVoteDetails()
    }

    /**
     * Each reviewVoteCTA emission attaches a new observer to the LiveData from
     * observeProductReviewVote. Null responses are ignored. A SUCCESS status shows the thank-you
     * view. Any other status, including a null status, hides the spinner and shows an error
     * dialog.
     */
    private fun observeProductVoteDetails() {
            allReviewsViewModel.reviewVoteCTA.removeObservers(viewLifecycleOwner)
            allReviewsViewModel.reviewVoteCTA.observe(viewLifecycleOwner) {
            allReviewsViewModel.observeProductReviewVote()
                .observe(viewLifecycleOwner) { productVoteResponsObject ->
                    if(productVoteResponsObject!=null) {
                        isProductReviewVoteBtnClickable = true
                        if (productVoteResponsObject.status != null && productVoteResponsObject.status == DataWrapper.STATUS.SUCCESS) {
                            reviewCardUiModel.showThankYouView = true
                            hideVoteProgress()
                        } else {
                            hideVoteProgress()
                            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                                getString(R.string.service_problem_title),
                                getString(R.string.service_problem_text_new),
                                getDismissDialogButton { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                },
                                null,
                                null,
                                Gravity.CENTER
                            )
                        }
                    }
                }
        }
    }

    private fun hideVoteProgress() {
        reviewCardUiModel.showVoteProgressDialog = false
        binding.allReviewsRv.adapter?.notifyItemChanged(selectedVoteposition,reviewCardUiModel)
    }

    /**
     * Maps a star label to a "rating:N" filter. The all-ratings label and any unknown label give
     * "", which sets no rating.
     */
    private fun getFilterValueBasedOnSelectedRating(selectedRating: String): String {
        var returnFilter = ""
        if(selectedRating == resources.getString(R.string.refine_reviews_one_star)){
            returnFilter = "rating:1"
        }else if(selectedRating == resources.getString(R.string.refine_reviews_two_star)){
            returnFilter = "rating:2"
        }else if(selectedRating == resources.getString(R.string.refine_reviews_three_star)){
            returnFilter = "rating:3"
        }else if(selectedRating == resources.getString(R.string.refine_reviews_four_star)){
            returnFilter = "rating:4"
        }else if(selectedRating == resources.getString(R.string.refine_reviews_five_star)){
            returnFilter = "rating:5"
        }
        return returnFilter
    }

    /**
     * Maps a sort label to its API value. Anything unmatched, including the newest label, falls
     * back to "Newest".
     */
    private fun getSelectedSortOption(selectedSortOption: String): String {
        var returnValue = ""
        if(selectedSortOption == resources.getString(R.string.sort_by_most_helpful)){
            returnValue = "MostHelpful"
        }else if(selectedSortOption == resources.getString(R.string.sort_by_highest_rated)){
            returnValue = "HighestRating"
        }else if(selectedSortOption == resources.getString(R.string.sort_by_lowest_rated)){
            returnValue = "LowestRating"
        }else if(selectedSortOption == resources.getString(R.string.sort_by_oldest)){
            returnValue = "Oldest"
        }else {
            returnValue = "Newest"
        }
        return returnValue
    }

    /**
     * Keeps the view model in step with each edit. clearSearchCTA is true whenever the field is
     * non-empty. searchQuery holds the untrimmed text until the IME action replaces it with the
     * trimmed form.
     */
    val mTextEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            allReviewsViewModel.clearSearchCTA = !TextUtils.isEmpty(s)
        }

        override fun afterTextChanged(s: Editable?) {
            allReviewsViewModel.searchQuery = s.toString()
        }
    }

    /**
     * Returning false lets the EditText still handle the touch itself, for example to place the
     * cursor.
     */
    val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            openKeyboard()
            return false
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.tvCancelSearch -> { cancelSearch(false) }
            // setText("") also fires the watcher, which sets the same two values again.
            R.id.imageCancel -> {
                allReviewsViewModel.clearSearchCTA = false
                allReviewsViewModel.searchQuery = ""
                binding.searchEditText.setText("")
            }
        }
    }

    /**
     * Leaves search mode, restores the default rating and sort labels, clears the list and fetches
     * from the start. The action bar is then shown or hidden after 200 ms, depending on the
     * argument.
     */
    fun cancelSearch(isActionBarHidden : Boolean){
        hideKeyboard()
        binding.searchEditText.setText("")
        closeSearchContainer()
        allReviewsViewModel.searchCTA = false
        allReviewsViewModel.clearSearchCTA = false
        allReviewsViewModel.searchResult = false
        selectedRating = resources.getString(R.string.refine_reviews_all_ratings)
        selectedSortOption = resources.getString(R.string.sort_by_newest)
        allReviewsViewModel.clearReviews()
        fetchAllReviewsDetails()
        hideOrShowActionBar(isActionBarHidden)
    }

    /**
     * The show or hide runs 200 ms later on the main thread, after the panel animations have
     * started.
     */
    fun hideOrShowActionBar(isActionBarHidden : Boolean){
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            if(isActionBarHidden){
                activity.supportActionBar?.hide()
            }else{
                activity.supportActionBar?.show()
            }
        }
    }

    /**
     * Only plays the closing animations and removes the root from accessibility. It does not
     * change any view's visibility.
     */
    fun closeSearchContainer() {
        val animSlideUp = AnimationUtils.loadAnimation(context,
            R.anim.filter_dialog_animation_up)
        binding.searchviewContainerConstraintLayout.startAnimation(animSlideUp)
        val anim = AnimationUtils.loadAnimation(
            context,
            R.anim.enter_from_left
        )
        binding.reviewListConstraintLayout.startAnimation(anim)
        binding.root.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Closes the keyboard and cursor, hides the action bar, and clears the list so results do not
     * append to old reviews. Then it fetches with the query already stored in searchQuery.
     * configureErrorObserver switches to the results view once the status arrives.
     */
    fun displaySearchResults(){
        hideKeyboard()
        binding.searchEditText.isCursorVisible = false
        binding.searchEditText.clearFocus()
        allReviewsViewModel.clearSearchCTA = false
        hideOrShowActionBar(true)
        allReviewsViewModel.clearReviews()
        allReviewsViewModel.observeForSearchOption = true
        fetchAllReviewsDetails()
        configureErrorObserver()
    }

    /**
     * Without a network connection it shows an error and sends no request. Otherwise the progress
     * dialog stays up until the first new detail value arrives.
     */
    fun fetchReviewDetailsFromReviewId(reviewId : String, mediaId: String?, mediaType: String?) {
        if (com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable()) {
            this.mReviewMediaId = mediaId
            this.mReviewMediaType = mediaType
            startProgressDialog(progressBarText, activity)
            val staleDetail = allReviewsViewModel.reviewDetailLiveData.value
            allReviewsViewModel.fetchReviewDetailsFromReviewId(Utils.getReviewsMerchantId(),reviewId)
            // This is observed with the fragment as owner, not the view owner, and removed after
            // the first new delivery; a value held from an earlier request is skipped. The media id
            // and type are stored in fields first so the callback reads the values for this request.
            allReviewsViewModel.reviewDetailLiveData.observe(this@AllReviewsFragment) {
                if (it === staleDetail) return@observe
                endProgressDialog()
                allReviewsViewModel.reviewDetailLiveData.removeObservers(this@AllReviewsFragment)
                // Success requires non-null data and a SUCCESS status. If the first result has no
                // media, or there are no results, an error is shown instead of the viewer.
                if(it.data != null && it.status != null && it.status == DataWrapper.STATUS.SUCCESS) {
                    if (it.data?.results?.firstOrNull()?.media.isNullOrEmpty()) {
                        showError()
                    } else {
                        navigateToPhotoVideoViewerFragment(it.data!!, this.mReviewMediaId, this.mReviewMediaType)
                    }
                } else {
                    showError()
                }
            }
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Error snackbar shown when review media cannot be opened. It is shown only while the fragment
     * has a view.
     */
    fun showError(){
        view?.let {
            CustomSnackbar.make(
                view = it,
                message = SpannableStringBuilder(getString(R.string.review_load_error_text)),
                type = CustomSnackbar.Type.CHECK,
                icon = R.drawable.ic_close_without_circle_outline,
                marginBottom = it.resources.getDimensionPixelOffset(R.dimen.margin_8)
            )?.show()
        }
    }

    /**
     * Opens the viewer at the tapped item. If media ids are [a, b, c] and mediaId is "b", the
     * index is 1. An id that is not found gives -1, and null media gives 0, so both start at
     * position 0.
     */
    fun navigateToPhotoVideoViewerFragment(response: ProductReviewDetailResponse, mediaId: String?, mediaType: String?){

        val reviewDetails = ReviewsDataMapper().getReviewDetails(response)
        var activeItemPosition = 0
        val mediaIndex = reviewDetails.media?.indexOfFirst {it.mediaId == mediaId } ?: 0
        if(mediaIndex != -1){
            activeItemPosition = mediaIndex
        }
        // The type is compared case-insensitively, and a null mediaType is not equal, so "VIDEO"
        // opens the player while null or any other type opens the media container. Both receive
        // the same bundle keys.
        if(mediaType.equals("video", ignoreCase = true)) {
            val bundle = bundleOf(
                "reviewsUiModel" to reviewDetails,
                "activeImagePosition" to activeItemPosition
            )
            Utils.addFragment(
                context as MainActivity,
                ReviewsVideoPlayerFragment.instance.apply {
                    arguments = bundle
                },
                ReviewsVideoPlayerFragment.TAG,
                ReviewsVideoPlayerFragment.TAG
            )
        } else {
            addFragment(
                ReviewsMediaContainerFragment.getInstance().apply {
                    arguments = bundleOf(
                        "reviewsUiModel" to reviewDetails,
                        "activeImagePosition" to activeItemPosition
                    )
                },
                ReviewsMediaContainerFragment.TAG,
                ReviewsMediaContainerFragment.TAG
            )
        }
    }
}
