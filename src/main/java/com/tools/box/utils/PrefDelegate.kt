/*
 * Each delegate reads and writes one key in the shared tools_box preferences. The getter is picked
 * from the default's runtime type and the putter from the value's. Int, Long, Float and Boolean
 * are stored natively; anything else, including a null default, goes through a string. All
 * delegates share the one prefs field, so any read or write before init throws.
 */
package com.tools.box.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property stored in the app's SharedPreferences under [key]; [INSTANCE].init(context) must run first. */
class PrefDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        /**
         * Lets Java code reach the companion as PrefDelegate.INSTANCE.init(context).
         */
        @JvmField
        val INSTANCE = this

        private lateinit var prefs: SharedPreferences

        fun init(context: Context) {
            prefs = context.applicationContext.getSharedPreferences("tools_box", Context.MODE_PRIVATE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        when (default) {
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is Boolean -> getBoolean(key, default)
            else -> getString(key, default?.toString())
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value?.toString())
            }
        }.apply()
    }
}
