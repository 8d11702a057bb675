/*
 * Builds the announcement view model for the Android lifecycle library. When create runs, it
 * resolves the announcement repository from the DI module it was given and passes that repository
 * into a new AnnouncementViewModel.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementViewModel

class AnnouncementViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // The repository comes from the module's provide call, not from paramsHolder. The call is
        // made again on every create and is given a newly constructed ParametersHolder.
        val announcementRepository = module.provide<AnnouncementRepository>(
            createKey("", AnnouncementRepository::class.java),
            ParametersHolder()
        )
        return AnnouncementViewModel(
            announcementRepository
        ) as T
    }
}
