/*
 * Empty marker interface that BuildData and DeviceIdProvider extend to tag themselves.
 */
package me.lanleza.internal.infra.utils.core

interface DiProvidable
