package rail.ticket

import java.util.regex.Pattern

/**
 * Регулярное выражение для проверки серии и номера документа:
 * римское число, две кириллические буквы и шесть цифр
 */
object PassportPattern {
    val pattern: Pattern = Pattern.compile("(?i)(M{0,3}(D?C{0,3}|C[DM])(L?X{0,3}|X[LC])(V?I{0,3}|I[VX]))((?<!^)[-\\s])*([А-ЯЁёа-я]{2})((?<!^)[-\\s])*([0-9]{6})")
}
