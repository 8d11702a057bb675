package com.zendevia.di.common

/**
 * Identifies a binding: the qualifier together with the class it is bound under.
 */
data class Key<T : Any>(
    val qualifier: String,
    val clazz: Class<T>
)

/**
 * A null qualifier is the same as the empty one.
 */
fun <T : Any> createKey(qualifier: String?, clazz: Class<T>): Key<T> = Key(qualifier ?: "", clazz)

inline fun <reified T : Any> createKey(qualifier: String = ""): Key<T> = createKey(qualifier, T::class.javaObjectType)
