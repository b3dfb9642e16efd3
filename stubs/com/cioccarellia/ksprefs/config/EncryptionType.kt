// Stand-in for com.cioccarellia:ksprefs: no registry the build uses serves it.
// How KsPrefs turns each stored value (a string) into what goes into the file and back.
package com.cioccarellia.ksprefs.config

import android.util.Base64 as AndroidBase64

sealed class EncryptionType {
    internal abstract fun encode(plain: String): String
    internal abstract fun decode(stored: String): String

    /** Values are stored as they are. */
    class PlainText : EncryptionType() {
        override fun encode(plain: String) = plain
        override fun decode(stored: String) = stored
    }

    /** Values are stored as Base64 (NO_WRAP) of their UTF-8 bytes. */
    class Base64 : EncryptionType() {
        override fun encode(plain: String): String =
            AndroidBase64.encodeToString(plain.toByteArray(Charsets.UTF_8), AndroidBase64.NO_WRAP)

        override fun decode(stored: String): String =
            String(AndroidBase64.decode(stored, AndroidBase64.NO_WRAP), Charsets.UTF_8)
    }
}
