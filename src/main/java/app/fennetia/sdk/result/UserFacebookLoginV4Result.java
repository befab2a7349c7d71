/*
 * Holds a sign-in result: a status text, a user id, point and count values, ad info, and lists of
 * strings, drawables, forms and configs. The nested types come from UserRegisterV4Result, so this
 * class shares bean classes with it. Its field set matches UserLoginV4Result's exactly. All
 * members are plain fields with accessors and no logic.
 */
package app.fennetia.sdk.result;

import java.util.List;

public class UserFacebookLoginV4Result {

    private String status;
    /**
     * The int fields uid, current_point, unread_lucky, entered_times and free_entry_limit all read
     * 0 until set, so a zero uid cannot be told apart from one never filled.
     */
    private int uid;
    private int current_point;
    private int unread_lucky;
    private int entered_times;
    private int free_entry_limit;
    /**
     * Null until set, and the getter returns it as is.
     */
    private UserRegisterV4Result.AdInfoBean ad_info;
    /**
     * Each of the four lists stays null until set. Callers must treat a null list differently from
     * an empty one before iterating.
     */
    private List<UserRegisterV4Result.StringsBean> strings;
    private List<UserRegisterV4Result.DrawablesBean> drawables;
    private List<UserRegisterV4Result.FormsBean> forms;
    private List<UserRegisterV4Result.ConfigsBean> configs;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUnread_lucky() {
        return unread_lucky;
    }

    public void setUnread_lucky(int unread_lucky) {
        this.unread_lucky = unread_lucky;
    }

    public int getCurrent_point() {
        return current_point;
    }

    public void setCurrent_point(int current_point) {
        this.current_point = current_point;
    }

    public int getEntered_times() {
        return entered_times;
    }

    public void setEntered_times(int entered_times) {
        this.entered_times = entered_times;
    }

    public int getFree_entry_limit() {
        return free_entry_limit;
    }

    public void setFree_entry_limit(int free_entry_limit) {
        this.free_entry_limit = free_entry_limit;
    }

    public UserRegisterV4Result.AdInfoBean getAd_info() {
        return ad_info;
    }

    public void setAd_info(UserRegisterV4Result.AdInfoBean ad_info) {
        this.ad_info = ad_info;
    }

    public List<UserRegisterV4Result.StringsBean> getStrings() {
        return strings;
    }

    public void setStrings(List<UserRegisterV4Result.StringsBean> strings) {
        this.strings = strings;
    }

    public List<UserRegisterV4Result.DrawablesBean> getDrawables() {
        return drawables;
    }

    public void setDrawables(List<UserRegisterV4Result.DrawablesBean> drawables) {
        this.drawables = drawables;
    }

    public List<UserRegisterV4Result.FormsBean> getForms() {
        return forms;
    }

    public void setForms(List<UserRegisterV4Result.FormsBean> forms) {
        this.forms = forms;
    }

    public List<UserRegisterV4Result.ConfigsBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<UserRegisterV4Result.ConfigsBean> configs) {
        this.configs = configs;
    }
}
