/*
 * Gathers the data layer's repositories, an application coroutine scope and the base URL and
 * header strings into one interface, so a consumer such as the composition local needs to hold
 * only one object.
 */
package com.raltetia.data.api

import kotlinx.coroutines.CoroutineScope

/**
 * What the data layer hands to the components built on it.
 */
interface DataProvider {
    val layoutRepository: RoktLayoutRepository

    val eventRepository: RoktEventRepository

    val roktSignalViewedRepository: RoktSignalViewedRepository

    val roktSignalTimeOnSiteRepository: RoktSignalTimeOnSiteRepository

    val diagnosticRepository: RoktDiagnosticRepository

    val timingsRepository: RoktTimingsRepository

    val initRepository: RoktInitRepository

    val fontRepository: RoktFontRepository

    val roktCoroutineApplicationScope: CoroutineScope

    val baseUrl: String

    val header: String
}
