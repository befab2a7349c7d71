/*
 * Key factory that rebuilds McEliece private and public keys from their standard encodings: PKCS#8
 * bytes for private keys and X.509 SubjectPublicKeyInfo bytes for public keys. Each path parses
 * the ASN.1 structure and checks that the algorithm identifier matches ObjectIds.oidRootChild. It
 * then turns the inner key object into its parameter record and wraps that record's fields in a
 * key implementation. Decoding failures and unknown identifiers surface as
 * InvalidKeySpecException.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class McElieceKeyFactory
        extends KeyFactorySpi
        implements KeyFactoryMarker {
    @Override
    public final PrivateKey engineGeneratePrivate(final KeySpec keySpec)
            throws InvalidKeySpecException {
        // Only a PKCS8EncodedKeySpec is accepted; any other spec is rejected with its class named
        // in the message.
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException("Unsupported key specification: "
                    + keySpec.getClass() + ".");
        }

        final PKCS8EncodedKeySpec pkcs8EncodedKeySpec = (PKCS8EncodedKeySpec) keySpec;
        final PrivateKeyInfo pKInfo;
        try {
            // A malformed outer byte stream fails here, and the message includes the cause.
            pKInfo = PrivateKeyInfo.p(FieldType.fromByteArray(pkcs8EncodedKeySpec.getEncoded()));
        } catch (final IOException e) {
            throw new InvalidKeySpecException(
                    "Unable to decode PKCS8EncodedKeySpec: " + e);
        }
        try {
            if (ObjectIds.oidRootChild.matches(
                    pKInfo.d.oid)) {
                // The inner key is used as is when it is already a BinaryRecord; otherwise it is
                // re-read from its encoded sequence.
                final FieldType keyObject = pKInfo.q();
                final BinaryRecord primitive;
                if ((Object) keyObject instanceof BinaryRecord) {
                    primitive = (BinaryRecord) (Object) keyObject;
                } else if (keyObject != null) {
                    primitive = new BinaryRecord(EncodedSequence.of(keyObject));
                } else {
                    primitive = null;
                }
                // saltBytes is used twice, once on its own and once with ivBytes inside
                // GoppaParams; the version numbers, two permutation codecs and the matrix make up
                // the rest.
                return new McEliecePrivateKeyImpl(new ScheduledBinding(
                        primitive.majorVersion,
                        primitive.minorVersion,
                        new PermutationBytes(primitive.saltBytes),
                        new GoppaParams(new PermutationBytes(primitive.saltBytes),
                                primitive.ivBytes),
                        new PermutationCodec(primitive.cipherBytes),
                        new PermutationCodec(primitive.nonceBytes),
                        new MatrixBytes(primitive.macBytes)
                ));
            } else {
                throw new InvalidKeySpecException(
                        "Unable to recognise OID in McEliece private key");
            }
        } catch (final IOException e) {
            // An IOException from reading the inner key becomes a generic decode error that drops
            // the cause.
            throw new InvalidKeySpecException(
                    "Unable to decode PKCS8EncodedKeySpec.");
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(final KeySpec keySpec)
            throws InvalidKeySpecException {
        // Only an X509EncodedKeySpec is accepted, with the same rejection message as the private
        // path.
        if (!(keySpec instanceof X509EncodedKeySpec)) {
            throw new InvalidKeySpecException("Unsupported key specification: "
                    + keySpec.getClass() + ".");
        }

        final X509EncodedKeySpec x509EncodedKeySpec = (X509EncodedKeySpec) keySpec;
        try {
            final IdentifierAndDataSequence subjectPublicKeyInfo;
            try {
                subjectPublicKeyInfo =
                        IdentifierAndDataSequence.getInstance(FieldType.fromByteArray(
                                x509EncodedKeySpec.getEncoded()));
            } catch (final IOException e) {
                // This is not an IOException, so it passes straight out past the outer catch.
                throw new InvalidKeySpecException(e.toString());
            }
            if (ObjectIds.oidRootChild.matches(
                    subjectPublicKeyInfo.algorithm.oid)) {
                // Same conversion as the private path: reuse a McEliecePublicKeyParams or rebuild
                // one from the encoded sequence.
                final FieldType keyObject = subjectPublicKeyInfo.parsePublicKey();
                final McEliecePublicKeyParams params;
                if ((Object) keyObject instanceof McEliecePublicKeyParams) {
                    params = (McEliecePublicKeyParams) (Object) keyObject;
                } else if (keyObject != null) {
                    params = new McEliecePublicKeyParams(EncodedSequence.of(keyObject));
                } else {
                    params = null;
                }
                // A public key needs only n, t and the matrix bytes.
                return new McEliecePublicKeyImpl(new McEliecePublicKeySpec(
                        params.n,
                        params.t,
                        new MatrixBytes(params.matrixBytes)));
            } else {
                throw new InvalidKeySpecException(
                        "Unable to recognise OID in McEliece public key");
            }
        } catch (final IOException e) {
            // An error while reading the inner key keeps only the exception's message.
            throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
        }
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        return null;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        return null;
    }
}
