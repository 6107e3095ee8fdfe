/*
 * Gson-mapped wrapper holding one nullable member resource, read from "member".
 */
package app.nl.galralix.models.resources.login

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Embedded (
		@SerializedName("member")
		val member: MemberResource?
) : Serializable
