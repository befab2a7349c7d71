/*
 * Empty follow response type that does not extend Response.
 */
package app.draritra.vlive.protocol.model.response;

public class UserFollowResponse {
}
