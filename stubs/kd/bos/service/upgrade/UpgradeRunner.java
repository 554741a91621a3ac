/*
 * Stand-in for the platform's upgrade framework: loads each upgrade service named on the command
 * line, calls its hook as the platform does after an upgrade SQL file, and prints the result's log
 * and the permission-item rows that reached PermissionServiceHelper during that call.
 */
package kd.bos.service.upgrade;

import java.util.Arrays;
import java.util.List;

import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class UpgradeRunner {

	public static void main(String[] args) throws Exception {
		for (String name : args) {
			IUpgradeService service = (IUpgradeService) Class.forName(name).getDeclaredConstructor().newInstance();
			int before = PermissionServiceHelper.getPermItemAuthRows().size();
			UpgradeResult result = service.afterExecuteSqlWithResult("1.0", "1", "sys", "upgrade.sql");
			List<Object[]> rows = PermissionServiceHelper.getPermItemAuthRows();
			System.out.println(name);
			System.out.println(result.getLog());
			for (Object[] row : rows.subList(before, rows.size())) {
				System.out.println(Arrays.deepToString(row));
			}
		}
	}

}
