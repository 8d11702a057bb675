/*
 * Hosts the menu SDK's fragment: onCreate gives MenuSdk the application and a support object built
 * from the resolved inputs and an analytics bundle, and only then runs the base fragment's
 * onCreate. Inputs come from the constructor or, when those are null, from saved state, and are
 * mirrored into fields that onSaveInstanceState writes back. While the fragment's view exists, the
 * activity's action bar is hidden, and onViewCreated sends a screen-load state for the clicked
 * recipe tile. onDestroy shows the action bar again and resets the status bar color.
 */
package com.gg.uma.feature.menu.ui

import aci.menu.MenuFragment
import aci.menu.MenuSdk
import android.os.Bundle
import android.view.View
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.menu.UmaMenuSupportImpl
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Every parameter has a default, so a no-arg constructor exists. An instance the framework
 * recreates through it gets null for all three values, so onCreate falls back to the copies
 * saved in onSaveInstanceState.
 */
class ProjectMenuFragment(
    val mealsPushSection: String? = null,
    private val navData: String? = null,
    private val recipeId: String? = null,
) : MenuFragment() {

    /**
     * Resolved copies of the inputs, kept so onSaveInstanceState can persist them even when the
     * constructor values are null.
     */
    private var menuMealsPushSection: String? = null
    private var menuNavData: String? = null
    private var menuRecipeId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both SDK calls come before super.onCreate, so the SDK is configured by the time
        // MenuFragment's own onCreate runs.
        MenuSdk.setApplication(requireActivity().application)
        val context = requireActivity().applicationContext
        val activity = requireActivity()
        // The constructor value wins, and the saved copy is used only when it is null, as after
        // recreation.
        val mealsPushSectionRef = mealsPushSection ?: savedInstanceState?.getString(KEY_MEALS_PUSH_SECTION)
        val navDataRef = navData ?: savedInstanceState?.getString(KEY_NAV_DATA)
        val recipeIdRef = recipeId ?: savedInstanceState?.getString(KEY_RECIPE_ID)
        menuMealsPushSection = mealsPushSectionRef
        menuNavData = navDataRef
        menuRecipeId = recipeIdRef
        val bundle = Bundle().apply {
            putString(DataKeys.BANNER_TITLE.toString(), arguments?.getString(DataKeys.BANNER_TITLE.toString()))
            putString(DataKeys.RANK.toString(), arguments?.getString(DataKeys.RANK.toString()))
            putString("sf.carousel", arguments?.getString("sf.carousel"))
            // When navDataRef is non-null, the next call writes the same value again; when it is
            // null, the key holds null.
            putString("sf.nav", navDataRef)
            setAnalyticsBundleBasedOnNavData(navDataRef, this)
            putParcelable("aem_zone_model", arguments?.getParcelable("aem_zone_model"))
        }
        // The support object gets the resolved section and recipe id together with the bundle
        // built above.
        MenuSdk.setSupport(UmaMenuSupportImpl(context, activity, mealsPushSectionRef, bundle, recipeIdRef))
        super.onCreate(savedInstanceState)
    }

    override fun getLoadingColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.coreui_main_primary)
    }

    /**
     * These keys are the ones onCreate reads, so a recreated instance gets the same values back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MEALS_PUSH_SECTION, menuMealsPushSection)
        outState.putString(KEY_NAV_DATA, menuNavData)
        outState.putString(KEY_RECIPE_ID, menuRecipeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity?)?.supportActionBar?.hide()
        triggerTrackStateForRecipeTileClick()
    }

    override fun onDestroy() {
        (activity as MainActivity?)?.supportActionBar?.show()
        activity?.setStatusBarColor()
        super.onDestroy()
    }

    private fun triggerTrackStateForRecipeTileClick() {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        val industryName =
            arguments?.getString("clicked_recipe_tile_name")?.lowercase(Locale.ROOT)
        // getInt gives 0 for a missing key, so this is null only when there are no arguments at
        // all; the check below then drops 0.
        val position = arguments?.getInt("clicked_recipe_tile_position")
        // A null tile name gives a null page path.
        AdobeAnalytics.trackStateWithMap(
            industryName?.let { PagePath("shop", "meals", industryName) },
            ConcurrentHashMap<String, Any>().apply {
                put("sf.action", "screenLoad")
                // For example, tile "Dinner" at position 3 gives
                // "cta:browse:home|recipe-categories|dinner-sp03".
                if (position != null && position > 0)
                    put(
                        "sf.nav",
                        "cta:browse:home|recipe-categories|$industryName-sp${
                            getPositionString(
                                position
                            )
                        }"
                    )
            }
        )
    }

    // Single-digit positions are zero-padded to two characters
    private fun getPositionString(position: Int): String {
        // For example, 7 gives "07" and 12 gives "12"; the caller only passes positive values.
        return if (position in 1..9) {
            "0$position"
        } else {
            position.toString()
        }
    }

    /**
     * For one exact nav value, the subsection and message fields are filled with fixed values; any
     * other value only sets sf.nav.
     */
    private fun setAnalyticsBundleBasedOnNavData(navData: String?, analyticsBundle: Bundle) {
        navData?.let { analyticsBundle.putString("sf.nav", navData) }
        if (navData == "cta:my-items:products|dwell-banner|meal-plans") {
            analyticsBundle.putString("sf.subsection2", "main")
            analyticsBundle.putString("sf.subsection3", "")
            analyticsBundle.putString("sf.usermessages", "")
        }
    }

    /**
     * Shared by onSaveInstanceState and onCreate, so the keys must stay identical in both.
     */
    private companion object {
        const val KEY_MEALS_PUSH_SECTION = "project_menu_meals_push_section"
        const val KEY_NAV_DATA = "project_menu_nav_data"
        const val KEY_RECIPE_ID = "project_menu_recipe_id"
    }
}
