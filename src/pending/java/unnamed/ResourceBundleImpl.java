/*
 * Decodes typed resources from a binary resource bundle into bundle objects. Each resource is a
 * 32-bit word: the top four bits give the type and the low 28 bits give an offset. createSubBundle
 * reads a child's word from the container reader and picks the subclass for it; for an alias, it
 * instead resolves the target bundle and walks a path through it. ArrayBundle and TableBundle
 * build a BundleReader container view in their constructors and pass index or key lookups back to
 * createSubBundle, so nested lookups recurse through the same dispatch. Leaf subclasses decode
 * their value from the shared BundleReader data, either in the constructor or on access.
 */
package unnamed;

import com.ibm.icu.util.UResourceTypeMismatchException;

import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

public class ResourceBundleImpl extends ResourceBundle {

    /**
     * Base for bundles backed by a BundleReader.Container; subclasses must set reader in their
     * constructor, because getSize and createSubBundle read it.
     */
    public static class BaseContainerBundle extends ResourceBundleImpl
    {
        public BundleReader.Container reader;

        @Override
        public final int getSize() {
            return reader.size;
        }

        /**
         * Turns child _item into a bundle. aliasTable holds the alias names already followed in
         * the current lookup chain and may be null at the start. When alias is given, alias[0]
         * reports whether the child was an alias. A missing child, shown by a container resource
         * of -1, raises IndexOutOfBoundsException.
         */
        public final ResourceBundle createSubBundle(int _item, AbstractBundle requested, String resKey,
                         HashMap aliasTable, boolean[] alias)
        {
            int resource = reader.getContainerResource(_item);
            if (resource == -1) {
                throw new IndexOutOfBoundsException();
            }
            if (alias != null) {
                alias[0] = false;
            }
            // Default child path is this bundle's resPath, "/" and resKey, e.g. "calendar" with
            // "gregorian" gives "calendar/gregorian"; an alias that carries its own path replaces
            // it.
            String resPath = StringUtils.concat(new StringBuilder(), this.resPath, "/", resKey);
            byte[] dataBytes = BundleReader.DATA_BYTES;
            // the top four bits of a resource hold its type
            int type = resource >>> 28;
            ResourceBundle res;
            // Type 14 is handled before the switch, and every type not listed in it is rejected
            // with IllegalStateException.
            if (type != 14) {
                switch (type)
                {
                    case 0:
                    case 6:
                        res = new StringBundle(dataReader, resKey, resPath, resource, this);
                        break;
                    case 1:
                        res = new BinaryBundle(dataReader, resKey, resPath, resource, this);
                        break;
                    case 2:
                    case 4:
                    case 5:
                        res = new TableBundle(dataReader, resKey, resPath, resource, this);
                        break;
                    case 3:
                    {
                        if (alias != null)
                            alias[0] = true;
                        ClassLoader cl = loader;
                        BundleReader aliasReader = this.dataReader;
                        // The alias text is stored like a type-0 string: offset 0 means empty,
                        // otherwise offset×4 minus baseOffset is the byte position of a length int
                        // followed by that many chars.
                        int offset = resource & 0xfffffff;
                        res = null;
                        String aliasName;
                        if (type == 3) {
                            if (offset == 0) {
                                aliasName = BundleReader.EMPTY_STRING;
                            } else {
                                int byteOffset = (offset << 2) - aliasReader.baseOffset;
                                int len = aliasReader.getInt(byteOffset);
                                aliasName = new String(aliasReader.getChars(byteOffset + 4, len));
                            }
                        } else {
                            aliasName = null;
                        }
                        if (aliasName == null) {
                            aliasName = "";
                        }
                        HashMap visited;
                        // One map is shared across the whole chain, so reaching an alias name a
                        // second time, as in A→B→A, is reported as circular instead of looping.
                        if (aliasTable == null) {
                            visited = new HashMap<>();
                        } else {
                            visited = aliasTable;
                        }
                        if (visited.get(aliasName) != null)
                            throw new IllegalArgumentException(
                                    "Circular references in the resource bundles");
                        visited.put(aliasName, "");
                        String bundleName;
                        String thisLocale;
                        // Leading-slash form "/bundle/locale[/path]": "/ICUDATA/en/calendar" gives
                        // bundle "ICUDATA", locale "en" and path "calendar"; without a third
                        // slash, the default path is kept.
                        if (aliasName.indexOf('/') == 0)
                        {
                            int i = aliasName.indexOf('/', 1);
                            int j = i + 1;
                            int k = aliasName.indexOf('/', j);
                            bundleName = aliasName.substring(1, i);
                            if (k < 0)
                                thisLocale = aliasName.substring(j);
                            else
                            {
                                thisLocale = aliasName.substring(j, k);
                                resPath = aliasName.substring(k + 1, aliasName.length());
                            }
                            // ICUDATA names map to the packaged data path and load through the
                            // data class loader; a name that contains ICUDATA and a dash keeps the
                            // part after the dash as a sub-bundle under that path.
                            if (bundleName.equals("ICUDATA")) {
                                bundleName = "com/ibm/icu/impl/data/icudt53b";
                                cl = ResourceBundle.dataClassLoader;
                            }
                            else if (bundleName.indexOf("ICUDATA") > -1) {
                                int dash = bundleName.indexOf('-');
                                if (dash > -1) {
                                    bundleName = "com/ibm/icu/impl/data/icudt53b/" + bundleName.substring(dash + 1, bundleName.length());
                                    cl = ResourceBundle.dataClassLoader;
                                }
                            }
                        }
                        else
                        {
                            // Relative form "locale[/path]" stays within this baseName:
                            // "de/Fields" gives locale "de" and path "Fields", while a bare "de"
                            // walks the default path in the de bundle.
                            int i = aliasName.indexOf('/');
                            if (i != -1) {
                                thisLocale = aliasName.substring(0, i);
                                resPath = aliasName.substring(i + 1);
                            } else {
                                thisLocale = aliasName;
                            }
                            bundleName = baseName;
                        }

                        // LOCALE aliases resolve against the requesting bundle's own locale with
                        // fallback; for "/LOCALE/calendar", substring(8) drops the 8-character
                        // "/LOCALE/" prefix and looks up "calendar".
                        if (bundleName.equals("LOCALE")) {
                            String thisBaseName = baseName;
                            String subKey = aliasName.substring(8, aliasName.length());
                            res = ResourceBundle.findWithFallback((ResourceBundle) ResourceBundle.getBundleInstance(thisBaseName,
                                    ((ResourceBundle) requested).localeId, cl, false), null, subKey);
                        } else {
                            ResourceBundle m_bundle = thisLocale == null
                                    ? (ResourceBundle) ResourceBundle.getBundleInstance(bundleName, "", cl, false)
                                    : (ResourceBundle) ResourceBundle.getBundleInstance(bundleName, thisLocale, cl, false);
                            // Each '/'-separated segment is looked up in the result of the
                            // previous one, and visited is passed along so aliases met on the way
                            // share the cycle check; an empty path leaves res null.
                            StringTokenizer aliasToken = new StringTokenizer(resPath, "/");

                            while (aliasToken.hasMoreTokens()) {
                                res = m_bundle.handleGet(aliasToken.nextToken(), visited, requested);
                                m_bundle = res;
                            }
                        }
                        // An alias that resolves to nothing surfaces as MissingResourceException
                        // for this bundle's locale, baseName and the requested key.
                        if (res == null) {
                            throw new MissingResourceException(localeId, baseName, resKey);
                        }
                        break;
                    }
                    case 7:
                        res = new IntegerBundle(dataReader, resKey, resPath, resource, this);
                        break;
                    case 8:
                    case 9:
                        res = new ArrayBundle(dataReader, resKey, resPath, resource, this);
                        break;
                    default:
                        throw new IllegalStateException("The resource type is unknown");
                }
            } else {
                res = new IntArrayBundle(dataReader, resKey, resPath, resource, this);
            }
            return res;
        }

        public BaseContainerBundle(BundleReader reader, String key,
                                   String resPath, int resource, ResourceBundleImpl container)
        {
            super(reader, key, resPath, resource, container);
        }
    }

    public static final class ArrayBundle extends BaseContainerBundle
    {
        @Override
        public final String[] handleGetStringArray() {
            // Collects each element's getString value in index order; both the array length and
            // the loop bound come from the container size.
            String[] array = new String[reader.size];
            int size = getSize();
            int i = 0;
            for (int index = 0; index < size; index++) {
                int next = i + 1;
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                array[i] = get(index).getString();
                i = next;
            }
            return array;
        }

        @Override
        public final AbstractBundle getByIndex(int index, AbstractBundle requested, boolean[] alias)
        {
            return createSubBundle(index, requested,
                    Integer.toString(index), null, alias);
        }

        @Override
        public final AbstractBundle getByKey(String index, HashMap<String, String> aliasTable,
                         AbstractBundle requested, int[] val, boolean[] alias)
        {
            // The key is read as a decimal index, so "3" selects element 3. An empty key becomes
            // -1 and is rejected, and a non-numeric key fails in Integer.valueOf with
            // NumberFormatException. val must be non-null here, and it receives the parsed index
            // even when the lookup then fails.
            int indexR = index.length() > 0? Integer.valueOf(index): -1;
            val[0] = indexR;
            if(indexR < 0) {
                throw new UResourceTypeMismatchException("Could not get the correct value for" +
                                                      " index: " + index);
            }

            return createSubBundle(indexR, requested,
                    index, aliasTable, alias);
        }

        @Override
        public final String[] getStringArray() {
            return handleGetStringArray();
        }

        public ArrayBundle(BundleReader reader, String key,
                           String resPath, int resource, ResourceBundleImpl container)
        {
            super(reader, key, resPath, resource, container);
            // Calling getClass() on reader throws NullPointerException for a null reader before
            // any decoding starts.
            reader.getClass();
            char type = (char)(resource >>> 28);
            int offset = 0xfffffff & resource;
            BundleReader.Container reader2 = null;

            // Offset 0 yields an empty Container; types 8 and 9 select BundleReader.Array and
            // BundleReader.Array16.
            if (type == 8 || type == 9) {
                if (offset == 0)
                    reader2 = new BundleReader.Container(reader);
                else if (type == 8)
                    reader2 = new BundleReader.Array(reader, offset);
                else if (type == 9)
                    reader2 = new BundleReader.Array16(reader, offset);
            }
            this.reader = reader2;
            // Cache capacity is twice the element count with a floor of 64, so 10 elements give 64
            // and 50 give 100.
            lookupCache = new LookupCache<>(
                    Math.max(reader2.size * 2, 64));
        }
    }

    public static final class IntegerBundle extends ResourceBundleImpl
    {
        /**
         * Shifting left and then arithmetically right by 4 drops the type bits: low bits 0xFFFFFFF
         * give -1, and low bits 0x0000005 give 5.
         */
        @Override
        public final int getInt() {
            byte[] dataBytes = BundleReader.DATA_BYTES;
            // sign-extends the 28-bit value
            return resource << 4 >> 4;
        }

        public IntegerBundle(BundleReader reader, String key,
                             String resPath, int resource, ResourceBundleImpl container)
        {
            super(reader, key, resPath, resource, container);
        }
    }

    public static final class StringBundle extends ResourceBundleImpl
    {
        public final String stringValue;

        @Override
        public final String getString() {
            return stringValue;
        }

        public StringBundle(BundleReader reader, String key,
                            String resPath, int resource, ResourceBundleImpl container)
        {
            super(reader, key, resPath, resource, container);
            reader.getClass();
            String value = null;
            int offset = 0xfffffff & resource;
            // Type 6 points into the 16-bit stringPool. A first unit outside 0xDC00–0xDFFF starts
            // a NUL-terminated string, and a 0 unit means empty. A first unit inside that range is
            // a length prefix.
            if (resource >>> 28 == 6) {
                char f = reader.stringPool.charAt(offset);
                if ((f & 0xFC00) != 0xDC00) {
                     if (f == 0) {
                        value = BundleReader.EMPTY_STRING;
                    } else {
                        int limit = offset + 1;
                        while (reader.stringPool.charAt(limit) != 0) {
                            limit++;
                        }
                        value = reader.stringPool.substring(offset, limit);
                    }
                } else {
                    int len;
                    // Below 0xDFEF, the low 10 bits are the length, so 0xDC05 means 5 chars from
                    // offset+1. Up to 0xDFFE, the excess over 0xDFEF forms the high 16 bits joined
                    // with the next unit, with text from offset+2. 0xDFFF takes the length from
                    // the next two units, with text from offset+3.
                    if (f < 0xDFEF) {
                        len = f & 0x3ff;
                        offset++;
                    } else if (f < 0xDFFF) {
                        len = ((f - 0xDFEF) << 16) | reader.stringPool.charAt(offset + 1);
                        offset += 2;
                    } else {
                        len = reader.stringPool.charAt(offset + 1) << 16;
                        len |= reader.stringPool.charAt(offset + 2);
                        offset += 3;
                    }
                    value = reader.stringPool.substring(offset, offset + len);
                }
            } else if (resource == offset) {
                if (resource != 0) {
                    int byteOffset = (offset << 2) - reader.baseOffset;
                    int len = reader.getInt(byteOffset);
                    value = new String(reader.getChars(
                            byteOffset + 4, len));
                } else {
                    value = BundleReader.EMPTY_STRING;
                }
            }
            stringValue = value;
        }

    }

    public static final class BinaryBundle extends ResourceBundleImpl
    {
        /**
         * Decodes on every call: offset 0 returns the shared EMPTY_BYTES; otherwise a new array of
         * the stored length is copied from just after the length int. Words of any other type give
         * null.
         */
        @Override
        public final byte[] getBinary() {
            BundleReader bundleReader = this.dataReader;
            int res = this.resource;
            int offset = 0xfffffff & res;
            byte[] bytes;
            if (res >>> 28 == 1) {
                if (offset == 0) {
                    bytes = BundleReader.EMPTY_BYTES;
                } else {
                    int byteOffset = (offset << 2) - bundleReader.baseOffset;
                    int len = bundleReader.getInt(byteOffset);
                    bytes = new byte[len];
                    System.arraycopy(bundleReader.bytes, byteOffset + 4, bytes, 0, len);
                }
            } else {
                bytes = null;
            }
            return bytes;
        }

        public BinaryBundle(BundleReader reader,
                String key, String resPath, int resource, ResourceBundleImpl container)
        {
            super(reader, key, resPath, resource, container);
        }
    }

    public static final class TableBundle extends BaseContainerBundle
    {
        @Override
        public final Set<String> handleKeySet() {
            // A TreeSet returns the keys sorted and collapses duplicates.
            TreeSet<String> keys = new TreeSet<String>();
            BundleReader.Table t = (BundleReader.Table)reader;
            for (int i = 0; i < t.size; i++) {
                keys.add(t.getKey(i));
            }
            return keys;
        }
        @Override
        public final AbstractBundle getByIndex(int index, AbstractBundle requested,
                                    boolean[] alias)
        {
            BundleReader.Table t = (BundleReader.Table)reader;
            String key = t.getKey(index);
            // An index with no key is reported as IndexOutOfBoundsException.
            if (key == null) {
                throw new IndexOutOfBoundsException();
            }
            return createSubBundle(index, requested,
                    key, null, alias);
        }

        @Override
        public final AbstractBundle getByKey(String key, HashMap<String, String> aliasTable,
                         AbstractBundle requested, int[] val, boolean[] alias)
        {
            // Unlike ArrayBundle, a missing key returns null instead of throwing, and val may be
            // null.
            int index = ((BundleReader.Table)reader).findKey(key);
            if (val != null) {
                val[0] = index;
            }
            if (index < 0) {
                return null;
            }
            return createSubBundle(index, requested,
                    key, aliasTable, alias);
        }

        @Override
        public final int getParentResource() {
            BundleReader.Table t = (BundleReader.Table)reader;
            // Reads the container resource stored under the reserved "%%Parent" key; when that key
            // is absent, the negative findKey result is passed straight to getContainerResource.
            int index = t.findKey("%%Parent");
            int parentRes = t.getContainerResource(index);
            return parentRes;
        }

        public TableBundle(BundleReader reader,
                    String key, String resPath, int resource, ResourceBundleImpl container)
        {
            super(reader, key, resPath, resource, container);
            reader.getClass();
            char type = (char)(resource >>> 28);
            int offset = 0xfffffff & resource;
            BundleReader.Container reader2 = null;
            // Offset 0 gives an empty Table; types 2, 4 and 5 select StandardTable, Table32 and
            // Table16.
            if (type == 2 || type == 4 || type == 5) {
                if (offset == 0) {
                    reader2 = new BundleReader.Table(reader);
                } else if(type == 2) {
                    reader2 = new BundleReader.StandardTable(reader, offset);
                } else if(type == 4) {
                    reader2 = new BundleReader.Table32(reader, offset);
                } else if(type == 5) {
                    reader2 = new BundleReader.Table16(reader, offset);
                }
            }
            this.reader = reader2;
            // Sized the same way as in ArrayBundle: twice the entry count, at least 64.
            lookupCache = new LookupCache<>(Math.max(reader2.size * 2, 64));
        }
    }

    public static final class IntArrayBundle extends ResourceBundleImpl
    {
        public final int[] intValues;
        @Override
        public final int[] getIntVector() {
            return intValues;
        }

        public IntArrayBundle(BundleReader reader,
                              String key, String resPath, int resource, ResourceBundleImpl container)
        {
            super(reader, key, resPath, resource, container);
            reader.getClass();
            int[] intVector = null;
            int offset = 0xfffffff & resource;
            // Offset 0 shares EMPTY_INTS; otherwise the int at byte offset×4 minus baseOffset is
            // the count, and the values follow it.
            if (resource >>> 28 == 14) {
                if(offset == 0) {
                    intVector = BundleReader.EMPTY_INTS;
                } else {
                    int byteOffset = (offset << 2) - reader.baseOffset;
                    intVector = reader.getInts(
                            byteOffset + 4,
                            reader.getInt(byteOffset));
                }
            }
            intValues = intVector;
        }

    }

    public ResourceBundleImpl(BundleReader reader,
                              String key,
                              String resPath,
                              int resource,
                              ResourceBundleImpl container) {
        super(reader, key, resPath, resource, container);
    }
}
