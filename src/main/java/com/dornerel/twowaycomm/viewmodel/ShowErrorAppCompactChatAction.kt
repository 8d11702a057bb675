package com.dornerel.twowaycomm.viewmodel

import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShowErrorAppCompactChatAction(private val viewModel: TwoWayCommChatViewModel) : () -> Unit {
        override fun invoke() {
            // The client is created on the IO dispatcher, off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
            logDebug(
                "two_way_client_creation",
                "client created from showErrorForAppCompactChat",
                true
            )
            // showError is true, so a failed retry shows the error again; the client is built from the
            // repository's module config.
            viewModel.createClientAppCompact(moduleConfig = TwoWayCommRepository.getModuleConfig(), showError = true)
            }
        }
}
