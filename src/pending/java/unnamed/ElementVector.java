/*
 * Growable array of non-null Element values that can hand out its backing array without copying.
 * When toArray finds the array exactly full, it returns that array and sets copyOnWrite, so the
 * next add reallocates instead of writing into an array the caller now holds.
 */
package unnamed;

public final class ElementVector {
    public final static Element[] EMPTY_ARRAY = new Element[0];

    public Element[] elements;
    public int size;
    public boolean copyOnWrite;

    public ElementVector()
    {
        this(10);
    }

    public ElementVector(int initialCapacity)
    {
        if (initialCapacity < 0)
            throw new IllegalArgumentException("'initialCapacity' must not be negative");

        this.elements = initialCapacity == 0 ? EMPTY_ARRAY : new Element[initialCapacity];
        this.size = 0;
        this.copyOnWrite = false;
    }

    public final void add(Element element)
    {
        if (null == element) {
            throw new NullPointerException("'element' cannot be null");
        }

        int i = size + 1;
        // Grows to about 1.5 times the needed size; e.g. adding to a full 10-slot vector gives i =
        // 11 and length max(10, 11 + 5) = 16, and from EMPTY_ARRAY the first add gives length 1.
        if ((copyOnWrite | i > elements.length)) {
            Element[] arr = new Element[Math.max(elements.length, i + (i >> 1))];
            System.arraycopy(elements, 0, arr, 0, size);
            elements = arr;
            copyOnWrite = false;
        }

        elements[size] = element;
        size = i;
    }

    public final Element get(int index)
    {
        if (index >= size) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }

        return elements[index];
    }

    public final Element[] toArray()
    {
        if (size == 0) {
            return EMPTY_ARRAY;
        }

        Element[] arr = elements;
        if (arr.length == size) {
            copyOnWrite = true;
            return arr;
        }

        Element[] copy = new Element[size];
        System.arraycopy(elements, 0, copy, 0, size);
        return copy;
    }
}
