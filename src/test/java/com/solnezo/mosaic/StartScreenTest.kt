/*
 * Checks the start screen before any photo is picked: the title, the pick button and the ad slot's
 * text are shown, and the activity runs under MosaicApp as its application.
 */
package com.solnezo.mosaic

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reads no pixels, so it keeps Robolectric's default screen and graphics mode.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startScreenShowsTitleAndPickButton() {
        rule.onNodeWithText("Mosaic").assertIsDisplayed()
        rule.onNodeWithText("Pick a photo").assertIsDisplayed()
        // The text of the banner placeholder that fills the ad slot.
        rule.onNodeWithText("Ad").assertIsDisplayed()
        assertEquals(MosaicApp::class.java, rule.activity.application.javaClass)
    }
}
