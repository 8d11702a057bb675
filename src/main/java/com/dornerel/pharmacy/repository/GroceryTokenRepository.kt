/*
 * Produces an endless stream of grocery access tokens and renews each one shortly before its JWT
 * expires. On collection it fetches a token, fetches again with the flag set to true if the first
 * is within five minutes of expiry, and emits it. It then sleeps until five minutes before expiry
 * and repeats. Time comes from the injected provider, and the work runs on the IO dispatcher.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.pharmacy.repository.api.GroceryTokenFetcher
import com.dornerel.pharmacy.util.DispatcherProvider
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GroceryTokenRepository constructor(
    private val currentTimeProvider: ICurrentTimeProvider,
    private val dispatchers: DispatcherProvider,
    private val fetcher: GroceryTokenFetcher
) : IGroceryTokenRepository {

     companion object  {
        /**
         * 5 × 60 × 1000 = 300000 ms, the five-minute margin before expiry.
         */
        private const val expiresSoonDurationInMs: Long = 5L.times(60).times(1000)
    }

    /**
     * The getter builds a new cold flow on each access, so each collector runs its own fetch loop.
     */
    override val groceryTokenFlow: Flow<GroceryAccessToken> get() = flow {
        var token = fetcher.getGroceryToken()

        if (token.expiresSoon) {
            //the initially fetched token may already be expired or about to expire
            token = fetcher.getGroceryToken(true)
        }

        emit(token)

        //By delaying right before the token times out, we ensure whoever collects this flow always has a valid token
        delay(token.getTimeUntilJustBeforeExpirationInMs())

        // Ends only when the collector's coroutine is cancelled.
        while(true) {
            token = fetcher.getGroceryToken(true)
            emit(token)
            delay(token.getTimeUntilJustBeforeExpirationInMs())
        }
    }.flowOn(dispatchers.io)

    /**
     * A token without expiresAt counts as expiring at epoch 0, so it is always treated as expiring
     * soon.
     */
    private val GroceryAccessToken.expirationDate : Date get() = jwt.expiresAt ?: Date(0)

    private fun GroceryAccessToken.getTimeUntilJustBeforeExpirationInMs() : Long {
        val currentDate = currentTimeProvider.now()
        val tokenExpirationDate = expirationDate.time - expiresSoonDurationInMs

        // Example: expiry at 10:30 and now 10:20 gives a target of 10:25, so the wait is 300000
        // ms. Past the target, the wait is clamped to 0.
        return if (currentDate.time > tokenExpirationDate) 0
        else tokenExpirationDate - currentDate.time
    }

    private val GroceryAccessToken.expiresSoon : Boolean get() {
        val currentDate = currentTimeProvider.now()
        val tokenExpirationDate = expirationDate.time - expiresSoonDurationInMs

        return currentDate.time > tokenExpirationDate
    }
}
