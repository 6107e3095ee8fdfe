/*
 * Wraps the Material modal bottom sheet with fixed styling: top-rounded corners, a white
 * background, elevation and a raised z-index over the full size. The caller owns the sheet state;
 * a back press while the sheet is visible hides it.
 */
package nl.galralix.sdelements.component.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import nl.galralix.color.SDColor
import nl.galralix.spacing.SDSpacing

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SDModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    bottomSheetState: ModalBottomSheetState,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Needed because hide() suspends and the back callback is not a coroutine.
    val scope = rememberCoroutineScope()
    // Only the top corners are rounded; the bottom corners stay square.
    val sheetShape = RoundedCornerShape(SDSpacing.spacing2, SDSpacing.spacing2, 0.dp, 0.dp)
    // zIndex 100 draws this layout above siblings with a lower z-index in the same parent.
    val containerModifier = modifier
        .fillMaxSize()
        .zIndex(100f)
        .background(SDColor.white,
            RoundedCornerShape(topStart = SDSpacing.spacing2, topEnd = SDSpacing.spacing2))

    ModalBottomSheetLayout(
        sheetContent = {
            sheetContent()
        },
        modifier = containerModifier,
        sheetState = bottomSheetState,
        sheetShape = sheetShape,
        sheetElevation = SDSpacing.spacingHalf
    ) {
        content()
    }

    // This handler takes back presses only while the sheet is visible.
    BackHandler(enabled = bottomSheetState.isVisible, onBack = {
        scope.launch {
            // Once isVisible turns false, the handler disables itself and later back presses pass
            // on.
            bottomSheetState.hide()
        }
    })
}
