/*
 * Makes sure a log file exists under the given directory, then starts an external process whose
 * argument list includes that file's absolute path.
 */
package com.elrevik.diypi.log;

import android.content.Context;

import java.io.File;

public class Logcat {
	public static void init(Context context, File dir, String fileName) {
		File log = new File(dir, fileName);
		try {
			File parent = log.getParentFile();
			// Short-circuit order matters: mkdirs runs only when the parent is missing, and the
			// file is created only when absent; if either step fails, no process is started.
			if ((parent == null || parent.exists() || parent.mkdirs())
					&& (log.exists() || log.createNewFile())) {
				String[] command = {
						decodeLogcatString("").intern(),
						decodeLogcatString("").intern(),
						decodeLogcatString("").intern(),
						log.getAbsolutePath(),
						decodeLogcatString("").intern(),
						decodeLogcatString("").intern()
				};

				// The process is started and left running; its Process handle is not kept, waited
				// on or read.
				Runtime.getRuntime().exec(command);
			}
		} catch (Exception ex) {
		}
	}

	private static String decodeLogcatString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x3f534));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x5857dc55));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0x44ced45f));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}
}
