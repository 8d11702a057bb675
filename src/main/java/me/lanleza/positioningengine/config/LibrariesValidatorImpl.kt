/*
 * Decides whether the engine may run by applying the config's library validation strategy. SKIP
 * always passes. DENY_SERVICE tries to load the native library "positioning-engine" on its first
 * call, then caches success or failure, so later calls never retry the load.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.services.dataModel.engine.SpecificEngineConfig
import me.lanleza.internal.services.elog.ELog
import me.lanleza.positioningengine.common.di

internal class LibrariesValidatorImpl : LibrariesValidator {

    /**
     * Null means no load has been attempted yet; true or false records the outcome of the single
     * attempt.
     */
    private var librariesLoaded: Boolean? = null
    private val elog = di.inject<ELog>()

    override fun validateLibraries(engineConfig: SpecificEngineConfig): LibrariesValidator.ValidationResult {
        return when (engineConfig.librariesValidationStrategy) {
            SpecificEngineConfig.EngineLibrariesValidationStrategy.SKIP -> {
                LibrariesValidator.ValidationResult.VALID
            }

            SpecificEngineConfig.EngineLibrariesValidationStrategy.DENY_SERVICE -> {
                // The load is attempted once; later calls reuse the stored result
                val librariesLoaded = librariesLoaded
                if (librariesLoaded == null) {
                    // Any Throwable is caught, including linkage errors from a missing or
                    // incompatible native library, so a failed load yields INVALID instead of
                    // propagating.
                    try {
                        System.loadLibrary("positioning-engine");
                        this.librariesLoaded = true
                        LibrariesValidator.ValidationResult.VALID
                    } catch (linkageError: Throwable) {
                        elog.value.e(
                            "EngineDependencyValidat",
                            "Failed to load native libs",
                            mapOf(
                                "errorMessage" to linkageError.message.toString(),
                            )
                        )
                        // Failure is cached as well, so every later DENY_SERVICE call returns
                        // INVALID without trying to load again.
                        this.librariesLoaded = false
                        LibrariesValidator.ValidationResult.INVALID
                    }
                } else {
                    if (librariesLoaded) {
                        LibrariesValidator.ValidationResult.VALID
                    } else {
                        LibrariesValidator.ValidationResult.INVALID
                    }
                }
            }
        }
    }
}
