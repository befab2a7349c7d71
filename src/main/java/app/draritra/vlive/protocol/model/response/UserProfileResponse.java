/*
 * User-profile response whose payload is a UserProfile object.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.UserProfile;

public class UserProfileResponse extends Response {
    public UserProfile data;
}
