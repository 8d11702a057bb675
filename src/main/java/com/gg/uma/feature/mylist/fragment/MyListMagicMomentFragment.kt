/*
 * Shows a waiting screen while the view model uploads a scanned list image, rotating loading
 * messages on a repeating timer. Upload starts in onViewCreated, and the view model reports back
 * through two observed values. On success it navigates to the scan preview destination. On error
 * it shows an alert that either retries the upload or leaves the screen. The back button is
 * swallowed for the whole time this fragment is active.
 */
package com.gg.uma.feature.mylist.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.viewmodel.MyListOCRViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListOCRViewModelFactory
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListMagicMomentBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class MyListMagicMomentFragment : BaseFragment(R.layout.fragment_my_list_magic_moment), DeeplinkProtocol {
    private lateinit var myListOCRViewModel: MyListOCRViewModel
    /**
     * Nullable binding set in onViewCreated; every use goes through safe calls, so timer callbacks
     * do nothing when it is null.
     */
    var binder: FragmentMyListMagicMomentBinding? = null
    /**
     * Assigned in showLoadingTextAnimation during onViewCreated, which runs before onResume first
     * calls start() on it.
     */
    lateinit var countdownTimer: CountDownTimer
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before onViewCreated starts the upload and observes its
        // results.
        initViewModel()
        // The callback is enabled and empty, so back presses are consumed while this fragment's
        // lifecycle is at least started. It is only registered if there is a parent fragment
        // attached to an activity.
        parentFragment?.activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // do nothing
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentMyListMagicMomentBinding.bind(view)
        binder?.lifecycleOwner = viewLifecycleOwner
        // The upload runs on every view creation, so recreating the view sends the image again.
        myListOCRViewModel.uploadOCRImageToCloud(requireContext())
        showLoadingTextAnimation()
        myListOCRViewModel.listOCRStatusUpdated.observe(viewLifecycleOwner) { listUpdated ->
            if (listUpdated) {
                val bundle = Bundle()
                // Forwards the take-a-photo flag to the preview screen, defaulting to false when
                // arguments or the key are missing.
                bundle.putBoolean("isFromScanOcrTakeAPhotoFlow", arguments?.getBoolean(
                    "isFromScanOcrTakeAPhotoFlow") ?: false)
                navigateSafely(
                    this,
                    R.id.action_my_items_fragment_to_myListScanOCRPreviewFragment,
                    bundle
                )
            }
        }

        myListOCRViewModel.showErrorAlertEvent.observe(viewLifecycleOwner) { showErrorEvent ->
            if (showErrorEvent) {
                val ocrErrorType = myListOCRViewModel.scanOCRApiErrorType
                // Retry re-runs the same upload, and its results arrive through the observers
                // already registered here.
                val negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_ALERT_RETRY)
                    myListOCRViewModel.uploadOCRImageToCloud(requireContext())
                }
                val positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // The bottom-sheet flag is stored in the shared utility before the screen is
                    // popped.
                    setScanOcrBottomSheetOpenStatus()
                    closeFragment()
                    // The analytics action depends on the error code: codes in the
                    // technical-difficulties set report cancel, and all other codes report go
                    // back.
                    if (MyListScanOCRUtils.isMatchingWithScanOCRApiTechnicalDifficultiesCodes(myListOCRViewModel.scanOCRApiErrorType.errorCode)){
                        MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_ALERT_CANCEL)
                    } else {
                        MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_ALERT_GO_BACK)
                    }
                }
                // Four codes (OcrEnhance, RawOcrRead, OcrNoText, EmptyResponse) get the
                // unreadable-image text, and any other code gets the generic error text.
                val description = when (myListOCRViewModel.scanOCRApiErrorType.errorCode) {
                    MyListScanOCRUtils.ScanOCRApiErrorType.OcrEnhance.errorCode -> getString(R.string.image_unreadable)
                    MyListScanOCRUtils.ScanOCRApiErrorType.RawOcrRead.errorCode -> getString(R.string.image_unreadable)
                    MyListScanOCRUtils.ScanOCRApiErrorType.OcrNoText.errorCode -> getString(R.string.image_unreadable)
                    MyListScanOCRUtils.ScanOCRApiErrorType.EmptyResponse.errorCode -> getString(R.string.image_unreadable)
                    else -> getString(R.string.image_error)
                }
                MyListScanOCRUtils.showAlert(
                    ocrErrorType,
                    negativeListener,
                    positiveListener,
                    description
                )
            }
        }
    }

    private fun closeFragment() {
        // Cancelling stops onFinish from restarting the timer and touching the view after the
        // screen is popped.
        countdownTimer.cancel()
        val parentFragment = parentFragment
        // The back stack is only popped when the parent is a BaseContainerFragment; otherwise only
        // the timer stops.
        if (parentFragment is BaseContainerFragment) {
            parentFragment.popBackStack()
        }
    }
    private fun setScanOcrBottomSheetOpenStatus() {
        // Writes a static flag in MyListScanOCRUtils from the bottom-sheet argument, using false
        // when it is absent.
        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = arguments?.getBoolean("isFromScanOcrBottomSheetFlow") ?: false
    }
    private fun showLoadingTextAnimation() {
        val myListTextStringsList = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
        // Starts from the bundled default messages and replaces them when the stored preferences
        // provide a non-null message list.
        var magicMomentTextList: List<String> = Settings.GetSingltone().getAppContext().getResources().getStringArray(R.array.magic_moment_default).toList()
        myListTextStringsList.getMagicMomentStrings()?.messages?.let { messages ->
            magicMomentTextList = messages
        }
        val magicMomentTextArray = magicMomentTextList as ArrayList<String>
        // The rotation interval comes from the same stored preferences, with a default of 2000 ms.
        val interval = myListTextStringsList.getMagicMomentStrings()?.rotationDuration ?: 2000L
        // The first message appears at once, and the timer shows the following ones.
        binder?.tvMagicMomentText?.text = magicMomentTextArray[0]
        // count is the index of the next message to show. With one message, 1 % 1 = 0, so that
        // same message is shown again each time.
        var count = 1 % magicMomentTextArray.size

        countdownTimer =
            object : CountDownTimer(interval, interval) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    binder?.tvMagicMomentText?.text = magicMomentTextArray.get(count)
                    if (isScreenVisible()) {
                        // Focus moves to the new message only while the screen is visible and the
                        // accessibility check returns true.
                        if (requireContext()?.let { Utils.checkForAccessibility(it) } == true) {
                            binder?.tvMagicMomentText?.requestFocus()
                        }
                    }
                    // Wraps to the start. With three messages, the shown indexes after 0 go 1, 2,
                    // 0, 1.
                    count = if (count == magicMomentTextArray.size - 1) 0 else count + 1
                    countdownTimer.start()
                }
            }.start()
    }

    private fun initViewModel() {
        val viewModelFactory = MyListOCRViewModelFactory(
            requireContext()
        )
        // The view model is scoped to this fragment, so the same instance is returned while the
        // fragment exists.
        myListOCRViewModel =
            ViewModelProvider(this, viewModelFactory)[MyListOCRViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // start() begins a full interval again, so a pause and resume delays the next message
        // change.
        countdownTimer.start()
    }
    override fun onPause() {
        super.onPause()
        countdownTimer.cancel()
    }
    override fun getPushSection(): String {
        TODO("Not yet implemented")
    }

    override fun navigationTo(currentFragment: Fragment, resId: Int, bundle: Bundle?) {
        super.navigationTo(currentFragment, resId, bundle)
    }

}
