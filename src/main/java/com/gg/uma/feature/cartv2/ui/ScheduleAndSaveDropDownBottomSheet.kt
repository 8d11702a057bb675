/*
 * Shows a cart bottom sheet where the user picks a recurring-order frequency for one product, then
 * hands that product to a callback on subscribe. A caller builds it through getInstance, which
 * attaches the callback, and passes the product and the new-user flag as arguments. onCreateView
 * reads those arguments, fills the texts from stored messages and wires the frequency dropdown.
 * The pick is kept in two places: the frequency field, and the count of the view model's
 * selected-frequency value, which onViewCreated first resets to the default. Each view and button
 * action sends an analytics event with the customer status, the product id and a frequency label
 * from getAnalyticsSNSFrequency.
 */
package com.gg.uma.feature.cartv2.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreAboutFragment
import com.gg.uma.feature.saveandschedule.ui.SnsFrequencyAutoCompleteAdapter
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.util.AccessibilityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveDropDownBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ScheduleAndSaveDropDownBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var tvFrequency: AutoCompleteTextView? = null
    /**
     * Assigned in onCreateDialog; the close and not-now branches of onClick dismiss through it, so
     * they rely on the dialog having been created.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * The host context must be a MainActivity; the cast runs on first read, which has to happen
     * after the fragment is attached.
     */
    private val nMainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    private var binding: FragmentScheduleAndSaveDropDownBinding? = null
    /**
     * Starts as the default frequency in onCreateView and is replaced on each dropdown pick; the
     * analytics in onViewCreated and onClick read it, so it must be set before either runs.
     */
    private lateinit var frequency: SnsFrequency
    private var product: ProductModel? = null
    /**
     * Only getInstance sets this; without it, subscribe tracks and dismisses but submits nothing.
     */
    private var snsDropDownCallBack: SNSDropDownCallBack? = null
    private var isSnsNewUser: Boolean = false
    /**
     * Either "first" or "returning", derived from the SNS_NEW_USER argument in onCreateView and
     * sent with every analytics event.
     */
    private var ssCustomerStatus: String = ""

    interface SNSDropDownCallBack {
        /**
         * Receives the product taken from the PRODUCT argument; it is called only when both the
         * callback and that product are present.
         */
        fun onSubmit(product: ProductModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScheduleAndSaveDropDownBinding.inflate(inflater, container, false)
        binding?.apply {
            // Must be assigned before handleFrequencyDropdownAdapter and the accessibility setup
            // below, since both work through tvFrequency.
            tvFrequency = frequencyDropdownLayout.autoCompleteTextView
            frequencyDropdownLayout.frequencyText.text = getString(R.string.recurring_order)
            val snsFrequencyDropDownMessages = AEMWebAppMessagesPreference(requireContext())
            tvSnsTitle.text = snsFrequencyDropDownMessages.cartSnsFrequencyDropDownTitle
            tvSnsDesc.text = snsFrequencyDropDownMessages.cartSnsFrequencyDropDownMessage

            tvLearnMore.text = snsFrequencyDropDownMessages.cartSnsFrequencyDropDownAction
            tvLearnMore.paintFlags = tvLearnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The default becomes the starting selection, so the view event and an unchanged
            // subscribe report the default frequency.
            frequency = nMainActivityViewModel.getDefaultFrequencyDataList()
            // Hands this fragment to the binding as its click listener, so the clicks on its views
            // reach onClick.
            setOnClickListener(this@ScheduleAndSaveDropDownBottomSheet)

            (arguments?.getParcelable(PRODUCT) as? ProductModel)?.let {
                product = it
                productImageUrl = it.imageUrl
            }
            // A missing flag counts as false, which makes the status "returning".
            isSnsNewUser = arguments?.getBoolean(SNS_NEW_USER) ?: false
            ssCustomerStatus = if (isSnsNewUser) "first" else "returning"
            handleFrequencyDropdownAdapter()
            tvFrequency?.apply {
                setDropDownBackgroundResource(R.drawable.spinner_dropdown_border)
                AccessibilityUtils.removeAccessibilityCollectionInfo(this)
                val actionDescription = getString(R.string.see_more_option)
                val selectedLabel = getString(R.string.frequency)
                // Reads the frequency text that handleFrequencyDropdownAdapter has just written,
                // giving a spoken label such as "<frequency label>, Combobox, <default text>, ".
                val comboBoxRole = ", Combobox, " + binding?.frequencyDropdownLayout?.frequencyAutoCompleteTextView?.text +", "
                AccessibilityUtils.removeActionDescriptionWithPopup(this, actionDescription, selectedLabel+comboBoxRole, true)
            }
        }
        return binding?.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleFrequencyDropdownAdapter() {
        // When this list or the context is null, the adapter is null and the dropdown has nothing
        // to show.
        val availableFrequencyDataList = nMainActivityViewModel.getAvailableFrequencyDataList()
        val context = context
        val anAdapter =
            if (availableFrequencyDataList != null && context != null)
                SnsFrequencyAutoCompleteAdapter(context, nMainActivityViewModel, availableFrequencyDataList)
            else null
        tvFrequency?.apply {
            setAdapter(anAdapter)
            // The field keeps empty text and takes no typed input; the visible choice is written
            // to the separate frequencyAutoCompleteTextView instead.
            setText("")
            setDropDownVerticalOffset(4)
            inputType = InputType.TYPE_NULL

            // Local flag shared by the click and item listeners; each tap flips it, and a pick
            // sets it back to false, so the next tap opens the list again.
            var dropdownVisibility = false
            setOnClickListener {
                if (!dropdownVisibility) {
                    showDropDown()
                    if (isPopupShowing) {
                        setContentDescription(getString(R.string.expanded))
                        announceForAccessibility(contentDescription)
                    }
                } else {
                    dismissDropDown()
                }
                dropdownVisibility = !dropdownVisibility
            }

            // Shows the default as the every string, a space, then displayFrequency, before any
            // pick is made.
            binding?.frequencyDropdownLayout?.frequencyAutoCompleteTextView?.text = getString(R.string.every) + " " + nMainActivityViewModel.getDefaultFrequencyDataList().displayFrequency

            onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                dropdownVisibility = false
                this.requestFocus()
                // Assumes every adapter item is an SnsFrequency; the picked item becomes the
                // fragment's frequency used by analytics and the subscribe check.
                val selectedItem: SnsFrequency = parent.getItemAtPosition(position) as SnsFrequency
                frequency = selectedItem
                AccessibilityUtils.removeActionDescriptionWithRole(
                    this,
                    getString(R.string.see_more_option),
                    getString(R.string.frequency) + ", Combobox, " +
                            nMainActivityViewModel.getAvailableFrequencyText(selectedItem) + ", "
                            + getString(R.string.status_collapsed), true)

                binding?.frequencyDropdownLayout?.frequencyAutoCompleteTextView?.setText(
                    nMainActivityViewModel.getAvailableFrequencyText(
                        selectedItem
                    )
                )
                this.setText("")
                // Copies only the count into the object already held by the selected-frequency
                // value; if that value is null, nothing is written.
                nMainActivityViewModel._saveScheduleSelectedFrequencyValue.value
                    ?.count = selectedItem.count
                // Builds a fresh adapter over the list captured at setup and swaps it in after
                // each pick, so the list is not fetched again.
                val anAdapter =
                    if (availableFrequencyDataList != null) {
                        this.context?.let {
                            SnsFrequencyAutoCompleteAdapter(
                                it,
                                nMainActivityViewModel,
                                availableFrequencyDataList
                            )
                        }
                    } else null
                this.setAdapter(anAdapter)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the shared selection to the default before the recommended text is read from it,
        // so the text matches the default rather than an earlier choice.
        getCartDefaultSelectedFrequencyValue()

        //Need to update recommended text
        nMainActivityViewModel.recommendedText = nMainActivityViewModel.getSelectedFrequencyValueText(
                nMainActivityViewModel.saveScheduleSelectedFrequencyValue.value
            )
        CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save-cart|view", hashMapOf(
            DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
            DataKeys.PRODUCT_ID to product?.id,
            DataKeys.EVAR_69 to "cart#subscribe#${getAnalyticsSNSFrequency(frequency)}"))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both buttons dismiss the sheet, but only not-now sends an analytics event.
            R.id.btn_not_now, R.id.btn_sns_drop_down_close -> {

                if (view?.id == R.id.btn_not_now) {
                    CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save-cart|not-now", hashMapOf(
                        DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
                        DataKeys.PRODUCT_ID to product?.id,
                        DataKeys.EVAR_69 to "cart#subscribe#${getAnalyticsSNSFrequency(frequency)}"))
                }

                bottomSheetDialog.dismiss()
            }
            R.id.tv_learn_more -> {
                // Opens the learn-more sheet as a child, telling it that it came from the cart
                // frequency dropdown and passing the new-user flag on.
                ScheduleAndSaveLearnMoreAboutFragment.getInstance().apply {
                    arguments = bundleOf(
                        "IS_FROM_CART_FREQUENCY_DROP_DOWN" to true,
                        SNS_NEW_USER to isSnsNewUser
                    )
                }.show(childFragmentManager, ScheduleAndSaveLearnMoreAboutFragment.TAG)
            }
            R.id.btn_subscribe -> {
                // Compares counts only: with a default count of 2, a pick of 2 gives
                // "frequency-not-modified" and a pick of 4 gives "frequency-modified".
                val userMessage: String = if (nMainActivityViewModel.getDefaultFrequencyDataList().count == frequency.count) {
                    "frequency-not-modified"
                } else {
                    "frequency-modified"
                }

                CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save-cart|subscribed", hashMapOf(
                    DataKeys.SSCUSTOMER_STATUS to ssCustomerStatus,
                    DataKeys.USER_MESSAGES to userMessage,
                    DataKeys.PRODUCT_ID to product?.id,
                    DataKeys.EVAR_69 to "cart#subscribe#${getAnalyticsSNSFrequency(frequency)}"))

                // Submits only when both the callback and the product exist; the sheet is
                // dismissed either way.
                this.snsDropDownCallBack?.let {
                    this.product?.let { product -> it.onSubmit(product) }
                }
                dismiss()
            }
            else -> {}
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, finds the Material bottom-sheet container and expands it; if the container
        // is not found, the default behaviour stays.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface? ->
            val d = dialog as? BottomSheetDialog
            val bottomSheet = d?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupBottomSheetHeight(bottomSheet)
            }
        }
        return bottomSheetDialog
    }

    internal fun setupBottomSheetHeight(bottomSheet: View) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val containerLayoutParams = bottomSheet.layoutParams
        bottomSheet.layoutParams = containerLayoutParams

        // Opens the sheet fully expanded, so the whole content shows without dragging.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getCartDefaultSelectedFrequencyValue() {
        // Overwrites the shared selected value with the default frequency object, discarding any
        // earlier selection held by the view model.
        nMainActivityViewModel._saveScheduleSelectedFrequencyValue.value = nMainActivityViewModel.getDefaultFrequencyDataList()
    }

    companion object {
        val TAG: String = ScheduleAndSaveDropDownBottomSheet::class.java.simpleName
        const val PRODUCT = "PRODUCT"
        const val SNS_NEW_USER = "SNS_NEW_USER"
        public const val COMBOBOX = "Combobox"

        /**
         * Attaches only the callback; the caller still has to set the PRODUCT and SNS_NEW_USER
         * arguments.
         */
        fun getInstance(snsDropDownCallBack: SNSDropDownCallBack): ScheduleAndSaveDropDownBottomSheet {
            val bottomSheet = ScheduleAndSaveDropDownBottomSheet()
            bottomSheet.snsDropDownCallBack = snsDropDownCallBack
            return bottomSheet
        }
    }

    /**
     * For a count of 1 this gives the lowercased every string, a dash, and the week string; for a
     * count of 3 it gives the lowercased every string, "-3-", and the weeks string.
     */
    private fun getAnalyticsSNSFrequency(frequency: SnsFrequency): String = if(frequency.count == 1) "${getString(R.string.every).lowercase()}-${getString(R.string.week_txt)}" else "${getString(R.string.every).lowercase()}-${frequency.count}-${getString(R.string.weeks_txt)}"
}
