/*
 * Compile-time id constants for the SDK module's bound views, grouped by screen through their name
 * prefixes: contact-us, express sheet, gift lucky history and main page. The values rise by one
 * from the first entry to the last, so each name has a value of its own. Nothing is computed here;
 * the class is only read through its nested id class.
 */
package app.fennetia.sdk;

/**
 * Ids named by the module's @BindView annotations (ButterKnife's R2: constants an annotation can
 * hold). They are only the annotations' record; the _ViewBinding classes look views up by R.id.
 */
public final class R2 {
    /**
     * With a private constructor, R2 cannot be instantiated from outside and serves only as a
     * container.
     */
    private R2() {
    }

    /**
     * Every constant is a static final int, which is what lets it appear as an annotation value.
     */
    public static final class id {
        private id() {
        }

        /**
         * Contact-us ids: the mail and question inputs, the save button, a warning, a progress bar
         * and the list containers.
         */
        public static final int fragment_contactus_list_container_ll = 0x7f0af000;
        public static final int fragment_contactus_list_description_tv = 0x7f0af001;
        public static final int fragment_contactus_list_sub_container_ll = 0x7f0af002;
        public static final int fragment_contactus_mail_et = 0x7f0af003;
        public static final int fragment_contactus_progressbar_pb = 0x7f0af004;
        public static final int fragment_contactus_question_et = 0x7f0af005;
        public static final int fragment_contactus_save_button_tv = 0x7f0af006;
        public static final int fragment_contactus_warning_tv = 0x7f0af007;
        /**
         * Express-sheet form ids. The input names match ExpressSheetBean's mail, full_name,
         * street_address, city, region, zip and phone keys in GiftGetExpressSheetResult.
         */
        public static final int fragment_expresssheet_city_et = 0x7f0af008;
        public static final int fragment_expresssheet_entity_container_ll = 0x7f0af009;
        public static final int fragment_expresssheet_full_name_container_ll = 0x7f0af00a;
        public static final int fragment_expresssheet_full_name_et = 0x7f0af00b;
        public static final int fragment_expresssheet_hint_tv = 0x7f0af00c;
        public static final int fragment_expresssheet_mail_et = 0x7f0af00d;
        public static final int fragment_expresssheet_phone_et = 0x7f0af00e;
        public static final int fragment_expresssheet_progress_pb = 0x7f0af00f;
        public static final int fragment_expresssheet_region_et = 0x7f0af010;
        public static final int fragment_expresssheet_save_button_tv = 0x7f0af011;
        public static final int fragment_expresssheet_street_address_et = 0x7f0af012;
        public static final int fragment_expresssheet_virtual_container_ll = 0x7f0af013;
        public static final int fragment_expresssheet_zip_et = 0x7f0af014;
        /**
         * Lucky-history ids; their names echo LuckyHistoryBean.number and GiftBean.required_point
         * in GiftGetInfoV5Result.
         */
        public static final int fragment_giftluckyhistory_data_container_ll = 0x7f0af015;
        public static final int fragment_giftluckyhistory_number_a_tv = 0x7f0af016;
        public static final int fragment_giftluckyhistory_required_point_tv = 0x7f0af017;
        public static final int fragment_giftluckyhistory_winning_number_tv = 0x7f0af018;
        /**
         * Main-page ids: back and FAQ controls, four tabs (gift, individual, point, winner) each
         * with its own icon and text id, the landscape login with its loading view, and the
         * no-internet container.
         */
        public static final int mainpage_back = 0x7f0af019;
        public static final int mainpage_faq = 0x7f0af01a;
        public static final int mainpage_gift_tab = 0x7f0af01b;
        public static final int mainpage_gift_tab_icon = 0x7f0af01c;
        public static final int mainpage_gift_tab_text = 0x7f0af01d;
        public static final int mainpage_individual_tab = 0x7f0af01e;
        public static final int mainpage_individual_tab_icon = 0x7f0af01f;
        public static final int mainpage_individual_tab_text = 0x7f0af020;
        public static final int mainpage_login_landscape = 0x7f0af021;
        public static final int mainpage_login_landscape_loading = 0x7f0af022;
        public static final int mainpage_no_internet_container = 0x7f0af023;
        public static final int mainpage_point_tab = 0x7f0af024;
        public static final int mainpage_point_tab_icon = 0x7f0af025;
        public static final int mainpage_point_tab_text = 0x7f0af026;
        public static final int mainpage_winner_tab = 0x7f0af027;
        public static final int mainpage_winner_tab_icon = 0x7f0af028;
        public static final int mainpage_winner_tab_text = 0x7f0af029;
    }
}
