/*
 * Helpers shared by the Robolectric UI tests: they write PNG photos to disk, answer the photo
 * picker through Robolectric's shadows, wait for the view model to settle, and find where the
 * photo is drawn. A test normally calls openEditor first. It picks the file, waits for loading and
 * rendering to end, then draws frames and scans the last one for the photo's rectangle, which the
 * gesture tests use to turn photo fractions into pixels. awaitWork is the point every action syncs
 * on before its result is read.
 */
package com.solnezo.mosaic

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The type createAndroidComposeRule<MainActivity>() returns, so the extensions below apply to each
 * test's rule.
 */
typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** A PNG of the given size whose pixels are pixel(x, y) (ARGB). */
fun writePng(width: Int, height: Int, pixel: (Int, Int) -> Int): File {
    // Built with java.awt and ImageIO because the tests run on the JVM and the file only has to be
    // a readable PNG.
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    for (y in 0 until height) for (x in 0 until width) image.setRGB(x, y, pixel(x, y))
    return File.createTempFile("photo", ".png").apply { deleteOnExit(); ImageIO.write(image, "png", this) }
}

/** A photo with no black pixel: a colour gradient crossed by 20 px squares. */
fun testPhoto(width: Int = 800, height: Int = 600): File = writePng(width, height) { x, y ->
    val blue = if ((x / 20 + y / 20) % 2 == 0) 60 else 255
    (0xFF shl 24) or ((x * 255 / width) shl 16) or ((y * 255 / height) shl 8) or blue
}

/**
 * Returns the instance held in the activity's ViewModelStore, making one if none exists yet.
 */
val MainRule.viewModel: MosaicViewModel get() = ViewModelProvider(activity)[MosaicViewModel::class.java]

/** Taps the pick button and hands the picker's answer back: the file, or a cancel when null. */
fun MainRule.pick(file: File?) {
    onNodeWithText("Pick a photo").performClick()
    // The intent the pick button started; receiveResult hands the answer back to the activity as
    // if the picker had closed.
    val picker = shadowOf(activity).nextStartedActivityForResult
    if (file == null) {
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
    } else {
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
    // Returns only after the picked photo has loaded and its first preview is rendered.
    awaitWork()
}

/** Runs the main looper, where work done off the main thread comes back, until done() holds. */
fun MainRule.awaitUntil(done: () -> Boolean) {
    // After 20 s the check fails and prints the state, which shows what was still in flight.
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        // Runs pending composition and main-looper tasks, where results of background work are
        // delivered.
        waitForIdle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "still waiting: ${viewModel.uiState.value}" }
        // Gives work on other threads time to finish before the next look.
        Thread.sleep(10)
    }
}

/** Waits until the view model has no work in flight: loading or rendering. */
fun MainRule.awaitWork() = awaitUntil { viewModel.uiState.value.let { !it.isLoading && !it.isPreviewStale } }

/** Opens the editor on a test photo and draws one frame, so the editor knows where the photo lies. */
fun MainRule.openEditor(file: File = testPhoto()): Rect {
    pick(file)
    return photoBounds()
}

/** What the window shows now. Drawing it also gives the editor the photo's bounds. */
fun MainRule.screenshot(): Bitmap {
    // Settles pending work before drawing; the second wait handles whatever the draw itself set
    // off.
    waitForIdle()
    val view = (activity as ComponentActivity).window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    waitForIdle()
    return bitmap
}

/** Where the photo lies in the window: the editor's background around it is black. */
fun MainRule.photoBounds(): Rect {
    // The first frame only lets the editor learn the photo's bounds; the second shows the layout
    // that follows from them.
    screenshot()
    val shot = screenshot()
    // testPhoto's blue channel is always 60 or 255, so its photos have no black pixel and the
    // first non-black pixel marks an edge. The top scan also skips fully transparent pixels (value
    // 0).
    val black = 0xFF000000.toInt()
    val cx = shot.width / 2
    var top = 0
    while (shot.getPixel(cx, top) == black || shot.getPixel(cx, top) == 0) top++
    var bottom = top
    // bottom ends on the first black row below the photo, so it is exclusive, as Rect expects.
    while (shot.getPixel(cx, bottom) != black) bottom++
    val cy = (top + bottom) / 2
    var left = 0
    // Left and right are found along the photo's middle row; right stops one past the last photo
    // pixel.
    while (shot.getPixel(left, cy) == black) left++
    var right = shot.width
    while (shot.getPixel(right - 1, cy) == black) right--
    return Rect(left, top, right, bottom)
}
