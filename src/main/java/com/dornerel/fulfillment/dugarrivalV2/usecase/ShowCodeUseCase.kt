/*
 * Declares a suspending call that reports whether a store check-in event update succeeded.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

interface ShowCodeUseCase {
    suspend fun updateStoreCheckInEvent(): Boolean
}
