/*
 * Wraps a string in a new WorkTag on each property read.
 */
package me.lanleza.internal.infra.scheduler

internal val String.asWorkTag: WorkTag get() = WorkTag(this)
