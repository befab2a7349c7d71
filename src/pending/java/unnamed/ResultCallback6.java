/*
 * Callback that receives a raw results list and a DependencyProvider.
 */
package unnamed;

import java.util.List;

public interface ResultCallback6
{
    void onResult(final List results, final DependencyProvider provider);
}
