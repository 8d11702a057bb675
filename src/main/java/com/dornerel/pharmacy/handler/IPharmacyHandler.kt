package com.dornerel.pharmacy.handler

/**
 * Handles the pharmacy requests of the older screens.
 */
interface IPharmacyHandler
