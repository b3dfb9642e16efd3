package eu.lorvetro.mportal.dto

import C3.b_2

/**
 * Recruiter contact details; all four fields are non-null strings.
 */
data class JobRecruiterDto(
	@b_2("_id")
	val id: String,
	@b_2("name")
	val name: String,
	@b_2("phone")
	val phone: String,
	@b_2("email")
	val email: String,
)
