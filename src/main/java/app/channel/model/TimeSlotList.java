/*
 * Holds one day's schedule as a list of TimeSlots. getActiveSlotIndex finds the slot covering the
 * current time, and the other two methods turn that slot into a title or a start-plus-title label,
 * with a fallback when the list is empty.
 */
package app.channel.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimeSlotList extends ArrayList<TimeSlot> {
    public boolean enabled = false;

	private static String decodeScheduleString(String input) {
		StringBuilder builder = new StringBuilder();
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (chars[i] ^ 0x4BC5E));
					break;
				case 1:
					builder.append((char) (chars[i] ^ 0x59D03F61));
					break;
				case 2:
					builder.append((char) (chars[i] ^ 0x795F33A7));
					break;
				default:
					builder.append((char) (~chars[i]));
					break;
			}
		}
		return builder.toString();
	}

	/**
	 * Times are compared as strings, so the ordering is lexicographic. An empty list gives -1, and
	 * when no slot matches, the last index is returned.
	 */
	public int getActiveSlotIndex() {
        int count = size();
		if(count > 0){
			int i=0;
			while(i < count){
                TimeSlot slot = get(i);
				String start = slot.start;
				String end = slot.end;
				SimpleDateFormat sdf = new SimpleDateFormat(decodeScheduleString("").intern());
				String now = sdf.format(new Date());
				if (end.compareTo(start) >= 0) {
					if (!(now.compareTo(start) >= 0 && now.compareTo(end) <= 0)) {
						i++;
					} else {
						return i;
					}
				}else if (!(now.compareTo(end) > 0 && now.compareTo(start) < 0)) {
					return i;
				} else {
					i++;
				}
			}
			return size() - 1;
		}
		return -1;
	}

	public String getActiveTitle() {
        int indexActive = getActiveSlotIndex();
		if (indexActive == -1) {
			return decodeScheduleString("").intern();
		}else{
			return get(indexActive).title;
		}
	}

	public String getActiveLabel() {
        int indexActive = getActiveSlotIndex();
		if (indexActive == -1) {
			return decodeScheduleString("").intern();
		}else{
			TimeSlot slot = get(indexActive);
			return slot.start + decodeScheduleString("").intern() + slot.title;
		}
	}
}
