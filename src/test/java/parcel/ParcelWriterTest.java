/*
 * Writes three fields with ids 1, 3 and 5, each holding its id times 11. It then rewinds the
 * parcel and checks that seekField finds the fields in order.
 */
package parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    @Test
    public void writtenFieldsAreFoundInOrderAndMissingOneIsNot() {
        Parcel p = Parcel.obtain();
        ParcelWriter w = new ParcelWriter(p);
        for (int id : new int[] {1, 3, 5}) {
            w.beginField(id);
            p.writeInt(id * 11);
        }
        w.closeField();
        p.setDataPosition(0);
        ParcelWriter r = new ParcelWriter(p);
        assertTrue(r.seekField(1));
        assertEquals(11, p.readInt());
        assertTrue(r.seekField(3));
        assertEquals(33, p.readInt());
        // Id 4 is missing and returns false, yet the following seek for 5 still succeeds, so a
        // miss must not move past the next field.
        assertFalse(r.seekField(4));
        assertTrue(r.seekField(5));
        assertEquals(55, p.readInt());
        // 7 lies past the last id.
        assertFalse(r.seekField(7));
        p.recycle();
    }
}
