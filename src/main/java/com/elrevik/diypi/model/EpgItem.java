/*
 * Immutable programme entry whose start, end and title are plain strings, built by EpgLoadPlugin
 * from each element of the guide JSON array.
 */
package com.elrevik.diypi.model;

public class EpgItem extends BaseModel {
	private final String end;
	private final String start;
	private final String title;

	/**
	 * Parameter order is start, end, title, which differs from the field order, so callers must
	 * pass the title last.
	 */
	public EpgItem(String start, String end, String title) {
		this.start = start;
		this.end = end;
		this.title = title;
	}

	public String getEnd() {
		return this.end;
	}

	public String getStart() {
		return this.start;
	}

	public String getTitle() {
		return this.title;
	}

	@SuppressWarnings("unused")
	private static String decodeEpgItemString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x3aff2));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x58462cc2));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0xe8e1a31f));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}
}
