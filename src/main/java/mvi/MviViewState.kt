package mvi

/**
 * Marker for the state an MviView renders.
 */
interface MviViewState
