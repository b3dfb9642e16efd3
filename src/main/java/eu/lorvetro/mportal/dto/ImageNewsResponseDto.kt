package eu.lorvetro.mportal.dto

/**
 * Holds five non-null strings, and the _id field keeps its underscore name as declared.
 */
data class ImageNewsResponseDto(
    val _id: String,
    val title: String,
    val body: String,
    val author: String,
    val pictureUrl: String
)
