// Stand-in for the positioning engine's on-device ML model, which is not in the tree: it takes no
// input and answers no prediction, so the engine code that asks it gets nothing to position with.
package me.lanleza.positioningengine.config

import me.lanleza.positioningengine.ondevice.ml.MlModel

class DefaultMlModel : MlModel {
    override val inputSize: Int = 0

    override fun predict(rawInput: FloatArray): DoubleArray? = null

    override fun close() = Unit
}
