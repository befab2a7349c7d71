package unnamed;

import android.content.Intent;
import android.view.View;

import app.fennetia.sdk.MainPageV4Activity;

/**
 * The points area of the my page header: opens the points club (the gift module's page).
 */
public final class PointsAreaClickListener implements View.OnClickListener {
    public final int kind;

    public PointsAreaClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), MainPageV4Activity.class));
    }
}
