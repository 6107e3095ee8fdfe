/*
 * Holds one campaign deal as Gson maps it from planning JSON. Every raw field is private and
 * nullable, and the public getters swap null for an empty string, an empty collection or a new
 * default object, so callers see null only from the sold and review labels. Derived values are
 * rebuilt on each access. The image URL gets the REST service's image base, the template link is
 * built from the company and title slugs, and the tag flags come from splitting the
 * comma-separated tag string. Favorite status is checked in the shared FavoritesService by the
 * campaign unique, not the deal unique.
 */
package app.nl.galralix.models.resources.planning

import app.nl.galralix.models.resources.Pill
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.TravelDistanceResource
import app.nl.galralix.models.resources.planning.tag.Tag
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.favorite.FavoritesService

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A Deal is relevant information of a Campaign.
 */
data class PlanningDeal(
        @SerializedName("unique")
        private val _unique: String? = "",
        @SerializedName("campaign_unique")
        private val _campaignUnique: String? = "",
        @SerializedName("title")
        private val _title: PlanningDeal.Title? = PlanningDeal.Title(),
        @SerializedName("image")
        private val _image: String? = "",
        @SerializedName("sold_label")
        private val _soldLabel: String? = "",
        @SerializedName("review_label")
        private val _reviewLabel: String? = "",
        @SerializedName("company")
        private val _company: PlanningDeal.Company? = PlanningDeal.Company(),
        @SerializedName("city")
        private val _city: PlanningDeal.City? = PlanningDeal.City(),
        @SerializedName("prices")
        private val _prices: Prices? = Prices(),
        @SerializedName("travel_distance")
        private val _travelDistance: TravelDistanceResource? = TravelDistanceResource(),
        @SerializedName("tags")
        private val _tags: String? = "",
        @SerializedName("pills")
        private val _pills: ArrayList<Pill>? = ArrayList(),
        @SerializedName("sort_by_attribute")
        private val _sortByAttribute: HashMap<String, Int>? = HashMap(),
        @SerializedName("_links")
        private val _links: PlanningDeal.Links?
) : PlanningItem, Serializable {

	/**
	 * Generated template link for this Deal.
	 */
	val templateLink: String
		get() = Utils.addPreferenceCityQueryParameter("https://www.dealsite.example/company/" + company.slug + "/template/" + title.slug)

	val unique: String
		get() = _unique ?: ""

	/**
	 * A null path yields an empty string rather than the bare base URL, and a non-null path is
	 * appended to the base as is.
	 */
	val image: String
		get() = if (_image != null) RestService.getIMAGES_BASE_URL() + _image else ""

	val links: PlanningDeal.Links
		get() = _links ?: PlanningDeal.Links()

	private val unwrappedTags: String
		get() = _tags ?: ""

	val tags: ArrayList<Tag>
		get() {
			// Splitting never yields an empty list: a null or empty tag string gives one Tag built
			// from "", and "new_today,is_for_sale" gives two tags.
			return unwrappedTags.split(",").map {
				Tag(it)
			} as ArrayList<Tag>
		}

	/**
	 * Is this Deal among our favorites?
	 */
	val isFavorite: Boolean
		get() = FavoritesService.getInstance().containsUnique(_campaignUnique)

	/**
	 * Each flag builds the tag list again and tests membership with contains, so checking all
	 * three flags splits the string three times.
	 */
	val isForSale: Boolean
		get() = tags.contains(Tag("is_for_sale"))

	val isNewToday: Boolean
		get() = tags.contains(Tag("new_today"))

	val isFavoritable: Boolean
		get() = tags.contains(Tag("is_favoritable"))

	/*
	Data classes that are wrapped by this class.
	 */

	data class Title(
			@SerializedName("label")
			private val _label: String? = "",
			@SerializedName("slug")
			private val _slug: String? = ""
	) : Serializable {
		// Each nested getter turns a null field into an empty string.
		val label: String
			get() = _label ?: ""
		val slug: String
			get() = _slug ?: ""
	}

	data class Company(
			@SerializedName("name")
			private val _name: String? = "",
			@SerializedName("slug")
			private val _slug: String? = ""
	) : Serializable {
		val name: String
			get() = _name ?: ""
		val slug: String
			get() = _slug ?: ""
	}

	data class City(
			@SerializedName("name")
			private val _name: String? = ""
	) : Serializable {
		val name: String
			get() = _name ?: ""
	}

	data class Links(
			@SerializedName("self")
			private val _self: String = ""
	) : Serializable {
		/**
		 * Unlike the other nested types, the field here is non-nullable and is returned unchanged.
		 */
		val self: String
			get() = _self
	}

	val travelDistance: TravelDistanceResource
		get() = _travelDistance ?: TravelDistanceResource()

	val pills: ArrayList<Pill>
		get() = _pills ?: ArrayList()

	/**
	 * Returns an empty string for null, while isFavorite passes the raw nullable value to
	 * FavoritesService.
	 */
	override fun getCampaignUnique(): String = _campaignUnique ?: ""

	val city: PlanningDeal.City
		get() = _city ?: PlanningDeal.City()
	val company: PlanningDeal.Company
		get() = _company ?: PlanningDeal.Company()
	val title: PlanningDeal.Title
		get() = _title ?: PlanningDeal.Title()
	/**
	 * Only these two getters pass null through, so callers must handle it.
	 */
	val soldLabel: String?
		get() = _soldLabel
	val reviewLabel: String?
		get() = _reviewLabel
	val prices: Prices
		get() = _prices ?: Prices()
	val sortByAttribute: HashMap<String, Int>
		get() = _sortByAttribute ?: HashMap()

	companion object {
		// Passing null for every field skips the constructor defaults, so each getter falls back:
		// empty strings, default nested objects and a tag list holding one empty Tag.
		val placeHolder: PlanningDeal = PlanningDeal(null, null, null, null, null, null, null, null, null, null, null, null, null, null)
	}
}
