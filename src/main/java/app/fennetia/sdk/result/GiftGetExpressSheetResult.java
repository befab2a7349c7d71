/*
 * Holds the parsed gift/get_express_sheet reply: a status string and one express-sheet object with
 * the delivery details. The outer status and the sheet's own status are separate fields with
 * different types. The outer one is a string for the whole reply; the inner one is an int for the
 * sheet.
 */
package app.fennetia.sdk.result;

/**
 * Reply of gift/get_express_sheet: the delivery sheet the winner filled in. Field names match the response keys.
 */
public class GiftGetExpressSheetResult {
    private String status;
    /**
     * This is null when the reply has no sheet object, so callers must check it before reading any
     * delivery field.
     */
    private ExpressSheetBean express_sheet;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ExpressSheetBean getExpress_sheet() {
        return express_sheet;
    }

    public void setExpress_sheet(ExpressSheetBean express_sheet) {
        this.express_sheet = express_sheet;
    }

    /**
     * The delivery details as stored on the server; every field except status is free text, and
     * nothing here checks its format.
     */
    public static class ExpressSheetBean {
        /**
         * This int belongs to the sheet alone and is unrelated to the reply's string status; it is
         * 0 when absent.
         */
        private int status;
        private String mail;
        private String full_name;
        private String street_address;
        private String city;
        private String region;
        /**
         * The zip is kept as a string, so leading zeros and letters are preserved.
         */
        private String zip;
        /**
         * The phone number is also kept as a string, with no formatting applied.
         */
        private String phone;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getStreet_address() {
            return street_address;
        }

        public void setStreet_address(String street_address) {
            this.street_address = street_address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }

}
