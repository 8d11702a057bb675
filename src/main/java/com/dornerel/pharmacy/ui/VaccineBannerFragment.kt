package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornerel.pharmacy.databinding.PharmacyHomeOfferBottomBinding
import com.dornerel.pharmacy.model.BannerClickListener
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.util.ui.MarketingBannerUtils

class VaccineBannerFragment : Fragment() {
    /**
     * This is set only by newInstance. A banner the system recreates after a rotation or a process
     * restore has lost it, and reports to the fragment holding the banner pager instead.
     */
    var bannerClickListener: BannerClickListener? = null
        get() = field ?: parentFragment as? BannerClickListener


    companion object {
        @JvmStatic
        fun newInstance(bannerClickListener: BannerClickListener): VaccineBannerFragment =
                VaccineBannerFragment().apply {
                    this.bannerClickListener = bannerClickListener
                }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bottomBannerBinding = PharmacyHomeOfferBottomBinding.inflate(inflater)
        // The binding needs the view lifecycle owner so bound observable data updates while the
        // view exists.
        bottomBannerBinding.setLifecycleOwner(this@VaccineBannerFragment.viewLifecycleOwner)
        bottomBannerBinding.landingBanner = MarketingBannerUtils.getMarketingBottomBanner()
        // A tap always reports BannerType.VACCINATION.
        bottomBannerBinding.bannerLayout.setOnClickListener { bannerClickListener?.onBannerClick(BannerType.VACCINATION) }
        return bottomBannerBinding.root
    }

}
