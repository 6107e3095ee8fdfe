/*
 * Carries Gson-parsed paging data, reading each missing number as 0.
 */
package app.nl.galralix.features.search.models.tweakwise

import com.google.gson.annotations.SerializedName

data class Properties(
	@SerializedName("nrofpages") private val _numberOfPages: Int? = null,
	@SerializedName("currentpage") private val _currentPage: Int? = null
) {

	val numberOfPages: Int
		get() {
			return _numberOfPages ?: 0
		}
	val currentPage: Int
		get() {
			return _currentPage ?: 0
		}

	/**
	 * Page 2 of 3 gives 3; page 3 of 3, or missing data (0+1 > 0), gives null.
	 */
	val nextPage: Int?
		get() {
			return if (currentPage + 1 <= numberOfPages) {
				currentPage + 1
			} else {
				null
			}
		}
}
