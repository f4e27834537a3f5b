/*
 * Timber tree that appends log lines to one file per day under the app's files directory, as plain
 * text or, in secure mode, as one encrypted line per entry. All file work runs on a private
 * background HandlerThread. The constructor posts initLogFile first and log() posts each entry
 * after it, so logFile and privateKey are only touched on that thread. Initialisation prunes old
 * files, opens the file named for the current date and writes a user-info header only when that
 * file is new. getLogFileUris exposes the stored files through FileProvider.
 */
package app.storage

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Log
import androidx.core.content.FileProvider
import app.repository.AppSettingsRepository
import app.repository.PersonalDataStore
import app.share.CryptoHelper
import app.share.formatDateTime
import app.util2.removeNewlines
import io.welleria.android.timetable.data.entity.DeviceInfo
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.security.PrivateKey
import java.util.UUID
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import timber.log.Timber

/**
 * The two externalRsa strings are the modulus and exponent of the RSA public key that wraps each
 * secure file's AES key. isEnableSecureMode chooses encrypted .log files over plain .txt files for
 * the object's whole life.
 */
class FileLoggingHandler(
    private val context: Context,
    private val appPrefs: PreferencesStore,
    private val appEncryptor: CryptoHelper,
    private val keyStoreWrapper: KeyPairManager,
    private val externalRsaPublicModule: String,
    private val externalRsaPublicExponent: String,
    private val personalDataRepository: PersonalDataStore,
    private val settingsRepository: AppSettingsRepository,
    private val deviceInfo: DeviceInfo,
    private val isEnableSecureMode: Boolean = false,
) : Timber.Tree() {

    /**
     * Loaded from the keystore pair under LOGGING_MASTER_KEY during secure initialisation. It
     * stays null in plain mode, and encryptLog returns null without it.
     */
    private var privateKey: PrivateKey? = null
    /**
     * Assigned by initSecureLogFile or initPlainLogFile on the handler thread.
     */
    private lateinit var logFile: File

    private val handler: Handler

    init {
        val handlerThread = HandlerThread(FILE_LOGGING_HANDLER_THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        Timber.tag(FILE_LOGGING_HANDLER_TAG).d("Init file logging handler")
        // Looper runs posts in order, so this runs before any entry posted later by log().
        // writeLogEntry relies on that to find logFile assigned.
        handler.post { initLogFile() }
    }

    /**
     * Maps android.util.Log levels to the label in each line, e.g. Log.WARN gives "W" and an
     * unknown value gives "UnknownLogPriority".
     */
    private fun priorityName(priority: Int) = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        Log.ASSERT -> "WTF"
        else -> "UnknownLogPriority"
    }

    /**
     * Wraps one fresh AES key twice. The copy wrapped with the external RSA key is returned for
     * the file's first line. The copy wrapped with the keystore pair generated here is stored in
     * preferences, replacing any earlier file's key, so encryptLog can recover it.
     */
    private fun createEncryptedKey(): String {
        // A random UUID string is passed to deriveKey with 32 to produce the raw key.
        val aesRawKey = UUID.randomUUID().toString().let { appEncryptor.deriveKey(it, 32) }
        val encryptedAesKey = appEncryptor.encryptRsa(
            data = aesRawKey,
            publicKeyModulus = externalRsaPublicModule,
            pubExponent = externalRsaPublicExponent,
        ).removeNewlines()

        val loggingMasterKeyPair = keyStoreWrapper.generateKeyPair(keyAlias = LOGGING_MASTER_KEY)
        val loggingMasterKeyEncryptedAesKey = appEncryptor.encryptRsaWithKey(
            data = aesRawKey,
            key = loggingMasterKeyPair.public,
        ).removeNewlines()

        appPrefs.putString(ENCRYPTED_LOGGING_KEY_PREF_KEY, loggingMasterKeyEncryptedAesKey)

        return encryptedAesKey
    }

    /**
     * Builds the header body as three bracketed groups: device fields, app settings and the stored
     * email. In secure mode with no private key it returns an empty string instead.
     */
    private fun buildUserInfo(): String {
        when {
            privateKey == null && isEnableSecureMode -> {
                Timber.tag(FILE_LOGGING_HANDLER_TAG).w("Failed getting internal RSA private key.")
                return ""
            }
        }
        return buildString {
            appendLine("    [")
            appendLine("        deviceId: ${deviceInfo.deviceId}, ")
            appendLine("        App version: ${deviceInfo.versionName}, ")
            appendLine("        App version code: ${deviceInfo.versionCode}, ")
            appendLine("        Device brand: ${deviceInfo.deviceBrand}, ")
            appendLine("        Device model: ${deviceInfo.deviceModel}, ")
            appendLine("        OS version: ${deviceInfo.androidDisplayedVersion}, ")
            appendLine("        SDK version: ${deviceInfo.androidSDKVersion}, ")
            appendLine("        Build displayed version: ${deviceInfo.buildDisplayedVersion}")
            appendLine("    ],")
            appendLine("    [")
            appendLine("        Station dictionary version: ${appPrefs.getInt(STATION_DICTIONARY_VERSION)}, ")
            appendLine("        User agreements accepted: ${settingsRepository.isAgreementsAccepted()}, ")
            appendLine("        Tutorial showed: ${settingsRepository.isTutorialShown()}, ")
            appendLine("        Start point: ${settingsRepository.getStartPoint()}, ")
            appendLine("        Registered: ${settingsRepository.isRegistered()}, ")
            appendLine("        Registered to bonus program: ${settingsRepository.isRegisteredToBonusProgram()}")
            appendLine("    ],")
            appendLine("    [")
            appendLine("        Email: ${personalDataRepository.getPersonalData().email}")
            append("    ]")
        }
    }

    /**
     * For an existing file, it only reloads the private key, because the key line and header were
     * written when the file was created. For a new file, line one holds the externally wrapped key
     * and line two the encrypted header. If the keystore key can't be read, it returns before the
     * file is created. Exceptions are logged and swallowed.
     */
    private fun initSecureLogFile() {
        try {
            deleteExpiredLogs()
            logFile = getLogFile(path = LOGS_FILE_PATH, fileName = "${LocalDate.now()}$LOG_FILE_EXT")
            when {
                logFile.exists() -> {
                    Timber.tag(FILE_LOGGING_HANDLER_TAG).d("'${logFile.name}' file already exist")
                    privateKey = keyStoreWrapper.getKeyPair(keyAlias = LOGGING_MASTER_KEY)?.private
                }
                else -> {
                    Timber.tag(FILE_LOGGING_HANDLER_TAG).d("'${logFile.name}' file was created")
                    val encryptedAesKey = createEncryptedKey()
                    privateKey = keyStoreWrapper.getKeyPair(keyAlias = LOGGING_MASTER_KEY)?.private

                    when {
                        privateKey == null -> {
                            Timber.tag(FILE_LOGGING_HANDLER_TAG).w("Failed getting internal RSA private key.")
                            return
                        }
                    }

                    Timber.tag(FILE_LOGGING_HANDLER_TAG).d("Successfully initialization internal RSA private key.")

                    logFile.createNewFile()
                    BufferedWriter(FileWriter(logFile)).use { writer ->
                        writer.appendLine(encryptedAesKey)
                        writer.appendLine(encryptLog(rawLogText = "User info [\n${buildUserInfo()}\n]"))
                    }
                }
            }
        } catch (throwable: Throwable) {
            Timber.tag(FILE_LOGGING_HANDLER_TAG).e(throwable, "Failed initialization logging handler")
        }
    }

    /**
     * Same pruning and daily naming as secure mode, with the .txt extension and an unencrypted
     * header written only for a new file.
     */
    private fun initPlainLogFile() {
        try {
            deleteExpiredLogs()
            logFile = getLogFile(path = LOGS_FILE_PATH, fileName = "${LocalDate.now()}$LOG_FILE_PLAIN_TEXT_EXT")
            when {
                logFile.exists() -> {
                    Timber.tag(FILE_LOGGING_HANDLER_TAG).d("'${logFile.name}' file already exist")
                }
                else -> {
                    logFile.createNewFile()
                    Timber.tag(FILE_LOGGING_HANDLER_TAG).d("'${logFile.name}' file was created")
                    BufferedWriter(FileWriter(logFile)).use { writer ->
                        writer.appendLine("User info [\n${buildUserInfo()}\n]")
                    }
                }
            }
        } catch (throwable: Throwable) {
            Timber.tag(FILE_LOGGING_HANDLER_TAG).e(throwable, "Failed initialization logging handler")
        }
    }

    /**
     * A file over MAX_FILE_SIZE is deleted and re-initialised; in secure mode that means a new AES
     * key and header. The date in the file name is fixed at initialisation, so entries keep going
     * to that file until a re-init.
     */
    private fun writeLogEntry(priority: Int, tag: String?, message: String) {
        when {
            logFile.length() > MAX_FILE_SIZE -> {
                logFile.delete()
                when {
                    isEnableSecureMode -> initSecureLogFile()
                    else -> initPlainLogFile()
                }
            }
        }

        try {
            BufferedWriter(FileWriter(logFile, true)).use { writer ->
                val dateTime = formatDateTime(LocalDateTime.now(), DATE_TIME_PATTERN)
                val priorityName = priorityName(priority)
                // Fields are separated by spaces, and a null tag prints as "null".
                val logRawText = "$dateTime $priorityName $tag $message"

                writer.appendLine(
                    when {
                        // Each entry is encrypted on its own, so lines can be decrypted one by one
                        // with the file's AES key.
                        isEnableSecureMode -> encryptLog(rawLogText = logRawText)
                        else -> logRawText
                    })
            }
        } catch (throwable: Throwable) {
            // Uses android.util.Log directly, because a Timber call would reach this tree again if
            // it is planted.
            Log.e(FILE_LOGGING_HANDLER_TAG, "Some error occurred while adding an entry to the log file", throwable)
        }
    }

    private fun initLogFile() {
        when {
            isEnableSecureMode -> initSecureLogFile()
            else -> initPlainLogFile()
        }
    }

    /**
     * Keeps the FILE_SAVE_LIMIT newest files, counting .log and .txt files together. Names must
     * parse as ISO dates, as LocalDate.toString() writes them. Example: with seven files, the two
     * oldest are deleted. Because this runs before today's file is made, up to six files can exist
     * afterwards.
     */
    private fun deleteExpiredLogs() {
        Timber.tag(FILE_LOGGING_HANDLER_TAG).d("Preparing to delete expired logs")
        val logDirectory = File(context.filesDir, LOGS_FILE_PATH)
        when {
            logDirectory.exists().not() -> {
                Timber.tag(FILE_LOGGING_HANDLER_TAG).d("Expired logs not found")
                return
            }
        }

        val logFiles = logDirectory.listFiles()
        when {
            logFiles.isEmpty() -> {
                Timber.tag(FILE_LOGGING_HANDLER_TAG).d("Expired logs not found")
                return
            }
            else -> {
                Timber.tag(FILE_LOGGING_HANDLER_TAG).d("Found ${logFiles.size} log files")
            }
        }

        // Newest first by the date in the file name; everything past the newest few is deleted
        logFiles
            .sortedByDescending { LocalDate.parse(it.nameWithoutExtension) }
            .drop(FILE_SAVE_LIMIT)
            .forEach { file ->
                when {
                    file.delete() -> {
                        Timber.tag(FILE_LOGGING_HANDLER_TAG).d("'${file.name}' file was deleted")
                    }
                    else -> {
                        Timber.tag(FILE_LOGGING_HANDLER_TAG).d("'${file.name}' wasn't deleted")
                    }
                }
            }
    }

    /**
     * Creates the directory if needed and returns the File without creating it. A false result
     * from mkdir is logged as "already exist".
     */
    private fun getLogFile(path: String, fileName: String): File {
        val logDirectory = File(context.filesDir, path)
        when {
            logDirectory.mkdir() -> {
                Timber.tag(FILE_LOGGING_HANDLER_TAG).d("'${logDirectory.name}' directory was created")
            }
            else -> {
                Timber.tag(FILE_LOGGING_HANDLER_TAG).d("'${logDirectory.name}' directory already exist")
            }
        }

        return File(logDirectory, fileName)
    }

    /**
     * Recovers the AES key by RSA-decrypting the preference copy with the keystore private key,
     * then AES-encrypts the text. It returns null if the key or the preference is missing, or if
     * any step throws.
     */
    private fun encryptLog(rawLogText: String): String? {
        try {
            val privateKey = this.privateKey
            when {
                privateKey == null -> return null
            }

            val encryptedAesKey = appPrefs.getString(ENCRYPTED_LOGGING_KEY_PREF_KEY)
            when {
                encryptedAesKey == null -> {
                    Log.w(FILE_LOGGING_HANDLER_TAG, "Failed to get encrypted AES key from SharedPreferences.")
                    return null
                }
            }

            val loggingMasterKeyDecryptedAesKey = appEncryptor.decryptRsa(data = encryptedAesKey, key = privateKey)
            return appEncryptor.encryptAes(key = loggingMasterKeyDecryptedAesKey, data = rawLogText).removeNewlines()
        } catch (throwable: Throwable) {
            Log.e(FILE_LOGGING_HANDLER_TAG, "Failed encrypt log file", throwable)
            return null
        }
    }

    /**
     * Timber checks this before log(). INFO and above always pass, and lower levels pass only for
     * the three listed tags. Example: DEBUG with "NetworkApi" is kept, while DEBUG with any other
     * tag is dropped.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return when {
            priority >= Log.INFO -> true

            priority < Log.INFO && tag in listOf(
                "AppSystem",
                "AppFatalCrash",
                "NetworkApi"
            ) -> true

            else -> false
        }
    }

    /**
     * Only queues the write, so callers return at once and entries keep call order. The Throwable
     * argument is not written separately.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        handler.post { writeLogEntry(priority = priority, tag = tag, message = message) }
    }

    /**
     * Turns each file in the logs directory into a content URI with the fixed authority. Files
     * that FileProvider refuses are skipped, and a missing directory gives an empty list. This
     * runs on the caller's thread, not the handler thread.
     */
    fun getLogFileUris(): ArrayList<Uri> {
        val fileUris = arrayListOf<Uri>()
        val logDirectoryFiles = File(context.filesDir, LOGS_FILE_PATH).listFiles()
        logDirectoryFiles?.forEach { file ->
            val fileUri = try {
                FileProvider.getUriForFile(context, "io.welleria.android.timetable", file)
            } catch (e: Exception) {
                null
            }
            when (fileUri) {
                null -> return@forEach
                else -> fileUris.add(fileUri)
            }
        }
        return fileUris
    }

    companion object {
        private const val FILE_LOGGING_HANDLER_TAG = "FileLoggingHandler"
        private const val FILE_LOGGING_HANDLER_THREAD_NAME = "FileLoggingHandlerThread"

        private const val LOG_FILE_EXT = ".log"
        private const val LOG_FILE_PLAIN_TEXT_EXT = ".txt"
        private const val LOGS_FILE_PATH = "logs"

        // Bytes; a larger log file is deleted and started anew
        private const val MAX_FILE_SIZE = 5033164.8

        private const val DATE_TIME_PATTERN = "dd.MM.yyyy HH:mm:ss"

        /**
         * Number of newest daily files that deleteExpiredLogs keeps.
         */
        private const val FILE_SAVE_LIMIT = 5

        /**
         * Keystore alias of the pair that wraps the preference copy of the AES key.
         */
        private const val LOGGING_MASTER_KEY = "LOGGING_MASTER_KEY"
        private const val ENCRYPTED_LOGGING_KEY_PREF_KEY = "encrypted_logging_key"
        private const val STATION_DICTIONARY_VERSION = "station_dictionary_version"
    }
}
