/*
 * Passes a fixed table of form and permission-item rows to the platform's permission upgrade
 * helper. The upgrade hook afterExecuteSqlWithResult sets begin and end log markers around one
 * call to checkingBillsProcessPermissionForPT. That method builds the rows and hands them to
 * PermissionServiceHelper.appendPermItemAuthUpgrade in a single batch. No state is kept between
 * calls, so running the hook again sends the same rows again.
 */
package kd.fi.er.mservice.upgrade.permission;

import java.util.Arrays;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.permission.constant.PermApiConst;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class ErEntityOperatePermissionUpgrade2 implements IUpgradeService {
	
	private static Log logger = LogFactory.getLog(ErEntityOperatePermissionUpgrade2.class);
	
	/**
	 * This id is used only as the fourth element of the last row, where it pairs
	 * er_checkingpaybill with this item.
	 */
	private static String voucherpreview = "0DYOZWNS6+NX";// 凭证预览
	
	@Override
	public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
		UpgradeResult result = new UpgradeResult();
		result.setLog("update begin");
		// Nothing here catches an exception from the helper, so a failure leaves the end marker
		// unset and propagates to the upgrade framework.
		checkingBillsProcessPermissionForPT();
		result.setLog("update end");
		return result;
	}
	
	public static void checkingBillsProcessPermissionForPT() {
		// Each row holds five elements in a fixed order: form number, item id, the same form
		// number again, a second item id, and a one-element Long array holding
		// PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID. In every row the form number repeats, so
		// only the two item ids differ. er_checkingpaybill appears three times because one source
		// item is paired with three different target items, one row each.
		List<Object[]> oldEntPerItem2Neweplist = Arrays.asList(
				//未报销单
                new Object[]{"er_not_reimbursed_bill", "47150e89000000ac", "er_not_reimbursed_bill", "4730fc9f000004ae", 
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
                //单据审核操作权限
                new Object[]{"er_checkingbill", "47150e89000000ac", "er_checkingbill", "4730fc9f000004ae",
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
                //支出预览-查询科室报销费用控制
                new Object[]{"er_dept_reimctl_query", "47150e89000000ac", "er_dept_reimctl_query", "4730fc9f000004ae",
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
                //支出预览-查询科室财务报表
                new Object[]{"er_finance_amount_query", "47150e89000000ac", "er_finance_amount_query", "4730fc9f000004ae",
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
                new Object[]{"er_amountfreed", "47150e89000000ac", "er_amountfreed", "4730fc9f000004ae",
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
                new Object[]{"er_traincheckingbill", "47150e89000000ac", "er_traincheckingbill", "4730fc9f000004ae",
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
                //支出审核操作权限
                new Object[]{"er_checkingpaybill", "47150e89000000ac", "er_checkingpaybill", "4730fc9f000004ae",
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
                new Object[]{"er_checkingpaybill", "47150e89000000ac", "er_checkingpaybill", "4730fc9f000003ae",
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
                //支出审核操作权限 凭证预览
                new Object[]{"er_checkingpaybill", "47150e89000000ac", "er_checkingpaybill", voucherpreview,
                		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}}
		);
        // All rows go in one call, with null as the second argument. Arrays.asList gives a
        // fixed-size list that keeps the row order written above.
        PermissionServiceHelper.appendPermItemAuthUpgrade(oldEntPerItem2Neweplist, null);
	}
	
}
