/*
 * Shows a bottom-sheet alert that cannot be cancelled by the user, with each part set up from an
 * UmaAlertBottomSheetData parcelable read from the fragment arguments under the
 * "UMA_ALERT_BOTTOM_SHEET" key. onCreateView creates the view binding, onViewCreated fills it in
 * and onDestroyView clears it, so binding may only be read between those calls. Clicks on the
 * buttons and the close icon dismiss the sheet and then report to the callback held in that data.
 */
package com.gg.uma.widget

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.coreui.util.fromHtml
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.databinding.FragmentUmaAlertBottomsheetBinding
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class UmaAlertBottomSheet : BottomSheetDialogFragment() {
    private var _binding: FragmentUmaAlertBottomsheetBinding? = null
    /**
     * This getter throws if it is read before onCreateView sets the backing field, or after
     * onDestroyView sets it back to null.
     */
    private val binding: FragmentUmaAlertBottomsheetBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, or the custom theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUmaAlertBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, arg is null and every optional setting below is
        // skipped, so the layout defaults stay in place.
        val arg = arguments?.getParcelable<UmaAlertBottomSheetData>("UMA_ALERT_BOTTOM_SHEET")
        arg?.alertIcon?.let {
            binding.alertIcon.setImageResource(it)
            binding.alertIcon.visibility = View.VISIBLE
        }

        arg?.closeIcon?.let { binding.ctaClose.setImageResource(it) }
        // The message is parsed as HTML only when the flag is true; a null flag counts as false.
        binding.dialogMessage.text = if (arg?.formatDialogMessageFromHtml ?: false) arg?.dialogMessage?.fromHtml() else arg?.dialogMessage
        arg?.dialogMessageGravity?.let { binding.dialogMessage.gravity = it }
        // The one-argument setTextSize reads the value as scaled pixels, while the title size
        // further down comes from a dimension resource in raw pixels.
        arg?.dialogMessageFontSize?.let { binding.dialogMessage.setTextSize(it.toFloat()) }
        arg?.dialogMessageTopMargin?.let { margin ->
            val params = binding.dialogMessage.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = margin
            binding.dialogMessage.layoutParams = params
        }
        // Only an explicit false hides the button, so a null arg or a null flag leaves it visible.
        if (arg?.showPositiveButton == false) {
            binding.primaryButton.setVisible(false)
        } else {
            binding.primaryButton.text = arg?.positiveButtonText
            val params = binding.primaryButton.layoutParams as ViewGroup.MarginLayoutParams
            arg?.positiveButtonTopMargin?.let {
                params.topMargin = it
                binding.primaryButton.layoutParams = params
            }
            // onDismissBottomSheet runs before dismiss and onPositiveButtonClick runs after it, so
            // callers get the generic dismiss hook first and then the specific action.
            binding.primaryButton.setOnClickWithDebounce {
                arg?.callback?.onDismissBottomSheet()
                dismiss()
                arg?.callback?.onPositiveButtonClick()
            }
        }

        arg?.rootContainerBottomPadding?.let {
            binding.clUmaAlertBottomSheet.setPadding(
                binding.clUmaAlertBottomSheet.paddingLeft,
                binding.clUmaAlertBottomSheet.paddingTop,
                binding.clUmaAlertBottomSheet.paddingRight,
                it
            )
        }
        val updatedTitle = arg?.dialogTitle
        // The title branch runs only when arg is present and the title is neither null nor empty.
        if (arg != null && updatedTitle != null && updatedTitle.isNotNullOrEmpty()) {
            binding.dialogTitle.text = arg.dialogTitle
            binding.dialogTitleVisible = true
            // When ctaCloseVisibility is null, the close icon follows the title visibility, which
            // is true here, so the icon shows.
            binding.ctaCloseVisibility = arg.ctaCloseVisibility
                ?: binding.dialogTitleVisible
            binding.ctaClose.setOnClickListener {
                dismiss()
                arg.callback?.onCloseButtonClick()
            }

            // The spoken label for the close icon is built by formatting a string resource with
            // the title.
            binding.ctaClose.contentDescription = context?.getString(
                com.dornerel.mcommerce.android.R.string.info_bottomsheet_close,
                arg.dialogTitle
            )
            arg.closeButtonTopMargin?.let {
                val params = binding.ctaClose.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = it
                binding.ctaClose.layoutParams = params
            }
        } else {
            binding.dialogTitleVisible = false
            // With no title, the close icon visibility changes only when it is given explicitly;
            // otherwise the layout value stays.
            arg?.ctaCloseVisibility?.let { binding.ctaCloseVisibility = it }
            arg?.ctaCloseCd?.let { binding.ctaClose.contentDescription = it }
            // This close click calls onCloseButtonClick but not onDismissBottomSheet, unlike the
            // two buttons.
            binding.ctaClose.setOnClickListener {
                dismiss()
                arg?.callback?.onCloseButtonClick()
            }
        }

        arg?.dialogTitleLeftMargin?.let {
            val params = binding.dialogTitle.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = it
            binding.dialogTitle.layoutParams = params
        }
        arg?.dialogMessageTextAlignment?.let { binding.dialogMessage.textAlignment = it }
        arg?.dialogTitleGravity?.let { binding.dialogTitle.gravity = it }
        if (arg?.showNegativeButton == false) {
            binding.secondaryButton.setVisible(false)
        } else {
            val params = binding.secondaryButton.layoutParams as ViewGroup.MarginLayoutParams
            arg?.negativeButtonTopMargin?.let {
                params.topMargin = it
            }
            binding.secondaryButton.setOnClickWithDebounce {
                arg?.callback?.onDismissBottomSheet()
                dismiss()
                arg?.callback?.onNegativeButtonClick()
            }
            val buttonText = arg?.negativeButtonText
            // The negative button is hidden when its text is null or empty, even if
            // showNegativeButton is not false.
            if (buttonText.isNotNullOrEmpty()) {
                binding.secondaryButton.text = buttonText
                if (arg?.underlineNegativeButton == true)
                    binding.secondaryButton.paintFlags =
                        binding.secondaryButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                binding.secondaryButton.visibility = View.GONE
            }
        }
        // When there is no context, the fonts, message colour and title size are all skipped.
        context?.let {
            binding.dialogTitle.typeface =
                ResourcesCompat.getFont(it, R.font.nunito_sans_semi_bold)
            if (arg?.isDialogMessageBold == true)
                binding.dialogMessage.typeface =
                    ResourcesCompat.getFont(it, R.font.nunito_sans_semi_bold)

            // dialogMessageColor is a colour resource id, resolved through ContextCompat.
            arg?.dialogMessageColor?.let { color ->
                binding.dialogMessage.setTextColor(
                    ContextCompat.getColor(it, color)
                )
            }

            // getDimensionPixelSize rounds the dimension to whole pixels, and COMPLEX_UNIT_PX then
            // applies that number without further scaling.
            arg?.dialogTitleTextSize?.let { sizeRes ->
                binding.dialogTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.resources.getDimensionPixelSize(sizeRes).toFloat()
                )
            }
        }
        arg?.showHandle?.let { binding.viewBsHandle.setVisible(it) }
        // This pushes dialogTitleVisible and ctaCloseVisibility to the views now instead of on the
        // next frame.
        binding.executePendingBindings()
        // With back press and outside taps blocked, only the buttons or the close icon dismiss the
        // sheet.
        dialog?.setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field stops the fragment from holding destroyed views.
        _binding = null
    }

    companion object {
        val TAG = "UmaAlertBottomSheet"
        /**
         * The new fragment has no arguments; the caller must set them before showing it, or arg is
         * null and no settings apply.
         */
        fun getInstance(): UmaAlertBottomSheet {
            return UmaAlertBottomSheet()
        }
    }
}
