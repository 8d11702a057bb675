package com.dornerel.pharmacy.handler

import com.dornerel.pharmacy.network.CommunicationService

/**
 * Handles the pharmacy requests of the older screens over the communication service.
 */
class PharmacyHandler(
    private val communicationService: CommunicationService,
) : IPharmacyHandler
