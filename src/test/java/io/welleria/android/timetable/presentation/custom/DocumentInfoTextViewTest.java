package io.welleria.android.timetable.presentation.custom;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.welleria.android.timetable.R;

/**
 * How passenger rows show a document: the label, then the number hidden but for its last two
 * characters when masking is asked for (spaces kept), or in full.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentInfoTextViewTest {

    private final DocumentInfoTextView view = new DocumentInfoTextView(RuntimeEnvironment.getApplication());
    private final String label = RuntimeEnvironment.getApplication().getString(R.string.snils);

    @Test
    public void maskedNumberKeepsSpacesAndLastTwoCharacters() {
        view.setDocumentInfo(R.string.snils, "45 06 123456", true);
        assertEquals(label + " ** ** ****56", view.getText().toString());
    }

    @Test
    public void unmaskedOrShortNumberIsShownAsItIs() {
        view.setDocumentInfo(R.string.snils, "45 06 123456", false);
        assertEquals(label + " 45 06 123456", view.getText().toString());
        view.setDocumentInfo(R.string.snils, "12", true);
        assertEquals(label + " 12", view.getText().toString());
    }
}
