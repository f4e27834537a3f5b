package app.fileio

import java.io.File

/**
 * Расширение этого файла или пустая строка, если его нет.
 */
val File.extension: String
    get() = name.substringAfterLast('.', "")

/**
 * Основной заголовок этого файла, за исключением расширения.
 */
val File.nameWithoutExtension: String
    get() = name.substringBeforeLast(".")

/**
 * Добавляет путь [relative] к этому файлу; путь с корнем возвращается как есть.
 */
public fun File.resolve(relative: File): File =
        when {
            relative.isRooted -> relative
            // A separator is inserted only when this path does not end with one; otherwise the two paths
            // are joined as they are.
            path.isNotEmpty() && !path.endsWith(File.separatorChar) -> File("$path${File.separatorChar}${relative.path}")
            else -> File("$path${relative.path}")
        }

public fun File.resolve(relative: String): File = resolve(File(relative))
