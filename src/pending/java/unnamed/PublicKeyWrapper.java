/*
 * Adapts a parsed public key to java.security.PublicKey and makes it serializable. The constructor
 * and readObject both parse the key through KeyParserRegistry and derive the algorithm name from
 * the key's params. writeObject stores the encoded key bytes after the default fields, and
 * readObject rebuilds both transient fields from those bytes. equals and hashCode both combine the
 * parameters with the key's encoded bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyWrapper implements PublicKey {
    private static final long serialVersionUID = -5617456225328969766L;
    /**
     * Transient because default serialization does not write it; readObject restores both fields
     * from the encoded bytes.
     */
    public transient PublicKeyParams key;
    public transient AlgorithmName parameters;

    public PublicKeyWrapper(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
        PublicKeyParams keyParams = (PublicKeyParams) KeyParserRegistry.parsePublicKey(identifierAndDataSequence);
        this.key = keyParams;
        this.parameters = AlgorithmNames.forParameters(keyParams.params);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Reads the byte array written by writeObject, so the read order must stay in step with
        // the write order.
        PublicKeyParams keyParams = (PublicKeyParams) KeyParserRegistry.parsePublicKey(IdentifierAndDataSequence.getInstance((byte[]) objectInputStream.readObject()));
        this.key = keyParams;
        this.parameters = AlgorithmNames.forParameters(keyParams.params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublicKeyWrapper)) {
            return false;
        }
        PublicKeyWrapper publicKeyWrapper = (PublicKeyWrapper) obj;
        try {
            // A failure to encode either key makes the two wrappers unequal instead of throwing.
            return this.parameters.sameAs(publicKeyWrapper.parameters) && Arrays.equals(this.key.getEncoded(), publicKeyWrapper.key.getEncoded());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // Returns null when the key info cannot be encoded.
            return ByteArrayUtils.createKeyInfo(this.key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        try {
            // On an encoding failure this falls back to the parameters' hash alone, so hashCode
            // never throws IOException.
            return this.parameters.hashCode() + (ByteArrays2.hashCode(this.key.getEncoded()) * 37);
        } catch (IOException e) {
            return this.parameters.hashCode();
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }
}
