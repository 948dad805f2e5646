package unnamed;

/**
 * An object that converts literal text into a format safe for inclusion in a particular context.
 * It is Guava's {@link com.google.common.escape.Escaper}, so the copies here can be handed on to
 * code that takes Guava's type.
 */
public abstract class Escaper extends com.google.common.escape.Escaper {
}
