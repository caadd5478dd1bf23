package flags;

/**
 * @Title: FocusFlags
 * @Package flags
 */
public interface FocusFlags {

    /**
     * These bits occupy positions 5 to 9, above BitFlags' bits 0 to 4, so ORing one of each never
     * collides.
     */
    int FLAG_32 = 1 << 0x5; // 0b00100000
    int FLAG_64 = 1 << 0x6; // 0b01000000
    int FLAG_128 = 1 << 0x7; // 0b10000000
    int FLAG_256 = 1 << 0x8; // 0b100000000
    int FLAG_512 = 1 << 0x9; // 0b1000000000

}
