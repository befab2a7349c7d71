/*
 * Runs one of several posted tasks, picked by callbackType, using three untyped arguments that
 * each case casts to its own types. Types 0 and 1 forward their arguments to a static method. Type
 * 2 positions a balloon tooltip's arrow image against its anchor view. Any other type finishes a
 * library item action. The caller must pass objects matching the casts of the chosen case, or run
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.skydoves.balloon.Balloon;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class DispatchRunnable11 implements Runnable {
    public final int callbackType;
    public final Object first, second, third;

    public DispatchRunnable11(int callbackType, Object first, Object second, Object third) {
        this.callbackType = callbackType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int callbackType = this.callbackType;
        // 0 is View.VISIBLE; it is used when the arrow is shown at the end of case 2.
        int visible = 0;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (callbackType) {
            case 0:
                com.applovin.exoplayer2.b.g.a.f((com.applovin.exoplayer2.b.g.a) first,
                        (com.applovin.exoplayer2.v) second, (com.applovin.exoplayer2.c.h) third);
                return;
            case 1: {
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) first,
                        (Format) second, (DecoderReuseEvaluation) third);
                return;
            }
            case 2: {
                Balloon balloon = (Balloon) first;
                View anchor = (View) second;
                AppCompatImageView $this_with = (AppCompatImageView) third;

                Intrinsics.checkNotNullParameter(balloon, "this$0");
                Intrinsics.checkNotNullParameter(anchor, "$anchor");
                Intrinsics.checkNotNullParameter($this_with, "$this_with");

                final BalloonBinding binding = balloon.e;
                final Onboarding onboarding = balloon.j;
                // With an onboarding holder set, true is stored under "showalarmclockonboarding"
                // through the holder's context before the arrow is placed.
                if (onboarding != null) {
                    Intrinsics.checkNotNullExpressionValue(binding.f, "binding.balloonCard");
                    final Context context = ((OnboardingHolder) onboarding).context;
                    PreferenceCache.putBoolean(context, "showalarmclockonboarding", true);
                }

                final Balloon.a builder = balloon.d;

                // Unless alignment is fixed, the arrow side flips when the balloon has landed on
                // the other side of the anchor. For example, with side TOP, an anchor bottom at
                // y=500 and a balloon content top at y=300, 300 < 500 makes the side BOTTOM.
                if (builder.n != Alignment.ALIGN_FIXED) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int[] location = new int[]{0, 0};
                    balloon.f.getContentView().getLocationOnScreen(location);

                    if (builder.o == Anchor2.TOP && location[1] < rect.bottom) {
                        Intrinsics.checkNotNullParameter(Anchor2.BOTTOM, "value");
                        builder.o = Anchor2.BOTTOM;
                    } else if (builder.o == Anchor2.BOTTOM && location[1] > rect.top) {
                        Intrinsics.checkNotNullParameter(Anchor2.TOP, "value");
                        builder.o = Anchor2.TOP;
                    }
                    balloon.h();
                }

                // Mirror horizontal sides for right-to-left layouts.
                Anchor2 side = builder.o;
                if (builder.R) {
                    switch (side) {
                        case START:
                        case LEFT:
                            side = Anchor2.END;
                            break;
                        case END:
                        case RIGHT:
                            side = Anchor2.START;
                            break;
                        default:
                            break;
                    }
                }
                // Each case rotates the arrow toward the anchor and puts it flush with an edge of
                // the card, overlapping it by one pixel. For example, case 1 sets the arrow's y to
                // card y + card height − 1. Cases 3–4 and 5–6 share placements.
                switch (Balloon.b.$SwitchMap$unnamed$dh[side.ordinal()]) {
                    case 1:
                        $this_with.setRotation(180.0F);
                        $this_with.setX(balloon.d(anchor));
                        $this_with.setY(binding.f.getY() + ((float) binding.f.getHeight()) - 1.0F);
                        ViewCompat.h0($this_with, 0.0F);
                        break;
                    case 2:
                        $this_with.setRotation(0.0F);
                        $this_with.setX(balloon.d(anchor));
                        $this_with.setY(binding.f.getY() - (float) builder.k + 1.0F);
                        break;
                    case 3:
                    case 4:
                        $this_with.setRotation(-90.0F);
                        $this_with.setX(binding.f.getX() - (float) builder.k + 1.0F);
                        $this_with.setY(balloon.e(anchor));
                        break;
                    case 5:
                    case 6:
                        $this_with.setRotation(90.0F);
                        $this_with.setX(binding.f.getX() + (float) binding.f.getWidth() - 1.0F);
                        $this_with.setY(balloon.e(anchor));
                        break;

                    default:
                        break;
                }

                // The arrow is shown only when builder.i is set; 8 is View.GONE.
                $this_with.setVisibility(builder.i ? visible : 8);
                return;
            }
            // Clears the item's busy flag and refreshes the main page pager, so the context must
            // be a MainPage. A non-null owner is told of success; with no owner, a delete-failed
            // toast is shown instead.
            default: {
                final LibraryItem item = (LibraryItem) first;
                final Context context = (Context) second;
                final TaskOwner owner = (TaskOwner) third;
                item.busy = false;
                ((MainPage) context).pager.refresh();
                if (owner != null) {
                    ((ImportDialogHost) owner).markSuccess();
                } else {
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.delete_fail_try_again), 1);
                }
                return;
            }
        }
    }
}
