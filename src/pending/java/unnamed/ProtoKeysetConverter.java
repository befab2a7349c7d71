/*
 * Builds a KeysetSummary from a KeysetProto. It copies the primary key id and, for each key, its
 * type URL, status, prefix kind and key id; no other field of the key data is copied.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ProtoKeysetConverter {
    public static final int VERSION_ID = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static KeysetSummary convertKeyset(KeysetProto keyset) {
        com.google.crypto.tink.shaded.protobuf.n.a infoBuilder = KeysetSummary.newBuilder();
        int primaryKeyId = keyset.getPrimaryKeyId();
        // Every write into a builder's d field comes right after a call to l(), for both builders;
        // a new field should follow the same pairing.
        infoBuilder.l();
        KeysetSummary.setPrimaryKeyId((KeysetSummary) infoBuilder.d, primaryKeyId);
        // Entries keep the keyset's key order, and an empty key list gives a summary holding only
        // the primary key id.
        for (KeysetProto.KeyProto key : keyset.getKeyList()) {
            com.google.crypto.tink.shaded.protobuf.n.a entryBuilder = KeysetSummary.KeyEntry.newBuilder();
            String typeUrl = key.getKeyData().getTypeUrl();
            entryBuilder.l();
            KeysetSummary.KeyEntry.setTypeUrl((KeysetSummary.KeyEntry) entryBuilder.d, typeUrl);
            KeyState status = key.getStatus();
            entryBuilder.l();
            KeysetSummary.KeyEntry.setStatus((KeysetSummary.KeyEntry) entryBuilder.d, status);
            PrefixKind prefixKind = key.getPrefixKind();
            entryBuilder.l();
            KeysetSummary.KeyEntry.setPrefixKind((KeysetSummary.KeyEntry) entryBuilder.d, prefixKind);
            int keyId = key.getKeyId();
            entryBuilder.l();
            KeysetSummary.KeyEntry.setKeyId((KeysetSummary.KeyEntry) entryBuilder.d, keyId);
            // Each entry is built on its own before being added, so one entry builder never serves
            // two keys.
            KeysetSummary.KeyEntry entry = (KeysetSummary.KeyEntry) entryBuilder.i();
            infoBuilder.l();
            KeysetSummary.addEntry((KeysetSummary) infoBuilder.d, entry);
        }
        return (KeysetSummary) infoBuilder.i();
    }
}
