package com.dornerel.fulfillment.base.ui

import android.view.Menu
import androidx.fragment.app.Fragment

/**
 * Listener to set up the action bar.
 * */
interface DugArrivalActionBarListener {
    /**
     * Sets up the action bar.
     * @param fragment The fragment the action bar is set up for.
     * @param menu The root of the received menu.
     * @param title The default title of this toolbar.
     * @param showBackArrow If true, a back arrow will be visible in the toolbar.
     * */
    fun setupActionBar(
        fragment: Fragment,
        menu: Menu?,
        title: String,
        showBackArrow: Boolean
    )
}
