/*
 * Stateless singleton () -> Unit; its invoke body is empty, so calls change nothing.
 */
package com.gg.uma.feature.newmember.ui

private object InviteButtonClickAction: () -> Unit {
    override fun invoke() {

    }
}
