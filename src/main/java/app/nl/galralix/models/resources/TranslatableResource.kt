package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base entity class that translate resource
 */
class TranslatableResource : Serializable {

    /**
     * Type of resource
     */
    var type: String? = null
        private set

    /**
     * Data of the resource
     */
    var data: String? = null
        private set

    /**
     * The JSON key is "_links". The private setters on type and data leave them to be filled only
     * by deserialization.
     */
    @SerializedName("_links")
    private var links: Links? = null

    /**
     * Returns self link to the resource
     * @return string of self link of the resource
     */
    val selfLink: String?
        get() = if (links?.self != null) links!!.self!!.href else ""

    /**
     * Returns pdf link to the resource
     * @return string of pdf link of the resource
     */
    val pdfLink: String?
        get() = if (links?.pdf != null) links!!.pdf!!.href else ""

    /**
     * Class that contain links of the resource
     */
    private inner class Links : Serializable {
        var self: Href? = null
        var pdf: Href? = null

        inner class Href : Serializable {
            var href: String? = null
        }
    }
}
