/*
 * Binds one selectable merge-account row and, when accessibility is enabled, gives it spoken
 * descriptions. Binding wires the data model and click listener into the layout and keeps the
 * model's checked flag in step with the checkbox. It also reports radio taps to the shared OnClick
 * with the row position. The accessibility delegates read the model each time a node is built, so
 * they describe the checked state at that moment.
 */
package com.gg.uma.feature.mergeaccount.viewholder

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.dornerel.mcommerce.android.databinding.MergeAccountInfoViewBinding

class MergeAccountInfoViewHolder(
    private val binding: MergeAccountInfoViewBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<MergeAccountInfoModel>(binding.root) {
    override fun onBindData(data: MergeAccountInfoModel) {
        binding.uiModel = data
        binding.listener = onClick

        // The model, not the view, holds the checked state. The pending bindings run at once so
        // the layout reflects it.
        binding.cbMemberButton.setOnCheckedChangeListener { _, isChecked ->
            data.isButtonChecked = isChecked
            binding.executePendingBindings()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.mergeAccountRadioBtn) {
             // Tapping a radio that is already checked does nothing, so onClick fires only on a
             // change from unchecked to checked.
             if (!data.isButtonChecked) {
                 data.isButtonChecked = true
                 onClick.onClick(absoluteAdapterPosition)
             }
        }
        if (Utils.isAdaEnabled()) {
            setAccessibilityDelegate(binding.memberLayout, data)
            // The row layout always gets a description; the button gets one only for selection
            // types other than "NONE".
            if (data.selectionType != "NONE") {
                setAccessibilityDelegate(binding.cbMemberButton, data)
            }
        }
        binding.executePendingBindings()
    }

    private fun setAccessibilityDelegate(
        view : View, data: MergeAccountInfoModel
        ) {
            ViewCompat.setAccessibilityDelegate(
                view, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.contentDescription = when (data.selectionType) {
                            "RADIOBUTTON" ->
                            {
                                // The position is one-based: the first row, at adapter position 0,
                                // is described as position 1. Count falls back to 0 when the
                                // holder is not attached to an adapter.
                                data.getContentDescriptionForRadioCell(
                                    position = absoluteAdapterPosition + 1,
                                    count = bindingAdapter?.itemCount ?: 0,
                                    isChecked = data.isButtonChecked
                                )
                            }
                            "CHECKBOX" ->
                            {
                                data.getContentDescriptionForCheckboxCell(
                                    position = absoluteAdapterPosition + 1,
                                    count = bindingAdapter?.itemCount ?: 0,
                                    isChecked = data.isButtonChecked
                                )
                            }
                            else ->
                            {
                                // Any type other than RADIOBUTTON or CHECKBOX, including "NONE",
                                // uses the description without a checked state.
                                data.getContentDescriptionForNone(
                                    position = absoluteAdapterPosition + 1,
                                    count = bindingAdapter?.itemCount ?: 0
                                )
                            }
                        }
                    }
                })
    }
}
