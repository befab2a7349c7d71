/*
 * Keeps the list given at construction and hands each createDataSource call a new ListDataSource
 * over those stored values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListDataSourceFactory extends ListFactoryBase {
    public ListDataSourceFactory(ArrayList list) {
        super(list);
    }

    @Override
    public final DataSource<Integer, Integer> createDataSource() {
        return new ListDataSource((List) this.values);
    }
}
