/*
 * Callback that sets a request builder's URL from a shared reference, reading its value when
 * called rather than when created.
 */
package me.lanleza.ipssdk.realtime.services.rest

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import me.lanleza.internal.infra.rest.RequestBuilder

internal class SetUrlFromRef(
    private val urlRef: Ref.ObjectRef<String>,
) : Lambda<Unit>(1), Function1<RequestBuilder, Unit> {
    override fun invoke(builder: RequestBuilder) {
        builder.url(urlRef.element)
    }
}
