package app.mosaic.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.mosaic.ui3.MosaicUiUtils
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel

// kind 0: the add button after the areas of the editor bottom bar; other kinds: the pick button
// inside the AnimatedVisibility of the start content.
class BottomBarItemLambda(
    val target: Any?,
    val kind:   Int,
) {

    /**
     * The type of target depends on kind: MosaicViewModel for 0, the image picker's launcher
     * otherwise. A mismatched type throws on the cast.
     */
    @Composable
    operator fun invoke() {
        val colors = MaterialTheme.colorScheme
        if (kind == 0) {
            val model = target as MosaicViewModel
            // The add callback is rebuilt only when the model instance changes.
            val addCallback = remember(model) { ViewModelStateUpdate(model, 0) }
            IconButton(
                onClick = { addCallback.invoke() },
                modifier = Modifier.size(48.dp).clip(CircleShape).background(colors.primaryContainer.copy(alpha = 0.4f)),
                content = MosaicLambdas.addButtonLambda,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val launcher = target as ManagedActivityResultLauncher<String, Uri?>
            val pickerCallback = remember(launcher) { { launcher.launch("image/*") } }
            val shape = RoundedCornerShape(28.dp)
            Button(
                onClick = pickerCallback,
                modifier = MosaicUiUtils.shadow(Modifier.fillMaxWidth().height(76.dp), 20.dp, shape, colors.primary),
                shape = shape,
                colors = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.onPrimary),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 4.dp),
                content = MosaicScreenLambda.addPhotoButtonContent,
            )
        }
    }
}
