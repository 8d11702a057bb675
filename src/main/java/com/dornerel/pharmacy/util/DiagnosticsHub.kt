package com.dornerel.pharmacy.util

/**
 * The logger that the pharmacy network layer reports to.
 */
object DiagnosticsHub
