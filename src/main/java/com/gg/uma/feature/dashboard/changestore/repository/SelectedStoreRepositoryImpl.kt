/*
 * Implements SelectedStoreRepository by inheriting all behavior from BaseUserSessionRepository,
 * passing the context and system preferences through unchanged.
 */
package com.gg.uma.feature.dashboard.changestore.repository

import android.content.Context
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.UMASystemPreference

class SelectedStoreRepositoryImpl(context: Context, systemPreference: UMASystemPreference) :
    BaseUserSessionRepository(context, systemPreference), SelectedStoreRepository
