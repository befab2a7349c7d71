/*
 * Holds the winner/get_comments reply: a status and a list of CommentListBean entries, each with
 * six strings for the winner's nickname and avatar picture, the comment, the gift's name and
 * picture, and a time. The result owns the list and each entry stands alone; no field is parsed,
 * trimmed or checked.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of winner/get_comments: what the winners wrote about their gifts. Field names match the response keys.
 */
public class WinnerGetCommentsResult {
    private String status;
    /**
     * Null until set; the getter hands out this very list, and entries keep whatever order the
     * stored list has.
     */
    private List<CommentListBean> comment_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public static class CommentListBean {
        private String nickname;
        private String avatar_picture;
        /**
         * Free text held as given, which may be null or empty.
         */
        private String comment;
        private String gift_name;
        private String picture;
        /**
         * Kept as a string rather than a date, so any date handling is left to the caller.
         */
        private String time;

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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }

}
