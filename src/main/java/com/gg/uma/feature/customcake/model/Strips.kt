/*
 * Declares a class with no state, used as the strips field type in Data.
 */
package com.gg.uma.feature.customcake.model

class Strips
