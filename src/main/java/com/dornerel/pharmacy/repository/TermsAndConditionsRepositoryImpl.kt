package com.dornerel.pharmacy.repository

import com.dornerel.pharmacy.api.PharmacyApi

/**
 * The pharmacy terms and conditions, read through the pharmacy API.
 */
class TermsAndConditionsRepositoryImpl(
    private val pharmacyApi: PharmacyApi,
) : ITermsAndConditionsRepository
