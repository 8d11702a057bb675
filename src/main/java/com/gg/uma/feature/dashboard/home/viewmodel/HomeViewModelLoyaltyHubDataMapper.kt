/*
 * Creates a new LoyaltyHubDataMapper on each call, using the application context held by the
 * Settings singleton.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.dornerel.mcommerce.android.util.Settings

internal val homeViewModelLoyaltyHubDataMapper: () -> LoyaltyHubDataMapper = { LoyaltyHubDataMapper(Settings.GetSingltone().getAppContext()) }
