/*
 * Shows the SNAP benefits landing screen from a data-bound layout backed by
 * FPSnapBenefitsLandingViewModel. onCreate builds the view model and onViewCreated binds it. The
 * view model acts as both the layout's data source and its click listener. setToolbar styles the
 * toolbar and sends its back icon to the activity's back handling.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FpSnapBenefitsLandingFragmentBinding

class FPSnapBenefitsLandingFragment: FPBaseFragment(R.layout.fp_snap_benefits_landing_fragment), DeeplinkProtocol {
    private var binding: FpSnapBenefitsLandingFragmentBinding? = null
    private lateinit var viewModel: FPSnapBenefitsLandingViewModel
    /**
     * Returns the fixed push section name that this screen reports.
     */
    override fun getPushSection(): String = "magicalPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model has to exist before onViewCreated, which reads the lateinit field;
        // reading it unassigned would throw.
        initViewModel()
    }

    /**
     * Left empty, so visibility changes on this screen trigger nothing.
     */
    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind() attaches to the view that is already inflated rather than inflating a new one,
        // and it may yield null, so the later uses are null-safe.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = this@FPSnapBenefitsLandingFragment
            viewModel = this@FPSnapBenefitsLandingFragment.viewModel
            listener = this@FPSnapBenefitsLandingFragment.viewModel
            // Gives the layout a fixed position of 0.
            position = 0
        }
        setToolbar()
    }

    private fun setToolbar() {
        context?.let { context ->
            binding?.toolbar?.let {
                it.toolbarConstraintLayout.setBackgroundColor(ContextCompat.getColor(context, com.obrelia.sdk.R.color.white))
                it.dugBack.background = ContextCompat.getDrawable(context, R.drawable.ic_back_schedule_save)
                it.barTitle.typeface = ResourcesCompat.getFont(context, com.dornerel.andztp.R.font.poppins_medium)

                it.dugBack.setOnClickListener {
                    // The back icon defers to the activity's own back handling instead of popping
                    // fragments here.
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun initViewModel() {
        context?.let {
            // Scoped to this fragment, so the provider returns the same instance across
            // configuration changes while the fragment lives.
            viewModel =
                ViewModelProvider(this, FPViewModelFactory(requireContext())).get(
                    FPSnapBenefitsLandingViewModel::class.java
                )
        }
    }
}
