package com.dornerel.pharmacy.di

import org.koin.core.module.Module

/**
 * Module containing the legacy dependencies
 */
val legacyDependencies: Module.() -> Unit = {
    single { FeatureToggleProviderDefinition(this, it) }

    single { AppointmentsRepositoryDefinition(this, it) }

    single { ExperienceFragmentRepositoryDefinition(this, it) }

    single { CovidTestInfoRepositoryDefinition(this, it) }

    single { VaccineDisplayStrategyDefinition(this, it) }

    single { HepBAdditionalInfoRepositoryDefinition(this, it) }

    single { EncryptedPreferencesProviderDefinition(this, it) }
}
