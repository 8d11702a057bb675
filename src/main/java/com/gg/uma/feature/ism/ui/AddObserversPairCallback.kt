/*
 * Singleton function object that accepts a pair of strings and returns Unit.
 */
package com.gg.uma.feature.ism.ui

object AddObserversPairCallback : Function1<Pair<String, String>, Unit> {
    override fun invoke(pair: Pair<String, String>) {

    }
}
