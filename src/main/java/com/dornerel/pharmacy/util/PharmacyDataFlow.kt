package com.dornerel.pharmacy.util

/**
 * The data that the pharmacy screens share while the pharmacy flow runs; one for the whole flow,
 * created when the pharmacy module starts.
 */
interface PharmacyDataFlow
