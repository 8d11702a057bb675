/*
 * Finds the last fragment the activity's support manager lists, else null.
 */
package com.dornerel.pharmacy.util

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.getTopFragment() = supportFragmentManager.fragments.lastOrNull()
