/*
 * A variable descriptor that also reports whether it has a setter.
 */
package app.descriptors

import annotations.VariableDescriptor

interface SetterAwareDescriptor : VariableDescriptor {
    fun hasSetter(): Boolean
}
