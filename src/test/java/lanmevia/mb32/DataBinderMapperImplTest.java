/*
 * Checks how DataBinderMapperImpl picks a generated binding for an inflated view from the layout
 * id it is given. inflate builds the view without a parent, from the application context, so the
 * mapper sees the layout's own root. A view matched with its own layout id gets that layout's
 * binding class. A mismatched layout id or a missing tag throws, and a layout the mapper has no
 * binding for gives null.
 */
package lanmevia.mb32;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ListitemSimpleDividerThinBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false);
    }

    @Test
    public void aLayoutIsBoundOnlyByTheBindingItsTagNames() {
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.listitem_simple_divider_thin),
                R.layout.listitem_simple_divider_thin) instanceof ListitemSimpleDividerThinBinding);
        View thin = inflate(R.layout.listitem_simple_divider_thin);
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, thin, R.layout.listitem_simple_divider));
        View untagged = inflate(R.layout.listitem_simple_divider);
        // Clearing the root's tag removes the marker the mapper reads to recognise the layout, and
        // the next call then rejects the view.
        untagged.setTag(null);
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, untagged, R.layout.listitem_simple_divider));
    }

    @Test
    public void aLayoutWithoutBindingIsLeftToOtherMappers() {
        // A null result leaves the layout to another mapper; a plain view is passed because no
        // binding exists for fragment_mp3 here.
        assertNull(mapper.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), R.layout.fragment_mp3));
    }
}
