/*
 * PrivateKey for XMSSMT built from a PrivateKeyInfo: the constructor and readObject take the
 * attributes, the tree digest from the algorithm parameters, and the key parameters from
 * PrivateKeyFactory. All three fields are transient, so Java serialization writes the PKCS#8 bytes
 * from getEncoded and readObject rebuilds every field from them. equals and hashCode use the tree
 * digest and the key parameters' byte form; publicParams takes no part.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

public final class XmssMtPrivateKey implements PrivateKey {
    private static final long serialVersionUID = 7682140473044521395L;

    public transient DerSet publicParams;
    public transient XmssMtPrivateKeyParams keyParams;
    public transient AlgorithmName treeDigest;

    public XmssMtPrivateKey(PrivateKeyInfo keyInfo) throws IOException {
        this.publicParams = keyInfo.attributes;

        this.treeDigest = XmssMtKeyParams.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm;

        // The cast requires PrivateKeyFactory to return XmssMtPrivateKeyParams for this key info;
        // any other type throws ClassCastException.
        this.keyParams = (XmssMtPrivateKeyParams) PrivateKeyFactory.createKey(keyInfo);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] enc = (byte[]) in.readObject();

        PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(enc);

        this.publicParams = keyInfo.attributes;

        this.treeDigest = XmssMtKeyParams.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm;

        this.keyParams = (XmssMtPrivateKeyParams) PrivateKeyFactory.createKey(keyInfo);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof XmssMtPrivateKey) {
            XmssMtPrivateKey otherKey = (XmssMtPrivateKey) o;
            return (this.treeDigest.matches(otherKey.treeDigest)) && Arrays.equals(keyParams.toByteArray(), otherKey.keyParams.toByteArray());
        }

        return false;
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    @Override
    public String getAlgorithm() {
        return "XMSSMT";
    }

    @Override
    public byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(keyParams, this.publicParams).getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    public int hashCode() {
        // 37 weights the key bytes' hash against the digest's hash, using the same two parts that
        // equals checks.
        return this.treeDigest.hashCode() + 37 * ByteArrays2.hashOf(keyParams.toByteArray());
    }

}
