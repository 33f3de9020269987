package com.mb.multibrand.presentation.site.messenger.token

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.mb.multibrand.R
import com.mb.multibrand.presentation.worker.UiWorkerSettings
import com.mb.multibrand.presentation.worker.UiWorkerState
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WorkManagerWrapperTest {

    private val context = RuntimeEnvironment.getApplication().also {
        WorkManagerTestInitHelper.initializeTestWorkManager(it)
    }
    private val wrapper = WorkManagerWrapper.Base(context)
    private val apk = File(context.filesDir, "rox.apk")

    private fun settings(minutes: Long, limits: Boolean) =
        UiWorkerSettings(NetworkType.CONNECTED, limits, limits, minutes, ExistingPeriodicWorkPolicy.KEEP)

    private fun work(): WorkInfo = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWork("update Push work rox").get().single { !it.state.isFinished }

    @Test
    fun runSchedulesOneWorkWithItsConstraintsAndUpdateReplacesIt() {
        wrapper.enqueue(UiWorkerState.UiWorkerRun(settings(20, true)))
        val first = work()
        assertEquals(NetworkType.CONNECTED, first.constraints.requiredNetworkType)
        assertTrue(first.constraints.requiresCharging() && first.constraints.requiresBatteryNotLow())
        assertEquals(TimeUnit.MINUTES.toMillis(20), first.periodicityInfo!!.repeatIntervalMillis)

        wrapper.enqueue(UiWorkerState.UiWorkerUpdate(settings(30, false)))
        val second = work()
        assertNotEquals(first.id, second.id)
        assertEquals(TimeUnit.MINUTES.toMillis(30), second.periodicityInfo!!.repeatIntervalMillis)
    }

    /** Runs the scheduled work once against a server on the update setting's port. */
    private fun runOnce(response: MockResponse, done: () -> Boolean) {
        MockWebServer().use { server ->
            server.enqueue(response)
            server.start(HttpUrl.get(context.getString(R.string.update_base_url)).port())
            wrapper.enqueue(UiWorkerState.UiWorkerRun(settings(15, false)))
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work().id)
            assertEquals("/rox.apk", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
            for (i in 1..100) {
                ShadowLooper.idleMainLooper()
                if (done()) break
                Thread.sleep(50)
            }
        }
    }

    @Test
    fun scheduledWorkDownloadsTheUpdate() {
        runOnce(MockResponse().setBody("apk bytes")) { apk.exists() }
        assertEquals("apk bytes", apk.readText())
    }

    @Test
    fun failedDownloadAsksForRetryAndWritesNoFile() {
        runOnce(MockResponse().setResponseCode(404)) { work().runAttemptCount == 1 }
        assertEquals(1, work().runAttemptCount)
        assertFalse(apk.exists())
    }
}
