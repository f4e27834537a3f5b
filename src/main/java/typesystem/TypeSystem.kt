/*
 * Declares every operation one implementation must provide over types, type constructors,
 * projections, parameters and descriptors. Members fall into predicates, accessors for arguments,
 * parameters, bounds and supertypes, and builders that derive new types such as nullable,
 * definitely-not-null or intersected ones. Several accessors return nullable results, which
 * callers must check before use.
 */
package typesystem

import inlineclass.InlineClassSupport

/**
 * Implementations must also supply areEqualTypes from TypeEqualityChecker.
 */
interface TypeSystem : TypeEqualityChecker {
	fun asSimpleType(type: SimpleType): KotlinType?
	fun getVariance(arg: TypeProjection): ProjectionKind
	fun isStubType(type: SimpleType): Boolean
	fun getLowerBound(type: KotlinType): Classifier?
	fun getArguments(type: SimpleType): List<TypeProjection>
	fun getTypeProjection(parameter: TypeArgumentSource): TypeParameter
	fun isCapturedType(type: KotlinType): Boolean
	fun getArgument(type: SimpleType, index: Int): TypeProjection
	fun getTypeParameterOf(descriptor: Descriptor): TypeParameterReference
	fun isSameProjection(parameter: TypeParameter, typeConstructor: TypeConstructor): Boolean
	fun isNothingType(typeConstructor: TypeConstructor): Boolean
	fun getConstructorOf(type: SimpleType): TypeConstructor
	/**
	 * May return null, so callers must check before using the intersection.
	 */
	fun intersectTypes(types: List<SimpleType>): SimpleType?
	fun getParameters(typeConstructor: TypeConstructor): List<TypeParameter>
	fun isDenotable(type: SimpleType): Boolean
	fun makeNullable(type: KotlinType): KotlinType
	fun isError(type: SimpleType): Boolean
	fun getParameterCount(typeConstructor: TypeConstructor): Int
	fun isInlineClass(typeConstructor: TypeConstructor): Boolean
	/**
	 * Nullable result, unlike makeNullable, so callers must handle its absence.
	 */
	fun makeDefinitelyNotNull(type: SimpleType): SimpleType?
	fun isTypeParameterDescriptor(type: Descriptor): Boolean
	fun isTypeParameter(typeConstructor: TypeConstructor): Boolean
	fun getTypeArgumentOf(typeParameterReference: TypeParameterReference): TypeProjection
	fun getArgumentCount(type: SimpleType): Int
	/**
	 * Returns a nullable TypeArguments for a type, while getSupertypesOf returns a collection of
	 * simple types for a constructor.
	 */
	fun getSupertypes(type: KotlinType): TypeArguments?
	fun isClassType(typeConstructor: TypeConstructor): Boolean
	fun getProjectionKind(typeParameter: TypeParameter): ProjectionKind
	fun isNullable(type: SimpleType): Boolean
	fun getDeclaration(type: KotlinType): TypeConstructor?
	fun getSupertypesOf(typeConstructor: TypeConstructor): Collection<SimpleType>
	fun getClassDescriptor(type: KotlinType): Descriptor?
	fun getParameterDescriptor(typeConstructor: TypeConstructor): TypeParameter?
	fun withNullability(type: KotlinType, nullable: Boolean): KotlinType
	fun isPrimitiveType(typeConstructor: TypeConstructor): Boolean
	fun isAnyType(type: KotlinType): Boolean
	fun isUnitType(type: KotlinType): Boolean
	/**
	 * createNullableType takes the same TypeCreationContext, and toTypeInfo produces such a
	 * context from a simple type.
	 */
	fun createType(typeInfo: TypeCreationContext): KotlinType
	fun withNullabilityFlag(type: SimpleType, nullable: Boolean): SimpleType
	fun createNullableType(type: TypeCreationContext): KotlinType
	fun getRepresentativeType(parameter: Descriptor): SimpleType
	fun getAnnotationsOf(descriptor: Descriptor?): Annotations
	fun isDynamic(type: KotlinType): Boolean
	fun isFlexible(type: SimpleType): Boolean
	fun getArgumentAt(args: TypeArguments, index: Int): TypeProjection
	fun isInterface(descriptor: Descriptor): Boolean
	fun isPrimitiveArray(type: SimpleType): Boolean
	fun isMarkedNotNull(type: KotlinType): Boolean
	fun isStarProjection(arg: TypeProjection): Boolean
	fun isSingleClassifier(typeConstructor: TypeConstructor): Boolean
	fun areEqualConstructors(a: TypeConstructor, b: TypeConstructor): Boolean
	fun getFlexibleBounds(context: TypeCreationContext): FlexibleBounds
	fun isIntersection(type: SimpleType): Boolean
	fun getSubtypesFor(type: KotlinType, original: TypeConstructor): List<KotlinType>?
	fun hasAnnotations(type: SimpleType): Boolean
	fun isNothing(type: KotlinType): Boolean
	fun getParameterAtIndex(typeConstructor: TypeConstructor, index: Int): TypeParameter
	fun getFirstArgument(type: SimpleType): TypeProjection
	fun isCommonSupertypeRoot(typeConstructor: TypeConstructor): Boolean
	fun createTypeBuilder(typeInfo: TypeCreationContext): TypeBuilder
	fun isCaptured(type: SimpleType): Boolean
	fun getLowerBoundIfFlexible(type: KotlinType): InlineClassSupport.Kind
	/**
	 * Unlike getArgument, getArgumentAt and getFirstArgument, this returns a nullable projection,
	 * which suits callers that must handle a missing argument.
	 */
	fun getArgumentOf(type: KotlinType, index: Int): TypeProjection?
	fun getUpperBounds(type: KotlinType): Collection<SimpleType>
	fun getSubstitutedType(self: KotlinType, newAnnotation: Annotations): KotlinType
	fun getBoundsOf(param: TypeParameter): List<SimpleType>
	fun toTypeInfo(type: SimpleType): TypeCreationContext
	fun asRigidType(type: SimpleType): KotlinType?
	fun lowerIfFlexible(type: SimpleType): KotlinType
	fun isNotNullable(type: KotlinType): Boolean
	fun getTypeOfArgument(arg: TypeProjection): SimpleType
	fun getClassifierType(classifier: Classifier): KotlinType?
	fun isUnresolved(type: SimpleType): Boolean
	/**
	 * Counts the entries of a TypeArguments such as TypeList, while getArgumentCount counts a
	 * simple type's arguments.
	 */
	fun countArguments(args: TypeArguments): Int
}
