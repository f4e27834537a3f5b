/*
 * Offers a static factory that always returns null instead of an instance.
 */
package app.stub

class EmptyHolder { companion object { @JvmStatic fun empty(): EmptyHolder? = null } }
