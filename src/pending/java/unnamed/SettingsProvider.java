package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

/**
 * Serves three roles, depending on which constructor ran: a Getter, a ContextSupplier, or a holder
 * of four install-attribution strings.
 */
public final class SettingsProvider implements Getter, ContextSupplier {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SettingsProvider(Object first, Object second, ContextSupplier third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        // These calls work only when the four fields hold InstanceProviders, which they do when
        // built through the generic constructor.
        Context context = (Context) ((InstanceProvider) this.first).get();
        Repository repository = (Repository) ((InstanceProvider) this.second).get();
        Preferences preferences = (Preferences) ((InstanceProvider) this.third).get();
        // The clock is resolved but not handed to DataComponent.
        Clock clock = (Clock) ((InstanceProvider) this.fourth).get();
        return new DataComponent(context, repository, preferences);
    }

    @Override
    public final Object create() {
        // Needs the fields to be ContextSuppliers and casts each result to the type that
        // QueueProcessor takes.
        Object queue = ((ContextSupplier) this.first).create();
        Object workerFactory = ((ContextSupplier) this.second).create();
        Object listenerFactory = ((ContextSupplier) this.third).create();
        Scheduler scheduler = (Scheduler) ((ContextSupplier) this.fourth).create();
        return new QueueProcessor((ExtractorQueue) queue, (WorkerFactory) workerFactory, (ListenerFactory) listenerFactory, scheduler);
    }

    public SettingsProvider(FragmentActivity fragmentActivity, SharedPreferences sharedPreferences) {
        // Missing preferences leave the fields null.
        this.first = sharedPreferences.getString(fragmentActivity.getString(StringKeys.pref_key_iaaName), null);
        this.second = sharedPreferences.getString(fragmentActivity.getString(StringKeys.pref_key_appFrom), null);
        this.third = sharedPreferences.getString(fragmentActivity.getString(StringKeys.pref_key_appTo), null);
        this.fourth = sharedPreferences.getString(fragmentActivity.getString(StringKeys.pref_key_variantName), null);
    }

    public SettingsProvider(JSONObject jSONObject, Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        RuntimeChecks.checkParameterNotNull(jSONObject, "jsonObject");
        // optString gives "" and not null for absent keys, unlike the preferences constructor.
        this.first = jSONObject.optString(context.getString(StringKeys.iaa_name));
        this.second = jSONObject.optString(context.getString(StringKeys.iaa_appFrom));
        this.third = jSONObject.optString(context.getString(StringKeys.iaa_appTo));
        this.fourth = jSONObject.optString(context.getString(StringKeys.iaa_variantName));
    }
}
