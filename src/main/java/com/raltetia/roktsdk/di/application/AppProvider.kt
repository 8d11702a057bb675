package com.raltetia.roktsdk.di.application

import com.raltetia.core.di.CommonProvider
import com.raltetia.data.api.DataProvider
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.RoktEventListener

/**
 * Everything the application component offers to the execute components built on it.
 */
interface AppProvider : CommonProvider, DataProvider {
    val applicationStateRepository: ApplicationStateRepository

    val deviceConfigurationProvider: DeviceConfigurationProvider

    val roktEventListenerMap: Map<String, RoktEventListener>
}
