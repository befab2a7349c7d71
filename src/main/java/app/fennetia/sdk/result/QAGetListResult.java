/*
 * Holds the qa/get_list reply as a status string plus a list of QaListBean entries, each pairing
 * one question string with one answer string; entries keep whatever order the stored list has.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of qa/get_list: the questions and answers. Field names match the response keys.
 */
public class QAGetListResult {
    private String status;
    /**
     * Null until setQa_list runs, so callers iterating it need a null check; the getter returns
     * the stored list itself.
     */
    private List<QaListBean> qa_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<QaListBean> getQa_list() {
        return qa_list;
    }

    public void setQa_list(List<QaListBean> qa_list) {
        this.qa_list = qa_list;
    }

    public static class QaListBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

    }

}
