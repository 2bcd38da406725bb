/*
 * Mutable channel record holding a number, a display name and a programme list, which
 * EpgLoadPlugin fills from cached or downloaded JSON through setEpgs.
 */
package com.elrevik.diypi.model;

import java.util.List;

public class Channel extends BaseModel {
	private String number;
	private String name;
	/**
	 * Stays null until setEpgs is called; a failed load does not reset it, so an earlier list is
	 * kept.
	 */
	private List<EpgItem> epgs;

	public Channel() {
	}

	public List<EpgItem> getEpgs() {
		return this.epgs;
	}

	public String getName() {
		return this.name;
	}

	public String getNumber() {
		return this.number;
	}

	public void setEpgs(List<EpgItem> epgs) {
		this.epgs = epgs;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * Leaves epgs null; the guide is attached later by the loader plugin.
	 */
	public Channel(String number, String name) {
		this.number = number;
		this.name = name;
	}

	@SuppressWarnings("unused")
	private static String decodeChannelString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x42f0c));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x5871be02));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0x859ba5da));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}
}
