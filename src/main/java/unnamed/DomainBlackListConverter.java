package unnamed;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter of a song's domain black list: stored as a JSON array of strings, never as
 * NULL (an empty list is "[]"), as SongDaoImpl writes and reads it.
 */
public final class DomainBlackListConverter {

    @TypeConverter
    public final String fromList(List<String> domainBlackList) {
        return new Gson().toJson(domainBlackList);
    }

    @TypeConverter
    public final List<String> toList(String json) {
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }
}
