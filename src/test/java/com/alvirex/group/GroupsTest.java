package com.alvirex.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvirex.AppCase;
import com.alvirex.R;

import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Tile 1: the guide's groups, their search, and the row menu's detail, sign-ins, confirm and expenses. */
public class GroupsTest extends AppCase {
	static final int[] EXPENSE_ROW = { R.id.textView1, R.id.textView2, R.id.textView4, R.id.textView6 };
	static final int[] GROUP_ROW = { R.id.group_text1, R.id.group_text2, R.id.group_text3, R.id.group_text4,
			R.id.group_text5, R.id.group_text6 };
	Activity list;

	/** Signs in as guide1 and opens tile 1; returns its loaded list. */
	ListView groups() {
		list = openTile(signIn(), R.id.layout1);
		settle();
		return list.findViewById(R.id.listView);
	}

	/** The texts of the views under root, each followed by "|". */
	static String row(View root, int... ids) {
		StringBuilder b = new StringBuilder();
		for (int id : ids) {
			b.append(text(root, id)).append('|');
		}
		return b.toString();
	}

	/** The texts of row i as the list draws it. */
	static String row(ListView lv, int i, int... ids) {
		return row(lv.getAdapter().getView(i, null, lv), ids);
	}

	static String row(Activity a, int... ids) {
		return row(a.getWindow().getDecorView(), ids);
	}

	/** Taps row i, then the menu item that the row's dialog offers. */
	static void menu(ListView lv, int i, int item) {
		lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
		dialogView().findViewById(item).performClick();
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/** Opens the date picker behind the button and sets the date (month 1-12). */
	static void pick(Activity a, int button, int y, int m, int d) {
		a.findViewById(button).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(y, m - 1, d);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
	}

	/** The expense list of the group in row i, opened from its row menu and loaded. */
	Activity expenses(int i) {
		menu(groups(), i, R.id.alert_view_item3);
		Activity e = next(list);
		settle();
		return e;
	}

	static ListView rows(Activity a) {
		return a.findViewById(R.id.listView);
	}

	/** Presses the form's save button; returns the alert, and hands a closing form's result back. */
	static String save(Activity form, Activity to) {
		form.findViewById(R.id.add_button).performClick();
		settle();
		String alert = alertText();
		if (form.isFinishing()) {
			returnResult(form, to);
			settle();
		}
		return alert;
	}

	/** Opens the search form, lets fill act on it, presses search and hands the result back to the list. */
	Activity search(Consumer<Activity> fill) {
		list.findViewById(R.id.sena).performClick();
		Activity form = next(list);
		fill.accept(form);
		form.findViewById(R.id.search_button).performClick();
		returnResult(form, list);
		settle();
		return form;
	}

	@Test
	public void listShowsGroupsAndLoadsNextPageAtTheEnd() {
		ListView lv = groups();
		assertEquals(20, lv.getCount());
		assertEquals("北京五日游|团号:BJ2025-001  北京环球旅行社|成人:30  儿童:5  |接团时间:2025-06-01|团队状态:已生效  |导游状态:已确认|",
				row(lv, 0, GROUP_ROW));
		scrollHeld(lv, 19);
		awaitWorkers(list);
		assertEquals(20, lv.getAdapter().getCount()); // the page joins the list on the UI thread
		await(() -> lv.getCount() > 20);
		assertEquals("正在加载..", toast());
		assertEquals(26, lv.getCount());
		assertEquals("杭州经典游20|", row(lv, 25, R.id.group_text1));
	}

	@Test
	public void searchFiltersByEveryFieldKeepsThemAndResets() {
		ListView lv = groups();
		Activity form = search(f -> {
			type(f, R.id.search_ed1, "2025");
			type(f, R.id.search_ed2, "游");
			pick(f, R.id.time_button1, 2025, 6, 1);
			pick(f, R.id.time_button2, 2025, 7, 31);
			type(f, R.id.search_ed5, "环球");
			f.findViewById(R.id.search_layout6).performClick();
			dialogView().findViewById(R.id.groupSts2).performClick();
			f.findViewById(R.id.search_layout7).performClick();
			dialogView().findViewById(R.id.guideSts2).performClick();
		});
		assertEquals("2025-06-01|2025-07-31|已生效|已确认|", row(form, R.id.search_ed3, R.id.search_ed4,
				R.id.groupsts_text, R.id.guidests_text));
		assertEquals(1, lv.getCount());
		assertEquals("北京五日游|", row(lv, 0, R.id.group_text1));
		// the form reopens with the criteria; reset clears them all, labels and codes alike
		search(f -> {
			assertEquals("2025|游|2025-06-01|已生效|", row(f, R.id.search_ed1, R.id.search_ed2, R.id.search_ed3,
					R.id.groupsts_text));
			f.findViewById(R.id.reset).performClick();
			type(f, R.id.search_ed1, "XA2025");
		});
		assertEquals(1, lv.getCount());
		assertEquals("西安古都游|", row(lv, 0, R.id.group_text1));
		search(f -> type(f, R.id.search_ed1, "XX"));
		assertEquals("没有相关数据", awaitAlert());
		assertEquals(0, lv.getCount());
	}

	@Test
	public void detailShowsGroupAndOneRowPerDay() {
		menu(groups(), 0, R.id.alert_view_item1);
		Activity d = next(list);
		settle();
		assertEquals("导游员：张伟   13800000001|北京五日游|国内团|35人(成人30、儿童5)|北京饭店|京A12345|"
				+ "2025-06-01 乘航班CA1501于 2025-06-01 09:30:00 抵达|2025-06-05 18:00:00 乘航班CA1502离开|含故宫门票|",
				row(d, R.id.title_text, R.id.detail_text1, R.id.detail_text2, R.id.detail_text7, R.id.detail_text8,
						R.id.detail_text9, R.id.detail_text13, R.id.detail_text14, R.id.detail_text15));
		LinearLayout days = d.findViewById(R.id.groupdtl_layout);
		assertEquals(3, days.getChildCount());
		assertEquals("2025-06-02", text(days.getChildAt(1), R.id.dd_text1));
		assertEquals("购物：珍珠店", text(days.getChildAt(1), R.id.dd_text2));
		assertEquals("午餐：40", text(days.getChildAt(1), R.id.dd_text7));
	}

	@Test
	public void signinListLoadsEachPageOnce() {
		menu(groups(), 0, R.id.alert_view_item2);
		Activity s = next(list);
		ListView names = s.findViewById(R.id.listView);
		settle();
		assertEquals(20, names.getCount());
		assertEquals("游客01|2025-06-01 07:01:00|", row(names, 0, R.id.group_signin_text1, R.id.group_signin_text2));
		scrollHeld(names, 19);
		awaitWorkers(s);
		assertEquals(20, names.getAdapter().getCount()); // the page joins the list on the UI thread
		await(() -> names.getCount() > 20);
		assertEquals(25, names.getCount());
		assertEquals("游客21|", row(names, 20, R.id.group_signin_text1));
		assertEquals("游客25|", row(names, 24, R.id.group_signin_text1));
	}

	@Test
	public void searchWhileTheNextPageLoadsShowsTheSearchAlone() {
		ListView lv = groups();
		list.findViewById(R.id.sena).performClick();
		Activity form = next(list);
		type(form, R.id.search_ed1, "XA2025");
		form.findViewById(R.id.search_button).performClick();
		lv.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		awaitWorkers(list); // page 2 is back, its message still queued, when the search result arrives
		returnResult(form, list);
		await(() -> lv.getCount() == 1);
		assertEquals("西安古都游|", row(lv, 0, R.id.group_text1));
	}

	@Test
	public void confirmSendsOnlyForUnconfirmedGroups() {
		ListView lv = groups();
		menu(lv, 0, R.id.alert_view_item4); // gr01 is confirmed already
		assertEquals("状态已确认！无需重复提交", toast());
		assertFalse(coverShowing());
		assertEquals("西安古都游|导游状态:未确认|", row(lv, 2, R.id.group_text1, R.id.group_text6));
		menu(lv, 2, R.id.alert_view_item4);
		assertEquals("确认成功", awaitAlert());
		await(() -> row(lv, 2, R.id.group_text6).equals("导游状态:已确认|"));
	}

	/** Waits for the cover to close; returns the message of the dialog shown last. */
	static String failure() {
		settle();
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void failedRequestsCloseTheCoverAndSaySo() {
		Activity e = expenses(0);
		ws.stop();
		e.findViewById(R.id.add_button).performClick();
		next(e).findViewById(R.id.add_button).performClick();
		assertEquals("网络异常", failure()); // saving a new expense
		menu(rows(e), 0, R.id.alert_view_item1);
		next(e).findViewById(R.id.add_button).performClick();
		assertEquals("网络异常", failure()); // saving an edit
		menu(rows(e), 0, R.id.alert_view_item2);
		dialogView().findViewById(R.id.textView3).performClick();
		assertEquals("网络异常", failure()); // deleting
		ListView lv = rows(list);
		menu(lv, 2, R.id.alert_view_item4);
		assertEquals("请求异常！", failure()); // confirming
		for (int item : new int[] { R.id.alert_view_item1, R.id.alert_view_item2, R.id.alert_view_item3 }) {
			menu(lv, 0, item);
			next(list);
			assertEquals("网络异常", failure()); // opening the detail, the sign-ins, the expenses
		}
		search(f -> type(f, R.id.search_ed1, "XA2025"));
		assertEquals("网络异常", failure());
	}

	@Test
	public void expensesListEachExpense() {
		ListView rows = rows(expenses(0));
		assertEquals(3, rows.getCount());
		assertEquals("2025-06-01|门票|360元|故宫门票|", row(rows, 0, EXPENSE_ROW));
		assertEquals("数目：|备注：|", row(rows, 0, R.id.textView3, R.id.textView5));
		assertEquals("2025-06-03|交通|80元|地铁|", row(rows, 2, EXPENSE_ROW));
	}

	@Test
	public void addedExpenseTakesThePickedDate() {
		Activity e = expenses(0);
		e.findViewById(R.id.add_button).performClick();
		Activity add = next(e);
		type(add, R.id.editText1, "住宿");
		type(add, R.id.editText2, "500");
		pick(add, R.id.time_button1, 2025, 6, 4);
		type(add, R.id.editText3, "加床");
		assertEquals("保存成功", save(add, e));
		await(() -> rows(e).getCount() == 4);
		assertEquals("2025-06-04|住宿|500元|加床|", row(rows(e), 3, EXPENSE_ROW));
	}

	@Test
	public void editedExpenseShowsTheNewValues() {
		Activity e = expenses(0);
		menu(rows(e), 0, R.id.alert_view_item1);
		Activity edit = next(e);
		assertEquals("门票|360|2025-06-01|故宫门票|", row(edit, R.id.editText1, R.id.editText2, R.id.time_text,
				R.id.editText3));
		type(edit, R.id.editText1, "门票和讲解");
		type(edit, R.id.editText2, "420");
		assertEquals("修改成功", save(edit, e));
		await(() -> row(rows(e), 0, EXPENSE_ROW).equals("2025-06-01|门票和讲解|420元|故宫门票|"));
	}

	@Test
	public void deleteAsksFirstAndCancelKeepsTheRow() {
		Activity e = expenses(0);
		menu(rows(e), 0, R.id.alert_view_item2);
		dialogView().findViewById(R.id.textView4).performClick();
		assertFalse(coverShowing());
		assertEquals(3, rows(e).getCount());
		menu(rows(e), 0, R.id.alert_view_item2);
		dialogView().findViewById(R.id.textView3).performClick();
		assertEquals("删除成功！", awaitAlert());
		await(() -> rows(e).getCount() == 2);
		assertEquals("餐费|交通|", row(rows(e), 0, R.id.textView2) + row(rows(e), 1, R.id.textView2));
	}

	@Test
	public void emptyListAndRejectedExpenseAreShown() {
		Activity e = expenses(2); // gr03 has no expenses
		assertEquals("没有相关数据", awaitAlert());
		e.findViewById(R.id.add_button).performClick();
		Activity add = next(e);
		type(add, R.id.editText1, "餐费");
		type(add, R.id.editText2, "一百");
		pick(add, R.id.time_button1, 2025, 8, 1);
		assertEquals("金额格式错误", save(add, e));
		assertFalse(add.isFinishing());
	}
}
