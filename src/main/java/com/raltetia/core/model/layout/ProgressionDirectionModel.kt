package com.raltetia.core.model.layout

/**
 * Which way a progress control moves through the offers.
 */
enum class ProgressionDirectionModel {
    Forward,
    Backward,
}
