/*
 * Shows a bottom sheet where the user reports a product review by choosing an issue type, writing
 * a comment and entering an email, and sends the report through FlagReviewViewModel. The ViewModel
 * is created in onCreate and filled from the fragment arguments before any view exists;
 * onCreateView then hands it to the data-bound layout. When the ViewModel's reviewFlagCTA fires,
 * the fragment observes the flag request. A success status dismisses the sheet and notifies the
 * listener given to setOnClickListener, and any other status shows a server error dialog.
 */
package com.gg.uma.feature.reviews

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.Utils
import com.gg.uma.extension.applyAccessibilityDelegate
import com.android.safeway.andwallet.util.requestVoiceOver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFlagReviewsBinding
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import java.text.NumberFormat
import java.util.Locale

/**
 * The error check uses >=, so a comment of exactly 10000 characters already sets showError.
 */
private const val MAX_COMMENT_LENGTH = 10000

class FlagReviewBottomSheetFragment : BottomSheetDialogFragment(), RadioGroup.OnCheckedChangeListener {

    lateinit var binding: FragmentFlagReviewsBinding
    private lateinit var flagReviewViewModel: FlagReviewViewModel
    /**
     * Stays null until setOnClickListener is called, and while it is null the success callback is
     * skipped.
     */
    private var productReviewCTAListener: ProductReviewCTAListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        // Must run before onCreateView, which assigns flagReviewViewModel to the binding and would
        // otherwise hit an uninitialized lateinit.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Makes the host window resize when the soft keyboard opens, so the sheet's fields are not
        // covered.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentFlagReviewsBinding.inflate(inflater, container, false)
        binding.viewModel = flagReviewViewModel
        return binding.root
    }

    private fun initViewModel() {
        val factory: ViewModelProvider.Factory =
            FlagReviewViewModel.Factory(Settings.GetSingltone().getAppContext())
        flagReviewViewModel = ViewModelProvider(this, factory)[FlagReviewViewModel::class.java]
        // Arguments are read here in onCreate, so they must be set on the fragment before it is
        // created.
        checkArgs()
    }

    private fun initObservers() {
        // Each emission calls submitProductReviewFlag, which registers another observer on the
        // flag request result.
        flagReviewViewModel.reviewFlagCTA.observe(viewLifecycleOwner, Observer {
            submitProductReviewFlag()
        })
        flagReviewViewModel.hideKeyboardOnOutsideClick.observe(viewLifecycleOwner) {
           hideKeyboardOnOutsideClick()
        }
    }

    private fun checkArgs() {
        // A missing argument, or arguments that were never set, leaves an empty string.
        flagReviewViewModel.ugcId = arguments?.getString("ugcId") ?: ""
        flagReviewViewModel.merchantId = Utils.getReviewsMerchantId()
        flagReviewViewModel.createdDate = arguments?.getString("createdFrom") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rgIssueType.setOnCheckedChangeListener(this)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The count uses US grouping, so a 1234-character comment is shown as "1,234".
                binding.tvCharacterCount.text = getString(R.string.review_char_count, NumberFormat.getNumberInstance(Locale.US).format(s.length))
                // Speaks the same count together with the limit text on every change.
                requestVoiceOver(binding.commentsEd, getString(
                    R.string.review_report_comment_char_count_voice_over,
                    NumberFormat.getNumberInstance(Locale.US).format(s.length).toString(),
                    getString(R.string.character_count_limit)
                ), refreshAccessibilityEvent = true)
            }
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // For example, at 10000 characters showError becomes true, and deleting one
                    // character makes it false again. A null Editable leaves the flag unchanged.
                    if (s.length >= MAX_COMMENT_LENGTH) {
                        binding.viewModel?.showError = true
                        binding.commentsEd.announceForAccessibility(resources.getString(R.string.review_length_exceeded_cd))
                    }
                    else {
                        binding.viewModel?.showError = false
                    }
                }
            }
        }
        binding.commentsEd.addTextChangedListener(textWatcher)
        binding.commentsEd.setOnFocusChangeListener { _, hasFocus ->
            binding.viewModel?.commentsFocused = hasFocus
        }
        requestVoiceOver(binding.issueTv, getString(R.string.txt_required, binding.issueTv.text.toString()), refreshAccessibilityEvent = true)

        binding.emailEd.applyAccessibilityDelegate(getString(R.string.txt_required, binding.emailTitleTv.text.toString()))
        binding.commentsEd.applyAccessibilityDelegate(getString(R.string.txt_for_edit_box_voiceover, getString(R.string.comments_hint), binding.commentsTv.text.toString()))
        // Observers are attached last because they use viewLifecycleOwner, which exists only once
        // the view has been created.
        initObservers()
    }

    private fun submitProductReviewFlag() {
        // Null values are ignored, so dataLoadingState stays as it is until a non-null result
        // arrives.
        flagReviewViewModel.observeProductReviewFlag().observe(viewLifecycleOwner) { value ->
            if (value != null) {
                // The loading state is cleared for success and failure alike.
                flagReviewViewModel.dataLoadingState = false
                when (value.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        dismiss()
                        // The sheet is dismissed first, and then the listener gets true along with
                        // the success message.
                        productReviewCTAListener?.productReviewFlagBtnOnClick(true, resources.getString(R.string.product_review_flag_success_message))
                    }

                    else -> {
                        showApiErrorAlertDialog()
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.fragment_flag_reviews)
        // On show, the Material bottom sheet container is forced fully expanded. If the cast or
        // the lookup returns null, the safe-call chain keeps the default state.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { BottomSheetBehavior.from(it) }?.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Turns the checked radio id into the issue code string. Any unlisted id, including -1
        // when the selection is cleared, becomes "other".
        flagReviewViewModel.selectedIssueType = when(checkedId) {
            R.id.rb_product_review -> "not_review"
            R.id.rb_profanity -> "profane"
            R.id.rb_customer_image -> "customer_image"
            R.id.rb_wrong_product -> "wrong_product"
            R.id.rb_duplicate -> "duplicate"
            R.id.rb_copyright_violation -> "copyright"
            else -> "other"
        }
    }

    private fun showApiErrorAlertDialog() {
        // The only button closes the alert, and the sheet stays open with whatever the user
        // entered.
        val dialogButton = DialogButton(
            getString(R.string.dismiss_placeholder)
        ) { dialog, _ -> dialog.dismiss() }
        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
            getString(R.string.server_error),
            getString(R.string.service_problem_message),
            dialogButton,
            null,
            null,
            Gravity.CENTER
        )
    }

    private fun hideKeyboardOnOutsideClick() {
        // Hides the keyboard using the application context and the reviews container view.
        com.dornerel.mcommerce.android.util.Utils.hideKeyboard(Settings.GetSingltone().getAppContext(), binding.containerReviews)
    }

    companion object {
        /**
         * The instance has no arguments, so ugcId and createdDate end up empty unless the caller
         * sets arguments before the fragment is created.
         */
        fun getInstance(): FlagReviewBottomSheetFragment {
            return FlagReviewBottomSheetFragment()
        }

        val TAG = "FlagReviewBottomSheetFragment"
    }

    /**
     * Must be called before a submission succeeds, or the success callback is lost.
     */
    fun setOnClickListener(reviewCTAListener: ProductReviewCTAListener?) {
        this.productReviewCTAListener = reviewCTAListener
    }
}
