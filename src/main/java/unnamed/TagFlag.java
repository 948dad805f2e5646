/*
 * Holds a tag and a flag that can be true, false or unset (null). getFlag reads unset as false.
 */
package unnamed;

import android.text.TextUtils;

class TagFlag {
    String tag;
    Boolean flag;

    void setTag(String tag) {
        this.tag = tag;
    }

    boolean getFlag() {
        return flag != null ? flag : false;
    }

    boolean isFlagSet() {
        return flag != null;
    }

    void setFlag(boolean flag) {
        this.flag = flag;
    }

    boolean matchesTag(String tag) {
        // A null or empty tag never matches, even if the stored tag is also empty.
        if (TextUtils.isEmpty(tag)) return false;
        return TextUtils.equals(this.tag, tag);
    }
}
