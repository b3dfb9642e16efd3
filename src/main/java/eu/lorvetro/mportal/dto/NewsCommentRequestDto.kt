/*
 * Holds just the comment text, with no author, date or ids.
 */
package eu.lorvetro.mportal.dto

data class NewsCommentRequestDto (val text: String)
