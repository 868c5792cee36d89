/*
 * Robolectric tests that check this overlay's resources through one shared Resources object taken
 * from the test application. Each color and drawable field of R must resolve to an entry of the
 * same name in this package. The two letter-tile arrays must match each other position by
 * position.
 */
package overlay.nexamaospdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Reads the static id by reflection, so the null receiver is required. A resource from another
     * package, or one whose entry name differs from its field name, fails here.
     */
    private void assertNamed(Field field) throws IllegalAccessException {
        int id = field.getInt(null);
        assertEquals("overlay.nexamaospdialer", res.getResourcePackageName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
    }

    @Test
    public void everyColorResolvesUnderItsName() throws IllegalAccessException {
        for (Field field : R.color.class.getFields()) {
            assertNamed(field);
            res.getColor(field.getInt(null), null);
        }
        assertEquals(0xFFE04040, res.getColor(R.color.letter_tile_red_color, null));
        // Relies on color ids being consecutive with this entry last, so the next id should have
        // no color.
        int pastLast = R.color.voicemail_playback_seek_bar_yet_to_play + 1;
        assertThrows(Resources.NotFoundException.class, () -> res.getColor(pastLast, null));
    }

    @Test
    public void letterTileArraysListTheLightColorsAndTheirDarkTwins() {
        TypedArray light = res.obtainTypedArray(R.array.letter_tile_colors);
        TypedArray dark = res.obtainTypedArray(R.array.letter_tile_colors_dark);
        assertEquals(14, light.length());
        assertEquals(14, dark.length());
        for (int i = 0; i < 14; i++) {
            int lightId = light.getResourceId(i, 0);
            int darkId = dark.getResourceId(i, 0);
            // getResourceId yields 0 for an item that is not a reference, and getColor(0) then
            // throws.
            assertEquals(res.getColor(lightId, null), light.getColor(i, 0));
            assertEquals(res.getColor(darkId, null), dark.getColor(i, 0));
            // Pairs by index, so a light entry named x needs x_dark at the same position.
            assertEquals(res.getResourceEntryName(lightId) + "_dark", res.getResourceEntryName(darkId));
        }
        // After recycling, the arrays must not be read again.
        light.recycle();
        dark.recycle();
    }

    @Test
    public void everyDrawableLoads() throws IllegalAccessException {
        for (Field field : R.drawable.class.getFields()) {
            assertNamed(field);
            // Every drawable must inflate to a non-null object, not merely have an id.
            assertNotNull(res.getDrawable(field.getInt(null), null));
        }
    }
}
