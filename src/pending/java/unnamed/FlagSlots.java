/*
 * Keeps five FlagSet slots indexed 0 to 4. setSlotFlags stores BitUtils.combine(flags, 4106) under
 * key 4106 in a slot, skipping out-of-range slots, Integer.MAX_VALUE and flags the slot already
 * contains. isBreakAllowed reports membership and is false for out-of-range slots.
 */
package unnamed;

import java.text.CharacterIterator;

public final class FlagSlots implements TextBreakRule {
    public final FlagSet[] slots = new FlagSet[5];

    public FlagSlots() {
        FlagSet[] fl = this.slots;
        for (int i = 0; i < fl.length; i++) {
            fl[i] = new FlagSet();
        }
    }

    public final synchronized void setSlotFlags(int flags, int slotNum) {
        if (slotNum >= 0 && slotNum < this.slots.length && flags != Integer.MAX_VALUE) {
            if (!(this.slots[slotNum].contains(flags))) {
                flags = BitUtils.combine(flags, 4106);
                FlagSet flSet = this.slots[slotNum];
                flSet.putValue(4106, flags);
            }
        }
    }

    @Override
    public final boolean isBreakAllowed(int flags, int slotNum) {
        if (slotNum >= 0 && slotNum < this.slots.length) {
            if (this.slots[slotNum].contains(flags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int findBreak(CharacterIterator text, int start, int limit, BreakEngine.BreakContext brCtx) {
        // Moves the iterator to limit and returns 0 whatever the start or context.
        text.setIndex(limit);
        return 0;
    }
}
