/*
 * Declares a class with no constructor parameters, fields or methods.
 */
package com.obrelia.cpsdk.external

class CloseAccountRequest {

}
