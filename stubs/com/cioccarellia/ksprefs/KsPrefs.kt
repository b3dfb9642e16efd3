// Stand-in for com.cioccarellia:ksprefs: no registry the build uses serves it.
// Typed key-value storage over one SharedPreferences file. Every value is kept as a string,
// encoded by the configured EncryptionType, and read back as the type of the default given.
package com.cioccarellia.ksprefs

import android.content.Context
import android.content.SharedPreferences
import com.cioccarellia.ksprefs.config.KsPrefsConfig

class KsPrefs(context: Context, config: KsPrefsConfig.() -> Unit = {}) {
    private val settings = KsPrefsConfig().apply(config)
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_ksp", Context.MODE_PRIVATE)

    /** The value under [key], as the type of [default]; [default] when the key is absent. */
    fun <T : Any> pull(key: String, default: T): T {
        val stored = prefs.getString(key, null) ?: return default
        val text = settings.encryptionType.decode(stored)
        val value: Any = when (default) {
            is String -> text
            is Int -> text.toInt()
            is Long -> text.toLong()
            is Float -> text.toFloat()
            is Double -> text.toDouble()
            is Boolean -> text.toBooleanStrict()
            else -> throw IllegalArgumentException("Unsupported type ${default::class.java.name} for key $key")
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /** Stores [value] under [key]. */
    fun <T : Any> push(key: String, value: T) {
        when (value) {
            is String, is Int, is Long, is Float, is Double, is Boolean -> Unit
            else -> throw IllegalArgumentException("Unsupported type ${value::class.java.name} for key $key")
        }
        val editor = prefs.edit().putString(key, settings.encryptionType.encode(value.toString()))
        settings.commitStrategy.write(editor)
    }

    /** Deletes the value under [key], if any. */
    fun remove(key: String) {
        settings.commitStrategy.write(prefs.edit().remove(key))
    }

    /** Whether a value is stored under [key]. */
    fun exists(key: String): Boolean = prefs.contains(key)
}
