package com.mb.multibrand.data.update.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface DownloadUpdateApi {
    /**
     * The path is resolved against the Retrofit base URL, so this fetches the file named here
     * relative to that base.
     */
    @GET("rox.apk")
    suspend fun downloadFile(): Response<ResponseBody>

}
