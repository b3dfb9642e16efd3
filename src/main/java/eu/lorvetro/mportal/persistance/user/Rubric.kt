package eu.lorvetro.mportal.persistance.user

import androidx.room.Entity

/**
 * A news category as NewsCategoriesActivity lists it; the slug is the tag its news are searched by.
 */
@Entity(primaryKeys = ["slug"], tableName = "rubrics")
data class Rubric(
  var slug: String,

  var name: String?
)
