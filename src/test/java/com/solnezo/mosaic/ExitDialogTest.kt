/*
 * Checks the dialog that a back press raises in the editor. Cancel must leave the whole view model
 * state as it was, areas included. Exit must reset the state to a fresh MosaicUiState and drop the
 * source bitmap, after which a second photo picks and opens as usual.
 */
package com.solnezo.mosaic

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.mosaic.ui.MosaicUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class ExitDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun back() {
        // Back goes through the activity's dispatcher on the UI thread; the check after it makes
        // every test start from an open dialog.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Leave the editor?").assertIsDisplayed()
    }

    @Test
    fun cancelKeepsThePhotoAndItsAreas() {
        rule.openEditor()
        rule.onNodeWithContentDescription("Add area").performClick()
        rule.awaitWork()
        // Taken after a second area is added, so the comparison covers more than the default
        // state.
        val before = rule.viewModel.uiState.value
        back()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Leave the editor?").assertDoesNotExist()
        // Compares the whole state object, so any field touched by the dialog would fail it.
        assertEquals(before, rule.viewModel.uiState.value)
        rule.onNodeWithText("Area 2").assertIsDisplayed()
    }

    @Test
    fun exitReturnsToAFreshStartScreenAndAnotherPhotoOpens() {
        rule.openEditor()
        back()
        rule.onNodeWithText("Exit").performClick()
        rule.awaitWork()
        rule.onNodeWithText("Pick a photo").assertIsDisplayed()
        // Equal to a newly constructed state, so nothing from the first photo is left.
        assertEquals(MosaicUiState(), rule.viewModel.uiState.value)
        assertNull(rule.viewModel.sourceBitmap)

        // A 400 px wide photo is under the 2048 px display limit, so it is shown unscaled and can
        // be told apart from the first one.
        rule.pick(testPhoto(400, 300))
        assertEquals(400, rule.viewModel.uiState.value.displayBitmap!!.width)
        rule.onNodeWithText("Area 1").assertIsDisplayed()
    }
}
