package com.zendevia.bus

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Delivers analytics events to the [FwAnalyticCallable] methods of the registered objects, on the
 * main thread.
 */
class FwBus {
    private class Subscription(val subscriber: Any, val method: Method)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Registers every [FwAnalyticCallable] method of [subscriber]; registering it again changes
     * nothing.
     */
    fun register(subscriber: Any) {
        if (subscriptions.any { it.subscriber === subscriber }) return
        var clazz: Class<*>? = subscriber.javaClass
        while (clazz != null && clazz != Any::class.java) {
            clazz.declaredMethods
                .filter { it.isAnnotationPresent(FwAnalyticCallable::class.java) && it.parameterTypes.size == 1 }
                .forEach { method ->
                    method.isAccessible = true
                    subscriptions.add(Subscription(subscriber, method))
                }
            clazz = clazz.superclass
        }
    }

    fun unregister(subscriber: Any) {
        subscriptions.removeAll { it.subscriber === subscriber }
    }

    /**
     * Hands [event] to each registered method whose parameter type it is an instance of.
     */
    fun post(event: Any) {
        val receivers = subscriptions.filter { it.method.parameterTypes[0].isInstance(event) }
        if (receivers.isEmpty()) return
        val deliver = Runnable { receivers.forEach { it.method.invoke(it.subscriber, event) } }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else mainHandler.post(deliver)
    }
}
