/*
 * Stateless singleton () -> Unit whose invoke has an empty body and no effect.
 */
package com.gg.uma.feature.newmember.ui

private object PreviewReferAndEarnViewCallback3: () -> Unit {
    override fun invoke() {

    }
}
