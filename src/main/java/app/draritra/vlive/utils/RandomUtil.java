package app.draritra.vlive.utils;

import android.content.Context;

import java.util.Random;

/**
 * Names for users who have not chosen one: a guest name and a user id of lowercase letters and
 * digits.
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();
    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    public static String randomUserName(Context context) {
        return "Guest" + (1000 + RANDOM.nextInt(9000));
    }

    public static String randomUserId(Context context) {
        StringBuilder sb = new StringBuilder("user");
        for (int i = 0; i < 6; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }
}
