/*
 * Callable whose work is chosen by type. Type 0 draws the next alarm manager id from a work id
 * generator, and type 1 writes a queue's changed key-value map as JSON to a session file. Type 2
 * drains stored heartbeats into a compressed Base64 string, and any other type returns the target
 * cursor as it is. The target's class must match the type, since each branch casts it.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64OutputStream;

import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.utils.DatabaseHelper;

public final class HeartbeatCallable implements Callable {
    public final int type;
    public final Object target;

    public HeartbeatCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Holding the holder's lock makes reading and clearing the store one step for other code that
     * locks the same holder.
     */
    private final String serializeHeartbeats() throws IOException, JSONException {
        HeartbeatHolder holder = (HeartbeatHolder) this.target;
        synchronized (holder) {
            HeartbeatStore heartbeatStore = holder.storeRef.get();
            ArrayList entries = heartbeatStore.getAll();
            heartbeatStore.clear();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < entries.size(); i++) {
                HeartbeatEntry heartbeatEntry = (HeartbeatEntry) entries.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("agent", heartbeatEntry.getAgent());
                jsonObject.put("dates", new JSONArray(heartbeatEntry.getDates()));
                jsonArray.put(jsonObject);
            }
            // The payload has the shape
            // {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}.
            JSONObject result = new JSONObject();
            result.put("heartbeats", jsonArray);
            result.put("version", "2");
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            // Base64 flags 11: URL_SAFE | NO_WRAP | NO_PADDING
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteStream, 11);
                 OutputStream gzipStream = new GZIPOutputStream(base64OutputStream)) {
                // Bytes pass through gzip and then Base64 on their way to byteStream. Closing both
                // streams in the try-with-resources writes the gzip trailer and flushes the last
                // Base64 block before the buffer is read.
                gzipStream.write(result.toString().getBytes("UTF-8"));
            }
            return byteStream.toString("UTF-8");
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.type) {
            case 0: {
                IdGenerator idGenerator = (IdGenerator) this.target;
                return IdGeneratorKt.a(idGenerator.a, "next_alarm_manager_id");
            }
            case 1: {
                RequestScheduler.Queue queue = (RequestScheduler.Queue) this.target;
                AtomicReference<Callable<Void>> pendingTask = queue.pendingTask;
                Writer writer = null;
                pendingTask.set(null);
                Map<String, String> map;
                synchronized (queue) {
                    // The mark flags unsaved changes. The map is copied and the mark cleared under
                    // the queue's lock, so an unmarked store writes nothing.
                    if (queue.keys.isMarked()) {
                        map = queue.keys.getReference().toMap();
                        AtomicMarkableReference<KeyValueStore> keys = queue.keys;
                        keys.set(keys.getReference(), false);
                    } else {
                        map = null;
                    }
                }
                if (map != null) {
                    RequestScheduler scheduler = queue.this$0;
                    MetadataWriter metadataWriter = scheduler.metadataWriter;
                    String sessionId = scheduler.sessionId;
                    File file;
                    // Internal keys and ordinary keys go to separate files of the same session.
                    if (queue.isInternal) {
                        file = metadataWriter.files.getSessionFile(sessionId, "internal-keys");
                    } else {
                        file = metadataWriter.files.getSessionFile(sessionId, "keys");
                    }
                    try {
                        String json = new JSONObject(map).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                                MetadataWriter.CHARSET));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        // A failed write deletes the file rather than leaving partial JSON. The
                        // writer is closed in every case, and it is still null if opening the file
                        // failed.
                        MetadataWriter.safeDelete(file);
                    } finally {
                        IoUtils.closeQuietly(writer);
                    }
                }
                return null;
            }
            case 2:
                return serializeHeartbeats();
            default: {
                Cursor cursor = (Cursor) this.target;
                DatabaseHelper helper = DatabaseHelper.instance;
                return cursor;
            }
        }
    }
}
