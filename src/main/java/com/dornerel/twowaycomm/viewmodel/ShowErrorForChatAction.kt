package com.dornerel.twowaycomm.viewmodel

import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShowErrorForChatAction(private val model: TwoWayCommChatViewModel) : () -> Unit {
    override fun invoke() {
        // Runs on Dispatchers.IO in viewModelScope, so client creation is cancelled with the view
        // model; needToCreateTwilioClient forces a fresh client.
        model.viewModelScope.launch(Dispatchers.IO) {
            logDebug(
                action = "two_way_client_creation",
                text = "client created from showErrorForChat",
                toSplunk = true
            )
            model.createClient(
                model.chatInitiatedItem,
                model.snackbarConfig,
                needToCreateTwilioClient = true
            )
        }
    }
}
