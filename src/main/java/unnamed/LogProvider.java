package unnamed;

/**
 * Declares two accessors, a tag string and an SLF4J logger.
 */
public interface LogProvider {

    public String getTag();

    public org.slf4j.Logger getLogger();
}
