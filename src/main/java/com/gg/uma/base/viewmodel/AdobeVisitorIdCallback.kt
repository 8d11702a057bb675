package com.gg.uma.base.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine only once a non-null visitor id arrives.
class AdobeVisitorIdCallback(
    private val cont: CancellableContinuation<String>
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        // A null id is dropped, so the caller stays suspended until cancelled.
        s?.let { cont.resume(it) }
    }
}
