/*
 * Builds an uppercase hex id from ten packed bytes plus the start of a SHA-1 of a seed string. The
 * bytes hold epoch seconds, the millisecond remainder, a counter shared by all instances and the
 * process id. The counter and the pid add variation between ids built in the same millisecond.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each construction overwrites the static uuidValue; toString returns the id built for this
 * instance.
 */
public final class UuidGenerator {
	public static String uuidValue;
	private final String instanceUuidValue;
	public static final AtomicLong counter = new AtomicLong(0L);
	
	public UuidGenerator(UuidSeedSource uuidGenSource) {
		// 80 bits built from time, counter and process id.
		byte[] randomBytes = new byte[10];
		// Get a 48 bit parts for the timestamp
		long time = (new Date()).getTime();
		// For example, 5123 ms gives 5 seconds and a remainder of 123.
		long timeSeconds = time / 1000;
		long timeMilliSeconds = time % 1000;
		
		// Pack
		// UUID time bits [0 - 31] First 32 bits
		int realTimeSeconds = (int) timeSeconds;
		final ByteBuffer timeBuffer = ByteBuffer.allocate(4);
		timeBuffer.putInt(realTimeSeconds);
		timeBuffer.order(ByteOrder.BIG_ENDIAN);
		((Buffer) timeBuffer).position(0);
		byte[] timeBytes = timeBuffer.array();
		
		// UUID time bits [32 - 47] Second 16 bits
		short realTimeMilliSeconds = (short) timeMilliSeconds;
		byte[] timeMilliSecondsBytes = shortToBytes(realTimeMilliSeconds);
		
		// UUID sequence. Uniform counter
		short count = (short) counter.incrementAndGet();
		byte[] countBytes = shortToBytes(count);
		
		// Get the lower 16 bits of the processid. [64 - 79] Last 16 bits
		short pid = Integer.valueOf(android.os.Process.myPid()).shortValue();
		byte[] pidBytes = shortToBytes(pid);
		
		randomBytes[0] = timeBytes[0];
		randomBytes[1] = timeBytes[1];
		randomBytes[2] = timeBytes[2];
		randomBytes[3] = timeBytes[3];
		randomBytes[4] = timeMilliSecondsBytes[0];
		randomBytes[5] = timeMilliSecondsBytes[1];
		randomBytes[6] = countBytes[0];
		randomBytes[7] = countBytes[1];
		randomBytes[8] = pidBytes[0];
		randomBytes[9] = pidBytes[1];
		
		byte[] sha1Bytes;
		// The seed is hashed from getBytes() in the default charset, so the same seed always gives
		// the same last 12 characters.
		String timeAndAppInstance = uuidGenSource.getSeed();
		byte[] baseBytes = timeAndAppInstance.getBytes();
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
			messageDigest.update(baseBytes);
			byte[] digested = messageDigest.digest();
			sha1Bytes = digested;
		} catch (NoSuchAlgorithmException e) {
			sha1Bytes = new byte[0];
		}
		
		String sha1Hex = HexUtils.toHex(sha1Bytes);
		String randomUuuid = HexUtils.toHex(randomBytes);
		
		// set uppercase
		instanceUuidValue = String.format(Locale.US, "%s%s%s%s", randomUuuid.substring(0, 12), randomUuuid.substring(12, 16), randomUuuid.substring(16, 20), sha1Hex.substring(0, 12)).toUpperCase(Locale.US);
		uuidValue = instanceUuidValue;
	}
	
	/**
	 * Keeps the low 16 bits and returns them big-endian, the ByteBuffer default; the order call
	 * after putShort does not change bytes already written. For example, a pid of 70000 (0x11170)
	 * keeps 0x1170 and gives {0x11, 0x70}.
	 */
	public static byte[] shortToBytes(long value) {
		ByteBuffer buffer = ByteBuffer.allocate(2);
		buffer.putShort((short) value);
		buffer.order(ByteOrder.BIG_ENDIAN);
		((Buffer) buffer).position(0);
		byte[] bytes = buffer.array();
		return bytes;
	}
	
	@Override
	public final String toString() {
		return instanceUuidValue;
	}
}
