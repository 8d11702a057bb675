/*
 * Tracks completed checkout steps as a bitmask in which each step's progressiveFlowOrder is its
 * bit. setStepCompleted ORs a bit in, and getNextStep and isProgressiveFlowCompleted read the
 * mask.
 */
package com.gg.uma.feature.progressiveflow

class ProgressiveFlowController(private var stepsCompleted: Int) {

    fun setStepCompleted(completedStep: ProgressiveFlowSteps) {
        stepsCompleted = (stepsCompleted or completedStep.progressiveFlowOrder)
    }

    fun isStepCompleted(step: ProgressiveFlowSteps): Boolean {
        return (stepsCompleted and step.progressiveFlowOrder) != 0
    }

    /**
     * Scans steps in declaration order for the first uncompleted one with a larger bit; e.g. with
     * 5 completed, starting from ADDRESS gives CDP. PAYMENT_CVV never follows PAYMENT_CREDITCARD,
     * because its bit 8 is not larger.
     */
    fun getNextStep(currentStep: ProgressiveFlowSteps, isProgressiveFlow: Boolean): ProgressiveFlowSteps = if (isProgressiveFlow) {
        var step: ProgressiveFlowSteps? = null
        for (nextStep: ProgressiveFlowSteps in ProgressiveFlowSteps.values()) {
            if (nextStep.progressiveFlowOrder > currentStep.progressiveFlowOrder && !isStepCompleted(nextStep)) {
                step = nextStep
                break
            }
        }
        step ?: ProgressiveFlowSteps.NONE
    } else {
        ProgressiveFlowSteps.NONE
    }

    fun isProgressiveFlowCompleted(): Boolean {
        for (steps: ProgressiveFlowSteps in ProgressiveFlowSteps.values()) {
            if (steps.progressiveFlowOrder != 0 && ((stepsCompleted and steps.progressiveFlowOrder) == 0))
                return false
        }
        return true
    }

}
