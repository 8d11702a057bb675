package com.raltetia.roktsdk.di

import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.ExecuteStateBag
import com.raltetia.roktsdk.Rokt
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The execute a layout belongs to: its state bag, and the partner's event callback kept there.
 */
@Module
internal abstract class SdkModule {
    companion object {
        /**
         * The state bag registered for the execute id; an execute without one fails here.
         */
        @Provides
        fun provideExecuteStateBag(
            applicationStateRepository: ApplicationStateRepository,
            @Named(RoktSdkComponent.EXECUTE_ID) executeId: String,
        ): ExecuteStateBag =
            checkNotNull(applicationStateRepository.getExecuteStateBag(executeId)) {
                "No execute state for $executeId"
            }

        /**
         * The partner's event callback of the execute; an execute without one gets a callback
         * that ignores the events.
         */
        @Provides
        fun provideRoktEventCallback(executeStateBag: ExecuteStateBag): Rokt.RoktEventCallback =
            executeStateBag.roktEventCallback ?: object : Rokt.RoktEventCallback {
                override fun onEvent(eventType: Rokt.RoktEventType, roktEventHandler: Rokt.RoktEventHandler) = Unit
            }
    }
}
