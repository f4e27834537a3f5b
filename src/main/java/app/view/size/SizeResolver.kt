/*
 * Contract for suspending lookups that produce a Size on demand.
 */
package app.view.size

interface SizeResolver {
    
    suspend fun size(): Size
    
}
