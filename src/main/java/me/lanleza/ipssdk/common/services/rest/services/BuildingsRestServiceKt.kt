/*
 * Declares an empty public class with no members or behavior.
 */
package me.lanleza.ipssdk.common.services.rest.services

class BuildingsRestServiceKt
