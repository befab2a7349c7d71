/*
 * Builds up a Tink keyset held in a protobuf builder. Keys made from a template get a random id
 * not already in the set, ENABLED status and the template's output prefix, and are then appended
 * to the builder. setPrimaryKey picks an enabled key as primary, and getKeysetHandle turns the
 * builder's current contents into a handle. Every method is synchronized on the manager, so
 * picking an unused id and adding the key happen under one lock.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Iterator;

public final class KeysetManager {
    public final KeysetProto.KeysetBuilder builder;

    public KeysetManager(KeysetProto.KeysetBuilder keysetBuilder) {
        this.builder = keysetBuilder;
    }

    @Deprecated
    public final synchronized void addKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        // The key is fully built, with its unique id, before it is added, all under the manager's
        // lock.
        KeysetProto.KeyProto key = createKeyFromTemplate(keyTemplate);
        com.google.crypto.tink.shaded.protobuf.n.a keysetBuilder = this.builder;
        keysetBuilder.l();
        KeysetProto.addKey((KeysetProto) keysetBuilder.d, key);
    }

    public final synchronized KeysetProto.KeyProto createKey(KeyTypeEnum keyTypeEnum, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        // createKey only builds the key and does not place it in the keyset, so its id counts as
        // taken only once addKey adds it.
        int generateKeyId = generateKeyId();
        // UNKNOWN_PREFIX is rejected, so no key is built without a known output prefix.
        if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        com.google.crypto.tink.shaded.protobuf.n.a newBuilder = KeysetProto.KeyProto.newBuilder();
        newBuilder.l();
        KeysetProto.KeyProto.setKeyType((KeysetProto.KeyProto) newBuilder.d, keyTypeEnum);
        newBuilder.l();
        KeysetProto.KeyProto.setKeyId((KeysetProto.KeyProto) newBuilder.d, generateKeyId);
        KeyStatus keyStatus = KeyStatus.ENABLED;
        newBuilder.l();
        KeysetProto.KeyProto.setStatus((KeysetProto.KeyProto) newBuilder.d, keyStatus);
        newBuilder.l();
        KeysetProto.KeyProto.setOutputPrefixType((KeysetProto.KeyProto) newBuilder.d, outputPrefixType);
        return (KeysetProto.KeyProto) newBuilder.i();
    }

    public final synchronized KeysetHandle getKeysetHandle() throws GeneralSecurityException {
        return KeysetHandle.fromProto(this.builder.i());
    }

    public final synchronized boolean hasKeyId(int keyId) {
        Iterator it = Collections.unmodifiableList(((KeysetProto) this.builder.d).getKeysList()).iterator();
        while (it.hasNext()) {
            KeysetProto.KeyProto keyProto = (KeysetProto.KeyProto) it.next();
            if (keyProto.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    public final synchronized KeysetProto.KeyProto createKeyFromTemplate(KeyTemplate keyTemplate) throws GeneralSecurityException {
        return createKey(KeyCreator.createKeyData(keyTemplate), keyTemplate.getOutputPrefixType());
    }

    public final synchronized int generateKeyId() {
        int keyId = RandomUtils.randomInt();
        // Draws again until the id matches no key in the set; hasKeyId scans the whole key list on
        // every draw.
        while (hasKeyId(keyId)) {
            keyId = RandomUtils.randomInt();
        }
        return keyId;
    }

    public final synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        // The first key with this id decides: an enabled one becomes primary, any other status
        // throws, and no match at all throws key not found.
        for (int index = 0; index < this.builder.d.getKeyCount(); index++) {
            KeysetProto.KeyProto keyProto = this.builder.d.getKey(index);
            if (keyProto.getKeyId() == keyId) {
                if (keyProto.getStatus().equals(KeyStatus.ENABLED)) {
                    com.google.crypto.tink.shaded.protobuf.n.a keysetBuilder = this.builder;
                    keysetBuilder.l();
                    KeysetProto.setPrimaryKeyId((KeysetProto) keysetBuilder.d, keyId);
                    return;
                }
                throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
            }
        }
        throw new GeneralSecurityException("key not found: " + keyId);
    }
}
