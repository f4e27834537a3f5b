package util

import android.net.Uri
import android.util.Patterns

object InputValidator {

    /** Проверка email адреса. */
    fun isValidEmail(email: String?): Boolean {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Проверка валидности URL. Если валиден — возвращает URL с протоколом (добавляет http://,
     * если отсутствует). Если нет — null.
     */
    fun normalizeUrl(url: String): String? {
        if (!Patterns.WEB_URL.matcher(url).matches()) return null
        val scheme = Uri.parse(url).scheme
        return if (scheme == null || scheme.isEmpty()) "http://$url" else url
    }
}
