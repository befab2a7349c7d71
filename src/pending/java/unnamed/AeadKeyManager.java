/*
 * Turns a PrimitiveSet of keyed primitives into one encrypt/decrypt object, with INSTANCE as the
 * shared manager and getPrimitive building a new WrappedAead each call. Encryption always uses the
 * set's primary entry and prepends that entry's identifier to its ciphertext. Decryption first
 * splits off a 5-byte prefix and tries each entry registered for it, then tries each entry found
 * for ByteArrays.EMPTY on the whole input. Both monitor fields end up holding the no-op
 * annotations on every construction path.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Logger;

public final class AeadKeyManager implements KeyManager2 {
    public static final Logger LOGGER = Logger.getLogger(AeadKeyManager.class.getName());
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    public static final class WrappedAead implements KmsKeyProto {

        public final PrimitiveSet<KmsKeyProto> primitiveSet;
        public final Action2.Marker encryptMonitor;
        public final Action2.Marker decryptMonitor;

        public WrappedAead(PrimitiveSet primitiveSet) {
            this.primitiveSet = primitiveSet;
            MonitoringUtil.MonitoringAnnotationsHolder noOpAnnotations = MonitoringUtil.NO_OP_ANNOTATIONS;
            // The non-empty branch also resolves a monitoring client, taking the registry's
            // current one or DEFAULT_CLIENT when none is set, and initializes it, but still
            // assigns the no-op annotations.
            if (!primitiveSet.keysetInfo.entries.isEmpty()) {
                Action2 monitoringClient = MonitoringRegistry.INSTANCE.clientRef.get();
                if (monitoringClient == null) {
                    monitoringClient = MonitoringRegistry.DEFAULT_CLIENT;
                }
                MonitoringUtil.initMonitoringClient(primitiveSet);
                monitoringClient.createLogger();
                this.encryptMonitor = noOpAnnotations;
                monitoringClient.createLogger();
                this.decryptMonitor = noOpAnnotations;
                return;
            }
            this.encryptMonitor = noOpAnnotations;
            this.decryptMonitor = noOpAnnotations;
        }

        @Override
        public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
            try {
                PrimitiveSet<KmsKeyProto> primitiveSet = this.primitiveSet;
                PrimitiveSet.PrimitiveSetEntry<KmsKeyProto> primary = primitiveSet.primaryEntry;
                PrimitiveSet.PrimitiveSetEntry<KmsKeyProto> primitiveSetEntry = primitiveSet.primaryEntry;
                byte[][] bArr3 = new byte[2][];
                // The output is the primary identifier followed by the primary primitive's
                // ciphertext; both come from the same primaryEntry.
                bArr3[0] = primary.getIdentifier();
                bArr3[1] = primitiveSetEntry.primitive.encrypt(bArr, bArr2);
                byte[] result = ByteArrayUtils.concat(bArr3);
                int i = primitiveSetEntry.keyId;
                int length = bArr.length;
                this.encryptMonitor.getClass();
                return result;
            } catch (GeneralSecurityException e) {
                this.encryptMonitor.getClass();
                // Failures are rethrown unchanged after touching the monitor.
                throw e;
            }
        }
        @Override
        public final byte[] decrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
            // Ciphertexts carry a 5-byte key prefix; try matching keys first, then raw keys.
            if (bArr.length > 5) {
                byte[] copyOf = Arrays.copyOf(bArr, 5);
                byte[] copyOfRange = Arrays.copyOfRange(bArr, 5, bArr.length);

                Iterator<PrimitiveSet.PrimitiveSetEntry<KmsKeyProto>> iterator = this.primitiveSet.getEntriesForPrefix(copyOf).iterator();
                while (iterator.hasNext()) {
                    PrimitiveSet.PrimitiveSetEntry<KmsKeyProto> next = iterator.next();
                    try {
                        KmsKeyProto kmsKeyProto = next.primitive;
                        byte[] decrypt = kmsKeyProto.decrypt(copyOfRange, bArr2);
                        int length = copyOfRange.length;
                        this.decryptMonitor.getClass();
                        return decrypt;
                    } catch (GeneralSecurityException exception) {
                        // A failure on a prefixed entry is logged and the next matching entry is
                        // tried.
                        LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: ".concat(exception.toString()));
                    }
                }
            }

            Iterator<PrimitiveSet.PrimitiveSetEntry<KmsKeyProto>> iterator2 = this.primitiveSet.getEntriesForPrefix(ByteArrays.EMPTY).iterator();
            while (iterator2.hasNext()) {
                try {
                    // Here the full input, including any bytes that looked like a prefix, is
                    // passed, and failures are dropped silently.
                    byte[] decrypt2 = iterator2.next().primitive.decrypt(bArr, bArr2);
                    this.decryptMonitor.getClass();
                    return decrypt2;
                } catch (GeneralSecurityException unused) {
                }
            }
            this.decryptMonitor.getClass();
            // Reached only when every candidate in both loops failed or no candidates existed.
            throw new GeneralSecurityException("decryption failed");
        }
    }

    @Override
    public final Object getPrimitive(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        return new WrappedAead(primitiveSet);
    }

    @Override
    public final Class<KmsKeyProto> getKeyClass() {
        // Key and primitive classes are both KmsKeyProto.
        return KmsKeyProto.class;
    }

    @Override
    public final Class<KmsKeyProto> getPrimitiveClass() {
        return KmsKeyProto.class;
    }
}
