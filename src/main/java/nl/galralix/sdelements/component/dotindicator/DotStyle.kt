/*
 * Holds the sizes, spacing, colors and layout type for a dot page indicator. Every field defaults
 * to a companion constant, and the init block checks the values each time an instance is built.
 * The companion also exposes one shared instance that uses all the defaults.
 */
package nl.galralix.sdelements.component.dotindicator

import androidx.compose.ui.graphics.Color
import nl.galralix.color.SDColor

data class DotStyle(
  val currentDotRadius: Float = defaultCurrentDotRadius,
  val notLastDotRadius: Float = defaultDotNotLastRadius,
  val mediumDotRadius: Float = defaultMediumDotRadius,
  val regularDotRadius: Float = defaultRegularRadius,
  val dotMargin: Float = defaultDotMargin,
  val visibleDotCount: Int = defaultVisibleDotCount,
  val currentDotColor: Color = defaultCurrentDotColor,
  val regularDotColor: Color = defaultRegularDotColor,
  val indicatorType: DotIndicatorType = defaultDotIndicatorType,
) {
  enum class DotIndicatorType {
    DEFAULT, GROUPED
  }

  companion object {
    /**
     * Public and kept apart from visibleDotCount; calculateAmountOfVisibleDots returns this value
     * rather than the style's own count.
     */
    const val DOTS_THRESHOLD = 5

    private const val defaultVisibleDotCount = 5
    private val defaultCurrentDotColor = SDColor.activeIcon
    private val defaultRegularDotColor = SDColor.inActiveIcon
    private const val defaultCurrentDotRadius = 8F
    private const val defaultRegularRadius = 8F
    private const val defaultMediumDotRadius = 4F
    private const val defaultDotNotLastRadius = 2F
    private val defaultDotIndicatorType = DotIndicatorType.DEFAULT

    private const val defaultDotMargin = 16F

    val defaultDotStyle = DotStyle()
  }

  /**
   * Any constructor call or copy() that breaks these rules throws IllegalArgumentException from
   * require. The defaults pass every check (5 > 2, and each radius and the margin are positive),
   * so defaultDotStyle is built without error.
   */
  init {
    require(visibleDotCount > 2) {
      "Visible dot count must be greater than 2"
    }
    require(currentDotRadius > 0F) {
      "Current dot radius must be greater than 0F"
    }
    require(notLastDotRadius > 0F) {
      "Not last dot radius must be greater than 0F"
    }
    require(mediumDotRadius > 0F) {
      "Medium dot radius must be greater than 0F"
    }
    require(regularDotRadius > 0F) {
      "Regular dot radius must be greater than 0F"
    }
    require(dotMargin > 0F) {
      "Dot margin must be greater than 0F"
    }
  }

  fun calculateAmountOfVisibleDots(pageCount: Int): Int {
    // Always shows DOTS_THRESHOLD dots, whatever the page count
    return DOTS_THRESHOLD
  }
}
