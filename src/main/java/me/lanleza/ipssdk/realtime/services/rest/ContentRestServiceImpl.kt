/*
 * Implements ContentRestService and declares no members of its own.
 */
package me.lanleza.ipssdk.realtime.services.rest

internal class ContentRestServiceImpl : ContentRestService
