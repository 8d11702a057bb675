/*
 * Base fragment for overlay screens that lets subclasses supply a toolbar navigation icon and
 * click handler, and hides the cart, search and scan menu items behind a custom action bar with a
 * dark close button. The toolbar field starts null and must be set by a subclass before initViews
 * runs, or the icon and listener are skipped without error.
 */
package com.dornerel.mcommerce.android.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.dornerel.mcommerce.android.R

@Deprecated(
    "do not use; everything that is needed is already in BaseFragment; we will not use the moving toolbar anymore"
)
abstract class OverlayFragment : BaseFragment() {
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        // init navigationIcon from child
        getToolbarNavigationIcon()?.run {
            toolbar?.navigationIcon = this
        }
        // init navigationOnClickListener from child
        getToolbarNavigationOnClickListener()?.run {
            toolbar?.setNavigationOnClickListener(this)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false

        val prop = ActionBarProperties(0, View.GONE, View.GONE, "")
        prop.isDarkCrossButtonVisible = true
        showCustomActionBar(true, this, null, prop)
    }

    open fun getToolbarNavigationOnClickListener(): View.OnClickListener? {
        // By default the navigation button behaves like a back press.
        return View.OnClickListener { onBackPressed() }
    }

    open fun getToolbarNavigationIcon(): Drawable? {
        return null
    }
}
