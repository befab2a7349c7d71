package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleBasePlayer;

/**
 * 按 classId 分派取值的 CollectionSupplier。
 *
 * get(): classId 为 0 时交给 ExoPlayer.Builder 处理 RenderersFactory，
 * 其他值时交给 SimpleBasePlayer 处理 SimpleBasePlayer.State。
 */
public final class PlayerSupplier implements CollectionSupplier {
    public final int classId;
    public final Object creator;

    /**
     * The argument order (creator, classId) is the reverse of the field order.
     */
    public PlayerSupplier(Object creator, int classId) {
        this.classId = classId;
        this.creator = creator;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        Object obj = this.creator;
        // classId decides the cast. A creator that does not match its classId (RenderersFactory
        // for 0, SimpleBasePlayer.State otherwise) throws ClassCastException here.
        switch (i) {
            case 0:
                // classId 为 0 时，creator 字段中保存的是 RenderersFactory。
                return ExoPlayer.Builder.j((RenderersFactory) obj);
            default:
                // 其他值时，creator 字段中保存的是 SimpleBasePlayer.State。
                return SimpleBasePlayer.R((SimpleBasePlayer.State) obj);
        }
    }
}
