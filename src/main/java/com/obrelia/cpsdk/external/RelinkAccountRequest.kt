/*
 * Declares a class with no properties, constructor parameters or behaviour.
 */
package com.obrelia.cpsdk.external

class RelinkAccountRequest
