package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.RoomPeer;
import app.draritra.vlive.VliveHostActivity;
import app.draritra.vlive.VliveTestAccess;

@RunWith(RobolectricTestRunner.class)
public class LeaveRoomJobTest {
    @Test
    public void leavingAMembersRoomOffersTheSponsorPage() throws Exception {
        List<String> opened = new CopyOnWriteArrayList<>();
        DraritraSDK.getInstance().setPodcasterInterface(new DraritraSDK.PodcasterInterface() {
            @Override public View getPodcastsView(String userId, List<String> urls) { return null; }
            @Override public void onSponsorButtonImpression(String userId, String roomId, String type) { }
            @Override public void openSponsorPage(String pageId, String sponsorId) { opened.add(pageId); }
        });
        VliveTestAccess.returningUser("@leaver", "Leaver");
        RoomPeer owner = new RoomPeer("@podcaster", ",\"podcasts\":[{\"mbId\":\"pod-7\",\"title\":\"Pod Seven\","
                + "\"membershipUrl\":\"https://pods.example/pod-7/join\"}]").openRoom("Members only");
        VliveHostActivity a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        owner.bringIn(a);
        VliveTestAccess.waitFor(() -> "Members only".equals(DraritraManager.getInstance().getCurrentRoomName()));

        VliveTestAccess.click(a, R.id.cr_room_leave_button);
        VliveTestAccess.click(a, R.id.cr_dialog_positive_button);          // confirm leaving
        VliveTestAccess.click(a, R.id.cr_dialog_message_positive_action_tv); // sponsor: yes

        assertEquals(List.of("pod-7"), opened);
        assertEquals("", DraritraManager.getInstance().getCurrentRoomId());
        VliveTestAccess.waitFor(() -> DraritraManager.getInstance().getFragment().getChildFragmentManager()
                .getFragments().stream().noneMatch(f -> f instanceof RoomFragment));
    }
}
