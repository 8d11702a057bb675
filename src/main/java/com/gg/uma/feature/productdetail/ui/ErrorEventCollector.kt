/*
 * Turns each ShowErrorMessage event from a flow into Compose state. It stores the error type
 * before raising the dialog flag, so the dialog opens already showing that type.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventCollector(
    private val errorType: MutableState<MTOCustomCakeImageErrorEnum>, private val showDialog: MutableState<Boolean>
) : FlowCollector<ErrorEvent> {

    override suspend fun emit(value: ErrorEvent) {
        when (value) {
            is ErrorEvent.ShowErrorMessage -> {
                errorType.value = value.type
                showDialog.value = true
            }
        }
    }
}
