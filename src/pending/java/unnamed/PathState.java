/*
 * Immutable record of one partial encoding: the chain of ops emitted so far, a state index used to
 * read Tables, a count of pending bytes not yet written as a run, and the running bit cost. Each
 * method returns a new PathState instead of changing this one, so several candidates can share an
 * op chain and be compared with canFollow.
 */
package unnamed;

public final class PathState {
    public static final PathState INITIAL = new PathState(Op.EMPTY, 0, 0, 0);

    public final Op op;
    public final int state;
    public final int bytes;
    public final int bits;

    public PathState(Op op, int state, int bytes, int bits) {
        this.op = op;
        this.state = state;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * States 2 and 4 first emit the literal at TRANSITIONS[state][0] (width in the upper 16 bits,
     * value in the lower 16) and drop to state 0. The byte then costs 18, 9 or 8 bits by the count
     * already pending, and a count of 2078 forces a flush.
     */
    public final PathState advance(int width) {
        Op op = this.op;
        int state = this.state;
        int bits = this.bits;
        if (state == 4 || state == 2) {
            int info = Tables.TRANSITIONS[state][0];
            int litWidth = info >> 16;
            int litValue = info & 0xffff;

            op = new LiteralOp(op, litValue, litWidth);
            state = 0;
            bits += litWidth;
        }
        int bytes = this.bytes;
        if (bytes == 0 || bytes == 31) {
            bits += 18;
        } else if (bytes == 62) {
            bits += 9;
        } else {
            bits += 8;
        }
        bytes++;

        PathState path = new PathState(op, state, bytes, bits);
        if (path.bytes == 2078) {
            path = path.flush(width + 1);
        }
        return path;
    }

    /**
     * Example: width 10 with 3 pending bytes builds ByteRunOp(op, 7, 3) and resets the count; with
     * none pending, this is returned unchanged.
     */
    public final PathState flush(int width) {
        if (bytes == 0) {
            return this;
        }
        return new PathState(
                new ByteRunOp(op, width - bytes, bytes),
                state,
                0,
                bits
        );
    }

    /**
     * Adds the transition width into other's state, plus 10 bits when other has pending bytes this
     * path lacks or has more of, and passes if the total stays at most other.bits.
     */
    public final boolean canFollow(PathState other) {
        int bits = this.bits;
        bits += Tables.TRANSITIONS[state][other.state] >> 16;
        if (other.bytes > 0 && (this.bytes == 0 || this.bytes > other.bytes)) {
            bits += 10;
        }
        return bits <= other.bits;
    }

    public final PathState addCodeOp(int state, int code) {
        int bits = this.bits;
        Op op = this.op;
        if (state != this.state) {
            int info = Tables.TRANSITIONS[this.state][state];
            int litWidth = info >> 16;
            int litValue = info & 0xffff;
            op = new LiteralOp(op, litValue, litWidth);
            bits += litWidth;
        }
        int litWidth = state == 2 ? 4 : 5;
        op = new LiteralOp(op, code, litWidth);
        bits += litWidth;
        return new PathState(op, state, 0, bits);
    }

    public final PathState addDistanceOp(int code, int extra) {
        int state = this.state;
        int litWidth = state == 2 ? 4 : 5;
        int litValue = Tables.DISTANCE_CODES[state][code];
        Op op = new LiteralOp(this.op, litValue, litWidth);
        int bits = this.bits + litWidth;

        op = new LiteralOp(op, extra, 5);
        bits += 5;

        return new PathState(op, state, 0, bits);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", Tables.STATE_NAMES[state], bits, bytes);
    }
}
