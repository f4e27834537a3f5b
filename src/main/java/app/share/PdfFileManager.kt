/*
 * Saves downloaded PDF bodies to disk, queues system downloads and opens a saved PDF in an
 * external viewer.
 */
package app.share

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import io.reactivex.Observable
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import java.io.File

object PdfFileManager {
    private fun writeBodyToFile(dir: File, file: File, body: ResponseBody?): Observable<File> {
        dir.mkdirs()
        val sink = file.sink().buffer()
        // A null body leaves an empty file behind, since the sink creates the file before anything
        // is written.
        body?.source()?.let { sink.writeAll(it) }
        sink.close()
        return Observable.just(file)
    }

    /**
     * defer delays the blocking write until subscription, so it runs on whatever scheduler the
     * subscriber chooses.
     */
    fun saveBodyToFile(dir: File, file: File, body: ResponseBody?): Observable<File> = Observable.defer {
        return@defer writeBodyToFile(dir, file, body)
    }

    fun enqueueDownload(manager: DownloadManager, filename: String, uri: Uri) {
        val request = DownloadManager.Request(uri)
            .apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                manager.enqueue(this)
            }
    }

    fun openPdf(activity: Activity, file: File) {
        // The authority must match a FileProvider declared for the app, and the file must lie in
        // its configured paths, or this throws IllegalArgumentException.
        val uriToFile = FileProvider.getUriForFile(
            activity,
            "io.welleria.android.timetable",
            file
        )
        Intent(Intent.ACTION_VIEW)
            .apply {
                setDataAndType(uriToFile, "application/pdf")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            .also { activity.startActivity(Intent.createChooser(it, "")) }
    }
}
