package app.channel.model;

import java.io.File;
import java.util.Comparator;

public class FileOrderComparator implements Comparator {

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
	public int compare(Object o1, Object o2) {
		
		// 基本排序 
		File file1 = (File) o1;
		File file2 = (File) o2;
		String xx = decode("").intern();
		if (file1.getName().contains(xx)) {
			if (!file2.getName().contains(xx)) {
				return -1;
			}
			int num1 = Integer.parseInt(file1.getName().split(xx)[0]);
			int num2 = Integer.parseInt(file2.getName().split(xx)[0]);
			return Integer.compare(num1, num2);
		}
		return file2.getName().contains(xx) ? 1 : 0;
	}
}
