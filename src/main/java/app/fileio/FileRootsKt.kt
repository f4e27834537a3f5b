package app.fileio

import java.io.File

/**
 * Returns how many leading characters form the root, 0 for a relative path. With '\' as separator:
 * "C:\dir" gives 3, "\\srv\share\x" gives 12, "\dir" gives 1.
 */
private fun rootLength(path: String): Int {
    val firstNameSep = path.indexOf(File.separatorChar, 0)

    return when {
        firstNameSep == 0 -> {
            if (path.length > 1 && path[1] == File.separatorChar) {
                // A path starting with two separators but with no third one, e.g. "\\srv", counts
                // as a one-character root.
                val nextNameSep = path.indexOf(File.separatorChar, 2)

                if (nextNameSep >= 0) {
                    // Path starts with "\\<server name>\<share name>",
                    // e.g. "\\myServer\myShare"
                    val afterShareNameSep = path.indexOf(File.separatorChar, nextNameSep + 1)

                    if (afterShareNameSep >= 0) {
                        // Share name is terminated by '\',
                        // e.g. "\\myServer\myShare\"
                        afterShareNameSep + 1
                    } else {
                        // Share name is not terminated by '\',
                        // e.g. "\\myServer\myShare"
                        path.length
                    }
                } else {
                    // Path is not UNC
                    1
                }
            } else {
                // Path starts with '\', not UNC
                1
            }
        }

        firstNameSep > 0 && path[firstNameSep - 1] == ':' -> {
            // Path starts with a drive letter, e.g. "C:\"
            firstNameSep + 1
        }

        // Any colon in a separator-free path counts, so "a:b" is rooted too.
        firstNameSep == -1 && ':' in path -> {
            // Path has no separator but names a drive, e.g. "C:"
            path.length
        }

        else -> {
            // Relative path, the root is empty
            0
        }
    }
}

val File.isRooted: Boolean
    get() = rootLength(path) > 0
