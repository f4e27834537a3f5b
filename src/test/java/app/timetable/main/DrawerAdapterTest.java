/*
 * Puts a DrawerAdapter into a RecyclerView built on the themed application, then creates and binds
 * view holders by hand instead of through a layout pass. Counts, footer text and checked state are
 * read straight from those holders.
 */
package app.timetable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.welleria.android.timetable.R;
import kotlin.Unit;

/**
 * The drawer list: a header, one row per item and a footer with the version; only the selected
 * item is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawerAdapterTest {

    @Test
    public void rowsAreHeaderItemsAndFooterAndOnlyTheSelectedItemIsChecked() {
        Application app = RuntimeEnvironment.getApplication();
        // The recycler takes app as its context, so rows created against it use MainTheme.
        app.setTheme(R.style.MainTheme);
        // The Kotlin callback has to return Unit.INSTANCE; no click is made in this test.
        DrawerAdapter adapter = new DrawerAdapter(item -> Unit.INSTANCE);
        RecyclerView recycler = new RecyclerView(app);
        recycler.setLayoutParams(new FrameLayout.LayoutParams(400, 4000));
        recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(app));
        recycler.setAdapter(adapter);

        adapter.setItems(Arrays.asList(DrawerItem.values()), "1.2.3");
        // The header and the footer add one row each, so N items give N + 2 rows.
        assertEquals(DrawerItem.values().length + 2, adapter.getItemCount());

        RecyclerView.ViewHolder footer = adapter.createViewHolder(recycler,
                adapter.getItemViewType(adapter.getItemCount() - 1));
        adapter.bindViewHolder(footer, adapter.getItemCount() - 1);
        assertEquals(app.getString(R.string.menuVersion, "1.2.3"),
                ((TextView) footer.itemView.findViewById(R.id.drawerVersion)).getText().toString());

        // With the header at position 0, position 6 holds the sixth item, which the assertion
        // below expects to be NEWS.
        RecyclerView.ViewHolder news = adapter.createViewHolder(recycler, adapter.getItemViewType(6));
        adapter.bindViewHolder(news, 6);
        CheckedTextView title = news.itemView.findViewById(R.id.drawerItemTitle);
        assertEquals(app.getString(DrawerItem.NEWS.getTitle()), title.getText().toString());
        assertFalse(title.isChecked());

        adapter.setSelectedItem(DrawerItem.NEWS);
        // This holder was bound outside any layout pass, so it shows the new selection only once
        // it is bound again.
        adapter.bindViewHolder(news, 6);
        assertTrue(title.isChecked());
    }
}
