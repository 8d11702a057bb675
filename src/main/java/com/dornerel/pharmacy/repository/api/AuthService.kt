package com.dornerel.pharmacy.repository.api

/**
 * Signs the pharmacy calls in.
 */
interface AuthService
