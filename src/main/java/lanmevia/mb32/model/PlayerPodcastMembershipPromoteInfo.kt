/*
 * Holds string values read from a JSON object whose keys are numeric strings, mapping each key to
 * one property through Gson's SerializedName annotation, imported under the alias ConfigKey. Gson
 * matches each JSON key against the annotation value, not the Kotlin property name. Every property
 * is a mutable String that defaults to an empty string, so a key absent from the input leaves that
 * property at "".
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use before filling in fields, so those defaults survive. For
 * example, parsing {"1117427":"a","999":"b"} sets x1117427 to "a", ignores "999" because no
 * property is annotated with it, and leaves every other property "". As a data class, equality,
 * hashCode and copy cover all properties.
 */
data class PlayerPodcastMembershipPromoteInfo(
    @ConfigKey("1117427")
    var x1117427: String = "",
    @ConfigKey("1131326")
    var x1131326: String = "",
    @ConfigKey("1190123")
    var x1190123: String = "",
    @ConfigKey("1193869")
    var x1193869: String = "",
    @ConfigKey("1195246")
    var x1195246: String = "",
    @ConfigKey("1206916")
    var x1206916: String = "",
    @ConfigKey("1235568")
    var x1235568: String = "",
    @ConfigKey("1255449")
    var x1255449: String = "",
    @ConfigKey("1255513")
    var x1255513: String = "",
    @ConfigKey("1255519")
    var x1255519: String = "",
    @ConfigKey("1255552")
    var x1255552: String = "",
    @ConfigKey("1255579")
    var x1255579: String = "",
    @ConfigKey("1255582")
    var x1255582: String = "",
    @ConfigKey("1255655")
    var x1255655: String = "",
    @ConfigKey("1255720")
    var x1255720: String = "",
    @ConfigKey("1255724")
    var x1255724: String = "",
    @ConfigKey("1255790")
    var x1255790: String = "",
    @ConfigKey("1255825")
    var x1255825: String = "",
    @ConfigKey("1255918")
    var x1255918: String = "",
    @ConfigKey("1256045")
    var x1256045: String = "",
    @ConfigKey("1256496")
    var x1256496: String = "",
    @ConfigKey("1256577")
    var x1256577: String = "",
    @ConfigKey("1257516")
    var x1257516: String = "",
    @ConfigKey("1257934")
    var x1257934: String = "",
    @ConfigKey("1316387")
    var x1316387: String = "",
    @ConfigKey("1343623")
    var x1343623: String = "",
    @ConfigKey("1343889")
    var x1343889: String = "",
    @ConfigKey("1344274")
    var x1344274: String = "",
    @ConfigKey("1344515")
    var x1344515: String = "",
    @ConfigKey("1402252")
    var x1402252: String = "",
    @ConfigKey("1415508")
    var x1415508: String = "",
    @ConfigKey("1434109")
    var x1434109: String = "",
    @ConfigKey("1437924")
    var x1437924: String = "",
    @ConfigKey("1458179")
    var x1458179: String = "",
    @ConfigKey("1458311")
    var x1458311: String = "",
    @ConfigKey("1458339")
    var x1458339: String = "",
    @ConfigKey("1458410")
    var x1458410: String = "",
    @ConfigKey("1458457")
    var x1458457: String = "",
    @ConfigKey("1458496")
    var x1458496: String = "",
    @ConfigKey("1458660")
    var x1458660: String = "",
    @ConfigKey("1458734")
    var x1458734: String = "",
    @ConfigKey("1458919")
    var x1458919: String = "",

    @ConfigKey("408983")
    var x408983 : String =""

)
