package com.dornerel.pharmacy.repository

/**
 * The pharmacy terms and conditions that the user accepts.
 */
interface ITermsAndConditionsRepository
