/*
 * Immutable configuration holding a width, height, permutation source, Goppa parameters and codec.
 * It also holds a matrix derived from the source and parameters during construction.
 */
package unnamed;

public final class CompositionLayerConfig extends LayerConfigBase {
    public final GoppaParams ratio;
    public final int width;
    public final int height;
    public final PermutationBytes source;
    public final MatrixBytes cachedSize;
    public final PermutationCodec filter;

    public CompositionLayerConfig(int width,
                                  int height,
                                  PermutationBytes source,
                                  GoppaParams ratio,
                                  PermutationCodec filter,
                                  String tag
    ) {
        super(true, tag);
        // The matrix is built from source and ratio before any field is assigned, so both must be
        // ready when the constructor is called.
        MatrixBytes cachedSize = AppInfo.createMatrix(source, ratio);
        this.width = width;
        this.height = height;
        this.source = source;
        this.ratio = ratio;
        this.cachedSize = cachedSize;
        this.filter = filter;
        new DependencyProvider(source, ratio);
    }
}
