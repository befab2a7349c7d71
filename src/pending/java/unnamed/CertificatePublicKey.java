/*
 * Wraps a parsed key as a Java PublicKey so it can be compared, hashed, encoded and serialized.
 * The parsed key is transient: serialization writes its encoded bytes and deserialization parses
 * them back. Equality and hashing both use the key's security category and normalized key bytes,
 * which keeps them consistent.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

public final class CertificatePublicKey implements PublicKey {
    private static final long serialVersionUID = 1;
    public transient SecurityKey2 certificate;

    public CertificatePublicKey(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
        this.certificate = (SecurityKey2) KeyParserRegistry.parsePublicKey(identifierAndDataSequence);
    }

    private void readObject(ObjectInputStream oin) throws IOException, ClassNotFoundException {
        oin.defaultReadObject();
        // Must read in the same order writeObject wrote: default fields first, then the encoded
        // byte array.
        this.certificate = (SecurityKey2) KeyParserRegistry.parsePublicKey(IdentifierAndDataSequence.getInstance((byte[]) oin.readObject()));
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CertificatePublicKey)) {
            return false;
        }
        CertificatePublicKey otherKey = (CertificatePublicKey) other;
        if (this.certificate.securityCategory != otherKey.certificate.securityCategory || !Arrays.equals(ByteArrays2.normalize(this.certificate.key), ByteArrays2.normalize(otherKey.certificate.key))) {
            return false;
        }
        return true;
    }

    public final byte[] getEncoded() {
        try {
            return ByteArrayUtils.toSubjectPublicKeyInfo(this.certificate).getEncoded();
        } catch (IOException e) {
            // Encoding failure yields null rather than an exception, so callers and writeObject
            // may see null.
            return null;
        }
    }

    public final String getAlgorithm() {
        return ByteArrayUtils.getAlgorithmName(this.certificate.securityCategory);
    }

    public final String getFormat() {
        return "X.509";
    }

    public final int hashCode() {
        // Example: a normalized-key hash of 5 and category 2 give 5 * 37 + 2 = 187.
        return (ByteArrays2.hash(ByteArrays2.normalize(this.certificate.key)) * 37) + this.certificate.securityCategory;
    }

    private void writeObject(ObjectOutputStream oout) throws IOException {
        oout.defaultWriteObject();
        oout.writeObject(getEncoded());
    }
}
