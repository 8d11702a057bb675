package com.zendevia.shopping.internal.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

/**
 * The state and the events that the shopping screens of one player share.
 */
internal class SharedViewModel {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val mutableState: MutableStateFlow<SharedState?> = MutableStateFlow(SharedState())

    val state: StateFlow<SharedState?> = mutableState

    @JvmField
    val stateFlow: StateFlow<SharedState?> = mutableState

    private val _events = MutableSharedFlow<ShoppingEvent>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<ShoppingEvent> = _events.asSharedFlow()

    private val _navigation = MutableSharedFlow<com.zendevia.shopping.ShoppingEvent>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * What the user did in the screens, for the player that shows them to report.
     */
    val navigation: Flow<com.zendevia.shopping.ShoppingEvent> = _navigation.asSharedFlow()

    fun reportShoppingEvent(event: com.zendevia.shopping.ShoppingEvent) {
        _navigation.tryEmit(event)
    }

    /**
     * Set when what the screens show changed while they were not visible; [refresh] shows it
     * again.
     */
    @JvmField
    var isRefreshNeeded: Boolean = false

    /**
     * Sends [event] to the screens; null is not sent.
     */
    fun sendEvent(event: ShoppingEvent?) {
        if (event != null) {
            _events.tryEmit(event)
        }
    }

    fun refresh() {
        isRefreshNeeded = false
        sendEvent(RefreshEvent.INSTANCE)
    }

    /**
     * After an option value was chosen: the options screen has done its work, so the screens go
     * back to the product.
     */
    fun onSelectionChanged() {
        mutableState.update { state -> state?.copy(selectedAttribute = null) }
        sendEvent(CloseEvent.INSTANCE)
    }

    /**
     * Back on the product list: no product is open any more.
     */
    suspend fun resetScreen() {
        mutableState.update { state ->
            state?.copy(selectedProduct = null, selectedOptions = emptyMap(), selectedAttribute = null)
        }
    }

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
