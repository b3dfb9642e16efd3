/*
 * PIN change request that carries both the current pin and the replacement newPin.
 */
package eu.lorvetro.mportal.dto

data class PatchPinRequestDto(val pin: String, val newPin: String)
