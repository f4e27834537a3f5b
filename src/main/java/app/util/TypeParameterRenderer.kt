package app.util

import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVariance

abstract class TypeParameterRenderer : KTypeParameter {

    companion object {

        /**
         * An OUT parameter whose name is "T" renders as "out T". Other variances add no
         * prefix.
         */
        fun render(typeParameter: KTypeParameter): String = buildString {
            when (typeParameter.variance) {
                KVariance.IN -> append("in ")
                KVariance.OUT -> append("out ")
                else -> {}
            }
            append(typeParameter.name)
        }
    }
}
