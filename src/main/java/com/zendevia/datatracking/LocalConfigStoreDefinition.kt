package com.zendevia.datatracking

import com.zendevia.datatracking.internal.config.local.LocalConfigStore
import com.zendevia.di.common.ParametersHolder

/**
 * A fresh cache of VAST models for each tracking repository.
 */
internal val localConfigStoreDefinition: (ParametersHolder) -> LocalConfigStore = { LocalConfigStore() }
