package nl.galralix.sdelements.component.dotindicator

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * How the dots animate to a new page: their radius, position and colour.
 */
data class DotAnimation(
  val sizeAnim: AnimationSpec<Float> = tween(defaultDurationMillis),
  val offsetAnim: AnimationSpec<Offset> = tween(defaultDurationMillis),
  val colorAnim: AnimationSpec<Color> = tween(defaultDurationMillis),
) {
  companion object {
    private const val defaultDurationMillis = 300

    val defaultDotAnimation = DotAnimation()
  }
}
