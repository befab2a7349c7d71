package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.synelix.commonlib.init.ACPSWebView

import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A singleton whose fields are plain vars with no synchronization. Each notify method reads
 * webView once through let, so if the field is reset after the null check, a call already in
 * progress still uses the view it captured.
 */
object AcpsWebHelper {
    /**
     * The page that every notify method targets; while it is null those calls return without
     * effect. Its context is cast to Activity before use, so the view must be created with an
     * Activity context or the cast throws ClassCastException.
     */
    var webView: ACPSWebView? = null
    /**
     * Cache filled by getAndroidId. It counts as unset while empty, so getAndroidId queries
     * Settings again on each call until it holds a non-empty value.
     */
    var androidId: String = ""
    var callback: InfoCallback? = null
    var webViewClient : UrlLoadingClient? = null

    /**
     * Passes key as the only argument of the FunctionNames.evaluateJavascript template and hands
     * the formatted string to loadUrl. The load goes through runOnUiThread because WebView methods
     * must run on the UI thread; if the caller is already on that thread, the block runs at once.
     */
    @JvmStatic
    fun notifyWebView(key: String) {
        webView?.let { webView ->
            (webView.context as Activity).runOnUiThread {
                webView.loadUrl(String.format(FunctionNames.evaluateJavascript, *arrayOf<Any?>(key)))
            }
        }
    }

    /**
     * Fills the notifyWebviewData template with the arguments in order format, the literal text
     * "null" for the data slot, and info. String.format renders info through toString, so a
     * JSONObject arrives as compact JSON text, and a null format or null info prints as null.
     */
    @JvmStatic
    fun notifyWebViewWithInfo(format: String?, info: JSONObject?) {
        webView?.let { webView ->
            (webView.context as Activity).runOnUiThread {
                webView.loadUrl(String.format(FunctionNames.notifyWebviewData, format, "null", info))
            }
        }
    }

    /**
     * Same template as notifyWebViewWithInfo, but the caller's data string fills the middle slot
     * instead of the fixed "null". A null data still prints as null, and info cannot be null here.
     */
    @JvmStatic
    fun notifyWebViewWithData(format: String?, data: String?, info: JSONObject) {
        webView?.let { webView ->
            (webView.context as Activity).runOnUiThread {
                webView.loadUrl(String.format(FunctionNames.notifyWebviewData, format, data, info))
            }
        }
    }

    interface InfoCallback {
        @Throws(JSONException::class)
        fun onResult(info: JSONObject)
    }

    interface AdStateListener {
        fun onReady()
        fun onError()
    }

    /**
     * Closes any dialog shown by either ad slot. A slot whose iaa is null is skipped, and the
     * holders themselves are left in place.
     */
    @JvmStatic
    fun releaseAdLoaders() {
        AdSlots.primaryIaaHolder.iaa?.dismissDialog()
        AdSlots.secondaryIaaHolder.iaa?.dismissDialog()
    }

    /**
     * Returns the first source that gives a country: GeoCache, then network ISO, then SIM ISO,
     * then the time zone table, then the default Locale. Every branch lowercases with
     * Locale.ENGLISH, so a device set to Turkish still turns "I" into "i" rather than a dotless
     * letter.
     */
    @JvmStatic
    fun getCountryCode(context: Context): String {
        // A cached value takes priority over every device source, even when telephony would report
        // a different country.
        GeoCache.cachedConfig?.let {
            return it.lowercase(Locale.ENGLISH)
        }
        // The safe cast yields null when the service is unavailable. In that case both telephony
        // steps are skipped and the method goes straight to the time zone lookup.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (tm != null) {
            val networkType = tm.phoneType
            // On CDMA phones the network ISO is not read, and the SIM ISO below is the only
            // telephony source.
            if (networkType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCounty = tm.networkCountryIso
                // An empty network ISO (for example, no network registration) falls through to the
                // SIM check instead of returning an empty code.
                if (networkCounty != null && networkCounty.isNotEmpty()) {
                    return networkCounty.lowercase(Locale.ENGLISH)
                }
            }
            // Also reached on non-CDMA phones whose network ISO was null or empty.
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.isNotEmpty()) {
                return simCountry.lowercase(Locale.ENGLISH)
            }
        }
        // No telephony country: guess it from the default time zone
        val tz = TimeZone.getDefault().id
        if (tz != null) {
            // The map is rebuilt on every call that gets this far. Keys are full zone ids matched
            // exactly, so "Europe/Vienna" gives "AT", which is returned as "at". An id with no
            // entry, such as "Etc/UTC", gives null and falls through to the Locale step.
            val timezoneMap: HashMap<String, String> = HashMap()
            timezoneMap["Europe/Andorra"] = "AD"
            timezoneMap["Asia/Dubai"] = "AE"
            timezoneMap["Asia/Kabul"] = "AF"
            timezoneMap["America/Antigua"] = "AG"
            timezoneMap["America/Anguilla"] = "AI"
            timezoneMap["Europe/Tirane"] = "AL"
            timezoneMap["Asia/Yerevan"] = "AM"
            timezoneMap["Africa/Luanda"] = "AO"
            // Many zone ids share one code: the ten Antarctica ids listed from here give AQ.
            // Antarctica/Macquarie further down gives AU, so the region prefix of an id does not
            // decide its code.
            timezoneMap["Antarctica/McMurdo"] = "AQ"
            timezoneMap["Antarctica/Rothera"] = "AQ"
            timezoneMap["Antarctica/Palmer"] = "AQ"
            timezoneMap["Antarctica/Mawson"] = "AQ"
            timezoneMap["Antarctica/Davis"] = "AQ"
            timezoneMap["Antarctica/Casey"] = "AQ"
            timezoneMap["Antarctica/Vostok"] = "AQ"
            timezoneMap["Antarctica/DumontDUrville"] = "AQ"
            timezoneMap["Antarctica/Syowa"] = "AQ"
            timezoneMap["Antarctica/Troll"] = "AQ"
            timezoneMap["America/Argentina/Buenos_Aires"] = "AR"
            timezoneMap["America/Argentina/Cordoba"] = "AR"
            timezoneMap["America/Argentina/Salta"] = "AR"
            timezoneMap["America/Argentina/Jujuy"] = "AR"
            timezoneMap["America/Argentina/Tucuman"] = "AR"
            timezoneMap["America/Argentina/Catamarca"] = "AR"
            timezoneMap["America/Argentina/La_Rioja"] = "AR"
            timezoneMap["America/Argentina/San_Juan"] = "AR"
            timezoneMap["America/Argentina/Mendoza"] = "AR"
            timezoneMap["America/Argentina/San_Luis"] = "AR"
            timezoneMap["America/Argentina/Rio_Gallegos"] = "AR"
            timezoneMap["America/Argentina/Ushuaia"] = "AR"
            timezoneMap["Pacific/Pago_Pago"] = "AS"
            timezoneMap["Europe/Vienna"] = "AT"
            timezoneMap["Australia/Lord_Howe"] = "AU"
            timezoneMap["Antarctica/Macquarie"] = "AU"
            timezoneMap["Australia/Hobart"] = "AU"
            timezoneMap["Australia/Currie"] = "AU"
            timezoneMap["Australia/Melbourne"] = "AU"
            timezoneMap["Australia/Sydney"] = "AU"
            timezoneMap["Australia/Broken_Hill"] = "AU"
            timezoneMap["Australia/Brisbane"] = "AU"
            timezoneMap["Australia/Lindeman"] = "AU"
            timezoneMap["Australia/Adelaide"] = "AU"
            timezoneMap["Australia/Darwin"] = "AU"
            timezoneMap["Australia/Perth"] = "AU"
            timezoneMap["Australia/Eucla"] = "AU"
            timezoneMap["America/Aruba"] = "AW"
            timezoneMap["Europe/Mariehamn"] = "AX"
            timezoneMap["Asia/Baku"] = "AZ"
            timezoneMap["Europe/Sarajevo"] = "BA"
            timezoneMap["America/Barbados"] = "BB"
            timezoneMap["Asia/Dhaka"] = "BD"
            timezoneMap["Europe/Brussels"] = "BE"
            timezoneMap["Africa/Ouagadougou"] = "BF"
            timezoneMap["Europe/Sofia"] = "BG"
            timezoneMap["Asia/Bahrain"] = "BH"
            timezoneMap["Africa/Bujumbura"] = "BI"
            timezoneMap["Africa/Porto-Novo"] = "BJ"
            timezoneMap["America/St_Barthelemy"] = "BL"
            timezoneMap["Atlantic/Bermuda"] = "BM"
            timezoneMap["Asia/Brunei"] = "BN"
            timezoneMap["America/La_Paz"] = "BO"
            timezoneMap["America/Kralendijk"] = "BQ"
            timezoneMap["America/Noronha"] = "BR"
            timezoneMap["America/Belem"] = "BR"
            timezoneMap["America/Fortaleza"] = "BR"
            timezoneMap["America/Recife"] = "BR"
            timezoneMap["America/Araguaina"] = "BR"
            timezoneMap["America/Maceio"] = "BR"
            timezoneMap["America/Bahia"] = "BR"
            timezoneMap["America/Sao_Paulo"] = "BR"
            timezoneMap["America/Campo_Grande"] = "BR"
            timezoneMap["America/Cuiaba"] = "BR"
            timezoneMap["America/Santarem"] = "BR"
            timezoneMap["America/Porto_Velho"] = "BR"
            timezoneMap["America/Boa_Vista"] = "BR"
            timezoneMap["America/Manaus"] = "BR"
            timezoneMap["America/Eirunepe"] = "BR"
            timezoneMap["America/Rio_Branco"] = "BR"
            timezoneMap["America/Nassau"] = "BS"
            timezoneMap["Asia/Thimphu"] = "BT"
            timezoneMap["Africa/Gaborone"] = "BW"
            timezoneMap["Europe/Minsk"] = "BY"
            timezoneMap["America/Belize"] = "BZ"
            timezoneMap["America/St_Johns"] = "CA"
            timezoneMap["America/Halifax"] = "CA"
            timezoneMap["America/Glace_Bay"] = "CA"
            timezoneMap["America/Moncton"] = "CA"
            timezoneMap["America/Goose_Bay"] = "CA"
            timezoneMap["America/Blanc-Sablon"] = "CA"
            timezoneMap["America/Toronto"] = "CA"
            timezoneMap["America/Nipigon"] = "CA"
            timezoneMap["America/Thunder_Bay"] = "CA"
            timezoneMap["America/Iqaluit"] = "CA"
            timezoneMap["America/Pangnirtung"] = "CA"
            timezoneMap["America/Resolute"] = "CA"
            timezoneMap["America/Atikokan"] = "CA"
            timezoneMap["America/Rankin_Inlet"] = "CA"
            timezoneMap["America/Winnipeg"] = "CA"
            timezoneMap["America/Rainy_River"] = "CA"
            timezoneMap["America/Regina"] = "CA"
            timezoneMap["America/Swift_Current"] = "CA"
            timezoneMap["America/Edmonton"] = "CA"
            timezoneMap["America/Cambridge_Bay"] = "CA"
            timezoneMap["America/Yellowknife"] = "CA"
            timezoneMap["America/Inuvik"] = "CA"
            timezoneMap["America/Creston"] = "CA"
            timezoneMap["America/Dawson_Creek"] = "CA"
            timezoneMap["America/Vancouver"] = "CA"
            timezoneMap["America/Whitehorse"] = "CA"
            timezoneMap["America/Dawson"] = "CA"
            timezoneMap["Indian/Cocos"] = "CC"
            timezoneMap["Africa/Kinshasa"] = "CD"
            timezoneMap["Africa/Lubumbashi"] = "CD"
            timezoneMap["Africa/Bangui"] = "CF"
            timezoneMap["Africa/Brazzaville"] = "CG"
            timezoneMap["Europe/Zurich"] = "CH"
            timezoneMap["Africa/Abidjan"] = "CI"
            timezoneMap["Pacific/Rarotonga"] = "CK"
            timezoneMap["America/Santiago"] = "CL"
            timezoneMap["Pacific/Easter"] = "CL"
            timezoneMap["Africa/Douala"] = "CM"
            timezoneMap["Asia/Shanghai"] = "CN"
            timezoneMap["Asia/Harbin"] = "CN"
            timezoneMap["Asia/Chongqing"] = "CN"
            timezoneMap["Asia/Urumqi"] = "CN"
            timezoneMap["Asia/Kashgar"] = "CN"
            timezoneMap["America/Bogota"] = "CO"
            timezoneMap["America/Costa_Rica"] = "CR"
            timezoneMap["America/Havana"] = "CU"
            timezoneMap["Atlantic/Cape_Verde"] = "CV"
            timezoneMap["America/Curacao"] = "CW"
            timezoneMap["Indian/Christmas"] = "CX"
            timezoneMap["Asia/Nicosia"] = "CY"
            timezoneMap["Europe/Prague"] = "CZ"
            timezoneMap["Europe/Berlin"] = "DE"
            timezoneMap["Europe/Busingen"] = "DE"
            timezoneMap["Africa/Djibouti"] = "DJ"
            timezoneMap["Europe/Copenhagen"] = "DK"
            timezoneMap["America/Dominica"] = "DM"
            timezoneMap["America/Santo_Domingo"] = "DO"
            timezoneMap["Africa/Algiers"] = "DZ"
            timezoneMap["America/Guayaquil"] = "EC"
            timezoneMap["Pacific/Galapagos"] = "EC"
            timezoneMap["Europe/Tallinn"] = "EE"
            timezoneMap["Africa/Cairo"] = "EG"
            timezoneMap["Africa/El_Aaiun"] = "EH"
            timezoneMap["Africa/Asmara"] = "ER"
            timezoneMap["Europe/Madrid"] = "ES"
            timezoneMap["Africa/Ceuta"] = "ES"
            timezoneMap["Atlantic/Canary"] = "ES"
            timezoneMap["Africa/Addis_Ababa"] = "ET"
            timezoneMap["Europe/Helsinki"] = "FI"
            timezoneMap["Pacific/Fiji"] = "FJ"
            timezoneMap["Atlantic/Stanley"] = "FK"
            timezoneMap["Pacific/Chuuk"] = "FM"
            timezoneMap["Pacific/Pohnpei"] = "FM"
            timezoneMap["Pacific/Kosrae"] = "FM"
            timezoneMap["Atlantic/Faroe"] = "FO"
            timezoneMap["Europe/Paris"] = "FR"
            timezoneMap["Africa/Libreville"] = "GA"
            timezoneMap["Europe/London"] = "GB"
            timezoneMap["America/Grenada"] = "GD"
            timezoneMap["Asia/Tbilisi"] = "GE"
            timezoneMap["America/Cayenne"] = "GF"
            timezoneMap["Europe/Guernsey"] = "GG"
            timezoneMap["Africa/Accra"] = "GH"
            timezoneMap["Europe/Gibraltar"] = "GI"
            timezoneMap["America/Godthab"] = "GL"
            timezoneMap["America/Danmarkshavn"] = "GL"
            timezoneMap["America/Scoresbysund"] = "GL"
            timezoneMap["America/Thule"] = "GL"
            timezoneMap["Africa/Banjul"] = "GM"
            timezoneMap["Africa/Conakry"] = "GN"
            timezoneMap["America/Guadeloupe"] = "GP"
            timezoneMap["Africa/Malabo"] = "GQ"
            timezoneMap["Europe/Athens"] = "GR"
            timezoneMap["Atlantic/South_Georgia"] = "GS"
            timezoneMap["America/Guatemala"] = "GT"
            timezoneMap["Pacific/Guam"] = "GU"
            timezoneMap["Africa/Bissau"] = "GW"
            timezoneMap["America/Guyana"] = "GY"
            timezoneMap["Asia/Hong_Kong"] = "HK"
            timezoneMap["America/Tegucigalpa"] = "HN"
            timezoneMap["Europe/Zagreb"] = "HR"
            timezoneMap["America/Port-au-Prince"] = "HT"
            timezoneMap["Europe/Budapest"] = "HU"
            timezoneMap["Asia/Jakarta"] = "ID"
            timezoneMap["Asia/Pontianak"] = "ID"
            timezoneMap["Asia/Makassar"] = "ID"
            timezoneMap["Asia/Jayapura"] = "ID"
            timezoneMap["Europe/Dublin"] = "IE"
            timezoneMap["Asia/Jerusalem"] = "IL"
            timezoneMap["Europe/Isle_of_Man"] = "IM"
            timezoneMap["Asia/Kolkata"] = "IN"
            timezoneMap["Indian/Chagos"] = "IO"
            timezoneMap["Asia/Baghdad"] = "IQ"
            timezoneMap["Asia/Tehran"] = "IR"
            timezoneMap["Atlantic/Reykjavik"] = "IS"
            timezoneMap["Europe/Rome"] = "IT"
            timezoneMap["Europe/Jersey"] = "JE"
            timezoneMap["America/Jamaica"] = "JM"
            timezoneMap["Asia/Amman"] = "JO"
            timezoneMap["Asia/Tokyo"] = "JP"
            timezoneMap["Africa/Nairobi"] = "KE"
            timezoneMap["Asia/Bishkek"] = "KG"
            timezoneMap["Asia/Phnom_Penh"] = "KH"
            timezoneMap["Pacific/Tarawa"] = "KI"
            timezoneMap["Pacific/Enderbury"] = "KI"
            timezoneMap["Pacific/Kiritimati"] = "KI"
            timezoneMap["Indian/Comoro"] = "KM"
            timezoneMap["America/St_Kitts"] = "KN"
            timezoneMap["Asia/Pyongyang"] = "KP"
            timezoneMap["Asia/Seoul"] = "KR"
            timezoneMap["Asia/Kuwait"] = "KW"
            timezoneMap["America/Cayman"] = "KY"
            timezoneMap["Asia/Almaty"] = "KZ"
            timezoneMap["Asia/Qyzylorda"] = "KZ"
            timezoneMap["Asia/Aqtobe"] = "KZ"
            timezoneMap["Asia/Aqtau"] = "KZ"
            timezoneMap["Asia/Oral"] = "KZ"
            timezoneMap["Asia/Vientiane"] = "LA"
            timezoneMap["Asia/Beirut"] = "LB"
            timezoneMap["America/St_Lucia"] = "LC"
            timezoneMap["Europe/Vaduz"] = "LI"
            timezoneMap["Asia/Colombo"] = "LK"
            timezoneMap["Africa/Monrovia"] = "LR"
            timezoneMap["Africa/Maseru"] = "LS"
            timezoneMap["Europe/Vilnius"] = "LT"
            timezoneMap["Europe/Luxembourg"] = "LU"
            timezoneMap["Europe/Riga"] = "LV"
            timezoneMap["Africa/Tripoli"] = "LY"
            timezoneMap["Africa/Casablanca"] = "MA"
            timezoneMap["Europe/Monaco"] = "MC"
            timezoneMap["Europe/Chisinau"] = "MD"
            timezoneMap["Europe/Podgorica"] = "ME"
            timezoneMap["America/Marigot"] = "MF"
            timezoneMap["Indian/Antananarivo"] = "MG"
            timezoneMap["Pacific/Majuro"] = "MH"
            timezoneMap["Pacific/Kwajalein"] = "MH"
            timezoneMap["Europe/Skopje"] = "MK"
            timezoneMap["Africa/Bamako"] = "ML"
            timezoneMap["Asia/Rangoon"] = "MM"
            timezoneMap["Asia/Ulaanbaatar"] = "MN"
            timezoneMap["Asia/Hovd"] = "MN"
            timezoneMap["Asia/Choibalsan"] = "MN"
            timezoneMap["Asia/Macau"] = "MO"
            timezoneMap["Pacific/Saipan"] = "MP"
            timezoneMap["America/Martinique"] = "MQ"
            timezoneMap["Africa/Nouakchott"] = "MR"
            timezoneMap["America/Montserrat"] = "MS"
            timezoneMap["Europe/Malta"] = "MT"
            timezoneMap["Indian/Mauritius"] = "MU"
            timezoneMap["Indian/Maldives"] = "MV"
            timezoneMap["Africa/Blantyre"] = "MW"
            timezoneMap["America/Mexico_City"] = "MX"
            timezoneMap["America/Cancun"] = "MX"
            timezoneMap["America/Merida"] = "MX"
            timezoneMap["America/Monterrey"] = "MX"
            timezoneMap["America/Matamoros"] = "MX"
            timezoneMap["America/Mazatlan"] = "MX"
            timezoneMap["America/Chihuahua"] = "MX"
            timezoneMap["America/Ojinaga"] = "MX"
            timezoneMap["America/Hermosillo"] = "MX"
            timezoneMap["America/Tijuana"] = "MX"
            timezoneMap["America/Santa_Isabel"] = "MX"
            timezoneMap["America/Bahia_Banderas"] = "MX"
            timezoneMap["Asia/Kuala_Lumpur"] = "MY"
            timezoneMap["Asia/Kuching"] = "MY"
            timezoneMap["Africa/Maputo"] = "MZ"
            timezoneMap["Africa/Windhoek"] = "NA"
            timezoneMap["Pacific/Noumea"] = "NC"
            timezoneMap["Africa/Niamey"] = "NE"
            timezoneMap["Pacific/Norfolk"] = "NF"
            timezoneMap["Africa/Lagos"] = "NG"
            timezoneMap["America/Managua"] = "NI"
            timezoneMap["Europe/Amsterdam"] = "NL"
            timezoneMap["Europe/Oslo"] = "NO"
            timezoneMap["Asia/Kathmandu"] = "NP"
            timezoneMap["Pacific/Nauru"] = "NR"
            timezoneMap["Pacific/Niue"] = "NU"
            timezoneMap["Pacific/Auckland"] = "NZ"
            timezoneMap["Pacific/Chatham"] = "NZ"
            timezoneMap["Asia/Muscat"] = "OM"
            timezoneMap["America/Panama"] = "PA"
            timezoneMap["America/Lima"] = "PE"
            timezoneMap["Pacific/Tahiti"] = "PF"
            timezoneMap["Pacific/Marquesas"] = "PF"
            timezoneMap["Pacific/Gambier"] = "PF"
            timezoneMap["Pacific/Port_Moresby"] = "PG"
            timezoneMap["Asia/Manila"] = "PH"
            timezoneMap["Asia/Karachi"] = "PK"
            timezoneMap["Europe/Warsaw"] = "PL"
            timezoneMap["America/Miquelon"] = "PM"
            timezoneMap["Pacific/Pitcairn"] = "PN"
            timezoneMap["America/Puerto_Rico"] = "PR"
            timezoneMap["Asia/Gaza"] = "PS"
            timezoneMap["Asia/Hebron"] = "PS"
            timezoneMap["Europe/Lisbon"] = "PT"
            timezoneMap["Atlantic/Madeira"] = "PT"
            timezoneMap["Atlantic/Azores"] = "PT"
            timezoneMap["Pacific/Palau"] = "PW"
            timezoneMap["America/Asuncion"] = "PY"
            timezoneMap["Asia/Qatar"] = "QA"
            timezoneMap["Indian/Reunion"] = "RE"
            timezoneMap["Europe/Bucharest"] = "RO"
            timezoneMap["Europe/Belgrade"] = "RS"
            timezoneMap["Europe/Kaliningrad"] = "RU"
            timezoneMap["Europe/Moscow"] = "RU"
            timezoneMap["Europe/Volgograd"] = "RU"
            timezoneMap["Europe/Samara"] = "RU"
            timezoneMap["Europe/Simferopol"] = "RU"
            timezoneMap["Asia/Yekaterinburg"] = "RU"
            timezoneMap["Asia/Omsk"] = "RU"
            timezoneMap["Asia/Novosibirsk"] = "RU"
            timezoneMap["Asia/Novokuznetsk"] = "RU"
            timezoneMap["Asia/Krasnoyarsk"] = "RU"
            timezoneMap["Asia/Irkutsk"] = "RU"
            timezoneMap["Asia/Yakutsk"] = "RU"
            timezoneMap["Asia/Khandyga"] = "RU"
            timezoneMap["Asia/Vladivostok"] = "RU"
            timezoneMap["Asia/Sakhalin"] = "RU"
            timezoneMap["Asia/Ust-Nera"] = "RU"
            timezoneMap["Asia/Magadan"] = "RU"
            timezoneMap["Asia/Kamchatka"] = "RU"
            timezoneMap["Asia/Anadyr"] = "RU"
            timezoneMap["Africa/Kigali"] = "RW"
            timezoneMap["Asia/Riyadh"] = "SA"
            timezoneMap["Pacific/Guadalcanal"] = "SB"
            timezoneMap["Indian/Mahe"] = "SC"
            timezoneMap["Africa/Khartoum"] = "SD"
            timezoneMap["Europe/Stockholm"] = "SE"
            timezoneMap["Asia/Singapore"] = "SG"
            timezoneMap["Atlantic/St_Helena"] = "SH"
            timezoneMap["Europe/Ljubljana"] = "SI"
            timezoneMap["Arctic/Longyearbyen"] = "SJ"
            timezoneMap["Europe/Bratislava"] = "SK"
            timezoneMap["Africa/Freetown"] = "SL"
            timezoneMap["Europe/San_Marino"] = "SM"
            timezoneMap["Africa/Dakar"] = "SN"
            timezoneMap["Africa/Mogadishu"] = "SO"
            timezoneMap["America/Paramaribo"] = "SR"
            timezoneMap["Africa/Juba"] = "SS"
            timezoneMap["Africa/Sao_Tome"] = "ST"
            timezoneMap["America/El_Salvador"] = "SV"
            timezoneMap["America/Lower_Princes"] = "SX"
            timezoneMap["Asia/Damascus"] = "SY"
            timezoneMap["Africa/Mbabane"] = "SZ"
            timezoneMap["America/Grand_Turk"] = "TC"
            timezoneMap["Africa/Ndjamena"] = "TD"
            timezoneMap["Indian/Kerguelen"] = "TF"
            timezoneMap["Africa/Lome"] = "TG"
            timezoneMap["Asia/Bangkok"] = "TH"
            timezoneMap["Asia/Dushanbe"] = "TJ"
            timezoneMap["Pacific/Fakaofo"] = "TK"
            timezoneMap["Asia/Dili"] = "TL"
            timezoneMap["Asia/Ashgabat"] = "TM"
            timezoneMap["Africa/Tunis"] = "TN"
            timezoneMap["Pacific/Tongatapu"] = "TO"
            timezoneMap["Europe/Istanbul"] = "TR"
            timezoneMap["America/Port_of_Spain"] = "TT"
            timezoneMap["Pacific/Funafuti"] = "TV"
            timezoneMap["Asia/Taipei"] = "TW"
            timezoneMap["Africa/Dar_es_Salaam"] = "TZ"
            timezoneMap["Europe/Kiev"] = "UA"
            timezoneMap["Europe/Uzhgorod"] = "UA"
            timezoneMap["Europe/Zaporozhye"] = "UA"
            timezoneMap["Africa/Kampala"] = "UG"
            timezoneMap["Pacific/Johnston"] = "UM"
            timezoneMap["Pacific/Midway"] = "UM"
            timezoneMap["Pacific/Wake"] = "UM"
            timezoneMap["America/New_York"] = "US"
            timezoneMap["America/Detroit"] = "US"
            timezoneMap["America/Kentucky/Louisville"] = "US"
            timezoneMap["America/Kentucky/Monticello"] = "US"
            timezoneMap["America/Indiana/Indianapolis"] = "US"
            timezoneMap["America/Indiana/Vincennes"] = "US"
            timezoneMap["America/Indiana/Winamac"] = "US"
            timezoneMap["America/Indiana/Marengo"] = "US"
            timezoneMap["America/Indiana/Petersburg"] = "US"
            timezoneMap["America/Indiana/Vevay"] = "US"
            timezoneMap["America/Chicago"] = "US"
            timezoneMap["America/Indiana/Tell_City"] = "US"
            timezoneMap["America/Indiana/Knox"] = "US"
            timezoneMap["America/Menominee"] = "US"
            timezoneMap["America/North_Dakota/Center"] = "US"
            timezoneMap["America/North_Dakota/New_Salem"] = "US"
            timezoneMap["America/North_Dakota/Beulah"] = "US"
            timezoneMap["America/Denver"] = "US"
            timezoneMap["America/Boise"] = "US"
            timezoneMap["America/Phoenix"] = "US"
            timezoneMap["America/Los_Angeles"] = "US"
            timezoneMap["America/Anchorage"] = "US"
            timezoneMap["America/Juneau"] = "US"
            timezoneMap["America/Sitka"] = "US"
            timezoneMap["America/Yakutat"] = "US"
            timezoneMap["America/Nome"] = "US"
            timezoneMap["America/Adak"] = "US"
            timezoneMap["America/Metlakatla"] = "US"
            timezoneMap["Pacific/Honolulu"] = "US"
            timezoneMap["America/Montevideo"] = "UY"
            timezoneMap["Asia/Samarkand"] = "UZ"
            timezoneMap["Asia/Tashkent"] = "UZ"
            timezoneMap["Europe/Vatican"] = "VA"
            timezoneMap["America/St_Vincent"] = "VC"
            timezoneMap["America/Caracas"] = "VE"
            timezoneMap["America/Tortola"] = "VG"
            timezoneMap["America/St_Thomas"] = "VI"
            timezoneMap["Asia/Ho_Chi_Minh"] = "VN"
            timezoneMap["Pacific/Efate"] = "VU"
            timezoneMap["Pacific/Wallis"] = "WF"
            timezoneMap["Pacific/Apia"] = "WS"
            timezoneMap["Asia/Aden"] = "YE"
            timezoneMap["Indian/Mayotte"] = "YT"
            timezoneMap["Africa/Johannesburg"] = "ZA"
            timezoneMap["Africa/Lusaka"] = "ZM"
            timezoneMap["Africa/Harare"] = "ZW"
            // The table stores uppercase codes; the let below lowercases a hit, so "Asia/Tokyo"
            // returns "jp".
            val country = timezoneMap[tz]
            country?.let {
                return it.lowercase(Locale.ENGLISH)
            }
        }

        // Last resort when the telephony and time zone steps found nothing. It uses the default
        // Locale's country, which reflects the user's language settings, not the device's
        // location. The result is returned without further checks.
        val cc = Locale.getDefault().country
        return cc.lowercase(Locale.ENGLISH)
    }

    /**
     * Updates shared preferences before building the request. The run count goes up on every call,
     * even when the request is later abandoned. The app id list is written only on the first call
     * that finds the flag unset. The JSON body then goes to the getiaa endpoint, and the response
     * is handled by InstallAppCallback.
     */
    fun requestInstallAppIds(activity: Activity, isInstallApp: Boolean, instData: JSONObject?, urlLoadingListener: UrlLoadingClient?) {
        val pref = activity.getSharedPreferences(
            activity.getString(StringKeys.lib_shared_pref_name), Context.MODE_PRIVATE
        )
        // Read, increment, write: ++runCount stores the old value plus one, so the first call
        // saves 1. apply() writes asynchronously, and the new value is visible to later reads from
        // this preferences object right away.
        var runCount = pref.getInt(activity.resources.getString(StringKeys.pref_key_Run_Count), 0)
        pref.edit().putInt(activity.resources.getString(StringKeys.pref_key_Run_Count), ++runCount).apply()
        // Opens the same preferences file as pref, so the flag and list below live next to the run
        // count.
        val prefSave = activity.getSharedPreferences(
            activity.getString(StringKeys.lib_shared_pref_name), Context.MODE_PRIVATE
        )
        // The app id list is stored only once
        if (!prefSave.getBoolean(
                activity.resources.getString(StringKeys.pref_key_IsProcessInstallApps),
                false
            )
        ) {
            // Reads the need_check_app_ids resource array and stores it as JSON array text, for
            // example ["a","b"]. Once the flag is true this block is skipped, so later changes to
            // the resource array never replace the stored list.
            val needCheckAppsList = activity.resources.getStringArray(ArrayKeys.need_check_app_ids)
            val json_ids = JSONArray(needCheckAppsList.toList())
            val editor = prefSave.edit()
            editor.putBoolean(
                activity.resources.getString(StringKeys.pref_key_IsProcessInstallApps),
                true
            )
            editor.putString(
                activity.resources.getString(StringKeys.iaa_app_ids),
                json_ids.toString()
            )
            // The flag and the list go into a single apply(), so both are saved together.
            editor.apply()
        }

        val body: JSONObject
        try {
            // If RequestBuilder throws any Exception, the method returns without sending anything.
            // The preference updates above have already happened.
            body = RequestBuilder.build(activity, instData, isInstallApp)
        }
        catch (ex: java.lang.Exception) {
            return
        }
        // InstallAppCallback gets the activity and the listener, so the response can act on that
        // screen. The endpoint is fixed here and has no trailing slash, unlike requestInstallApps.
        JsonRequestHelper(
            InstallAppCallback(activity, urlLoadingListener)
        ).sendJsonRequest(
            activity, "https://api.backend.example/prod/client/getiaa", body
        )
    }

    /**
     * Unlike requestInstallAppIds, this touches no preferences and builds no JSON body. Only
     * requestId and the endpoint with a trailing slash are passed to requestItem.
     */
    fun requestInstallApps(activity: Activity, requestId: Int, urlLoadingListener: UrlLoadingClient?) {
        // The merged callback only carries the activity and the listener here; the response
        // listener of AcpsIntRequest (ContextHolder kind 6) reads them. Its kind is not switched on.
        AcpsIntRequest(
            InstallIdsCallback(6, activity, urlLoadingListener)
        ).requestItem(requestId, activity, "https://api.backend.example/prod/client/getiaa/")
    }

    /**
     * The first successful call stores ANDROID_ID in the androidId field; later calls return that
     * cached value without touching the ContentResolver.
     */
    @JvmStatic
    fun getAndroidId(context : Context): String {
        if (androidId.isEmpty())
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return androidId
    }

    /**
     * Returns true if the dialog of either slot is showing. The == true comparison is needed
     * because the safe call gives null when a slot has no iaa, and null must count as not showing.
     */
    fun isAdLoaded(): Boolean {
        if (AdSlots.primaryIaaHolder.iaa?.isDialogShowing() == true) {
            return true
        }
        if (AdSlots.secondaryIaaHolder.iaa?.isDialogShowing() == true) {
            return true
        }
        return false
    }

    fun openPlayStore(activity: Activity, packageName: String) {
        // An empty argument is first turned into null so the elvis below replaces it: "" becomes
        // activity.packageName, which opens the app's own store page.
        var validPackageName = if (packageName.isEmpty()) null else packageName
        validPackageName = validPackageName ?: activity.packageName
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(String.format("market://details?id=%s", validPackageName))
                )
            )
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", validPackageName))
            )
            // The https fallback starts only if some activity can handle it. With no handler at
            // all, the method returns quietly instead of throwing.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Closes both slots' dialogs, then shows only the primary slot's loader; the secondary slot is
     * closed here and never shown. The listener and the isInstall flag reach the loader through
     * AdLoader.LoadOptions.
     */
    fun initAds(context: Context, listener: UrlLoadingClient?, isInstall : Boolean) {

        val primarySlot = AdSlots.primaryIaaHolder
        val secondarySlot = AdSlots.secondaryIaaHolder

        // Closing both first means a dialog left over from an earlier call does not stay on screen
        // under the new one.
        primarySlot.iaa?.dismissDialog()
        secondarySlot.iaa?.dismissDialog()

        val adLoader = primarySlot.iaa
        if (adLoader != null) {
            try {
                adLoader.showDialog(context, AdLoader.LoadOptions(listener, isInstall))
            }
            catch (e : Exception) {
                e.printStackTrace()
                adLoader.dismissDialog()
            }
        }
    }

    /**
     * Open so that subclasses can override onEvent and handleUrl. handleUrl is not a WebViewClient
     * override, so it runs only when some code calls it directly.
     */
    open class UrlLoadingClient : WebViewClient() {
        companion object {
            const val initialFlag: Int = 0

        }
        /**
         * Empty by default; a subclass overrides it to receive PageEvent values, which may be
         * null.
         */
        open fun onEvent(event: PageEvent?) {}

        open fun handleUrl(presentingActivity: Activity, view: WebView?, inputUrl: String?) : Boolean {
            var url = inputUrl ?: return false
            if (url.contains("fb://")) {
                // fb:// links are rewritten when the Facebook app is missing or older than 3002850
                try {
                    val info = presentingActivity.packageManager.getPackageInfo("com.facebook.katana", 0)
                    // From API 28 the long version code is used and narrowed with toInt. Older
                    // releases read the int versionCode field.
                    val versionNumber = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P))
                        info.longVersionCode.toInt()
                    else
                        info.versionCode
                    if (versionNumber < 3002850) {
                        if (url.contains("fb://page")) {
                            url = url.substring(10) + "https://www.facebook.com/"
                        }
                        else if (url.contains("fb://facewebmodal")) {
                            url = url.substring(25)
                        }
                    }
                }
                catch (ignored: PackageManager.NameNotFoundException) {
                    if (url.contains("fb://page")) {
                        url = url.substring(10) + "https://www.facebook.com/"
                    } else if (url.contains("fb://facewebmodal")) {
                        url = url.substring(25)
                    }
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // Launch failures are ignored, and the branch still returns true, so the caller
                // treats the URL as handled even if nothing opened.
                try {
                    presentingActivity.startActivity(intent)
                }
                catch (e: Exception) {
                    // Do nothing
                }
                return true
            }
            else if (url.contains("://play.google.com/store/apps/details?id=")) {
                // The store link is opened with ACTION_VIEW, and the system picks an app that can
                // handle it. Exceptions thrown inside the catch block below are not caught and
                // reach the caller.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    presentingActivity.startActivity(intent)
                } catch (e: Exception) {
                    val segs = Regex("id=").split(url).toTypedArray()
                    val id = segs[1]
                    var intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse(id + "http://play.google.com/store/apps/details?id=")
                    presentingActivity.startActivity(intent)
                }
                return true
            }
            else if (url.contains("market://")) {
                try {
                    val segs = Regex("id=").split(url).toTypedArray()
                    val id = segs[1]
                    var intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse(id + "http://play.google.com/store/apps/details?id=")
                    presentingActivity.startActivity(intent)
                } catch (e: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    presentingActivity.startActivity(intent)
                }
                return true
            }
            else if (url.contains("http://line.naver.jp")) {
                // This branch has no try, so ActivityNotFoundException from startActivity reaches
                // the caller.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                presentingActivity.startActivity(intent)
                return true
            }
            else if (url.startsWith("mailto:")) {
                // Only the To part of the mailto URL is copied. It goes in as a one-element array,
                // so a comma-separated list stays a single string, and any subject or body in the
                // URL is dropped. The message/rfc822 type asks for an email handler, and a missing
                // handler throws to the caller.
                val mailTo = MailTo.parse(url)
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                intent.type = "message/rfc822"
                presentingActivity.startActivity(intent)
                return true
            }
            // Reached for a non-null URL that matches none of the patterns above.
            return false
        }
    }

}
