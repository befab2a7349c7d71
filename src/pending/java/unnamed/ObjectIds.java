/*
 * Holds object identifier constants as interface fields, several of them filled by static init
 * methods. The fields are set in textual order when the interface is first initialized, so each
 * init method runs after the fields above it. Several of the methods read SharedObjectIds, which
 * triggers that class's initialization.
 */
package unnamed;

public interface ObjectIds {
    static AlgorithmName oidRoot = new AlgorithmName("1.3.6.1.4.1.8301.3.1.3.5.3.2");

    static AlgorithmName oidRootChild = initOidRootChild();

    public static AlgorithmName initOidRootChild() {
        // oidRoot is declared above, so it is already set here. Moving this field before oidRoot
        // would leave oidRoot null at this point.
        oidRoot.branch("1");
        oidRoot.branch("2");
        oidRoot.branch("3");
        oidRoot.branch("4");
        oidRoot.branch("5");
        AlgorithmName secondRoot = new AlgorithmName("1.3.6.1.4.1.8301.3.1.3.3");
        secondRoot.branch("1");
        secondRoot.branch("2");
        secondRoot.branch("3");
        secondRoot.branch("4");
        secondRoot.branch("5");
        // The returned name is built straight from its dotted string, apart from the branch calls
        // above.
        AlgorithmName child = new AlgorithmName("1.3.6.1.4.1.8301.3.1.3.4.1");
        return child;
    }

    static AlgorithmName oidSecond = new AlgorithmName("1.3.6.1.4.1.8301.3.1.3.4.2");

    static AlgorithmName oidSecondChild = initOidSecondChild();

    public static AlgorithmName initOidSecondChild() {
        new AlgorithmName("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new AlgorithmName("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new AlgorithmName("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        // The returned value comes from SharedObjectIds, not from the names constructed above.
        return SharedObjectIds.oidSecondChild;
    }

    static AlgorithmName oidE = SharedObjectIds.oidE;

    static AlgorithmName oidF = SharedObjectIds.oidF;

    static AlgorithmName oidG = initOidG();

    public static AlgorithmName initOidG() {
        // Returns SharedObjectIds.oidG. The reads above only touch SharedObjectIds' oidSecondChild
        // field.
        AlgorithmName first = SharedObjectIds.oidSecondChild;
        AlgorithmName second = SharedObjectIds.oidSecondChild;
        AlgorithmName third = SharedObjectIds.oidSecondChild;
        AlgorithmName fourth = SharedObjectIds.oidSecondChild;
        return SharedObjectIds.oidG;
    }

    static AlgorithmName oidH = initOidH();

    public static AlgorithmName initOidH() {
        AlgorithmName first = SharedObjectIds.oidSecondChild;
        AlgorithmName second = SharedObjectIds.oidSecondChild;
        AlgorithmName third = SharedObjectIds.oidSecondChild;
        AlgorithmName fourth = SharedObjectIds.oidSecondChild;
        return SharedObjectIds.oidH;
    }

    static AlgorithmName oidI = SharedObjectIds.oidI;
}
