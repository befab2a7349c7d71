/*
 * Runnable that shows the result of a redeem request in a modal dialog. The title comes from the
 * success flag, and the body from the response's message field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

public final class RedeemResultDialog implements Runnable {
	public final RedeemCallback owner;
	public final boolean success;
	public final Context context;
	public final JSONObject response;

	@Override
	public final void run() {
		String title;
		// Throws NullPointerException here if no owner was supplied, before any UI is built.
		this.owner.getClass();
		boolean success = this.success;
		Context context = this.context;
		if (success) {
			title = context.getResources().getString(R.string.redeem_success);
		} else {
			title = context.getResources().getString(R.string.redeem_fail);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// A missing "message" key shows an empty body instead of throwing.
		View view =
				LayoutInflater.from(context)
						.inflate(R.layout.dialog_textview, null);
		((TextView) view.findViewById(R.id.dialog_tv))
				.setText(this.response.optString("message", ""));
		builder.setView(view);
		builder.setTitle(title);

		// The OK button is handled by a DismissListener.
		builder.setPositiveButton(context.getResources().getString(R.string.dialog_ok), new DismissListener());

		builder.create().show();
	}

	public RedeemResultDialog(RedeemCallback redeemCallback, boolean flag, Context context, JSONObject jSONObject) {
		this.owner = redeemCallback;
		this.success = flag;
		this.context = context;
		this.response = jSONObject;
	}
}
