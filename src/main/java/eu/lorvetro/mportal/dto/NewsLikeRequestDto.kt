/*
 * Holds a single flag telling whether a news item is liked.
 */
package eu.lorvetro.mportal.dto

data class NewsLikeRequestDto (val isLiked: Boolean)
