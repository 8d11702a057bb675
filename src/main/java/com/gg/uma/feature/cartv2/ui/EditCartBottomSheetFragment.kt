/*
 * Shows a bottom sheet that asks whether to leave cart editing without saving. "Leave anyway"
 * dismisses the sheet, copies the stored global cart count into the main activity's cart count,
 * ends edit-order mode, tracks the click, deletes pending order updates, posts fragment results
 * for the checkout flag and a cart and PDP refresh, then pops the back stack. "Continue editing"
 * tracks its click and dismisses, and the close button only dismisses.
 */
package com.gg.uma.feature.cartv2.ui

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEditCartBottomSheetBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Every call on the view model is null-safe, so with a null view model "leave anyway" still
 * dismisses, posts results and pops, but skips the count copy, mode exit, tracking and deletion.
 */
class EditCartBottomSheetFragment(private val cartViewModelV2: EditCartViewModel?) :
    BottomSheetDialogFragment(), DeeplinkProtocol {
    private lateinit var binding: FragmentEditCartBottomSheetBinding
    private var onDismissListener: (() -> Unit)? = null
    private val pushSection = "magicalPush"
    /**
     * The cast requires the attached context to be a MainActivity; it runs on first use, inside
     * the leave-anyway click.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy { (context as MainActivity).viewModel }

    companion object {
        fun getInstance(cartViewModelV2: EditCartViewModel?) =
            EditCartBottomSheetFragment(cartViewModelV2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ProvideBirthdayStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditCartBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvContinueEditing.apply {
            // OR-ing keeps the existing paint flags while adding the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        binding.btnLeaveAnyway.setOnClickListener {
            dismiss()
            (cartViewModelV2?.let {
                // The count is stored as an integer and published as text, so 3 becomes "3".
                mainActivityViewModel.cartCountLiveData.value =
                    it.orderRepository.orderPreferences().globalCartCount.toString()
            })

            cartViewModelV2?.exitEditOrderMode()
            cartViewModelV2?.trackLeaveAnyWayButtonClickedOnEditCartWithoutSavingChanges()
            cartViewModelV2?.deleteOrderUpdates()
            (activity as MainActivity).showModiyOrderView(
                MainActivity.isInModifyOrderMode()
            )
            (activity as? MainActivity)?.fm?.setFragmentResult(
                "SCP_FLAG_CART_TO_CHECKOUT", bundleOf("SCP_FLAG_CART_TO_CHECKOUT" to true)
            )
            (activity as? MainActivity)?.fm?.setFragmentResult(
                "FLAG_SHOULD_REFRESH_CART",
                bundleOf(
                    "shouldRefreshCart" to true,
                    "shouldRefreshPDP" to true
                )
            )
            // Runs at once rather than being queued, removing the screen under the sheet before
            // the handler returns.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        binding.ctaClose.setOnClickListener {
            dismiss()
        }

        binding.tvContinueEditing.setOnClickListener {
            cartViewModelV2?.trackContinueEditingButtonClickedOnEditCartWithoutSavingChanges()
            dismiss()
        }
        // Exposes this fragment to the layout's data-binding variable.
        binding.fragment = this
    }

    /**
     * Removes the sheet, however the dialog was closed, then invokes the listener set through
     * setOnDismissListener, if any.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Always returns the same fixed push-section value for DeeplinkProtocol.
     */
    override fun getPushSection(): String {
        return pushSection
    }
}
