/*
 * Image source subclass of ImageSource.Base that holds an Android Uri.
 */
package image.decode

import android.net.Uri

internal class UriSource(private val uri: Uri) : ImageSource.Base()
