@file:JvmName("PreferenceUtils")

package preferences

import com.cioccarellia.ksprefs.KsPrefs

/**
 * The idle check's time stamp: the stored time under [key], or now when none is stored.
 */
fun readTime(sharedPreferences: KsPrefs, key: String): Long =
    sharedPreferences.pull(key, System.currentTimeMillis())

/**
 * Stamps now under key, which readTime then returns instead of its default.
 */
fun saveCurrentTime(sharedPreferences: KsPrefs, key: String) =
    sharedPreferences.push(key, System.currentTimeMillis())
