package app.nl.galralix.utils.preference

import android.content.Context
import android.content.SharedPreferences
import app.nl.galralix.extension.isInitialized
import app.nl.galralix.models.resources.BaseResource
import app.nl.galralix.utils.preference.models.ListOfSomething
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

/**
 * This is helper for Application Preference
 * */
class ApplicationPreference {
    private var PRIVATE_MODE = 0
    private var sharedPreference: SharedPreferences? = null
    private var context: Context? = null

    companion object {
        /**
         * Created lazily on the first getInstance call, and every caller then shares the same
         * instance.
         */
        private var INSTANCE: ApplicationPreference? = null

        fun getInstance(): ApplicationPreference {
            if (INSTANCE == null) {
                INSTANCE = ApplicationPreference()
            }
            return INSTANCE!!
        }
    }

    /**
     * Until this has opened the "sd" preferences file, the getters return their defaults and the
     * setters do nothing.
     */
    fun init(context: Context): ApplicationPreference {
        if (!sharedPreference.isInitialized()) {
            this.context = context
            sharedPreference =
                context.getSharedPreferences("sd", PRIVATE_MODE)
        }
        return this
    }

    /**
     * Method to get Data in String
     * @param key: Preference key
     * @return String value, or null if not present
     * */
    fun getString(key: String): String? {
        // Null means either that the key is absent or that init has not run yet.
        return if (sharedPreference.isInitialized()) sharedPreference?.getString(key, null) else null
    }

    /**
     * Method to get Data in String
     * @param key: Preference key
     * @return String value
     * */
    fun getString(key: String, defaultValue: String): String {
        return if (sharedPreference.isInitialized()) sharedPreference?.getString(
            key,
            defaultValue
        ) ?: defaultValue
        else defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Before init this returns defaultValue and does not read storage.
        return if (sharedPreference.isInitialized()) sharedPreference!!.getBoolean(
            key,
            defaultValue
        )
        else defaultValue
    }
    
    /**
     * Method to store value in Application Preference
     * @param key: Unique value to identify data for later use.
     * @param value: The data to be stored in Application Preference.
     * */

    fun setValue(key: String, value: Any) {
        set(key, value)
    }

    /**
     * Method to store value in Application Preference
     * @param key: Unique value to identify data for later use.
     * @param value: The data to be stored in Application Preference.
     * */

    private fun set(key: String, value: Any) {

        // Only String and Boolean values are written, and a value of any other type is not stored.
        if (sharedPreference.isInitialized()) {
            if (value is String) {
                // apply() writes to disk in the background, but the in-memory value is readable at
                // once.
                sharedPreference!!.edit().putString(key, value.toString()).apply()
            } else if (value is Boolean) {
                sharedPreference!!.edit().putBoolean(key, value).apply()
            }
        }
    }

    /**
     * Method to Remove value from Application Preference
     * @param key: Unique value to identify data for later use.
     * */

    fun remove(key: String) {
        if (sharedPreference.isInitialized()) {
            sharedPreference!!.edit().remove(key).apply()
        }
    }

    fun set(key: String, value: ArrayList<out BaseResource>?) {

        var json: String? = null
        try {
            // A null list serializes to "null". If serialization throws, json stays null, and
            // putString with null removes the key.
            json = Gson().toJson(value)
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        sharedPreference?.edit()?.putString(key, json)?.apply()
    }

    fun <T> getModelObject(key: String, clazz: Class<T>): T? {
        if (sharedPreference != null) {
            try{
            // A missing key parses "{}", which gives an object with default field values rather
            // than null.
            return Gson().fromJson(getString(key, "{}"), clazz)
        } catch (e: java.lang.Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return null
    }

    fun <T> getModelObjectArrayList(key: String?, clazz: Class<*>): ArrayList<T>? {
        // Any parse or cast failure is recorded and ends in a null result.
        try {
        val gson = Gson()
        // A missing key parses "[]", which gives an empty list.
        return gson.fromJson<Any>(
            sharedPreference?.getString(
                key,
                "[]"
            ),
            ListOfSomething<T>(clazz)
        ) as ArrayList<T>
    } catch (e: java.lang.Exception){
        FirebaseCrashlytics.getInstance().recordException(e)
    }

        return null
    }
}
