/*
 * Defines a contract for a flow of Unit signals that carry no data.
 */
package com.gg.uma.feature.clip.usecase

import kotlinx.coroutines.flow.Flow

interface FirstOfferClipUseCase {
    fun observeFirstOfferClip(): Flow<Unit>
}
