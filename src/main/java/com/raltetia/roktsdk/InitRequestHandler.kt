/*
 * Builds the init flow: each response from the init repository goes through the font manager with
 * the caller's font names and file paths. A failure upstream marks the shared SDK config as failed
 * and posts a diagnostic.
 */
package com.raltetia.roktsdk

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.models.InitState
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktInitRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Singleton
class InitRequestHandler @Inject constructor(
    private val roktInitRepository: RoktInitRepository,
    private val diagnosticRepository: RoktDiagnosticRepository,
    private val fontManager: FontManager,
    private val roktSdkConfig: RoktSdkConfig,
) {
    suspend fun init(fontPostScriptNames: Set<String>, fontFilePathMap: Map<String, String>): Flow<WrappedInitModel> {
        // The catch handler emits nothing, so after an upstream failure the flow completes with no
        // value. Errors thrown later in the map step are not caught here and reach the collector.
        val initFlow = roktInitRepository
            .init()
            .catch { ex ->
                roktSdkConfig.initState = InitState.INIT_FAILED

                diagnosticRepository.postDiagnostics(
                    type = DiagnosticErrorTypeModel.INIT,
                    message = ex.stackTraceToString(),
                )
            }

        // Attach the font information to every init response
        return initFlow.map { initResponse ->
            fontManager.processFonts(
                initResponse = initResponse,
                fontPostScriptNames = fontPostScriptNames,
                fontFilePathMap = fontFilePathMap,
            )
        }
    }
}
