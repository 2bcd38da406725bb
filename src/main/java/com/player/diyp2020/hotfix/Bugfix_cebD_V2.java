/*
 * Lists a folder's files only when the folder is readable.
 */
package com.player.diyp2020.hotfix;

import java.io.File;

public class Bugfix_cebD_V2 {
	private Bugfix_cebD_V2() {
	}

	/**
	 * 列出文件夹下的文件，文件夹不可读时返回null
	 */
	public static File[] files(File dir) {
		// listFiles can still return null, e.g. when dir is not a directory.
		return dir.canRead() ? dir.listFiles() : null;
	}
}
