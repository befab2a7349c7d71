/*
 * Holds the parsed compete/get_list reply: a status string and a list of entries, each an id, a
 * name and an end time. Any key the parser does not set keeps its Java default, which is null for
 * the strings and the list and 0 for id.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of compete/get_list: the running competes. Field names match the response keys.
 */
public class CompeteGetListResult {
    private String status;
    /**
     * Stays null unless it is set; nothing here turns a missing list into an empty one.
     */
    private List<CompeteListBean> compete_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CompeteListBean> getCompete_list() {
        return compete_list;
    }

    public void setCompete_list(List<CompeteListBean> compete_list) {
        this.compete_list = compete_list;
    }

    public static class CompeteListBean {
        private int id;
        private String name;
        /**
         * This is the raw text from the reply; nothing here parses it as a date.
         */
        private String end_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

    }

}
