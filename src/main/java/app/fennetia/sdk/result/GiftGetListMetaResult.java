/*
 * Holds the parsed gift/get_list_meta reply: a status string and a list of GiftListBean entries,
 * each with an int id, an int status and a start time kept as text. Every field is plain state,
 * set through its setter and read back unchanged; nothing checks, sorts or filters the entries.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of gift/get_list_meta: id, status and start time of every gift. Field names match the response keys.
 */
public class GiftGetListMetaResult {
    private String status;
    /**
     * Null until setGift_list runs; getGift_list hands out this same list, not a copy, so a caller
     * that edits it changes the held reply.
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

    public static class GiftListBean {
        private int id;
        private int status;
        /**
         * Kept as the raw string; no parsing or time zone handling happens here.
         */
        private String start_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

    }

}
