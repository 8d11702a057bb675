package com.dornerel.pharmacy.network

import com.fasterxml.jackson.databind.ObjectMapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.util.DiagnosticsHub

/**
 * Talks to the pharmacy data engine at serviceUrl with the user's grocery token, mapping JSON with
 * the pharmacy object mapper and logging to customLogger.
 */
class CommunicationService(
    val serviceUrl: String,
    private val groceryTokenRepository: IGroceryTokenRepository,
    private val banner: Banners,
    private val customLogger: DiagnosticsHub,
    private val pharmacyObjectMapper: ObjectMapper,
)
