/*
 * Models Java type and method descriptors as a sort code plus a span inside a descriptor string,
 * and converts between classes, descriptors and internal names. Static parsers walk a method
 * descriptor character by character, treating '[' as an array prefix and 'L' through the next
 * semicolon as one class, and build instances with getTypeAt. Sort 12 stands for a bare internal
 * name and is folded into 10 by getSort, equals and hashCode, so the same class compares equal
 * however it was built. Instance methods read the stored span back out as a descriptor, internal
 * name, slot size or shifted opcode.
 */
package unnamed;

public final class AsmType {
    /**
     * Sorts 0 to 8 are the primitive constants declared here. getTypeAt and getObjectType assign 9
     * for arrays, 10 for class descriptors, 11 for method descriptors and 12 for internal names.
     */
    public static final AsmType VOID_TYPE = new AsmType(0, "", 0, 1);
    public static final AsmType BOOLEAN_TYPE = new AsmType(1, "", 1, 2);
    public static final AsmType CHAR_TYPE = new AsmType(2, "", 2, 3);
    public static final AsmType BYTE_TYPE = new AsmType(3, "", 3, 4);
    public static final AsmType SHORT_TYPE = new AsmType(4, "", 4, 5);
    public static final AsmType INT_TYPE = new AsmType(5, "", 5, 6);
    public static final AsmType FLOAT_TYPE = new AsmType(6, "", 6, 7);
    public static final AsmType LONG_TYPE = new AsmType(7, "", 7, 8);
    public static final AsmType DOUBLE_TYPE = new AsmType(8, "", 8, 9);
    public final int sort;
    public final String buf;
    /**
     * offset and length are the start and the exclusive end of this type's span in buf, not a
     * length. For sort 10 the span leaves out the leading L and the trailing semicolon.
     */
    public final int offset;
    public final int length;

    public AsmType(int i, String str, int i2, int i3) {
        this.sort = i;
        this.buf = str;
        this.offset = i2;
        this.length = i3;
    }

    /**
     * Each array dimension becomes a leading '[', a primitive becomes one letter, and any other
     * class becomes L, its dotted name with slashes, then ';'. For example, String[][] gives
     * [[Ljava/lang/String;.
     */
    public static void appendClassDescriptor(Class<?> cls, StringBuilder sb) {
        while (cls.isArray()) {
            sb.append('[');
            cls = cls.getComponentType();
        }
        if (cls.isPrimitive()) {
            char c;
            if (cls == int.class) {
                c = 'I';
            } else if (cls == void.class) {
                c = 'V';
            } else if (cls == boolean.class) {
                c = 'Z';
            } else if (cls == byte.class) {
                c = 'B';
            } else if (cls == char.class) {
                c = 'C';
            } else if (cls == short.class) {
                c = 'S';
            } else if (cls == double.class) {
                c = 'D';
            } else if (cls == float.class) {
                c = 'F';
            } else if (cls == long.class) {
                c = 'J';
            } else {
                // isPrimitive holds only for the nine classes tested above, so this branch is not
                // expected to run.
                throw new AssertionError();
            }
            sb.append(c);
            return;
        }
        sb.append('L');
        sb.append(cls.getName().replace('.', '/'));
        sb.append(';');
    }

    /**
     * Expects a method descriptor with '(' at index 0. A first pass only counts the arguments so
     * the array can be sized, and a second pass slices each one out. For (I[Ljava/lang/String;)V
     * the count is 2, giving INT_TYPE and an array type spanning [Ljava/lang/String;.
     */
    public static AsmType[] getArgumentTypes(String str) {
        int indexOf;
        char charAt = str.charAt(1);
        int i = 1;
        int i2 = 0;
        while (charAt != ')') {
            int i3 = i + 1;
            while (str.charAt(i) == '[') {
                i = i3;
                i3 = i + 1;
            }
            // 59 is ';'. If no semicolon follows, indexOf gives -1, the sum 0 fails the test, and
            // the argument ends right after the L.
            if (str.charAt(i) == 'L' && (indexOf = str.indexOf(59, i3) + 1) > i3) {
                i3 = indexOf;
            }
            i2++;
            charAt = str.charAt(i3);
            i = i3;
        }
        AsmType[] types = new AsmType[i2];
        int i4 = 0;
        i = 1;
        while (str.charAt(i) != ')') {
            int i5 = i;
            while (str.charAt(i5) == '[') {
                i5++;
            }
            int i6 = i5 + 1;
            if (str.charAt(i5) == 'L' && (indexOf = str.indexOf(59, i6) + 1) > i6) {
                i6 = indexOf;
            }
            // The start i still includes any '[' prefix, so array arguments keep their dimensions
            // in the span.
            types[i4] = getTypeAt(i, i6, str);
            i4++;
            i = i6;
        }
        return types;
    }

    /**
     * Packs the argument slot count, starting at 1 for an implicit receiver, shifted left by 2,
     * with the return slot size in the low two bits. For (JI)D there are 1 + 2 + 1 = 4 slots and a
     * return size of 2, so the result is 4<<2|2 = 18. A V return leaves the low bits at 0.
     */
    public static int getArgumentsAndReturnSize(String str) {
        int charAt;
        int i = 1;
        int i2 = 1;
        int i3 = 1;
        for (charAt = str.charAt(1); charAt != ')'; charAt = str.charAt(i2)) {
            // Only a bare J or D takes two slots. An array such as [J reaches the else branch and
            // counts as one reference.
            if (charAt == 'J' || charAt == 'D') {
                i2++;
                i3 += 2;
            } else {
                i3++;
                int i4;
                while (true) {
                    i4 = i2 + 1;
                    if (str.charAt(i2) != '[') {
                        break;
                    }
                    i2 = i4;
                }
                if (str.charAt(i2) == 'L' && (i2 = str.indexOf(59, i4) + 1) > i4) {
                    i4 = i2;
                }
                i2 = i4;
            }
        }
        // i2 rests on ')', so the next character starts the return type.
        charAt = str.charAt(i2 + 1);
        if (charAt == 'V') {
            return i3 << 2;
        }
        if (charAt == 'J' || charAt == 'D') {
            i = 2;
        }
        return (i3 << 2) | i;
    }

    /**
     * Takes an internal name or an array descriptor and uses the whole string as the span: a
     * leading '[' gives sort 9 and anything else gives sort 12.
     */
    public static AsmType getObjectType(String str) {
        return new AsmType(str.charAt(0) == '[' ? 9 : 12, str, 0, str.length());
    }

    /**
     * Returns the index just past ')', where the return descriptor begins; (I)V gives 3.
     */
    public static int getArgumentsEndIndex(String str) {
        int i = 1;
        while (str.charAt(i) != ')') {
            int i2 = i + 1;
            while (str.charAt(i) == '[') {
                i = i2;
                i2 = i + 1;
            }
            if (str.charAt(i) == 'L') {
                int indexOf = str.indexOf(59, i2) + 1;
                if (indexOf > i2) {
                    i2 = indexOf;
                }
            }
            i = i2;
        }
        return i + 1;
    }

    /**
     * Primitives return the shared constants. Other classes go through appendClassDescriptor and
     * are parsed back, so String.class becomes sort 10 with the span java/lang/String.
     */
    public static AsmType getTypeOf(Class<?> cls) {
        if (cls.isPrimitive()) {
            if (cls == int.class) {
                return INT_TYPE;
            }
            if (cls == void.class) {
                return VOID_TYPE;
            }
            if (cls == boolean.class) {
                return BOOLEAN_TYPE;
            }
            if (cls == byte.class) {
                return BYTE_TYPE;
            }
            if (cls == char.class) {
                return CHAR_TYPE;
            }
            if (cls == short.class) {
                return SHORT_TYPE;
            }
            if (cls == double.class) {
                return DOUBLE_TYPE;
            }
            if (cls == float.class) {
                return FLOAT_TYPE;
            }
            if (cls == long.class) {
                return LONG_TYPE;
            }
            throw new AssertionError();
        }
        StringBuilder stringBuilder = new StringBuilder();
        appendClassDescriptor(cls, stringBuilder);
        String stringBuilder2 = stringBuilder.toString();
        return getTypeAt(0, stringBuilder2.length(), stringBuilder2);
    }

    /**
     * i and i2 bound one full descriptor, and its first character chooses the sort. For L the span
     * is narrowed by one at each end to drop L and ';', which appendDescriptor and getDescriptor
     * undo. Any character not handled here throws IllegalArgumentException.
     */
    public static AsmType getTypeAt(int i, int i2, String str) {
        char charAt = str.charAt(i);
        if (charAt == '(') {
            return new AsmType(11, str, i, i2);
        }
        if (charAt == 'F') {
            return FLOAT_TYPE;
        }
        if (charAt == 'L') {
            return new AsmType(10, str, i + 1, i2 - 1);
        }
        if (charAt != 'S') {
            if (charAt != 'V') {
                if (charAt != 'I') {
                    if (charAt != 'J') {
                        if (charAt != 'Z') {
                            if (charAt == '[') {
                                return new AsmType(9, str, i, i2);
                            }
                            switch (charAt) {
                                case 'B':
                                    return BYTE_TYPE;
                                case 'C':
                                    return CHAR_TYPE;
                                case 'D':
                                    return DOUBLE_TYPE;
                                default:
                                    throw new IllegalArgumentException();
                            }
                        }
                        return BOOLEAN_TYPE;
                    }
                    return LONG_TYPE;
                }
                return INT_TYPE;
            }
            return VOID_TYPE;
        }
        return SHORT_TYPE;
    }

    /**
     * Sort 10 widens its span by one on each side to restore L and ';', sort 12 adds them around
     * its span, and every other sort copies its span as is.
     */
    public final void appendDescriptor(StringBuilder stringBuilder) {
        int i = this.length;
        int i2 = this.offset;
        String str = this.buf;
        int i3 = this.sort;
        if (i3 == 10) {
            stringBuilder.append(str, i2 - 1, i + 1);
        } else if (i3 == 12) {
            stringBuilder.append('L');
            stringBuilder.append(str, i2, i);
            stringBuilder.append(';');
        } else {
            stringBuilder.append(str, i2, i);
        }
    }

    public final String getDescriptor() {
        int i = this.length;
        int i2 = this.offset;
        String str = this.buf;
        int i3 = this.sort;
        if (i3 == 10) {
            return str.substring(i2 - 1, i + 1);
        }
        if (i3 == 12) {
            return "L" + str.substring(i2, i) + ";";
        }
        return str.substring(i2, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AsmType)) {
            return false;
        }
        AsmType asmType = (AsmType) obj;
        int i = this.sort;
        // Sorts 12 and 10 are folded together, so a class built from an internal name equals the
        // same class parsed from a descriptor. After that, the span lengths and then the
        // characters must match.
        int i2 = i == 12 ? 10 : i;
        i = asmType.sort;
        if (i2 != (i == 12 ? 10 : i)) {
            return false;
        }
        int i3 = this.length;
        int i4 = this.offset;
        int i5 = asmType.length;
        int i6 = asmType.offset;
        if (i3 - i4 != i5 - i6) {
            return false;
        }
        while (i4 < i3) {
            if (this.buf.charAt(i4) != asmType.buf.charAt(i6)) {
                return false;
            }
            i4++;
            i6++;
        }
        return true;
    }

    /**
     * Shifts a base opcode according to this type's sort. For 46 or 79: int is unchanged, float
     * adds 2, long 1, double 3, references 4, sorts 1 and 3 add 5, char 6 and short 7; for
     * example, float with 46 gives 48. For other opcodes, sorts 1 to 5 keep the opcode, float adds
     * 2, long 1 and double 3. References accept only 21, 54 or 172 and add 4, while void accepts
     * only 172 and returns 177. Any other combination throws UnsupportedOperationException.
     */
    public final int getOpcodeOffset(int opcode) {
        int sort = this.sort;
        if (opcode == 46 || opcode == 79) {
            switch (sort) {
                case 0:
                case 11:
                    throw new UnsupportedOperationException();
                case 1:
                case 3:
                    return opcode + 5;
                case 2:
                    return opcode + 6;
                case 4:
                    return opcode + 7;
                case 5:
                    break;
                case 6:
                    opcode += 2;
                    break;
                case 7:
                    return opcode + 1;
                case 8:
                    return opcode + 3;
                case 9:
                case 10:
                case 12:
                    return opcode + 4;
                default:
                    throw new AssertionError();
            }
            return opcode;
        }
        switch (sort) {
            case 0:
                if (opcode != 172) {
                    throw new UnsupportedOperationException();
                }
                opcode = 177;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            case 6:
                opcode += 2;
                break;
            case 7:
                return opcode + 1;
            case 8:
                return opcode + 3;
            case 9:
            case 10:
            case 12:
                if (!(opcode == 21 || opcode == 54)) {
                    if (opcode != 172) {
                        throw new UnsupportedOperationException();
                    }
                }
                opcode += 4;
                break;
            case 11:
                throw new UnsupportedOperationException();
            default:
                throw new AssertionError();
        }
        return opcode;
    }

    @Override
    public final int hashCode() {
        // Folds 12 into 10 as equals does, and only sorts from 9 up mix in span characters, so
        // equal types hash equally.
        int i = this.sort;
        int hash = (i == 12 ? 10 : i) * 13;
        if (i >= 9) {
            for (int i2 = this.offset; i2 < this.length; i2++) {
                hash = (hash + this.buf.charAt(i2)) * 17;
            }
        }
        return hash;
    }

    /**
     * Counts stack or local slots: 0 for void, 2 for long and double, 1 for the rest. A method
     * type throws AssertionError.
     */
    public final int getSize() {
        int i = this.sort;
        if (i == 0) {
            return 0;
        }
        if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 9 || i == 10 || i == 12) {
            return 1;
        }
        if (i == 7 || i == 8) {
            return 2;
        }
        throw new AssertionError();
    }

    /**
     * Returns the raw span: the name without L and ';' for sort 10, the whole name for sort 12,
     * and the full descriptor for an array.
     */
    public final String getInternalName() {
        int i = this.length;
        return this.buf.substring(this.offset, i);
    }

    /**
     * Callers never see 12; it is reported as 10.
     */
    public final int getSort() {
        int i = this.sort;
        return i == 12 ? 10 : i;
    }

    @Override
    public final String toString() {
        return getDescriptor();
    }
}
