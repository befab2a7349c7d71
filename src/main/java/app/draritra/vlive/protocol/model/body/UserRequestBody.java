/*
 * Holds a user's names, avatar, optional description and an anonymous flag copied from the global
 * DraritraManager user profile. When first and last names are both null or empty, both
 * constructors derive them from the full name via parseUserName.
 */
package app.draritra.vlive.protocol.model.body;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.utils.UserUtil;

public class UserRequestBody {
    String userName;
    String userFirstName;
    String userLastName;
    String avatar;
    boolean anonymous;
    String description;

    public UserRequestBody(String userName, String userFirstName, String userLastName, String avatar) {
        this.userName = userName;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.avatar = avatar;
        // DraritraManager's config must be set up before this body is built.
        this.anonymous = DraritraManager.getInstance().config().getUserProfile().getAnonymous();

        if(isEmptyName(this.userFirstName) && isEmptyName(this.userLastName)) {
            parseUserName(userName);
        }
    }

    /**
     * Clears both names, then splits on single spaces: the first word becomes the last name when
     * UserUtil reports a last-name-first language, otherwise the first name, and the rest after
     * that word and one space fills the other; e.g. "Ann Lee Smith" gives first "Ann", last "Lee
     * Smith".
     */
    public void parseUserName(String userName) {
        userFirstName = null;
        userLastName = null;

        if (userName != null && !userName.isEmpty()) {

            String[] nameParts = userName.trim().split(" ");

            if (nameParts.length > 1) {
                if (UserUtil.isLastNameFirstLanguage()) {
                    userLastName = nameParts[0];
                    userFirstName = userName.substring(userLastName.length() + 1);
                } else {
                    userFirstName = nameParts[0];
                    userLastName = userName.substring(userFirstName.length() + 1);
                }
            } else {
                // A single word fills only the first name; the last name stays null.
                userFirstName = nameParts[0];
            }
        }
    }


    public UserRequestBody(String userName, String userFirstName, String userLastName, String avatar, String description) {
        this.userName = userName;
        this.avatar = avatar;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.description = description;
        this.anonymous = DraritraManager.getInstance().config().getUserProfile().getAnonymous();

        if(isEmptyName(this.userFirstName) && isEmptyName(this.userLastName)) {
            parseUserName(userName);
        }
    }

    private boolean isEmptyName(String name) {
        return name == null || name.isEmpty();
    }
}
