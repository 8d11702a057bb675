package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.linesOfInterest.LineOfInterest

internal interface LinesOfInterestSource : DiProvidable {

    /**
     * Suspends until the lines for the request are found or an LanlezaError is returned.
     */
    suspend fun fetchLinesOfInterest(request: LineOfInterestRequest): Outcome<List<LineOfInterest>, LanlezaError>
}
