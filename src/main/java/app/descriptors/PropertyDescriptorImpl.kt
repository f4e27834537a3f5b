/*
 * Builds a declared property descriptor from its accessor descriptors and the property it
 * overrides, passing everything to PropertyDescriptorBase at construction.
 */
package app.descriptors

import declarations.CallableMemberDescriptor
import declarations.DeclarationDescriptor
import declarations.PropertyAccessorDescriptor
import declarations.PropertyDescriptor
import annotations.Annotations

/**
 * Takes the getter's name, kind and source, whether a setter exists, and overriddenProperty's
 * const flag, and uses empty annotations.
 */
class PropertyDescriptorImpl(
    ownerDescriptor: DeclarationDescriptor,
    private val getterMethod: PropertyAccessorDescriptor,
    private val setterMethod: PropertyAccessorDescriptor?,
    private val overriddenProperty: PropertyDescriptor
) : PropertyDescriptorBase(
    ownerDescriptor, Annotations.EMPTY, getterMethod.name,
    getterMethod.kind, setterMethod != null, overriddenProperty.isConst, getterMethod.source, null, CallableMemberDescriptor.Kind.DECLARATION, false, null
)
