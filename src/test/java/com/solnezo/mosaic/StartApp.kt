package com.solnezo.mosaic

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app: runs MainActivity under Robolectric and writes what its window shows to
 * target/screenshots/start.png. With -Dmosaic.image=<a PNG or JPEG> it hands that file to the image
 * picker and also writes the editor that opens on it to target/screenshots/editor.png.
 *   mvn -B test -Dtest=StartApp [-Dmosaic.image=photo.jpg]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        shoot("start.png")
        val image = System.getProperty("mosaic.image")?.takeIf { it.isNotBlank() } ?: return
        val file = File(image).absoluteFile
        require(file.isFile) { "mosaic.image: no such file: $file" }
        rule.onNodeWithText("Pick a photo").performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val viewModel = ViewModelProvider(rule.activity)[MosaicViewModel::class.java]
        // The photo is decoded and the mosaic rendered off the main thread; each result comes back
        // through the main looper, which waitForIdle runs.
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.let { (it.previewBitmap == null || it.isLoading) && it.errorMessage == null }) {
            check(System.currentTimeMillis() < end) { "the editor did not open on $file" }
            Thread.sleep(10)
            rule.waitForIdle()
        }
        check(viewModel.uiState.value.errorMessage == null) { viewModel.uiState.value.errorMessage!! }
        shoot("editor.png")
    }

    private fun shoot(name: String) {
        rule.waitForIdle()
        val window = rule.activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        // Robolectric draws no frames by itself: one draw lets the editor learn where the photo
        // lies before the frame that is kept.
        window.decorView.draw(Canvas(bitmap))
        rule.waitForIdle()
        var result = -1
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PixelCopy.SUCCESS, result)
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), name)
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
