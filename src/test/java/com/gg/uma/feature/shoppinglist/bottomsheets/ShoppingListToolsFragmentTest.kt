/*
 * Builds MainActivity with a container fragment whose child manager holds a page set as primary
 * navigation fragment. The tools sheet is then created through that manager's fragment factory
 * with no arguments, as restoration does, and shown in the same manager. The test sets
 * dismissListToolDialog to true on the page's ShoppingListViewModel and expects the sheet to be
 * gone, so it passes only when the recreated sheet listens to that same view model.
 */
package com.gg.uma.feature.shoppinglist.bottomsheets

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The list tools sheet recreated by the system after a rotation: it opens, on the lists of the screen that showed it. */
@RunWith(ProcessStartRunner::class)
class ShoppingListToolsFragmentTest {

    @Test
    fun recreatedSheetActsOnTheListsOfTheScreenThatShowedIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val container = Fragment()
        activity.supportFragmentManager.beginTransaction().add(container, "container").commitNow()
        val screens = container.childFragmentManager
        val page = Fragment()
        // The page is the only fragment the sheet can reach through this manager's primary
        // navigation fragment, since the sheet itself is given nothing.
        screens.beginTransaction().add(page, "page").setPrimaryNavigationFragment(page).commitNow()

        // As the fragment manager restores it: a new sheet through the no-argument constructor.
        val sheet = screens.fragmentFactory.instantiate(javaClass.classLoader!!, ShoppingListToolsFragment::class.java.name)
        (sheet as ShoppingListToolsFragment).show(screens, "AllListDetailsFragment")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)

        // With the page as owner, ViewModelProvider hands back the instance already in the page's
        // store if one was created, so the test sets the flag on the view model the sheet holds.
        ViewModelProvider(page, ShoppingListViewModelFactory(activity))[ShoppingListViewModel::class.java].dismissListToolDialog.value = true
        shadowOf(Looper.getMainLooper()).idle()
        // The tag given to show is looked up again; null means the sheet was removed from the
        // manager.
        assertNull(screens.findFragmentByTag("AllListDetailsFragment"))
    }
}
