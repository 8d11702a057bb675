package com.gg.uma.feature.slotselector.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentPremiumBannerInfoBinding

/**
 * The "how it works" sheet of premium delivery, opened from the slot selector's premium banner.
 * It shares the slot selector's view model (created in the parent fragment's store): with the
 * premium pill already selected its button only closes the sheet ("Got it"); otherwise the button
 * selects the premium pill, and "maybe later" closes the sheet.
 */
class PremiumDeliveryInfoFragment : BottomSheetDialogFragment() {

    private var binding: FragmentPremiumBannerInfoBinding? = null

    private val slotSelectorViewModel: SlotSelectorViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(SlotSelectorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val premiumBinding = FragmentPremiumBannerInfoBinding.inflate(inflater, container, false)
        binding = premiumBinding
        return premiumBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isPremiumPillSelected =
            slotSelectorViewModel.selectedMorePill == SlotSelectorViewModel.MoreOptionSlotMode.PREMIUM
        binding?.apply {
            this.isPremiumPillSelected = isPremiumPillSelected
            buttonPremiumInfo.setOnClickListener {
                if (!isPremiumPillSelected) {
                    slotSelectorViewModel.onPremiumPillClick(SlotSelectorViewModel.MoreOptionSlotMode.PREMIUM)
                }
                dismiss()
            }
            textViewMayBeLater.setOnClickListener { dismiss() }
            executePendingBindings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
