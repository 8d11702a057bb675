package com.raltetia.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A screen's view model: events come in through setEvent, the state goes out through viewState
 * and one-off effects through effect. A failure in safeLaunch goes to handleError, which shows
 * it as BaseViewState.Error.
 */
abstract class BaseViewModel<Event, State, Effect> : ViewModel() {
    private val mutableViewState = MutableStateFlow<BaseViewState<State>>(BaseViewState.Loading)
    val viewState: StateFlow<BaseViewState<State>> = mutableViewState.asStateFlow()

    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    fun setEvent(event: Event) {
        safeLaunch { handleEvents(event) }
    }

    protected abstract suspend fun handleEvents(event: Event)

    protected fun setSuccessState(state: State) {
        mutableViewState.value = BaseViewState.Success(state)
    }

    protected fun setEffect(builder: () -> Effect) {
        viewModelScope.launch { effectChannel.send(builder()) }
    }

    open fun handleError(exception: Throwable) {
        mutableViewState.value = BaseViewState.Error(exception)
    }

    protected fun safeLaunch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(exceptionHandler, block = block)
    }

    /**
     * For work whose failure must not reach handleError again (such as reporting an error).
     */
    protected fun safeLaunchWithCatch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            runCatching { block() }
        }
    }

    /**
     * Collects the flow, handing each value to onSuccess; a failure of the flow goes to
     * handleError.
     */
    protected suspend fun <T> Flow<T>.call(onSuccess: suspend (T) -> Unit) {
        catch { handleError(it) }.collect { onSuccess(it) }
    }
}
