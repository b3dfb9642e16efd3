// Stand-in for com.cioccarellia:ksprefs: no registry the build uses serves it.
// How KsPrefs writes its changes to disk.
package com.cioccarellia.ksprefs.config.model

import android.content.SharedPreferences

enum class CommitStrategy {
    /** Synchronous write: SharedPreferences.Editor.commit(). */
    COMMIT,

    /** Asynchronous write: SharedPreferences.Editor.apply(). */
    APPLY;

    internal fun write(editor: SharedPreferences.Editor) {
        when (this) {
            COMMIT -> editor.commit()
            APPLY -> editor.apply()
        }
    }
}
