/*
 * Base for fulfillment fragments that tints the shared button drawable with the current banner
 * color and keeps the host activity's action bar in step with the fragment. When the settings flag
 * isUMAEnabled is false, a host implementing DugArrivalActionBarListener is asked to set up the
 * bar with getTitle and showBackArrow on view creation, menu preparation and each time the
 * fragment is shown again. When the flag is true, the support action bar is hidden. The
 * application context is stored in Settings as a weak reference if none is stored yet.
 */
package com.dornerel.fulfillment.base.ui

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.updateColorIntoDrawable
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.Settings
import java.lang.ref.WeakReference

/**
 * BaseFragment
 *
 * Base fragment that sets up the action bar for its child fragments.
 *
 */
abstract class BaseFragment : Fragment() {

    /**
     * requireContext throws if the fragment is not attached.
     */
    open fun getTitle(): String {
        return requireContext().getString(R.string.dug_arrival_page_title)
    }

    /**
     * Sets the visibility of back arrow in the action bar for the child fragments.
     *
     * @return `true` if the visibility of back arrow is requested, `false` otherwise
     */
    open fun showBackArrow():Boolean  {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // Runs on every creation so the shared drawable follows whichever banner is current.
        updateColorIntoDrawable(context,
            R.drawable.common_button_enabled_background,
            Banners.currentBanner.primaryButtonColor
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Only the first stored reference is kept, and it does not keep the context alive.
            if (Settings.appContext == null) {
                Settings.appContext = WeakReference(it.applicationContext)
            }
        }

        if (!isUMAEnabled()) {
            setupActionBar(null)
        } else {
            (activity as AppCompatActivity?)?.supportActionBar?.hide()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (!isUMAEnabled()) {
            setupActionBar(menu)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reapplies this fragment's title and back arrow whenever it becomes visible again.
        if (!isUMAEnabled() && !hidden) {
            setupActionBar(null)
        }
    }

    private fun setupActionBar(menu: Menu?) {
        // A host that does not implement the listener leaves the bar untouched.
        val callback: DugArrivalActionBarListener? = activity as? DugArrivalActionBarListener
        callback?.let {
            it.setupActionBar(this, menu, getTitle(), showBackArrow())
        }
    }

    open fun onCustomBackArrowPressed() {
        activity?.let {  it.onBackPressed() }
    }

    fun isUMAEnabled() : Boolean {
        // Missing settings count as disabled, so the action bar is set up.
        return DugArrivalRepository.settings?.isUMAEnabled ?: false
    }
}
