/*
 * Holds the SDK's context, ID provider, traffic-source repository and mutable settings, and serves
 * them as a ScopeComponent whose scope getter reads diScope on each access, so assigning diScope
 * swaps the scope, which starts as an EmptyScope.
 */
package com.zendevia.sdk.internal

import android.content.Context
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.internal.log.SdkLogger
import com.zendevia.utility.UniqueIdProvider
import com.zendevia.viewoptions.ViewOptions
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

internal class SdkComponent(
    val context: Context,
    val idGenerator: UniqueIdProvider,
    val trafficSourceRepository: TrafficSourceRepository,
) : ScopeComponent {
    var viewOptions: ViewOptions? = null
    var logger: SdkLogger? = null

    /**
     * Runs on the main dispatcher, and a failure in one child coroutine does not cancel its
     * siblings or the scope.
     */
    val coroutineScope = MainScope() + SupervisorJob() + CoroutineName("PlayerLauncher")

    var scopeName: String? = null

    var diScope: DiScope = EmptyScope()
    override val scope: DiScope
        get() = diScope
}
