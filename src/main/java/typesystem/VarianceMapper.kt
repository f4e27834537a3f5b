/*
 * Maps each Variance to its matching ProjectionKind, and the exhaustive when covers all three
 * values.
 */
package typesystem

import inlineclass.Variance

fun Variance.toProjectionKind(): ProjectionKind {
	return when (this) {
		Variance.INVARIANT -> ProjectionKind.INV
		Variance.IN_VARIANCE -> ProjectionKind.IN
		Variance.OUT_VARIANCE -> ProjectionKind.OUT
	}
}
