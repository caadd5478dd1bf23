package flags;

/**
 * @Title: BitFlags
 * @Package flags
 */
public interface BitFlags {
    /**
     * These are bits 0 to 4 (values 1 to 16). All stay below FocusFlags' lowest bit, 32.
     */
    int FLAG_1 = 1 << 0;            // 0b00001
    int FLAG_2 = 1 << 1;            // 0b00010
    int FLAG_4 = 1 << 0x2;          // 0b00100
    int FLAG_8 = 1 << 0x3;          // 0b01000
    int FLAG_16 = 1 << 0x4;         // 0b10000
}
