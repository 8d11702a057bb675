package com.dornerel.twowaycomm.viewmodel

import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShowErrorForChatAction(private val model: TwoWayCommChatViewModel) : () -> Unit {
    override fun invoke() {
        // Runs on Dispatchers.IO in viewModelScope, so client creation is cancelled with the view
        // model; showError is true, so a failed retry shows the error again.
        model.viewModelScope.launch(Dispatchers.IO) {
            logDebug(
                tag = "two_way_client_creation",
                msg = "client created from showErrorForChat",
                postBreadcrumb = true
            )
            model.createClient(
                model.chatInitiatedItem,
                model.snackbarConfig,
                showError = true
            )
        }
    }
}
