/*
 * Graph API request callback that keeps an AtomicBoolean and three sets captured at construction.
 * When the request completes, it passes those same objects with the GraphResponse to the static
 * AccessTokenManager.d. The fields hold the references as given, so the creator and d share the
 * flag and sets.
 */
package unnamed;

import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/* Graph request callback that hands the response to AccessTokenManager */
public final class GrantedPermissionsCallback implements GraphRequest.Callback{
    public final AtomicBoolean atomicBoolean;
    public final Set gPermissions;
    public final Set dPermissions;
    public final Set ePermissions;

    public GrantedPermissionsCallback(AtomicBoolean atomicBoolean, HashSet gPermissions, HashSet dPermissions, HashSet ePermissions) {
        this.atomicBoolean = atomicBoolean;
        this.gPermissions = gPermissions;
        this.dPermissions = dPermissions;
        this.ePermissions = ePermissions;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        AccessTokenManager.d(this.atomicBoolean, this.gPermissions, this.dPermissions, this.ePermissions, graphResponse);
    }
}
