/*
 * Carries an announcement lookup result: a status text, two update flags and one nested
 * announcement bean with display text, colours, an image, a package name and a country code. Every
 * member is a plain field with a getter and setter, with no checks or derived values. Whatever
 * fills the object alone decides its content.
 */
package app.fennetia.sdk.result;

public class AnnouncementGetResult {
    private String status;
    /**
     * Both update flags stay false unless set, so a result that is never filled reports neither
     * kind of update.
     */
    private boolean forced_update;
    private boolean optional_update;
    /**
     * Null until set, so getAnnouncement() can return null and callers must check it before
     * reading the bean's fields.
     */
    private AnnouncementBean announcement;

    public boolean isForced_update() {
        return forced_update;
    }

    public void setForced_update(boolean forced_update) {
        this.forced_update = forced_update;
    }

    public AnnouncementBean getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(AnnouncementBean announcement) {
        this.announcement = announcement;
    }

    public String getStatus() {
        return status;
    }
    public void setStatus(String status){
        this.status = status;
    }

    public boolean isOptional_update() {
        return optional_update;
    }

    public void setOptional_update(boolean optional_update) {
        this.optional_update = optional_update;
    }

    /**
     * Static nested, so it can be created without an outer instance. It holds the announcement's
     * content and button styling, with colours kept as raw strings rather than parsed colour
     * values.
     */
    public static class AnnouncementBean {
        private String accept_background_color;
        private String package_name;
        private String image;
        private String accept_text_color;
        private String country_code;
        private String title;
        private String cancel_text_color;
        private String accept_text;
        /**
         * An unpopulated bean reads id 0 and enable false, so those values cannot be told apart
         * from ones explicitly set.
         */
        private int id;
        /**
         * The getter is isEnable(), not getEnable(), following the usual naming for boolean
         * properties.
         */
        private boolean enable;
        private String cancel_background_color;

        public String getAccept_text() {
            return accept_text;
        }

        public void setAccept_text(String accept_text) {
            this.accept_text = accept_text;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getAccept_background_color() {
            return accept_background_color;
        }

        public void setAccept_background_color(String accept_background_color) {
            this.accept_background_color = accept_background_color;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getAccept_text_color() {
            return accept_text_color;
        }

        public void setAccept_text_color(String accept_text_color) {
            this.accept_text_color = accept_text_color;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getCancel_text_color() {
            return cancel_text_color;
        }

        public void setCancel_text_color(String cancel_text_color) {
            this.cancel_text_color = cancel_text_color;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCancel_background_color() {
            return cancel_background_color;
        }

        public void setCancel_background_color(String cancel_background_color) {
            this.cancel_background_color = cancel_background_color;
        }
    }
}
