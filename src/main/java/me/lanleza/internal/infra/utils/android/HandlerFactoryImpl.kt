/*
 * Empty implementation of HandlerFactory with no members of its own.
 */
package me.lanleza.internal.infra.utils.android

internal class HandlerFactoryImpl : HandlerFactory
