/*
 * Mirrors Google ID token fields by name, such as iss, sub and email. Each is a nullable String
 * defaulting to empty, including exp and iat.
 */
package com.jalnevia.app.data

data class GoogleUserResp(
    val alg: String? = "",
    val aud: String? = "",
    val azp: String? = "",
    val email: String? = "",
    val email_verified: String? = "",
    val exp: String? = "",
    val family_name: String? = "",
    val given_name: String? = "",
    val iat: String? = "",
    val iss: String? = "",
    val kid: String? = "",
    val name: String? = "",
    val picture: String? = "",
    val sub: String? = "",
    val typ: String? = ""
)
