/*
 * Declares a read-only flag, isViewContextDying, for implementers to report.
 */
package com.obrelia.util.widget

interface GenericViewContextInterface {
    val isViewContextDying: Boolean
}
