package com.gg.uma.feature.wallet.viewmodel

/**
 * These are identifiers for the screen's two API calls, counted by TOTAL_APIS_ON_SCREEN.
 */
private const val API_MYLIST = 200
private const val API_ECOM = 100
private const val TOTAL_APIS_ON_SCREEN = 2
