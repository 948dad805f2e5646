/*
 * Groups five named Int constants; as const val, each can be used in annotations and when
 * branches.
 */
package unnamed

internal object ResultCodes {
    const val VALUE_1 = 0x1
    const val VALUE_2 = 0x2
    const val VALUE_3 = 0x3
    const val VALUE_10 = 0xa
    const val VALUE_11 = 0xb
}
