/*
 * Declares the Constants class, which has no members or behaviour.
 */
package com.dornerel.unifiedanalytics

class Constants {
}
