/*
 * Rainbow private key holding matrices S and P, vectors T and Q, an index array and the layers.
 * getEncoded wraps all six parts in a KeysetAsn1Container inside a PrivateKeyInfo and returns its
 * encoding, labelled as PKCS#8. equals and hashCode both cover every part, including each layer
 * compared or hashed in index order from last to first.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class RainbowPrivateKey implements PrivateKey {
    private static final long serialVersionUID = 1;

    public final short[][] matrixP;
    public final short[] vectorQ;
    public final short[][] matrixS;
    public final short[] vectorT;

    public final int[] indexArray;
    public final RainbowLayer[] layers;

    @Override
    public final byte[] getEncoded() {
        // The container takes the parts in the order S, T, P, Q, index array, layers, not the
        // field order.
        KeysetAsn1Container keysetAsn1Container = new KeysetAsn1Container(this.matrixS, this.vectorT, this.matrixP, this.vectorQ, this.indexArray, this.layers);
        try {
            return new PrivateKeyInfo(new TaggedPairSequence(ObjectIds.oidRoot, EmptyOctetSequence.INSTANCE), keysetAsn1Container,null,null).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null rather than an exception, so callers must check for
            // null.
            return null;
        }
    }

    public RainbowPrivateKey(short[][] matrixS, short[] vectorT, short[][] matrixP, short[] vectorQ, int[] indexArray, RainbowLayer[] layers) {
        this.matrixS = matrixS;
        this.vectorT = vectorT;
        this.matrixP = matrixP;
        this.vectorQ = vectorQ;
        this.indexArray = indexArray;
        this.layers = layers;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && (o instanceof RainbowPrivateKey)) {
            RainbowPrivateKey otherKey = (RainbowPrivateKey)o;
            // The leading true is a no-op; all five arrays must match by content.
            boolean equal = ((true && ResultKt.shortMatricesEqual(this.matrixS, otherKey.matrixS)) && ResultKt.shortMatricesEqual(this.matrixP, otherKey.matrixP)) && ResultKt.shortArraysEqual(this.vectorT, otherKey.vectorT) && ResultKt.shortArraysEqual(this.vectorQ, otherKey.vectorQ)
                    && Arrays.equals(this.indexArray, otherKey.indexArray);
            RainbowLayer[] layerArray = this.layers;
            // Different layer counts return false at once; otherwise every layer is compared
            // without stopping at the first mismatch.
            if (layerArray.length != otherKey.layers.length) {
                return false;
            }
            for (int length = layerArray.length - 1; length >= 0; length--) {
                equal &= this.layers[length].equals(otherKey.layers[length]);
            }
            return equal;
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        RainbowLayer[] layerArray = this.layers;
        // Seeds with the layer count and folds each array hash in with multiplier 37, e.g. with
        // two layers the innermost term is 37 * 2 + hash(S).
        int hash = 37 * (37 * (37 * (37 * (37 * (layerArray.length) + HashUtil.hashShortMatrix(this.matrixS)) + HashUtil.hashShorts(this.vectorT))
                + HashUtil.hashShortMatrix(this.matrixP)) + HashUtil.hashShorts(this.vectorQ)) + HashUtil.hashInts(this.indexArray);
        for (int length = layerArray.length - 1; length >= 0; length--) {
            hash = (hash * 37) + this.layers[length].hashCode();
        }
        return hash;
    }
}
