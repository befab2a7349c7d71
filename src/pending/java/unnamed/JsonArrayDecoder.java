/*
 * Walks the array with a cursor that starts before the first element. decodeElementIndex advances
 * the cursor, getTag turns a position into its decimal string, and getElement parses that string
 * back to fetch the element.
 */
package unnamed;

/**
 * Decodes the elements of a JSON array one by one, using each element's position as its tag.
 */
public final class JsonArrayDecoder extends AbstractTreeDecoder {
    public final UnmodifiableList array;
    public final int size;
    public int index;

    public JsonArrayDecoder(JsonFormat json, UnmodifiableList value) {
        super(json);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        array = value;
        size = value.size();
        // -1 means no element has been handed out yet.
        index = -1;
    }

    @Override
    public final SerializedPolymorphic getElement(String element) {
        Intrinsics.checkNotNullParameter(element, "tag");
        // A tag that is not a decimal string throws NumberFormatException here.
        return this.array.content.get(Integer.parseInt(element));
    }

    @Override
    public final int decodeElementIndex(DataSource3 desc) {
        Intrinsics.checkNotNullParameter(desc, "descriptor");
        int currentIndex = this.index;
        // Example with size 3: successive calls return 0, 1 and 2, then -1; an empty array returns
        // -1 at once.
        if (currentIndex < this.size - 1 ) {
            currentIndex++;
            this.index = currentIndex;
            return currentIndex;
        } else {
            return -1;
        }
    }

    @Override
    public final String getTag(DataSource3 desc, int index) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        return String.valueOf(index);
    }

    @Override
    public final SerializedPolymorphic currentElement() {
        return array;
    }
}
