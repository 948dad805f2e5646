/*
 * Holds mutable connection options: timeouts, flags, a retry count and a user agent, plus
 * object-valued settings that pass through clone() on the way in and out. The setters for
 * connection pool, proxy config, cache control, authenticator and dispatcher store a clone of
 * their argument and ignore null, so once set, those fields cannot be cleared through a setter.
 * The cookie jar is stored as given but returned as a clone. clone() starts from Object.clone and
 * then replaces those five fields with fresh clones, while the cookie jar reference stays shared
 * between copy and source.
 */
package unnamed;

import com.wp.host.StringDecoder;

public class ConnectionSettings implements Cloneable {
    private int timeout;
    private boolean keepAlive;
    private int readTimeout;
    private int connectTimeout;
    private int retryCount;
    private boolean strictMode;
    private String userAgent;
    /**
     * These five object settings are stored as clones made by their setters rather than as the
     * caller's instances.
     */
    private ChapterInfo connectionPool;
    private LabelInfo proxyConfig;
    private RecordInfo cacheControl;
    private Authenticator authenticator;
    private CookieJar cookieJar;
    private boolean followRedirects;
    private Dispatcher dispatcher;
    private boolean secure;

    public ConnectionSettings() {
    }

    public boolean isKeepAlive() {
        return this.keepAlive;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public boolean isStrictMode() {
        return this.strictMode;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public ChapterInfo getConnectionPool() {
        // Hands out a clone rather than the stored instance, so changes the caller makes to the
        // result are not made on the stored reference; a null field returns null.
        return this.connectionPool == null?null:(ChapterInfo)this.connectionPool.clone();
    }

    public void setConnectionPool(ChapterInfo connectionPool) {
        // A null argument is ignored and leaves any earlier value in place.
        if(connectionPool != null) {
            this.connectionPool = (ChapterInfo)connectionPool.clone();
        }

    }

    public LabelInfo getProxyConfig() {
        return this.proxyConfig == null?null:(LabelInfo)this.proxyConfig.clone();
    }

    public void setProxyConfig(LabelInfo proxyConfig) {
        if(proxyConfig != null) {
            this.proxyConfig = (LabelInfo)proxyConfig.clone();
        }

    }

    public RecordInfo getCacheControl() {
        return this.cacheControl == null?null:(RecordInfo)this.cacheControl.clone();
    }

    public void setCacheControl(RecordInfo cacheControl) {
        if(cacheControl != null) {
            this.cacheControl = (RecordInfo)cacheControl.clone();
        }

    }

    public Authenticator getAuthenticator() {
        return this.authenticator == null?null:(Authenticator)this.authenticator.clone();
    }

    public void setAuthenticator(Authenticator authenticator) {
        if(authenticator != null) {
            this.authenticator = (Authenticator)authenticator.clone();
        }

    }

    public CookieJar getCookieJar() {
        return this.cookieJar == null?null:(CookieJar)this.cookieJar.clone();
    }

    /**
     * Unlike the other object settings, the cookie jar is stored without cloning, although its
     * getter returns a clone.
     */
    public void setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public boolean isFollowRedirects() {
        return this.followRedirects;
    }

    public Dispatcher getDispatcher() {
        return this.dispatcher == null?null:(Dispatcher)this.dispatcher.clone();
    }

    public void setDispatcher(Dispatcher dispatcher) {
        if(dispatcher != null) {
            this.dispatcher = (Dispatcher)dispatcher.clone();
        }

    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public Object clone() {
        try {
            // Object.clone copies every field by reference, including the cookie jar, the strings
            // and all primitives; the steps below replace the five cloneable object fields.
            ConnectionSettings copy = (ConnectionSettings)super.clone();
            if(this.cacheControl != null) {
                // setCacheControl clones its argument again, so the copy receives a clone of a
                // clone; the same holds for the four setters below.
                copy.setCacheControl((RecordInfo)this.cacheControl.clone());
            }

            if(this.authenticator != null) {
                copy.setAuthenticator((Authenticator)this.authenticator.clone());
            }

            if(this.connectionPool != null) {
                copy.setConnectionPool((ChapterInfo)this.connectionPool.clone());
            }

            if(this.dispatcher != null) {
                copy.setDispatcher((Dispatcher)this.dispatcher.clone());
            }

            if(this.proxyConfig != null) {
                copy.setProxyConfig((LabelInfo)this.proxyConfig.clone());
            }

            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }

    public String toString() {
        // Only some fields appear in the summary, joined by decoded labels; object fields print
        // through their own toString, and null ones print as null.
        return StringDecoder.decryptLabel("") + this.retryCount + StringDecoder.decryptLabel("") + this.userAgent + '\'' + StringDecoder.decryptLabel("") + this.strictMode + StringDecoder.decryptLabel("") + this.readTimeout + StringDecoder.decryptLabel("") + this.connectionPool + StringDecoder.decryptLabel("") + this.proxyConfig + StringDecoder.decryptLabel("") + this.cacheControl + StringDecoder.decryptLabel("") + this.dispatcher + StringDecoder.decryptLabel("") + this.authenticator + StringDecoder.decryptLabel("") + this.keepAlive + StringDecoder.decryptLabel("") + this.cookieJar + '}';
    }
}
