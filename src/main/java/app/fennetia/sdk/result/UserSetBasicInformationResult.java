/*
 * Holds the user/set_basic_information reply, which carries the same nickname, gender and age
 * fields as UserGetBasicInformationResult next to the status, each stored and returned unchanged.
 */
package app.fennetia.sdk.result;

/**
 * Reply of user/set_basic_information. Field names match the response keys.
 */
public class UserSetBasicInformationResult {
    private String status;
    private String nickname;
    /**
     * As on the read-side reply, gender and age are bare ints with no range check.
     */
    private int gender;
    private int age;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

}
