/*
 * Checks the layout-to-binding mapper that DataBindingUtil goes through. Each of the five binding
 * layouts, once inflated, must carry a root tag that maps back to its layout id and binds to its
 * own class. A second test covers the edge cases: a view with no tag, a tag from another layout,
 * an id that is not a layout, the multi-view overload, unknown tags, and names of binding variable
 * ids.
 */
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.alnonex.funnyquotes.BR;
import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.databinding.ActivityDisplayBinding;
import com.alnonex.funnyquotes.databinding.ActivityMainBinding;
import com.alnonex.funnyquotes.databinding.ActivityQuoteBinding;
import com.alnonex.funnyquotes.databinding.ActivitySplashBinding;
import com.alnonex.funnyquotes.databinding.ItemQuotesBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void eachLayoutBindsByItsRootTag() {
        // The two arrays are parallel, so layouts[i] must bind to bindings[i].
        int[] layouts = {R.layout.activity_splash, R.layout.activity_main, R.layout.activity_display,
                R.layout.activity_quote, R.layout.item_quotes};
        Class<?>[] bindings = {ActivitySplashBinding.class, ActivityMainBinding.class,
                ActivityDisplayBinding.class, ActivityQuoteBinding.class, ItemQuotesBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layouts[i], null);
            // bind uses this same getLayoutId, so a tag that mapped to 0 would make it throw.
            assertEquals(layouts[i], mapper.getLayoutId((String) root.getTag()));
            assertEquals(bindings[i], DataBindingUtil.bind(root).getClass());
        }
    }

    @Test
    public void mapperRulesHoldAsItsCommentsSay() {
        View view = new View(RuntimeEnvironment.getApplication());
        try {
            // A view with no tag must fail with a RuntimeException that is not an
            // IllegalArgumentException, so it stays distinct from the wrong-tag case below.
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("a null tag binds");
        } catch (IllegalArgumentException e) {
            fail("a null tag must throw RuntimeException, not IllegalArgumentException");
        } catch (RuntimeException expected) {
        }
        view.setTag("layout/activity_quote_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("a wrong tag binds");
        } catch (IllegalArgumentException expected) {
        }
        // R.id.lay is not a layout id, so the mapper returns null rather than throwing.
        assertNull(mapper.getDataBinder(null, view, R.id.lay));
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.activity_quote));

        assertEquals(0, mapper.getLayoutId(null));
        // Only the _0 suffix is known; another suffix of the same layout maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_quote_1"));

        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        assertEquals("handler", mapper.convertBrIdToString(BR.handler));
        assertNull(mapper.convertBrIdToString(-1));
        // Ids with no name, such as -1 and 2, give null.
        assertNull(mapper.convertBrIdToString(2));
    }
}
