/*
 * Checks two permission upgrade services by running each one's after-SQL hook and matching the
 * rows it hands to PermissionServiceHelper against a fixed list, in order. The helper keeps every
 * row in one static list across calls, so assertUpgrade counts the rows before the call and reads
 * only the tail that the call added.
 */
package kd.fi.er.mservice.upgrade.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import kd.bos.permission.constant.PermApiConst;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class PermissionUpgradeTest {

	/**
	 * Second element of every expected row, whichever service produced it.
	 */
	private static final String SOURCE_ITEM = "47150e89000000ac";

	@Test
	public void operatePermissionUpgradeHandsOnItsNineRows() {
		// Each pair is the form and the fourth row element, listed in the order the helper must
		// receive them.
		String[][] expected = {
				{"er_not_reimbursed_bill", "4730fc9f000004ae"},
				{"er_checkingbill", "4730fc9f000004ae"},
				{"er_dept_reimctl_query", "4730fc9f000004ae"},
				{"er_finance_amount_query", "4730fc9f000004ae"},
				{"er_amountfreed", "4730fc9f000004ae"},
				{"er_traincheckingbill", "4730fc9f000004ae"},
				{"er_checkingpaybill", "4730fc9f000004ae"},
				{"er_checkingpaybill", "4730fc9f000003ae"},
				{"er_checkingpaybill", "0DYOZWNS6+NX"}};
		assertUpgrade(new ErEntityOperatePermissionUpgrade2(), "update end", expected);
	}

	@Test
	public void entityOrBasedataPermissionUpgradeHandsOnItsFourteenRows() {
		String[][] expected = {
				{"er_trialorg", "4730fc9f000004ae"},
				{"er_trialorg", "4715a0df000000ac"},
				{"er_triparea", "4715a0df000000ac"},
				{"er_triparea", "/IN0GIK354+3"},
				{"er_triparea", "4730fc9f000000ac"},
				{"er_reimctldept_relation", "4730fc9f000004ae"},
				{"er_reimctldept_relation", "4715a0df000000ac"},
				{"er_entrustreimburse", "4730fc9f000004ae"},
				{"er_entrustreimburse", "4715a0df000000ac"},
				{"er_withholdingtype", "4730fc9f000004ae"},
				{"er_invoicetype", "1G2FW/G3YIL8"},
				{"er_invoicemergerule", "1G2FW/G3YIL8"},
				{"er_rel_tripitem_ratetype", "1G2FW/G3YIL8"},
				{"er_rel_expense_ratetype", "1G2FW/G3YIL8"}};
		assertUpgrade(new ErEntityOrBasedataOperatePermissionUpgrade(),
				"ErEntityOrBasedataOperatePermissionUpgrade update end", expected);
	}

	// Runs the hook as the platform does and checks the rows that reached the helper in that call.
	private static void assertUpgrade(IUpgradeService service, String endLog, String[][] expected) {
		// Test order is not fixed: if the nine-row test ran first, before is 9 and the
		// fourteen-row test reads indices 9 through 22.
		int before = PermissionServiceHelper.getPermItemAuthRows().size();
		UpgradeResult result = service.afterExecuteSqlWithResult("1.0", "1", "sys", "upgrade.sql");
		assertEquals(endLog, result.getLog());
		List<Object[]> all = PermissionServiceHelper.getPermItemAuthRows();
		List<Object[]> rows = all.subList(before, all.size());
		// Checking the count first catches extra rows, which the loop alone would miss, and keeps
		// get(i) in range.
		assertEquals(expected.length, rows.size());
		for (int i = 0; i < expected.length; i++) {
			String form = expected[i][0];
			// Expected row layout is form, SOURCE_ITEM, form, the given item, then a one-element
			// Long array whose contents assertArrayEquals compares too.
			assertArrayEquals(new Object[]{form, SOURCE_ITEM, form, expected[i][1],
					new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}}, rows.get(i));
		}
	}

}
