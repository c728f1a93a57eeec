/*
 * Keeps the site's URL formats as a string-to-string map and offers each known format as a
 * read-only property that looks its key up on every read. parse builds the map from a JSON object.
 * writeToParcel writes the map to a Parcel as one serialized HashMap, and CREATOR reads it back,
 * so an instance keeps the same entries after a Parcel round trip.
 */
package com.elsanix.library.model

import android.os.Parcel
import android.os.Parcelable
import org.json.simple.JSONObject

/**
 * The site's URL formats, read from the url patterns data map: each key of the JSON object names
 * one format, such as CCConstantURLFormatSearch; a key that the map lacks reads as null.
 */
class UrlPatterns(private val patterns: HashMap<String, String>) : BaseEntity() {

    /**
     * Each property reads the map at call time under a key spelled like the property, so a key
     * absent from the JSON, or whose value was not a string, gives null rather than an empty
     * string. Renaming a property leaves its key alone, but editing the key string changes which
     * format it reads.
     */
    val CCConstantURLAvoidingScams get() = patterns["CCConstantURLAvoidingScams"]
    val CCConstantURLChangeLogin get() = patterns["CCConstantURLChangeLogin"]
    val CCConstantURLChangePassword get() = patterns["CCConstantURLChangePassword"]
    val CCConstantURLCreateAccount get() = patterns["CCConstantURLCreateAccount"]
    val CCConstantURLDeactivateAccount get() = patterns["CCConstantURLDeactivateAccount"]
    val CCConstantURLEbayFormatCategoryQueryItem get() = patterns["CCConstantURLEbayFormatCategoryQueryItem"]
    val CCConstantURLEbayFormatFilterMaxPriceQueryItem get() = patterns["CCConstantURLEbayFormatFilterMaxPriceQueryItem"]
    val CCConstantURLEbayFormatFilterMinPriceQueryItem get() = patterns["CCConstantURLEbayFormatFilterMinPriceQueryItem"]
    val CCConstantURLEbayFormatItem get() = patterns["CCConstantURLEbayFormatItem"]
    val CCConstantURLEbayFormatItemIDQueryItem get() = patterns["CCConstantURLEbayFormatItemIDQueryItem"]
    val CCConstantURLEbayFormatItems get() = patterns["CCConstantURLEbayFormatItems"]
    val CCConstantURLEbayFormatKeywordsQueryItem get() = patterns["CCConstantURLEbayFormatKeywordsQueryItem"]
    val CCConstantURLEbayFormatKeywordsTitlesOnlyQueryItem get() = patterns["CCConstantURLEbayFormatKeywordsTitlesOnlyQueryItem"]
    val CCConstantURLEbayFormatLocalSearchQueryItem get() = patterns["CCConstantURLEbayFormatLocalSearchQueryItem"]
    val CCConstantURLEbayFormatSearch get() = patterns["CCConstantURLEbayFormatSearch"]
    val CCConstantURLEbayItemHost get() = patterns["CCConstantURLEbayItemHost"]
    val CCConstantURLEbaySearchHost get() = patterns["CCConstantURLEbaySearchHost"]
    val CCConstantURLForgotPassword get() = patterns["CCConstantURLForgotPassword"]
    val CCConstantURLFormatCountSearch get() = patterns["CCConstantURLFormatCountSearch"]
    val CCConstantURLFormatSearch get() = patterns["CCConstantURLFormatSearch"]
    val CCConstantURLFormatSuggestion get() = patterns["CCConstantURLFormatSuggestion"]
    val CCConstantURLLogin get() = patterns["CCConstantURLLogin"]
    val CCConstantURLLogout get() = patterns["CCConstantURLLogout"]
    val CCConstantURLManageAccountDrafts get() = patterns["CCConstantURLManageAccountDrafts"]
    val CCConstantURLManageAccountPostings get() = patterns["CCConstantURLManageAccountPostings"]
    val CCConstantURLProductRecalls get() = patterns["CCConstantURLProductRecalls"]
    val CCConstantURLProhibitedItems get() = patterns["CCConstantURLProhibitedItems"]
    val CCConstantURLSafetyTips get() = patterns["CCConstantURLSafetyTips"]

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole map goes into the Parcel as a single serializable value, which is the only
        // thing CREATOR reads back.
        dest.writeSerializable(patterns)
    }

    companion object {
        /**
         * Null for a null object; values that are not strings are left out.
         */
        fun parse(json: JSONObject?): UrlPatterns? {
            // A null object gives null, while an empty object gives an instance whose properties
            // all read null.
            if (json == null) return null
            val patterns = HashMap<String, String>()
            for ((key, value) in json) {
                // Both the key and the value must be strings; for example {"a": "x", "b": 5} keeps
                // only a mapped to x, and a JSON null value is dropped as well.
                if (key is String && value is String) patterns[key] = value
            }
            return UrlPatterns(patterns)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrlPatterns> {
            // The cast to HashMap<String, String> is unchecked, hence the Suppress; it matches
            // what writeToParcel writes.
            override fun createFromParcel(source: Parcel) = UrlPatterns(source.readSerializable() as HashMap<String, String>)
            override fun newArray(size: Int) = arrayOfNulls<UrlPatterns>(size)
        }
    }
}
