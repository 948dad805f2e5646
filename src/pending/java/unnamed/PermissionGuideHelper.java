/*
 * Walks the user through granting a list of AutoPermission entries shown by a RecyclerView adapter
 * in a Fragment. A start method stores the entry as pendingPermission, opens a settings screen
 * (the type's own intent, the app settings on EMUI, or a fallback intent) and shows
 * PermissionGuideActivity over it. When the user comes back, confirmThenGuide checks the state
 * and, unless already resolved, asks in a dialog; the buttons write a preference flag, update the
 * list entry, record the result and clear pendingPermission. refreshGrantStates rechecks every
 * entry and runs onAllDone once none is left.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.fenberen.ringshow.accessibilitysuper.util.SpHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AppContextHolder;
import com.test.rommatch.util.RomMatcher;
import com.test.rommatch.util.RomShell;
import com.wp.host.StringDecoder;

import java.util.ArrayList;

public class PermissionGuideHelper {

    /**
     * Taken once from the fragment at construction and used for the dialog and the state checks.
     */
    private Activity activity;
    /**
     * The entry whose settings screen was last opened; the start methods set it, the dialog
     * handlers clear it, and null means no step is waiting for an answer.
     */
    private AutoPermission pendingPermission;
    private RecyclerView.Adapter adapter;
    private Fragment fragment;
    /**
     * Run by refreshGrantStates when a recheck finds no ungranted entry.
     */
    private Runnable onAllDone;

    public PermissionGuideHelper(RecyclerView.Adapter adapter, Fragment fragment, Runnable onAllDone) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.onAllDone = onAllDone;
        // Fragment.getActivity() returns null if the fragment is not attached yet, so the helper
        // should be built after attachment.
        this.activity = fragment.getActivity();
    }

    /**
     * Requires pendingPermission to be non-null, since its type supplies the permission name
     * placed in the message.
     */
    private void showConfirmDialog(ArrayList<AutoPermission> arrayList, Runnable onDialogConfirm) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(StringDecoder.decode("") + AppContextHolder.getPermissionName(pendingPermission.getType())
                + StringDecoder.decode(""));
        dialog.setPositiveButton(StringDecoder.decode(""),
                (dialogInterface, which) -> onPositiveClick(arrayList, onDialogConfirm, dialogInterface, which));
        dialog.setNegativeButton(StringDecoder.decode(""),
                (dialogInterface, which) -> onNegativeClick(dialogInterface, which));
        dialog.show();

    }

    @SensorsDataInstrumented
    private void onNegativeClick(DialogInterface dialogInterface, int which) {
        // An answer arriving with nothing pending is only reported to the tracker and changes no
        // state.
        if (pendingPermission == null) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            return;
        }
        // Declining stores false for the type, records the result from the entry's current status
        // (1 counts as granted) and clears the pending step.
        setPermissionEnabled(pendingPermission.getType(), false);
        RomShell.recordPermissionResult(pendingPermission.getType(), pendingPermission.getStatus() == 1);
        pendingPermission = null;
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    /**
     * Opens an explicit settings component with this app's package name as an extra; any exception
     * from building or launching it falls back to the generic intent, whose own launch is not
     * guarded.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the target screen start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringDecoder.decode("")
                    , StringDecoder.decode(""));
            intent.setComponent(comp);
            intent.putExtra(StringDecoder.decode(""),
                    AppContextHolder.getInstance().getContext().getPackageName());
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.startActivity(AppContextHolder.getInstance().getFallbackIntent());
        }
    }

    /**
     * Maps each of the types 1, 3, 31, 32 and 100 to its own boolean preference; any other type
     * writes nothing. Static, it reads the context from AppContextHolder and needs no helper
     * instance.
     */
    public static void setPermissionEnabled(int permissionType, boolean enable) {
        switch (permissionType){
            case 3:
                SpHelper.getInstance(AppContextHolder.getInstance().getContext()).putBoolean(StringDecoder.decode(""),
                        enable);
                break;
            case 1:
                SpHelper.getInstance(AppContextHolder.getInstance().getContext()).putBoolean(StringDecoder.decode(""),
                        enable);
                break;
            case 100:
                SpHelper.getInstance(AppContextHolder.getInstance().getContext()).putBoolean(StringDecoder.decode(""),
                        enable);
                break;
            case 31:
                SpHelper.getInstance(AppContextHolder.getInstance().getContext()).putBoolean(StringDecoder.decode(""),
                        enable);
                break;
            case 32:
                SpHelper.getInstance(AppContextHolder.getInstance().getContext()).putBoolean(StringDecoder.decode(""),
                        enable);
                break;
            default:break;
        }
    }

    @SensorsDataInstrumented
    private void onPositiveClick(ArrayList arrayList, Runnable onDialogConfirm, DialogInterface dialogInterface, int which) {
        if (pendingPermission == null) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            return;
        }
        setPermissionEnabled(pendingPermission.getType(), true);

        // mark the matching list entry as granted
        if (pendingPermission.getType() == 1) {
            for (Object obj : arrayList) {
                AutoPermission permission = (AutoPermission) obj;
                if (permission.getType() == 1) {
                    permission.setStatus(1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (pendingPermission.getType() == 3) {
            for (Object obj2 : arrayList) {
                AutoPermission permission = (AutoPermission) obj2;
                if (permission.getType() == 3) {
                    permission.setStatus(1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (pendingPermission.getType() == 31) {
            for (Object obj3 : arrayList) {
                AutoPermission permission = (AutoPermission) obj3;
                if (permission.getType() == 31) {
                    permission.setStatus(1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (pendingPermission.getType() == 32) {
            for (Object obj4 : arrayList) {
                AutoPermission permission = (AutoPermission) obj4;
                if (permission.getType() == 32) {
                    permission.setStatus(1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (pendingPermission.getType() == 100) {
            for (Object obj5 : arrayList) {
                AutoPermission permission = (AutoPermission) obj5;
                if (permission.getType() == 100) {
                    permission.setStatus(1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // If pendingPermission is the same object as the list entry just updated, its status is
        // now 1 and true is recorded; e.g. a type 31 entry at status 3 becomes 1 and is reported
        // granted. A separate object keeps its old status.
        boolean isGranted = pendingPermission.getStatus() == 1;
        RomShell.recordPermissionResult(pendingPermission.getType(), isGranted);
        pendingPermission = null;
        // The pending step is cleared before the callback runs, so a callback that starts the next
        // guide sets a fresh pendingPermission that is not wiped afterwards.
        onDialogConfirm.run();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    /**
     * Starts the guide without looking at the entry's status, unlike startGuideIfPending; the
     * guide-active flag is set before anything is launched.
     */
    public void startGuide(AutoPermission permission) {
        AppContextHolder.setGuideActive(true);
        pendingPermission = permission;

        Intent intent = AppContextHolder.getInstance().getPermissionIntent(permission.getType());
        if (intent != null) {
            try {
                fragment.startActivity(intent);
            } catch (Exception e) {
                // A failing type-specific intent falls back to the generic one; that fallback
                // launch is not itself caught.
                fragment.startActivity(AppContextHolder.getInstance().getFallbackIntent());
            }
        } else if (RomMatcher.isEmui()) {
            openAppSettings();
        } else {
            fragment.startActivity(AppContextHolder.getInstance().getFallbackIntent());
        }
        // The guide overlay is shown after whichever settings screen was launched, including the
        // fallback.
        PermissionGuideActivity.show(permission.getType(), fragment.getActivity());
    }

    /**
     * Relies on each entry's isGranted(); an empty list returns true.
     */
    public boolean areAllGranted(ArrayList<AutoPermission> permissions) {
        for (AutoPermission permission : permissions) {
            if (!permission.isGranted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null list gives false. A list of exactly one entry is always guided through startGuide,
     * even if already granted; otherwise the first entry whose status is not 1 is guided, e.g.
     * [granted, pending] starts the second and returns true. False means every entry had status 1
     * or the list was empty.
     */
    public boolean startFirstPendingGuide(ArrayList<AutoPermission> arrayList) {
        if (null == arrayList) return false;
        for (AutoPermission permission : arrayList) {
            if (arrayList.size() == 1) {
                startGuide(permission);
                return true;
            } else if (permission.getStatus() != 1) {
                startGuideIfPending(permission);
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the guide active even when the entry already has status 1 and nothing is launched.
     */
    public void startGuideIfPending(AutoPermission permission) {
        AppContextHolder.setGuideActive(true);
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (permission.getStatus() != 1) {
            pendingPermission = permission;

            Intent intent = AppContextHolder.getInstance().getPermissionIntent(permission.getType());
            if (intent != null) {
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.startActivity(AppContextHolder.getInstance().getFallbackIntent());
                }
            } else if (RomMatcher.isEmui()) {
                openAppSettings();
            } else {
                fragment.startActivity(AppContextHolder.getInstance().getFallbackIntent());
            }
            PermissionGuideActivity.show(permission.getType(), fragment.getActivity());
        }
    }

    /**
     * Meant for when the user returns from settings; it does nothing unless a step is pending. A
     * state of 3 from the check records the result and skips the dialog, and pendingPermission
     * then stays set.
     */
    public void confirmThenGuide(ArrayList<AutoPermission> permissions, Runnable onComplete) {
        if (pendingPermission != null) {
            int state = PermissionChecker2.resolvePermissionState(activity, pendingPermission.getType(), 2);
            if (state == 3) {
                RomShell.recordPermissionResult(pendingPermission.getType(), pendingPermission.getStatus() == 1);
                return;
            }
            showConfirmDialog(permissions, onComplete);
        }
    }

    /**
     * Rechecks every entry, rewrites its status and returns how many are still ungranted; e.g.
     * three entries of which one checks as state 3 return 2.
     */
    public int refreshGrantStates(ArrayList<AutoPermission> permissions) {
        int unGrantedCount = 0;
        for (AutoPermission permission : permissions) {
            int state = PermissionChecker2.resolvePermissionState(activity, permission.getType(), 1);
            // state 3 marks the entry as granted (status 1), anything else as pending (status 3)
            if (state == 3) {
                permission.setStatus(1);
            } else {
                unGrantedCount++;
                permission.setStatus(3);
            }
        }
        // An empty list also counts zero, so onAllDone runs; it runs before the adapter is
        // refreshed.
        if (unGrantedCount == 0) {
            onAllDone.run();
        }
        adapter.notifyDataSetChanged();
        return unGrantedCount;
    }

    public AutoPermission getPendingPermission() {
        return pendingPermission;
    }
}
