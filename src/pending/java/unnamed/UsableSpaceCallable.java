/*
 * Callable that returns the owner DiskStore directory's getUsableSpace result, boxed as an Object.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class UsableSpaceCallable<V> implements Callable<Object>{
    public final DiskStore owner;

    @Override
    public final Object call(){
        return owner.directory.getUsableSpace();
    }

    public UsableSpaceCallable(DiskStore owner){
        this.owner = owner;
    }
}
