/*
 * Deprecated copy helpers, plus null helpers: unwrap throws a supplied exception, default
 * substitutes a fallback.
 */
package me.lanleza.internal.infra.utils.core

@Deprecated("Use .toList() from kotlin instead")
fun <T> Collection<T>.copyOf(): Collection<T> = mutableListOf<T>().also {
    it.addAll(this)
}

@Deprecated("Use .toMutableList() from kotlin instead")
fun <T> Collection<T>.mutableCopyOf(): MutableCollection<T> = mutableListOf<T>().also {
    it.addAll(this)
}

@Deprecated("Use .toList() from kotlin instead")
fun <T> List<T>.copyOf(): List<T> = mutableListOf<T>().also {
    it.addAll(this)
}

@Deprecated("Use .toMutableList() from kotlin instead")
fun <T> List<T>.mutableCopyOf(): MutableList<T> = mutableListOf<T>().also {
    it.addAll(this)
}

/**
 * The otherwise lambda runs only when the receiver is null.
 */
fun <T: Any> T?.unwrap(otherwise: () -> Exception): T {
    this?.let {
        return it
    } ?: throw otherwise.invoke()
}

/**
 * For example, null default 5 gives 5, and 3 default 5 gives 3.
 */
infix fun <T: Any> T?.default(o: T): T {
    return this ?: o
}
