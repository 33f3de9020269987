package com.mb.multibrand.presentation

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.mb.multibrand.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Also the start command: it launches the app as its host would. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startPlaysTheSplashThenHidesItAndSchedulesTheUpdateWorker() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val imageView = activity.findViewById<ImageView>(R.id.splashImageView)!!
        val animation = imageView.background as AnimationDrawable
        assertEquals(View.VISIBLE, imageView.visibility)
        assertTrue(animation.isRunning)

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertFalse(animation.isRunning)
        assertEquals(View.INVISIBLE, imageView.visibility)

        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("update Push work rox").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }
}
