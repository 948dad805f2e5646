/*
 * SLF4J Logger extended with a single entry point that logs at a numeric level from the constants
 * below.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * 支持不等级别的logger输出的接口
 */
public interface LeveledLogger extends Logger {

    int LEVEL_NONE = 0;
    /**
     * The expressions give WARN 40 and INFO 20, above DEBUG 10 and TRACE 5.
     */
    int LEVEL_WARN = 1 * 40;
    int LEVEL_INFO = 2 * 10;
    int LEVEL_DEBUG = 10;
    int LEVEL_TRACE = 5;

    void logWithLevel(Marker marker, String callerFQCN, int level, String message, Object[] argArray, Throwable t);

}
