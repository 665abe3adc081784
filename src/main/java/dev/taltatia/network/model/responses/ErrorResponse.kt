package dev.taltatia.network.model.responses

/**
 * Error body sent by the server with a failed response, e.g. {"message":"patient.already-exists"}.
 */
data class ErrorResponse(val code: Int, val message: String)
