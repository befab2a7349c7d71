/*
 * Holds the user/get_raffle reply: a status plus a list of RafflesBean entries, each with an int
 * count, a time string and a nested GiftBean carrying id, name, main picture and an int status.
 * Values pass from the outer list to each entry to its one gift; every class only stores and
 * returns what its setters received.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of user/get_raffle: the gifts the user took part in. Field names match the response keys.
 */
public class UserGetRaffleResult {
    private String status;
    /**
     * Null until setRaffles runs; an empty list and a missing list are different states a caller
     * must handle.
     */
    private List<RafflesBean> raffles;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RafflesBean> getRaffles() {
        return raffles;
    }

    public void setRaffles(List<RafflesBean> raffles) {
        this.raffles = raffles;
    }

    public static class RafflesBean {
        /**
         * No bound check; a count never set reads 0.
         */
        private int count;
        private String time;
        private GiftBean gift;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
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

        public static class GiftBean {
            private int id;
            private String name;
            /**
             * Stored as raw text with no checks.
             */
            private String main_picture;
            /**
             * The gift's own int status, separate from the reply's String status at the top; the
             * two share a name but not a type.
             */
            private int status;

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

        }

    }

}
