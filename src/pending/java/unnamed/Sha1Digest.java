/*
 * Computes SHA-1 over 32-bit big-endian words. update packs four bytes into the schedule, and each
 * time 16 words fill up, processBlock runs the 80-step compression into the five state registers.
 * writeLength places the 64-bit length in words 14 and 15, and digestInto calls finish, writes the
 * 20-byte result and resets. The schedule array serves both as the input buffer and as the
 * expanded message, with wordIndex counting the filled words of the current block.
 */
package unnamed;

public final class Sha1Digest extends Digest {
    /**
     * These are the five chaining registers. reset loads the SHA-1 starting values, and each
     * processBlock adds its result into them.
     */
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    public int stateE;
    /**
     * Words 0-15 hold the current block's input; processBlock fills words 16-79 with the expanded
     * schedule.
     */
    public final int[] schedule = new int[80];
    /**
     * Counts the words written into the current block; reaching 16 triggers processBlock.
     */
    public int wordIndex;

    public Sha1Digest() { reset(); }

    @Override
    public final String getAlgorithm() { return "SHA-1"; }

    @Override
    public final int getDigestLength() { return 20; }

    @Override
    public final int digestInto(int length, byte[] buffer) {
        // finish is called before the registers are read. reset afterwards returns the object to
        // its starting state so it can hash again.
        finish();
        // The five registers are written at offsets length through length+16, so buffer needs 20
        // bytes from length onward; 20 is returned.
        LogSourceBase.writeIntBigEndian(stateA, length, buffer);
        LogSourceBase.writeIntBigEndian(stateB, length + 4, buffer);
        LogSourceBase.writeIntBigEndian(stateC, length + 8, buffer);
        LogSourceBase.writeIntBigEndian(stateD, length + 12, buffer);
        LogSourceBase.writeIntBigEndian(stateE, length + 16, buffer);
        reset();
        return 20;
    }

    @Override
    public final void processBlock() {
        int[] words = this.schedule;
        // expand the 16 message words to 80
        for (int i = 16; i < 80; i++) {
            int x = words[i - 3] ^ words[i - 8] ^ words[i - 14] ^ words[i - 16];
            // Rotates x left by one bit; for example, x = 0x80000001 gives 0x00000003.
            words[i] = (x >>> 31) | (x << 1);
        }
        int a = this.stateA;
        int b = this.stateB;
        int c = this.stateC;
        int d = this.stateD;
        int e = this.stateE;
        // index walks the 80 schedule words. Each of the four loops below runs four iterations of
        // five steps, using 20 words.
        int index = 0;
        for (int round = 0; round < 4; round++) {
            // Each step writes into the register playing the e role and rotates the b register
            // right by 2 (left by 30). Instead of shifting five registers per step, the roles
            // rotate and return to a, b, c, d, e after five steps. This first stage uses the
            // choose function (c & b) | (~b & d).
            e = IntMath.sum(((a << 5) | (a >>> 27)) + ((c & b) | (~b & d)), words[index++], 1518500249, e);
            b = (b >>> 2) | (b << 30);
            d = IntMath.sum(((e << 5) | (e >>> 27)) + ((b & a) | (~a & c)), words[index++], 1518500249, d);
            a = (a >>> 2) | (a << 30);
            c = IntMath.sum(((d << 5) | (d >>> 27)) + ((a & e) | (~e & b)), words[index++], 1518500249, c);
            e = (e >>> 2) | (e << 30);
            b = IntMath.sum(((c << 5) | (c >>> 27)) + ((e & d) | (~d & a)), words[index++], 1518500249, b);
            d = (d >>> 2) | (d << 30);
            a = IntMath.sum(((b << 5) | (b >>> 27)) + ((d & c) | (~c & e)), words[index++], 1518500249, a);
            c = (c >>> 2) | (c << 30);
        }
        for (int round = 0; round < 4; round++) {
            // Stage two uses the parity function b ^ c ^ d with its own round constant.
            e = IntMath.sum(((a << 5) | (a >>> 27)) + (b ^ c ^ d), words[index++], 1859775393, e);
            b = (b >>> 2) | (b << 30);
            d = IntMath.sum(((e << 5) | (e >>> 27)) + (a ^ b ^ c), words[index++], 1859775393, d);
            a = (a >>> 2) | (a << 30);
            c = IntMath.sum(((d << 5) | (d >>> 27)) + (e ^ a ^ b), words[index++], 1859775393, c);
            e = (e >>> 2) | (e << 30);
            b = IntMath.sum(((c << 5) | (c >>> 27)) + (d ^ e ^ a), words[index++], 1859775393, b);
            d = (d >>> 2) | (d << 30);
            a = IntMath.sum(((b << 5) | (b >>> 27)) + (c ^ d ^ e), words[index++], 1859775393, a);
            c = (c >>> 2) | (c << 30);
        }
        for (int round = 0; round < 4; round++) {
            // Stage three uses the majority function, which sets a bit where at least two of its
            // three inputs have it set.
            e = IntMath.sum(((b & c) | (b & d) | (c & d)) + ((a << 5) | (a >>> 27)), words[index++], -1894007588, e);
            b = (b >>> 2) | (b << 30);
            d = IntMath.sum(((a & b) | (a & c) | (b & c)) + ((e << 5) | (e >>> 27)), words[index++], -1894007588, d);
            a = (a >>> 2) | (a << 30);
            c = IntMath.sum(((e & a) | (e & b) | (a & b)) + ((d << 5) | (d >>> 27)), words[index++], -1894007588, c);
            e = (e >>> 2) | (e << 30);
            b = IntMath.sum(((d & e) | (d & a) | (e & a)) + ((c << 5) | (c >>> 27)), words[index++], -1894007588, b);
            d = (d >>> 2) | (d << 30);
            a = IntMath.sum(((c & d) | (c & e) | (d & e)) + ((b << 5) | (b >>> 27)), words[index++], -1894007588, a);
            c = (c >>> 2) | (c << 30);
        }
        // round <= 3 runs four times like the other loops; stage four repeats the parity function
        // with a fourth constant.
        for (int round = 0; round <= 3; round++) {
            e = IntMath.sum(((a << 5) | (a >>> 27)) + (b ^ c ^ d), words[index++], -899497514, e);
            b = (b >>> 2) | (b << 30);
            d = IntMath.sum(((e << 5) | (e >>> 27)) + (a ^ b ^ c), words[index++], -899497514, d);
            a = (a >>> 2) | (a << 30);
            c = IntMath.sum(((d << 5) | (d >>> 27)) + (e ^ a ^ b), words[index++], -899497514, c);
            e = (e >>> 2) | (e << 30);
            b = IntMath.sum(((c << 5) | (c >>> 27)) + (d ^ e ^ a), words[index++], -899497514, b);
            d = (d >>> 2) | (d << 30);
            a = IntMath.sum(((b << 5) | (b >>> 27)) + (c ^ d ^ e), words[index++], -899497514, a);
            c = (c >>> 2) | (c << 30);
        }
        // Adds the block result into the chaining registers. Int overflow wraps, which gives the
        // modulo 2^32 addition the hash needs.
        this.stateA += a;
        this.stateB += b;
        this.stateC += c;
        this.stateD += d;
        this.stateE += e;
        // Zeroing words 0-15 means a partly filled next block has zeros in its unused slots.
        this.wordIndex = 0;
        for (int i = 0; i < 16; i++) {
            words[i] = 0;
        }
    }

    @Override
    public final void writeLength(long length) {
        // With 15 words filled, words 14 and 15 cannot take the length without overwriting data,
        // so the block is compressed first. processBlock resets wordIndex and clears those words.
        if (this.wordIndex > 14) { processBlock(); }
        int[] words = this.schedule;
        // The high 32 bits go to word 14 and the low 32 bits to word 15; for example, length
        // 0x100000008 stores 1 and 8.
        words[14] = (int) (length >>> 32);
        words[15] = (int) length;
    }

    @Override
    public final void update(int length, byte[] buffer) {
        int[] words = this.schedule;
        int index = this.wordIndex;
        // Packs four bytes starting at buffer[length] in big-endian order. Masking with 255 stops
        // sign extension for the lower three bytes, while the top byte's extra sign bits are
        // shifted out. Bytes 01 02 03 04 give 0x01020304.
        int word = (buffer[length] << 24) | ((buffer[length + 1] & 255) << 16) | ((buffer[length + 2] & 255) << 8) | (buffer[length + 3] & 255);
        words[index] = word;
        this.wordIndex = index + 1;
        // A full block of 16 words is compressed at once.
        if (this.wordIndex == 16) {
            processBlock();
        }
    }

    @Override
    public final void reset() {
        // Loads the fixed SHA-1 starting values and clears all 80 schedule words, so no earlier
        // input or expansion remains.
        super.reset();
        this.stateA = 1732584193;
        this.stateB = -271733879;
        this.stateC = -1732584194;
        this.stateD = 271733878;
        this.stateE = -1009589776;
        this.wordIndex = 0;
        int i = 0;
        while (true) {
            int[] words = this.schedule;
            if (i == words.length) {
                return;
            }
            words[i] = 0;
            i++;
        }
    }
}
