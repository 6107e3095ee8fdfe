/*
 * Exposes the shared Animation object to implementers through a read-only default property.
 */
package app.nl.galralix.interfaces

import app.nl.galralix.modules.Animation

interface AnimationHelper {

    val animator: Animation
        get() = Animation
}
