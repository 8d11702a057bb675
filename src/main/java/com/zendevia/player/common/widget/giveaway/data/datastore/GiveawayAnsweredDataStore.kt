/*
 * Keeps two in-memory sets of giveaway ids, answered and won, and mirrors each one to key-value
 * storage as a comma-joined string under its own key. Construction loads both sets once. After
 * that, the query methods read only memory, and each store method adds an id and then rewrites
 * that whole set.
 */
package com.zendevia.player.common.widget.giveaway.data.datastore

import com.zendevia.storage.KeyValueStorage

internal class GiveawayAnsweredDataStore(private val storage: KeyValueStorage) {

    private val giveawayAnsweredIds = mutableSetOf<String>()
    private val giveawayWinedIds = mutableSetOf<String>()

    init {
        // Runs at construction so that queries see ids saved earlier; a missing or blank stored
        // value leaves the set empty.
        loadAnsweredGiveaways()?.let(giveawayAnsweredIds::addAll)
        loadWinedGiveaways()?.let(giveawayWinedIds::addAll)
    }

    private fun loadAnsweredGiveaways(): List<String>? {
        val ids = storage.getString(GIVEAWAY_ANSWERED_IDS_KEY)?.takeIf(String::isNotBlank)
        // For example, a stored value of "g1,g2" loads as [g1, g2].
        return ids?.split(",")
    }

    private fun loadWinedGiveaways(): List<String>? {
        val ids = storage.getString(GIVEAWAY_WINED_IDS_KEY)?.takeIf(String::isNotBlank)
        return ids?.split(",")
    }

    private fun storeAnsweredGiveaway(giveawayAnsweredIds: Set<String>) {
        storage.setValue(GIVEAWAY_ANSWERED_IDS_KEY, giveawayAnsweredIds.joinToString(","))
    }

    private fun storeWinedGiveaway(giveawayWinedIds: Set<String>) {
        storage.setValue(GIVEAWAY_WINED_IDS_KEY, giveawayWinedIds.joinToString(","))
    }

    fun isGiveawayAnswered(id: String): Boolean = giveawayAnsweredIds.contains(id)

    fun isGiveawayWined(id: String): Boolean = giveawayWinedIds.contains(id)

    fun storeGiveawayAnswered(id: String) {
        giveawayAnsweredIds.add(id)
        // The full set is written after every add, so adding a duplicate id still rewrites the
        // same string.
        storeAnsweredGiveaway(giveawayAnsweredIds)
    }

    fun storeGiveawayWined(id: String) {
        giveawayWinedIds.add(id)
        storeWinedGiveaway(giveawayWinedIds)
    }

    private companion object {
        private const val GIVEAWAY_ANSWERED_IDS_KEY = "giveaway_answered_ids"
        private const val GIVEAWAY_WINED_IDS_KEY = "giveaway_wined_ids"
    }
}
