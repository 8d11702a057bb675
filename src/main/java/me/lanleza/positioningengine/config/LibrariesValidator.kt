/*
 * Contract for deciding whether the engine may run, based on the validation strategy in the
 * specific engine config.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataModel.engine.SpecificEngineConfig

internal interface LibrariesValidator : DiProvidable {
    fun validateLibraries(engineConfig: SpecificEngineConfig): ValidationResult

    enum class ValidationResult { VALID, INVALID }
}
