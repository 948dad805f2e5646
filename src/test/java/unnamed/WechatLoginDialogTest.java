/*
 * Checks that the WeChat login dialog reports a result only after the user agrees. A tap on the
 * login row with the agreement box unticked reports nothing, while the agree button reports true
 * and closes the dialog. FlowState's flag is turned on for the test and back off in a finally
 * block, so other tests see it off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.tools.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginDialogTest {
    @Test
    public void loginNeedsTheAgreementTicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowState.setFlag(true);
        try {
            List<Boolean> results = new ArrayList<>();
            WechatLoginDialog dialog = new WechatLoginDialog(activity);
            dialog.setDismissListener(ok -> {
                results.add(ok);
                return Unit.INSTANCE;
            });
            dialog.show();
            CheckBox checkbox = dialog.findViewById(R.id.checkbox);
            assertFalse(checkbox.isChecked());
            dialog.findViewById(R.id.ll_login).performClick();
            // With the checkbox unticked, the login tap does not reach the dismiss listener.
            assertTrue(results.isEmpty());
            assertNotNull(dialog.findViewById(R.id.tv_agree));
            dialog.findViewById(R.id.tv_agree).performClick();
            // The agree tap reports exactly one true to the listener.
            assertEquals(List.of(true), results);
            assertFalse(dialog.isShowing());
        } finally {
            FlowState.setFlag(false);
        }
    }
}
