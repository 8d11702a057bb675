package me.lanleza.positioningengine.ondevice.util.locationReporter

internal class LocationReporterFactoryImpl : LocationReporterFactory
