package com.dornerel.pharmacy.util

import kotlinx.coroutines.CoroutineDispatcher

/*
* Supplies the coroutine dispatchers to run work on.
* */
interface DispatcherProvider {
    /**
     * Implementations pick each dispatcher, so these need not be the standard Dispatchers objects.
     */
    val main: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
