/*
 * Holds the user/get_basic_information_v2 reply: a status string, a nickname and two ints for
 * gender and age, with plain getters and setters and no validation of any value.
 */
package app.fennetia.sdk.result;

/**
 * Reply of user/get_basic_information_v2: the profile the user filled in. Field names match the response keys.
 */
public class UserGetBasicInformationResult {
    private String status;
    private String nickname;
    /**
     * A bare int code with no range enforced; a value never set stays 0, as does age below.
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
