/*
 * BaseAdapter for KeyFormatProto, created from a KeyRegistry with no added behaviour.
 */
package unnamed;

public final class MainAdapter extends BaseAdapter<KeyFormatProto> {
    public MainAdapter(KeyRegistry keyRegistry) {
        super(keyRegistry);
    }
}
