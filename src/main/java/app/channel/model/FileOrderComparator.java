/*
 * Orders files so that names containing the separator come first, ranked by the integer before the
 * separator, while all other names compare equal.
 */
package app.channel.model;

import java.io.File;
import java.util.Comparator;

public class FileOrderComparator implements Comparator<File> {

	/**
	 * The list argument is accepted but not used.
	 */
	public FileOrderComparator(ChannelList list) {
	}

	// 解码混淆的字符串
	private static String decode(String s) {
		StringBuilder builder = new StringBuilder();
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (cs[i] ^ 0x475e4));
					break;
				case 1:
					builder.append((char) (cs[i] ^ 0x588d0b0a));
					break;
				case 2:
					builder.append((char) (cs[i] ^ 0xebefe6b8));
					break;
				default:
					builder.append((char) ~cs[i]);
					break;
			}
		}
		return builder.toString();
	}

	@Override
	public int compare(File file1, File file2) {
		
		// 基本排序 
		String separator = decode("").intern();
		if (file1.getName().contains(separator)) {
			if (!file2.getName().contains(separator)) {
				return -1;
			}
			// Numeric parsing sorts prefix 2 before 10, unlike string order; a non-numeric prefix
			// throws and aborts the sort.
			int num1 = Integer.parseInt(file1.getName().split(separator)[0]);
			int num2 = Integer.parseInt(file2.getName().split(separator)[0]);
			return Integer.compare(num1, num2);
		}
		return file2.getName().contains(separator) ? 1 : 0;
	}
}
