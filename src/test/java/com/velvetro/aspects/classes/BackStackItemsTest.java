package com.velvetro.aspects.classes;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A back stack travels through a Parcel and leaves it where the next value starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BackStackItemsTest {

    @Test
    public void dataWrittenAfterAStackWithNoLastTransactionReadsBack() {
        Parcel parcel = Parcel.obtain();
        new BackStackItems().writeToParcel(parcel, 0);
        parcel.writeInt(42);
        parcel.setDataPosition(0);

        new BackStackItems(parcel, getClass().getClassLoader());
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }
}
