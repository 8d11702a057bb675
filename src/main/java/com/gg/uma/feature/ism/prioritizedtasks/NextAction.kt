/*
 * A single boolean answer telling the task runner whether to continue.
 */
package com.gg.uma.feature.ism.prioritizedtasks

interface NextAction {

    fun shouldProceed(): Boolean

}
