package com.raltetia.data.api

/**
 * Sends the time-on-site signal of a session; the implementation reports on its own as the app
 * goes to the background.
 */
interface RoktSignalTimeOnSiteRepository
