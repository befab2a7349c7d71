/*
 * Holds the parsed gift/get_info reply for one gift. The top level carries a status string, a
 * float time and a count of pending items. It also holds the gift itself, the user's hunt numbers,
 * a list of recent hunt histories, one lucky history and a reply string. The nested beans mirror
 * the reply's JSON nesting, and their field names match the response keys, so renaming a field
 * silently stops it from being filled. Every field is a plain getter and setter pair with no
 * checks, so absent keys stay at their Java defaults.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of gift/get_info: one gift with the user's hunt numbers, the latest hunt histories and, once opened, its lucky history. Field names match the response keys.
 */
public class GiftGetInfoV5Result {
    private String status;
    /**
     * A float, unlike the string timestamps in the nested beans, so the two kinds of time are not
     * interchangeable.
     */
    private float time;
    private GiftBean gift;
    /**
     * The elements are boxed Integers; the whole list stays null when the key is absent.
     */
    private List<Integer> hunt_numbers;
    /**
     * This is a plain count, and it is 0 when the reply omits it.
     */
    private int pending_count;
    /**
     * The list keeps the order the reply gives; each entry has its own user object.
     */
    private List<HuntHistoriesBean> hunt_histories;
    /**
     * This is a single object rather than a list, and it is null whenever the reply carries no
     * lucky history.
     */
    private LuckyHistoryBean lucky_history;
    /**
     * A free-form string from the reply; nothing here interprets it.
     */
    private String reply;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public List<Integer> getHunt_numbers() {
        return hunt_numbers;
    }

    public void setHunt_numbers(List<Integer> hunt_numbers) {
        this.hunt_numbers = hunt_numbers;
    }

    public int getPending_count() {
        return pending_count;
    }

    public void setPending_count(int pending_count) {
        this.pending_count = pending_count;
    }

    public List<HuntHistoriesBean> getHunt_histories() {
        return hunt_histories;
    }

    public void setHunt_histories(List<HuntHistoriesBean> hunt_histories) {
        this.hunt_histories = hunt_histories;
    }

    public LuckyHistoryBean getLucky_history() {
        return lucky_history;
    }

    public void setLucky_history(LuckyHistoryBean lucky_history) {
        this.lucky_history = lucky_history;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * The gift's own record: its identity, pictures, the point figures, a numeric status and
     * several timestamps kept as text.
     */
    public static class GiftBean {
        private int id;
        private int type;
        private String name;
        /**
         * The main picture is a single string, separate from the pictures list, so code that shows
         * images may need to read both.
         */
        private String main_picture;
        private List<String> pictures;
        /**
         * The required and current points are independent ints; nothing here enforces that current
         * stays at or below required.
         */
        private int required_point;
        private int current_point;
        /**
         * This int status belongs to the gift and is unrelated to the reply's string status.
         */
        private int status;
        /**
         * The start, end and opened times are kept as the reply's strings; opened_time is null
         * until the reply sets it.
         */
        private String start_time;
        private String end_time;
        private String opened_time;
        /**
         * The page link is a plain string that nothing here checks.
         */
        private String page_link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMain_picture() {
            return main_picture;
        }

        public void setMain_picture(String main_picture) {
            this.main_picture = main_picture;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public int getRequired_point() {
            return required_point;
        }

        public void setRequired_point(int required_point) {
            this.required_point = required_point;
        }

        public int getCurrent_point() {
            return current_point;
        }

        public void setCurrent_point(int current_point) {
            this.current_point = current_point;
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

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getOpened_time() {
            return opened_time;
        }

        public void setOpened_time(String opened_time) {
            this.opened_time = opened_time;
        }

        public String getPage_link() {
            return page_link;
        }

        public void setPage_link(String page_link) {
            this.page_link = page_link;
        }

    }

    /**
     * One hunt entry: when it happened, the recorded IP, the number drawn and the user who made
     * it.
     */
    public static class HuntHistoriesBean {
        private String time;
        private String ip;
        /**
         * The number is a plain int, 0 if absent, so it cannot be told apart from a real 0.
         */
        private int number;
        private UserBean user;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * This user class is nested here and is its own type, distinct from
         * LuckyHistoryBean.UserBean even though their fields match.
         */
        public static class UserBean {
            private int id;
            private String nickname;
            private String avatar_picture;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar_picture() {
                return avatar_picture;
            }

            public void setAvatar_picture(String avatar_picture) {
                this.avatar_picture = avatar_picture;
            }

        }

    }

    /**
     * This has the same shape as HuntHistoriesBean but is a separate class, so the two cannot be
     * assigned to each other.
     */
    public static class LuckyHistoryBean {
        private String time;
        private String ip;
        /**
         * In the lucky history this number is the winning one, matched against the user's hunt
         * numbers elsewhere.
         */
        private int number;
        private UserBean user;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * This user class is separate from HuntHistoriesBean.UserBean, so code that handles both
         * must copy fields across.
         */
        public static class UserBean {
            private int id;
            private String nickname;
            /**
             * The avatar is kept as a string; nothing here checks or loads it.
             */
            private String avatar_picture;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar_picture() {
                return avatar_picture;
            }

            public void setAvatar_picture(String avatar_picture) {
                this.avatar_picture = avatar_picture;
            }

        }

    }

}
