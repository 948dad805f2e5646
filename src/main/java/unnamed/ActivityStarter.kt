/*
 * Launches an Activity of type T, with or without a request code, from a Fragment or a Context.
 * The reified T supplies T::class.java, and the extra pairs go to ActivityLauncher. The Fragment
 * variants call requireActivity, which throws IllegalStateException when the fragment is not
 * attached.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 *   ———————————————————————————————— 在 Fragment 中 ————————————————————————————————
 */
inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int,
                                                                   vararg pairs: Pair<String, Any?>)
        = startActivityForResult(ActivityLauncher.createIntent(requireActivity(), T::class.java, pairs), requestCode)

/**
 * Starts through the host activity's context via ActivityLauncher, not through the fragment
 * itself. The request-code variant above builds the Intent first, and then the fragment's own
 * member startActivityForResult(Intent, Int) is picked, because of its argument types.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg pairs: Pair<String, Any?>)
        = ActivityLauncher.startActivity(requireActivity(), T::class.java, pairs)

/**
 *   ———————————————————————————————— 在 Activity 中 ————————————————————————————————
 */
inline fun <reified T : Activity> Context.startActivity(vararg pairs: Pair<String, Any?>)
        = ActivityLauncher.startActivity(this, T::class.java, pairs)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int,
                                                                   vararg pairs: Pair<String, Any?>)
        = ActivityLauncher.startActivityForResult(this, T::class.java, requestCode, pairs)
