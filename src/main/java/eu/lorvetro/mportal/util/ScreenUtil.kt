/*
 * Converts dp to pixels using the display density, rounding to nearest: 3 dp at density 1.5 gives
 * 4.5 + 0.5, which becomes 5 px.
 */
package eu.lorvetro.mportal.util

import android.content.res.Resources

class ScreenUtil {
    companion object {
        fun convertToPx(resources: Resources, dp: Int): Int {
            val scale = resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }
    }
}
