package resources

import java.io.InputStream

class ResourceLoader {
    /**
     * Null when the resource cannot be found.
     */
    fun openResource(path: String): InputStream? {
        // No class loader means the bootstrap loader, so ask the system loader instead
        val loader = getLoader() ?: return ClassLoader.getSystemResourceAsStream(path)
        // Caching is off, so every call opens a fresh connection.
        return loader
            .getResource(path)
            ?.openConnection()
            ?.apply { useCaches = false }
            ?.getInputStream()
    }
}

private fun getLoader() = ResourceLoader::class.java.classLoader
