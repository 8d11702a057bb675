/*
 * Shows the top marketing banner in the pharmacy home offer layout and reports each tap on it as a
 * PRESCRIPTION banner click.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dornerel.pharmacy.databinding.PharmacyHomeOfferTopBinding
import com.dornerel.pharmacy.model.BannerClickListener
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.util.ui.MarketingBannerUtils

import kotlin.jvm.JvmStatic

class TransferBannerFragment : Fragment() {
    /**
     * Only newInstance sets this. A banner the system recreates after a rotation or a process
     * restore has lost it, and reports to the fragment holding the banner pager instead.
     */
    var bannerClickListener: BannerClickListener? = null
        get() = field ?: parentFragment as? BannerClickListener

    companion object {
        @JvmStatic
        fun newInstance(bannerClickListener: BannerClickListener): TransferBannerFragment {
            val fridgeItemsFragment = TransferBannerFragment()
            fridgeItemsFragment.bannerClickListener = bannerClickListener
            return fridgeItemsFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PharmacyHomeOfferTopBinding.inflate(inflater)
        // Ties the binding to the view lifecycle, so LiveData in the layout is observed only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // The banner is read from MarketingBannerUtils each time the view is created, so a
        // recreated view shows the current value.
        binding.landingBanner = MarketingBannerUtils.getMarketingTopBanner()
        binding.bannerLayout.setOnClickListener {
            // If no listener was set and the parent fragment does not implement
            // BannerClickListener, the tap does nothing.
            bannerClickListener?.onBannerClick(BannerType.PRESCRIPTION)
        }
        return binding.root
    }
}
