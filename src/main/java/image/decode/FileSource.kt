/*
 * Image source subclass of ImageSource.Base that holds a file path string.
 */
package image.decode

internal class FileSource(private val filePath: String) : ImageSource.Base()
