package com.im.happyandroid

import org.robolectric.RuntimeEnvironment
import om.im.happayandroid.AppResources
import om.im.happayandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest boots the app; aapt pins each resource res/ defines to the id AppResources gives it. */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun appResourceIdsAreTheCompiledIds() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is com.im.happyandroid.application.HappyApplication)
        assertEquals(AppResources.string.app_name, R.string.app_name)
        assertEquals("HappyAndroid", app.getString(AppResources.string.app_name))
    }
}
