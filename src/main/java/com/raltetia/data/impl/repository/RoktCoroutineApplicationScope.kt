package com.raltetia.data.impl.repository

import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.data.api.RoktDiagnosticRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's application-wide scope, on the main dispatcher: one failing job does not cancel the
 * others, and an uncaught failure is reported as a diagnostic from the diagnostic scope.
 */
@Suppress("UnusedPrivateProperty")
internal class RoktCoroutineApplicationScope @Inject constructor(
    @param:RoktDispatcher(niaDispatcher = RoktDispatchers.MAIN)
    private val mainDispatcher: CoroutineDispatcher,
    private val diagnosticRepository: RoktDiagnosticRepository,
    private val diagnosticScope: CoroutineScope,
    private val roktLifeCycleObserver: RoktLifeCycleObserver,
) : CoroutineScope {

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        diagnosticScope.launch {
            diagnosticRepository.postDiagnostics(
                DiagnosticErrorTypeModel.ERROR,
                throwable.stackTraceToString(),
            )
        }
    }

    override val coroutineContext: CoroutineContext = SupervisorJob() + mainDispatcher + exceptionHandler
}
