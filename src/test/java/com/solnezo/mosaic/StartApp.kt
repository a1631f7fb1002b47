/*
 * Asserts nothing about the screens: it fails only on a missing file or a load error. Every
 * screenshot goes through the harness, so pending composition and loading are finished before the
 * window is drawn.
 */
package com.solnezo.mosaic

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        // The xhdpi qualifier draws two pixels per dp, so the images are 720 × 1440 px.
        save("start.png", rule.screenshot())
        // A missing or blank property ends the run after the start screen.
        val image = System.getProperty("mosaic.image")?.takeIf { it.isNotBlank() } ?: return
        val file = File(image).absoluteFile
        require(file.isFile) { "mosaic.image: no such file: $file" }
        rule.pick(file)
        // A failed load fails the run with the view model's message instead of saving the start
        // screen as the editor.
        rule.viewModel.uiState.value.errorMessage?.let { error(it) }
        // Robolectric draws no frames by itself: the first draw lets the editor learn where the
        // photo lies, the second is kept.
        rule.screenshot()
        save("editor.png", rule.screenshot())
    }

    private fun save(name: String, shot: Bitmap) {
        // The screenshot.dir property can point the output elsewhere.
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), name)
        file.parentFile!!.mkdirs()
        // PNG is lossless; the quality argument has no effect for it.
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${shot.width}x${shot.height})")
    }
}
