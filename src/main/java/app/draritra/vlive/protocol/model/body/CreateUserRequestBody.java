package app.draritra.vlive.protocol.model.body;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.utils.UserUtil;

/**
 * Request body for creating a user. The anonymous flag comes from the profile in the current
 * DraritraManager config.
 */
public class CreateUserRequestBody {
    public String userName;
    public String userFirstName;
    public String userLastName;
    public String userId;
    public String avatar;
    public boolean anonymous;


    public CreateUserRequestBody(String userName, String userFirstName, String userLastName, String userId, String avatar) {
        this.userName = userName;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.userId = userId;
        this.avatar = avatar;
        // This reads the global DraritraManager instance, so that config must be set up before
        // this body is built.
        this.anonymous = DraritraManager.getInstance().config().getUserProfile().getAnonymous();

        // Given first and last names take priority. The full name is split only when both are null
        // or empty.
        if(isEmptyName(this.userFirstName) && isEmptyName(this.userLastName)) {
            parseUserName(userName);
        }
    }

    /**
     * Splits a full name at its first space, in the order the language uses. For example, "Ann Lee
     * Smith" gives first "Ann" and last "Lee Smith". A name with no space goes entirely into the
     * first name.
     */
    public void parseUserName(String userName) {
        // Both parts are cleared first, so a null or empty name leaves both null.
        userFirstName = null;
        userLastName = null;

        if (userName != null && !userName.isEmpty()) {

            String[] nameParts = userName.trim().split(" ");

            if (nameParts.length > 1) {
                if (UserUtil.isLastNameFirstLanguage()) {
                    userLastName = nameParts[0];
                    // Everything after the first word and its space becomes the first name.
                    userFirstName = userName.substring(userLastName.length() + 1);
                } else {
                    userFirstName = nameParts[0];
                    userLastName = userName.substring(userFirstName.length() + 1);
                }
            } else {
                userFirstName = nameParts[0];
            }
        }
    }

    private boolean isEmptyName(String name) {
        return name == null || name.isEmpty();
    }
}
