package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListProvider extends ListFactoryBase {

    @Override
    public final ValueSource create() {
        // Each call returns a new PathMorphKeyframe built from values.
        return new PathMorphKeyframe((List) this.values);
    }

    public ArrayListProvider(ArrayList list) {
        super(list);
    }
}
