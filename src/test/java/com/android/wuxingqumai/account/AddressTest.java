/*
 * Each test reaches an address screen, either from the Mine tab or right after loginDemo, drives
 * it with taps and typed text, then checks toasts, view texts or the activity result. The editor
 * is opened from the intent the list started, kept in editorRequest, and returnTo hands the
 * editor's result code back on that intent. rows waits for an exact row count, so the expected
 * counts follow each test's own adds and deletes from a start of two rows.
 */
package com.android.wuxingqumai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.mine.EditAddressActivity;
import com.android.wuxingqumai.activity.mine.TakeOverAddressActivity;
import com.android.wuxingqumai.activity.mine.TransparentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The address list, the address editor with its area picker, the two BaseObject address screens. */
public class AddressTest extends AccountSupport {
    /**
     * Set by whichever step opened the editor; returnTo reads it, so a test that opens the editor
     * without storing it cannot use returnTo.
     */
    private Intent editorRequest;

    private static ViewGroup rows(Activity a, final int count) throws Exception {
        final ViewGroup list = (ViewGroup) a.findViewById(R.id.listView);
        // Waits until the list shows exactly count rows; a list at any other count keeps waiting
        // until the twenty-second limit fails the test.
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == count;
            }
        });
        return list;
    }

    private static String row(ViewGroup list, int i) {
        return texts(list.getChildAt(i));
    }

    private static TakeOverAddressActivity addressList() throws Exception {
        // The list is reached from the Mine tab's address entry, not built directly.
        MainActivity main = MineTest.mineLoaded();
        click(main, R.id.mine_shopping_address);
        return follow(main, TakeOverAddressActivity.class);
    }

    private EditAddressActivity editRow(TakeOverAddressActivity list, int i) throws Exception {
        // Switches the list into edit mode first, then taps the row's edit area; the index counts
        // from the top of a two-row list.
        click(list, R.id.main_top_title_editaddress);
        click(rows(list, 2).getChildAt(i).findViewById(R.id.edit_rl));
        editorRequest = startedFrom(list, EditAddressActivity.class);
        return open(EditAddressActivity.class, editorRequest);
    }

    /** Picks province, city and (when given) county by their rows in the picker. */
    private static void pickArea(EditAddressActivity editor, int province, int city, int county) throws Exception {
        // Only the province picker is awaited as a dialog; the city and county pickers are tapped
        // after a half-second settle that follows the previous pick. A negative county skips the
        // third picker.
        click(editor, R.id.province_ll);
        waitForDialog();
        pickInDialog(province);
        settle(500);
        click(editor, R.id.city_ll);
        pickInDialog(city);
        settle(500);
        if (county >= 0) {
            click(editor, R.id.county_ll);
            pickInDialog(county);
        }
    }

    private static void waitForDialog() throws Exception {
        waitFor("picker", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // The newest dialog must be showing and hold the picker list, so an older dialog
                // still on record does not count.
                return d != null && d.isShowing() && d.findViewById(R.id.listview) != null;
            }
        });
    }

    private void returnTo(TakeOverAddressActivity list, Activity editor) {
        // The result goes back with null data, so only the result code reaches the list's
        // onActivityResult.
        shadowOf(list).receiveResult(editorRequest, shadowOf(editor).getResultCode(), null);
    }

    @Test
    public void addressListSetsDefaultAndOpensEditorWithTheRow() throws Exception {
        final TakeOverAddressActivity list = addressList();
        // Tapping the second row makes it the default; after the toast, the wait also checks that
        // row's check box.
        click(rows(list, 2).getChildAt(1));
        waitForToast("设置成功");
        waitFor("default moved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup rows = (ViewGroup) list.findViewById(R.id.listView);
                return rows.getChildCount() == 2 && ((CheckBox) rows.getChildAt(1).findViewById(R.id.item_list_mine_address_check)).isChecked();
            }
        });
        EditAddressActivity editor = editRow(list, 0);
        assertEquals("张三", texts(editor.findViewById(R.id.add_detailname)).trim());
        assertEquals("13800000000", texts(editor.findViewById(R.id.add_detailaddress_phone)).trim());
    }

    @Test
    public void addAddressWithCascadingPicker() throws Exception {
        TakeOverAddressActivity list = addressList();
        click(list, R.id.address_add);
        editorRequest = startedFrom(list, EditAddressActivity.class);
        EditAddressActivity editor = open(EditAddressActivity.class, editorRequest);
        type(editor, R.id.add_detailname, "王五");
        type(editor, R.id.add_detailaddress_phone, "13700000003");
        type(editor, R.id.add_detailaddress, "深南大道9号");
        // Picks row 0 for province and city and row 1 for county; the later assertion expects them
        // as one area string on the new third row.
        pickArea(editor, 0, 0, 1);
        click(editor, R.id.complete);
        waitForToast("添加地址成功");
        returnTo(list, editor);
        // The new address is the third row (index 2), after the two the list started with.
        assertTrue(row(rows(list, 3), 2).contains("广东省 深圳市 福田区深南大道9号"));
    }

    @Test
    public void editAddressChangesItInPlace() throws Exception {
        TakeOverAddressActivity list = addressList();
        EditAddressActivity editor = editRow(list, 0);
        type(editor, R.id.add_detailname, "张三丰");
        type(editor, R.id.add_detailaddress, "科技园南路2号");
        pickArea(editor, 0, 0, 0);
        click(editor, R.id.complete);
        waitForToast("添加地址成功");
        returnTo(list, editor);
        settle(500);
        assertTrue(row(rows(list, 2), 0).contains("张三丰"));
    }

    @Test
    public void deleteAddress() throws Exception {
        TakeOverAddressActivity list = addressList();
        EditAddressActivity editor = editRow(list, 1);
        // The delete action shows when the editor is opened from an existing row;
        // newAddressAddedInEditModeHasNoDelete checks the opposite case.
        assertTrue(editor.findViewById(R.id.main_top_title_delete).isShown());
        click(editor, R.id.main_top_title_delete);
        // Delete asks for confirmation in a popup window, found by its confirm button through
        // windowView.
        click(popup(R.id.main_msg_sure));
        waitForToast("删除成功");
        returnTo(list, editor);
        assertTrue(row(rows(list, 1), 0).contains("科技园南路1号"));
    }

    @Test
    public void newAddressAddedInEditModeHasNoDelete() throws Exception {
        TakeOverAddressActivity list = addressList();
        click(list, R.id.main_top_title_editaddress);
        click(list, R.id.address_add);
        EditAddressActivity editor = open(EditAddressActivity.class, startedFrom(list, EditAddressActivity.class));
        assertFalse(editor.findViewById(R.id.main_top_title_delete).isShown());
    }

    @Test
    public void editorChecksEachEmptyField() throws Exception {
        loginDemo();
        EditAddressActivity editor = open(EditAddressActivity.class, new Intent(app(), EditAddressActivity.class).putExtra("isedit", true));
        String[] asks = {"请输入名字", "请输入手机号", "请输入详细地址", "请选择省份"};
        int[] fields = {R.id.add_detailname, R.id.add_detailaddress_phone, R.id.add_detailaddress};
        // Each tap of complete must report the first empty field. At i=0 it expects asks[0] and
        // then fills fields[0], and so on up to i=2; at i=3 the fields are full and asks[3] is
        // expected, with nothing left to type.
        for (int i = 0; i < asks.length; i++) {
            click(editor, R.id.complete);
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                type(editor, fields[i], "13700000004");
            }
        }
        click(editor, R.id.province_ll);
        waitForDialog();
        pickInDialog(0);
        settle(500);
        click(editor, R.id.complete);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        click(editor, R.id.city_ll);
        pickInDialog(0);
        settle(500);
        click(editor, R.id.complete);
        assertEquals("请选择县区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityWithoutCountiesIsSavedAsTheZone() throws Exception {
        TakeOverAddressActivity list = addressList();
        click(list, R.id.address_add);
        editorRequest = startedFrom(list, EditAddressActivity.class);
        EditAddressActivity editor = open(EditAddressActivity.class, editorRequest);
        type(editor, R.id.add_detailname, "王五");
        type(editor, R.id.add_detailaddress_phone, "13700000003");
        type(editor, R.id.add_detailaddress, "东城大道1号");
        // City row 2 with county -1: the test expects this city to hide county_ll and the saved
        // row to go straight from the city name to the detail.
        pickArea(editor, 0, 2, -1);
        assertEquals(View.GONE, editor.findViewById(R.id.county_ll).getVisibility());
        click(editor, R.id.complete);
        waitForToast("添加地址成功");
        returnTo(list, editor);
        assertTrue(row(rows(list, 3), 2).contains("广东省 东莞市东城大道1号"));
    }

    @Test
    public void addressBookSetsDefaultAddsAndEditsThroughPopup() throws Exception {
        loginDemo();
        // The controller is kept so the screen can later be paused and resumed, as it would be
        // while the add and edit screens sit on top.
        ActivityController<BaseObject> screen = Robolectric.buildActivity(BaseObject.class,
                new Intent(app(), BaseObject.class).putExtra("title", "收货地址")).setup();
        BaseObject book = screen.get();
        click(rows(book, 2).getChildAt(1));
        waitForToast("设置成功");
        click(book, R.id.address_add);
        TransparentActivity add = follow(book, TransparentActivity.class);
        type(add, R.id.add_name, "王五");
        type(add, R.id.add_phone, "13700000003");
        type(add, R.id.add_detailaddress, "天河路1号");
        click(add, R.id.add_address);
        // The area choice is confirmed with the dialog's positive button before saving.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        click(add, R.id.add_save);
        waitForToast("添加成功");
        // Pause and resume mimic coming back from the add screen; the row check that follows
        // relies on what the book does on resume.
        screen.pause().resume();
        assertTrue(row(rows(book, 3), 2).contains("王五(13700000003)"));
        click(rows(book, 3).getChildAt(2).findViewById(R.id.edit_rl));
        TransparentActivity edit = follow(book, TransparentActivity.class);
        assertEquals("13700000003", texts(edit.findViewById(R.id.add_phone)).trim());
        type(edit, R.id.add_name, "王五一");
        click(edit, R.id.add_address);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        click(edit, R.id.add_save);
        waitForToast("修改成功");
        screen.pause().resume();
        // Polled rather than asserted at once: the row is read again on each pass until it shows
        // the new name.
        waitFor("edited row", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return row(rows(book, 3), 2).contains("王五一(13700000003)");
            }
        });
    }

    @Test
    public void pickAddressForOrder() throws Exception {
        loginDemo();
        BaseObject pick = open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "选择收货地址"));
        // In pick mode, a row tap ends the screen with RESULT_OK and puts the chosen row's id and
        // address in extras, joined here with a space for one check.
        click(rows(pick, 2).getChildAt(1));
        assertTrue(pick.isFinishing());
        Intent chosen = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("2 建国路88号", chosen.getStringExtra("id") + " " + chosen.getStringExtra("address"));
    }
}
