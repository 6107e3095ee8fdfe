/*
 * Declares what a deep-linkable resource supplies: its url, its parameter map and an optional
 * trigger.
 */
package app.nl.galralix.utils.deepLink

import app.nl.galralix.models.resources.BaseResource
import app.nl.galralix.utils.deepLink.types.Trigger

abstract class DeepLinkable: BaseResource() {
    abstract val url: String
    abstract val params: HashMap<String, Any?>
    abstract val trigger: Trigger?
}
