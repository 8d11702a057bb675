/*
 * Defines the contract a feature module implements so a navigation host can register its screens
 * by route. Implementers supply the route and both Composable functions, while arguments and deep
 * links default to empty. The first composable extension registers a destination rendering one
 * instance at index 0. The second stacks viewableOffers instances in a column, passing each its
 * index.
 */
package com.raltetia.core.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract

/**
 * An entry point for a self-contained feature provided by
 * composable screens.
 */
interface FeatureEntry {

    /**
     * route used in the composable navigation graph to navigate to this feature
     */
    val featureRoute: String

    /**
     * optional navigation arguments used in the composable navigation graph
     */
    val arguments: List<NamedNavArgument>
        get() = emptyList()

    /**
     * optional deepLinks used in the composable navigation graph to open this feature
     */
    val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * registers a feature composable within a compose navigation graph
     */
    fun NavGraphBuilder.composable(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, @JvmSuppressWildcards FeatureEntry>,
        partnerAppConfigMode: PartnerAppConfigMode? = null,
        onFeatureDone: (isClosed: Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit
    ) = composable(
        route = featureRoute,
        arguments = arguments,
        deepLinks = deepLinks,
        content = {
            Composable(navController, features, partnerAppConfigMode, it, 0, onFeatureDone, onEvent)
        },
    )

    /**
     * This overload differs from the one above only by viewableOffers, which has no default, so
     * passing that count selects it.
     */
    fun NavGraphBuilder.composable(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, @JvmSuppressWildcards FeatureEntry>,
        partnerAppConfigMode: PartnerAppConfigMode? = null,
        viewableOffers: Int,
        onFeatureDone: (isClosed: Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit
    ) = composable(
        route = featureRoute,
        arguments = arguments,
        deepLinks = deepLinks,
    ) {
        // A top-arranged, start-aligned column stacks the instances vertically in index order.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For 3 this renders indices 0, 1 and 2, and a count of 0 or less leaves the column
            // empty.
            for (i in 0 until viewableOffers) {
                Composable(navController, features, partnerAppConfigMode, it, i, onFeatureDone, onEvent)
            }
        }
    }

    /**
     * Renders the feature for a back stack entry. Index identifies which stacked instance this is,
     * and is always 0 from the single-destination overload. The features map and callbacks arrive
     * unchanged from the registration call.
     */
    @Composable
    fun Composable(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, @JvmSuppressWildcards FeatureEntry>,
        partnerAppConfigMode: PartnerAppConfigMode?,
        backStackEntry: NavBackStackEntry,
        index: Int,
        onFeatureDone: (isClosed: Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit
    )

    /**
     * A second rendering entry that takes a required mode and no navigation state; neither
     * composable extension above calls it.
     */
    @Composable
    fun Composable(
        index: Int,
        mode: PartnerAppConfigMode,
        onFeatureDone: (isClosed: Boolean) -> Unit,
        onEvent: (BaseContract.Event) -> Unit
    )

    companion object {
        // A constant string reachable as FeatureEntry.ARG_OFFER_ID without an implementing
        // instance.
        const val ARG_OFFER_ID = "offerId"
    }
}
