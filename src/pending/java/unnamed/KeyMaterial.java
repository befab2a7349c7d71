/*
 * One class serving several unrelated roles, chosen by the kind tag fixed at construction. Kind 0
 * holds a StringBuilder for key=value lines and kind 1 a KeyRegistry of key bytes. Kind 2 holds
 * the settings JSON file, kind 4 a StringBuffer, and kind 5 an ArrayList for spreading values; the
 * Object/int constructor allows any other pairing. Most methods cast data to the one type they
 * need, so calling one on another kind throws ClassCastException, while size and toString switch
 * on kind instead.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONObject;
import org.mockito.exceptions.base.MockitoException;

public final class KeyMaterial implements Provider2 {
    public final Object data;
    public final int kind;

    public KeyMaterial(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }

    public static KeyMaterial fromKeyBytes(byte[] bArr, AppInfo appInfo) {
        if (appInfo != null) {
            // A null appInfo is rejected with a NullPointerException; otherwise the bytes go into
            // a KeyRegistry under kind 1.
            return new KeyMaterial(KeyRegistry.of(bArr), 1);
        }
        throw new NullPointerException("SecretKeyAccess required");
    }

    /**
     * Appends the items of an array, Collection, Iterable or Iterator to the list held in data.
     * Null is ignored, and any other value throws UnsupportedOperationException.
     */
    public final void addSpread(Object obj) {
        if (obj == null) {
            return;
        }
        // Only object arrays match here; a primitive array such as int[] reaches the final throw.
        boolean z = obj instanceof Object[];
        Object obj2 = this.data;
        if (z) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                ((ArrayList) obj2).ensureCapacity(((ArrayList) obj2).size() + objArr.length);
                Collections.addAll((ArrayList) obj2, objArr);
                return;
            }
            return;
        }
        // Collection is tested before Iterable so that collections take the bulk addAll path.
        if (obj instanceof Collection) {
            ((ArrayList) this.data).addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            Iterator it = ((Iterable) obj).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                ((ArrayList) this.data).add(next);
            }
        } else if (obj instanceof Iterator) {
            Iterator it2 = (Iterator) obj;
            while (it2.hasNext()) {
                Object next2 = it2.next();
                ((ArrayList) this.data).add(next2);
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
        }
    }

    /**
     * Appends one line of the form key=value; value 1 with key "a" adds "a=1" and a newline. The
     * value comes first among the parameters.
     */
    public final void appendKeyValue(Object obj, String str) {
        Intrinsics.g(obj, "value");
        ((StringBuilder) this.data).append(str + "=" + obj).append("\n");
    }

    /**
     * Tries the URLs in order and returns the first non-null text read. It returns null when the
     * list is empty or every read gives null. A failure on any URL throws MockitoException at once
     * instead of trying the next one.
     */
    public final String readFirstUrl(LinkedList linkedList) {
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            URL url = (URL) it.next();
            InputStream inputStream = null;
            try {
                inputStream = FirebasePerfUrlConnection.openStream(url);
                String readStream = StreamUtils.readStream(inputStream);
                if (readStream != null) {
                    ((Enableable) this.data).isEnabled();
                    return readStream;
                }
            } catch (Exception e) {
                throw new MockitoException("Problems reading plugin implementation from: " + url, e);
            } finally {
                // The stream is closed after every attempt, including one that returns or throws.
                CoroutineUtils.closeQuietly(inputStream);
            }
        }
        return null;
    }

    /**
     * Parses the settings file as JSON, returning null when the file is missing or any Exception
     * occurs while reading or parsing.
     */
    public final JSONObject readSettingsJson() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        JSONObject jSONObject = null;
        try {
            File file = (File) this.data;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                jSONObject = new JSONObject(FileUtils.readString(fileInputStream));
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Only throwables that are not Exceptions reach here; the stream is closed and the
            // throwable rethrown.
            FileUtils.closeQuietly(fileInputStream);
            throw th;
        }
        // Reached on success and on swallowed exceptions; the stream is still null here when the
        // file was missing.
        FileUtils.closeQuietly(fileInputStream);
        return jSONObject;
    }

    public final int size() {
        int i = this.kind;
        Object obj = this.data;
        switch (i) {
            case 1:
                // Kind 1 reports the key byte count; every other kind is treated as a list.
                return ((KeyRegistry) obj).bytes.length;
            default:
                return ((ArrayList) obj).size();
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.data;
        switch (i) {
            // Kinds 0 and 4 return the accumulated text; other kinds fall back to Object's
            // identity string.
            case 0:
                String sb = ((StringBuilder) obj).toString();
                Intrinsics.b(sb, "sb.toString()");
                return sb;
            case 4:
                return ((StringBuffer) obj).toString();
            default:
                return super.toString();
        }
    }

    public KeyMaterial(int i) {
        this.kind = 5;
        // The int is the initial list capacity, not a kind.
        this.data = new ArrayList(i);
    }

    @Override
    public final Object get() {
        // Expects data to be a ServiceBundle and returns its profile flow.
        SequenceBase.checkNotNull(((ServiceBundle) this.data).profileFlow);
        return ((ServiceBundle) this.data).profileFlow;
    }

    public KeyMaterial(String str) {
        this.kind = 4;
        this.data = new StringBuffer(str);
    }

    public KeyMaterial(FilePathProvider h) {
        this.kind = 2;
        // The settings file lives directly in the provider's files directory under a fixed name.
        this.data = new File(h.filesDir, "com.crashlytics.settings.json");
    }

    public KeyMaterial() {
        this.kind = 0;
        this.data = new StringBuilder();
    }
}
