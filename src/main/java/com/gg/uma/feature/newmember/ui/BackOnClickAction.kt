/*
 * Named () -> Unit wrapper whose invoke forwards each call to the wrapped lambda.
 */
package com.gg.uma.feature.newmember.ui

private class BackOnClickAction(private val backOnClickAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        backOnClickAction()
    }
}
