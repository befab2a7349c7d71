package unnamed;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;

/**
 * One Runnable shared by callers that post a small piece of UI work: kind picks the work and
 * target must be of the class that kind casts to.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ActivityTask(int kind, Object target) {
        this(target, kind);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                // The resume state was saved: the resume-play views of the client are refreshed.
                ((MixerBoxMusicPlayerService) target).sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_RESUME_PLAY.ordinal(), null);
                return;
            case 12: {
                // Runs after the player window's parameters changed: the player is measured again
                // for its new size.
                WindowMusicService service = (WindowMusicService) target;
                if (service.playerContainer != null) {
                    service.playerContainer.requestLayout();
                }
                return;
            }
            case 18:
                // Follow-up work of a finished request; none was given when the target is null.
                if (target != null) {
                    ((Runnable) target).run();
                }
                return;
            default:
                return;
        }
    }
}
