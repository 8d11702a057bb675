package com.raltetia.api

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.raltetia.core.compose.FeatureEntry
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract

/**
 * The marketing offer feature: the offers of a layout shown one route per offer in a navigation
 * graph.
 */
interface MarketingEntry : FeatureEntry {

    /**
     * Registers the offer screen in the graph of scope. onEvent gets the events of the offer's
     * own components, containerEventHandler those the offer raises for its container.
     */
    // Its own JVM name: erased, it has the signature of FeatureEntry's NavGraphBuilder.composable.
    @Suppress("LongParameterList", "INAPPLICABLE_JVM_NAME")
    @JvmName("composableInScope")
    fun composable(
        scope: NavGraphBuilder,
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, @JvmSuppressWildcards FeatureEntry>,
        partnerAppConfigMode: PartnerAppConfigMode?,
        onEvent: (BaseContract.Event) -> Unit,
        containerEventHandler: (BaseContract.Event) -> Unit,
    )

    /**
     * The route of the offer at offerIndex.
     */
    fun destination(offerIndex: Int): String
}
