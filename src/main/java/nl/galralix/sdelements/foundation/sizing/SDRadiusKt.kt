/*
 * Maps the SDRadius radii onto a Material Shapes set for small, medium and large components.
 */
@file:JvmName("SDRadiusKt")

package nl.galralix.sdelements.foundation.sizing

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

/**
 * Each shape rounds all four corners by one radius.
 */
fun shapes() = Shapes(
    small = RoundedCornerShape(SDRadius.radiusSmall),
    medium = RoundedCornerShape(SDRadius.radiusMedium),
    large = RoundedCornerShape(SDRadius.radiusLarge),
)
