/*
 * Covers the three outcomes of the photo picker. A real image opens the editor with three bitmaps
 * of different sizes. A file that is not an image keeps the start screen and shows an error toast.
 * A cancel changes neither the state nor the screen and shows no toast.
 */
package com.solnezo.mosaic

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class PickPhotoTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun pickedPhotoOpensTheEditorDownscaled() {
        // 2400 × 1200 scales by 2048 / 2400 to 2048 × 1024, and by 1024 / 2400 to 1024 × 512,
        // keeping the 2:1 ratio.
        rule.pick(testPhoto(2400, 1200))
        val state = rule.viewModel.uiState.value
        // The full photo is kept for saving, a copy of at most 2048 px is shown, and previews
        // are rendered from a copy of at most 1024 px.
        assertEquals(2400, state.sourceBitmap!!.width)
        assertEquals(2048 to 1024, state.displayBitmap!!.let { it.width to it.height })
        // The view model's own sourceBitmap is the preview-sized copy, while state.sourceBitmap
        // keeps the full size.
        assertEquals(1024 to 512, rule.viewModel.sourceBitmap!!.let { it.width to it.height })
        assertEquals(1024, state.previewBitmap!!.width)
        rule.onNodeWithText("Area 1").assertIsDisplayed()
        rule.onNodeWithText("Save").assertIsDisplayed()
    }

    @Test
    fun fileThatIsNoImageKeepsTheStartScreenAndShowsTheError() {
        val text = File.createTempFile("notes", ".txt").apply { deleteOnExit(); writeText("no pixels here") }
        rule.pick(text)
        assertNull(rule.viewModel.uiState.value.displayBitmap)
        rule.onNodeWithText("Pick a photo").assertIsDisplayed()
        // The toast text is the failure message, so a wrong text shows up in the report.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: Not an image"))
    }

    @Test
    fun cancelledPickerChangesNothing() {
        // Taken before any photo is picked, on the start screen.
        val before = rule.viewModel.uiState.value
        rule.pick(null)
        assertEquals(before, rule.viewModel.uiState.value)
        rule.onNodeWithText("Pick a photo").assertIsDisplayed()
        // A null latest toast means no toast was shown at all.
        assertNull(ShadowToast.getLatestToast())
    }
}
