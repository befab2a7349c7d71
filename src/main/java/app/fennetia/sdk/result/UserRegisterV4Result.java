/*
 * Holds the user/register_v4 reply: account fields (uid, username, password, point balance, entry
 * count and free entry limit), one AdInfoBean of ad identifiers, and four lists of key-based
 * entries, strings and int configs as key-value pairs, drawables and forms as key-url pairs. All
 * the types only store and return values; no lookup by key, dedup or check happens here, so a
 * caller that wants a map from these lists must build it and decide how to treat repeated keys.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of user/register_v4: the new account and the settings the module runs with. Field names match the response keys.
 */
public class UserRegisterV4Result {
    private String status;
    private int uid;
    private String username;
    private String password;
    private int current_point;
    /**
     * Two separate ints with no link enforced here; nothing compares entered_times with
     * free_entry_limit, and both read 0 if never set.
     */
    private int entered_times;
    private int free_entry_limit;
    /**
     * Null when the reply has no ad_info object, so its unit ids are reachable only after a null
     * check.
     */
    private AdInfoBean ad_info;
    /**
     * Each of the four lists is null until set and returned as the same instance the setter
     * stored.
     */
    private List<StringsBean> strings;
    private List<DrawablesBean> drawables;
    private List<FormsBean> forms;
    private List<ConfigsBean> configs;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public AdInfoBean getAd_info() {
        return ad_info;
    }

    public void setAd_info(AdInfoBean ad_info) {
        this.ad_info = ad_info;
    }

    public List<StringsBean> getStrings() {
        return strings;
    }

    public void setStrings(List<StringsBean> strings) {
        this.strings = strings;
    }

    public List<DrawablesBean> getDrawables() {
        return drawables;
    }

    public void setDrawables(List<DrawablesBean> drawables) {
        this.drawables = drawables;
    }

    public List<FormsBean> getForms() {
        return forms;
    }

    public void setForms(List<FormsBean> forms) {
        this.forms = forms;
    }

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    /**
     * Four String identifiers, any of which may be null; nothing here cross-checks them against
     * each other.
     */
    public static class AdInfoBean {
        private String interstitial_ad_unit_id;
        private String native_ad_unit_id;
        private String full_span_native_placement_id;
        private String native_ad_source;

        public String getInterstitial_ad_unit_id() {
            return interstitial_ad_unit_id;
        }

        public void setInterstitial_ad_unit_id(String interstitial_ad_unit_id) {
            this.interstitial_ad_unit_id = interstitial_ad_unit_id;
        }

        public String getNative_ad_unit_id() {
            return native_ad_unit_id;
        }

        public void setNative_ad_unit_id(String native_ad_unit_id) {
            this.native_ad_unit_id = native_ad_unit_id;
        }

        public String getFull_span_native_placement_id() {
            return full_span_native_placement_id;
        }

        public void setFull_span_native_placement_id(String full_span_native_placement_id) {
            this.full_span_native_placement_id = full_span_native_placement_id;
        }

        public String getNative_ad_source() {
            return native_ad_source;
        }

        public void setNative_ad_source(String native_ad_source) {
            this.native_ad_source = native_ad_source;
        }

    }

    /**
     * Key-value text pairs; the list may hold the same key twice and this class keeps both, so
     * which one wins depends on how the caller reads the list, e.g. a loop putting each pair into
     * a map keeps the last.
     */
    public static class StringsBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Same shape as FormsBean, a key and a url, yet a separate type, so entries of one list can't
     * be stored in the other.
     */
    public static class DrawablesBean {
        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    public static class FormsBean {
        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Unlike StringsBean its value is an int, so a key with no value set reads 0,
     * indistinguishable from a real 0.
     */
    public static class ConfigsBean {
        private String key;
        private int value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

    }

}
