/*
 * Builds the Compose screens of the mosaic editor and holds small helpers beside them.
 * MosaicScreen collects the view model's state flow, draws ScreenContentLambda inside MosaicTheme,
 * and restarts toast effects when the saved image or error message changes. EditorContent needs a
 * display bitmap, catches back presses with an exit dialog and hosts the bottom bar, whose slider
 * sends intensity changes back to the view model. StartContent layers a drifting background under
 * an animated icon and an image picker. The helpers pack floats into a Long, check permissions,
 * measure ellipsis offsets in text layouts, add shadows and suppress layout, with one flag shared
 * across all suppressLayout calls.
 */
package app.mosaic.ui3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Process
import android.text.Layout
import android.text.TextUtils
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Grid4x4
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.mosaic.icons.ToolIcons
import app.mosaic.ui.AnimatedAppIcon
import app.mosaic.ui.EditorScaffoldContent
import app.mosaic.ui.ExitDialogConfirmButton
import app.mosaic.ui.ExitDialogDismissButton
import app.mosaic.ui.ExitDialogText
import app.mosaic.ui.ExitDialogTitle
import app.mosaic.ui.EditorBottomBarLambda
import app.mosaic.ui.MosaicUiState
import app.mosaic.ui.PickImageButton
import app.mosaic.ui.ScreenContentLambda
import app.mosaic.ui.ShowErrorToastEffect
import app.mosaic.ui.ShowSavedToastEffect
import app.mosaic.ui.mosaicAreaItems
import app.mosaic.ui.theme.AccentColor
import app.mosaic.ui.theme.MosaicTheme
import model.MosaicStyle
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import java.io.IOException
import kotlin.math.abs

/**
 * The only mutable member is tryHiddenSuppressLayout, so it is shared by every caller of
 * suppressLayout in the process.
 */
object MosaicUiUtils {

    // Cleared once the hidden ViewGroup.suppressLayout turns out to be missing below API 29.
    var tryHiddenSuppressLayout = true

    // Packs two floats into one Long, the first in the high 32 bits.
    fun packFloats(first: Float, second: Float): Long {
        // Raw bits keep the float exactly, so unpacking gives the same value back; for example
        // packFloats(1f, 2f) gives 0x3F80000040000000.
        val high = first.toRawBits().toLong()
        // The mask is needed because toLong sign-extends: -1f has raw bits 0xBF800000, a negative
        // Int, and unmasked it would fill the upper 32 bits with ones and erase the first float.
        return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    }

    // Packs the same float into both halves of a Long.
    fun packSameFloat(value: Float): Long {
        // Both halves are masked or shifted from the same bits, so packSameFloat(1f) gives
        // 0x3F8000003F800000.
        return (value.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @Composable
    fun EditorBottomBarContent(
        state: MosaicUiState,
        viewModel: MosaicViewModel
    ) {
        // An out-of-range index, such as -1 or any index into an empty list, draws nothing at all
        // instead of throwing.
        val selectedArea = state.mosaicAreas.getOrNull(state.selectedAreaIndex) ?: return

        // Size changes of the column, such as the bar appearing, animate with a spring that
        // overshoots slightly at damping 0.75.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp)
                .animateContentSize(spring(dampingRatio = 0.75f))
        ) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row's items come from mosaicAreaItems, which gets the same state and view
                // model as this bar.
                mosaicAreaItems(state, viewModel)
            }

            Spacer(Modifier.height(20.dp))

            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
                        RoundedCornerShape(20.dp)
                    )
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the PIXEL style gets the grid icon; every other style shares the icon from
                // ToolIcons.styleIcon().
                val icon = if (selectedArea.style == MosaicStyle.PIXEL) {
                    Icons.Rounded.Grid4x4
                } else {
                    ToolIcons.styleIcon()
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

                Spacer(Modifier.width(12.dp))

                // The thumb position comes only from selectedArea.intensity, so it moves once the
                // view model publishes the new value. toInt truncates, so a drag to 42.7 sends 42,
                // and the 1 to 100 range keeps setIntensity within 1..100.
                Slider(
                    value = selectedArea.intensity.toFloat(),
                    onValueChange = { viewModel.setIntensity(it.toInt()) },
                    modifier = Modifier.weight(1f),
                    valueRange = 1f..100f,
                    colors = SliderDefaults.colors(
                        thumbColor = MaterialTheme.colorScheme.primary,
                        activeTrackColor = MaterialTheme.colorScheme.primary,
                        inactiveTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                    )
                )

                Spacer(Modifier.width(12.dp))

                // A fixed 40 dp box, aligned to its end, keeps the slider's width steady as the
                // number grows from one digit to three.
                Box(
                    modifier = Modifier.width(40.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        text = selectedArea.intensity.toString(),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }

    @Composable
    fun EditorContent(
        state: MosaicUiState,
        viewModel: MosaicViewModel
    ) {
        // Without a display bitmap the editor draws nothing, including no back handler.
        val bitmap = state.displayBitmap ?: return
        val context = LocalContext.current

        // remember keeps the flag across recompositions but not across configuration changes, so a
        // rotation closes the dialog.
        val showExitDialog = remember { mutableStateOf(false) }
        // The launcher asks for a runtime permission and passes the granted Boolean, with the
        // context, to saveMosaic; the permission it asks for is chosen where EditorScaffoldContent
        // launches it.
        val saveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            viewModel.saveMosaic(context, result)
        }

        // While the editor is in composition, a system back press opens the exit dialog instead of
        // leaving the screen.
        BackHandler { showExitDialog.value = true }

        if (showExitDialog.value) {
            // A tap outside clears the flag; both buttons get the same state holder so they can
            // close the dialog themselves.
            AlertDialog(
                onDismissRequest = { showExitDialog.value = false },
                confirmButton = { ExitDialogConfirmButton(viewModel, showExitDialog) },
                dismissButton = { ExitDialogDismissButton(showExitDialog) },
                title = { ExitDialogTitle() },
                text = { ExitDialogText() },
                shape = RoundedCornerShape(32.dp),
                containerColor = MaterialTheme.colorScheme.surface,
                tonalElevation = 8.dp
            )
        }

        Scaffold(
            bottomBar = { EditorBottomBarLambda(state, viewModel, 1)() },
            content = { innerPadding ->
                EditorScaffoldContent(innerPadding, bitmap, state, viewModel, context, saveLauncher)
            }
        )
    }

    @Composable
    fun MosaicScreen(
        viewModel: MosaicViewModel
    ) {
        // The State object, not its value, is handed on, so the content and the effects always
        // read the latest state.
        val uiState = viewModel.uiStateFlow.collectAsState()
        val context = LocalContext.current

        MosaicTheme {
            ScreenContentLambda(uiState, viewModel)()
        }

        // The effect runs on first composition and again each time savedImageUri changes; the same
        // value twice in a row does not restart it.
        LaunchedEffect(uiState.value.savedImageUri) {
            ShowSavedToastEffect(uiState, context, viewModel, null).invokeSuspend(Unit)
        }

        // Keyed on errorMessage, so repeating an identical message does not show its toast again
        // until the value changes.
        LaunchedEffect(uiState.value.errorMessage) {
            ShowErrorToastEffect(uiState, context, null).invokeSuspend(Unit)
        }
    }

    @Composable
    fun MovingBackground() {
        // The four offsets run on different periods (25, 30, 20 and 28 seconds) and reverse at
        // each end, so x1 goes from -300 to 300 and back over 50 seconds, and the two blobs drift
        // out of step.
        val transition = rememberInfiniteTransition(label = "background_movement")
        val x1 by transition.animateFloat(
            initialValue = -300f,
            targetValue = 300f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 25000, easing = LinearEasing), RepeatMode.Reverse),
            label = "x1"
        )
        val y1 by transition.animateFloat(
            initialValue = -500f,
            targetValue = 500f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 30000, easing = LinearEasing), RepeatMode.Reverse),
            label = "y1"
        )
        val x2 by transition.animateFloat(
            initialValue = 400f,
            targetValue = -400f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 20000, easing = LinearEasing), RepeatMode.Reverse),
            label = "x2"
        )
        val y2 by transition.animateFloat(
            initialValue = 300f,
            targetValue = -600f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 28000, easing = LinearEasing), RepeatMode.Reverse),
            label = "y2"
        )

        // The accent blob is drawn second, so it lies over the primary-colored one where they
        // overlap.
        Box(Modifier.fillMaxSize()) {
            MovingBlob(
                size = 600.dp,
                color = MaterialTheme.colorScheme.primary,
                offsetX = x1,
                offsetY = y1,
                alpha = 0.15f
            )

            MovingBlob(
                size = 500.dp,
                color = AccentColor,
                offsetX = x2,
                offsetY = y2,
                alpha = 0.12f
            )
        }
    }

    @Composable
    fun MovingBlob(
        size: Dp,
        color: Color,
        offsetX: Float,
        offsetY: Float,
        alpha: Float
    ) {
        // The animated floats are used directly as dp, so x1 at 300 moves the 600 dp blob 300 dp
        // right and can push it partly off screen.
        Box(
            modifier = Modifier
                .offset(offsetX.dp, offsetY.dp)
                .size(size)
                .background(
                    brush = Brush.radialGradient(
                        listOf(
                            color.copy(alpha = alpha),
                            Color.Transparent
                        )
                    ),
                    shape = CircleShape
                )
                .blur(140.dp)
        )
    }

    // Same packing as packFloats: the first float in the high 32 bits.
    fun packFloatPair(first: Float, second: Float): Long {
        val high = first.toRawBits().toLong()
        // Masking matters for the second value too: packFloatPair(0f, -0f) gives
        // 0x0000000080000000, where an unmasked -0f would have set every high bit.
        return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    }

    @Composable
    fun StartContent(viewModel: MosaicViewModel) {
        // GetContent hands back the chosen content Uri, or null when the user cancels, and it goes
        // to loadImage as is.
        val pickImageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
            viewModel.loadImage(result)
        }
        // Blur (0 to 12) and scale (1 to 1.06) share one 2 second reversing period, so the icon
        // grows and blurs together; both are passed as State objects to AnimatedAppIcon.
        val transition = rememberInfiniteTransition(label = "icon_animation")
        val blur = transition.animateFloat(
            initialValue = 0f,
            targetValue = 12f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 2000, easing = LinearEasing), RepeatMode.Reverse),
            label = "blur"
        )
        val scale = transition.animateFloat(
            initialValue = 1f,
            targetValue = 1.06f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 2000, easing = LinearEasing), RepeatMode.Reverse),
            label = "scale"
        )

        Box(Modifier.fillMaxSize()) {
            MovingBackground()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 40.dp)
                    .systemBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The free space is split 1 to 1.2 with the bottom spacer, so 440 px of space
                // gives 200 above and 240 below, placing the content slightly above center.
                Spacer(Modifier.weight(1f))

                // Starting false and flipping to true after the first composition makes
                // AnimatedVisibility see a change and play its enter animation; starting true
                // would show the content without it.
                val visible = remember { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    visible.value = true
                }

                AnimatedVisibility(
                    visible = visible.value,
                    enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight / 2 }) +
                        fadeIn(tween(durationMillis = 1200))
                ) {
                    AnimatedAppIcon(scale, blur)
                }

                Spacer(Modifier.height(100.dp))

                AnimatedVisibility(
                    visible = visible.value,
                    enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight / 2 }) +
                        fadeIn(tween(durationMillis = 1200, delayMillis = 400))
                ) {
                    PickImageButton(pickImageLauncher)
                }

                Spacer(Modifier.weight(1.2f))
            }

            // The banner sits outside the padded column, pinned to the bottom above the navigation
            // bar and drawn over the column.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
            ) {
                BottomBanner()
            }
        }
    }

    @Throws(IOException::class)
    fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
        // The transform takes priority, so it is used even for null or text elements.
        when {
            transform != null -> builder.append(transform(element))
            // A null element goes to append as a null CharSequence, and StringBuilder then writes
            // the text "null".
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            // A Char is appended as a character, not as its numeric code.
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }

    fun checkSelfPermission(context: Context, permission: String?): Int {
        // A null permission fails at once with a message, before any version check.
        if (permission == null) {
            throw NullPointerException("permission must be non-null")
        }
        // Before API 33 the notification permission follows the notification settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }
        }
        // All other permissions are checked for this process's pid and uid, returning
        // PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
    }

    fun createFontFamilyResolver(context: Context): FontFamily.Resolver {
        return androidx.compose.ui.text.font.createFontFamilyResolver(context)
    }

    // Halves both packed components of a size.
    fun center(packedSize: Long): Long {
        // The width comes from the high 32 bits and the height from the low 32; a size of 100 by
        // 50 comes back as 50 by 25.
        val halfWidth = Float.fromBits((packedSize shr 32).toInt()) / 2f
        val halfHeight = Float.fromBits((packedSize and 0xFFFFFFFFL).toInt()) / 2f
        // Repacked the same way as packFloats, with the low half masked so a negative height
        // cannot overwrite the width.
        val high = halfWidth.toRawBits().toLong()
        return (halfHeight.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    }

    /**
     * Gives the left shift needed for an ellipsized left-to-right line that overhangs the layout's
     * left edge; any other line gets 0.
     */
    fun getEllipsizedLeftPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(lineIndex)
        if (layout.getEllipsisCount(lineIndex) > 0 &&
            layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
            lineLeft < 0f
        ) {
            val lineStart = layout.getLineStart(lineIndex)
            // Measured from the line's left edge, so this is the width of the text kept before the
            // ellipsis.
            val ellipsisStartX = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
            val textWidthWithEllipsis = paint.measureText("\u2026") + ellipsisStartX
            // Example: layout width 200, lineLeft -20, ellipsis start at x 130 gives 150, plus a
            // 10 px ellipsis is 160; centered returns (200 - 160) / 2 + 20 = 40, any other
            // alignment returns 40 + 20 = 60.
            return when (layout.getParagraphAlignment(lineIndex)) {
                Layout.Alignment.ALIGN_CENTER -> (layout.width - textWidthWithEllipsis) / 2f + abs(lineLeft)
                else -> (layout.width - textWidthWithEllipsis) + abs(lineLeft)
            }
        }
        return 0f
    }

    /**
     * The right-to-left mirror of getEllipsizedLeftPadding: applies only when an ellipsized line
     * extends past the layout width, and otherwise returns 0.
     */
    fun getEllipsizedRightPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
        if (layout.getEllipsisCount(lineIndex) > 0) {
            if (layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT &&
                layout.width < layout.getLineRight(lineIndex)
            ) {
                val lineStart = layout.getLineStart(lineIndex)
                val ellipsisStartX = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
                // This is the width from the ellipsis start to the line's right end.
                val ellipsisWidth = layout.getLineRight(lineIndex) - ellipsisStartX
                val textWidthWithEllipsis = paint.measureText("\u2026") + ellipsisWidth
                // Example: width 200, lineRight 230, ellipsis start at x 80 gives 150, plus 10 for
                // the ellipsis is 160; centered returns -30 - 20 = -50, any other alignment -30 -
                // 40 = -70, so the result is a negative shift.
                return when (layout.getParagraphAlignment(lineIndex)) {
                    Layout.Alignment.ALIGN_CENTER ->
                        (layout.width - layout.getLineRight(lineIndex)) - (layout.width - textWidthWithEllipsis) / 2f
                    else ->
                        (layout.width - layout.getLineRight(lineIndex)) - (layout.width - textWidthWithEllipsis)
                }
            }
        }
        return 0f
    }

    /**
     * Passes the chosen thread-safety mode straight to kotlin.lazy.
     */
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
        kotlin.lazy(mode, initializer)

    /**
     * Without a mode, the synchronized implementation is used.
     */
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun shadow(
        modifier: Modifier,
        elevation: Dp,
        shape: RoundedCornerShape,
        spotColor: Color = DefaultShadowColor
    ): Modifier {
        // clip is true exactly when elevation is positive, so the early return covers every zero
        // or negative elevation and leaves the modifier unchanged.
        val clip = elevation > 0.dp
        if (elevation <= 0.dp && !clip) {
            return modifier
        }
        // With positive elevation the content is also clipped to the shape; the ambient color is
        // always DefaultShadowColor and only the spot color can be set.
        return modifier.shadow(elevation, shape, clip, DefaultShadowColor, spotColor)
    }

    fun suppressLayout(group: ViewGroup, suppress: Boolean) {
        // From API 29 the public method is called directly and the flag is never read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            group.suppressLayout(suppress)
            return
        }
        // Below API 29 the method is hidden; stop trying once it is missing.
        if (tryHiddenSuppressLayout) {
            try {
                group.suppressLayout(suppress)
            } catch (e: NoSuchMethodError) {
                // Since the flag lives on the object, after the first missing-method error every
                // later call below API 29 does nothing, for any group, for the rest of the
                // process.
                tryHiddenSuppressLayout = false
            }
        }
    }
}
