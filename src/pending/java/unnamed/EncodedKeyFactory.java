/*
 * KeyFactorySpi that converts between standard encoded key specs and two key classes: PKCS8 bytes
 * parsed through PrivateKeyInfo become an XmssMtPrivateKey, and X509 bytes parsed through
 * IdentifierAndDataSequence become a PublicKeyImpl. engineGetKeySpec reverses this by wrapping the
 * key's getEncoded bytes, and engineTranslateKey passes only these two classes through unchanged.
 * Every other spec or key type ends in InvalidKeySpecException or InvalidKeyException.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class EncodedKeyFactory extends KeyFactorySpi implements KeyFactoryMarker {
    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encoding = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
            try {
                return new XmssMtPrivateKey(PrivateKeyInfo.getInstance(ByteString.fromByteArray(encoding)));
            } catch (Exception e) {
                // A parse failure is reported with only the cause's toString text as the message;
                // the cause itself is not attached.
                throw new InvalidKeySpecException(e.toString());
            }
        }
        throw new InvalidKeySpecException("unsupported key specification: " + keySpec.getClass() + ".");
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encoding = ((X509EncodedKeySpec)keySpec).getEncoded();
            try {
                return new PublicKeyImpl(IdentifierAndDataSequence.getInstance(encoding));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        throw new InvalidKeySpecException("unknown key specification: " + keySpec + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {
        // A known key asked for the wrong spec falls through to the last throw, so an
        // XmssMtPrivateKey asked for X509EncodedKeySpec.class reports unknown key specification;
        // subclasses of the matching spec class are accepted.
        if(key instanceof XmssMtPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass))
                return  new PKCS8EncodedKeySpec(key.getEncoded());
        }else if(key instanceof PublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass))
                return  new X509EncodedKeySpec(key.getEncoded());
        }else
            throw new InvalidKeySpecException("unsupported key type: " + key.getClass() + ".");
        throw new InvalidKeySpecException(DensityUtilsKt.concatWithClass("unknown key specification: ", keySpecClass, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // No conversion is done; the same object is returned.
        if (key instanceof XmssMtPrivateKey || key instanceof PublicKeyImpl)
        {
            return key;
        }
        throw new InvalidKeyException("unsupported key type");
    }
}
