package com.raltetia.data.api

import kotlinx.coroutines.CoroutineScope

/**
 * What the data layer hands to the components built on it.
 */
interface DataProvider {
    fun getLayoutRepository(): RoktLayoutRepository

    fun getEventRepository(): RoktEventRepository

    fun getRoktSignalViewedRepository(): RoktSignalViewedRepository

    fun getRoktSignalTimeOnSiteRepository(): RoktSignalTimeOnSiteRepository

    fun getDiagnosticRepository(): RoktDiagnosticRepository

    fun getTimingsRepository(): RoktTimingsRepository

    fun getInitRepository(): RoktInitRepository

    fun getFontRepository(): RoktFontRepository

    fun getRoktCoroutineApplicationScope(): CoroutineScope

    fun getBaseUrl(): String

    fun getHeader(): String
}
