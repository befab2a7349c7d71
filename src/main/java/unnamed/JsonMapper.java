package unnamed;

import com.google.gson.Gson;

/**
 * The app's shared Gson instance. Callers name it in several ways (gson, getGson(), DEFAULT,
 * instance, INSTANCE); all of them are the same plain Gson, which honours the models'
 * SerializedName keys and JsonAdapter annotations.
 */
public final class JsonMapper {
    public static final Gson gson = new Gson();
    public static final Gson DEFAULT = gson;
    public static final Gson instance = gson;
    public static final Gson INSTANCE = gson;

    private JsonMapper() {
    }

    public static Gson getGson() {
        return gson;
    }
}
