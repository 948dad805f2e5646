package unnamed

import com.blankj.utilcode.util.EncryptUtils
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wp.host.StringDecoder

/**
 * The wallpaper server's endpoint paths and the wallpaper web pages' addresses.
 */
object WallPaperConfig {
    @JvmStatic
    fun getFallbackUrl(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getPolicyUrl(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getHelpUrl(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getCachePath(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getDownloadUrl(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getListUrl(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getSplashUrl(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getRegisterUrl(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getImagePath(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getAuthToken(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getSignKey(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getHostUrl(): String = StringDecoder.decryptLabel("")

    @JvmStatic
    fun getDataPath(): String = StringDecoder.decryptLabel("")

    /** Base address of the wallpaper web pages (purchase, source pages). */
    @JvmStatic
    fun resolveBaseUrl(): String = StringDecoder.decryptLabel("")

    /** A web page under the base address, for the wallpaper record when one is given. */
    @JvmStatic
    fun buildSourceUrl(path: String, record: WallPaperSourceBean.RecordsBean?): String {
        val url = resolveBaseUrl() + path
        return if (record == null) url else url + StringDecoder.decryptLabel("") + record.id
    }

    /** A web page under the base address, carrying the hash of its own address. */
    @JvmStatic
    fun buildHashedUrl(path: String): String {
        val url = resolveBaseUrl() + path
        return url + StringDecoder.decryptLabel("") + url.hashCode()
    }

    /** A web page under the base address, signed with the MD5 of its address. */
    @JvmStatic
    fun buildSignedUrl(path: String): String {
        val url = resolveBaseUrl() + path
        return url + StringDecoder.decryptLabel("") + EncryptUtils.encryptMD5ToString(url)
    }

    /** Ads on the wallpaper pages run only outside the restricted flow. */
    @JvmStatic
    fun isAvailable(): Boolean = !FlowState.isActive()
}
