/*
 * Exposes an owner's annotations as an AnnotationSet whose entries are resolved only when asked
 * for. Each raw entry is resolved through a memoized cache, and a lookup falls back to
 * AnnotationMapper's implicitly mapped annotation when the owner has no matching entry.
 */
package annotations

import builtins.BuiltinNames
import descriptors.AnnotationSet
import descriptors.ResolvedAnnotation
import annotations.AnnotationMapper
import names.QualifiedName
import structure.AnnotationEntry
import structure.AnnotationOwner

class LazyAnnotations(
    private val c: AnnotationContext,
    private val annotationOwner: AnnotationOwner,
    private val includeExternal: Boolean = false
) : AnnotationSet {
    /**
     * Keyed by entry, so repeated lookups and iterations reuse one resolution instead of calling
     * resolveAnnotation again.
     */
    private val annotationCache = c.components.storage.memoizeNullable { annotation: AnnotationEntry ->
        AnnotationMapper.resolveAnnotation(annotation, c, includeExternal)
    }

    override fun findAnnotation(fqName: QualifiedName): ResolvedAnnotation? {
        // If an entry exists but resolves to null, the elvis still falls through to the mapped
        // lookup.
        return annotationOwner.findAnnotationEntry(fqName)?.let { annotation ->
            annotationCache(annotation)
        } ?: AnnotationMapper.findMappedAnnotation(fqName, annotationOwner, c)
    }

    override fun isEmpty(): Boolean {
        return annotationOwner.annotations.isEmpty() && !annotationOwner.hasImplicitAnnotation
    }

    // The owner's own annotations, resolved lazily, followed by the implicitly mapped one
    override fun iterator(): Iterator<ResolvedAnnotation> {
        return annotationOwner.annotations
            .asSequence()
            .map(annotationCache)
            .plus(
                AnnotationMapper.findMappedAnnotation(BuiltinNames.Qualified.implicitAnnotation, annotationOwner, c)
            )
            .filterNotNull()
            .iterator()
    }
}
