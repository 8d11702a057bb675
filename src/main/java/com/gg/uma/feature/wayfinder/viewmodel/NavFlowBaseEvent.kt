/*
 * Shared marker for every event type emitted on the navigation event flow.
 */
package com.gg.uma.feature.wayfinder.viewmodel

interface NavFlowBaseEvent
