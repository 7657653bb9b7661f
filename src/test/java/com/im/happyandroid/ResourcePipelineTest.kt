package com.im.happyandroid

import org.robolectric.RuntimeEnvironment
import om.im.happayandroid.AppResources
import om.im.happayandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource pipeline: aapt pins each resource res/ defines to the id AppResources gives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcePipelineTest {
    @Test
    fun appResourceIdsAreTheCompiledIds() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(AppResources.string.app_name, R.string.app_name)
        assertEquals("HappyAndroid", app.getString(AppResources.string.app_name))
    }
}
