package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 作用：这个类负责定义如何将数据（Data）转换为目标格式（Transcode）。
 *
 * 理解方式：
 * 假设你正在创建一个工厂，需要将原材料（数据）加工成最终产品（目标格式）。这条生产线包含了一系列的加工步骤。
 *   - Data 是原材料的类型。
 *   - ResourceType 是在某个加工步骤中生成的半成品的类型。
 *   - Transcode 是最终产品的类型。
 *
 * 这个类做的事情就是按顺序尝试所有的解码路径，并提供一套容错机制：如果一个路径失败了，它不会立即停止，而是尝试执行下一个路径。它还会记录所有失败的异常，以便后续调试。
 *
 */
public final class LoadPath<Data, ResourceType, Transcode> {
    /**
     * Supplies the exception list for each load call. load always hands the list back in its
     * finally block.
     */
    public final Pools.Pool<List<Throwable>> listPool;
    public final List<? extends DecodeStage<Data, ResourceType, Transcode>> decodePaths;
    public final String description;

    /**
     * 构造一个新的 LoadPath 实例。
     *
     * @param dataClass 要解码的输入数据格式。
     * @param resourceClass 中间资源格式。
     * @param transcodeClass 最终的资源格式。
     * @param decodePaths 包含执行加载所需的所有 {@link DecodeStage} 的列表，不能为空。
     * @param listPool 用于避免重复分配列表的池。
     */
    public LoadPath(
            Class<Data> dataClass,
            Class<ResourceType> resourceClass,
            Class<Transcode> transcodeClass,
            List<? extends DecodeStage<Data, ResourceType, Transcode>> decodePaths,
            ObjectPools.FactoryPool listPool) {
        // 将传入的 listPool 对象保存到 LoadPath 的成员变量中。
        this.listPool = listPool;

        // 检查 decodePaths 列表是否为空，如果是空的，则抛出异常。
        if (decodePaths.isEmpty()) {
            // At least one decode path is required. With none, load could never succeed and would
            // throw with no causes.
            throw new IllegalArgumentException("Must not be empty.");
        }

        this.decodePaths = decodePaths;

        // 使用 StringBuilder 来构建描述信息。
        StringBuilder sb = new StringBuilder();
        // Built once and reused by every failed load. For example, "Failed
        // LoadPath{InputStream->Bitmap->Drawable}".
        sb.append("Failed LoadPath{")
                .append(dataClass.getSimpleName())
                .append("->")
                .append(resourceClass.getSimpleName())
                .append("->")
                .append(transcodeClass.getSimpleName())
                .append("}");
        // 将 StringBuilder 中的字符串保存到 description 字段。
        this.description = sb.toString();
    }

    /**
     * 核心函数，用于执行数据解码操作。它会遍历一个预设的解码路径列表，
     * 尝试对每个路径进行解码，并在遇到错误时记录下来。如果所有路径都失败了，
     * 它会抛出一个包含所有错误信息的异常。
     *
     * */
    public final DecodedResource load(
            int width,
            int height,
            @NonNull DecodeOptions options,
            com.bumptech.glide.load.data.a fetcher,
            DecodeJobRunner.DecodeCallback decodeCallback)
            throws GlideException {
        // 从对象池中获取一个可复用的列表，用于收集解码过程中可能发生的错误。
        List<Throwable> throwables = listPool.acquire();
        // A pool that returns null fails here, before any decoding starts.
        NullChecks.checkNotNull(throwables);
        try {
            // 调用辅助方法 loadWithExceptionList 来执行实际的加载和解码操作。
            return loadWithExceptionList(
                    width, height, options, fetcher, decodeCallback, throwables);
        } finally {
            // 无论成功还是失败，都将错误列表归还到对象池中，以便下次复用。
            listPool.release(throwables);
        }
    }

    /**
     * 函数作用：依次尝试各个解码路径
     *
     * @param width 请求的宽度。
     * @param height 请求的高度。
     * @param rawOptions 请求的选项。
     * @param fetcher 传给解码路径的数据来源。
     * @param decodeCallback 传给解码路径的回调。
     * @param exceptions 用于将异常添加到的空列表。
     * @return 第一个成功的解码结果。
     * @throws GlideException 如果所有解码路径都失败。
     */
    @NonNull
    private DecodedResource loadWithExceptionList(
            int width,
            int height,
            @NonNull DecodeOptions rawOptions,
            com.bumptech.glide.load.data.a fetcher,
            DecodeJobRunner.DecodeCallback decodeCallback,
            List<Throwable> exceptions)
            throws GlideException {
        // 初始化一个变量来存储最终的解码结果。
        DecodedResource result = null;
        // 获取所有可用解码路径的数量。
        int size = decodePaths.size();

        // 遍历所有可用的解码路径。
        for (int i = 0; i < size; i++) {
            // 获取当前的解码路径。
            DecodeStage<Data, ResourceType, Transcode> path = decodePaths.get(i);
            // Only GlideException is caught. Any other exception stops the loop and propagates,
            // and the list is still released in load.
            try {
                // 尝试使用当前路径对数据进行解码。
                result =
                        path.decode(
                                width,
                                height,
                                rawOptions,
                                fetcher,
                                decodeCallback);
            } catch (GlideException e) {
                // 如果在解码过程中发生错误，将异常添加到 exceptions 列表中。
                exceptions.add(e);
            }

            // 如果解码成功，立即跳出循环。
            if (result != null) {
                // The first non-null result wins. A path that returns null without throwing adds
                // nothing to exceptions, and the next path is tried.
                break;
            }
        }

        // 如果所有解码路径都失败了（result 仍然是 null），则抛出一个包含所有异常的 GlideException。
        if (result == null) {
            // The list is copied because load's finally block returns the original to the pool for
            // reuse.
            throw new GlideException(description, new ArrayList<>(exceptions));
        }

        // 返回成功的解码结果。
        return result;
    }

    @Override
    public final String toString() {
        // Lists the decode paths in the order load tries them.
        return "LoadPath{decodePaths=" + Arrays.toString(decodePaths.toArray()) + '}';
    }
}
