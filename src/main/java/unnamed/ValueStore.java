/*
 * Key-value store contract: pairs written by int index or from a map, read through snapshot,
 * replaced wholesale or cleared.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public interface ValueStore {

    public void putPair(int index,int value);

    public void putAll(Map<String, ? extends Object> map);

    public void putIntPair(int index,int value);

    public Map<String,Object> snapshot();

    public void replaceAll(HashMap map);

    public void clear();
}
