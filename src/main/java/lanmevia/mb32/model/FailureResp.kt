/*
 * Failure wrapper whose status defaults to FAILED; keys match property names.
 */
package lanmevia.mb32.model

data class FailureResp(
    val error: PointClubError? = PointClubError(),
    val status: String? = "FAILED"
)
