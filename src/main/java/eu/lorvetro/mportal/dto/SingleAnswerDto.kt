/*
 * Answer to one question; answer is a list, so it can hold several values.
 */
package eu.lorvetro.mportal.dto

data class SingleAnswerDto(
	val questionId: String,
	val answer: List<String>,
)
