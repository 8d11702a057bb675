/*
 * Holds a log tag equal to HomeFragment's simple class name.
 */
package com.gg.uma.feature.dashboard.home.ui

val TAG: String = HomeFragment::class.java.simpleName
