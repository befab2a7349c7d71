/*
 * Adapts a CharacterIterator to the read/unread style of CodePointReader. It returns one char per
 * call and -1 at either end of the text.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharacterIteratorAdapter
    extends CodePointReader
{
    public CharacterIterator iterator;

    public CharacterIteratorAdapter
        (final CharacterIterator iterator)
    {
        if (iterator == null)
        {
            throw new IllegalArgumentException();
        }
        this.iterator = iterator;
    };

    @Override
    public final int read()
    {
        // The current char is taken before advancing, so the first read returns the iterator's
        // starting char. At the end, current() gives DONE and read returns -1.
        final char character = this.iterator.current();
        this.iterator.next();

        if (character == CharacterIterator.DONE)
        {
            return -1;
        }

        return character;
    }

    @Override
    public final Object clone()
    {
        try
        {
            final CharacterIteratorAdapter clone =
                (CharacterIteratorAdapter) super.clone();
            // The iterator is cloned as well, so the copy reads independently of this adapter. If
            // cloning is unsupported, null is returned.
            clone.iterator = (CharacterIterator) iterator.clone();
            return clone;
        }
        catch (final CloneNotSupportedException exception)
        {
            return null;
        }
    }

    @Override
    public final int unread()
    {
        // Steps back one position and returns that char, so a read after unread returns it again.
        // At the start, previous() gives DONE and unread returns -1.
        final char character = iterator.previous();
        if (character == CharacterIterator.DONE)
        {
            return -1;
        }
        return character;
    }
}
