/*
 * Abstract base that forwards receiver, owner, name, signature and flags unchanged to
 * CallableReferenceBase.
 */
package unnamed;

public abstract class BaseInvocation extends CallableReferenceBase {

    public BaseInvocation( Object receiver, Class owner, String name, String signature, int flags ) {
        super( receiver, owner, name, signature, flags );
    }

}
