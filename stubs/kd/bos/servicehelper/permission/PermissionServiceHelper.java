/*
 * Plain stand-in for the platform that loads this plug-in: its permission service. It keeps every
 * permission-item row it is handed, in order and across calls, for the platform's side to read.
 */
package kd.bos.servicehelper.permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionServiceHelper {

	private static final List<Object[]> permItemAuthRows = new ArrayList<>();

	// The callers pass null as the second argument and nothing says more of it, so it is unused.
	public static synchronized void appendPermItemAuthUpgrade(List<Object[]> rows, Object unused) {
		permItemAuthRows.addAll(rows);
	}

	public static synchronized List<Object[]> getPermItemAuthRows() {
		return Collections.unmodifiableList(new ArrayList<>(permItemAuthRows));
	}

}
