/*
 * Maps kind to one of four composable bodies. Kind 0 gives a SemiBold exit-dialog title, kind 1
 * the exit message, and kind 2 a padded row with a save icon and a bold 15.sp label. Any other
 * kind gives a 28.dp add icon tinted with the theme's primary color.
 */
package app.mosaic.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnezo.mosaic.R

// Content lambdas of the exit dialog, the save button and the add button.
class MosaicLambdas(val kind: Int) {

    /**
     * Each field wraps a fresh MosaicLambdas of its kind in a composable lambda; the lambda
     * objects themselves are created once, with the companion.
     */
    companion object {
        @JvmField val dialogTitleLambda: @Composable () -> Unit = { MosaicLambdas(0)() }
        @JvmField val dialogMessageLambda: @Composable () -> Unit = { MosaicLambdas(1)() }
        @JvmField val saveButtonLambda: @Composable () -> Unit = { MosaicLambdas(2)() }
        @JvmField val addButtonLambda: @Composable () -> Unit = { MosaicLambdas(3)() }
    }

    @Composable
    operator fun invoke() {
        // Any kind other than 0, 1 or 2 reaches the else branch and shows the add icon.
        when (kind) {
            0 -> Text(stringResource(R.string.dialog_exit_title), fontWeight = FontWeight.SemiBold)
            1 -> Text(stringResource(R.string.dialog_exit_msg))
            2 -> Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Rounded.Save, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.btn_save),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp,
                )
            }
            else -> Icon(
                Icons.Rounded.Add,
                contentDescription = stringResource(R.string.desc_add),
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
