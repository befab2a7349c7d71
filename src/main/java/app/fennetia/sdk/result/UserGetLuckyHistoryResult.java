/*
 * Holds the user/get_lucky_history reply as a status plus a list of HuntHistoriesBean entries,
 * each with an int number, a time string and a nested GiftBean carrying the gift's id, name and
 * main picture. Data runs top-down only: the result owns the list, each history entry owns one
 * GiftBean, and no class refers back to its parent.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of user/get_lucky_history: the gifts the user won. Field names match the response keys.
 */
public class UserGetLuckyHistoryResult {
    private String status;
    /**
     * Null until set; the getter returns this same list, so a caller changing it changes the held
     * reply.
     */
    private List<HuntHistoriesBean> hunt_histories;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HuntHistoriesBean> getHunt_histories() {
        return hunt_histories;
    }

    public void setHunt_histories(List<HuntHistoriesBean> hunt_histories) {
        this.hunt_histories = hunt_histories;
    }

    public static class HuntHistoriesBean {
        private int number;
        private String time;
        /**
         * Null when the entry carries no gift object, so check getGift() before reading its
         * fields.
         */
        private GiftBean gift;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public GiftBean getGift() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        /**
         * A type of its own, distinct from UserGetRaffleResult's GiftBean, which adds a status
         * field; the two can't be swapped for each other.
         */
        public static class GiftBean {
            private int id;
            private String name;
            private String main_picture;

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

            public String getMain_picture() {
                return main_picture;
            }

            public void setMain_picture(String main_picture) {
                this.main_picture = main_picture;
            }

        }

    }

}
