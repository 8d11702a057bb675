/*
 * Contract for a model that maps a FloatArray to a nullable DoubleArray.
 */
package me.lanleza.positioningengine.ondevice.ml

interface MlModel {

    val inputSize: Int
    fun predict(rawInput: FloatArray): DoubleArray?
    fun close()

    companion object {
        const val MODEL_FILE_SUFFIX = "config"
    }
}
