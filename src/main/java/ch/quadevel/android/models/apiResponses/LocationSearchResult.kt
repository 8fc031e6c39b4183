/*
 * Builds a display title from a search hit's zip, name, subdivision and country, joining only the
 * parts that are not empty. A hit counts as valid only when that title comes out non-empty. The id
 * and elevation fields never take part in the title.
 */
package ch.quadevel.android.models.apiResponses

data class LocationSearchResult (
    val id: String,
    val name: String,
    val zip: String,
    val country: String,
    val subdivision: String,
    val elevation: String
) {
    /**
     * Derived from title, so a hit whose non-empty fields match none of the title layouts, such as
     * zip alone, counts as invalid.
     */
    val isValid: Boolean get() = title.isNotEmpty()

    val title get():String {
        // Each branch tests all four fields for emptiness and picks one layout: zip joins name
        // with a space, and the other parts join with ", ". Example: zip 8000, name Zürich,
        // subdivision ZH and country CH give "8000 Zürich, ZH, CH".
        if (zip.isNotEmpty() && name.isNotEmpty() && country.isNotEmpty() && subdivision.isNotEmpty())
            return "$zip $name, $subdivision, $country"
        else if (zip.isNotEmpty() && name.isNotEmpty() && country.isEmpty() && subdivision.isNotEmpty())
            return "$zip $name, $subdivision"
        else if (zip.isEmpty() && name.isNotEmpty() && country.isNotEmpty() && subdivision.isNotEmpty())
            return "$name, $subdivision, $country"
        else if (zip.isEmpty() && name.isNotEmpty() && country.isEmpty() && subdivision.isNotEmpty())
            return "$name, $subdivision"
        else if (zip.isNotEmpty() && name.isNotEmpty() && country.isNotEmpty() && subdivision.isEmpty())
            return "$zip $name, $country"
        else if (zip.isNotEmpty() && name.isNotEmpty() && country.isEmpty() && subdivision.isEmpty())
            return "$zip $name"
        else if (zip.isEmpty() && name.isNotEmpty() && country.isNotEmpty() && subdivision.isEmpty())
            return "$name, $country"
        else if (zip.isEmpty() && name.isNotEmpty() && country.isEmpty() && subdivision.isEmpty())
            return name
        else if (zip.isEmpty() && name.isEmpty() && country.isNotEmpty() && subdivision.isEmpty())
            return country
        else if (zip.isEmpty() && name.isEmpty() && country.isEmpty() && subdivision.isNotEmpty())
            return subdivision
        else if (zip.isEmpty() && name.isEmpty() && country.isNotEmpty() && subdivision.isNotEmpty())
            return "$subdivision, $country"
        else if (zip.isNotEmpty() && name.isEmpty() && country.isNotEmpty() && subdivision.isNotEmpty())
            return "$zip, $subdivision, $country"

        // Reached when all fields are empty, or when zip appears without name and without both
        // country and subdivision.
        return  ""
    }
}
