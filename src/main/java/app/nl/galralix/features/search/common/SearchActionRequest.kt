/*
 * Immutable request body for a search action, built step by step through the nested Builder and
 * serialized by Gson under the snake_case names in the annotations. The Builder setters fill
 * private-set fields, and the constructor copies each of them once into a val. Empty strings
 * passed to the string setters are ignored, so only non-empty values replace the null defaults.
 * source() reads experienceId at the moment it is called, so the order of calls on the builder
 * matters.
 */
package app.nl.galralix.features.search.common

import app.nl.galralix.features.search.models.search.FirstDeal

import com.google.gson.annotations.SerializedName

class SearchActionRequest private constructor(builder: Builder) {
    /**
     * Constant names are lowercase, so Gson writes them unchanged, for example "manual".
     */
    enum class SourceType {
        deeplink,
        experience,
        manual,
        navigate
    }

    @SerializedName("city_unique")
    val cityUnique: String = builder.cityUnique

    @SerializedName(SearchConstants.PARAMETER_EXPERIENCE_ID)
    val experienceId: String? = builder.experienceId

    @SerializedName("navigate_id")
    val navigateId: String? = builder.navigateId

    @SerializedName("tag")
    val tag: String? = builder.tag

    @SerializedName("query")
    val query: String? = builder.query

    @SerializedName("input_value")
    val inputValue: String? = builder.inputValue

    @SerializedName("source")
    val source: SourceType? = builder.source

    @SerializedName("first_deal")
    val firstDeal: FirstDeal? = builder.firstDeal

    /**
     * Leaves out navigateId and firstDeal.
     */
    override fun toString(): String {
        return "cityUnique=${cityUnique} " +
                "experienceId=${experienceId} " +
                "tag=$tag " +
                "query=$query " +
                "inputValue=$inputValue " +
                "source=$source"
    }

    class Builder() {

        /**
         * Must be set through cityUnique() before build(), because the constructor reads it and an
         * unset lateinit throws UninitializedPropertyAccessException.
         */
        lateinit var cityUnique: String
            private set
        var experienceId: String? = null
            private set
        var navigateId: String? = null
            private set
        var tag: String? = null
            private set
        var query: String? = null
            private set
        var inputValue: String? = null
            private set
        var source: SourceType? = null
            private set
        var firstDeal: FirstDeal? = null
            private set


        fun cityUnique(cityUnique: String): Builder = apply { this.cityUnique = cityUnique }

        fun experienceId(experienceId: String) = apply {
            if (experienceId.isNotEmpty()) {
                this.experienceId = experienceId
            }
        }

        fun navigateId(navigateId: String) = apply {
            if (navigateId.isNotEmpty()) {
                this.navigateId = navigateId
            }
        }

        /**
         * Empty input keeps the previous value, so tag("sale") followed by tag("") still holds
         * "sale"; the other string setters behave the same way.
         */
        fun tag(tag: String): Builder = apply {
            if (tag.isNotEmpty()) {
                this.tag = tag
            }
        }

        fun query(query: String): Builder = apply {
            if (query.isNotEmpty()) {
                this.query = query
            }
        }

        fun inputValue(inputValue: String): Builder = apply {
            if (inputValue.isNotEmpty()) {
                this.inputValue = inputValue
            }
        }

        // A set experience id always forces the experience source
        fun source(source: SourceType?): Builder = apply {
            // experienceId is checked at call time: experienceId("x").source(manual) stores
            // experience, while source(manual).experienceId("x") keeps manual.
            this.source = if (experienceId != null && (experienceId?.isNotEmpty() == true)) {
                SourceType.experience
            } else {
                source
            }
        }

        fun firstDeal(firstDeal: FirstDeal?) = apply {
            this.firstDeal = firstDeal
        }

        fun build() = SearchActionRequest(this)
    }
}
