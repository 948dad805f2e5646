/*
 * Checks that launch handlers linked with setNext pass data that is not their own action to the
 * next handler. It also checks that doLaunch returns false once the chain ends with no handler
 * that takes the data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchHandlersTest {
    @Test
    public void handlersPassOnJsonThatIsNotTheirAction() {
        List<String> reached = new ArrayList<>();
        ActionHandler chain = new WithdrawActionHandler();
        ActionHandler dialog = new DialogJsonHandler();
        ActionHandler main = new MainActivityOpener();
        chain.setNext(dialog);
        dialog.setNext(main);
        // The last handler records each string that reaches it and claims it by returning true, so
        // reached counts the inputs the three real handlers passed on.
        main.setNext(new ActionHandler() {
            @Override
            public boolean handle(Context context, String data) {
                reached.add(data);
                return true;
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(chain.doLaunch(context, "{\"x\":{\"y\":1}}"));
        assertTrue(chain.doLaunch(context, "not json"));
        assertEquals(2, reached.size());
        // Unlinking the recorder leaves main as the last link, so the empty object is claimed by
        // no handler and doLaunch returns false.
        main.setNext(null);
        assertFalse(chain.doLaunch(context, "{}"));
    }
}
