/*
 * Runs an in-app APK update. showUpdateDialog asks the user and checks the storage or notification
 * permission that applies to the device's API level. showDownloadDialog then opens a progress
 * dialog and starts an OkHttp download. The download runs on OkHttp's worker thread, streams the
 * body to a file and checks its MD5. It reports back to the main thread only through handler
 * messages: what 1 for progress, 2 for failure, 3 for a finished file. UpdateMessageCallback turns
 * these into progress text, a failure dialog that can restart the flow, or an install intent.
 * isDownloading blocks a second download and lets a cancel stop the copy loop.
 */
package com.im.happyandroid.version

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.im.happyandroid.base.BaseActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.math.log10
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import om.im.happayandroid.R

class AppUpdateUtil(private val activity: BaseActivity) {
    /**
     * Read and write timeouts apply to each individual read or write, not the whole transfer. A
     * long but steady download is therefore not cut off.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
    /**
     * Bound to the main looper, so messages sent from OkHttp threads are handled where dialogs may
     * be touched.
     */
    val handler =
        Handler(Looper.getMainLooper(), UpdateMessageCallback(this))
    var updateInfo: UpdateInfo? = null
    /**
     * Counts network failures for the current download and is reset by showDownloadDialog. That
     * allows 3 retries, or 4 attempts in total.
     */
    private var retryCount = 0
    private val maxRetries = 3
    var isDownloading = false
    /**
     * Holds the latest request so that Cancel can abort it. Each retry replaces it with a new
     * call.
     */
    var call: Call? = null
    /**
     * The download progress dialog. The handler looks up progressBar and tvProgress inside it.
     */
    public var dialog: AlertDialog? = null
    public fun showUpdateDialog(info: UpdateInfo) {
        updateInfo = info
        // Only an explicit false skips the prompt; updateInfo is stored first so the failure
        // dialog can reopen this prompt.
        if (info.needUpdate == false) {
            return
        } else {
            val dialogView: View = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_version, null)
            val tvContent = dialogView.findViewById<TextView>(R.id.tvContent)
            val btnCancel = dialogView.findViewById<TextView>(R.id.btnCancel)
            val btnConfirm = dialogView.findViewById<TextView>(R.id.btnConfirm)
            val dialog = AlertDialog.Builder(activity)
                .setView(dialogView)
                .create()
            // When isForce is 1, the update is forced: the cancel button is hidden, and back
            // presses cannot dismiss the dialog.
            if (info.isForce == 1) {
                btnCancel.visibility = View.GONE
                dialog.setCancelable(false)
            } else {
                btnCancel.visibility = View.VISIBLE
                dialog.setCancelable(true)
            }
            tvContent.text = info.content
            btnConfirm.setOnClickListener {
                dialog.dismiss()
                // Below API 33 the storage write permission is checked; from API 33 on, the
                // notification permission is checked instead. If a permission is requested, this
                // click does not start the download. The result arrives at the activity under
                // request code 1001.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1001
                    )
                } else if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf<String?>(Manifest.permission.POST_NOTIFICATIONS),
                        1001
                    )
                } else {
                    showDownloadDialog(info)
                }
            }
            btnCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
            return
        }
    }


    /**
     * isDownloading prevents starting a second download while one is running. Resetting retryCount
     * gives each new download a fresh set of retries.
     */
    fun showDownloadDialog(info: UpdateInfo) {
        if (isDownloading) return
        isDownloading = true
        retryCount = 0
        val dialogView: View = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_download_progress, null)

        val progressBar = dialogView.findViewById<ProgressBar>(R.id.progressBar)
        val tvProgress = dialogView.findViewById<TextView>(R.id.tvProgress)
        val btnCancel = dialogView.findViewById<TextView>(R.id.btnCancel)
        if (info.isForce == 1) {
            btnCancel.visibility = View.GONE
        } else {
            btnCancel.visibility = View.VISIBLE
        }

        progressBar.max = 100
        progressBar.progress = 0
        tvProgress.text = activity.getString(R.string.version_update_prepare)

        // The dialog cannot be cancelled with back. Only the cancel button (for non-forced
        // updates) or handler messages close it.
        dialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // isDownloading is cleared before cancelling so that the copy loop and the catch in
        // onResponse treat the abort as a user cancel and show no failure dialog.
        btnCancel.setOnClickListener {
            isDownloading = false
            call?.cancel()
            dialog?.dismiss()
        }
        dialog?.show()
        startDownload(info)
    }

    fun startDownload(info: UpdateInfo) {
        val request = Request.Builder()
            .url(info.url)
            .addHeader("Accept-Encoding", "identity") // 禁用gzip
            .build()

        call = httpClient.newCall(request)
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call also ends in onFailure. Returning here avoids a retry or
                // failure dialog after the user cancels.
                if (call.isCanceled() == true) return
                // Retries are posted to the main handler after 1 s, and each builds a new call.
                // Failures one to three retry; the fourth sends message 2 with the exception text.
                if (retryCount < maxRetries) {
                    retryCount++
                    handler.postDelayed({ startDownload(info) }, 1000L)
                } else {
                    handler.sendMessage(Message.obtain(handler, 2, e.localizedMessage))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every exit, including the early returns below.
                response.use {
                if (!response.isSuccessful) {
                    handler.sendMessage(
                        Message.obtain(
                            handler,
                            2,
                            "${activity.getString(R.string.version_update_server_error)}:${response.code}"
                        )
                    )
                    return
                }

                val body = response.body ?: run {
                    handler.sendMessage(
                        Message.obtain(
                            handler,
                            2,
                            activity.getString(R.string.version_update_empty_body_error)
                        )
                    )
                    return
                }

                // contentLength is -1 when the server sends no length. downloadToFile then reports
                // 0 percent throughout.
                val contentLength = body.contentLength()
                val inputStream = body.byteStream()

                try {
                    val file = downloadToFile(inputStream, contentLength)
                    if (verifyMd5(file, info.md5)) {
                        handler.sendMessage(Message.obtain(handler, 3, file))
                    } else {
                        handler.sendMessage(
                            Message.obtain(
                                handler,
                                2,
                                activity.getString(R.string.version_update_file_verify_error)
                            )
                        )
                        file.delete()
                    }
                } catch (e: Exception) {
                    // Errors thrown after a user cancel are dropped, since isDownloading is
                    // already false.
                    if (!isDownloading) return
                    handler.sendMessage(Message.obtain(handler, 2, e.localizedMessage))
                }
                }
            }
        })
    }

    @Throws(IOException::class)
    private fun downloadToFile(inputStream: InputStream, totalBytes: Long): File {
        // The file goes to the app-specific external Downloads folder, or to internal filesDir
        // when external storage is unavailable. The name is fixed, so any earlier copy is deleted
        // first.
        val file = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir,
            "${activity.packageName}_update.apk"
        )

        if (file.exists()) file.delete()
        file.absolutePath

        val buffer = ByteArray(8192)
        var bytesRead: Int
        var downloaded = 0L
        var lastUpdateTime = System.currentTimeMillis()

        FileOutputStream(file).use { fos ->
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                // Checked once per 8 KB chunk. The exception ends the copy and is silently dropped
                // in onResponse.
                if (!isDownloading) throw IOException("下载已取消")

                fos.write(buffer, 0, bytesRead)
                downloaded += bytesRead

                val currentTime = System.currentTimeMillis()
                // Progress is throttled to one message per 200 ms, plus one when downloaded
                // exactly equals total so that 100 is shown. For example, 1,500,000 of 3,000,000
                // bytes gives 1,500,000*100/3,000,000 = 50.
                if (currentTime - lastUpdateTime > 200 || downloaded == totalBytes) {
                    val progress = when {
                        totalBytes <= 0 -> 0
                        downloaded >= totalBytes -> 100
                        else -> (downloaded * 100 / totalBytes).toInt().coerceIn(0, 100)
                    }

                    // Sizes are sent as whole KB so they fit the message fields. An unknown total
                    // of -1 becomes -1/1024 = 0 KB.
                    val safeDownloaded = (downloaded / 1024).toInt().coerceIn(0, Int.MAX_VALUE)
                    val safeTotal = (totalBytes / 1024).toInt().coerceIn(0, Int.MAX_VALUE)

                    handler.sendMessage(
                        Message.obtain(
                            handler,
                            1,
                            progress,
                            safeDownloaded
                        ).apply {
                            // arg1 carries the percent, arg2 the downloaded KB, and obj the total
                            // KB as a boxed Int. The handler reads them in that layout.
                            obj = safeTotal
                        }
                    )

                    lastUpdateTime = currentTime
                }
            }
        }
        file.absolutePath
        file.length()

        return file
    }

    private fun verifyMd5(file: File, expectedMD5: String): Boolean {
        // A null or blank expected hash skips verification and accepts the file.
        if (expectedMD5.isNullOrBlank()) return true // 不需要校验
        val md = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { fis ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (fis.read(buffer).also { bytesRead = it } != -1) {
                md.update(buffer, 0, bytesRead)
            }
        }

        // BigInteger(1, …) treats the digest as positive, and toString(16) drops leading zeros.
        // padStart restores 32 hex characters: a digest starting with byte 0x0a would otherwise
        // lose its first 0.
        val md5 = md.digest()
            .let { BigInteger(1, it).toString(16).padStart(32, '0') }

        return md5.equals(expectedMD5, ignoreCase = true)
    }

    /**
     * Clears isDownloading and closes the progress dialog before showing the failure. Confirm
     * reopens showUpdateDialog with the updateInfo stored by the earlier prompt.
     */
    private fun showFailDialog(message: String) {
        isDownloading = false
        dialog?.dismiss()
        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_version_update_fail, null)
        val tvContent = dialogView.findViewById<TextView>(R.id.tvContent)
        val btnCancel = dialogView.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = dialogView.findViewById<TextView>(R.id.btnConfirm)
        tvContent.text = message
        val dialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .create()
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            showUpdateDialog(updateInfo!!)
        }
        dialog.show()
    }

    /**
     * Runs on the main looper and keeps a strong reference to the AppUpdateUtil that owns the
     * handler.
     */
    private class UpdateMessageCallback internal constructor(private val base: AppUpdateUtil) :
        Handler.Callback {
        public override fun handleMessage(message: Message): Boolean {
            when (message.what) {
                1 -> {
                    // Assumes the progress dialog exists. The !! throws if a progress message
                    // arrives after dialog is null.
                    val progressBar2 =
                        base.dialog!!.findViewById<View>(R.id.progressBar) as ProgressBar
                    val tvProgress1 =
                        base.dialog!!.findViewById<View>(R.id.tvProgress) as TextView
                    progressBar2.setProgress(message.arg1)
                    tvProgress1.setText(
                        Companion.formatProgressText(
                            message.arg1, message.arg2.toLong(),
                            (message.obj as Int).toLong()
                        )
                    )
                    return true
                }

                2 -> {
                    //update fail response
                    base.showFailDialog(message.obj as? String ?: "")
                    return true
                }

                3 -> {
                    //update success response
                    val apkFile = message.obj as File
                    base.isDownloading = false
                    base.dialog?.dismiss()
                    // getUriForFile needs a FileProvider with this authority whose configured
                    // paths cover the APK's folder. Otherwise it throws.
                    val uri = FileProvider.getUriForFile(
                        base.activity,
                        "${base.activity.packageName}.fileprovider",
                        apkFile
                    )
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "application/vnd.android.package-archive")
                        // The read grant lets the installer open the content URI, and NEW_TASK
                        // allows starting the installer as a separate task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    base.activity.startActivity(intent)
                    return true
                }

                else -> {
                    // Unknown codes return false, so Handler falls back to its own handleMessage.
                    return false
                }
            }
        }
    }

    public companion object {
        /**
         * Branches are tested in order: a zero total gives a percent-only text, a negative total
         * gives an unknown-size text, and downloaded above total gives a completed text. Otherwise
         * the output is padded KB counts without the percent. Example: total 2048 gives log10 3.31
         * + 1, which is 4 digits, so 512 of 2048 formats as " 512/2048 KB".
         */
        private fun formatProgressText(progress: Int, downloaded: Long, total: Long): String {
            val safeProgress = progress.coerceIn(0, 100)
            val safeDownloaded = downloaded.coerceAtLeast(0)
            val safeTotal = total.coerceAtLeast(0)

            return when {
                total == 0L -> "下载中...$safeProgress%"
                total < 0L -> "文件大小未知($safeProgress%)"
                downloaded > total -> "下载完成(100%)"
                else -> {
                    // 使用对数计算位数
                    val totalDigits = (log10(total.toDouble()) + 1).toInt()
                    "%${totalDigits}d/%${totalDigits}d KB".format(
                        safeDownloaded,
                        safeTotal
                    )
                }
            }
        }
    }
}
