/*
 * Runs as the start action of the experiences flow. It records the request start time, then shows
 * the loading indicator through the callback and through every event listener registered for
 * viewName.
 */
package com.raltetia.roktsdk

import com.raltetia.core.model.layout.ExperienceModel
import kotlinx.coroutines.flow.FlowCollector

internal class ShowLoadingIndicatorCollector(
    private val implementation: RoktInternalImplementation,
    private val callback: Rokt.RoktCallback?,
    private val viewName: String,
) : suspend (FlowCollector<ExperienceModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ExperienceModel>) {
        // Mark the start of the experiences request before showing the loading indicator
        implementation.timingsRepository.setExperiencesRequestStartTime()
        callback?.onShouldShowLoadingIndicator()
        // Listeners are notified after the callback, in the order the repository returns them.
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener -> eventListener.onEvent(RoktEvent.ShowLoadingIndicator) }
    }
}
