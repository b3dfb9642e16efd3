/*
 * Wraps the text of a new question in a single-field data object.
 */
package eu.lorvetro.mportal.dto

data class NewQuestionDto (val text: String)
