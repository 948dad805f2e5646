package unnamed;

public interface ConfigReader {

    int getInt(String key);

    AdLoaderResult getConfig(String key);

}
