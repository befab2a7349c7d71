package unnamed;

public final class MapDescriptor extends KeyValueDescriptor {

    /**
     * 构造函数，用于初始化 MapDescriptor 对象。
     *
     * 它接收键（key）和值（value）的两个描述符，然后交给父类的构造函数处理。
     */
    public MapDescriptor(DataSource3 keyDesc, DataSource3 valueDesc) {
        // 调用父类的构造函数，
        // 将 keyDesc 和 valueDesc 传递给它。
        super(keyDesc, valueDesc);
        // The null checks come after super() because Java requires the super call first, so the
        // parent receives the descriptors before they are checked.
        KotlinIntrinsics.checkParameterNotNull(keyDesc, "keyDesc");
        KotlinIntrinsics.checkParameterNotNull(valueDesc, "valueDesc");
    }
}
