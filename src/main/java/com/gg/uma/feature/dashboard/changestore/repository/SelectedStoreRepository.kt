/*
 * Declares the repository type for the selected store, adding nothing beyond
 * BaseUserSessionDataRepository.
 */
package com.gg.uma.feature.dashboard.changestore.repository

import com.gg.uma.base.repository.BaseUserSessionDataRepository

interface SelectedStoreRepository : BaseUserSessionDataRepository
