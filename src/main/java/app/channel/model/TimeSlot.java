/*
 * Holds one schedule entry as three strings: start, end and title. TimeSlotList compares start and
 * end as strings against the current formatted time, so they must share that format to order
 * correctly.
 */
package app.channel.model;

public class TimeSlot {
	public String start;
	public String end;
	public String title;

	public TimeSlot(String start, String end, String title) {
		this.start = start;
		this.end = end;
		this.title = title;
	}

	private static String decodeSlotString(String input) {
		StringBuilder builder = new StringBuilder();
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (chars[i] ^ 0x35241));
					break;
				case 1:
					builder.append((char) (chars[i] ^ 0x581EA09D));
					break;
				case 2:
					builder.append((char) (chars[i] ^ 0x1F2AB205));
					break;
				default:
					builder.append((char) (~chars[i]));
					break;
			}
		}
		return builder.toString();
	}
}
