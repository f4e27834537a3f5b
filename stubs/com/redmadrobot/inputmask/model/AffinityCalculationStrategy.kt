// Stands in for com.redmadrobot.inputmask.model.AffinityCalculationStrategy (input-mask-android,
// not served on Maven Central): how a mask is picked among the primary and affine formats.
package com.redmadrobot.inputmask.model

enum class AffinityCalculationStrategy {
    WHOLE_STRING,
    PREFIX,
    CAPACITY,
    EXTRACTED_VALUE_CAPACITY
}
