/*
 * Recruiter contact record; Gson maps the JSON key _id onto id, and the other keys match the
 * property names.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName

data class JobRecruiterDto(
	@SerializedName("_id")
	val id: String,
	@SerializedName("name")
	val name: String,
	@SerializedName("phone")
	val phone: String,
	@SerializedName("email")
	val email: String,
)
