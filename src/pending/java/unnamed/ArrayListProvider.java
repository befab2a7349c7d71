package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListProvider extends ListFactoryBase {

    @Override
    public final ValueSource create() {
        // Each call returns a new PathMorphKeyframe built from items.
        return new PathMorphKeyframe((List) this.items);
    }

    public ArrayListProvider(ArrayList list) {
        super(list);
    }
}
