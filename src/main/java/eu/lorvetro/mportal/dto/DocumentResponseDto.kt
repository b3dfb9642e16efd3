/*
 * Document entry with a name and URL; its date comes from the JSON key createdAt and may be null.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class DocumentResponseDto(
	val name: String,
	val url: String,
	@SerializedName("createdAt")
	val date: ZonedDateTime?
)
