/*
 * Adds a host fragment that plays the browse page's role. It implements both the click listener
 * and the category-event listener the sheet is given. A recipe sheet for one tile is built, and
 * recreated turns it into the sheet the test works with. That sheet is shown in the host's child
 * fragment manager. Its recipes are read, and a click is passed through it; the pick must land in
 * the host's list.
 */
package com.gg.uma.feature.browse.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.recreated
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.listeners.OnCategoryEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows the categories sheet as the browse page does, and takes the recipe picked in it. */
class CategoriesSheetHostFragment : Fragment(), OnClick<BaseUiModel>, OnCategoryEventListener {
    /**
     * Every model passed to onClick is appended in order, nulls included, so the test sees exactly
     * what the sheet forwarded.
     */
    val picked = mutableListOf<BaseUiModel?>()
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        picked += dataModel
    }
    /**
     * Both category callbacks are left empty; the host only has to implement the listener.
     */
    override fun onCategoryTileImageLoaded(aemZoneUiModel: AEMZoneUiModel) {}
    override fun onCategoryCarouselViewLoaded(carouselView: RecyclerView, categoryModelList: List<AEMZoneUiModel>, isCategoriesFromViewAll: Boolean) {}
}

/** The shop-by-recipe sheet recreated by the system after a rotation: it still has its recipes, and a recipe picked in it still reaches the page. */
@RunWith(ProcessStartRunner::class)
class CategoriesV2BottomSheetRecreateTest {

    @Test
    fun recreatedSheetKeepsItsRecipesAndDeliversThePick() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = CategoriesSheetHostFragment()
        // The host is committed at once so that its child fragment manager is usable before the
        // sheet is built and shown.
        activity.supportFragmentManager.beginTransaction().add(host, "browse").commitNow()
        val shown = CategoriesV2BottomSheet.newInstanceForRecipe(
            listOf(AEMZoneUiModel(title = "Weeknight dinners", uiType = R.layout.viewholder_aem_category_tiles_item)), host, host)

        // The recreated sheet, not the one built above, is shown and checked. The recipes and the
        // link to the host must therefore survive recreation.
        val sheet = recreated(host.childFragmentManager, shown)
        sheet.show(host.childFragmentManager, "CategoriesV2BottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        // single fails if the recreated sheet holds no recipe or more than one.
        val recipe = sheet.recipeList.orEmpty().single()
        assertEquals("Weeknight dinners", recipe.title)
        // The clicked view is a bare View; only the model is compared in the host's list.
        sheet.onClick(View(activity), recipe)
        assertEquals(listOf(recipe), host.picked)
    }
}
