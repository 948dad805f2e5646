// Stand-in for FreeReflection (me.weishu:free_reflection, served only from JitPack): it lifts
// Android's hidden-API restrictions, which a JVM host does not have, so there is nothing to lift.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    public static int unseal(Context context) {
        return 0;
    }
}
