/*
 * Nine final nested subtypes, VariantA to VariantI, each with a shared INSTANCE field. They add no
 * members, so they differ only by class, and code tells them apart with instanceof or by comparing
 * against INSTANCE.
 */
package unnamed;

public abstract class ShowVariant extends gl3 {

    public static final class VariantA extends ShowVariant{
        /**
         * Created when VariantA is first initialized; its implicit public constructor still
         * permits other instances, so identity checks hold only for values taken from INSTANCE.
         */
        public static final VariantA INSTANCE = new VariantA();
    }

    public static final class VariantB extends ShowVariant{
        public static final VariantB INSTANCE = new VariantB();
    }

    public static final class VariantC extends ShowVariant{
        public static final VariantC INSTANCE = new VariantC();
    }

    public static final class VariantD extends ShowVariant{
        public static final VariantD INSTANCE = new VariantD();
    }

    public static final class VariantE extends ShowVariant{
        public static final VariantE INSTANCE = new VariantE();
    }

    public static final class VariantF extends ShowVariant{
        public static final VariantF INSTANCE = new VariantF();
    }

    public static final class VariantG extends ShowVariant{
        public static final VariantG INSTANCE = new VariantG();
    }

    public static final class VariantH extends ShowVariant{
        public static final VariantH INSTANCE = new VariantH();
    }

    public static final class VariantI extends ShowVariant{
        public static final VariantI INSTANCE = new VariantI();
    }
}
