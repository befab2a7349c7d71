/*
 * Wraps a parsed private key as a java.security.PrivateKey. The key data and algorithm parameters
 * come from a PrivateKeyInfo, and getEncoded re-encodes both as PKCS#8. Both fields are transient:
 * writeObject stores the encoded bytes, and readObject parses them back the same way the
 * constructor does.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyImpl implements PrivateKey {
  private static final long serialVersionUID = 1L;
  
  public transient DerSet algorithmParams;
  public transient SecurityKey keyData;

  public PrivateKeyImpl(PrivateKeyInfo l) throws IOException {
    this.algorithmParams = l.algorithmParams;
    this.keyData = (SecurityKey) KeyParser.parseKey(l);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof PrivateKeyImpl) {
      PrivateKeyImpl that = (PrivateKeyImpl) other;
      // Equality depends only on the key category and the key bytes; algorithmParams is not
      // compared.
      if (this.keyData.category != that.keyData.category
              || !Arrays.equals(ByteArrayUtils.bytesOf(this.keyData.key), ByteArrayUtils.bytesOf(that.keyData.key))) {
        return false;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final String getAlgorithm() {
    return KeyTypeUtils.algorithmName(this.keyData.category);
  }

  @Override
  public final byte[] getEncoded() {
    try {
      return PrivateKeyEncoder.encode(this.keyData, this.algorithmParams).getEncoded();
    } catch (IOException e) {
      // An encoding failure gives null instead of an exception.
      return null;
    }
  }

  @Override
  public final String getFormat() {
    return "PKCS#8";
  }

  @Override
  public final int hashCode() {
    // The hash mixes the same two parts that equals compares, so equal keys hash alike.
    return ByteArrayUtils.hashOf(ByteArrayUtils.bytesOf(this.keyData.key)) * 37 + this.keyData.category;
  }

  private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
    aInputStream.defaultReadObject();
    PrivateKeyInfo l = PrivateKeyInfo.parse((byte[]) aInputStream.readObject());
    this.algorithmParams = l.algorithmParams;
    this.keyData = (SecurityKey) KeyParser.parseKey(l);
  }

  private void writeObject(ObjectOutputStream aOutputStream) throws IOException {
    aOutputStream.defaultWriteObject();
    // The encoded form is the only key state written; readObject rebuilds both transient fields
    // from it.
    aOutputStream.writeObject(getEncoded());
  }
}
