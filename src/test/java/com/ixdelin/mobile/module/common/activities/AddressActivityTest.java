package com.ixdelin.mobile.module.common.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's addresses listed, chosen, deleted and added or edited with the
 * region wheels, against the stand-in; then the default-address and region rules.
 */
public class AddressActivityTest extends StandInTest {

    /**
     * Adds an address row for the member and returns the id the store assigned, as a string, the
     * form that signIn extras and Address.setId take in these tests.
     */
    private String address(String memberId, String name, int zoneCode) {
        return server.store.add("addresses", Store.obj("memId", memberId, "name", name, "tel", "13800000009",
                "street", "1 Garden Road", "zoneCode", zoneCode)).get("id").getAsString();
    }

    private AddressActivity openList(Intent intent) throws InterruptedException {
        final AddressActivity a = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        // A hidden progress layout marks the end of the address fetch, so rows are read only after
        // it.
        waitFor(() -> a.progressLayout.getVisibility() != android.view.View.VISIBLE);
        return a;
    }

    @Test
    public void listsChoosesAndDeletesTheMembersAddresses() throws Exception {
        // Member 2002 gets two addresses and member 2001 one, which must not appear in 2002's
        // list; Work becomes the default through the signed-in account.
        String home = address("2002", "Home", 440305);
        String work = address("2002", "Work", 110105);
        address("2001", "Not Bob's", 110105);
        signIn("2002", "defaultAddressId", work);

        AddressActivity list = openList(new Intent());
        ListView rows = (ListView) list.findViewById(IdRes.address_list);
        // A count of 2 shows that the other member's address was left out.
        assertEquals(2, rows.getAdapter().getCount());
        // populateItems lays out the rows so getChildAt returns real row views.
        shadowOf(rows).populateItems();
        TextView first = (TextView) rows.getChildAt(0).findViewById(IdRes.address_street);
        TextView second = (TextView) rows.getChildAt(1).findViewById(IdRes.address_street);
        // The street line puts province, city and district, resolved from the zone code, before a
        // dash and the street. For 110105 the list repeats Beijing as province and city, and the
        // default row also carries the Default marker.
        assertEquals("Guangdong Shenzhen Nanshan-1 Garden Road", first.getText().toString());
        assertEquals(" Default Beijing Beijing Chaoyang-1 Garden Road", second.getText().toString());

        // a long press deletes, on the server too
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete finishes asynchronously, so the test waits on the activity's own list before
        // checking that the store lost the row.
        waitFor(() -> list.addresses.size() == 1);
        assertNull(server.store.get("addresses", home));
        assertEquals(work, list.addresses.get(0).getId());

        // in choose mode a tap returns the address
        AddressActivity choose = openList(new Intent().putExtra("intent_choose_key", true));
        ListView chooseRows = (ListView) choose.findViewById(IdRes.address_list);
        shadowOf(chooseRows).performItemClick(0);
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("Work", ((Address) result.getSerializableExtra("intent_address_key")).getName());
    }

    /**
     * Opens the editor with name, mobile and street filled but no region, so confirm stays
     * disabled until a region is picked.
     */
    private AddAddressActivity fill(Intent intent) {
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        ((EditText) a.findViewById(IdRes.add_address_name)).setText("Alice");
        ((EditText) a.findViewById(IdRes.add_address_tel)).setText("13800000001");
        ((EditText) a.findViewById(IdRes.add_address_street)).setText("2 Bay Road");
        return a;
    }

    /** Opens the region dialog, turns the wheels to the given rows and confirms. */
    private void pickRegion(AddAddressActivity a, int province, int city, int district) {
        a.findViewById(IdRes.address_chose).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(IdRes.provinceView)).setCurrentItem(province);
        ((WheelView) dialog.findViewById(IdRes.cityView)).setCurrentItem(city);
        ((WheelView) dialog.findViewById(IdRes.districtView)).setCurrentItem(district);
        // Done copies the wheel selection into the editor's label and zone code.
        dialog.findViewById(IdRes.done).performClick();
    }

    @Test
    public void addsAnAddressWithTheRegionWheelsAsTheNewDefault() throws Exception {
        signIn("2001");
        AddAddressActivity a = fill(new Intent());
        Button confirm = (Button) a.findViewById(IdRes.add_address_confirm);
        assertFalse("no region yet", confirm.isEnabled());
        // Rows 2, 1 and 1 are Guangdong, Shenzhen and Nanshan, whose zone code 440305 is checked
        // in the store below.
        pickRegion(a, 2, 1, 1);
        assertEquals("Guangdong-Shenzhen-Nanshan", ((TextView) a.findViewById(IdRes.address)).getText().toString());
        assertTrue(confirm.isEnabled());
        ((Switch) a.findViewById(IdRes.default_switch)).setChecked(true);
        confirm.performClick();
        // The activity finishes only after the save reply, so the stored row can be looked up by
        // member and name right after.
        waitFor(a::isFinishing);

        JsonObject saved = server.store.first("addresses", Store.obj("memId", "2001", "name", "Alice"));
        assertEquals(440305, saved.get("zoneCode").getAsInt());
        String id = saved.get("id").getAsString();
        // The switch made the new id the member's default both on the server and in the account
        // the app keeps.
        assertEquals(id, server.store.get("members", "2001").get("defaultAddressId").getAsString());
        assertEquals(id, AccountManager.getInstance().getDefaultAddressId(app));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void turningTheDefaultOffClearsItAndAnUnchangedDefaultIsNotSent() throws Exception {
        String id = address("2001", "Office", 310115);
        server.store.update("members", "2001", Store.obj("defaultAddressId", Integer.parseInt(id)));
        signIn("2001", "defaultAddressId", id);
        Address office = new Address();
        office.setId(id);
        office.setName("Office");
        office.setTel("13800000001");
        office.setStreet("3 River Road");
        office.setZoneCode(310115);

        // edited but still the default: only the address is sent
        AddAddressActivity keep = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent().putExtra("intent_address_key", office)).setup().get();
        // The switch starts on because the edited address's id equals the account's default id.
        assertTrue(((Switch) keep.findViewById(IdRes.default_switch)).isChecked());
        keep.findViewById(IdRes.add_address_confirm).performClick();
        waitFor(keep::isFinishing);
        // The edit reached the store while the member's default stayed the same address.
        assertEquals("3 River Road", server.store.get("addresses", id).get("street").getAsString());
        assertEquals(id, server.store.get("members", "2001").get("defaultAddressId").getAsString());

        // switched off: the server forgets the default and the app keeps "0"
        AddAddressActivity off = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent().putExtra("intent_address_key", office)).setup().get();
        ((Switch) off.findViewById(IdRes.default_switch)).setChecked(false);
        off.findViewById(IdRes.add_address_confirm).performClick();
        waitFor(off::isFinishing);
        // Switching off removes the member's field on the server, and the account keeps "0" to
        // mean there is no default.
        assertFalse(server.store.get("members", "2001").has("defaultAddressId"));
        assertEquals("0", AccountManager.getInstance().getDefaultAddressId(app));
    }

    @Test
    public void regionWheelsFollowEachOtherAndTheLastProvincesGiveTheirOwnCode() throws Exception {
        signIn("2001");
        AddAddressActivity a = fill(new Intent());
        a.findViewById(IdRes.address_chose).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView province = (WheelView) dialog.findViewById(IdRes.provinceView);
        WheelView city = (WheelView) dialog.findViewById(IdRes.cityView);
        province.setCurrentItem(2);
        city.setCurrentItem(1);
        // Setting the city wheel alone moves the district to that city's first row and updates the
        // activity's fields before done is pressed.
        assertEquals("Shenzhen", a.cityName);
        assertEquals("Futian", a.districtName);
        // a province change starts its cities and districts from their first rows
        province.setCurrentItem(0);
        assertEquals(0, city.getCurrentItem());
        // Province 0 is Beijing, and its first city and district give Dongcheng.
        assertEquals("Dongcheng", a.districtName);
        dialog.findViewById(IdRes.done).performClick();
        // a city named as its province is left out of the label
        assertEquals("Beijing-Dongcheng", ((TextView) a.findViewById(IdRes.address)).getText().toString());
        // 110101 is the district code for those first rows.
        assertEquals(110101, a.zoneCode);

        // the last three provinces (Taiwan, Hong Kong, Macau) are saved with the province's code
        pickRegion(a, 4, 0, 0);
        assertEquals("Hong Kong-Central and Western", ((TextView) a.findViewById(IdRes.address)).getText().toString());
        // Row 4 is Hong Kong; its saved code is the province's own 810000, not a district's code.
        assertEquals(810000, a.zoneCode);

        // a phone that is not a mobile number is refused before anything is sent
        ((EditText) a.findViewById(IdRes.add_address_tel)).setText("12345678901");
        // An 11-digit number starting with "12" is refused with the tel-error toast, and the
        // editor stays open.
        a.findViewById(IdRes.add_address_confirm).performClick();
        assertFalse(a.isFinishing());
        assertEquals(a.getString(com.ixdelin.mobile.module.common.CommonResourceIds.activity_update_address_tel_error),
                ShadowToast.getTextOfLatestToast());
    }
}
