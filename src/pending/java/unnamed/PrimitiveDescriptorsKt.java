package unnamed;

import java.util.Set;

/**
 * 题列表：
 * 1. SIMPLE_DESCRIPTORS：一个公共常量，用于存储一组内联原始类型的描述符。
 * 2. isInlinePrimitive：一个公共的扩展函数，用于判断一个给定的描述符是否是内联的原始类型。
 *
 */
public final class PrimitiveDescriptorsKt {

    // 1. SIMPLE_DESCRIPTORS: 常量，用于存储一组特定的描述符。
    // 使用 CharClassifier.toSet() 函数从数组创建这个集合。
    public static final Set<DataSource3> SIMPLE_DESCRIPTORS = CharClassifier.toSet(new DataSource3[]{UIntDescriptors.DESCRIPTOR, ULongDescriptors.DESCRIPTOR, UByteDescriptors.DESCRIPTOR, UShortDescriptors.DESCRIPTOR});

    // 2. isInlinePrimitive: 公共的扩展函数，用于检查一个描述符是否是内联的原始类型。
    // 它接收一个 DataSource3 参数，并返回一个布尔值。
    // 逻辑：只有当描述符本身是内联类型（descriptor.isInline()）
    //       并且它属于预定义的 SIMPLE_DESCRIPTORS 集合时，函数才返回 true。
    public static final boolean isInlinePrimitive(DataSource3 descriptor) {
        // 检查接收者 descriptor 不为 null。
        KotlinIntrinsics.checkParameterNotNull(descriptor, "<this>");
        // 检查 descriptor 是否是内联的 (descriptor.isInline())
        // 并且是否包含在 SIMPLE_DESCRIPTORS 集合中 (contains(descriptor))。
        return descriptor.isInline() && SIMPLE_DESCRIPTORS.contains(descriptor);
    }
}
