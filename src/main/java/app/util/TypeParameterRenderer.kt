package app.util

import mj.m_2
import mj.o_2

abstract class TypeParameterRenderer : m_2 {

    companion object {

        /**
         * An OUT parameter whose a() returns "T" renders as "out T". Other variances add no
         * prefix.
         */
        fun render(typeParameter: m_2): String = buildString {
            when (typeParameter.s()) {
                o_2.IN -> append("in ")
                o_2.OUT -> append("out ")
                else -> {}
            }
            append(typeParameter.a())
        }
    }
}
