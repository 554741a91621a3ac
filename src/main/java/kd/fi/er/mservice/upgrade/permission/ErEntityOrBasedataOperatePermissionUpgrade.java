/*
 * Passes a fixed table of form and permission-item rows to the platform's permission upgrade
 * helper, in the same way as the other upgrade class in this package. The rows cover several
 * expense forms and the settings that the inline comments label as invoice rules.
 * afterExecuteSqlWithResult sets begin and end log markers around
 * checkingBillsProcessPermissionForPT, which builds the rows and passes them to
 * PermissionServiceHelper.appendPermItemAuthUpgrade in one batch. Nothing is carried between runs,
 * so each run resends the whole table.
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

public class ErEntityOrBasedataOperatePermissionUpgrade implements IUpgradeService {
	
	private static Log logger = LogFactory.getLog(ErEntityOrBasedataOperatePermissionUpgrade.class);
	
	public void setExistAppIDs(String[] existAppIDs) {
		ErEntityOrBasedataOperatePermissionUpgrade.existAppIDs = existAppIDs;
	}

	private static String[] existAppIDs= new String[]{"kdem","em"};
	
	@Override
	public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
		UpgradeResult result = new UpgradeResult();
		result.setLog("ErEntityOrBasedataOperatePermissionUpgrade update begin");
		// The helper's exceptions are not caught here, so a failure leaves the end marker unset
		// and propagates to the upgrade framework.
		checkingBillsProcessPermissionForPT();
		result.setLog("ErEntityOrBasedataOperatePermissionUpgrade update end");
		return result;
	}
	
	public static void checkingBillsProcessPermissionForPT() {
		// Rows are grouped by form. er_trialorg, er_reimctldept_relation and er_entrustreimburse
		// each get two rows, and er_triparea gets three, with the same source item paired to a
		// different target item in each row. The last four forms all share the target item
		// 1G2FW/G3YIL8. Every row repeats the form number in the first and third positions and
		// ends with a one-element Long array of PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID.
		// Keep that five-element shape when adding rows, because the list reaches the helper as
		// plain Object arrays with no check here.
		List<Object[]> oldEntPerItem2Neweplist = Arrays.asList(
            new Object[]{"er_trialorg", "47150e89000000ac", "er_trialorg", "4730fc9f000004ae", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},  
            new Object[]{"er_trialorg", "47150e89000000ac", "er_trialorg", "4715a0df000000ac", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}}, 
            new Object[]{"er_triparea", "47150e89000000ac", "er_triparea", "4715a0df000000ac", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}}, 
            new Object[]{"er_triparea", "47150e89000000ac", "er_triparea", "/IN0GIK354+3", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}}, 
            new Object[]{"er_triparea", "47150e89000000ac", "er_triparea", "4730fc9f000000ac", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}}, 
            
            //费用承担部门控制配置
            new Object[]{"er_reimctldept_relation", "47150e89000000ac", "er_reimctldept_relation", "4730fc9f000004ae", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
            new Object[]{"er_reimctldept_relation", "47150e89000000ac", "er_reimctldept_relation", "4715a0df000000ac", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
            
            //委托报销
            new Object[]{"er_entrustreimburse", "47150e89000000ac", "er_entrustreimburse", "4730fc9f000004ae", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
            //委托报销
            new Object[]{"er_entrustreimburse", "47150e89000000ac", "er_entrustreimburse", "4715a0df000000ac", 
            		new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
			new Object[]{"er_withholdingtype", "47150e89000000ac", "er_withholdingtype", "4730fc9f000004ae", 
					new Long[] { PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID } },
			//发票类型
			new Object[]{"er_invoicetype", "47150e89000000ac", "er_invoicetype", "1G2FW/G3YIL8", 
					new Long[] { PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID } },
			//发票合并规则设置
			new Object[]{"er_invoicemergerule", "47150e89000000ac", "er_invoicemergerule", "1G2FW/G3YIL8", 
					new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}},
			new Object[]{"er_rel_tripitem_ratetype", "47150e89000000ac", "er_rel_tripitem_ratetype", "1G2FW/G3YIL8", 
					new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}}, 
			new Object[]{"er_rel_expense_ratetype", "47150e89000000ac", "er_rel_expense_ratetype", "1G2FW/G3YIL8", 
					new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}}
		);
        // All rows are sent in one call, with null as the second argument. Arrays.asList returns a
        // fixed-size list in the written order, so rows cannot be added to it before the call.
        PermissionServiceHelper.appendPermItemAuthUpgrade(oldEntPerItem2Neweplist, null);
	}
	
}
