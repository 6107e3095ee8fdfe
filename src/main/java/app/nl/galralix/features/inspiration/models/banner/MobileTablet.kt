package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MobileTablet(
    @SerializedName("mobile")
    override val mobile: String,

    @SerializedName("desktop")
    override val tablet: String,
) : nl.galralix.sdelements.model.MobileTablet<String>, Serializable
