/*
 * Shows a bottom-sheet dialog where the user picks or enters a driver tip and saves it, either to
 * a cart during checkout or to an existing order. onCreate builds the view model and fills it from
 * the fragment arguments (tip options, limits, rounding flag) before any view exists.
 * onViewCreated then binds the layout to that view model and registers observers. Saving reads the
 * currently selected tip, chooses its rounded or raw amount, and calls one of two update methods.
 * An API success result is handed back to the previous back stack entry and closes the sheet,
 * while a failure shows an error dialog.
 */
package com.gg.uma.feature.checkout.ui

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.gg.uma.feature.checkout.model.DriverTipLimitObject
import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.gg.uma.feature.checkout.repository.DriverTipRepository
import com.gg.uma.feature.checkout.usecase.DriverTipUseCaseImpl
import com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel
import com.dornerel.coreui.util.NetworkUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutDriveTipBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.closeSoftKeyboard
import java.util.HashMap

class CheckoutDriverTipFragment : BottomSheetDialogFragment() {
    private var _fragmentCheckoutDriverTipBinding: FragmentCheckoutDriveTipBinding? = null
    /**
     * Non-null accessor over the backing field; it throws if used before onCreateView assigns the
     * binding or after onDestroyView clears it.
     */
    private val fragmentCheckoutDriverTipBinding get() = _fragmentCheckoutDriverTipBinding!!

    private lateinit var customTipDriverCustomViewModel: CheckoutDriveTipViewModel

    companion object {
        val TAG = "CheckoutDriverTipFragment"
        const val ARG_CART_ID = "ARG_CART_ID"
        const val ARG_STORE_ID = "ARG_STORE_ID"
        const val ARG_ORDER_ID = "ARG_ORDER_ID"
        const val CUSTOM_DRIVER_TIP_LIST = "CUSTOM_DRIVER_TIP_LIST"
        const val CUSTOM_DRIVER_TIP_LIMITS = "CUSTOM_DRIVER_TIP_LIMITS"
        const val ARG_IS_CHECKOUT_MODE = "ARG_IS_CHECKOUT_MODE"
        const val OTHER = "Other"
        const val IS_DRIVER_TIP_ROUNDED_FROM_SERVICE = "isDriverTipRounded"
        const val DRIVER_TIP_MODIFIED_AND_EXITED = "DriverTipModifiedAndExited"
        const val BLANK_ENTRY_INDICATOR: Double = -1.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DriverTipCustomBottomSheetDialogTheme)

        setupViewModel()
        AnalyticsReporter.trackState(
            AnalyticsScreen.DRIVER_TIPPING_SCREEN_LANDING
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _fragmentCheckoutDriverTipBinding = FragmentCheckoutDriveTipBinding.inflate(
            inflater, container,
            false
        )
        return fragmentCheckoutDriverTipBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        addObservers()
    }

    /**
     * Runs from onCreate, so the view model already holds the argument data when initViews binds
     * it to the layout. The selection observer uses the fragment itself as lifecycle owner, not
     * the view lifecycle.
     */
    private fun setupViewModel() {
        customTipDriverCustomViewModel = ViewModelProvider(
            this,
            CheckoutDriveTipViewModel.Factory(DriverTipUseCaseImpl(DriverTipRepository())),
        )[CheckoutDriveTipViewModel::class.java]


        // set driver tip list
        arguments?.let { args ->
            args.getParcelableArray(CUSTOM_DRIVER_TIP_LIST)?.let {
                // The cast assumes every parcelable in the array is a DriverTipMapObject.
                // initTipSelected runs only after the list is replaced, so the initial selection
                // is computed from the new list. When the array is absent, the list and selection
                // keep whatever the view model started with.
                customTipDriverCustomViewModel.driverTipList = (it.toList() as List<DriverTipMapObject>).toMutableList()
                customTipDriverCustomViewModel.initTipSelected()
            }
        }

        // set driver tip limitations
        arguments?.let { args ->
            args.getParcelable<DriverTipLimitObject>(CUSTOM_DRIVER_TIP_LIMITS)?.let {
                customTipDriverCustomViewModel.driverTipLimitObject = it
            }
        }

        customTipDriverCustomViewModel.getDriverTipSelected().observe(this, driverTipSelectedObserver)
        // Set driver tip rounding property
        arguments?.let { args ->
            val isRounded = args.getBoolean(IS_DRIVER_TIP_ROUNDED_FROM_SERVICE)
            customTipDriverCustomViewModel.isDriverTipRounded = isRounded
        }
    }

    /**
     * Any change of selected tip hides the soft keyboard, for example after a preset is chosen
     * while a custom amount was being typed.
     */
    private val driverTipSelectedObserver = Observer<DriverTipMapObject> {
        closeSoftKeyboard()
    }

    private fun initViews() {
        // apply returns the binding itself, so the divider decoration is added to its recycler
        // view after the lifecycle owner and view model are attached.
        fragmentCheckoutDriverTipBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = customTipDriverCustomViewModel
            executePendingBindings()
        }.customTipRecyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))

        fragmentCheckoutDriverTipBinding.bottomSheetClose.setOnClickListener { dismiss() }
        fragmentCheckoutDriverTipBinding.saveCustomTipButton.setOnClickListener { onSaveButtonClicked() }
    }

    /**
     * Offline, nothing is sent and only the network error appears. Online, the analytics action is
     * tracked even if no tip is selected, in which case no update call is made.
     */
    private fun onSaveButtonClicked() {
        requireContext().run {
            if (NetworkUtil.isNetworkAvailable(this)) {
                AdobeAnalytics.trackAction("checkout:custom-tip|save", HashMap<String, Any>())
                // A missing flag counts as false, so the order-edit branch is taken unless
                // checkout mode is passed explicitly.
                if (arguments?.getBoolean(ARG_IS_CHECKOUT_MODE, false) == true) {
                    val cartId = arguments?.getString(ARG_CART_ID, "") ?: ""
                    var tipPercentage: String = ""
                    var tipAmount = 0.0
                    customTipDriverCustomViewModel.getDriverTipSelected().value?.let {
                        tipPercentage = it.tipPercentage ?: ""
                        // The view model decides which amount applies. If it picks the rounded
                        // amount but tipRoundedAmount is null, 0.0 is sent rather than falling
                        // back to tipAmount.
                        tipAmount = if (customTipDriverCustomViewModel.shouldUseTipRoundedAmount(it)) {
                            it.tipRoundedAmount ?: 0.0
                        } else {
                            it.tipAmount ?: 0.0
                        }
                        customTipDriverCustomViewModel.updateDriverTip(cartId, tipPercentage, tipAmount)
                    }
                } else {
                    // Missing order or store IDs are sent as empty strings instead of null.
                    val orderId = arguments?.getString(ARG_ORDER_ID, "") ?: ""
                    val storeId = arguments?.getString(ARG_STORE_ID, "") ?: ""
                    var tipPercentage = ""
                    var tipAmount = 0.0
                    customTipDriverCustomViewModel.getDriverTipSelected().value?.let {
                        tipPercentage = it.tipPercentage ?: ""
                        tipAmount = if (customTipDriverCustomViewModel.shouldUseTipRoundedAmount(it)) {
                            it.tipRoundedAmount ?: 0.0
                        } else {
                            it.tipAmount ?: 0.0
                        }
                        customTipDriverCustomViewModel.editOrdereUpdateDriverTip(orderId, storeId, tipPercentage, tipAmount)
                    }
                }
            } else {
                Utils.showNetworkNotAvailableError()
            }
        }
    }

    /**
     * The show listener runs once the dialog is displayed, when the design_bottom_sheet container
     * exists. It clears that container's background, stretches it to full height and forces the
     * expanded state, so the sheet opens fully instead of at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_checkout_drive_tip)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
            bottomSheet?.let { bs ->
                val behavior = BottomSheetBehavior.from(bs)
                setupFullHeight(bs)
                behavior.isDraggable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    /**
     * The height change only takes effect once the modified params are assigned back to the view,
     * which makes it lay out again.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Each observer is removed before it is added again, so a recreated view does not stack
     * duplicate observers. isApiSuccess is tied to the fragment lifecycle, while the other two are
     * tied to the view lifecycle.
     */
    private fun addObservers() {
        customTipDriverCustomViewModel.isApiSuccess.removeObservers(this)
        customTipDriverCustomViewModel.isApiSuccess.observe(this) { isSuccess ->
            if (isSuccess) {
                setDriverTipDataForAnalyticsAndApiSuccess()
                // The analytics object and the modified flag are both stored on the previous
                // entry's saved state handle before dismiss, so the screen beneath can read them
                // once this sheet closes.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(DRIVER_TIP_MODIFIED_AND_EXITED, customTipDriverCustomViewModel.isDriverTipModified)
                dismiss()
            } else {
                showApiErrorAlertDialog()
            }
        }

        customTipDriverCustomViewModel.bigTip.removeObservers(viewLifecycleOwner)
        // Every emission shows the big-tip snackbar, whatever value it carries.
        customTipDriverCustomViewModel.bigTip.observe(viewLifecycleOwner) {
            val message = getString(R.string.checkout_custom_big_tip)
            val snackbar = CustomSnackbar.make(
                fragmentCheckoutDriverTipBinding.coordinatorSnackbarContainer,
                SpannableStringBuilder().append(message),
                CustomSnackbar.Type.NONE
            )
            snackbar?.apply {
                // Move accessibility focus to the message after a short delay
                setAccessibilityFocus(400, focusActionView = false, focusMessageView = true)
            }
            snackbar?.show()
        }

        customTipDriverCustomViewModel.saveButtonFocusChangeForADA.removeObservers(viewLifecycleOwner)
        customTipDriverCustomViewModel.saveButtonFocusChangeForADA.observe(viewLifecycleOwner) { isFocusChanged ->
            if (isFocusChanged) {
                saveButtonFocusChangeForADA()
            }
        }
    }

    /**
     * Button-only message dialog whose body comes from the view model's current error message;
     * tapping the button just closes the dialog.
     */
    private fun showApiErrorAlertDialog() {
        val dialogButton: DialogButton = DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ ->
            dialog.dismiss()
        }
        val title = getString(R.string.txt_technical_difficulties)
        Utils.showMessageDialog(
            title,
            customTipDriverCustomViewModel.getErrorMessage(),
            dialogButton,
            null, null, 17
        )
    }

    /**
     * Builds a fresh object combining the view model's default tip values with the selected tip's
     * amounts and rounding flag. Null amounts become 0.0 and a null percentage becomes an empty
     * string. isSuccess and the tip fields are set only when a selection exists; otherwise only
     * the defaults are filled.
     */
    private fun setDriverTipDataForAnalyticsAndApiSuccess() {
        val driverTipObjectForAnalytics = DriverTipMapObject().apply {
            defaultTipAmount = customTipDriverCustomViewModel.defaultTipModeforAnalytics
            defaultTipPercentage = customTipDriverCustomViewModel.defaultTippercentageforAnalytics
            customTipDriverCustomViewModel.getDriverTipSelected().value?.let {
                tipAmount = it.tipAmount ?: 0.0
                tipRoundedAmount = it.tipRoundedAmount ?: 0.0
                tipPercentage = it.tipPercentage ?: ""
                isSuccess = true
                isDriverTipRounded = it.isDriverTipRounded
            }
        }

        // The previous screen must read this same literal key to receive the object.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "isComingFromDriverTipScreen",
            driverTipObjectForAnalytics,
        )
    }

    private fun saveButtonFocusChangeForADA() {
        fragmentCheckoutDriverTipBinding.saveCustomTipButton.apply {
            // Posting defers the focus request until the current message-queue work finishes,
            // rather than running it inside the observer callback.
            handler.post {
                requestFocus()
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held past the view lifecycle;
        // the fragment may outlive its view.
        _fragmentCheckoutDriverTipBinding = null
    }
}
