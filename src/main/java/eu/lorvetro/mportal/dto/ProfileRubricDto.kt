/*
 * Profile rubric entry where only visible is nullable, and name, slug and _id are required.
 */
package eu.lorvetro.mportal.dto

data class ProfileRubricDto(
	val visible: Boolean?,
	val name: String,
	val slug: String,
	val _id: String,
)
