/*
 * Shows the scanned, text-recognised shopping items in an editable Compose list so the user can
 * rename, delete (with undo), add and finally save them to their list. The fragment seeds its view
 * model from the shared scan list in MyListScanOCRUtils, and the Compose tree reads that same
 * snapshot list, so view model edits recompose the rows directly. A global layout listener feeds a
 * keyboard-open state that hides the save footer and clears focus. Saving goes through a one-shot
 * LiveData; on success the container's back stack is popped, and on failure an alert offers a
 * retry. Back presses and the header close button both route through one confirmation dialog.
 */
package com.gg.uma.feature.mylist.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.viewmodel.MyListOCRViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListOCRViewModelFactory
import com.gg.uma.feature.shoppinglist.ui.AllListDetailsFragment
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.util.NetworkUtil
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.header.PDSSheetHeader
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.util.shadowCustom
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentScanOcrPreviewComposeBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.ellipsizeWithSuffix
import compose.PDSGlobal
import compose.PDSTheme

class MyListScanOcrPreviewComposeFragment : BaseFragment(R.layout.fragment_scan_ocr_preview_compose), DeeplinkProtocol {

    private lateinit var binding: FragmentScanOcrPreviewComposeBinding
    /**
     * Set when the page-view timer starts; the first composition stops the timer and clears this
     * flag, so the timer is stopped only once per view.
     */
    private var isStartTimeCalled = false
    /**
     * Set by the add-an-item click just before the view model grows the list. The size-keyed
     * effect in Items consumes it, so only user adds cause an auto-scroll and deletions or undo do
     * not.
     */
    var isItemAdded = false
    lateinit var myListOCRViewModel: MyListOCRViewModel
    /**
     * Armed by the first row's focus handler and consumed by the next text change, so at most one
     * edit analytics event is sent per arming.
     */
    var isEditTrackActionTriggered = false
    var isDeleteTrackActionTriggered = false
    /**
     * Compose state written by the global layout listener. Reading it in composables makes the
     * footer and focus handling react to the keyboard.
     */
    private var isImeOpen = mutableStateOf(false)
    private val pushSection = "myListScanOcrPreviewFragment"
    /**
     * Kept in a field so onDestroyView can unregister the exact instance added in
     * setListenerToRootView.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Holds the latest removal snackbar so undo, a new removal or view destruction can dismiss it.
     */
    var customSnackBar : CustomSnackbar?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // The callback is tied to this fragment's lifecycle, so it only intercepts back while this
        // screen is active. Back then asks for confirmation instead of popping straight away.
        parentFragment?.activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showCloseDialog()
                }
            })
        // The view model takes the shared scan list populated by the capture flow; onDestroyView
        // clears that list again outside configuration changes.
        myListOCRViewModel.myListOCRScanDetails = MyListScanOCRUtils.myListOCRScanDetails
        val map = HashMap<DataKeys, Any>()
        // The navigation key is only added when the screen was reached from the take-a-photo flow;
        // otherwise the load event carries an empty map.
        if(arguments?.getBoolean("isFromScanOcrTakeAPhotoFlow") == true){
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) map[DataKeys.NAV] = "cta:lp-my-list:import-list:take-photo|button|use-photo"
            else map[DataKeys.NAV] = "cta:my-items:import-list:take-photo|button|use-photo"
        }
        // The multi-list flag selects both the screen name and the reporting path for the load
        // event.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            AnalyticsReporter.trackState(AnalyticsScreen.MY_LIST_SCAN_OCR_REVIEW_SCREEN_LOAD_MULTI_LIST, map)
        } else {
            MyListScanOCRAnalyticsHelper.trackStateScanOCR(
                AnalyticsScreen.MY_LIST_SCAN_OCR_REVIEW_SCREEN_LOAD, map
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanOcrPreviewComposeBinding.inflate(inflater, container, false)
        // The fun text is generated before composition so the list header has a heading on its
        // first frame.
        myListOCRViewModel.generateFunText()
        setListenerToRootView()
        return binding.root
    }

    /**
     * Outside a configuration change, all review state is dropped with the view, including the
     * shared scan list that onCreate seeds from, so a later review starts from a fresh scan.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The listener went into the window's observer when the view was attached, and the view is
        // already detached here, so it is removed from the window's observer.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        customSnackBar?.dismiss()
        if (activity?.isChangingConfigurations != true) {
            myListOCRViewModel.clearItemList()
            myListOCRViewModel.clearLastDeletedItemDetail()
            MyListScanOCRUtils.myListOCRScanDetails.clear()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The matching stopTimer call sits in the first composition of MyListScanOCRPreviewPage,
        // so this measures view creation to first composition.
        isStartTimeCalled = true
        startTimer(
            "OCR review list page view metric",
            TimerType.APPDYNAMICS_NAME_ONLY,
        )
        binding.composeView.run {
            // The composition is disposed with the view's lifecycle rather than the fragment's,
            // matching the binding that is recreated in each onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MyListScanOCRPreviewPage()
            }
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // the fragment itself.
        myListOCRViewModel = ViewModelProvider(this, MyListOCRViewModelFactory(requireContext()))[MyListOCRViewModel::class.java]
    }

    @Composable
    fun MyListScanOCRPreviewPage() {
        // isStartTimeCalled is a plain field rather than Compose state, so clearing it does not
        // trigger recomposition; it just keeps later recompositions from stopping the timer again.
        if (isStartTimeCalled) {
            stopTimer(
                "OCR review list page view metric",
                TimerType.APPDYNAMICS_NAME_ONLY,
            )
            isStartTimeCalled = false
        }

        // Remembering the view model's list keeps one SnapshotStateList instance across
        // recompositions; adds, removals and undo restores made through the view model on that
        // list recompose the rows.
        val items = remember { myListOCRViewModel.myListOCRScanDetails }
        val imeOpen = remember { isImeOpen }

        Scaffold(
            topBar = { ScreenHeader() },
            // The save button is hidden while the keyboard is shown
            bottomBar = { if (!imeOpen.value) ScreenFooter(items) }
        ) { padding ->
            Box(
                modifier = Modifier
                    .background(color = PDSTheme.colorBackgroundSunken)
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.TopStart,
            ) {
                Items(items, imeOpen)
            }
        }
    }

    /**
     * Renders the header, one row per item and the add-item footer in a single lazy column, and
     * keeps scroll and focus in step with adds and the keyboard.
     */
    @Composable
    fun Items(itemList: SnapshotStateList<MyListScanOcrUiModel>, isImeOpen: MutableState<Boolean>) {
        val focusManager = LocalFocusManager.current
        var shouldScroll by remember { mutableStateOf(false) }
        // When the keyboard closes, for example through the system back gesture, focus is dropped
        // from the edited row so the cursor does not stay in a hidden-keyboard field.
        if (!isImeOpen.value) {
            focusManager.clearFocus()
        }
        val listState = rememberLazyListState()
        // Keyed on the size, this runs after every add or removal, but only sets shouldScroll when
        // the size change came from the add-an-item click.
        LaunchedEffect(itemList.size) {
            if (isItemAdded) {
                isItemAdded = false
                shouldScroll = true
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1.0f),
            state = listState,
            contentPadding = PaddingValues(horizontal = PDSGlobal.space400),
            verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),

            ) {
            item {
                ItemsListHeader()
            }
            // Rows are keyed by position, not by item identity, so after a deletion the rows below
            // reuse the keys of their new positions.
            items(itemList.size, key = { index -> index }) { index ->
               if (index >= itemList.size || index < 0) {
                   return@items
               }
                // Pass the first item as lazy focus param
                // from when user adds first item
                val lazyFocusHandler: (() -> Unit)? = if (index == 0 && !isImeOpen.value) {
                    val isAddButtonClicked = remember { mutableStateOf(true) }
                    val handler: () -> Unit = {
                        if (isAddButtonClicked.value) isAddButtonClicked.value = false
                        else {
                            isEditTrackActionTriggered = true
                        }
                    }
                    handler
                } else null
                val scanOCRMyListRow: @Composable (Int, SnapshotStateList<MyListScanOcrUiModel>) -> Unit = { position, myListOCRScanDetails ->
                    ScanOCRMyListRow(myListOCRScanDetails, position,
                        lazyFocusHandler,
                        itemDeleted = {
                            if (index >= itemList.size || index < 0) {
                                return@ScanOCRMyListRow
                            }
                            val itemName = myListOCRViewModel.removeItem(index)
                            if (itemName.isNullOrEmpty() || activity == null) return@ScanOCRMyListRow
                            showItemRemovedMessageDialog(itemName)
                            isDeleteTrackActionTriggered = true
                        },
                        onTextChanged = { text ->
                            if (index >= itemList.size || index < 0) {
                                return@ScanOCRMyListRow
                            }
                            itemList[position].name = text
                            itemList[position].reinitialize()
                            if (isEditTrackActionTriggered) {
                                MyListScanOCRAnalyticsHelper.trackReportAction(
                                    AnalyticsAction.MYLIST_OCR_ITEM_EDIT
                                )
                                isEditTrackActionTriggered = false
                            }
                        })
                }
                // animateItem animates row insertions, removals and moves inside the LazyColumn.
                Box(modifier = Modifier.animateItem(), content= { scanOCRMyListRow(index, itemList)} )
            }

            item {
                // Scroll to bottom when a new item is added
                LaunchedEffect(shouldScroll) {
                    if (shouldScroll) {
                        listState.animateScrollToItem(itemList.size - 1)
                        shouldScroll = false
                    }
                }
                ItemsListFooter(itemList)
            }
        }
    }

    /**
     * Shows a Lottie food animation above the view model's generated fun text heading. With no
     * iteration count passed, the animation plays a single time.
     */
    @Composable
    fun ItemsListHeader() {
        val composition =
            rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.my_list_scan_ocr_food))
        val progress by animateLottieCompositionAsState(
            composition = composition.value
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The composition can still be loading here; the animation draws nothing until it is
            // available.
            LottieAnimation(composition = composition.value, progress = { progress })
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PDSGlobal.sizeHeight1100), contentAlignment = Alignment.Center
            ) {
                PDSHeading(
                    myListOCRViewModel.funText,
                    Modifier.padding(top = PDSGlobal.space400)
                )
            }

        }
    }

    @Composable
    fun ItemsListFooter(itemList: SnapshotStateList<MyListScanOcrUiModel>) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = PDSGlobal.space800)
            .semantics {
                // The visible label and the spoken label come from different string resources, so
                // screen readers announce it as a button.
                contentDescription = getString(R.string.add_an_item_button)
            }
        PDSText(
            text = stringResource(id = R.string.add_an_item),
            modifier = modifier,
            color = TextToken.Color.Primary,
            size = TextToken.Size.Large,
            textAlign = TextAlign.Center,
            weight = TextToken.Weight.SemiBold,
            decoration = TextDecoration.Underline,
            onClick = {
                isItemAdded = true
                if (itemList.isEmpty()) {
                    MyListScanOCRAnalyticsHelper.trackReportAction(
                        AnalyticsAction.MYLIST_OCR_ITEM_ADD_EMPTY)
                } else {
                    MyListScanOCRAnalyticsHelper.trackReportAction(
                        AnalyticsAction.MYLIST_OCR_ITEM_ADD)
                }
                myListOCRViewModel.addItem()
            }
        )
    }

    @Composable
    fun ScreenHeader() {
        Column(
            modifier = Modifier
                .background(color = PDSTheme.colorForegroundOnPrimary)
                .padding(top = PDSGlobal.space200),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close icon opens the same confirmation dialog as the system back press.
            PDSSheetHeader(
                closeOnClick = {
                    showCloseDialog()
                },
                title = AnnotatedString(stringResource(R.string.review_list))
            )
            Divider(
                color = PDSGlobal.colorGeneralGrey20,
                thickness = PDSGlobal.borderWidth100,
            )
        }
    }

    @Composable
    fun ScreenFooter(itemList: SnapshotStateList<MyListScanOcrUiModel>) {
        val scope = rememberCoroutineScope()
        Row(
            modifier = Modifier
                .shadowCustom(
                    color = PDSGlobal.shadowLowBottomColor,
                    offsetX = PDSGlobal.shadowLowBottomX.dp,
                    offsetY = PDSGlobal.shadowLowBottomY.dp,
                    blurRadius = PDSGlobal.shadowLowBottomBlur.dp,
                    shapeRadius = PDSGlobal.borderRadius0,
                )
                .background(color = PDSTheme.colorForegroundOnPrimary)
                .padding(
                    horizontal = PDSGlobal.sizeWidthMinW900,
                    vertical = PDSGlobal.space400,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PDSButton(
                onClick = {
                    saveItems(itemList)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = itemList.isNotEmpty() && !myListOCRViewModel.isButtonClicked.value,
                text = stringResource(R.string.save_list),
                size = PDSButtonSize.LARGE
            )
        }
    }

    /**
     * Wraps the view model's synchronous save in a liveData builder that emits exactly one
     * Resource, so each call yields a fresh one-shot stream.
     */
    private fun saveOcrListToMyList(): LiveData<Resource<Void?>> {
        return liveData {
            emit(myListOCRViewModel.addScanOcrItemsToMyListSync("0"))
        }
    }


    /**
     * Shows a check snackbar naming the removed item, with an underlined undo action that puts the
     * item back where it was.
     */
    fun showItemRemovedMessageDialog(itemName: String) {
        // With accessibility enabled the duration grows with the message length, 300 units per
        // character; a 20-character message gives 6000 against the default TOAST_DURATION of 4000.
        val duration = if (Utils.checkForAccessibility(requireContext()))
            getString(R.string.removed_ocr_item_toast, itemName).length.times(30).times(10)
        else TOAST_DURATION
        val msgPrefix =
            getString(R.string.removed_ocr_item_toast,
                Utils.getMessageForCustomSnackBar(
                    context,
                    itemName,
                    1
                ))
        val finalString: SpannableString =
            Utils.getUnderlinedText(msgPrefix, getString(R.string.removed_ocr_item_undo))
        // Undo only restores when both the saved position and the item are present. The saved
        // detail is cleared before re-adding, so a second tap cannot insert the item twice.
        val listener = View.OnClickListener {
            if (activity != null) {
                customSnackBar?.dismiss()
                val lastDeletedPosition = myListOCRViewModel.lastDeletedPosition
                if (lastDeletedPosition != null) {
                    val lastDeletedItem = myListOCRViewModel.lastDeletedItem
                    if (lastDeletedItem != null) {
                        myListOCRViewModel.clearLastDeletedItemDetail()
                        myListOCRViewModel.addItem(lastDeletedPosition, lastDeletedItem)
                    }
                }
            }
        }

        val callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar> = object :
            BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {}

        // This builder supplies the clickable part of the snackbar, while the plain message is
        // passed separately as the body text.
        val spannable =
            SpannableStringBuilder().append(finalString).append("").append(
                getString(com.dornerel.andztp.R.string.link)
            )
        val view = requireActivity().findViewById<View>(android.R.id.content)
        customSnackBar = CustomSnackbar.make(
            view,
            SpannableStringBuilder().append(finalString),
            CustomSnackbar.Type.CHECK,
            duration,
            com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            paddingTop = requireActivity().resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            paddingHorizontal = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            onClickListener = listener,
            clickableText = spannable
        )
        // The new snackbar replaces the field without dismissing the previous one; only undo and
        // onDestroyView dismiss it explicitly.
        customSnackBar?.also {
            it.setAccessibilityFocus(0L, false, true)
            it.addCallback(callback)
            it.show()
        }

    }


    /**
     * Asks the user to confirm leaving the review without saving. Close records the exit in
     * MyListScanOCRUtils and navigates back with isItemsSaved false; Cancel only reports analytics
     * and keeps the screen.
     */
    private fun showCloseDialog() {
        AnalyticsReporter.reportAction(AnalyticsAction.REVIEW_LIST_EXIT, HashMap<DataKeys, Any>())
        Utils.showMessageDialog(
            getString(R.string.my_list_ocr_preview_close_title),
            getString(R.string.my_list_ocr_preview_close_message),
            DialogButton(
                getString(com.dornerel.andztp.R.string.close)
            ) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                // The shared flag is set before navigation so screens shown afterwards can see
                // that the review was abandoned.
                MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = true
                navigateToPreviousFragment()
            },
            DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                AnalyticsReporter.reportAction(AnalyticsAction.REVIEW_LIST_CANCEL)
                dialog.dismiss()
            },
            null,
            Gravity.CENTER,
        )
    }

    /**
     * Does nothing unless the parent is a BaseContainerFragment. Otherwise it pops the container
     * once for each review-flow fragment it holds and resets shopping list navigation data when an
     * AllListDetailsFragment is present.
     */
    private fun navigateToPreviousFragment(isItemsSaved: Boolean = false) {
        getParentFragment().let {
            if (it is BaseContainerFragment) {

                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    val shoppingListProductsFragmentLaunched  = it.childFragmentManager.fragments.any { fragment -> fragment is ShoppingListProductsFragment }
                    // With the multi-list flag on, after a successful save and when no products
                    // fragment is in the container yet, the product details screen is queued to
                    // open next.
                    if (!shoppingListProductsFragmentLaunched && isItemsSaved) {
                        ShoppingListUtils.screenTobeLaunched = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                    }
                }
                // Each matching fragment pops one entry, so a container holding the import list,
                // magic moment and this preview pops three times.
                it.childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is MyListScanOcrPreviewComposeFragment || fragment is MyListMagicMomentFragment || fragment is MyListProductImportListFragment) {
                        it.popBackStack()
                    } else if (fragment is AllListDetailsFragment){
                        ShoppingListUtils.resetShoppingListNavData()
                    }
                }

            }
        }
    }

    /**
     * Estimates keyboard visibility from window geometry on every layout pass and publishes it to
     * isImeOpen.
     */
    private fun setListenerToRootView() {
        val constraintLayout = binding.rootView
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrameRect = Rect()
            constraintLayout.getWindowVisibleDisplayFrame(visibleFrameRect)
            val rootViewHeight = constraintLayout.rootView.height
            // The keyboard height is taken as the part of the root view below the visible window
            // frame.
            val keyboardHeight = rootViewHeight - visibleFrameRect.bottom
            // A gap over 15% of the root height counts as an open keyboard; with a root height of
            // 2000 and a visible bottom of 1200 the gap is 800, above the 300 threshold.
            val isKeyboardOpen = keyboardHeight > rootViewHeight * 0.15 // Detect if keyboard is open
            isImeOpen.value = isKeyboardOpen
        }
        constraintLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Requests the soft keyboard through InputMethodManager.toggleSoftInput with SHOW_FORCED,
     * using the activity's input method service.
     */
    fun openKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Saves all reviewed items when the device is online and otherwise only shows the network
     * error. Each call creates a new one-shot LiveData and observes it with the view lifecycle, so
     * a retry starts a separate save.
     */
    fun saveItems(itemList: SnapshotStateList<MyListScanOcrUiModel>) {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            // Marking the save as in progress disables the save button until the call finishes
            // with an error.
            myListOCRViewModel.isButtonClicked.value = true

            this.saveOcrListToMyList().observe(viewLifecycleOwner) { item ->
                if (item != null) {
                    when (item.status) {
                        Status.SUCCESS -> {
                            // The saved count is stored in MyListScanOCRUtils before navigation,
                            // and the toast is given the same item count.
                            MyListScanOCRUtils.scanOCRReviewItemsSavedCount = itemList.size
                            com.gg.uma.api.util.Utils.displayToastForScanOcrToListAdd(
                                itemList.size, requireActivity().findViewById(
                                    android.R.id.content
                                )
                            )

                            myListOCRViewModel.resetUserSelectedShowOnlyTypeToItems()
                            navigateToPreviousFragment(true)
                            // This branch reads the list after navigation has already been
                            // requested. If it is empty, the network error is shown and the button
                            // is re-enabled.
                            if (itemList.size <= 0) {
                                Utils.showMyListNetworkNotAvailableError()
                                myListOCRViewModel.isButtonClicked.value = false
                            }
                        }

                        else -> {

                            // The alert lists the item names separated by commas and ellipsized to
                            // 50 with an empty suffix; its action retries through saveItems with
                            // the same list.
                            Utils.showMyListErrorAlert(
                                item.message, itemList.joinToString(", ") { it.name.orEmpty() }
                                    .ellipsizeWithSuffix("", 50)
                            )
                            {
                                saveItems(itemList)
                            }
                            // Re-enabling the button lets the user save again without using the
                            // alert's retry action.
                            myListOCRViewModel.isButtonClicked.value = false
                        }
                    }
                }
            }
        } else {
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    companion object {
        const val EMPTY_STRING: String = ""
        val TAG: String = MyListScanOcrPreviewComposeFragment::class.java.simpleName
        /**
         * Snackbar duration used when accessibility is off; the accessible duration is derived
         * from message length instead.
         */
        private const val TOAST_DURATION = 4000

    }

    /**
     * Returns the fixed section name held in pushSection.
     */
    override fun getPushSection(): String {
        return pushSection
    }

    /**
     * This review screen always hides the bottom navigation bar.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }
}
