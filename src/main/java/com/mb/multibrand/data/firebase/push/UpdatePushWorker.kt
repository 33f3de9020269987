package com.mb.multibrand.data.firebase.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mb.multibrand.R
import com.mb.multibrand.data.update.api.DownloadUpdateApi
import retrofit2.Retrofit
import java.io.File
import java.io.IOException

/**
 * Fetches the app update into rox.apk in the files folder; a failed fetch is retried.
 */
class UpdatePushWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    companion object {
        private const val UPDATE_FILE_NAME = "rox.apk"
    }

    override suspend fun doWork(): Result = try {
        val response = Retrofit.Builder()
            .baseUrl(applicationContext.getString(R.string.update_base_url))
            .build()
            .create(DownloadUpdateApi::class.java)
            .downloadFile()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // The whole body is read before the file is opened, so a broken download leaves none.
            val bytes = body.bytes()
            File(applicationContext.filesDir, UPDATE_FILE_NAME).writeBytes(bytes)
            Result.success()
        } else {
            Result.retry()
        }
    } catch (e: IOException) {
        Result.retry()
    }
}
