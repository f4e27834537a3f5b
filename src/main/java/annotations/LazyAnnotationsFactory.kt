/*
 * Shorthand that builds LazyAnnotations with includeExternal left at false.
 */
package annotations

import descriptors.AnnotationSet
import structure.AnnotationOwner

fun AnnotationContext.createLazyAnnotations(annotationsOwner: AnnotationOwner): AnnotationSet =
    LazyAnnotations(this, annotationsOwner)
