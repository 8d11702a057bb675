package com.raltetia.data.api

import com.raltetia.core.model.init.InitModel
import kotlinx.coroutines.flow.Flow

interface RoktInitRepository {
    /**
     * Requests the SDK configuration once and emits the mapped answer.
     */
    suspend fun init(): Flow<InitModel>
}
