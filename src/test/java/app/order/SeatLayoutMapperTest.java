/*
 * Checks how SeatLayoutMapper turns a car scheme's seats, the numbers of the free seats, an
 * express class and a price into seat view data. Each test builds seats with the seat helper,
 * calls buildSeats once and reads the results by index in the same order as the input seats. The
 * test then asserts what each seat allows, shows and draws: whether it can be clicked, its title,
 * its price and its image.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.express2.ExpressSeatViewData;
import app.share.ResourceProvider;
import io.welleria.android.timetable.R;
import io.welleria.android.timetable.data.entity.CarScheme;
import rail.ticket.ExpressClass;

/**
 * The seat map rules of express booking: which seats of a car scheme can be chosen, what they
 * show and how they are drawn, in the standard classes and in business class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeatLayoutMapperTest {

    /**
     * ResourceProvider wraps the Robolectric application, so these tests need the Robolectric
     * runner and configuration declared on the class.
     */
    private final SeatLayoutMapper mapper =
            new SeatLayoutMapper(new ResourceProvider(RuntimeEnvironment.getApplication()));

    /**
     * Height is the constructor's first argument and width its fifth, so the helper takes them in
     * a different order.
     */
    private static CarScheme.Seat seat(String title, int width, int height) {
        // Every seat sits at 10, 20, and the first test reads these back as getX and getY.
        return new CarScheme.Seat(height, false, 0, title, width, 10, 20);
    }

    @Test
    public void freeSeatIsClickableWithNumberAndPriceTakenSeatIsNot() {
        // The free list holds only 1, so seat "1" is free and seat "2" is taken.
        List<ExpressSeatViewData> seats = mapper.buildSeats(
                Arrays.asList(seat("1", 40, 40), seat("2", 40, 40)),
                Arrays.asList(1), ExpressClass.CLASS_2, new BigDecimal("2300"));

        ExpressSeatViewData free = seats.get(0);
        assertTrue(free.getEnableClickListener());
        assertEquals("1", free.getTitle());
        // The price 2300 is shown as "2300 ₽", with no decimals.
        assertEquals("2300 ₽", free.getPrice());
        assertEquals(ExpressClass.CLASS_2.getClassImageResId(), free.getImageResId());
        assertEquals(10, free.getX());
        assertEquals(20, free.getY());

        ExpressSeatViewData taken = seats.get(1);
        assertFalse(taken.getEnableClickListener());
        // A taken seat shows no title and no price, and it uses the class's disabled image.
        assertEquals("", taken.getTitle());
        assertEquals("", taken.getPrice());
        assertEquals(ExpressClass.CLASS_2.getClassDisabledImageResId(), taken.getImageResId());
    }

    @Test
    public void businessClassShowsNoPriceAndOnlyBusinessSeatsCount() {
        // Both seats are free. Only "3-business" is flagged as a business seat, and its title
        // drops the suffix and reads "3".
        List<ExpressSeatViewData> seats = mapper.buildSeats(
                Arrays.asList(seat("3-business", 80, 60), seat("4", 40, 40)),
                Arrays.asList(3, 4), ExpressClass.CLASS_BIZ, new BigDecimal("6200"));

        ExpressSeatViewData business = seats.get(0);
        assertTrue(business.getEnableClickListener());
        assertTrue(business.isBusinessSeatInBusiness());
        assertEquals("3", business.getTitle());
        assertEquals("", business.getPrice());

        ExpressSeatViewData plain = seats.get(1);
        assertFalse(plain.isBusinessSeatInBusiness());
        // In business class the plain seat shows no price either.
        assertEquals("", plain.getPrice());
    }

    @Test
    public void fixedElementsGetTheirOwnImagesAndAreNotChosen() {
        // No title here is "1", so the free list matches none of these fixed elements.
        List<ExpressSeatViewData> seats = mapper.buildSeats(
                Arrays.asList(seat("wc", 40, 92), seat("disabled", 60, 40), seat("Rectangle", 10, 10)),
                Arrays.asList(1), ExpressClass.CLASS_3, new BigDecimal("1500"));

        assertEquals(R.drawable.ic_wc_92, seats.get(0).getImageResId());
        // Here the wider-than-tall 60×40 element gets ic_disabled_h, and the 40×92 WC gets
        // ic_wc_92.
        assertEquals(R.drawable.ic_disabled_h, seats.get(1).getImageResId());
        // An image id of 0 means that no drawable is set for the Rectangle element.
        assertEquals(0, seats.get(2).getImageResId());
        for (ExpressSeatViewData s : seats) {
            assertFalse(s.getEnableClickListener());
            assertEquals("", s.getTitle());
        }
    }
}
