/*
 * Fixed set of four configurations that BY_ID looks up by id. Each holds an id, a width, a count,
 * the DigestAlgorithms.DEFAULT algorithm, and a size that is always 32.
 */
package unnamed;

import java.util.HashMap;

public final class ChannelConfig {
	public final int id;
	public final int size;
	public final int width;
	public final int count;
	public final AlgorithmName algorithm;
	public static final HashMap<Object, ChannelConfig> BY_ID;
	public static final ChannelConfig WIDTH_1;
	public static final ChannelConfig WIDTH_2;
	public static final ChannelConfig WIDTH_4;
	public static final ChannelConfig WIDTH_8;
	static {
		// Constant names follow the width argument, not the id; for example, WIDTH_4 has id 3 and
		// width 4.
		ChannelConfig obj = new ChannelConfig(1, 1, 265, DigestAlgorithms.DEFAULT);
		WIDTH_1 = obj;
		ChannelConfig obj2 = new ChannelConfig(2, 2, 133, DigestAlgorithms.DEFAULT);
		WIDTH_2 = obj2;
		ChannelConfig obj3 = new ChannelConfig(3, 4, 67, DigestAlgorithms.DEFAULT);
		WIDTH_4 = obj3;
		ChannelConfig obj4 = new ChannelConfig(4, 8, 34, DigestAlgorithms.DEFAULT);
		WIDTH_8 = obj4;
		// The ids 1 to 4 are autoboxed to Integer keys, so lookups also need Integer keys;
		// BY_ID.get(3) returns WIDTH_4.
		HashMap map = new HashMap() {
			{
				put(ChannelConfig.WIDTH_1.id, ChannelConfig.WIDTH_1);
				put(ChannelConfig.WIDTH_2.id, ChannelConfig.WIDTH_2);
				put(ChannelConfig.WIDTH_4.id, ChannelConfig.WIDTH_4);
				put(ChannelConfig.WIDTH_8.id, ChannelConfig.WIDTH_8);
			}
		};
		BY_ID = map;
	}
	public ChannelConfig(int id, int width, int count, AlgorithmName algorithmName) {
		this.id = id;
		// Every instance gets size 32, whatever the arguments.
		size = 32;
		this.width = width;
		this.count = count;
		algorithm = algorithmName;
	}
}
