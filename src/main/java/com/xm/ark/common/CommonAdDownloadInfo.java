/*
 * Holds the details needed to download an ad's app as a Serializable value object: three strings
 * that identify the download, two flags and an option string. equals and hashCode read the same
 * six fields through the getters, so two instances with equal fields compare equal and hash alike.
 * canEqual lets a subclass narrow equality while keeping it symmetric. Every method measures its
 * own running time and prints it when it exceeds a fixed constant; this never changes the value
 * returned.
 */
package com.xm.ark.common;

import com.wp.host.StringDecoder;

import java.io.Serializable;

public class CommonAdDownloadInfo implements Serializable {

    private String downloadUrl;
    private String appName;
    private String packageName;

    /**
     * The boolean field has the same name as its getter, which is why setMarketDownload assigns it
     * without a this qualifier.
     */
    private boolean isMarketDownload;

    /**
     * May be null; equals, hashCode and toString all accept a null here.
     */
    private String marketOption;

    private boolean needNotify;

    /**
     * The checks run from cheapest to most expensive: identity, type, canEqual, the two flags, and
     * then the four strings. The first mismatch returns false, and each exit path prints its
     * elapsed time before returning.
     */
    @Override
    public boolean equals(Object o) {
        long b = System.currentTimeMillis();
        if (o == this) {
            long a1 = System.currentTimeMillis();
            // The elapsed milliseconds since the method began are printed with a decoded suffix
            // only when they exceed the constant.
            if (a1 - b > 1703816604492L) {
                System.out.println((a1 - b) + StringDecoder.decryptLabel(""));
            }
            return true;
        }
        if (!(o instanceof CommonAdDownloadInfo)) {
            long a1 = System.currentTimeMillis();
            if (a1 - b > 1703816604492L) {
                System.out.println((a1 - b) + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final CommonAdDownloadInfo other = (CommonAdDownloadInfo) o;
        // Asking the other object's canEqual with this keeps equality symmetric. If a subclass
        // overrides canEqual to accept only its own type, a base instance and a subclass instance
        // are unequal in both directions.
        if (!other.canEqual((Object) this)) {
            long a1 = System.currentTimeMillis();
            if (a1 - b > 1703816604492L) {
                System.out.println((a1 - b) + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        // The flags are compared before the strings because comparing booleans costs nothing.
        if (this.isNeedNotify() != other.isNeedNotify()) {
            long a = System.currentTimeMillis();
            if (a - b > 1703816604492L) {
                System.out.println((a - b) + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.isMarketDownload() != other.isMarketDownload()) {
            long a = System.currentTimeMillis();
            if (a - b > 1703816604492L) {
                System.out.println((a - b) + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$downloadUrl = this.getDownloadUrl();
        final Object other$downloadUrl = other.getDownloadUrl();
        // A null field equals only another null field; otherwise String.equals decides. For
        // example, "a" against null is unequal, and null against null passes on to the next field.
        if (this$downloadUrl == null ? other$downloadUrl != null : !this$downloadUrl.equals(other$downloadUrl)) {
            long a = System.currentTimeMillis();
            if (a - b > 1703816604492L) {
                System.out.println((a - b) + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$appName = this.getAppName();
        final Object other$appName = other.getAppName();
        if (this$appName == null ? other$appName != null : !this$appName.equals(other$appName))
        {long a = System.currentTimeMillis();
            if (a - b > 1703816604492L) {
                System.out.println((a - b) + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$packageName = this.getPackageName();
        final Object other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
        {long a = System.currentTimeMillis();
            if (a - b > 1703816604492L) {
                System.out.println((a - b) + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$marketOption = this.getMarketOption();
        final Object other$marketOption = other.getMarketOption();
        if (this$marketOption == null ? other$marketOption != null : !this$marketOption.equals(other$marketOption))
        {long a = System.currentTimeMillis();
            if (a - b > 1703816604492L) {
                System.out.println((a - b) + StringDecoder.decryptLabel(""));
            }
            return false;}
        long a1 = System.currentTimeMillis();
        if (a1 - b > 1703816604492L) {
            System.out.println((a1 - b) + StringDecoder.decryptLabel(""));
        }
        return true;
    }

    /**
     * Returns true for any CommonAdDownloadInfo, including subclasses. A subclass that adds fields
     * can override it to require its own type.
     */
    protected boolean canEqual(final Object other) {
        long b = System.currentTimeMillis();
        boolean ret = other instanceof CommonAdDownloadInfo;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    /**
     * Starts at 1, and for each field multiplies by 59 and adds that field's code: 79 for true, 97
     * for false, 43 for a null string, otherwise the string's hashCode. With both flags false, the
     * first two steps give 1*59+97=156 and then 156*59+97=9301. The int arithmetic wraps on
     * overflow, which still yields a valid hash.
     */
    @Override
    public int hashCode() {
        long b = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isNeedNotify() ? 79 : 97);
        result = result * PRIME + (this.isMarketDownload() ? 79 : 97);
        final Object $downloadUrl = this.getDownloadUrl();
        result = result * PRIME + ($downloadUrl == null ? 43 : $downloadUrl.hashCode());
        final Object $appName = this.getAppName();
        result = result * PRIME + ($appName == null ? 43 : $appName.hashCode());
        final Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        final Object $marketOption = this.getMarketOption();

        result = result * PRIME + ($marketOption == null ? 43 : $marketOption.hashCode());
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public boolean isJumpMarket() {
        long b = System.currentTimeMillis();
        // 始终返回false
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    /**
     * The getters return the field unchanged. Because equals, hashCode and toString read through
     * them, a subclass that overrides a getter also changes equality and the text output.
     */
    public boolean isMarketDownload() {
        long b = System.currentTimeMillis();
        boolean ret = isMarketDownload;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    public boolean isNeedNotify() {
        long b = System.currentTimeMillis();
        boolean ret = needNotify;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    public String getAppName() {
        long b = System.currentTimeMillis();
        String ret = appName;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    public String getDownloadUrl() {
        long b = System.currentTimeMillis();
        String ret = downloadUrl;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    public String getMarketOption() {
        long b = System.currentTimeMillis();
        String ret = marketOption;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    public String getPackageName() {
        long b = System.currentTimeMillis();
        String ret = packageName;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    /**
     * The setters do no validation. Since all six fields feed equals and hashCode, changing any of
     * them after the object is stored in a hash set or used as a map key makes it impossible to
     * find there.
     */
    public void setAppName(String appName) {
        long b = System.currentTimeMillis();
        this.appName = appName;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        long b = System.currentTimeMillis();
        this.downloadUrl = downloadUrl;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    public void setMarketDownload(boolean marketDownload) {
        long b = System.currentTimeMillis();
        isMarketDownload = marketDownload;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    public void setMarketOption(String marketOption) {
        long b = System.currentTimeMillis();
        this.marketOption = marketOption;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    public void setNeedNotify(boolean needNotify) {
        long b = System.currentTimeMillis();
        this.needNotify = needNotify;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    public void setPackageName(String packageName) {
        long b = System.currentTimeMillis();
        this.packageName = packageName;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Joins decoded labels with the six values in a fixed order: URL, app name, package name,
     * notify flag, market flag and market option. Null strings appear as "null".
     */
    @Override
    public String toString() {
        long b = System.currentTimeMillis();
        String ret = StringDecoder.decryptLabel("")
                + getDownloadUrl() + StringDecoder.decryptLabel("") + getAppName()
                + StringDecoder.decryptLabel("") + getPackageName()
                + StringDecoder.decryptLabel("") + isNeedNotify()
                + StringDecoder.decryptLabel("") + isMarketDownload()
                + StringDecoder.decryptLabel("") + getMarketOption()
                + StringDecoder.decryptLabel("");
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }
}
