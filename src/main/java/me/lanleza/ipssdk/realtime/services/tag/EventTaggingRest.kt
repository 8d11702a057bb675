/*
 * Defines only a log tag string that is private to this file.
 */
package me.lanleza.ipssdk.realtime.services.tag

private const val TAG = "TaggingRestService"
