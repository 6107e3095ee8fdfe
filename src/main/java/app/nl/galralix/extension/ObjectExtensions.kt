/*
 * Casts untyped values. A non-null value must be a Giftbox or a Category, and any other type
 * throws ClassCastException. Null yields Constants.STRINGS_BLANK or a new default Category.
 */
package app.nl.galralix.extension

import app.nl.galralix.features.giftbox.models.Category
import app.nl.galralix.features.giftbox.models.Giftbox
import app.nl.galralix.utils.constant.Constants

fun Any?.getUniqueCode(): String {
    return if (this != null) {
        (this as Giftbox).unique
    } else {
        Constants.STRINGS_BLANK
    }
}

fun Any?.toCategory(): Category {
    return if (this != null) {
        this as Category
    } else {
        Category()
    }
}
