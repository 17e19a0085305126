/*
 * Checks the distribution screen as member 2001: its list of distributors and the summed income
 * shown at the top.
 */
package com.ixdelin.mobile.module.account.activities;

import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Distribution: the member's distributors and the income they brought.
 */
public class DistributionActivityTest extends AccountTestBase {

    @Test
    public void distributorsAndTheirTotalIncomeAreListed() throws Exception {
        signIn("2001");
        DistributionActivity a = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.distribution_list);
        // The total of +400.50 is the two rows' +320.50 and +80.00 added together.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("+400.50", ((TextView) a.findViewById(R.id.distribution_all)).getText().toString());
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("Bob", "+320.50", "Carol", "+80.00")));
    }
}
