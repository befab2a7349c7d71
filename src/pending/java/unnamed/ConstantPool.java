package unnamed;

public final class ConstantPool {

    public final ClassReaderRef classReader;

    public final ClassWriterRef classWriter;
    public Entry[] entryTable;
    public Entry[] entryList;
    public int maxStack;
    public int nextIndex = 1;
    public int bootstrapCount;
    public int bootstrapIndex;
    public final kn2 bootstrapBuffer = new kn2();
    public kn2 symbolBuffer;
    public String className;
    public int maxLocals;

    public ConstantPool(ClassWriterRef classWriter) {
        this.classWriter = classWriter;
        this.classReader = null;
        this.entryTable = new Entry[256];
    }

    public final int addDynamicItem(int data, String value) {
        int hash = (value.hashCode() + 129 + data) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == 129 && entry.hash == hash && entry.data == data && entry.value.equals(value)) {
                return entry.index;
            }
        }
        return addEntry(new Entry(this.bootstrapCount, (long) data, value, hash));
    }

    public final int addEntry(Entry entry) {
        if (this.entryList == null) {
            this.entryList = new Entry[16];
        }
        int count = this.bootstrapCount;
        Entry[] entries = this.entryList;
        if (count == entries.length) {
            Entry[] grown = new Entry[entries.length * 2];
            System.arraycopy(entries, 0, grown, 0, entries.length);
            this.entryList = grown;
        }
        this.entryList[this.bootstrapCount++] = entry;
        putEntry(entry);
        return entry.index;
    }

    public final Entry addInvokeDynamicItem(ec1 handle, Object... bootstrapMethodArguments) {
        kn2 byteVector = this.symbolBuffer;
        if (byteVector == null) {
            byteVector = new kn2();
            this.symbolBuffer = byteVector;
        }
        for (Object argument : bootstrapMethodArguments) {
            addConstant(argument);
        }
        int start = byteVector.a;
        byteVector.k(addMethodHandleItem(handle.b, handle.c, handle.a, handle.e, handle.d).index);
        byteVector.k(bootstrapMethodArguments.length);
        for (Object argument : bootstrapMethodArguments) {
            byteVector.k(addConstant(argument).index);
        }
        int length = byteVector.a - start;
        int hashCode = handle.hashCode();
        for (Object argument : bootstrapMethodArguments) {
            hashCode ^= argument.hashCode();
        }
        int hash = hashCode & Integer.MAX_VALUE;
        byte[] bytes = (byte[]) this.symbolBuffer.b;
        Entry entry;
        for (entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == 64 && entry.hash == hash) {
                int offset = (int) entry.data;
                int position = 0;
                while (position < length && bytes[start + position] == bytes[offset + position]) {
                    position++;
                }
                if (position >= length) {
                    // identical bootstrap method already written: drop the new copy
                    this.symbolBuffer.a = start;
                    return entry;
                }
            }
        }
        entry = new Entry(start, this.bootstrapIndex++, 64, hash);
        putEntry(entry);
        return entry;
    }

    public final Entry addLongOrDoubleItem(int tag, long value) {
        int low = (int) value;
        int high = (int) (value >>> 32);
        int hash = (tag + low + high) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == tag && entry.hash == hash && entry.data == value) {
                return entry;
            }
        }
        int index = this.nextIndex;
        kn2 byteVector = this.bootstrapBuffer;
        byteVector.h(tag);
        int position = byteVector.a;
        if (position + 8 > ((byte[]) byteVector.b).length) {
            byteVector.b(8);
        }
        byte[] bytes = (byte[]) byteVector.b;
        bytes[position++] = (byte) (high >>> 24);
        bytes[position++] = (byte) (high >>> 16);
        bytes[position++] = (byte) (high >>> 8);
        bytes[position++] = (byte) high;
        bytes[position++] = (byte) (low >>> 24);
        bytes[position++] = (byte) (low >>> 16);
        bytes[position++] = (byte) (low >>> 8);
        bytes[position++] = (byte) low;
        byteVector.a = position;
        // long and double constants take two pool slots
        this.nextIndex += 2;
        Entry entry = new Entry(value, index, tag, hash);
        putEntry(entry);
        return entry;
    }

    public final int addMethodTypeItem(String value) {
        int hash = (value.hashCode() + 128) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == 128 && entry.hash == hash && entry.value.equals(value)) {
                return entry.index;
            }
        }
        return addEntry(new Entry(this.bootstrapCount, 128, value, hash));
    }

    public final Entry getEntry(int hash) {
        Entry[] entries = this.entryTable;
        return entries[hash % entries.length];
    }

    public final void putEntry(Entry entry) {
        int count = this.maxStack;
        Entry[] table = this.entryTable;
        if (count > table.length * 3 / 4) {
            int length = table.length;
            int newLength = length * 2 + 1;
            Entry[] newTable = new Entry[newLength];
            while (--length >= 0) {
                Entry following;
                for (Entry current = this.entryTable[length]; current != null; current = following) {
                    int bucket = current.hash % newLength;
                    following = current.next;
                    current.next = newTable[bucket];
                    newTable[bucket] = current;
                }
            }
            this.entryTable = newTable;
        }
        this.maxStack++;
        Entry[] currentTable = this.entryTable;
        int bucket = entry.hash % currentTable.length;
        entry.next = currentTable[bucket];
        currentTable[bucket] = entry;
    }

    public final Entry addConstant(Object obj) {
        if (obj instanceof Integer) {
            return addNumberItem(3, (Integer) obj);
        }
        if (obj instanceof Byte) {
            return addNumberItem(3, ((Byte) obj).intValue());
        }
        if (obj instanceof Character) {
            return addNumberItem(3, ((Character) obj).charValue());
        }
        if (obj instanceof Short) {
            return addNumberItem(3, ((Short) obj).intValue());
        }
        if (obj instanceof Boolean) {
            return addNumberItem(3, ((Boolean) obj).booleanValue() ? 1 : 0);
        }
        if (obj instanceof Float) {
            return addNumberItem(4, Float.floatToRawIntBits((Float) obj));
        }
        if (obj instanceof Long) {
            return addLongOrDoubleItem(5, (Long) obj);
        }
        if (obj instanceof Double) {
            return addLongOrDoubleItem(6, Double.doubleToRawLongBits((Double) obj));
        }
        if (obj instanceof String) {
            return addStringItem(8, (String) obj);
        }
        if (obj instanceof AsmType) {
            AsmType asmType = (AsmType) obj;
            int sort = asmType.getSort();
            if (sort == 10) {
                return addStringItem(7, asmType.getInternalName());
            }
            if (sort == 11) {
                return addStringItem(16, asmType.getDescriptor());
            }
            return addStringItem(7, asmType.getDescriptor());
        }
        if (obj instanceof ec1) {
            ec1 handle = (ec1) obj;
            return addMethodHandleItem(handle.b, handle.c, handle.a, handle.e, handle.d);
        }
        if (!(obj instanceof a70)) {
            throw new IllegalArgumentException(TextColorHelper.concat("value ", obj));
        }
        a70 constantDynamic = (a70) obj;
        return addMethodRefItem(17, addInvokeDynamicItem(constantDynamic.c, constantDynamic.d).index, constantDynamic.a, constantDynamic.b);
    }

    public final int addNameAndTypeItem(String name, String descriptor) {
        int hash = (descriptor.hashCode() * name.hashCode() + 12) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == 12 && entry.hash == hash && entry.name.equals(name) && entry.value.equals(descriptor)) {
                return entry.index;
            }
        }
        int nameIndex = addUtf8Item(name);
        int descriptorIndex = addUtf8Item(descriptor);
        this.bootstrapBuffer.g(12, nameIndex, descriptorIndex);
        int index = this.nextIndex;
        this.nextIndex = index + 1;
        putEntry(new Entry(index, hash, name, descriptor));
        return index;
    }

    public final Entry addMemberItem(int tag, String owner, String name, String descriptor) {
        int hashCode = owner.hashCode();
        int partialHash = name.hashCode() * hashCode;
        int hash = (descriptor.hashCode() * partialHash + tag) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == tag && entry.hash == hash && entry.owner.equals(owner) && entry.name.equals(name) && entry.value.equals(descriptor)) {
                return entry;
            }
        }
        SymbolEntry ownerEntry = addStringItem(7, owner);
        int nameAndTypeIndex = addNameAndTypeItem(name, descriptor);
        this.bootstrapBuffer.g(tag, ownerEntry.index, nameAndTypeIndex);
        Entry entry = new Entry(0L, owner, name, descriptor, this.nextIndex++, tag, hash);
        putEntry(entry);
        return entry;
    }

    public final Entry addMethodRefItem(int tag, int bootstrapMethodIndex, String name, String descriptor) {
        int hashCode = name.hashCode();
        int hash = ((bootstrapMethodIndex + 1) * (descriptor.hashCode() * hashCode) + tag) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == tag && entry.hash == hash && entry.data == bootstrapMethodIndex && entry.name.equals(name) && entry.value.equals(descriptor)) {
                return entry;
            }
        }
        this.bootstrapBuffer.g(tag, bootstrapMethodIndex, addNameAndTypeItem(name, descriptor));
        Entry entry = new Entry(bootstrapMethodIndex, null, name, descriptor, this.nextIndex++, tag, hash);
        putEntry(entry);
        return entry;
    }

    public final Entry addMethodHandleItem(String owner, String name, int referenceKind, boolean isInterface, String descriptor) {
        int hashCode = owner.hashCode();
        int partialHash = name.hashCode() * hashCode;
        int hash = (descriptor.hashCode() * partialHash * referenceKind + 15) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == 15 && entry.hash == hash && entry.data == referenceKind && entry.owner.equals(owner) && entry.name.equals(name) && entry.value.equals(descriptor)) {
                return entry;
            }
        }
        kn2 byteVector = this.bootstrapBuffer;
        if (referenceKind <= 4) {
            byteVector.e(referenceKind, addMemberItem(9, owner, name, descriptor).index);
        } else {
            byteVector.e(referenceKind, addMemberItem(isInterface ? 11 : 10, owner, name, descriptor).index);
        }
        Entry entry = new Entry(referenceKind, owner, name, descriptor, this.nextIndex++, 15, hash);
        putEntry(entry);
        return entry;
    }

    public final Entry addNumberItem(int tag, int value) {
        int hash = (tag + value) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == tag && entry.hash == hash && entry.data == value) {
                return entry;
            }
        }
        kn2 byteVector = this.bootstrapBuffer;
        byteVector.h(tag);
        byteVector.j(value);
        Entry entry = new Entry(value, this.nextIndex++, tag, hash);
        putEntry(entry);
        return entry;
    }

    public final int addUtf8Item(String value) {
        int hash = (value.hashCode() + 1) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == 1 && entry.hash == hash && entry.value.equals(value)) {
                return entry.index;
            }
        }
        kn2 byteVector = this.bootstrapBuffer;
        byteVector.h(1);
        int length = value.length();
        if (length > 65535) {
            throw new IllegalArgumentException("UTF8 string too large");
        }
        int position = byteVector.a;
        if (position + 2 + length > ((byte[]) byteVector.b).length) {
            byteVector.b(length + 2);
        }
        byte[] bytes = (byte[]) byteVector.b;
        bytes[position++] = (byte) (length >>> 8);
        bytes[position++] = (byte) length;
        int charIndex = 0;
        while (true) {
            if (charIndex >= length) {
                byteVector.a = position;
                break;
            }
            char charAt = value.charAt(charIndex);
            if (charAt < '\u0001' || charAt > '\u007f') {
                // characters outside plain ASCII need the multi-byte encoding
                byteVector.a = position;
                byteVector.a(charIndex, 65535, value);
                break;
            }
            bytes[position] = (byte) charAt;
            charIndex++;
            position++;
        }
        int index = this.nextIndex;
        this.nextIndex = index + 1;
        putEntry(new Entry(index, 1, value, hash));
        return index;
    }

    public final Entry addStringItem(int tag, String value) {
        int hash = (value.hashCode() + tag) & Integer.MAX_VALUE;
        for (Entry entry = getEntry(hash); entry != null; entry = entry.next) {
            if (entry.tag == tag && entry.hash == hash && entry.value.equals(value)) {
                return entry;
            }
        }
        this.bootstrapBuffer.f(tag, addUtf8Item(value));
        Entry entry = new Entry(this.nextIndex++, tag, value, hash);
        putEntry(entry);
        return entry;
    }

    public static final class Entry extends SymbolEntry {
        public Entry next;
        public final int hash;

        public Entry(long data, String owner, String name, String value, int index, int tag, int hash) {
            super(owner, name, value, index, tag, data);
            this.hash = hash;
        }

        public Entry(int index, int tag, String value, int hash) {
            super(null, null, value, index, tag, 0L);
            this.hash = hash;
        }

        public Entry(int index, long data, String value, int hash) {
            super(null, null, value, index, 129, data);
            this.hash = hash;
        }

        public Entry(int index, int hash, String name, String value) {
            super(null, name, value, index, 12, 0L);
            this.hash = hash;
        }

        public Entry(long data, int index, int tag, int hash) {
            super(null, null, null, index, tag, data);
            this.hash = hash;
        }
    }
}
