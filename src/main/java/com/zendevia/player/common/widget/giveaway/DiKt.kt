/*
 * Registers single-instance providers for the giveaway feature: a player logger, and a store of
 * answered and won giveaway ids that is backed by key-value storage from the same container.
 */
package com.zendevia.player.common.widget.giveaway

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.playerLoggerProvider
import com.zendevia.player.common.widget.giveaway.data.datastore.GiveawayAnsweredDataStore
import com.zendevia.storage.KeyValueStorage

val giveawayFeatureModule: DiModule = module {
    singleProvide<PlayerLogger>("", playerLoggerProvider)
    singleProvide<GiveawayAnsweredDataStore>("") {
        // Resolves KeyValueStorage from the container with no parameters, then hands it to the
        // store.
        val storage = provide(createKey("", KeyValueStorage::class.java), ParametersHolder())
        GiveawayAnsweredDataStore(storage)
    }
}
