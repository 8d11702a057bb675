/*
 * Declares an empty abstract base with no members for subclasses to extend.
 */
package com.obdaria.listservices.listener

abstract class MyListListener {

}
