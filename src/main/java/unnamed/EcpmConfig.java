package unnamed;

/**
 * eCPM settings handed to the start-up configuration ({@code BucketConfig.Builder.setHandler}).
 */
public class EcpmConfig {
}
