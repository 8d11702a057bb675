package com.obrelia.util.dagger

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Handles a named event for the given activity and returns whether it was handled.
 */
interface EventHandler {
    /**
     * bundle is non-null, so callers pass a Bundle even for events without data.
     */
    fun handleEvent(activity:AppCompatActivity, eventName:String, bundle: Bundle) : Boolean
}
