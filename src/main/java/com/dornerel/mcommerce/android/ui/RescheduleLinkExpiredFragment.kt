/*
 * Shows the page for an expired reschedule link, whose exits lead only to the home screen.
 * onCreateView inflates the bound layout and builds the view model from its factory. Both the view
 * model's homeNav event and the action bar's cross button call launchHomeFragment.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRescheduleLinkExpiredBinding
import com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel

class RescheduleLinkExpiredFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; onActivityCreated reads it and depends on that call coming first.
     */
    private lateinit var viewModel: RescheduleLinkExpiredViewModel

    companion object {
        @JvmStatic
        fun newInstance() = RescheduleLinkExpiredFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false uses the container only for layout params, and the root is returned rather
        // than attached.
        val databinding: FragmentRescheduleLinkExpiredBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_reschedule_link_expired,
                container,
                false
            )
        viewModel = ViewModelProvider(this, RescheduleLinkExpiredViewModel.Factory())
            .get(RescheduleLinkExpiredViewModel::class.java)

        databinding.viewModel = viewModel
        initViews(databinding.root)
        return databinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Any homeNav emission goes home whatever its value; the observer is tied to the view
        // lifecycle, so it is removed with the view.
        viewModel.homeNav.observe(viewLifecycleOwner) {
            activity.launchHomeFragment()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val actionBarProperties = ActionBarProperties(
            View.VISIBLE,
            View.GONE,
            View.GONE,
            context?.getString(R.string.reschedule_link_expired)
        )
        // The cross button is turned on here, and the callback passed below sends it home, the
        // same as homeNav.
        actionBarProperties.isCrossButtonVisible = true
        showCustomActionBar(true, this, { activity.launchHomeFragment() }, actionBarProperties)
    }

}
