package unnamed;

/**
 * An entry of {@link GlobalRegistry}.
 */
public class RegistryEntry {
}
