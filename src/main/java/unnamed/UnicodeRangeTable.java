package unnamed;

/** Tabela de consulta para um conjunto de pontos de código dado como lista ordenada de limites [início, fim). */
public final class UnicodeRangeTable {
    public final int[] boundaries;    // limites dos intervalos, em ordem crescente
    public final int               limit;        // número de valores válidos em `boundaries`

    public final boolean[] isLeading; // flags para U+0000..U+00FF
    public final int[]             blockBits;    // bits para pontos de código abaixo de U+0800
    public final int[]             highBits;     // bits por bloco de 64 pontos de código até U+FFFF
    public final int[]             rangeIndex;   // índices em `boundaries` para U+0800 e cada múltiplo de U+1000

    public UnicodeRangeTable(int[] bounds, int limit) {
        boundaries = bounds;
        this.limit = limit;

        isLeading = new boolean[256];
        blockBits = new int[64];
        highBits = new int[64];
        rangeIndex = new int[18];

        // Inicialize `rangeIndex`
        rangeIndex[0] = findIndex(0x800, 0, this.limit - 1);
        for (int i = 1; i <= 16; ++i) {
            // Each search starts from the previous result, which works because the thresholds
            // 0x1000..0x10000 rise; entry 17 is the last valid index.
            rangeIndex[i] = findIndex(i << 12, rangeIndex[i - 1], this.limit - 1);
        }
        rangeIndex[17] = this.limit - 1;

        int[] tb = boundaries;
        // Inicialize `isLeading` para pontos de código menores que U+0100
        int i = 0;
        int start = tb[i++];
        // With no end boundary left, the range runs to 0x110000.
        int next = i < this.limit ? tb[i++] : 0x110000;
        for (; start < 256; ) {
            do {
                isLeading[start++] = true;
            } while (start < next && start < 256);
            // A range crossing 256 keeps next, and start stops at 256, so the next stage continues
            // it.
            if (next > 256) {
                break;
            }
            start = tb[i++];
            next = i < this.limit ? tb[i++] : 0x110000;
        }
        // Inicialize `blockBits` para pontos de código menores que U+0800
        for (; start < 2048; ) {
            markRange(start, next <= 2048 ? next : 2048, blockBits);
            if (next > 2048) {
                break;
            }
            start = tb[i++];
            next = i < this.limit ? tb[i++] : 0x110000;
        }
        // Inicialize `highBits` para U+0800..U+FFFF; blocos parciais recebem os dois bits 0x10001
        int minStart = 0x800;
        for (; start < 0x10000; ) {
            if (next > 0x10000) {
                next = 0x10000;
            }
            // minStart skips a block already flagged as partial and clamps a range carried over
            // from below 0x800.
            if (start < minStart) {
                start = minStart;
            }
            if (start < next) {
                int[] arr = highBits;
                // bloco inicial parcial
                if ((start & 0x3F) != 0) {
                    int block = start >> 6;
                    // Example: start 0x950 falls in block 0x25, so arr[0x25] gets bits 0 and 16,
                    // and minStart becomes 0x980.
                    arr[block & 0x3F] |= 0x10001 << (block >> 6);
                    minStart = (block + 1) << 6;
                    start = minStart;
                }
                if (start < next) {
                    // blocos completos
                    if (start < (next & ~0x3F)) {
                        markRange(start >> 6, next >> 6, arr);
                    }
                    // bloco final parcial
                    if ((next & 0x3F) != 0) {
                        int block = next >> 6;
                        arr[block & 0x3F] |= 0x10001 << (block >> 6);
                        next = (block + 1) << 6;
                        minStart = next;
                    }
                }
            }
            if (next == 0x10000) {
                break;
            }
            start = tb[i++];
            next = i < this.limit ? tb[i++] : 0x110000;
        }
    }

    /** Marca [start, fill) numa tabela de 64 ints: os 6 bits baixos escolhem o int, o resto escolhe o bit. */
    public static void markRange(int start, int fill, int[] arr) {
        int startWord = start >> 6;
        int startBit = start & 0x3F;
        int startMask = 1 << startWord;
        // A single code point sets one bit.
        if ((start + 1) == fill) {
            arr[startBit] |= startMask;
        } else {
            int fillWord = fill >> 6;
            int fillBit = fill & 0x3F;
            // Example: markRange(0x41, 0x5B) has word 1 for both ends and sets bit 1 in
            // arr[1..26].
            if (startWord == fillWord) {
                // turn on in a single word
                for (int i = startBit; i < fillBit; i++) {
                    arr[i] |= startMask;
                }
            } else {
                // turn on in two (or more) words
                // partial initial word
                if (startBit > 0) {
                    do {
                        arr[startBit++] |= startMask;
                    } while (startBit < 64);
                    startWord++;
                }
                // full words
                if (startWord < fillWord) {
                    int m = ~((1 << startWord) - 1);
                    // Java shifts use only the low 5 bits, so 1 << 32 would be 1. At fillWord 32
                    // the mask keeps every bit from startWord upward.
                    if (fillWord < 32) {
                        m &= (1 << fillWord) - 1;
                    }
                    // turn m on in words from startWord to fillWord
                    int j = 0;
                    // A full word covers all 64 low-bit indices, so every int gets the mask.
                    do {
                        arr[j++] |= m;
                    } while (j < 64);
                }
                // partial final word.
                int m = 1 << fillWord;
                // When fill is a multiple of 64, fillBit is 0 and nothing is set here.
                for (int i = 0; i < fillBit; i++) {
                    arr[i] |= m;
                }
            }
        }
    }

    /**
     * Returns the index of the first boundary above c within lo..hi, or hi once c reaches tb[hi -
     * 1]. Example: boundaries {0x41, 0x5B, 0x61, 0x7B, 0x110000} with hi 4 and c 0x50 give 1.
     */
    public final int findIndex(int c, int lo, int hi) {
        int[] tb = boundaries;
        if (c < tb[lo]) {
            return lo;
        }
        // Binary searching para encontrar o inicializador > c
        if (lo >= hi || c >= tb[hi - 1]) {
            return hi;
        }
        for (; ; ) {
            int i = (lo + hi) >>> 1;
            if (i == lo) {
                break; // unico elemento
            }
            if (c < tb[i]) {
                hi = i;
            } else {
                lo = i;
            }
        }
        return hi;
    }

    // Índice ímpar: `c` cai dentro de um intervalo [início, fim)
    public final boolean isIndexOdd(int c, int lo, int hi) {
        // With the table above, 0x50 gives 1, so it is inside; 0x5C gives 2, so it is outside.
        return (findIndex(c, lo, hi) & 1) != 0;
    }
}
