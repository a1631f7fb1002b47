/*
 * Checks saving through Robolectric's content resolver shadow, which records every insert. A save
 * must write a single full-size image whose pixels follow the same block rule as the preview. A
 * denied permission must only show a toast and write nothing.
 */
package com.solnezo.mosaic

import android.graphics.BitmapFactory
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class SaveTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Every insert made through the activity's content resolver, in order.
     */
    private val inserts get() = shadowOf(rule.activity.contentResolver).insertStatements

    @Test
    fun saveWritesTheFullSizeMosaicToTheGalleryAndSaysSo() {
        val file = testPhoto(800, 600)
        rule.openEditor(file)
        rule.onNodeWithText("Save").performClick()
        // Waits for the success toast; awaitWork alone watches only the loading and preview flags.
        rule.awaitUntil { ShadowToast.getTextOfLatestToast() == "Saved to gallery" }
        assertNull(rule.viewModel.uiState.value.savedImageUri)

        // Exactly one insert; its URI is then read back through the same resolver.
        val uri = inserts.single().uri
        val saved = rule.activity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        val photo = BitmapFactory.decodeFile(file.path)
        assertEquals(800 to 600, saved.width to saved.height)
        // The default area spans x 240..560 and y 180..420: 7 × 5 blocks of 45.7 × 48 px, each
        // the colour of the photo under its centre.
        assertEquals(photo.getPixel(262, 204), saved.getPixel(241, 181))
        // Width 800 × 0.3 = 240 to 560 gives blocks of 320 / 7 = 45.71 px, centred at 262.86, so
        // 262; height 180 to 420 gives 240 / 5 = 48 px, centred at 204. Pixel 285 is still in
        // block 0, and 286 starts block 1.
        assertEquals(photo.getPixel(262, 204), saved.getPixel(285, 227))
        assertTrue(saved.getPixel(286, 227) != saved.getPixel(285, 227))
        // Points one pixel outside each side, and one far away, keep the photo's colour.
        for ((x, y) in listOf(100 to 100, 239 to 300, 561 to 300, 400 to 421)) assertEquals(photo.getPixel(x, y), saved.getPixel(x, y))
    }

    @Test
    fun deniedPermissionSaysSoAndWritesNothing() {
        rule.openEditor()
        // What the permission launcher hands back when the user refuses
        rule.runOnUiThread { rule.viewModel.saveMosaic(rule.activity, false) }
        // Even without a save, the call must leave no work in flight before the toast is read.
        rule.awaitWork()
        assertEquals("Error: Permission Denied", ShadowToast.getTextOfLatestToast())
        assertTrue(inserts.isEmpty())
    }
}
