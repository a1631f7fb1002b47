/*
 * Draws a 16dp close icon with a localized description, for a remove control.
 */
package app.mosaic.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solnezo.mosaic.R

/**
 * Draws the remove icon. Its tint depends on whether the item is selected.
 */
class RemoveIconContent(val isSelected: Boolean) {
    /**
     * The tint is computed from the current colour scheme on each composition, so a theme change
     * reaches the icon without a new instance.
     */
    @Composable
    operator fun invoke() {
        val colors = MaterialTheme.colorScheme
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = stringResource(R.string.desc_remove),
            modifier = Modifier.size(16.dp),
            tint = if (isSelected) colors.onPrimary.copy(alpha = 0.7f) else colors.onSurfaceVariant.copy(alpha = 0.5f),
        )
    }
}
