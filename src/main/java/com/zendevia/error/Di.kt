package com.zendevia.error

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.error.internal.ErrorReporter

/**
 * One reporter per scope: what its parts report reaches the listeners of the scope's view.
 * Declared with a getter, so each scope gets its own.
 */
val errorReportingServiceScopedModule: DiModule
    get() = module {
        singleProvide<ErrorReporter> { ErrorReporter() }
        singleProvide<FwErrorReporter> { provide<ErrorReporter>() }
        singleProvide<FwErrorObservable> { provide<ErrorReporter>() }
    }
