package eu.lorvetro.mportal.dto

import C3.b_2
import Z5.t_2

/**
 * Document entry with name and url; date is nullable, so callers must handle a missing value.
 */
data class DocumentResponseDto(
	val name: String,
	val url: String,
	@b_2("createdAt")
	val date: t_2?
)
