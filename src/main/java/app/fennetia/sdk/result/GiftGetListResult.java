/*
 * Holds one page of a gift list result: a status text, a next value, a wish-form switch stored as
 * an int, and a list of gift beans. Each gift bean carries timing strings, a picture and a link,
 * point totals, and numeric status and visibility codes. All members are plain fields with
 * accessors, and nothing is computed or validated here.
 */
package app.fennetia.sdk.result;

import java.util.List;

public class GiftGetListResult {
    private String status;
    private int next;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numbers. It is 0 when
     * never set.
     */
    private int enable_wish_form;
    /**
     * Null until set, which differs from an empty list, so iterate only after a null check.
     */
    private List<GiftListBean> gift_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }
    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getEnable_wish_form() {
        return enable_wish_form;
    }
    public void setEnable_wish_form(int enable_wish_form) {
        this.enable_wish_form = enable_wish_form;
    }

    /**
     * Static nested bean, one per gift. Its times are kept as strings, so any parsing or ordering
     * is left to callers.
     */
    public static class GiftListBean {
        private int id;
        private String end_time;
        private String main_picture;
        private String name;
        private String nickname;
        /**
         * The required and current point counts are stored independently, with no link between
         * them kept here. For example, 50 required and 30 current are stored as given, and any
         * remaining figure (20) must be worked out by the caller.
         */
        private int required_point;
        private int current_point;
        /**
         * Here status is an int code, unlike the String status of the outer result.
         */
        private int status;
        private String opened_time;
        private String start_time;
        private String page_link;
        private int visibility;
        public int getStatus() {
            return status;
        }
        public void setStatus(int status) {
            this.status = status;
        }

        public int getRequired_point() {
            return required_point;
        }

        public void setRequired_point(int required_point) {
            this.required_point = required_point;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpened_time() {
            return opened_time;
        }

        public void setOpened_time(String opened_time) {
            this.opened_time = opened_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getPage_link() {
            return page_link;
        }

        public void setPage_link(String page_link) {
            this.page_link = page_link;
        }

        public int getVisibility() {
            return visibility;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getMain_picture() {
            return main_picture;
        }

        public void setMain_picture(String main_picture) {
            this.main_picture = main_picture;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getCurrent_point() {
            return current_point;
        }

        public void setCurrent_point(int current_point) {
            this.current_point = current_point;
        }
    }
}
