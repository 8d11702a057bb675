// Stand-in for observeAsState of compose runtime-livedata (androidx.compose.runtime:runtime-
// livedata), which the registry serves only at 1.11+, too new for the compose 1.7.6 family the
// build uses: the LiveData is observed while the caller stays in the composition, and each value it
// posts becomes the state's value.
package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Starts from the LiveData's current value, null while it has none. */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(value)

/** Starts from [initial] until the LiveData posts a value. */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
