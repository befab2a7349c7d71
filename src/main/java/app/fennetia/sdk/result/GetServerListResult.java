package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of the server list: the API servers and the announcement URL. Field names match the response keys.
 */
public class GetServerListResult {
    private String status;
    private List<String> server_list;
    private String announcement_url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getServer_list() {
        return server_list;
    }

    public void setServer_list(List<String> server_list) {
        this.server_list = server_list;
    }

    public String getAnnouncement_url() {
        return announcement_url;
    }

    public void setAnnouncement_url(String announcement_url) {
        this.announcement_url = announcement_url;
    }

}
