/*
 * Declares a marker interface with no members, so implementing it adds no behavior.
 */
package me.lanleza.ipssdk.common.utils.models

interface PostProcessable
