package eu.lorvetro.mportal.dto

/**
 * Generic wrapper around a list of T results; count is stored separately from results.size, and
 * nothing ties the two together.
 */
data class ListResponseDto<T>(
    val message: String,
    val type: String,
    val results: List<T>,
    val count: Int
)
