/*
 * Posts an outcome JSON body to the outcomes/measure endpoint, with the given callback wrapped in
 * a response handler.
 */
package unnamed;

import org.json.JSONObject;

public final class OutcomeMeasureSender extends OutcomeSenderBase {
   public OutcomeMeasureSender(OutcomeClient client) {
      super(client);
      Intrinsics.checkNotNullParameter(client, "client");
   }

   @Override
   public final void outcome(JSONObject body, ResultCallback3 callback) {
      com.onesignal.n2.b("outcomes/measure", body, new com.onesignal.r2(callback));
   }
}
