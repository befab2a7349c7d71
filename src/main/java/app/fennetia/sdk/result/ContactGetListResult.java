/*
 * Holds the parsed contact/get_list reply: a status string and the user's messages, each with an
 * id, the question, the reply and a time. There is no logic here, only getter and setter pairs, so
 * every value is exactly what the parser stored.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of contact/get_list: the questions the user sent and their replies. Field names match the response keys.
 */
public class ContactGetListResult {
    private String status;
    /**
     * Stays null unless it is set; the order of the list is the order of the reply.
     */
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String question;
        /**
         * A question the server has not yet answered may come without a reply, so this value can
         * be null.
         */
        private String reply;
        /**
         * This is plain text from the reply and is never parsed here.
         */
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }

}
