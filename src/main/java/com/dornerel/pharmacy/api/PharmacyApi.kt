package com.dornerel.pharmacy.api

import android.content.Context
import com.dornerel.pharmacy.di.PharmacyKoinContext
import com.dornerel.pharmacy.di.apiDependencies
import com.dornerel.pharmacy.di.coreDependencies
import com.dornerel.pharmacy.di.legacyDependencies
import com.dornerel.pharmacy.util.Util
import java.io.Closeable
import java.io.IOException

interface PharmacyApi : Closeable {

    /**
     * Creates a staged user on the pharmacy system.
     *
     * @param firstName required.
     * @param lastName required.
     * @param email required.
     * @param dob required.
     * @param phone required.
     * @param nickName nickname of user. optional.
     *
     * @return the [CreateStagedUserResponse].
     */
    suspend fun createStagedUser(
        firstName: String,
        lastName: String,
        email: String,
        dob: String,
        phone: String,
        nickName: String? = null
    ): CreateStagedUserResponse

    /**
     * Gets the user status from the pharmacy system.
     *
     * @return the [GetUserStatusResponse].
     */
    suspend fun getUserStatus(): GetUserStatusResponse

    companion object {
        /**
         * Mutable, so the module list can be swapped before getInstance starts the context. The
         * repository behind the API takes its grocery token repository from legacyDependencies.
         */
        var dependencies = arrayOf(coreDependencies, apiDependencies, legacyDependencies)

        fun getInstance(applicationContext: Context): PharmacyApi {
            // The application context is used so the Koin context does not hold an Activity; the
            // given context is the fallback when it returns null.
            return with(applicationContext.applicationContext ?: applicationContext) {
                Util.plantTimberDebug()
                PharmacyKoinContext.startModules(dependencies, applicationContext = this)
                    .koin._scopeRegistry.rootScope.get(PharmacyApi::class) as PharmacyApi
            }
        }

        @Throws(IOException::class)
        fun close() {
            // Does nothing when no Koin context has been started.
            PharmacyKoinContext.getOrNull()?.koin?._scopeRegistry?.rootScope?.get<PharmacyApi>(PharmacyApi::class)?.close()
        }

        /**
         * Stops the pharmacy Koin context when the given [api] is the instance held by its root scope.
         */
        internal fun cleanup(api: PharmacyApi) {
            // Only the instance held by the root scope stops the context, so closing any other
            // instance leaves it running.
            if (api == PharmacyKoinContext.getOrNull()?.koin?._scopeRegistry?.rootScope?.get<PharmacyApi>(PharmacyApi::class)) {
                PharmacyKoinContext.stop()
            }
        }
    }
}
